/*
 * Renders one ordered product inside a recycler list and opens a comparison popup for it on tap.
 * updateDisplayViews resets the three status labels, then, when the bound item is an
 * OrderDetailResponse.MyOrderedProducts, fills in the name, expected date, pack size, a status
 * image, and the quantity, price and total figures. Those figures come either from the ordered
 * values or, when retailer_invoice_consolidated is present, from the invoiced values, and its
 * packof_flag decides whether packs or pieces are compared. Tapping the row runs onClick, which
 * reads the product from the static OrderDetailFragment.orderDetailResponse and calls showPop only
 * when the invoiced quantity or price differs from the ordered one. The view fields are filled by
 * the generated ViewBinder's bind and set back to null by its unbind.
 */
package com.mivefen.enterprise.android.ui.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.ui.fragments.OrderDetailFragment;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.OrderDetailResponse;
import com.nostra13.universalimageloader.core.ImageLoader;

import timber.log.Timber;

/**
 * This represents individual cell of a recyclerview
 */
public class OrderDetailtemCellView extends JBLRecyclerCellView {

    /**
     * App.appData() is read once when the cell is created; it supplies the two typefaces that
     * setFont and showPop apply.
     */
    AppData appData = App.appData();

    @Bind(R.id.tv_dealercross)
    TextView tv_dealercross;
    @Bind(R.id.tv_total_quantity)
    TextView tv_total_quantity;
    @Bind(R.id.tv_shipping)
    TextView tv_shipping;
    @Bind(R.id.tv_processing)
    TextView tv_processing;
    @Bind(R.id.image_delivery)
    ImageView image_delivery;
    @Bind(R.id.tv_product_name)
    TextView tv_product_name;
    @Bind(R.id.imageView1)
    ImageView imageView1;
    @Bind(R.id.tv_expectedDate)
    TextView tv_expectedDate;
    @Bind(R.id.packOfQuantity)
    TextView packOfQuantity;
    @Bind(R.id.tvTUpackof)
    TextView tvTUpackof;
    @Bind(R.id.tv_delivery)
    TextView tv_delivery;
    @Bind(R.id.ll_totalcalulation)
    LinearLayout ll_totalcalulation;
    @Bind(R.id.tv_taptext)
    TextView tv_taptext;
    @Bind(R.id.tv_quantitycross)
    TextView tv_quantitycross;
    @Bind(R.id.tv_totalcross)
    TextView tv_totalcross;
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.tv_quantity)
    TextView tv_quantity;
    @Bind(R.id.tv_total)
    TextView tv_total;
    @Bind(R.id.ll_productView)
    LinearLayout ll_productView;
    @Bind(R.id.tv_totalunits)
    TextView tv_totalunits;
    @Bind(R.id.tvunits)
    TextView tvunits;
    @Bind(R.id.tvunit)
    TextView tvunit;
    @Bind(R.id.packOfLabel)
    TextView packOfLabel;


    /**
     * All three constructors pass straight to the base class, so the cell can be inflated from XML
     * with or without a style.
     */
    public OrderDetailtemCellView(Context context) {
        super(context);
    }

    public OrderDetailtemCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderDetailtemCellView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Every status label is reset to its default text and colour first, which undoes any
     * "Returned" or "Cancelled" state left by an earlier call. Without this reset, only the labels
     * that the current status touches would be correct.
     */
    @Override
    protected void updateDisplayViews() {
        setFont();
        // imageURL stays null unless the item is a MyOrderedProducts, and in that case the
        // blank-image branch at the end runs.
        String imageURL = null;
        tv_shipping.setText("Shipped");
        tv_shipping.setTextColor(ContextCompat.getColor(getContext(), R.color.product_desc));
        tv_processing.setText("Processed");
        tv_processing.setTextColor(ContextCompat.getColor(getContext(), R.color.product_desc));
        tv_delivery.setText("Delivered");
        tv_delivery.setTextColor(ContextCompat.getColor(getContext(), R.color.product_desc));
        // Other item types get only the label reset and the blank image; the rest of the views
        // keep whatever they showed before.
        if (getJBLItem() instanceof OrderDetailResponse.MyOrderedProducts) {
            OrderDetailResponse.MyOrderedProducts myItem = (OrderDetailResponse.MyOrderedProducts) getJBLItem();

            tv_product_name.setText(myItem.getProduct_name());

            // An expected date that fails JBLUtils.isValidString hides the date view entirely
            // instead of showing empty text.
            if (!JBLUtils.isValidString(myItem.getExpected())) {
                tv_expectedDate.setVisibility(GONE);
            } else {
                tv_expectedDate.setVisibility(VISIBLE);
                tv_expectedDate.setText(myItem.getExpected());
            }
            // The pack size is written to both packOfQuantity and tvTUpackof, so the two views
            // always match.
            packOfQuantity.setText(String.valueOf(myItem.getPackof()));
            tvTUpackof.setText(String.valueOf(myItem.getPackof()));


            imageURL = myItem.getThumbnail_url();
            tv_expectedDate.setText(myItem.getExpected());
            packOfQuantity.setText(String.valueOf(myItem.getPackof()));


            tv_processing.setText("Processed");
            tv_shipping.setText("Shipped");
            tv_delivery.setText("Delivered");
            tv_processing.setTextColor(getResources().getColor(R.color.product_desc));
            tv_shipping.setTextColor(getResources().getColor(R.color.product_desc));
            tv_delivery.setTextColor(getResources().getColor(R.color.product_desc));


            // Status codes map as follows: 0 to 3 pick the approved, processed, shipped or
            // delivered image. 4 uses the delivered image and relabels the delivery step as
            // "Returned" in light blue. -1 and -2 relabel the processing or shipping step as
            // "Cancelled" in red. Any other code leaves image_delivery with its previous image.
            int deliveredStatus = myItem.getStatus();
            if (deliveredStatus == 0) {
                image_delivery.setImageResource(R.drawable.approved);
            } else if (deliveredStatus == 1) {
                image_delivery.setImageResource(R.drawable.processed);
            } else if (deliveredStatus == 2) {
                image_delivery.setImageResource(R.drawable.shipped);
            } else if (deliveredStatus == 3) {
                image_delivery.setImageResource(R.drawable.delivered);
            } else if (deliveredStatus == 4) {
                tv_delivery.setText("Returned");
                tv_delivery.setTextColor(Color.parseColor("#7cc1ed"));
                image_delivery.setImageResource(R.drawable.delivered);
            } else if (deliveredStatus == -1) {
                tv_processing.setText("Cancelled");
                // 0xFFFF0000 is opaque red in ARGB form.
                tv_processing.setTextColor(0xFFFF0000);
                image_delivery.setImageResource(R.drawable.processed);
            } else if (deliveredStatus == -2) {
                tv_shipping.setText("Cancelled");
                tv_shipping.setTextColor(0xFFFF0000);
                image_delivery.setImageResource(R.drawable.shipped);
            }


            // When an invoice record exists, the row shows invoiced figures and marks any
            // differences from the order. Without one, it shows the ordered figures with every
            // difference marker hidden.
            if (myItem.getRetailer_invoice_consolidated() != null) {
                int invoice_quantity = myItem.getRetailer_invoice_consolidated().getInvoice_quantity();
                double invoice_price = myItem.getRetailer_invoice_consolidated().getProduct_invoice_dealer_price();
                double invoice_total = myItem.getRetailer_invoice_consolidated().getTotal_invoice_dealer_price();
                // This computes the pack size times the invoiced quantity. For example, packof 6
                // and invoice_quantity 4 give 24 units. Flag 1 replaces this value below.
                int totalunit = Integer.parseInt(String.valueOf((myItem.getPackof() * invoice_quantity)));


                // Pack Of check which is 0

                if (myItem.getRetailer_invoice_consolidated().getPackof_flag() == 0) {
                    ll_totalcalulation.setVisibility(VISIBLE);

                    if (invoice_quantity == myItem.getQuantity()) {


                        tv_taptext.setVisibility(GONE);
                        tv_quantitycross.setVisibility(GONE);
                        tv_totalcross.setVisibility(GONE);


                    } else {
                        tv_taptext.setVisibility(VISIBLE);
                        tv_quantitycross.setVisibility(VISIBLE);
                        tv_totalcross.setVisibility(VISIBLE);


                    }


                    // This check runs after the quantity check, so equal prices hide tv_totalcross
                    // even when the quantities differ. tv_taptext is not touched in the equal case
                    // and keeps the state the quantity check gave it.
                    if (invoice_price == myItem.getDealerprice()) {


                        tv_totalcross.setVisibility(GONE);
                        tv_dealercross.setVisibility(GONE);

                    } else {

                        tv_taptext.setVisibility(VISIBLE);
                        tv_totalcross.setVisibility(VISIBLE);
                        tv_dealercross.setVisibility(VISIBLE);
                    }


                }


                // Pack Of Flag Which is 1


                if (myItem.getRetailer_invoice_consolidated().getPackof_flag() == 1) {

                    // With flag 1, the comparison is in pieces against total_pcs and
                    // dealer_price_pcs, and the total-calculation layout is hidden. Flag values
                    // other than 0 and 1 skip both blocks, leaving the marker visibility as it
                    // was.
                    ll_totalcalulation.setVisibility(GONE);

                    if (invoice_quantity == myItem.getTotal_pcs()) {


                        tv_quantitycross.setVisibility(GONE);
                        tv_totalcross.setVisibility(GONE);
                        tv_taptext.setVisibility(GONE);


                    } else {
                        tv_taptext.setVisibility(VISIBLE);
                        tv_quantitycross.setVisibility(VISIBLE);
                        tv_totalcross.setVisibility(VISIBLE);

                    }


                    if (invoice_price == myItem.getDealer_price_pcs()) {


                        tv_totalcross.setVisibility(GONE);
                        tv_dealercross.setVisibility(GONE);

                    } else {

                        tv_taptext.setVisibility(VISIBLE);
                        tv_totalcross.setVisibility(VISIBLE);
                        tv_dealercross.setVisibility(VISIBLE);
                    }
                    // In piece mode the invoiced quantity already counts units, so it is used
                    // unchanged. For example, invoice_quantity 24 gives totalunit 24.
                    totalunit = Integer.parseInt(String.valueOf((invoice_quantity)));

                }

                // These writes run for every flag value, so the numbers always show invoiced
                // figures when an invoice exists; only the visibility differs by flag.
                tv_quantity.setText(Integer.toString(invoice_quantity));
                tv_price.setText(JBLUtils.getFormattedAmount(invoice_price));
                tv_total.setText("=\t " + JBLUtils.getFormattedAmount(invoice_total));
                tv_total_quantity.setText(Integer.toString(invoice_quantity));
                tv_totalunits.setText(String.valueOf(totalunit));


                // More than one unit shows the tvunits label, and a count of 0 or 1 shows tvunit.
                // Exactly one of the two is visible afterwards.
                if (totalunit > 1) {
                    tvunits.setVisibility(VISIBLE);
                    tvunit.setVisibility(GONE);
                } else {
                    tvunit.setVisibility(VISIBLE);
                    tvunits.setVisibility(GONE);
                }


            } else {

                // Here totalunit is the pack size times the ordered quantity. For example, packof
                // 6 and quantity 3 give 18, which selects tvunits.
                ll_totalcalulation.setVisibility(VISIBLE);
                tv_taptext.setVisibility(GONE);
                tv_quantitycross.setVisibility(GONE);
                tv_totalcross.setVisibility(GONE);
                tv_dealercross.setVisibility(GONE);


                tv_quantity.setText(Integer.toString(myItem.getQuantity()));
                tv_price.setText(JBLUtils.getFormattedAmount(myItem.getDealerprice()));
                tv_total.setText("=\t" + JBLUtils.getFormattedAmount(myItem.getTotal_price()));
                tv_total_quantity.setText(Integer.toString(myItem.getQuantity()));


                int totalunit = Integer.parseInt(String.valueOf((myItem.getPackof() * myItem.getQuantity())));
                tv_totalunits.setText(String.valueOf(totalunit));
                if (totalunit > 1) {
                    tvunits.setVisibility(VISIBLE);
                    tvunit.setVisibility(GONE);
                } else {
                    tvunit.setVisibility(VISIBLE);
                    tvunits.setVisibility(GONE);
                }


            }

        }


        // An invalid or null URL shows the transparent colour resource, so no stale thumbnail from
        // an earlier item stays visible. Otherwise ImageLoader loads the image asynchronously with
        // the app's default display options.
        if (!JBLUtils.isValidString(imageURL)) {
            Timber.v("Blank image url");
            imageView1.setImageResource(R.color.transparent);          // Show blank image no matter what
        } else {
            ImageLoader.getInstance().displayImage(imageURL, imageView1, App.defaultDisplayImageOptions());
        }
    }

    /**
     * The name and expected date use the 500 typeface and the figures and status labels use the
     * 300 one. The method is called at the start of every updateDisplayViews.
     */
    public void setFont() {

        tv_product_name.setTypeface(appData.getTypeface500());

        tv_totalunits.setTypeface(appData.getTypeface300());
        tv_total_quantity.setTypeface(appData.getTypeface300());
        tv_total.setTypeface(appData.getTypeface300());
        tv_price.setTypeface(appData.getTypeface300());
        tv_quantity.setTypeface(appData.getTypeface300());

        tv_shipping.setTypeface(appData.getTypeface300());
        tv_processing.setTypeface(appData.getTypeface300());
        tv_delivery.setTypeface(appData.getTypeface300());
        tv_expectedDate.setTypeface(appData.getTypeface500());
        packOfQuantity.setTypeface(appData.getTypeface300());
        tvTUpackof.setTypeface(appData.getTypeface300());
    }

    /**
     * Position 0 never opens the popup, and a row at position N reads product N-1 from the static
     * response. For example, position 3 reads getMyOrderedProducts()[2]. Nothing happens without
     * an invoice record, or when the invoiced quantity and price exactly equal the ordered ones;
     * the doubles are compared with != with no tolerance.
     */
    @OnClick(R.id.ll_productView)
    public void onClick() {
        if (position != 0 && OrderDetailFragment.orderDetailResponse.getMyOrderedProducts()[position - 1].getRetailer_invoice_consolidated() != null) {

            int invoice_quantity = OrderDetailFragment.orderDetailResponse.getMyOrderedProducts()[position - 1].getRetailer_invoice_consolidated().getInvoice_quantity();
            double invoice_dealer_price = OrderDetailFragment.orderDetailResponse.getMyOrderedProducts()[position - 1].getRetailer_invoice_consolidated().getProduct_invoice_dealer_price();


            int original_quantity = OrderDetailFragment.orderDetailResponse.getMyOrderedProducts()[position - 1].getQuantity();
            double original_dealer_price = OrderDetailFragment.orderDetailResponse.getMyOrderedProducts()[position - 1].getDealerprice();


            int original_pcs = OrderDetailFragment.orderDetailResponse.getMyOrderedProducts()[position - 1].getTotal_pcs();
            double original_dealer_price_pcs = OrderDetailFragment.orderDetailResponse.getMyOrderedProducts()[position - 1].getDealer_price_pcs();

            // Pack Of Check Condition

            if (OrderDetailFragment.orderDetailResponse.getMyOrderedProducts()[position - 1].getRetailer_invoice_consolidated().getPackof_flag() == 0) {

                if (invoice_quantity != original_quantity || invoice_dealer_price != original_dealer_price) {

                    // The context is cast to Activity, so the cell must live in an Activity
                    // context or this cast throws.
                    showPop((Activity) getContext(), OrderDetailFragment.orderDetailResponse, position - 1);
                }
            }

            // Pack Of pcs Condition

            else if (OrderDetailFragment.orderDetailResponse.getMyOrderedProducts()[position - 1].getRetailer_invoice_consolidated().getPackof_flag() == 1) {

                if (invoice_quantity != original_pcs || invoice_dealer_price != original_dealer_price_pcs) {

                    showPop((Activity) getContext(), OrderDetailFragment.orderDetailResponse, position - 1);
                }


            }


        }
    }


    /**
     * Builds and shows a dialog for the product at index position in response. That product must
     * have a non-null retailer_invoice_consolidated, which onClick guarantees before calling.
     * Ordered values are written first, then the invoiced ones. Later writes replace earlier ones,
     * so tv_total ends up showing getTotal_price. With flag 1, the quantity and price show the
     * piece figures and the total-calculation layout becomes INVISIBLE.
     */
    public void showPop(final Activity activity, final OrderDetailResponse response, final int position) {
        final OrderDetailResponse.MyOrderedProducts myItem = (OrderDetailResponse.MyOrderedProducts) getJBLItem();
        final Dialog dialog = new Dialog(activity, R.style.JBLFadeInDialog);
        dialog.setContentView(R.layout.orderdetail_product);
        ImageView imageView = (ImageView) dialog.findViewById(R.id.img_product);
        ImageLoader.getInstance().displayImage(response.getMyOrderedProducts()[position].getThumbnail_url(), imageView1, App.defaultDisplayImageOptions());

        ImageLoader imageLoader = ImageLoader.getInstance();
        // The dialog's own image view is loaded without display options, unlike the cell
        // thumbnail.
        imageLoader.displayImage(response.getMyOrderedProducts()[position].getThumbnail_url(), imageView);
        // These three invoice values fill the dialog's invoice column.
        int invoice_quantity = response.getMyOrderedProducts()[position].getRetailer_invoice_consolidated().getInvoice_quantity();
        double invoice_price = response.getMyOrderedProducts()[position].getRetailer_invoice_consolidated().getProduct_invoice_dealer_price();
        double invoice_total = response.getMyOrderedProducts()[position].getRetailer_invoice_consolidated().getTotal_invoice_dealer_price();
        ((TextView) dialog.findViewById(R.id.tv_product_name)).setText(response.getMyOrderedProducts()[position].getProduct_name());
        ((TextView) dialog.findViewById(R.id.tv_quantity)).setText(Integer.toString(response.getMyOrderedProducts()[position].getQuantity()));
        ((TextView) dialog.findViewById(R.id.tv_price)).setText(JBLUtils.getFormattedAmount(response.getMyOrderedProducts()[position].getDealerprice()));
        ((TextView) dialog.findViewById(R.id.packOfQuantity)).setText(String.valueOf(response.getMyOrderedProducts()[position].getPackof()));
        ((TextView) dialog.findViewById(R.id.tv_total)).setText(JBLUtils.getFormattedAmount(response.getMyOrderedProducts()[position].getDealerprice() * response.getMyOrderedProducts()[position].getQuantity()));
        ((TextView) dialog.findViewById(R.id.tv_price)).setText(JBLUtils.getFormattedAmount(response.getMyOrderedProducts()[position].getDealerprice()));
        ((TextView) dialog.findViewById(R.id.tv_total)).setText(JBLUtils.getFormattedAmount(response.getMyOrderedProducts()[position].getTotal_price()));
        ((TextView) dialog.findViewById(R.id.tv_product_invoice_dealer_price)).setText(JBLUtils.getFormattedAmount(invoice_price));
        ((TextView) dialog.findViewById(R.id.tv_invoice_quantity)).setText(String.valueOf(invoice_quantity));
        ((TextView) dialog.findViewById(R.id.tv_total_invoice_dealer_price)).setText(JBLUtils.getFormattedAmount(invoice_total));


        ((TextView) dialog.findViewById(R.id.tv_product_name)).setTypeface(appData.getTypeface500());

        ((TextView) dialog.findViewById(R.id.tv_quantity)).setTypeface(appData.getTypeface300());
        ((TextView) dialog.findViewById(R.id.tv_price)).setTypeface(appData.getTypeface300());
        ((TextView) dialog.findViewById(R.id.packOfQuantity)).setTypeface(appData.getTypeface300());
        ((TextView) dialog.findViewById(R.id.tv_total)).setTypeface(appData.getTypeface300());
        ((TextView) dialog.findViewById(R.id.tv_price)).setTypeface(appData.getTypeface300());

        ((TextView) dialog.findViewById(R.id.tv_total)).setTypeface(appData.getTypeface300());
        ((TextView) dialog.findViewById(R.id.tv_product_invoice_dealer_price)).setTypeface(appData.getTypeface300());
        ((TextView) dialog.findViewById(R.id.tv_invoice_quantity)).setTypeface(appData.getTypeface300());
        ((TextView) dialog.findViewById(R.id.tv_total_invoice_dealer_price)).setTypeface(appData.getTypeface300());


        // Visibilty of Table and Pack of condition


        if (response.getMyOrderedProducts()[position].getRetailer_invoice_consolidated().getPackof_flag() == 0) {
            ((TextView) dialog.findViewById(R.id.tv_quantity)).setText(String.valueOf(response.getMyOrderedProducts()[position].getQuantity()));
            ((TextView) dialog.findViewById(R.id.tv_price)).setText(JBLUtils.getFormattedAmount(response.getMyOrderedProducts()[position].getDealerprice()));

            ((TextView) dialog.findViewById(R.id.tv_quantity)).setTypeface(appData.getTypeface300());
            ((TextView) dialog.findViewById(R.id.tv_price)).setTypeface(appData.getTypeface300());


            // myItem is this cell's bound item rather than the response entry. With flag 0, the
            // total-calculation layout is shown only when the invoiced quantity differs; otherwise
            // it keeps the visibility set in the dialog layout.
            if (invoice_quantity != myItem.getQuantity()) {
                ((LinearLayout) dialog.findViewById(R.id.ll_totalcalulation)).setVisibility(VISIBLE);
            }


        } else if (OrderDetailFragment.orderDetailResponse.getMyOrderedProducts()[position].getRetailer_invoice_consolidated().getPackof_flag() == 1) {


            ((TextView) dialog.findViewById(R.id.tv_quantity)).setText(String.valueOf(response.getMyOrderedProducts()[position].getTotal_pcs()));
            ((TextView) dialog.findViewById(R.id.tv_price)).setText(JBLUtils.getFormattedAmount(response.getMyOrderedProducts()[position].getDealer_price_pcs()));

            ((TextView) dialog.findViewById(R.id.tv_quantity)).setTypeface(appData.getTypeface300());
            ((TextView) dialog.findViewById(R.id.tv_price)).setTypeface(appData.getTypeface300());
            ((LinearLayout) dialog.findViewById(R.id.ll_totalcalulation)).setVisibility(View.INVISIBLE);


        }


        // Only status codes 0 to 3 set tv_status text and its 500 typeface. Codes 4, -1 and -2
        // leave the text defined in the dialog layout.
        if (response.getMyOrderedProducts()[position].getStatus() == 0) {
            ((TextView) dialog.findViewById(R.id.tv_status)).setTypeface(appData.getTypeface500());
            ((TextView) dialog.findViewById(R.id.tv_status)).setText("Ordered");
        } else if (response.getMyOrderedProducts()[position].getStatus() == 1) {
            ((TextView) dialog.findViewById(R.id.tv_status)).setTypeface(appData.getTypeface500());
            ((TextView) dialog.findViewById(R.id.tv_status)).setText("Processed");
        } else if (response.getMyOrderedProducts()[position].getStatus() == 2) {
            ((TextView) dialog.findViewById(R.id.tv_status)).setTypeface(appData.getTypeface500());
            ((TextView) dialog.findViewById(R.id.tv_status)).setText("Shipped");
        } else if (response.getMyOrderedProducts()[position].getStatus() == 3) {
            ((TextView) dialog.findViewById(R.id.tv_status)).setTypeface(appData.getTypeface500());
            ((TextView) dialog.findViewById(R.id.tv_status)).setText("Deliverd");
        }

        ((TextView) dialog.findViewById(R.id.tv_ok)).setTypeface(appData.getTypeface500());
        // The OK button dismisses the dialog; the dialog instance is captured as final so the
        // listener can reach it.
        dialog.findViewById(R.id.tv_ok).setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The dialog is shown only after every view is filled, so it never appears half populated.
        dialog.show();
    }
}
