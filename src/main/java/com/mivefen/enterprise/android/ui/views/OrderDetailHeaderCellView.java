/*
 * Shows an order's number and date as a header, with bold labels rendered through Html.fromHtml.
 */
package com.mivefen.enterprise.android.ui.views;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.Bind;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.ui.fragments.OrderDetailFragment;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.OrderDetailResponse;

public class OrderDetailHeaderCellView extends JBLRecyclerCellView {

    @Bind(R.id.tv_ordernumber)
    TextView tv_ordernumber;

    @Bind(R.id.tvOrderDate)
    TextView tv_orderdate;

    public OrderDetailHeaderCellView(Context context) {
        super(context);
    }

    public OrderDetailHeaderCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderDetailHeaderCellView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void updateDisplayViews() {
        // The cell's item only acts as a gate: for any other item type, both fields keep their
        // previous text and fonts. The values shown come from the static
        // OrderDetailFragment.orderDetailResponse, which must already be set, or this throws a
        // NullPointerException.
        if(getJBLItem() instanceof OrderDetailResponse){
            tv_ordernumber.setTypeface(App.appData().getTypeface500());
            tv_orderdate.setTypeface(App.appData().getTypeface500());
            tv_ordernumber.setText(Html.fromHtml("<b>Order ID: </b> " + OrderDetailFragment.orderDetailResponse.getOrder_no()));
            // The date is formatted with the pattern "dd MMM yyyy hh:mm aa" and then upper-cased,
            // so the month abbreviation and the am/pm marker appear in capitals.
            tv_orderdate.setText(Html.fromHtml("<b>Order Date: </b> " + JBLUtils.getFormattedDate(OrderDetailFragment.orderDetailResponse.getOrder_date(),"dd MMM yyyy hh:mm aa").toUpperCase()));

        }
    }
}
