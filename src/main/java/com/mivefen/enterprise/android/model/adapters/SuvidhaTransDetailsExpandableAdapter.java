/*
 * Shows transaction details as an expandable list. The library base class walks the parent item
 * list and calls the create and bind hooks here; these inflate a parent or child row and hand the
 * cast item to that row's holder. Parent rows are filled by a holder defined in another class.
 * Child rows use the inner holder, which binds its views and fonts once at construction. On each
 * bind it fills in amounts and toggles the gross, card-type, detail-header and separator sections
 * from flags on the child item. Holders are reused across rows, so every bind sets the visibility
 * of every section.
 */
package com.mivefen.enterprise.android.model.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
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
import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.beans.SuvidhaDetailsChildItem;
import com.mivefen.enterprise.android.beans.SuvidhaDetailsParentItem;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.ui.views.SuvidhaTransDetailsParentViewHolder;
import com.mivefen.enterprise.android.utils.JBLUtils;

import java.util.List;

/**
 * The type parameters fix the parent holder and child holder types, so the create hooks below must
 * return exactly these.
 */
public class SuvidhaTransDetailsExpandableAdapter extends ExpandableRecyclerAdapter<SuvidhaTransDetailsParentViewHolder, SuvidhaTransDetailsExpandableAdapter.SuvidhaTransDetailsChildViewHolder> {
    private LayoutInflater mInflator;
    Context context;

    /**
     * The list passed to super is what the base class expands and collapses. context is used only
     * to create the inflater and to pass to each parent holder.
     */
    public SuvidhaTransDetailsExpandableAdapter(Context context, @NonNull List<? extends ParentListItem> parentItemList) {
        super(parentItemList);
        mInflator = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public SuvidhaTransDetailsParentViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
        // attachToRoot is false because the recycler adds the row itself. The parent group is
        // still passed so that the row's layout params are resolved against it.
        View suvidhaView = mInflator.inflate(R.layout.suvidha_trans_detail_parent_item, parentViewGroup, false);
        return new SuvidhaTransDetailsParentViewHolder(suvidhaView, context);
    }

    @Override
    public void onBindParentViewHolder(SuvidhaTransDetailsParentViewHolder parentViewHolder, int position, ParentListItem parentListItem) {
        // The cast assumes every parent in the constructor's list is a SuvidhaDetailsParentItem;
        // any other ParentListItem throws ClassCastException here.
        SuvidhaDetailsParentItem suvidhaDetailsParentItem = (SuvidhaDetailsParentItem) parentListItem;
        parentViewHolder.bind(suvidhaDetailsParentItem);
    }

    @Override
    public SuvidhaTransDetailsChildViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        View view = mInflator.inflate(R.layout.suvidha_trans_details_child_item, childViewGroup, false);
        return new SuvidhaTransDetailsChildViewHolder(view);
    }

    @Override
    public void onBindChildViewHolder(SuvidhaTransDetailsChildViewHolder childViewHolder, int position, Object childListItem) {
        // Likewise assumes each child of those parents is a SuvidhaDetailsChildItem.
        SuvidhaDetailsChildItem childItem = (SuvidhaDetailsChildItem) childListItem;
        childViewHolder.bind(childItem);
    }

    /*
     * View holder for child items of the expandable recycler
     */
    public class SuvidhaTransDetailsChildViewHolder extends ChildViewHolder {

        //GROSS amounts
        @Bind(R.id.tv_gross_swiped_amount)
        TextView tv_gross_swiped_amount;
        @Bind(R.id.tv_gross_Recieveable_amount)
        TextView tv_gross_Recieveable_amount;
        //Header labels
        @Bind(R.id.tv_timeHeader)
        TextView tv_timeHeader;
        @Bind(R.id.tv_swipeAmountHeader)
        TextView tv_swipeAmountHeader;
        @Bind(R.id.tv_cardTypeHeader)
        TextView tv_cardTypeHeader;
        @Bind(R.id.tv_receivableAmountHeader)
        TextView tv_receivableAmountHeader;
        @Bind(R.id.tv_percentChargedHeader)
        TextView tv_percentChargedHeader;
        //  Labels
        @Bind(R.id.tv_time)
        TextView tv_time;
        @Bind(R.id.tv_swipeAmount)
        TextView tv_swipeAmount;
        @Bind(R.id.tv_cardType)
        TextView tv_cardType;
        @Bind(R.id.tv_receivableAmount)
        TextView tv_receivableAmount;
        @Bind(R.id.tv_percentCharged)
        TextView tv_percentCharged;
        //layouts
        @Bind(R.id.suvidhaItemGrossHeader)
        LinearLayout suvidhaItemGrossHeader;
        @Bind(R.id.suvidhaItemCreditTypeHeader)
        LinearLayout suvidhaItemCreditTypeHeader;
        @Bind(R.id.suvidhaItemDebitTypeHeader)
        LinearLayout suvidhaItemDebitTypeHeader;
        @Bind(R.id.suvidhaItemTransDetailHeader)
        LinearLayout suvidhaItemTransDetailHeader;


        @Bind(R.id.tv_grossLabel1)
        TextView tv_grossLabel1;
        @Bind(R.id.tv_grossLabel2)
        TextView tv_grossLabel2;
        @Bind(R.id.tv_creditTypeLabel)
        TextView tv_creditTypeLabel;
        @Bind(R.id.tv_debitTypeLabel)
        TextView tv_debitTypeLabel;


        @Bind(R.id.ll_lastItemSeparator)
        LinearLayout ll_lastItemSeparator;

        /**
         * Field initializers run after super(itemView) and before the constructor body, so appData
         * is ready when setFont is called below.
         */
        AppData appData = App.appData();
        public SuvidhaTransDetailsChildViewHolder(View itemView) {
            super(itemView);
            // Must come before setFont, which reads the bound TextViews; swapping the two lines
            // would dereference null fields.
            ButterKnife.bind(this, itemView);
            setFont();
        }

        public void bind(SuvidhaDetailsChildItem childItem){
            // The pattern gives a 12-hour time with an am/pm marker. The result is upper-cased, so
            // a marker of pm shows as PM.
            tv_time.setText(JBLUtils.getFormattedDate(childItem.getTransaction_time(), "hh:mm aa").toUpperCase());
            tv_swipeAmount.setText(JBLUtils.getFormattedAmount(childItem.getTransaction_amount()));
            // With a usable transaction type the cell shows two lines, the card number and then
            // the type. Otherwise it shows only the card number.
            if (JBLUtils.isValidString(childItem.getTransaction_type())){
                tv_cardType.setText(childItem.getCard_number() + "\n" +
                        childItem.getTransaction_type());
            }else {
                tv_cardType.setText( childItem.getCard_number());
            }

            tv_receivableAmount.setText(JBLUtils.getFormattedAmount(childItem.getEarned_amount()));
            // The percentage is shown as given, without the amount formatting used for the other
            // values.
            tv_percentCharged.setText(childItem.getCharged_percentage());

            //GROSS views
            if(childItem.isShowGrossHeader()){
                // Both branches set visibility because the holder may be reused from a row that
                // showed the gross header. The gross totals are written only in this branch.
                suvidhaItemGrossHeader.setVisibility(View.VISIBLE);
                tv_gross_swiped_amount.setText(JBLUtils.getFormattedAmount(childItem.getSwipeAmount()));
                tv_gross_Recieveable_amount.setText(JBLUtils.getFormattedAmount(childItem.getReceivableAmount()));
            }else {
                suvidhaItemGrossHeader.setVisibility(View.GONE);
            }

            //Credit/Debit card views
            if(childItem.isShowCardTypeHeader()){
               // Card type strings 1 and 3 show the credit header, and any other value shows the
               // debit header. Exactly one of the two is visible whenever the flag is set.
               if(childItem.getCard_type().equalsIgnoreCase("1") || childItem.getCard_type().equalsIgnoreCase("3")){
                   suvidhaItemCreditTypeHeader.setVisibility(View.VISIBLE);
                   suvidhaItemDebitTypeHeader.setVisibility(View.GONE);
               }else {
                   suvidhaItemDebitTypeHeader.setVisibility(View.VISIBLE);
                   suvidhaItemCreditTypeHeader.setVisibility(View.GONE);
               }
            }else {
                suvidhaItemCreditTypeHeader.setVisibility(View.GONE);
                suvidhaItemDebitTypeHeader.setVisibility(View.GONE);
            }

            // The detail header and the separator follow their flags directly, again set in both
            // directions for reused holders.
            if(childItem.isShowTransactionDetailHeader()){
                suvidhaItemTransDetailHeader.setVisibility(View.VISIBLE);
            }else{
                suvidhaItemTransDetailHeader.setVisibility(View.GONE);
            }

            if(childItem.isLastItem()){
                ll_lastItemSeparator.setVisibility(View.VISIBLE);
            }else {
                ll_lastItemSeparator.setVisibility(View.GONE);
            }
        }

        /**
         * typeface100 goes to the four value fields, and typeface300 goes to the gross, card-type
         * and column header labels. tv_time keeps the typeface from its layout.
         */
        public void setFont(){
            tv_swipeAmount.setTypeface(appData.getTypeface100());
            tv_cardType.setTypeface(appData.getTypeface100());
            tv_receivableAmount.setTypeface(appData.getTypeface100());
            tv_percentCharged.setTypeface(appData.getTypeface100());
            tv_grossLabel1.setTypeface(appData.getTypeface300());
            tv_grossLabel2.setTypeface(appData.getTypeface300());
            tv_gross_swiped_amount.setTypeface(appData.getTypeface300());
            tv_gross_Recieveable_amount.setTypeface(appData.getTypeface300());
            tv_creditTypeLabel.setTypeface(appData.getTypeface300());
            tv_debitTypeLabel.setTypeface(appData.getTypeface300());
            tv_timeHeader.setTypeface(appData.getTypeface300());
            tv_swipeAmountHeader.setTypeface(appData.getTypeface300());
            tv_cardTypeHeader.setTypeface(appData.getTypeface300());
            tv_receivableAmountHeader.setTypeface(appData.getTypeface300());
            tv_percentChargedHeader.setTypeface(appData.getTypeface300());
        }
    }

}
