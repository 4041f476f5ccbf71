/*
 * Shows one RecyclerView row per Transaction with its due date and a nested list of order rows, in
 * one of two modes fixed by showPayButton for the whole list. In pay mode the row shows the pay
 * button layout and, when overdue text exists, the overdue text and outstanding amount. Otherwise
 * it shows the view-detail layout. Clicks never swap screens directly. Pay posts a
 * MainFragmentReplaceEvent carrying a WebViewFragment, and an order row posts one carrying an
 * OrderHistoryDetailFragment. Either view-details target builds a list of TransactionDetail rows
 * and shows it in a dialog through ReligareAdapter.
 */
package com.mivefen.enterprise.android.model.adapters;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.beans.TransactionDetail;
import com.mivefen.enterprise.android.events.MainFragmentReplaceEvent;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.ui.fragments.OrderHistoryDetailFragment;
import com.mivefen.enterprise.android.ui.fragments.WebViewFragment;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.Transaction;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class ReligarePaymentDetailAdapter extends RecyclerView.Adapter<ReligarePaymentDetailAdapter.ViewHolder> {

    /**
     * Read by index in binding and in every click handler; the list passed in is held directly, so
     * changes to it only appear after a matching notify call.
     */
    List<Transaction> transaction;
    LayoutInflater vi;
    /**
     * True gives every row the pay layout and overdue fields; false gives every row the
     * view-detail layout with overdue fields hidden.
     */
    private boolean showPayButton;
    Context context;
    /**
     * Last position taken by a click handler, starting at -1; onBindViewHolder's parameter of the
     * same name shadows it, so binding never reads or writes this field.
     */
    int position=-1;
    AppData appData;

    public ReligarePaymentDetailAdapter(List<Transaction> transaction,Context context,boolean showPayButton) {
        appData=(App.appData());
        this.transaction=transaction;

        // Used only for the nested order rows in onBindViewHolder; the row itself is inflated from
        // the parent's context.
        vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.showPayButton=showPayButton;

        this.context=context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowitem_religarepayment, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        // Listeners are attached once per holder here rather than on every bind; each one calls
        // getAdapterPosition at click time so a recycled holder acts on the item it currently
        // shows.
        viewHolder.tvViewdetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Timber.d("tv_viewdetails Click");
                position=viewHolder.getAdapterPosition();
                showTransactionDetail(transaction.get(position));

            }
        });
        viewHolder.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                position=viewHolder.getAdapterPosition();
                Timber.d("tvPay Click");
                // The web page receives the configured EMI pay URL plus this transaction's loan
                // account number and outstanding amount; the fragment swap itself is left to
                // whoever handles the event.
                WebViewFragment wb = WebViewFragment.newInstance(App.appData().getReligare_emi_pay_url(),transaction.get(position).getLoan_account_number(),transaction.get(position).getOutstanding_amount());
                EventBus.getDefault().post(new MainFragmentReplaceEvent(wb));
            }
        });

        // Gives the view-detail layout the same effect as the view details text, opening the
        // transaction dialog.
        viewHolder.ll_viewdetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                position=viewHolder.getAdapterPosition();
                showTransactionDetail(transaction.get(position));
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvDuedate.setText(transaction.get(position).getRepayment_date());
        if(showPayButton)
        {
            holder.ll_buttonlayout.setVisibility(View.VISIBLE);
            holder.ll_viewdetail.setVisibility(View.GONE);
            // Overdue text and amount are shown together only when the overdue text is valid, and
            // the amount shown is the transaction's full outstanding amount.
            if(JBLUtils.isValidString(transaction.get(position).getOverdue_text())) {
                holder.tv_overdueText.setText(transaction.get(position).getOverdue_text());
                holder.tv_overdueText.setVisibility(View.VISIBLE);
                holder.tv_overdueAmount.setText(JBLUtils.getFormattedPayableAmount(transaction.get(position).getOutstanding_amount()));
                holder.tv_overdueAmount.setVisibility(View.VISIBLE);
            }
            else{
                holder.tv_overdueText.setVisibility(View.GONE);
                holder.tv_overdueAmount.setVisibility(View.GONE);
            }
        }
        else{
            // Non-pay mode hides the overdue fields as well, so a holder last bound in pay mode
            // does not keep them visible.
            holder.ll_buttonlayout.setVisibility(View.GONE);
            holder.ll_viewdetail.setVisibility(View.VISIBLE);
            holder.tv_overdueText.setVisibility(View.GONE);
            holder.tv_overdueAmount.setVisibility(View.GONE);
        }
        // Holders are reused, so they still carry the previous item's order rows; clearing first
        // keeps the count right, e.g. a holder that showed 3 orders and is rebound to a 2-order
        // item ends with 2.
        holder.ll_orderdetail.removeAllViews();
        // adding order details
        for(int j=0; j < transaction.get(position).getOrder_details().length;j++)
        {
            // Inflated without a parent, so the root layout params from the row XML are not
            // applied before addView.
            View orderdetailView = vi.inflate(R.layout.orderdetail_rowitem, null);

            RelativeLayout rl_orderinfo = (RelativeLayout)orderdetailView.findViewById(R.id.rl_orderinfo);
            TextView tv_date = (TextView)orderdetailView.findViewById(R.id.tv_date);
            TextView tv_amount = (TextView)orderdetailView.findViewById(R.id.tv_amount);
            TextView tv_order = (TextView)orderdetailView.findViewById(R.id.tv_order);
            TextView tvViewdetail = (TextView)orderdetailView.findViewById(R.id.tv_viewdetail);
            TextView tvOrderlabel = (TextView)orderdetailView.findViewById(R.id.tv_orderlabel);
            TextView tv_amountlabel = (TextView)orderdetailView.findViewById(R.id.tv_amountlabel);

            if(showPayButton)
                tv_amountlabel.setText("Due Amount");
            else
                tv_amountlabel.setText("Due Amount");


            // The loop reads getOrder_details on each pass and requires it to return a non-null
            // array; an empty array adds no order rows.
            final Transaction.Order_details order_details=transaction.get(position).getOrder_details()[j];
            // A null slot still gets a row added below, but it keeps the layout's default texts
            // and has no click handler.
            if(order_details!=null)
            {
                tv_date.setText(order_details.getOrder_time());
                tv_amount.setText(JBLUtils.getFormattedPayableAmount(order_details.getOutstanding_amount()));
                tv_order.setText(order_details.getOrder_id());

                // Captures this order_details object, so the click opens this exact order even
                // after later binds inflate new rows.
                rl_orderinfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OrderHistoryDetailFragment orderDetailFragment=OrderHistoryDetailFragment.newInstance(order_details.getOrder_id());
                        EventBus.getDefault().post(new MainFragmentReplaceEvent(orderDetailFragment));
                    }
                });

            }
            holder.ll_orderdetail.addView(orderdetailView);
        }
    }

    @Override
    public int getItemCount() {
        return transaction.size();
    }


    /**
     * Builds label and value pairs for one transaction and shows them in a dialog; any exception
     * thrown while building or before show is caught and logged, and then no dialog appears.
     */
    public void showTransactionDetail(Transaction transaction)
    {
        try
        {
            ArrayList<TransactionDetail> transactionDetails=new ArrayList<>();
            transactionDetails.add(new TransactionDetail("Total Payable  ",JBLUtils.getFormattedPayableAmount(transaction.getOutstanding_amount()),null));
            // Invoice amount is total minus overdue charges, e.g. a total of 1050 with 50 in
            // overdue charges shows 1000.
            transactionDetails.add(new TransactionDetail("Invoice Amount  ",JBLUtils.getFormattedPayableAmount(transaction.getTotalAmount()-transaction.getOverdue_charges()),null));
            transactionDetails.add(new TransactionDetail("Overdue Charges ",JBLUtils.getFormattedPayableAmount(transaction.getOverdue_charges()),null));
            transactionDetails.add(new TransactionDetail("Payment Received ",JBLUtils.getFormattedPayableAmount(transaction.getAmount_replenished()),null));

            // The return amount row is added only for a positive amount, so the dialog lists
            // either 7 or 8 rows.
            if(transaction.getRto_amount()>0)
                transactionDetails.add(new TransactionDetail("Return Amount ",JBLUtils.getFormattedPayableAmount(transaction.getRto_amount()),null));
            transactionDetails.add(new TransactionDetail("Invoice Date  ",transaction.getTransactionDate(),null));
            // The due date always passes this third argument, which the other rows pass as null.
            transactionDetails.add(new TransactionDetail("Due Date  ",transaction.getRepayment_date(),"#de1414"));
            // Days above zero get the same third argument as the due date, and zero or fewer gets
            // null, e.g. 4 days gets it and 0 days does not.
            if(transaction.getNo_of_overdue_day()>0)
                transactionDetails.add(new TransactionDetail("# of days Overdue  ",String.valueOf(transaction.getNo_of_overdue_day()),"#de1414"));
            else
                transactionDetails.add(new TransactionDetail("# of days Overdue  ",String.valueOf(transaction.getNo_of_overdue_day()),null));



            // Built on the adapter's stored context, which must be one that can show a dialog
            // window.
            final Dialog offerDialog = new Dialog(context, R.style.JBLFadeInDialog);
            // Tapping outside closes the dialog as well as the OK button.
            offerDialog.setCanceledOnTouchOutside(true);
            offerDialog.setContentView(R.layout.popup_offerdisplay);
            offerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent_blur_black)));

            TextView docListHeader=(TextView)offerDialog.findViewById(R.id.OfferHeader);
            docListHeader.setText("Transaction Details");
            docListHeader.setTypeface(appData.getTypeface500());

            ListView offerListView=(ListView)offerDialog.findViewById(R.id.listOfOffers);
            // Each TransactionDetail becomes one list item using the subcategory_item layout.
            ReligareAdapter adapter=new ReligareAdapter(context,R.layout.subcategory_item,transactionDetails);
            offerListView.setAdapter(adapter);

            ((TextView)offerDialog.findViewById(R.id.tv_ok)).setText("OK");
            ((TextView)offerDialog.findViewById(R.id.tv_ok)).setTypeface(appData.getTypeface500());
            offerDialog.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    offerDialog.dismiss();
                }
            });

            offerDialog.show();
        } catch (Exception e) {
            Timber.e(e, "ReligareActivity :: showIdProofDocumentList() : ");
        }
    }


    /**
     * Package-private fields so the matching ViewBinder can assign them during the
     * ButterKnife.bind call in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ll_viewdetail)
        LinearLayout ll_viewdetail;
        @Bind(R.id.ll_buttonlayout)
        LinearLayout ll_buttonlayout;
        @Bind(R.id.ll_orderdetail)
        LinearLayout ll_orderdetail;
        @Bind(R.id.tv_pay)
        TextView tvPay;
        @Bind(R.id.tv_viewdetails)
        TextView tvViewdetails;
        @Bind(R.id.tv_duedate)
        TextView tvDuedate;
        @Bind(R.id.tv_duedatelabel)
        TextView tvDuedatelabel;
        @Bind(R.id.tv_overdueText)
        TextView tv_overdueText;
        @Bind(R.id.tv_overdueAmount)
        TextView tv_overdueAmount;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
