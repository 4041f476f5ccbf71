/*
 * Feeds a two-level RecyclerView of order history, built on the bignerdranch
 * ExpandableRecyclerAdapter. The base adapter keeps the parent item list and calls the create and
 * bind hooks here for parent and child rows. Parent rows are handed to
 * OrderHistoryParentViewHolder and child rows to the inner holder. A child row shows the order
 * number, a formatted date and the amount. Tapping it posts an event that asks for the order
 * detail screen.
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
import com.mivefen.enterprise.android.beans.OrderHistoryChildItem;
import com.mivefen.enterprise.android.beans.OrderHistoryParentItem;
import com.mivefen.enterprise.android.events.MainFragmentReplaceEvent;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.ui.fragments.OrderDetailFragment;
import com.mivefen.enterprise.android.ui.views.OrderHistoryParentViewHolder;
import com.mivefen.enterprise.android.utils.JBLUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderHistoryExpandableAdapter extends ExpandableRecyclerAdapter<OrderHistoryParentViewHolder, OrderHistoryExpandableAdapter.OrderHistoryChildViewHolder> {
  /**
   * Both fields come from the constructor's context. The inflater builds every row, and the
   * context is passed on to each parent holder.
   */
  private LayoutInflater         mInflator;
  Context context;
  public OrderHistoryExpandableAdapter(Context context, @NonNull List<? extends ParentListItem> parentItemList) {
    super(parentItemList);
    mInflator = LayoutInflater.from(context);
    this.context=context;
  }

  @Override
  public OrderHistoryParentViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
    View view = mInflator.inflate(R.layout.order_history_parent_item, parentViewGroup, false);
    return new OrderHistoryParentViewHolder(view,context);
  }

  @Override
  public void onBindParentViewHolder(OrderHistoryParentViewHolder parentViewHolder, int position, ParentListItem parentListItem) {
    // The base adapter passes items typed only as ParentListItem, so every parent in the list must
    // be an OrderHistoryParentItem or this cast throws.
    OrderHistoryParentItem recipe = (OrderHistoryParentItem) parentListItem;
    parentViewHolder.bind(recipe);
  }

  @Override
  public OrderHistoryChildViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
    View view = mInflator.inflate(R.layout.order_history_child_item, childViewGroup, false);
    return new OrderHistoryChildViewHolder(view);
  }

  @Override
  public void onBindChildViewHolder(OrderHistoryChildViewHolder childViewHolder, int position, Object childListItem) {
    // Likewise, every child object must be an OrderHistoryChildItem.
    OrderHistoryChildItem ingredient = (OrderHistoryChildItem) childListItem;
    childViewHolder.bind(ingredient);
  }

  public class OrderHistoryChildViewHolder extends ChildViewHolder {

    @Bind(R.id.orderHistoryItemContainer)
    LinearLayout orderHistoryItemContainer;
    @Bind(R.id.tvOrderId)
    TextView tv_orderid;
    @Bind(R.id.tvOrderDate)
    TextView tv_orderdate;
    @Bind(R.id.tvTotalAmount)
    TextView tv_totalAmount;


    @Bind(R.id.tv_orderidLabel)
    TextView tv_orderidLabel;
    @Bind(R.id.tv_orderDateLabel)
    TextView tv_orderDateLabel;
    @Bind(R.id.tv_totalAmtLabel)
    TextView tv_totalAmtLabel;
    @Bind(R.id.tv_detail)
    TextView tv_detail;
    /**
     * Field initializers run before the constructor body, so this is already set when setFont
     * reads it right after binding.
     */
    AppData appData = App.appData();

    public OrderHistoryChildViewHolder(View itemView) {
      super(itemView);
      // Binding must come before setFont, because setFont dereferences the bound TextViews.
      ButterKnife.bind(this, itemView);
      setFont();
    }

    public void bind(final OrderHistoryChildItem orderHistoryChildItem) {

      tv_orderid.setText(orderHistoryChildItem.getOrder_no());
      // The date uses a pattern of day, abbreviated month, year and twelve-hour time with an am/pm
      // marker. It is then upper-cased, so the month and the marker appear in capitals.
      tv_orderdate.setText(JBLUtils.getFormattedDate(orderHistoryChildItem.getOrderDate(), "dd MMM yyyy hh:mm aa").toUpperCase());
      tv_totalAmount.setText( JBLUtils.getFormattedPayableAmount(orderHistoryChildItem.getTotal_amt()));

      // A fresh listener is set on every bind and replaces the one left from the item this
      // recycled holder showed before, so a tap always opens the current order.
      orderHistoryItemContainer.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          OrderDetailFragment orderDetailFragment = OrderDetailFragment.newInstance(String.valueOf(orderHistoryChildItem.getOrder_id()));
          // The adapter does not swap fragments itself. It posts the new detail fragment, keyed by
          // the order id as a string, on the default EventBus for a subscriber to display.
          EventBus.getDefault().post(new MainFragmentReplaceEvent(orderDetailFragment));

        }
      });
    }

    public void setFont(){
      tv_orderid.setTypeface(appData.getTypeface300());
      tv_orderdate.setTypeface(appData.getTypeface300());
      tv_totalAmount.setTypeface(appData.getTypeface300());


      // The value fields above get getTypeface300. The labels and the detail text get
      // getTypeface500. Both typefaces come from the shared AppData.
      tv_orderidLabel.setTypeface(appData.getTypeface500());
      tv_orderDateLabel.setTypeface(appData.getTypeface500());
      tv_totalAmtLabel.setTypeface(appData.getTypeface500());
      tv_detail.setTypeface(appData.getTypeface500());
    }
  }
}
