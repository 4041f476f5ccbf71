/*
 * Marks the row at selectedIndex as selected in a list whose rows are ChangeCategoryCellView
 * cells, on top of whatever the base adapter binds.
 */
package com.mivefen.enterprise.android.model.adapters;

import com.mivefen.enterprise.android.interfaces.JBLRecyclerDelegate;
import com.mivefen.enterprise.android.ui.views.ChangeCategoryCellView;

public class JBLSelectedItemRecyclerAdapter extends JBLRecyclerAdapter {

    public int selectedIndex = -1;

    public JBLSelectedItemRecyclerAdapter(JBLRecyclerDelegate collection, int selectedIndex) {
        super(collection);
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void onBindViewHolder(JBLRecyclerAdapter.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ChangeCategoryCellView cellView = (ChangeCategoryCellView) holder.getCellView();
        // This runs after the base bind, so the selection state is applied last; changing
        // selectedIndex redraws nothing until rows are bound again.
        cellView.setSelected(selectedIndex == position);
    }
}
