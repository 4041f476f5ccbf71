/*
 * Presents one retailer type as a radio option in a recycler list. The base class binds
 * category_rb after inflation and calls updateDisplayViews with the item. setSelected is
 * redirected to the radio button's checked state.
 */
package com.mivefen.enterprise.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

import butterknife.Bind;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.interfaces.UniqueFragmentNaming;
import com.mivefen.enterprise.android.webservice.response.AllMasterResponseData;

public class ChangeCategoryCellView extends JBLRecyclerCellView implements UniqueFragmentNaming {
    public int selectedPosition = 0;

    public ChangeCategoryCellView(Context context) {
        super(context);
    }

    public ChangeCategoryCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChangeCategoryCellView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**************************************************
     * View objects
     **************************************************/
    @Bind(R.id.category_rb)
    RadioButton category_rb;


    /**************************************************
     * Main methods
     **************************************************/
    @Override
    protected void updateDisplayViews() {
        // Only RetailerType items update the label; for other items the button keeps its previous
        // text and typeface.
        if (getJBLItem() instanceof AllMasterResponseData.RetailerType) {
            AllMasterResponseData.RetailerType retailerType = (AllMasterResponseData.RetailerType) this.getJBLItem();
            category_rb.setText(retailerType.getRetailerTypeName());
            category_rb.setTypeface(App.appData().getTypeface300());

        }
    }

    @Override
    public void setSelected(boolean isSelected) {
        // Overrides View.setSelected without calling super, so the cell's own selected state is
        // unchanged and only the button's check follows. category_rb must already be bound, so
        // this works only after the view has been inflated.
        category_rb.setChecked(isSelected);
    }
}
