/*
 * Fills list rows with a transaction's heading and details and colours the details text from the
 * item's colour string, using black when none is set. Views are reused through a ViewHolder stored
 * in each row's tag.
 */
package com.mivefen.enterprise.android.model.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.beans.TransactionDetail;

import java.util.ArrayList;

import timber.log.Timber;

public class ReligareAdapter extends ArrayAdapter<TransactionDetail> {
    ArrayList<TransactionDetail> transactionList;
    Context context;

    public ReligareAdapter(Context context, int resource, ArrayList<TransactionDetail> translist) {
        super(context, resource, translist);
        transactionList = translist;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            ViewHolder holder;
            LayoutInflater inflate = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            App.appData();

            TransactionDetail transactionDetail;
            // A new row is inflated only when there is no recycled view. Otherwise the holder is
            // read back from the tag set below.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.offer_list_item, null);
                holder = new ViewHolder();
                holder.offerRow = (LinearLayout) convertView.findViewById(R.id.offerRow);
                holder.docName = (TextView) convertView.findViewById(R.id.lblSubItem);
                holder.transaction_tv = (TextView) convertView.findViewById(R.id.transaction_tv);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            transactionDetail = transactionList.get(position);
            holder.docName.setText(transactionDetail.getHeading());
            holder.transaction_tv.setText(transactionDetail.getDetails());

            // Color.parseColor throws on a string it cannot read. The catch below then logs it,
            // and the row keeps the text set above with whatever colour it had before.
            if(transactionDetail.getColor() != null)
                holder.transaction_tv.setTextColor(Color.parseColor(transactionDetail.getColor()));
            else
                holder.transaction_tv.setTextColor(Color.parseColor("#000000"));



        } catch (Exception e) {
            // Every failure in this method is logged and swallowed, and convertView is returned as
            // it stands.
            Timber.e(e, "ReligareAdapter :: getView : ");
        }
        return convertView;
    }

    class ViewHolder {
        LinearLayout offerRow;
        TextView docName;
        TextView transaction_tv;
    }
}
