/*
 * Shows the checkout order summary: a list built from the app-wide cart, with a delivery-address
 * header row and an account-summary footer row, plus a pay button. onCreateView binds the views,
 * stores the delivery address, clears any earlier generated order and asks AppData to reload the
 * cart. onEvent fills the list, amount and button on each cart-change event. A pay click checks
 * the cart state and the minimum order, then either requests an order id from the server or, for
 * FOS users, goes straight to payment through an EventBus replace event.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.AppStatusEvent;
import com.mivefen.enterprise.android.events.MainFragmentReplaceEvent;
import com.mivefen.enterprise.android.feature.AnalyticsFeature;
import com.mivefen.enterprise.android.interfaces.JBLMultiViewTypeRecyclerDelegate;
import com.mivefen.enterprise.android.interfaces.UniqueFragmentNaming;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.model.adapters.JBLRecyclerAdapter;
import com.mivefen.enterprise.android.ui.activities.MainActivity;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.request.MyOrderDataToBeSent;
import com.mivefen.enterprise.android.webservice.response.CartResponse;
import com.mivefen.enterprise.android.webservice.response.JBLResponseData;
import com.mivefen.enterprise.android.webservice.response.OrderDataResponse;
import com.mivefen.enterprise.android.webservice2.JBLRetrofitCallback;
import com.mivefen.enterprise.android.webservice2.RestClient;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Acts as its own adapter delegate: JBLRecyclerAdapter asks this fragment for row counts, items
 * and view types.
 */
public class CartSummaryFragment extends JBLEventRegisteredFragment implements JBLMultiViewTypeRecyclerDelegate, UniqueFragmentNaming {
    @Bind(R.id.oredr_summary_recyclerview)
    RecyclerView product_list;
    @Bind(R.id.tv_proceed_pay)
    TextView tv_proceed_pay;

    /**
     * Opened in onCreateView; the editor is used once, to store the full delivery address.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor preferenceEditor;
    /**
     * Local copy of the cart shown by the adapter; it is replaced in full on each cart-change
     * event and is empty until the first one.
     */
    ArrayList<JBLResponseData> cartItems;

    /**
     * Read from the arguments in onCreateView; newInstance stores only fullAddress, so the other
     * keys come back null unless a caller puts them in the bundle.
     */
    String add_line1, add_line2, add_line3, state_id, state_name, city_id, city_name,
            pincode_id, pincode, country_id, country_name,fullAddress,address_id;
    /**
     * Cart total copied from AppData in onEvent; it stays 0.0 until the first cart-change event,
     * and the pay click compares it with the minimum order value.
     */
    double amountPaybale;

    /**
     * Builds the fragment with the address text as its only argument.
     */
    public static CartSummaryFragment newInstance(String fullAddress) {
        Bundle bundle = new Bundle();
        bundle.putString("fullAddress", fullAddress);
        CartSummaryFragment cartSummaryFragment = new CartSummaryFragment();
        cartSummaryFragment.setArguments(bundle);
        return cartSummaryFragment;
    }

    private JBLRecyclerAdapter getAdapter() {
        // The cast holds because onCreateView always installs a JBLRecyclerAdapter on this list.
        return (JBLRecyclerAdapter) product_list.getAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order_summary, container, false);
        ButterKnife.bind(this, rootView);
        // Preferences must exist before the arguments block, which writes through the editor.
        preferences = getContext().getSharedPreferences(JBLUtils.PREFERENCE,Context.MODE_PRIVATE);
        preferenceEditor = preferences.edit();
        Bundle bundle = getArguments();
        if (bundle != null) {
            add_line1 = bundle.getString("add_line1");
            add_line2 = bundle.getString("add_line2");
            add_line3 = bundle.getString("add_line3");
            state_id = bundle.getString("state_id");
            state_name = bundle.getString("state_name");
            city_id = bundle.getString("city_id");
            city_name = bundle.getString("city_name");
            pincode_id = bundle.getString("pincode_id");
            pincode = bundle.getString("pincode");
            country_id = bundle.getString("country_id");
            country_name = bundle.getString("country_name");
            address_id = bundle.getString("address_id");
            // Defaults to an empty string, so the stored preference is not null when the key is
            // missing.
            fullAddress = bundle.getString("fullAddress","");
            preferenceEditor.putString("SPK_FULLDELIVERYADDRESS",fullAddress);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            preferenceEditor.apply();
        }

        tv_proceed_pay.setTypeface(App.appData().getTypeface500());

        // Reset any previously generated order
        App.appData().updateGeneratedOrder(null);

        // The list starts empty, so getItemCount returns 0 and neither header nor footer appears
        // until onEvent fills it.
        cartItems = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        product_list.setLayoutManager(layoutManager);
        product_list.setHasFixedSize(true);
        product_list.setAdapter(new JBLRecyclerAdapter(this));

        // When permissions are missing the screen is popped and null is returned, so the fragment
        // gets no view; the cart reload is requested only when permissions are granted.
        if (!App.allPermissionGranted) {
            // Permissions are missing, so leave this screen
            MainActivity mainActivity = getMainActivity();
            mainActivity.popBackStack(true, false);
            return null;
        } else {
            // Load cart items
            App.appData().updateCartList();
        }

        return rootView;
    }

    //========================================================================================
    //region Button Click Events
    @SuppressWarnings("unused")
    @OnClick(R.id.tv_proceed_pay)
    void tv_proceed_pay() {
        // The checks run in order and the first match wins. Status 2 shows the server's own cart
        // message. For example, status 1 with amountPaybale 450 and a minimum of 500 shows the
        // minimum-order popup instead of ordering.
        AppData appData = App.appData();
        double minValue = appData.getMinimumOrderValue();

        if (appData.getMyCartItemList() == null) {
            Timber.e("cartResponse is null, not going to do anything");
        } else if (appData.getMyCartItemList().size() == 0) {
            Timber.e("CartList is blank, not going to do anything");
        } else if(appData.getCartResponseStatus() == 2) {
            getMainActivity().showSingleMessagePopUp(appData.getCartResponseMessage(), 1, "OK");
        } else if (appData.getCartResponseStatus() != 1) {
            Timber.e("cartResponse status is not 1 or 2, not going to do anything");
        } else if(amountPaybale < minValue) {
            getMainActivity().showSingleMessagePopUp("Minimum order " + JBLUtils.getFormattedAmount(minValue) +
                    "\n Please add item(s)", 0, "OK");
        } else {
            processOrder();
        }
    }
    //endregion

    private void processOrder() {
        // FOS users skip the order-id request, so the generated order stays null as reset in
        // onCreateView.
        if (!App.appData().isFOSUser()) {
            // Logging check out event
            AnalyticsFeature.getInstance(getContext()).checkOutEvent();
            OrderPlaceToServer();
        }else{
            // Not going to generate order so keeping order value null
            Timber.d("User is FOS so not going to call generate order web service");
            proceedToPaymentPage();
        }
    }

    void OrderPlaceToServer(){
        final AppData appData = App.appData();
        final MyOrderDataToBeSent myOrderDataToBeSent = new MyOrderDataToBeSent();
        ArrayList<MyOrderDataToBeSent.Product> jblOrderProductsArrayList = new ArrayList<>();

        // The array length and the loop bound both come from getCartCount, and each entry of
        // getMyCartItemList is cast to CartResponse.CartItems, so the list must hold at least that
        // many items of that type.
        MyOrderDataToBeSent.Product[] line_items = new MyOrderDataToBeSent.Product[appData.getCartCount()];

        for (int i = 0; i < appData.getCartCount(); i++) {
            CartResponse.CartItems cart = (CartResponse.CartItems) appData.getMyCartItemList().get(i);
            // Setting product list json key and add to request POJO
                line_items[i] = myOrderDataToBeSent.new Product();
                // The product id is narrowed to int for the request.
                line_items[i].setProductId((int) cart.getProduct_id());
                line_items[i].setQuantity(cart.getQuantity());
                line_items[i].setOfferedItem(cart.getOffered_item());
                jblOrderProductsArrayList.add(line_items[i]);
        }

        // The total comes from AppData's cart amount, not from summing the line items.
        myOrderDataToBeSent.setTotalAmount(appData.getCartAmount());
        myOrderDataToBeSent.setProductList(line_items);
        Timber.v(myOrderDataToBeSent+"");


        // Both callback paths close this dialog before doing anything else.
        showLoadingDialog();
        RestClient.get().getOrderIdGenrated(myOrderDataToBeSent).enqueue(new JBLRetrofitCallback<OrderDataResponse>() {
            @Override
            public void onResponse(Call<OrderDataResponse> call, Response<OrderDataResponse> response) {
                closeLoadingDialog();
                // The response can arrive after the view is destroyed; returning here avoids
                // showing popups or navigating from a screen that is gone.
                if (getView() == null) {
                    Timber.e("View seems to have been destroyed, not doing anything");
                    return;
                }

                OrderDataResponse orderDataResponse = response.body();

                if (orderDataResponse == null) {
                    Timber.e("Order generation response is null, returning");
                    return;
                }

                if (orderDataResponse.getStatus() != 1) {
                    Timber.e("Order generation response status is not 1, returning");
                    getMainActivity().showSingleMessagePopUp(orderDataResponse.getMessage(), 0, "OK");
                    // A rejected request whose message contains "Access Denied" also logs the user
                    // out and tells the main activity through an AppStatusEvent.
                    if (orderDataResponse.getMessage().contains("Access Denied")) {
                        // Logging out
                        App.appData().doLogout();
                        // Communicate logout message to main activity
                        EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusAPIAccessDenied));
                    }
                    return;
                }
                // Updating app data with generated order
                App.appData().updateGeneratedOrder(orderDataResponse);
                // The order is stored in AppData before navigating, so it is already there when
                // the payment fragment is shown.
                proceedToPaymentPage();
            }

            @Override
            public void onFailure(Call<OrderDataResponse> call, Throwable t) {
                // The base callback's failure handling runs first, then the loading dialog is
                // closed.
                super.onFailure(call, t);
                closeLoadingDialog();
            }
        });
    }



    public void proceedToPaymentPage() {
        JSONObject jsonObject = new JSONObject();

        // Navigation goes through EventBus: a MainFragmentReplaceEvent carries a new
        // DynamicPaymentFragment, and whichever subscriber handles replacement swaps the screen.
        EventBus.getDefault().post(new MainFragmentReplaceEvent(DynamicPaymentFragment.newInstance()));
    }


    //========================================================================================
    //region Multi Cell Delegates
    @Override
    public int numberOfViewTypes() {
        // One type each for the header, item and footer rows.
        return 3;
    }

    @Override
    public int getItemCount() {
        // A header and a footer cell are added around the cart items
        int itemCount = cartItems.size();
        // Example: 3 cart items give 5 rows, positions 0 to 4; an empty cart gives 0 rows rather
        // than a lone header and footer.
        return (itemCount > 0 ? itemCount + 2 : 0);
    }

    @Override
    public JBLResponseData getItemAtPosition(int position) {
        // Header and footer rows carry no data and return null; with 3 items, position 3 maps to
        // cartItems index 2.
        return ((position == 0) || (position == (getItemCount() - 1)) ? null : cartItems.get(position - 1));
    }

    @Override
    public int getItemViewType(int position) {
        // View types are the layout resource ids themselves: position 0 is the address cell, the
        // last position is the account summary, and the rest are item cells.
        return position == 0 ? R.layout.orderdeliveryaddresscellview
                : (position == getItemCount() - 1) ? R.layout.account_summary : R.layout.summary_addr_list_iem;
    }

    @Override
    public int cellViewLayout(int layoutId) {
        // Because view types already are layout ids, they pass through unchanged.
        return layoutId;
    }

    @Override
    public void onItemViewClick(View view) {

    }

    @Override
    public void loadMoreItems() {
    }

    //endregion

    //========================================================================================
    //region Event Notification Handlers
    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(AppStatusEvent appStatusEvent) {
        AppData appData = App.appData();
        // Only StatusCartChanged is handled, and an empty cart closes this screen before anything
        // is redrawn.
        if (appStatusEvent.myEventType != AppStatusEvent.EventType.StatusCartChanged) {
            Timber.v("Not a cart change event, returning");
            return;
        }else if(App.appData().getMyCartItemList().size() == 0){
            // if cart size is 0 leave this screen
            Timber.v("cart size is 0, returning");
            popBackStack();
            return;
        }

        // Caches the total used both for the button label and for the minimum-order check in the
        // pay click.
        amountPaybale = appData.getCartAmount();

        // Clearing and refilling keeps the same list instance that the delegate methods read.
        cartItems.clear();
        cartItems.addAll(appData.getMyCartItemList());
        getAdapter().notifyDataSetChanged();

        tv_proceed_pay.setVisibility(View.VISIBLE);
        tv_proceed_pay.setText("Pay  " + JBLUtils.getFormattedPayableAmount(amountPaybale));
        tv_proceed_pay.setTypeface(appData.getTypeface500());

        // If cart has been partially updated then no need to show discount popup
        if(!appData.isUpdatingCart() && appData.getCartDiscount() > 0.0){
            // Show discount popup to user about discount that cart items have saved
            showDiscountPopup();
        }
    }
    //endregion

    //========================================================================================
    //region Additional Functions
    private void showDiscountPopup(){
        // A title-less dialog with a transparent background, so the popup layout supplies its own
        // look; it is cancelable, so back dismisses it.
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_discount_checkout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);

        TextView discountPopupText = (TextView) dialog.findViewById(R.id.discountPopupText);
        discountPopupText.setText(JBLUtils.getFormattedPayableAmount(App.appData().getCartDiscount()));
        discountPopupText.setTypeface(App.appData().getTypeface300());

        TextView youHaveEarnedTextView = (TextView) dialog.findViewById(R.id.youHaveEarnedTextView);
        youHaveEarnedTextView.setTypeface(App.appData().getTypeface300());
        TextView additionalMarginTextView = (TextView) dialog.findViewById(R.id.additionalMarginTextView);
        additionalMarginTextView.setTypeface(App.appData().getTypeface300());

        // Dismiss the popup automatically after 10 seconds
        final Handler handler = new Handler();
        final Runnable r = new Runnable() {
            public void run() {
                // The isShowing check covers the case where the user has already dismissed the
                // dialog before the timer fires.
                if(dialog != null && dialog.isShowing()) dialog.dismiss();
            }
        };

        // 10000 ms is 10 seconds; the Handler runs the dismissal on the thread that created it.
        handler.postDelayed(r, 10000);

        dialog.show();
    }
    //endregion
}
