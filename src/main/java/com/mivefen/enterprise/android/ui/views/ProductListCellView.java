/*
 * Shows one ProductDetails item in a recycler cell: the name, the per-unit MRP, the pack quantity,
 * an offer tag and an image, and, when App.appData().isRatVerified() is true, the dealer price,
 * the margin, the expected date and the action buttons. The view fields are filled by the
 * ButterKnife binder before updateDisplayViews, the base cell's hook, reads the current item from
 * getJBLItem() and sets them. The click handlers change no data themselves. Each posts a
 * UserActionEvent on the default EventBus, and the add-to-cart and buy-now events carry the cell's
 * position under "position" so a subscriber can find the item.
 */
package com.mivefen.enterprise.android.ui.views;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.UserActionEvent;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.ProductDetails;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class ProductListCellView extends JBLRecyclerCellView {

    @Bind(R.id.product_thumb_image_view)
    ImageView product_thumb_image_view;
    @Bind(R.id.offerTag)
    ImageView offerTag;
    @Bind(R.id.without_login_layout)
    View without_login_layout;
    @Bind(R.id.rl_withlogin)
    View rl_withlogin;
    @Bind(R.id.tv_product_name)
    TextView tv_product_name;
    @Bind(R.id.tv_login)
    TextView tv_login;

    @Bind(R.id.packOfLabel)
    TextView packOfLabel;
    @Bind(R.id.packOfQuantity)
    TextView packOfQuantity;

    @Bind(R.id.tv_mrp)
    TextView tv_mrp;
    @Bind(R.id.tv_margin)
    TextView tv_margin;
    @Bind(R.id.tv_margin_decimal)
    TextView tv_margin_decimal;
    @Bind(R.id.tv_margin_percentSym)
    TextView tv_margin_percentSym;
    @Bind(R.id.tv_deap)
    TextView tv_deap;
    @Bind(R.id.tv_original_price)
    TextView tv_original_price;
    @Bind(R.id.tv_margin_value)
    TextView tv_margin_value;
    @Bind(R.id.tv_discount_price)
    TextView tv_discount_price;
    @Bind(R.id.rl_add_to_cart)
    View rl_add_to_cart;
    @Bind(R.id.rl_just_buy_now)
    View rl_just_buy_now;
    @Bind(R.id.iv_product_jblive)
    ImageView iv_product_jblive;
    @Bind(R.id.tv_estimatedate)
    TextView estimatedDate;


    @Bind(R.id.buttonPanel)
    LinearLayout buttonpanel;

    @Bind(R.id.tv_buy)
    TextView tv_buy;
    @Bind(R.id.tv_AddtoCart)
    TextView tv_AddtoCart;

    @Bind(R.id.mrpDecimalValue)
    TextView mrpDecimalValue;
    @Bind(R.id.dpDecimalValue)
    TextView dpDecimalValue;

    /**
     * Holds the last URL passed to changeImageURL and is null until the first call. It lets a
     * repeated identical URL skip a reload.
     */
    private String previousImageURL = null;

    /**
     * Marked Nullable because the binder looks it up as optional. Its presence selects the full
     * image URL and the description text in updateDisplayViews.
     */
    @Nullable
    @Bind(R.id.tv_product_desc)
    TextView tv_product_desc;

    @Nullable
    @Bind(R.id.lastSeparator)
    View lastSeparator;

    public ProductListCellView(Context context) {
        super(context);
    }

    public ProductListCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductListCellView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Sends RequestAddToCart with this cell's position in the extras, so the subscriber, not the
     * cell, decides what to add.
     */
    @OnClick(R.id.rl_add_to_cart)
    public void addToCartPressed() {
        Timber.v("");
        int p = getPosition();

        Bundle extras = new Bundle();
        extras.putInt("position", p);

        EventBus.getDefault().post(new UserActionEvent(UserActionEvent.EventType.RequestAddToCart, extras));

    }
    /**
     * Works like addToCartPressed but posts RequestJustBuy.
     */
    @OnClick(R.id.rl_just_buy_now)
    public void justBuyPressed() {
        Timber.v("");

        int p = getPosition();

        Bundle extras = new Bundle();
        extras.putInt("position", p);

        EventBus.getDefault().post(new UserActionEvent(UserActionEvent.EventType.RequestJustBuy, extras));
    }

    /**
     * Posts RequestGoLive with an empty Bundle, since this request does not depend on which
     * product was tapped.
     */
    @OnClick(R.id.tv_login)
    public void goLivePressed() {
        Timber.v("");

        Bundle extras = new Bundle();

        EventBus.getDefault().post(new UserActionEvent(UserActionEvent.EventType.RequestGoLive, extras));
    }

    private void changeImageURL(String imageURL) {
        // Skips only when both URLs are valid strings and equal. An invalid new or previous URL
        // always goes to the loader. For example, "a.jpg" after "a.jpg" is skipped, but "a.jpg"
        // after null is loaded.
        if(JBLUtils.isValidString(imageURL) && JBLUtils.isValidString(previousImageURL) && previousImageURL.contentEquals(imageURL)) {
            Timber.v("Same URL, not doing anything");
        } else {
            // The URL is stored before loading starts, so the next call compares against it even
            // while this load is still running.
            previousImageURL = imageURL;
            ImageLoader.getInstance().displayImage(
                    imageURL,
                    product_thumb_image_view,
                    App.defaultDisplayImageOptions()
            );
        }
    }

    @Override
    protected void updateDisplayViews() {
        // The cast requires the bound item to be a ProductDetails.
        ProductDetails productDetails = (ProductDetails) getJBLItem();

        // INVISIBLE rather than GONE keeps the tag's space in the layout, so cells with and
        // without offers line up.
        if(productDetails.getOffers().length > 0) {
            offerTag.setVisibility(View.VISIBLE);
        } else {
            offerTag.setVisibility(View.INVISIBLE);
        }

        tv_product_name.setText(productDetails.getProductName());

        // The MRP is divided by the master carton quantity to get a per-unit price; for example,
        // an MRP of 1200 with a quantity of 12 gives 100. Element 0 of the formatted result goes
        // to tv_original_price and element 1 to mrpDecimalValue.
        tv_original_price.setText(JBLUtils.getFormattedSeparatedAmount(productDetails.getMrpPrice() / productDetails.getMaster_carton_quantity())[0]);
        mrpDecimalValue.setText(JBLUtils.getFormattedSeparatedAmount(productDetails.getMrpPrice()/productDetails.getMaster_carton_quantity())[1]);
        packOfQuantity.setText(String.valueOf(productDetails.getMaster_carton_quantity()));

        // appData is kept for the typeface lookup further down.
        AppData appData = App.appData();

        // A verified user sees the dealer section and action buttons, and the login prompt and
        // separator are hidden.
        if(App.appData().isRatVerified()){
            without_login_layout.setVisibility(View.GONE);
            lastSeparator.setVisibility(View.GONE);
            rl_withlogin.setVisibility(View.VISIBLE);

            buttonpanel.setVisibility(View.VISIBLE);

            packOfQuantity.setText(String.valueOf(productDetails.getMaster_carton_quantity()));
            estimatedDate.setText(productDetails.getExpected());

            // The badge shows only when getIsJBLive() is exactly 1; any other value hides it.
            if(productDetails.getIsJBLive() == 1) {
                iv_product_jblive.setVisibility(VISIBLE);
            } else {
                iv_product_jblive.setVisibility(GONE);
            }

            // The dealer price is split per unit in the same way as the MRP above.
            tv_discount_price.setText(JBLUtils.getFormattedSeparatedAmount(productDetails.getDealerPrice() / productDetails.getMaster_carton_quantity())[0]);
            dpDecimalValue.setText(JBLUtils.getFormattedSeparatedAmount(productDetails.getDealerPrice()/productDetails.getMaster_carton_quantity())[1]);
            double dealerprice = productDetails.getDealerPrice();
            double mrpPrice = productDetails.getMrpPrice();
            // These placeholders are set first so that they remain whenever the margin is not
            // computed.
            tv_margin_value.setText("----");
            tv_margin_decimal.setText("");
            // The margin is computed only when both prices are non-zero, which keeps the division
            // by mrpPrice away from zero.
            if (dealerprice != 0 && mrpPrice != 0)
            {
                // The margin uses whole prices, which gives the same ratio as per-unit prices
                // because both share the divisor. For example, an MRP of 200 and a dealer price of
                // 150 give (200 - 150) / 200 * 100 = 25.
                double tempMargin = ((mrpPrice - dealerprice)
                        / mrpPrice) * 100;
                // If formatting throws, the error is logged and the value returns to "----". The
                // decimal part then stays empty, or keeps whatever was already set before the
                // throw.
                try
                {

                    tv_margin_value.setText(JBLUtils
                            .getFormattedSeparatedMargin(tempMargin)[0]);
                    tv_margin_decimal.setText(JBLUtils.getFormattedSeparatedMargin(tempMargin)[1]);

                }
                catch (Exception e)
                {
                    Timber.e(e, "ProductListAdapter :: getView() : ");
                    tv_margin_value.setText("----");

                }
            }
        } else {
            // An unverified user sees the login prompt and separator, with prices and buttons
            // hidden, and tv_login shows the fixed "Go Live" text.
            without_login_layout.setVisibility(View.VISIBLE);
            lastSeparator.setVisibility(View.VISIBLE);
            rl_withlogin.setVisibility(View.GONE);
            buttonpanel.setVisibility(View.GONE);
            tv_login.setText("Go Live");
        }

        // Layouts that include the description view show the header detail text and load the first
        // image's full image_url. Other layouts load its thumbnail_url instead.
        if(tv_product_desc != null) {
            tv_product_desc.setText(productDetails.getHeaderProductDetail());
            tv_product_desc.setTypeface(appData.getTypeface100());

            if (productDetails.getImages().length > 0) {
                ImageLoader.getInstance()
                        .displayImage(
                                productDetails.getImages()[0].getImage_url(),
                                product_thumb_image_view,
                                App.defaultDisplayImageOptions()
                        );
            } else {
                // A null URL is passed rather than skipping the call, so the image from the item
                // this cell showed before is replaced.
                ImageLoader.getInstance().displayImage(null, product_thumb_image_view, App.defaultDisplayImageOptions());
            }
        } else {
            if (productDetails.getImages().length > 0) {
                ImageLoader.getInstance().displayImage(
                        productDetails.getImages()[0].getThumbnail_url(),
                        product_thumb_image_view,
                        App.defaultDisplayImageOptions()
                );
            } else {
                // Same null-URL reset for layouts without the description view.
                ImageLoader.getInstance().displayImage(null, product_thumb_image_view, App.defaultDisplayImageOptions());
            }
        }
    }
}
