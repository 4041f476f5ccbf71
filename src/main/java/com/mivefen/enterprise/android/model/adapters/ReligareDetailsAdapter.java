/*
 * Supplies rows for a ListView of loan transactions, each showing the account number, order, dates
 * and an amount, with a tap target that opens a details dialog. The showPayButton flag, fixed at
 * construction, chooses the mode. With it, rows show the outstanding amount and a pay link that
 * posts a web-view fragment on the EventBus. Without it, the pay link and due date are hidden and
 * the paid amount is shown instead. getView recycles rows through a tagged ViewHolder, and setFont
 * turns on extra typeface styling for all later binds.
 */
package com.mivefen.enterprise.android.model.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.beans.TransactionDetail;
import com.mivefen.enterprise.android.events.MainFragmentReplaceEvent;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.ui.fragments.WebViewFragment;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.Transaction;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class ReligareDetailsAdapter extends BaseAdapter {
    /**
     * Typed as Activity because it both inflates rows and owns the dialogs built in
     * showIdProofDocumentList.
     */
    private Activity mContext;
    private List<Transaction> data;
    AppData appData = App.appData();
    private boolean showPayButton;
    /**
     * Set only by setFont and never cleared. getView checks it on every bind.
     */
    private boolean fontApplied;

    public ReligareDetailsAdapter() {

    }

    /**
     * The list is stored as given, not copied, so later changes to it appear after
     * notifyDataSetChanged.
     */
    public ReligareDetailsAdapter(Activity context, List<Transaction> itemlsit, boolean showPayButton) {
        Timber.v("Religare Details Adapter Initialized");
        mContext = context;
        data = itemlsit;
        this.showPayButton = showPayButton;
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int position) {
        // The row position doubles as the id, so ids are not stable when the data changes.
        return position;
    }

    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its holder filled only when the ListView has no recycled view
        // to offer. Otherwise the holder stored as the view's tag is reused.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.religare_details_tupple_pay, parent, false);
            holder = new ViewHolder();
            holder.religareTuppleContainer = (LinearLayout) view.findViewById(R.id.religareTuppleContainer);
            holder.religareDueAmountTextView = (TextView) view.findViewById(R.id.religareDueAmountTextView);
            holder.orderDateTextView = (TextView) view.findViewById(R.id.orderDateTextView);
            holder.orderIDTextView = (TextView) view.findViewById(R.id.orderIDTextView);
            holder.religareAmountTextView = (TextView) view.findViewById(R.id.religareAmountTextView);
            holder.moreTextView = (TextView) view.findViewById(R.id.moreTextView);
            holder.religarePaybackButtonLayout = (RelativeLayout) view.findViewById(R.id.religarePaybackButtonLayout);
            holder.religarePayTextView = (TextView) view.findViewById(R.id.religarePayOnlineTextView);
            holder.tuppleDueDate = (TextView) view.findViewById(R.id.tuppleDueDate);

            // The mode-specific hiding and the label text are applied only at inflation. This
            // holds because showPayButton never changes for an adapter, so every recycled view was
            // set up the same way.
            if(!showPayButton){
                holder.religarePayTextView.setVisibility(View.GONE);
                holder.tuppleDueDate.setVisibility(View.GONE);
                holder.religareDueAmountTextView.setText("Paid Amount");
            }
            holder.lanTextView = (TextView) view.findViewById(R.id.lanTextView);
            holder.religareTuppleContainer.setBackgroundColor(Color.parseColor("#FFFFFF"));
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Stored on the holder so that the details click listener, which reads it at tap time,
        // resolves to the row the view shows now and not the one it was inflated for.
        holder.viewPosition = position;
        // The amount belongs to the row, so it is set on every bind, recycled views included
        if(!showPayButton){
            // For example, a total of 1000 with 250 outstanding shows 750 here when there is no
            // pay button, and 250 when there is.
            holder.religareAmountTextView.setText(JBLUtils.getFormattedPayableAmount(data.get(position).getTotalAmount() - data.get(position).getOutstanding_amount()));
        }else{
            holder.religareAmountTextView.setText(JBLUtils.getFormattedPayableAmount(data.get(position).getOutstanding_amount()));
        }
        holder.lanTextView.setText(data.get(position).getLoan_account_number());
        // These two typefaces are set on every bind whatever fontApplied is. applyFont sets them
        // again along with the rest.
        holder.lanTextView.setTypeface(appData.getTypeface300());
        holder.orderDateTextView.setText(data.get(position).getOrderDate());
        holder.orderIDTextView.setText("Order : " + data.get(position).getOrderId());
        holder.orderIDTextView.setTypeface(appData.getTypeface500());
        holder.tuppleDueDate.setText("Date : " + data.get(position).getRepayment_date());
        if (fontApplied) {
            applyFont(holder);
        }
        final ViewHolder boundHolder = holder;
        holder.moreTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showIdProofDocumentList(data.get(boundHolder.viewPosition));
            }
        });

        holder.religarePayTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captures this bind's position. The web-view fragment gets the pay URL from
                // AppData, the loan account number and the outstanding amount, and is posted for a
                // subscriber to show.
                WebViewFragment webViewFragment = WebViewFragment.newInstance(App.appData().getReligare_emi_pay_url(),data.get(position).getLoan_account_number(),data.get(position).getOutstanding_amount());
                EventBus.getDefault().post(new MainFragmentReplaceEvent(webViewFragment));
            }
        });

        return view;
    }

    public void setFont() {
        // notifyDataSetChanged makes the ListView rebind its visible rows, so rows already on
        // screen also get applyFont, not only rows bound later.
        fontApplied = true;
        notifyDataSetChanged();
    }

    private void applyFont(ReligareDetailsAdapter.ViewHolder viewHolder) {
        viewHolder.religareDueAmountTextView.setTypeface(appData.getTypeface300());
        viewHolder.orderIDTextView.setTypeface(appData.getTypeface500());
        viewHolder.lanTextView.setTypeface(appData.getTypeface300());
        viewHolder.orderDateTextView.setTypeface(appData.getTypeface300());
        viewHolder.religareAmountTextView.setTypeface(appData.getTypeface500());
        viewHolder.tuppleDueDate.setTypeface(appData.getTypeface300());
        viewHolder.moreTextView.setTypeface(appData.getTypeface500());
        viewHolder.religarePayTextView.setTypeface(appData.getTypeface500());

    }

    /**
     * Builds label and value rows for one transaction and shows them in a dismissable dialog. The
     * whole body sits in a try block, so any exception while building the rows or the dialog is
     * logged and no dialog appears.
     */
    public void showIdProofDocumentList(Transaction transaction) {
        try {

            ArrayList<TransactionDetail> transactionDetailList = new ArrayList<>();
            transactionDetailList.add(new TransactionDetail("Amount  ", JBLUtils.getFormattedPayableAmount(transaction.getTotalAmount())));
            // Without the pay button the paid amount (total minus outstanding) is shown instead of the due amount
            if(!showPayButton){
                transactionDetailList.add(new TransactionDetail("Paid Amount  ", JBLUtils.getFormattedPayableAmount(transaction.getTotalAmount() - transaction.getOutstanding_amount())));
            }else{
                transactionDetailList.add(new TransactionDetail("Due Amount  ", JBLUtils.getFormattedPayableAmount(transaction.getOutstanding_amount())));
            }

            // The overdue charge is turned into a string and checked with JBLUtils.isValidString.
            // The row is added, with the string parsed back to a double, only when that check
            // passes.
            String over_dueChages = String.valueOf(transaction.getOverdue_charges());
            if(JBLUtils.isValidString(over_dueChages)){
                transactionDetailList.add(new TransactionDetail("Overdue Charges ", JBLUtils.getFormattedPayableAmount(Double.parseDouble(over_dueChages))));
            }

            // The rows built with the third, highlight argument are the ones that flag trouble:
            // overdue Yes, the due date, a status other than active, and a positive count of
            // overdue days.
            if(transaction.getIs_overdue()==0){
                transactionDetailList.add(new TransactionDetail("Overdue  ", "No"));
            }else{
                transactionDetailList.add(new TransactionDetail("Overdue  ", "Yes","#de1414"));
            }
            transactionDetailList.add(new TransactionDetail("Order Date  " , transaction.getOrderDate()));
            transactionDetailList.add(new TransactionDetail("Start Date  " , transaction.getTransactionDate()));
            transactionDetailList.add(new TransactionDetail("Due Date  " , transaction.getRepayment_date(),"#de1414"));
            // The status is compared ignoring case, so active in any capitalization gets null as
            // its highlight.
            if(transaction.getLoan_status().equalsIgnoreCase("active")){
                transactionDetailList.add(new TransactionDetail("Status  " , transaction.getLoan_status(),null));
            }else{
                transactionDetailList.add(new TransactionDetail("Status  " , transaction.getLoan_status(),"#de1414"));
            }
            if(transaction.getNo_of_overdue_day()>0){
                transactionDetailList.add(new TransactionDetail("# of days Overdue  " , String.valueOf(transaction.getNo_of_overdue_day()),"#de1414"));
            }else{
                transactionDetailList.add(new TransactionDetail("# of days Overdue  " , String.valueOf(transaction.getNo_of_overdue_day())));
            }
            // The dialog closes on a touch outside it or through its OK view.
            final Dialog offerDialog = new Dialog(mContext, R.style.JBLFadeInDialog);
            offerDialog.setCanceledOnTouchOutside(true);
            offerDialog.setContentView(R.layout.popup_offerdisplay);
            TextView docListHeader = (TextView) offerDialog.findViewById(R.id.OfferHeader);
            docListHeader.setText("Transaction Details");
            docListHeader.setTypeface(appData.getTypeface500());

            ListView listDocViewHolder = (ListView) offerDialog.findViewById(R.id.listOfOffers);
            // Each pair is drawn with the subcategory_item layout by ReligareAdapter.
            ReligareAdapter adapter = new ReligareAdapter(mContext, R.layout.subcategory_item,
                    transactionDetailList);
            listDocViewHolder.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            ((TextView) offerDialog.findViewById(R.id.tv_ok)).setText("OK");
            ((TextView)offerDialog.findViewById(R.id.tv_ok)).setTypeface(appData.getTypeface500());

            offerDialog.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    offerDialog.dismiss();
                }
            });

            offerDialog.show();


        } catch (Exception ex) {
            Timber.e(ex, "ReligareActivity :: showIdProofDocumentList() : ");
        }
    }

    static class ViewHolder {

        LinearLayout religareTuppleContainer;
        TextView religareDueAmountTextView;
        TextView orderDateTextView;
        TextView orderIDTextView;
        TextView religareAmountTextView;
        TextView lanTextView;
        TextView moreTextView;
        RelativeLayout religarePaybackButtonLayout;
        TextView religarePayTextView;
        TextView tuppleDueDate;
        /**
         * Position of the row this holder shows now. getView updates it on every bind.
         */
        int viewPosition;
    }
}
