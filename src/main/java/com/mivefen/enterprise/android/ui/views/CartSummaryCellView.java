/*
 * Renders one cart item row from the CartItems object held as the cell's item: name, carton size,
 * unit price, quantity, line total, an optional expected date, and a unit total with a singular or
 * plural label. updateDisplayViews writes text first, then typefaces, then the unit figures.
 */
package com.mivefen.enterprise.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.CartResponse;

public class CartSummaryCellView extends JBLRecyclerCellView {

    @Bind(R.id.tv_product_name)
    TextView tv_product_name;

    @Bind(R.id.tv_packof)
    TextView tv_packof;

    @Bind(R.id.tv_product_price)
    TextView tv_product_price;

    @Bind(R.id.tv_product_quantity)
    TextView tv_product_quantity;

    @Bind(R.id.tv_total_product_price)
    TextView tv_total_product_price;

    @Bind(R.id.tv_totallabel)
    TextView tv_totallabel;

    @Bind(R.id.tv_estimatedate)
    TextView estimated;

    @Bind(R.id.tv_into)
    TextView tv_into;

    @Bind(R.id.tvunits)
    TextView tvunits;

    @Bind(R.id.tvunit)
    TextView tvunit;

    @Bind(R.id.tvTUpackof)
    TextView tvTUpackof;

    @Bind(R.id.tvTVquantity)
    TextView tvTVquantity;

    @Bind(R.id.tv_totalunits)
    TextView tv_totalunits;

    @Bind(R.id.ll_estimatedate)
    LinearLayout ll_estimatedate;

    /**
     * Read once when the cell is constructed, so the cell keeps the AppData instance that
     * App.appData() returned at that time.
     */
    AppData appData = App.appData();

    public CartSummaryCellView(Context context) {
        super(context);
    }

    public CartSummaryCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CartSummaryCellView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void updateDisplayViews() {
        // The cast throws ClassCastException if the cell is given any item other than
        // CartResponse.CartItems.
        CartResponse.CartItems myItems =
                (CartResponse.CartItems) getJBLItem();

        tv_product_name.setText(myItems.getProduct_name());
        tv_packof.setText("Pack Of : " + myItems.getMaster_carton_quantity());
        tv_product_price.setText(JBLUtils.getFormattedAmount(myItems.getProduct_price()));
        tv_product_quantity.setText("X " + myItems.getQuantity());
        // The line total is unit price times quantity, formatted the same way as the unit price
        // and prefixed with "= ". A price of 250 and a quantity of 4 show "= " followed by the
        // formatted 1000.
        tv_total_product_price.setText("= " + JBLUtils.getFormattedAmount(myItems.getProduct_price() * myItems.getQuantity()));

        // The date row is shown for an item with a date. For an item with no date, the row is
        // hidden.
        if (myItems.getExpected() != null) {
            ll_estimatedate.setVisibility(View.VISIBLE);
            estimated.setText(myItems.getExpected());
        } else {
            ll_estimatedate.setVisibility(View.GONE);
        }


        tv_product_name.setTypeface(appData.getTypeface300());
        tv_packof.setTypeface(appData.getTypeface300());
        tv_product_price.setTypeface(appData.getTypeface300());
        tv_product_quantity.setTypeface(appData.getTypeface500());
        tv_totallabel.setTypeface(appData.getTypeface300());
        tv_total_product_price.setTypeface(appData.getTypeface300());
        estimated.setTypeface(appData.getTypeface500());

        tv_into.setTypeface(appData.getTypeface300());
        tvunits.setTypeface(appData.getTypeface300());
        tvunit.setTypeface(appData.getTypeface300());
        tvTUpackof.setTypeface(appData.getTypeface300());
        tvTVquantity.setTypeface(appData.getTypeface300());
        tv_totalunits.setTypeface(appData.getTypeface300());


        // Integer.parseInt throws NumberFormatException when the carton quantity is not a plain
        // integer string. One bad item therefore aborts the update after the text and typefaces
        // above are already set.
        int packofquantity = Integer.parseInt(myItems.getMaster_carton_quantity());
        int quantity = Integer.parseInt(String.valueOf(myItems.getQuantity()));

        tvTUpackof.setText(String.valueOf(packofquantity));
        tvTVquantity.setText(String.valueOf(quantity));

        // The product is computed in int, so a value above Integer.MAX_VALUE wraps around.
        // Example: 12 per carton times 3 cartons gives 36.
        int totalunit = Integer.parseInt(String.valueOf(packofquantity * quantity));
        tv_totalunits.setText(String.valueOf(totalunit));
        // Only a total above 1 shows the plural label; 1, 0 and negative totals show the singular
        // one. Exactly one of the two labels is visible after each update.
        if (totalunit > 1) {
            tvunits.setVisibility(View.VISIBLE);
            tvunit.setVisibility(View.GONE);
        } else {
            tvunit.setVisibility(View.VISIBLE);
            tvunits.setVisibility(View.GONE);
        }
    }
}
