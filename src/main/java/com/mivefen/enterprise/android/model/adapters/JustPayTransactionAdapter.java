/*
 * Lists SuvidhaDetailsChildItem transactions in a RecyclerView, one just_pay_trans_list_row_item
 * row per array element. onCreateViewHolder inflates a row, and the ViewHolder fills its fields
 * through ButterKnife. onBindViewHolder then passes the element at that position to updateUI. Row
 * 0 also carries the summary: only it shows the gross totals, taken from the first element, and
 * the column header. Each row shows its own card, amounts, charged percentage and card kind.
 */
package com.mivefen.enterprise.android.model.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.beans.SuvidhaDetailsChildItem;
import com.mivefen.enterprise.android.customviews.JBLTextView;
import com.mivefen.enterprise.android.utils.JBLUtils;

public class JustPayTransactionAdapter extends RecyclerView.Adapter<JustPayTransactionAdapter.ViewHolder> {

    SuvidhaDetailsChildItem[] transItemList;
    Context context;

    /**
     * The array is kept by reference, so its current length fixes getItemCount; a null array makes
     * getItemCount throw.
     */
    public JustPayTransactionAdapter(Context context, SuvidhaDetailsChildItem[] transItemList) {
        this.context = context;
        this.transItemList = transItemList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the row gets layout params from parent while RecyclerView
        // itself adds the view.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.just_pay_trans_list_row_item, parent, false);
        ViewHolder itemViewHolder = new ViewHolder(v);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position is used directly as the array index, so it is valid from 0 to length - 1.
        holder.updateUI(transItemList[position], position);
    }

    @Override
    public int getItemCount() {
        return transItemList.length;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.view_grossSeparator)
        View viewGrossSeparator;

        @Bind(R.id.tv_cardTypeHeader)
        JBLTextView tvCardTypeHeader;
        @Bind(R.id.tv_swipeAmountHeader)
        JBLTextView tvSwipeAmountHeader;
        @Bind(R.id.tv_receivableAmountHeader)
        JBLTextView tvReceivableAmountHeader;
        @Bind(R.id.tv_percentChargedHeader)
        JBLTextView tvPercentChargedHeader;
        @Bind(R.id.suvidhaItemTransDetailHeader)
        LinearLayout suvidhaItemTransDetailHeader;

        @Bind(R.id.view_headerSeparator)
        View viewHeaderSeparator;

        @Bind(R.id.tv_cardType)
        JBLTextView tvCardType;
        @Bind(R.id.tv_swipeAmount)
        JBLTextView tvSwipeAmount;
        @Bind(R.id.tv_receivableAmount)
        JBLTextView tvReceivableAmount;
        @Bind(R.id.tv_percentCharged)
        JBLTextView tvPercentCharged;
        @Bind(R.id.suvidhaItemDetailsContainer)
        LinearLayout suvidhaItemDetailsContainer;

        @Bind(R.id.tv_cardTransType)
        JBLTextView tvCardTransType;

        @Bind(R.id.suvidhaGrossDetailsContainer)
        LinearLayout suvidhaGrossDetailsContainer;
        @Bind(R.id.tv_grossLabel1)
        JBLTextView tvGrossLabel1;
        @Bind(R.id.tv_gross_swiped_amount)
        JBLTextView tvGrossSwipedAmount;
        @Bind(R.id.tv_grossLabel2)
        JBLTextView tvGrossLabel2;
        @Bind(R.id.tv_gross_Recieveable_amount)
        JBLTextView tvGrossRecieveableAmount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Rows are recycled, so both branches set the visibility of all four summary views.
         * Otherwise a holder first bound at position 0 would carry the totals and header into
         * later rows.
         */
        public void updateUI(final SuvidhaDetailsChildItem suvidhaDetailsChildItem, int position) {

            // For position 0 the gross container, both separators and the header become VISIBLE;
            // for position 3 all four are GONE.
            if (position == 0) {
                suvidhaGrossDetailsContainer.setVisibility(View.VISIBLE);
                viewGrossSeparator.setVisibility(View.VISIBLE);
                viewHeaderSeparator.setVisibility(View.VISIBLE);
                // The totals read getSwipeAmount and getReceivableAmount, while the per-row
                // amounts below read getTransaction_amount and getEarned_amount.
                tvGrossSwipedAmount.setText(JBLUtils.getFormattedOptionalDecimalAmount(suvidhaDetailsChildItem.getSwipeAmount()));
                tvGrossRecieveableAmount.setText(JBLUtils.getFormattedOptionalDecimalAmount(suvidhaDetailsChildItem.getReceivableAmount()));

                suvidhaItemTransDetailHeader.setVisibility(View.VISIBLE);

            } else {
                suvidhaGrossDetailsContainer.setVisibility(View.GONE);
                viewGrossSeparator.setVisibility(View.GONE);
                viewHeaderSeparator.setVisibility(View.GONE);

                suvidhaItemTransDetailHeader.setVisibility(View.GONE);
            }

            tvSwipeAmount.setText(JBLUtils.getFormattedOptionalDecimalAmount(suvidhaDetailsChildItem.getTransaction_amount()));

            // With a valid transaction type the card cell shows the card number, a line break,
            // then the type; otherwise it shows only the card number.
            if (JBLUtils.isValidString(suvidhaDetailsChildItem.getTransaction_type())) {
                tvCardType.setText(suvidhaDetailsChildItem.getCard_number()+"\n"+suvidhaDetailsChildItem.getTransaction_type());
            } else {
                tvCardType.setText(suvidhaDetailsChildItem.getCard_number());
            }


            tvReceivableAmount.setText(JBLUtils.getFormattedOptionalDecimalAmount(suvidhaDetailsChildItem.getEarned_amount()));
            // The charged percentage is shown as received, without the amount formatting used for
            // the other columns.
            tvPercentCharged.setText(suvidhaDetailsChildItem.getCharged_percentage());

            // Only a card type equal to "1" reads Credit Card; any other value, empty included,
            // reads Debit Card. getCard_type() must not be null, since equals is called on it.
            if(suvidhaDetailsChildItem.getCard_type().equals("1")){
                tvCardTransType.setText("Credit Card");
            }else{
                tvCardTransType.setText("Debit Card");
            }

        }
    }

}
