/*
 * Renders one cart line. updateDisplayViews fills the bound views from the cart item held by the
 * base cell. It computes the header strip, the line cost and the total unit count, and it enables
 * or dims controls according to the item's offered flag and availability status. The touch and
 * click handlers do not change the cart themselves; they post events on the default EventBus,
 * carrying the cell position or a product-detail fragment, for a subscriber to act on. The @Bind
 * fields are null until the binder has run, so updateDisplayViews and the handlers must run after
 * binding.
 */
package com.mivefen.enterprise.android.ui.views;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.MainFragmentReplaceEvent;
import com.mivefen.enterprise.android.events.UserActionEvent;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.ui.fragments.ProductDetailFragment;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.CartResponse;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.greenrobot.eventbus.EventBus;

public class MyCartCellView extends JBLRecyclerCellView{

    @Bind(R.id.tv_delivery) TextView tv_delivery;
    @Bind(R.id.tv_modelnumber) TextView tv_modelnumber;
    @Bind(R.id.tv_packof) TextView tv_packof;
    @Bind(R.id.tv_modelname) TextView tv_modelname;
    @Bind(R.id.tv_price) TextView tv_price;
    @Bind(R.id.et_productQuantity) EditText et_productQuantity;
    @Bind(R.id.btn_delete) ImageButton btn_delete;
    @Bind(R.id.product_image) ImageView product_image;
    @Bind(R.id.tv_product_cost) TextView tv_product_cost;
    @Bind(R.id.tv_estimatedate) TextView tv_estimatedate;
    @Bind(R.id.rl_toplayout) RelativeLayout rl_toplayout;
    @Bind(R.id.tv_deliverytext) TextView tv_deliverytext;
    @Bind(R.id.tv_no_of_product)TextView tv_no_of_product;
    @Bind(R.id.tv_totalamount_label) TextView tv_totalamount_label;
    @Bind(R.id.tv_totalamount)TextView tv_totalamount;
    @Bind(R.id.overlayLayout) LinearLayout overlayLayout;
    @Bind(R.id.tv_totalunit)TextView tv_totalunit;
    @Bind(R.id.tv_availMessage)TextView tv_availMessage;
    @Bind(R.id.outOfStockContainer)RelativeLayout outOfStockContainer;
    @Bind(R.id.overlay_btn_delete) ImageButton overlay_btn_delete;

    /**
     * Shows a single glyph from the icon font that updateDisplayViews loads.
     */
    @Bind(R.id.textView11) TextView svgTextView11;
    int itemQuantity;

    /**
     * Read once when the cell is constructed; setFont takes its typefaces from it.
     */
    AppData appData = App.appData();

    public MyCartCellView(Context context) {
        super(context);
    }

    public MyCartCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCartCellView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Casts the held item to CartResponse.CartItems, so the cell must only be given cart items or
     * the cast throws ClassCastException.
     */
    @Override
    protected void updateDisplayViews() {
        setFont();
        // The font asset is loaded on every call. The character is set after the typeface so that
        // it is drawn with that font.
        Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/icomoon.ttf");
        svgTextView11.setTypeface(myTypeface);
        svgTextView11.setText("\ue600");


        CartResponse.CartItems cartItem =(CartResponse.CartItems) getJBLItem();
        // The strip shows group data carried on the item: estimate group, product count and group
        // total. Items without the strip hide it with GONE so it takes no space.
        if (cartItem.isShowHeaderStrip()) {
            if (cartItem.getIsJBLive() == 1) {
                rl_toplayout.setBackgroundColor(getContext().getResources().getColor(R.color.green));
            } else {
                rl_toplayout.setBackgroundColor(getContext().getResources().getColor(R.color.blue));
            }
            tv_deliverytext.setText(cartItem.getEstimate_group());

            // The count picks the wording: 3 gives "3 Products", while 1 and 0 both give the
            // singular form, for example "0 Product".
            if (cartItem.getProductCount() > 1) {
                tv_no_of_product.setText(String.valueOf(cartItem.getProductCount()) + " Products");
            } else {
                tv_no_of_product.setText(String.valueOf(cartItem.getProductCount()) + " Product");
            }
            tv_totalamount.setText(JBLUtils.getFormattedAmount(cartItem.getTotalProducPrice()));
            rl_toplayout.setVisibility(View.VISIBLE);
        } else {
            rl_toplayout.setVisibility(View.GONE);
        }

        itemQuantity = cartItem.getQuantity();

        // A null date is written as empty text, so the view does not keep a date set for an
        // earlier item.
        if (cartItem.getExpected() != null) {
            tv_estimatedate.setText(cartItem.getExpected());
        } else {
            tv_estimatedate.setText("");
        }
        tv_modelnumber.setText(cartItem.getProduct_model());
        tv_packof.setText("Pack of: " + cartItem.getMaster_carton_quantity());
        tv_modelname.setText(cartItem.getProduct_name());
        tv_price.setText(JBLUtils.getFormattedAmount(cartItem.getProduct_price()));
        et_productQuantity.setText("" + cartItem.getQuantity());

        // Stays 0 when the carton quantity string fails the validity check, which makes the total
        // unit count 0 below. A string that passes the check but is not a plain integer makes
        // parseInt throw NumberFormatException.
        int packofquantity = 0;
        if((JBLUtils.isValidString(cartItem.getMaster_carton_quantity()))){
            packofquantity = Integer.parseInt(cartItem.getMaster_carton_quantity());
            ((TextView) findViewById(R.id.tvTUspackof)).setText(String.valueOf(packofquantity));
        }
        int quantity = cartItem.getQuantity();
        ((TextView) findViewById(R.id.tvTUsquantity)).setText(String.valueOf(quantity));

        // Example: carton quantity 12 and quantity 3 give 36 units, so the plural label is shown
        // and the singular one hidden. The two labels are always toggled as a pair.
        int totalunit = Integer.parseInt( String.valueOf(packofquantity*quantity ));
        tv_totalunit.setText(String.valueOf(totalunit));
        if ( totalunit > 1 ) {
            ((TextView) findViewById(R.id.tvunits)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tvunit)).setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(R.id.tvunit)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tvunits)).setVisibility(View.GONE);
        }

        // Offered items (nonzero flag) cannot have their quantity edited or be deleted. The
        // availability block below may still disable the quantity field again.
        if (cartItem.getOffered_item() == 0) {
            et_productQuantity.setEnabled(true);
            btn_delete.setEnabled(true);
        } else {
            et_productQuantity.setEnabled(false);
            btn_delete.setEnabled(false);
        }


        // The line cost is unit price times quantity, shown after an equals sign; for example, a
        // price of 250 and a quantity of 4 format 1000.
        tv_product_cost.setText("=  " + JBLUtils.getFormattedAmount(cartItem.getProduct_price() * cartItem.getQuantity()));
        // Hidden first so that only status 3 shows the availability message.
        tv_availMessage.setVisibility(View.GONE);
        // Show disabled
        if (cartItem.getAvailability_status()== 2){
            et_productQuantity.setEnabled(false);
            overlayLayout.setVisibility(View.VISIBLE);
            outOfStockContainer.setVisibility(View.VISIBLE);
            overlayLayout.setBackgroundColor(getContext().getResources().getColor(R.color.transparent_blur));
        }
        // Show enabled
        else if ((cartItem.getAvailability_status()== 3)){
            // Quantity is re-enabled only for non-offered items, which keeps the offered rule from
            // above.
            if (cartItem.getOffered_item() == 0) {
                et_productQuantity.setEnabled(true);
            }
            overlayLayout.setVisibility(View.VISIBLE);
            outOfStockContainer.setVisibility(View.INVISIBLE);
            tv_availMessage.setText(cartItem.getAvailability_message());
            tv_availMessage.setVisibility(View.VISIBLE);
        }else{
            // Any other status hides the overlay but keeps its layout space, because it uses
            // INVISIBLE rather than GONE.
            overlayLayout.setVisibility(View.INVISIBLE);
        }

        // Loading starts through the shared ImageLoader instance with the app's default options,
        // and it may finish after this method returns.
        ImageLoader.getInstance().displayImage(cartItem.getProduct_image(), product_image, App.defaultDisplayImageOptions());

    }

    /**
     * Android calls a touch listener only while the view is enabled, so rows whose quantity field
     * was disabled above do not post this event.
     */
    @OnTouch(R.id.et_productQuantity)
    public boolean productQuantityTouched(View view, MotionEvent event) {
        final int action = event.getAction();
        // Masking drops the pointer-index bits, so only the first finger going down posts; moves,
        // ups and extra pointers do nothing.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                Bundle extras = new Bundle();
                // Subscribers receive only the position, so they must look up the item themselves.
                extras.putInt("position", getPosition());
                EventBus.getDefault().post(new UserActionEvent(UserActionEvent.EventType.RequestUpdateCart, extras));
                break;
            }
        }
        // Always returns true, which consumes every touch so the EditText never handles it itself;
        // quantity changes go through the posted request instead.
        return true;
    }

    @OnClick(R.id.btn_delete)
    public void onClick(View view) {
        CartResponse.CartItems cartItem =(CartResponse.CartItems) getJBLItem();
        // The offered flag is checked again, even though updateDisplayViews already disables the
        // button for offered items.
        if (cartItem.getOffered_item() == 0) {
            Bundle extras = new Bundle();
            extras.putInt("position", getPosition());
            EventBus.getDefault().post(new UserActionEvent(UserActionEvent.EventType.RequestDeleteCart, extras));
        }
    }

    @OnClick(R.id.product_image)
    public void productImageClicked(View view) {
        CartResponse.CartItems cartItem =(CartResponse.CartItems) getJBLItem();
        // Detail opens only for non-offered items whose status is not 2. The product id is passed
        // to the fragment factory as a string.
        if (cartItem.getOffered_item() == 0 && cartItem.getAvailability_status()!= 2) {
            EventBus.getDefault().post(new MainFragmentReplaceEvent(ProductDetailFragment.newInstance(String.valueOf(cartItem.getProduct_id()))));
        }

    }

    /**
     * Called first in updateDisplayViews, so the three amount views use the shared typeface from
     * appData.
     */
    public void setFont(){
        tv_product_cost.setTypeface(appData.getTypeface300());
        tv_price.setTypeface(appData.getTypeface300());
        tv_totalunit.setTypeface(appData.getTypeface300());

    }
}
