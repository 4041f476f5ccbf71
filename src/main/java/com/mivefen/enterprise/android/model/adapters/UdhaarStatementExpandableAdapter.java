/*
 * Shows a statement history as an expandable list, using ExpandableRecyclerAdapter to map
 * positions to parent rows of StatementHistoryParentItem and their child rows of
 * StatementHistoryChildItem. Parent binding is delegated to StatementHistoryParentViewHolder.
 * Child binding happens in the inner holder, which reads a numeric status to choose what the row
 * shows and what a tap does. Taps do not navigate directly; they post events on the default
 * EventBus, either to replace the main fragment with an order detail screen or to request
 * repayment details.
 */
package com.mivefen.enterprise.android.model.adapters;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.beans.StatementHistoryChildItem;
import com.mivefen.enterprise.android.beans.StatementHistoryParentItem;
import com.mivefen.enterprise.android.events.MainFragmentReplaceEvent;
import com.mivefen.enterprise.android.events.UserActionEvent;
import com.mivefen.enterprise.android.ui.dialogs.SpinkitProgressDialog;
import com.mivefen.enterprise.android.ui.fragments.OrderHistoryDetailFragment;
import com.mivefen.enterprise.android.ui.views.StatementHistoryParentViewHolder;
import com.mivefen.enterprise.android.utils.JBLUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UdhaarStatementExpandableAdapter extends ExpandableRecyclerAdapter<StatementHistoryParentViewHolder, UdhaarStatementExpandableAdapter.StatementHistoryChildViewHolder> {

    private LayoutInflater mInflator;
    SpinkitProgressDialog  progressDialogLoading;
    boolean isShowingProgressDialog;
    private Dialog infoDialog = null;
    Context context;

    /**
     * Every parent item must be a StatementHistoryParentItem, since onBindParentViewHolder casts
     * each one, and the wildcard list type does not enforce that.
     */
    public UdhaarStatementExpandableAdapter(Context context, @NonNull List<? extends ParentListItem> parentItemList) {
        super(parentItemList);
        mInflator = LayoutInflater.from(context);
        this.context=context;
    }

    // onCreate ...
    @Override
    public StatementHistoryParentViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
        View statementHistoryView = mInflator.inflate(R.layout.statement_history_parent_item, parentViewGroup, false);
        // The parent holder is handed the context, while the child holder reaches it through the
        // adapter because it is an inner class.
        return new StatementHistoryParentViewHolder(statementHistoryView,context);
    }

    @Override
    public StatementHistoryChildViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        View statementHistoryChildViewGroup = mInflator.inflate(R.layout.statement_history_child_item, childViewGroup, false);
        return new StatementHistoryChildViewHolder(statementHistoryChildViewGroup);
    }

    // onBindView
    @Override
    public void onBindParentViewHolder(StatementHistoryParentViewHolder parentViewHolder, int position, ParentListItem parentListItem) {
        StatementHistoryParentItem statementHistoryParentItem = (StatementHistoryParentItem) parentListItem;
        parentViewHolder.bind(statementHistoryParentItem);
    }

    @Override
    public void onBindChildViewHolder(StatementHistoryChildViewHolder childViewHolder, int position, Object childListItem) {
        // Every child object must be a StatementHistoryChildItem, or this cast throws
        // ClassCastException.
        StatementHistoryChildItem statementHistoryChildItem = (StatementHistoryChildItem)childListItem;
        childViewHolder.bind(statementHistoryChildItem);

    }


    /**
     * A non-static inner class, so it uses the adapter's context for colours and dialogs. The
     * status field keeps the value parsed in the latest bind for the click listener to read.
     */
    public class StatementHistoryChildViewHolder extends ChildViewHolder{


        @Bind(R.id.tv_orderStatus) TextView tv_orderStatus;
        @Bind(R.id.tv_orderIdLabel) TextView tv_orderIdLabel;
        @Bind(R.id.tv_orderIdValue) TextView tv_orderIdValue;
        @Bind(R.id.tv_viewDetails) TextView tv_viewDetails;
        @Bind(R.id.tv_udhaarAmount) TextView tv_udhaarAmount;
        @Bind(R.id.ll_statementTupple)
        LinearLayout ll_statementTupple;
        int status;

        public StatementHistoryChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bind(final StatementHistoryChildItem statementHistoryChildItem) {

            // status is reset to 0 first, so an item without a valid status does not inherit the
            // previous row's value. A non-numeric status string makes parseInt throw
            // NumberFormatException.
            status = 0;
           if(JBLUtils.isValidString(statementHistoryChildItem.getStatus()))
             status = Integer.parseInt(statementHistoryChildItem.getStatus());
            // The order id label is made visible first because statuses 3 and 5 hide it, and a
            // recycled holder could otherwise keep it hidden.
            tv_orderIdLabel.setVisibility(View.VISIBLE);
            // Status 1 shows the invoice value as the amount, while 2 and 4 show the status header
            // message there instead. All three show the order id and the status message.
            if (status == 1 ) {
                tv_orderIdValue.setText(statementHistoryChildItem.getOrderId());
                tv_orderStatus.setText(statementHistoryChildItem.getStatusMessage());
                tv_udhaarAmount.setText(statementHistoryChildItem.getInvoiceValue());
                tv_orderStatus.setVisibility(View.VISIBLE);

                tv_viewDetails.setVisibility(View.VISIBLE);

            } else if (status == 2) {
                tv_orderIdValue.setText(statementHistoryChildItem.getOrderId());
                tv_orderStatus.setText(statementHistoryChildItem.getStatusMessage());
                tv_udhaarAmount.setText(statementHistoryChildItem.getStatus_header_message());
                tv_orderStatus.setVisibility(View.VISIBLE);

                tv_viewDetails.setVisibility(View.VISIBLE);


            } else if (status == 3) {


                // Statuses 3 and 5 share a layout: no order label and no status line, the status
                // message in the order id slot, and the transaction amount in the amount field.
                tv_orderIdLabel.setVisibility(View.GONE);
                tv_orderIdValue.setText(statementHistoryChildItem.getStatusMessage());
                tv_orderStatus.setVisibility(View.GONE);

                tv_viewDetails.setVisibility(View.VISIBLE);
                tv_udhaarAmount.setText(statementHistoryChildItem.getTransactionAmount());
            } else if (status == 4 ) {
                tv_orderIdValue.setText(statementHistoryChildItem.getOrderId());
                tv_orderStatus.setText(statementHistoryChildItem.getStatusMessage());
                tv_udhaarAmount.setText(statementHistoryChildItem.getStatus_header_message());
                // Only status 4 sets the amount colour here.
                tv_udhaarAmount.setTextColor(ContextCompat.getColor(context, R.color.light_black));
                tv_orderStatus.setVisibility(View.VISIBLE);

                tv_viewDetails.setVisibility(View.VISIBLE);


            }
            else  if(status==5){

                tv_orderIdLabel.setVisibility(View.GONE);

                tv_orderIdValue.setText(statementHistoryChildItem.getStatusMessage());
                tv_orderStatus.setVisibility(View.GONE);

                tv_viewDetails.setVisibility(View.VISIBLE);

                tv_udhaarAmount.setText(statementHistoryChildItem.getTransactionAmount());

            }
            // A new listener is attached on every bind, so it holds the current item. It reads the
            // status field at click time, so it follows the most recent bind.
            ll_statementTupple.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // status was parsed in bind(); 0 when the item has no valid status
                            if (status != 5 && status != 3) {
                                        // Every status except 3 and 5, including 0, opens the
                                        // order detail screen for the item's order id by posting
                                        // an event that replaces the main fragment.
                                        OrderHistoryDetailFragment fragment= OrderHistoryDetailFragment.newInstance(statementHistoryChildItem.getOrderId());
                                        EventBus.getDefault().post(new MainFragmentReplaceEvent(fragment));
                                    }
                                    else {
                                        // Statuses 3 and 5 send the whole item, parcelled under
                                        // the key childItem, with a RequestRepaymentDetails action
                                        // for whoever handles that event.
                                        Bundle bundle = new Bundle();
                                        bundle.putParcelable("childItem", statementHistoryChildItem);
                                        EventBus.getDefault().post(new UserActionEvent(UserActionEvent.EventType.RequestRepaymentDetails, bundle));
                                    }
                        }

                    }
            );



        }


        /**
         * Builds and shows the payment received popup on the adapter's context with a transparent
         * window background. Its OK button is the only action, and it just dismisses the dialog.
         */
        public void showPaymentReciviedPopup() {

            final Dialog dialog = new Dialog(context);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.payment_received_popup);
            TextView tv_totalamount = (TextView) dialog
                    .findViewById(R.id.tv_totalamount);

            TextView tv_ok = (TextView) dialog
                    .findViewById(R.id.tv_ok);
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });

            dialog.show();
        }
    }
}
