/*
 * A generic RecyclerView adapter that leaves data, layouts and clicks to a JBLRecyclerDelegate. It
 * inflates the layout the delegate names for each view type, and forwards every cell click to the
 * delegate as the clicked view. Each cell view updates itself from the delegate's item, position
 * and count. Binding the last position asks the delegate for more items. View types come from the
 * delegate only when it declares more than one.
 */
package com.mivefen.enterprise.android.model.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivefen.enterprise.android.interfaces.JBLMultiViewTypeRecyclerDelegate;
import com.mivefen.enterprise.android.interfaces.JBLRecyclerDelegate;
import com.mivefen.enterprise.android.ui.views.JBLRecyclerCellView;
import com.mivefen.enterprise.android.webservice.response.JBLResponseData;

public class JBLRecyclerAdapter extends RecyclerView.Adapter<JBLRecyclerAdapter.ViewHolder> {

    JBLRecyclerDelegate myData;


    public JBLRecyclerAdapter(JBLRecyclerDelegate collection) {

        this.myData = collection;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The inflated root must be a JBLRecyclerCellView, because getCellView casts itemView to
        // that type.
        View v = LayoutInflater.from(parent.getContext()).inflate (myData.cellViewLayout ( viewType ), parent, false );

        ViewHolder vh = new ViewHolder ( v );

        // The listener is attached once per created holder and passes only the view, so the
        // delegate works out the item from the view itself.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                myData.onItemViewClick ( v );
            }
        });

        return vh;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        JBLResponseData brandTupple = myData.getItemAtPosition ( position );
        // The cell receives its item, its position and the current total. For example, with 10
        // items, binding position 9 calls loadMoreItems, and every later rebind of position 9
        // calls it again.
        holder.getCellView ().updateJBLItemTo ( brandTupple, position, getItemCount () );
        // reaching the last item asks the delegate for more
        if ( getItemCount () > 0 && position >= getItemCount () - 1 )
            myData.loadMoreItems ();
    }


    @Override
    public int getItemCount() {

        return myData.getItemCount ();
    }


    @Override
    public int getItemViewType(int position) {

        int itemViewType;
        // With zero or one declared type, every position uses RecyclerView's default type 0.
        // Otherwise the delegate must also implement JBLMultiViewTypeRecyclerDelegate, or the cast
        // throws ClassCastException.
        if ( myData.numberOfViewTypes () <= 1 )
            itemViewType = super.getItemViewType ( position );
        else {

            JBLMultiViewTypeRecyclerDelegate multiViewTypeRecyclerDelegate = (JBLMultiViewTypeRecyclerDelegate) myData;
            itemViewType = multiViewTypeRecyclerDelegate.getItemViewType ( position );
        }

        return itemViewType;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        public ViewHolder(View itemView) {

            super ( itemView );
        }


        public JBLRecyclerCellView getCellView() {

            // Throws ClassCastException if the delegate's layout root is not a
            // JBLRecyclerCellView.
            return ((JBLRecyclerCellView) itemView);
        }

    }



}
