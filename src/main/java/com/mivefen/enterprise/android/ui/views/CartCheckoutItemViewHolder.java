/*
 * Fills one cart checkout row from a CartResponse.CartItems entry. The constructor binds the views
 * once, and updateDisplayViews is then called for each item shown in the row. It sets a group
 * header strip, a price line, an optional estimate and the unit totals. Because the same holder is
 * reused for other items, every optional part is shown or hidden on each call.
 */
package com.mivefen.enterprise.android.ui.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.CartResponse;

public class CartCheckoutItemViewHolder extends RecyclerView.ViewHolder {


    @Bind(R.id.rl_toplayout)
    RelativeLayout rl_toplayout;

    @Bind(R.id.ll_estimatedate)
    LinearLayout ll_estimatedate;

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
    @Bind(R.id.tv_deliverytext)
    TextView tv_deliverytext;
    @Bind(R.id.tv_no_of_product)
    TextView tv_no_of_product;


    /**
     * Set from App.appData() at the start of each updateDisplayViews call. setFont reads its
     * typefaces, so setFont must not run before the first update.
     */
    AppData appData;

    public CartCheckoutItemViewHolder(View itemView) {
        super(itemView);
        // Fills the @Bind fields from itemView; this must happen here, before any
        // updateDisplayViews call touches them.
        ButterKnife.bind(this, itemView);


    }

    public void updateDisplayViews(Context context, CartResponse.CartItems myItems) {
        appData = App.appData();
        setFont();
        // The header strip appears only on items flagged to show it. Its colour is green when
        // getIsJBLive() is 1 and blue for any other value.
        if (myItems.isShowHeaderStrip()) {
            if (myItems.getIsJBLive() == 1) {
                rl_toplayout.setBackgroundColor(context.getResources().getColor(R.color.green));
            } else rl_toplayout.setBackgroundColor(context.getResources().getColor(R.color.blue));
            tv_deliverytext.setText(myItems.getEstimate_group());
            // Makes the count label plural when needed: a count of 3 gives "3 Products", while 1
            // or less uses the singular word.
            if (myItems.getProductCount() > 1) {
                tv_no_of_product.setText(String.valueOf(myItems.getProductCount()) + " Products");
            } else {
                tv_no_of_product.setText(String.valueOf(myItems.getProductCount()) + " Product");
            }

            rl_toplayout.setVisibility(View.VISIBLE);
        } else rl_toplayout.setVisibility(View.GONE);

        tv_product_name.setText(myItems.getProduct_name());
        tv_packof.setText("Pack of: " + myItems.getMaster_carton_quantity());
        tv_product_price.setText(JBLUtils.getFormattedAmount(myItems.getProduct_price()));
        tv_product_quantity.setText("X " + myItems.getQuantity());
        // The line total is computed from unit price and quantity before formatting. For example,
        // a price of 25 with quantity 4 shows "= " followed by the formatted 100.
        tv_total_product_price.setText("= " + JBLUtils.getFormattedAmount(myItems.getProduct_price() * myItems.getQuantity()));
        // A null expected date hides the whole estimate row, and any non-null value shows it.
        if (myItems.getExpected() != null) {
            ll_estimatedate.setVisibility(View.VISIBLE);
            estimated.setText(myItems.getExpected());
        } else ll_estimatedate.setVisibility(View.GONE);
        // The carton quantity arrives as a string and must be integer text. Otherwise
        // Integer.parseInt throws NumberFormatException, and the row is left with only the fields
        // set above.
        int packofquantity = Integer.parseInt(myItems.getMaster_carton_quantity());
        int quantity = Integer.parseInt(String.valueOf(myItems.getQuantity()));
        tvTUpackof.setText(String.valueOf(packofquantity));
        tvTVquantity.setText(String.valueOf(quantity));
        // Total units are pack size times quantity: a pack of 12 ordered 3 times gives 36.
        int totalunit = Integer.parseInt(String.valueOf(packofquantity * quantity));
        tv_totalunits.setText(String.valueOf(totalunit));
        // Exactly one of the two unit labels is visible. A total of 36 shows tvunits, and a total
        // of 1 or less shows tvunit.
        if (totalunit > 1) {
            tvunits.setVisibility(View.VISIBLE);
            tvunit.setVisibility(View.GONE);
        } else {
            tvunit.setVisibility(View.VISIBLE);
            tvunits.setVisibility(View.GONE);
        }


    }

    /**
     * Applies the getTypeface300 typeface from appData to the four numeric fields. It depends on
     * appData having already been assigned by updateDisplayViews.
     */
    public void setFont() {
        tv_total_product_price.setTypeface(appData.getTypeface300());
        tv_product_quantity.setTypeface(appData.getTypeface300());
        tv_product_price.setTypeface(appData.getTypeface300());
        tv_totalunits.setTypeface(appData.getTypeface300());
    }
}
