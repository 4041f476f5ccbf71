/*
 * Recycler cell that shows an order's shipping address, the amount paid by each payment type, the
 * shipping charge, the total and a contact message. The layout views arrive in the @Bind fields
 * through the matching ViewBinder. updateDisplayViews applies fonts first and then fills the text.
 * The text comes only from the static OrderDetailFragment.orderDetailResponse, so that field must
 * be set before the cell is updated; the cell's own item only decides whether filling happens.
 */
package com.mivefen.enterprise.android.ui.views;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.Bind;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.ui.fragments.OrderDetailFragment;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.OrderDetailResponse;

public class OrderDetailShippingAddressCellView extends JBLRecyclerCellView {

    @Bind(R.id.tv_shipingaddresstext)
    TextView tv_shipingaddresstext;
    @Bind(R.id.tv_paySummary)
    TextView tv_paySummary;
    @Bind(R.id.tv_cardLabel)
    TextView tv_cardLabel;
    @Bind(R.id.tv_codLabel)
    TextView tv_codLabel;
    @Bind(R.id.tv_religareamountLabel)
    TextView tv_religareamountLabel;
    @Bind(R.id.tv_credit_Label)
    TextView tv_credit_Label;
    @Bind(R.id.amountlLabel)
    TextView amountlLabel;
    @Bind(R.id.tv_shipChargeLabel)
    TextView tv_shipChargeLabel;
    @Bind(R.id.tv_ContactUsLabel)
    TextView tvContactUs;
    @Bind(R.id.contactus)
    TextView contactus;
    @Bind(R.id.tv_shipingaddress)
    TextView tv_shipingaddress;
    @Bind(R.id.tv_netbanking)
    TextView tv_netbanking;
    @Bind(R.id.tv_cod)
    TextView tv_cod;
    @Bind(R.id.tv_jbcnamount)
    TextView tv_jbcnamount;
    @Bind(R.id.tv_religareamount)
    TextView tv_religareamount;
    @Bind(R.id.tv_shippingcharges)
    TextView tv_shippingcharges;
    @Bind(R.id.tv_paidamount)
    TextView tv_paidamount;
    /**
     * Read once when the view is created, and setFont takes its two typeface weights from it.
     */
    AppData appData = App.appData();


    public OrderDetailShippingAddressCellView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    public OrderDetailShippingAddressCellView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public OrderDetailShippingAddressCellView(Context context){
        super(context);
    }

    /**
     * Called to refresh the cell for its current item. Fonts are applied whatever the item is, but
     * the text is only filled when the item is an OrderDetailResponse; otherwise the views keep
     * their earlier text.
     */
    @Override
    protected void updateDisplayViews() {

        setFont();
        if(getJBLItem() instanceof OrderDetailResponse)
        {
            // Reads from the fragment's static response rather than from getJBLItem, so a cell
            // bound to a different response object still shows the fragment's order.
            tv_shipingaddress.setText(OrderDetailFragment.orderDetailResponse.getShipping_details());
            tv_netbanking.setText(JBLUtils.getFormattedPayableAmount(OrderDetailFragment.orderDetailResponse.getNetBanking_amount()));
            tv_cod.setText(JBLUtils.getFormattedPayableAmount(OrderDetailFragment.orderDetailResponse.getCod_amount()));
            tv_jbcnamount.setText(JBLUtils.getFormattedPayableAmount(OrderDetailFragment.orderDetailResponse.getJbcn_amount()));
            tv_religareamount.setText(JBLUtils.getFormattedPayableAmount(OrderDetailFragment.orderDetailResponse.getReligare_amount()));
            // An exact zero is shown as the word FREE instead of a formatted amount; for example
            // 0.0 gives FREE and 49.0 goes through getFormattedPayableAmount.
            if(OrderDetailFragment.orderDetailResponse.getShipping_charges()== 0.0){
                tv_shippingcharges.setText("FREE");
            }else {
                tv_shippingcharges.setText(JBLUtils.getFormattedPayableAmount(OrderDetailFragment.orderDetailResponse.getShipping_charges()));
            }
            tv_paidamount.setText(JBLUtils.getFormattedPayableAmount(OrderDetailFragment.orderDetailResponse.getTotal_amt()));

            String messgae=OrderDetailFragment.orderDetailResponse.getContactUs();

            // The contact message is parsed as HTML, so markup in it is rendered as styling
            // instead of shown as raw tags.
            contactus.setText(Html.fromHtml(messgae));
        }

    }
    /**
     * Headings (address title and payment summary) get the 500 weight and every other label and
     * value gets the 300 weight. It needs the bound fields to be set, so it must run after bind
     * and before unbind.
     */
    public void setFont(){
        tv_shipingaddresstext.setTypeface(appData.getTypeface500());
        tv_paySummary.setTypeface(appData.getTypeface500());
        tv_cardLabel.setTypeface(appData.getTypeface300());
        tv_codLabel.setTypeface(appData.getTypeface300());
        tv_religareamountLabel.setTypeface(appData.getTypeface300());
        tv_credit_Label.setTypeface(appData.getTypeface300());
        amountlLabel.setTypeface(appData.getTypeface300());
        tv_shipChargeLabel.setTypeface(appData.getTypeface300());
        tvContactUs.setTypeface(appData.getTypeface300());
        contactus.setTypeface(appData.getTypeface300());
        tv_shipingaddress.setTypeface(appData.getTypeface300());
        tv_netbanking.setTypeface(appData.getTypeface300());
        tv_paidamount.setTypeface(appData.getTypeface300());
        tv_cod.setTypeface(appData.getTypeface300());
        tv_jbcnamount.setTypeface(appData.getTypeface300());
        tv_religareamount.setTypeface(appData.getTypeface300());
        tv_shippingcharges.setTypeface(appData.getTypeface300());

    }



}
