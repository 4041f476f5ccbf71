/*
 * Lists the products of one order and, when the All tab is selected, adds a single invoice section
 * at the end. The item count adds one extra row for that section. getItemViewType marks the
 * position equal to the product count as the section. onCreateViewHolder and onBindViewHolder
 * branch on that type to inflate and fill either a product row or the invoice holder. Rows call
 * back into the owning detail fragment to track an item, to read the order response and to start
 * an email chooser. updateProductList swaps the list and tab flag in place.
 */
package com.mivefen.enterprise.android.model.adapters;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.ui.fragments.OrderHistoryDetailFragment;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.OrderDetailItem;
import com.mivefen.enterprise.android.webservice.response.OrderDetailResponse;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class OrderDetailListRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Owning fragment. It supplies the order response for the invoice section and receives the
     * track and email actions.
     */
    private OrderHistoryDetailFragment detailFragment;
    private List<OrderDetailItem> productList;
    /**
     * When true the list ends with the invoice section; when false only product rows are shown.
     */
    private boolean isAllTabSelected;

    public OrderDetailListRecyclerViewAdapter(OrderHistoryDetailFragment orderHistoryDetailFragment,
                                              List<OrderDetailItem> productList, boolean isAllTabSelected)
    {
        this.detailFragment = orderHistoryDetailFragment;
        this.productList = productList;
        this.isAllTabSelected = isAllTabSelected;
    }

    /**
     * Number of rows added after the products for the invoice section.
     */
    private static final int ADDITIONAL_ITEM = 1;
    /**
     * View types are the ordinals of this enum: 0 for a product row and 1 for the invoice section.
     */
    private enum Item
    {
        Product,
        InvoiceDetails
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        RecyclerView.ViewHolder holder;
        // Any view type other than the product ordinal gets the shipping layout and the invoice
        // holder.
        if (viewType == Item.Product.ordinal())
        {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_detail_product_item, viewGroup, false);
            holder = new ProductItem(view);
        }
        else
        {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_detail_shipping_item, viewGroup, false);
            holder = new InvoiceDetails(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        if (getItemViewType(position) == Item.Product.ordinal())
        {
            final ProductItem productItem = (ProductItem) holder;
            // Product positions run from 0 to size minus 1, so the position indexes the list
            // directly.
            final OrderDetailItem orderDetailItem = productList.get(position);

            productItem.tvProductName.setText(orderDetailItem.getProductName());
            productItem.tvPackOf.setText(orderDetailItem.getPackOf());
            productItem.tvTotalUnits.setText(orderDetailItem.getTotalPiecesText());
            productItem.tvTotalPrice.setText(orderDetailItem.getTotalPriceText());

            productItem.tvReconciledText.setText(orderDetailItem.getReconciledText());
            productItem.tvCorrectedPrice.setText(orderDetailItem.getReconciledCalculation());

            // The reconciled note shows only when JBLUtils.isValidString accepts it. Visibility is
            // set in both branches because rows are recycled.
            if (!JBLUtils.isValidString(orderDetailItem.getReconciledText()))
            {
                productItem.tvReconciledText.setVisibility(View.GONE);
            }
            else
            {
                productItem.tvReconciledText.setVisibility(View.VISIBLE);
            }
            // When the reconciled calculation is not valid, the corrected price is hidden together
            // with its whole parent layout.
            if (!JBLUtils.isValidString(orderDetailItem.getReconciledCalculation()))
            {
                productItem.llReconciledParent.setVisibility(View.GONE);
            }
            else
            {
                productItem.llReconciledParent.setVisibility(View.VISIBLE);
            }

            if (orderDetailItem.shouldTrackOrder())
            {
                productItem.llTrackOrder.setVisibility(View.VISIBLE);
            }
            else
            {
                productItem.llTrackOrder.setVisibility(View.GONE);
            }

            // The thumbnail is loaded by URL into the icon asynchronously, using the app's default
            // display options.
            DisplayImageOptions displayImageOptions = App.defaultDisplayImageOptions();
            ImageLoader.getInstance().displayImage(orderDetailItem.getThumbnailUrl(), productItem.ivProductIcon, displayImageOptions);


            // Tapping Track asks the fragment to track the item's invoice id, which is captured
            // when the row is bound.
            productItem.llTrackOrder.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    detailFragment.trackProduct(orderDetailItem.getInvoiceId());
                }
            });
        }
        else
        {
            InvoiceDetails invoiceDetails = (InvoiceDetails) holder;
            // The section reads the fragment's current order response at bind time; the adapter
            // keeps no copy of it.
            OrderDetailResponse orderDetailResponse = detailFragment.getOrderDetailResponse();

            invoiceDetails.tvShippingDetails.setText(orderDetailResponse.getShippingDetails());

            String paymentSummaryKeyString = "";
            String paymentSummaryValueString = "";
            OrderDetailResponse.DynamicTextItem[] dynamicTextItems = orderDetailResponse.getPaymentSummaryText();
            // Labels and values are joined with newlines into two parallel columns. Each column
            // checks its own string, so an empty first label or value skips that column's
            // separator. For items (Subtotal, 10) and (Tax, 2), the keys read Subtotal and Tax on
            // two lines and the values read 10 and 2.
            for (OrderDetailResponse.DynamicTextItem dynamicTextItem : dynamicTextItems)
            {
                if (!paymentSummaryKeyString.isEmpty())
                {
                    paymentSummaryKeyString += "\n";
                }
                paymentSummaryKeyString += dynamicTextItem.getLabel();
                
                if (!paymentSummaryValueString.isEmpty())
                {
                    paymentSummaryValueString += "\n";
                }
                paymentSummaryValueString += dynamicTextItem.getValue();
            }
            invoiceDetails.tvPaymentSummaryKeys.setText(paymentSummaryKeyString);
            invoiceDetails.tvPaymentSummaryValues.setText(paymentSummaryValueString);

            String shippingSummaryKeyString = "";
            String shippingSummaryValueString = "";
            OrderDetailResponse.DynamicTextItem[] shippingDetails = orderDetailResponse.getTotalAndShippingText();
            for (OrderDetailResponse.DynamicTextItem shippingDetail : shippingDetails)
            {
                // Here the separator is decided once, from the key column, and added to both
                // columns, so the two columns get the same separators.
                if (!shippingSummaryKeyString.isEmpty())
                {
                    shippingSummaryKeyString += "\n";
                    shippingSummaryValueString += "\n";
                }
                shippingSummaryKeyString += shippingDetail.getLabel();
                
                shippingSummaryValueString += shippingDetail.getValue();
            }
            invoiceDetails.tvTotalAndShippingTextKeys.setText(shippingSummaryKeyString);
            invoiceDetails.tvTotalAndShippingTextValues.setText(shippingSummaryValueString);

            // The contact text arrives as HTML and is shown as styled text.
            invoiceDetails.tvContactUsText.setText(Html.fromHtml(orderDetailResponse.getContactUsText()));

            // A tap opens a chooser for a plain-text send intent addressed to a fixed recipient,
            // started from the detail fragment.
            invoiceDetails.tvContactUsText.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                    emailIntent.setType("text/plain");
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"retailer@store.example"});
                    detailFragment.startActivity(Intent.createChooser(emailIntent, "Send Email By"));
                }
            });

        }
    }

    @Override
    public int getItemViewType(int position)
    {
        // With 3 products, position 3 is the invoice section and positions 0 to 2 are products.
        // When isAllTabSelected is false the count stops at 3, so position 3 is never requested.
        return position == productList.size() ? Item.InvoiceDetails.ordinal() : Item.Product.ordinal();
    }

    @Override
    public int getItemCount()
    {
        // With 3 products the count is 4 on the All tab and 3 otherwise.
        return isAllTabSelected ? (productList.size() + ADDITIONAL_ITEM) : productList.size();
    }

    public class ProductItem extends RecyclerView.ViewHolder
    {
        @Bind(R.id.tvProductName)
        TextView tvProductName;
        @Bind(R.id.tvPackOf)
        TextView tvPackOf;
        @Bind(R.id.tvTotalUnits)
        TextView tvTotalUnits;
        @Bind(R.id.tvTotalPrice)
        TextView tvTotalPrice;
        @Bind(R.id.tvReconciledText)
        TextView tvReconciledText;
        @Bind(R.id.tvCorrectedPrice)
        TextView tvCorrectedPrice;
        @Bind(R.id.llTrackOrder)
        LinearLayout llTrackOrder;
        @Bind(R.id.llReconciledParent)
        LinearLayout llReconciledParent;

        @Bind(R.id.ivProductIcon)
        ImageView ivProductIcon;

        public ProductItem(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class InvoiceDetails extends RecyclerView.ViewHolder
    {
        @Bind(R.id.tvShippingDetails)
        TextView tvShippingDetails;
        @Bind(R.id.tvPaymentSummaryKeys)
        TextView tvPaymentSummaryKeys;
        @Bind(R.id.tvPaymentSummaryValues)
        TextView tvPaymentSummaryValues;
        @Bind(R.id.tvTotalAndShippingTextKeys)
        TextView tvTotalAndShippingTextKeys;
        @Bind(R.id.tvTotalAndShippingTextValues)
        TextView tvTotalAndShippingTextValues;
        @Bind(R.id.tvContactUsEmail)
        TextView tvContactUsText;

        public InvoiceDetails(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces the list and flag without notifying the RecyclerView. The caller must trigger a
     * refresh, such as notifyDataSetChanged, for the count and view types to reflect the new
     * values.
     */
    public void updateProductList(List<OrderDetailItem> productList, boolean isAllTabSelected)
    {
        this.productList = productList;
        this.isAllTabSelected = isAllTabSelected;
    }
}
