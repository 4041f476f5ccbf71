package com.mivefen.enterprise.android.ui.activities;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.AppStatusEvent;
import com.mivefen.enterprise.android.events.MainFragmentReplaceEvent;
import com.mivefen.enterprise.android.events.UserActionEvent;
import com.mivefen.enterprise.android.feature.AnalyticsFeature;
import com.mivefen.enterprise.android.interfaces.JBLRecyclerDelegate;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.model.adapters.OfferRecyclerViewAdapter;
import com.mivefen.enterprise.android.ui.dialogs.SpinkitProgressDialog;
import com.mivefen.enterprise.android.ui.fragments.HomePageFragment;
import com.mivefen.enterprise.android.ui.fragments.JBLBaseFragment;
import com.mivefen.enterprise.android.ui.fragments.LoginFragment;
import com.mivefen.enterprise.android.ui.fragments.MyCartFragment;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.ProductDetails;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Main screen host: owns the fragment container, the toolbar buttons, the side menu drawer, the
 * shared loading dialog and the product, cart and offer popups.
 */
public class MainActivity extends JBLBaseActivity implements JBLRecyclerDelegate, GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks, LocationListener {
    private Dialog infoDialog = null;
    /**
     * Counts dismissals of the warning popup. The count drives handlePopupVisibilitySequence.
     */
    public int popupCounter = 0;

    boolean isShowingProgressDialog;
    SpinkitProgressDialog progressDialogLoading;

    private ProductDetails currentSelectedProductDetails = null;

    public String searchPhrase;

    //search
    boolean recentSearchVisible = false;

    @Bind(R.id.navigation_drawer_layout) DrawerLayout drawerLayoutNavigation;
    @Bind(R.id.sidemenu_recyclerview) RecyclerView recyclerViewSideMenu;

    AppData appData = App.appData();

    void showReligareWarningPopUp() {
        // Clears any earlier info dialog so that infoDialog refers to at most one dialog.
        dismissInfoDialog();
        infoDialog = new Dialog(MainActivity.this, R.style.JBLFadeInDialog);
        infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_blur_black)));
        infoDialog.setCanceledOnTouchOutside(true);
        infoDialog.setContentView(R.layout.religare_popups_withlogo);
        TextView popUpContent = (TextView) infoDialog.findViewById(R.id.tv_agreementLabel);
        popUpContent.setText(Html.fromHtml(App.appData().getReligarePaymentText()));
        TextView applyButton = (TextView) infoDialog.findViewById(R.id.tv_edit);
        applyButton.setText("Details");
        TextView okButton = (TextView) infoDialog.findViewById(R.id.tv_ok);
        okButton.setText("OK");
        infoDialog.findViewById(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissInfoDialog();
                callReligareWebService(false);
                AnalyticsFeature.setUdhaarSource("PopUp");
            }
        });
        infoDialog.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissInfoDialog();
            }
        });
        // This runs on every dismissal, including a touch outside, so popupCounter advances and
        // the next popup in the sequence is handled however this one was closed.
        infoDialog.setOnDismissListener(new Dialog.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                popupCounter++;
                handlePopupVisibilitySequence(popupCounter);
            }
        });
        infoDialog.show();
    }

    public void showLoadingDialog() {
        Timber.v("Showing loading dialog");
        //make a fragment object and show it, call dismiss elsewhere
        if (progressDialogLoading.isAdded()) {
            Timber.e("Already added, not doing anything");
            return;
        }
        if (progressDialogLoading.started) {
            Timber.e("Already started, returning");
            return;
        }

        Dialog actualDialog = progressDialogLoading.getDialog();
        if (actualDialog != null && actualDialog.isShowing()) {
            Timber.v("Progress dialog is already showing, not doing anything");
            return;
        }

        FragmentManager manager = getSupportFragmentManager();
        Fragment loadingFragment = manager.findFragmentByTag("SPINKITLOADING");
        if (loadingFragment != null) {
            Timber.v("Found loading fragment tag, returning");
            return;/* Don't add two dialogs */
        }

        if (isShowingProgressDialog) {
            Timber.v("Bypassed all framework checks, but found our boolean flag to be set, returning");
            return;
        }
        // The flag is set before show() because show() commits its transaction later, so
        // findFragmentByTag above can miss a dialog that was just requested. This flag covers that
        // gap, and only closeLoadingDialog clears it.
        isShowingProgressDialog = true;

        try {
            progressDialogLoading.show(manager, "SPINKITLOADING");
        } catch (IllegalStateException e) {
            supportFinishAfterTransition();
        }
    }

    public void closeLoadingDialog() {
        if (!progressDialogLoading.started) {
            Timber.e("Already stopped, returning");
            return;
        }
        Dialog actualDialog = progressDialogLoading.getDialog();
        if (actualDialog != null && !actualDialog.isShowing()) {
            Timber.v("Progress dialog is already hidden, not doing anything");
            return;
        }

        // While the cart is updating the spinner is kept up. A later close call has to hide it
        // once the update ends.
        if (App.appData().isUpdatingCart()) {
            Timber.v("Cart is updating, not hiding!");
            return;
        }

        //close the fragment object
        progressDialogLoading.dismissAllowingStateLoss();
        isShowingProgressDialog = false;

        Timber.v("Destroyed progress dialog");
    }

    public void popBackStack() {
        popBackStack(false);
    }

    public boolean popBackStack(String name, boolean inclusive) {
        // Inclusive also pops the entry with this name. Without it, only the entries above that
        // entry are popped.
        int popFlags = inclusive ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0;
        boolean popped = getSupportFragmentManager().popBackStackImmediate(name, popFlags);
        replayReligareGifAnimation();
        return popped;
    }
    public void popBackStack(boolean allTheWayHome) {
        popBackStack(allTheWayHome, false);
    }
    public void popBackStack(boolean allTheWayHome, boolean popImmediate) {
        Timber.v("Pop");
        // While a search phrase or the recent-search list is showing, back only clears the search
        // and the press is used up. Nothing is popped.
        if (JBLUtils.isValidString(searchPhrase) || recentSearchVisible) {
            recentSearchVisible = false;
            updateSearchPhraseTo(null);
            return;
        }

        // With a null name, POP_BACK_STACK_INCLUSIVE pops every entry, down to the first fragment
        // added without the back stack.
        int popFlags = allTheWayHome ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0;
        FragmentManager manager = getSupportFragmentManager();

        // With an empty back stack, a plain back finishes the activity. Going home instead scrolls
        // the home page to the top, or puts a new home page in when another fragment is at the
        // bottom.
        if (manager.getBackStackEntryCount() == 0) {
            if (!allTheWayHome) {
                finish();
                return;
            }

            if (currentTopFragment() instanceof HomePageFragment) {
                HomePageFragment homePageFragment = (HomePageFragment) currentTopFragment();
                if (homePageFragment != null) {
                    homePageFragment.scrollToTop();
                }
            } else {
                Timber.e("Non home page fragment is at bottom of stack");
                replaceMainFragment(HomePageFragment.newInstance(), false, false);
            }
        }

        if (isFinishing()) {
            Timber.e("Activity is finishing, not doing pop back stack!");
            return;
        }
        try {
            // The immediate variant finishes the pop before returning. The other one schedules it
            // for the next frame.
            if (popImmediate) {
                manager.popBackStackImmediate(null, popFlags);
            } else {
                manager.popBackStack(null, popFlags);
            }
        } catch (IllegalStateException e) {
            supportFinishAfterTransition();
        }
        replayReligareGifAnimation();
    }

    /**
     * Null when the container is empty or holds a fragment that is not a JBLBaseFragment.
     */
    @Nullable protected JBLBaseFragment currentTopFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.JBLMainFragmentContainer);
        fragment = fragment instanceof JBLBaseFragment ? (JBLBaseFragment) fragment : null;
        return (JBLBaseFragment) fragment;
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = getCurrentFocus();
        // With no focused view there is no window token to use, so the keyboard is left as it is.
        if (view != null) {
            IBinder binder = view.getWindowToken();
            if(binder!=null)
            imm.hideSoftInputFromWindow(binder, 0);
        }
    }

    /**
     * Both toolbar buttons share this handler. A non-empty back stack makes it act as back, and an
     * empty one opens the side menu and clears search.
     */
    @OnClick ({R.id.toolbar_menubutton, R.id.toolbar_backbutton}) void menuButtonClicked() {
        FragmentManager manager = getSupportFragmentManager();
        int count = manager.getBackStackEntryCount();
        if (count > 0) {
            Timber.v("Clicked back");
            onBackPressed();
        } else {
            Timber.v("Clicked menu");
            drawerLayoutNavigation.openDrawer(recyclerViewSideMenu);
            recentSearchVisible = false;
            updateSearchPhraseTo(null);
            hideKeyboard();
        }
    }
    @OnClick(R.id.toolbar_go_home) void homeButtonClicked() {
        updateSearchPhraseTo(null);
        AnalyticsFeature.getInstance(MainActivity.this).homeIconClickEvent();
        popBackStack(true);
    }

    @OnClick(R.id.call_button_image)
    void callbuttonClick() {
        formatCallCenterNumber("1800 5550100");
    }

    @OnClick(R.id.notification_bell_image_stub) void notificationButtonClicked() {
        updateSearchPhraseTo(null);
        AnalyticsFeature.getInstance(MainActivity.this).notificationIconClickEvent();
        EventBus.getDefault().post(new UserActionEvent(UserActionEvent.EventType.RequestNotifications));
    }

    /**
     * Handles go live navigation; opens the cart when requested and the user is verified.
     *
     */
    public void goLiveNavigation(boolean goCart) {
        AppData appData = App.appData();
        Bundle extras = new Bundle();

        if (!appData.isLoggedIn()) {
            replaceMainFragment(LoginFragment.newInstance(), true, true);
        } else if (!appData.isWarehouseAvailable()) {
            extras.putInt("destination", 0);
            EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusWarehouseUnavailable, extras));
        } else if (appData.getRatStatus().equalsIgnoreCase("uv")) {
            extras.putInt("destination", 3);
            EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusGoLive, extras));
        } else if (appData.getRatStatus().equalsIgnoreCase("p1") || appData.getRatStatus().equalsIgnoreCase("p2")) {
            extras.putInt("destination", 0);
            EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusVerificationUnderProcess, extras));
        } else if (appData.getRatStatus().equalsIgnoreCase("VC") && goCart) {
            MyCartFragment myCartFragment = MyCartFragment.newInstance();
            EventBus.getDefault().post(new MainFragmentReplaceEvent(myCartFragment));
        }
    }

    /**
     * Handles go live navigation for JustPay; requests the Suvidha status when the user is verified.
     */

    public void goLiveNavigationForJustPay() {
        AppData appData = App.appData();
        Bundle extras = new Bundle();

        if (!appData.isLoggedIn()) {
            replaceMainFragment(LoginFragment.newInstance(), true, true);
        } else if (!appData.isWarehouseAvailable()) {
            extras.putInt("destination", 0);
            EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusWarehouseUnavailable, extras));
        } else if (appData.getRatStatus().equalsIgnoreCase("uv")) {
            extras.putInt("destination", 3);
            EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusGoLive, extras));
        } else if (appData.getRatStatus().equalsIgnoreCase("p1") || appData.getRatStatus().equalsIgnoreCase("p2")) {
            extras.putInt("destination", 0);
            EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusVerificationUnderProcess, extras));
        } else if (appData.getRatStatus().equalsIgnoreCase("VC")) {
            callWebserviceforSuvidhaStatus();
        }
    }

    public void userRequestedChangeInCart(ProductDetails productDetails, boolean delete, @Nullable String currentQuantity) {
        Timber.v("User requested update/delete cart");
        if (delete) {
            App.appData().deleteItemFromCart(productDetails.getProductMasterID());
        } else {
            // This is only logged. The quantity dialog still opens, with a null current quantity.
            if (currentQuantity == null) {
                Timber.v("current quantity is not available, not going to update cart");
            }
            showQuantityEntryDialog(productDetails, "update_cart", currentQuantity);
        }
    }
    public void appRequestedShowOffers(ProductDetails productDetails) {
        if (App.appData().isLoggedIn()) {
            if (App.appData().isRatVerified()) {
                // A null inventory counts as available. When present, it must parse as an integer,
                // or parseInt throws.
                if(productDetails.getTotal_inventory_quantity()==null || (Integer.parseInt(productDetails.getTotal_inventory_quantity())!=0)) {
                    if (productDetails.getUnavailable_reason() == null) {
                        if (App.appData().isWarehouseAvailable()) {
                            currentSelectedProductDetails = productDetails;
                            showOnLoadOfferPopUp(productDetails, false);
                        }
                    }
                }
            }
        }
    }
    public void userRequestedAddToCart(ProductDetails productDetails, boolean justBuy) {
        Timber.v("User requested add to cart / just buy with product: %s. Just buy:%b", productDetails, justBuy);
        if (!App.appData().isRatVerified()) {
            Timber.e("Can't add items in cart");
            return;
        }

        // The unavailable reason is checked first, so it wins over the stock state. A null
        // inventory quantity skips the out-of-stock test entirely.
        if (productDetails.getUnavailable_reason() != null) {
            showSingleMessagePopUp(productDetails.getUnavailable_reason(), 0, "OK");
        } else if(productDetails.getTotal_inventory_quantity()!=null) {
            // Stock is compared as text, so only the exact string "0" counts as out of stock.
            if(productDetails.getTotal_inventory_quantity().equalsIgnoreCase("0")){
                showSingleMessagePopUp("Product Currently Out of Stock", 0, "OK");
            } else if(hasOfferOnProduct(productDetails)) {
                // Kept so later offer handling knows which product the popup was opened for.
                currentSelectedProductDetails = productDetails;
                showOfferPopUp(productDetails, justBuy);
            } else if (justBuy) {
                Timber.v("User selected JustBuy on a product having No Offer");
                AnalyticsFeature.getInstance(App.getAppContext()).addToCartEvent(productDetails, 0);
                // Just buy always sends quantity 1, while add to cart asks for a quantity first.
                callAddUpdateCartService("just_buy", 1, productDetails.getProductMasterID());
            } else {
                Timber.v("User selected AddToCart on a product having No Offer");
                showQuantityEntryDialog(productDetails, "add_to_cart", null);
            }
        } else if (hasOfferOnProduct(productDetails)) {
                currentSelectedProductDetails = productDetails;
                showOfferPopUp(productDetails, justBuy);
            } else if (justBuy) {
                Timber.v("User selected JustBuy on a product having No Offer");
                AnalyticsFeature.getInstance(App.getAppContext()).addToCartEvent(productDetails, 0);
                callAddUpdateCartService("just_buy", 1, productDetails.getProductMasterID());
            } else {
                Timber.v("User selected AddToCart on a product having No Offer");
                showQuantityEntryDialog(productDetails, "add_to_cart", null);
            }
    }

    public void formatCallCenterNumber(String callCentreNumber) {

        // Spaces are removed, then a dash goes after the first four characters. For example, "1234
        // 567" gives "1234-567". The input needs at least four characters left after removing
        // spaces, or substring throws.
        String callNumber = callCentreNumber.replace(" ", "");
        String callNumber1 = callNumber.substring(0,4);
        String callNumber2 = callNumber.substring(4);

        callCentreNumber = callNumber1 + "-" + callNumber2;

        callUsPopup(callCentreNumber);
    }
    public void directCallCallCentreNumber() {
        String call_number = "1800 5550100";
        call_number = call_number.replace(" ", "");

        String number_4 = call_number.substring(0,4);
        String number_7 = call_number.substring(4);

        call_number = number_4 + "-" + number_7;
        final String contact = call_number;
        // ACTION_CALL dials without user confirmation and needs the call permission. Without it,
        // startActivity throws and the exception is only logged.
        Intent intent = new Intent(Intent.ACTION_CALL);
        String callMethodDetails = null;
        if (contact != null) {
            callMethodDetails = "tel:" + contact;
        }
        if (JBLUtils.isValidString(callMethodDetails)) {
            Uri call = Uri.parse(callMethodDetails);
            intent.setData(call);
            try {
                startActivity(intent);
            } catch (Exception e) {
                Timber.e("Unable to call due to security", e);
            }

        }
    }

    public void callUsPopup(final String callUsPhone) {
        final Dialog callUsDialog = new Dialog(this);
        callUsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside are ignored, so only Cancel or Call closes this dialog.
        callUsDialog.setCanceledOnTouchOutside(false);
        callUsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        callUsDialog.setContentView(R.layout.callus_popup);

        TextView labelContactUs;
        final TextView number;
        TextView cancel;
        TextView call;

        labelContactUs = (TextView) callUsDialog.findViewById(R.id.tv_contactUs_Label);
        number = (TextView) callUsDialog.findViewById(R.id.tv_number);
        cancel = (TextView) callUsDialog.findViewById(R.id.tv_cancel);
        call = (TextView) callUsDialog.findViewById(R.id.tv_call);

        labelContactUs.setTypeface(App.appData().getTypeface100());
        number.setTypeface(App.appData().getTypeface300());
        cancel.setTypeface(App.appData().getTypeface500());
        call.setTypeface(App.appData().getTypeface500());

        number.setText(callUsPhone);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callUsDialog.dismiss();
            }
        });

        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                String callMethodDetails = null;
                if (callUsPhone != null) {
                    callMethodDetails = "tel:" + callUsPhone;
                }
                if (JBLUtils.isValidString(callMethodDetails)) {
                    Uri call = Uri.parse(callMethodDetails);
                    intent.setData(call);
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        Timber.e("Unable to call due to security", e);
                    }
                    // The dialog closes after the call attempt even if starting the call failed.
                    callUsDialog.dismiss();

                }
            }
        });
        callUsDialog.show();
    }

    public boolean hasOfferOnProduct(final ProductDetails productDetails) {
        // getOffers() must not be null. An empty array means the product has no offer.
        return productDetails.getOffers().length > 0;
    }

    public void showOfferPopUp(final ProductDetails productDetails, final boolean justBuy) {
        if (productDetails.getOffers().length > 0) {
            final Dialog offerDialog = new Dialog(this, R.style.JBLFadeInDialog);
            offerDialog.setCanceledOnTouchOutside(true);
            offerDialog.setContentView(R.layout.new_offer_popupdisplay);
            RecyclerView offerListView = (RecyclerView) offerDialog.findViewById(R.id.listOfOffers);
            offerListView.setHasFixedSize(true);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            offerListView.setLayoutManager(mLayoutManager);
            // The adapter gets the dialog so that a row can act on it.
            OfferRecyclerViewAdapter adapter = new OfferRecyclerViewAdapter(this, productDetails, justBuy, offerDialog);
            offerListView.setAdapter(adapter);
            offerDialog.findViewById(R.id.tv_ok).setOnClickListener(new View
                    .OnClickListener() {
                @Override
                public void onClick(View v) {
                    // OK goes on with the same cart action as the no-offer path, after closing the
                    // popup.
                    offerDialog.dismiss();
                    if (justBuy) {
                        callAddUpdateCartService("just_buy", 1, productDetails.getProductMasterID());
                    } else {
                        showQuantityEntryDialog(productDetails, "add_to_cart",null);
                    }
                }
            });
            offerDialog.show();
        } else {
            if (justBuy) {
                callAddUpdateCartService("just_buy", 1, productDetails.getProductMasterID());
            } else {
                showQuantityEntryDialog(productDetails, "add_to_cart",null);
            }
        }
    }

    /**
     * Shows offers only. OK just closes the popup, and no cart action follows. A product with no
     * offers shows nothing, and justBuy reaches only the adapter.
     */
    public void showOnLoadOfferPopUp(final ProductDetails productDetails, final boolean justBuy) {
        if (productDetails.getOffers().length > 0) {
            final Dialog offerDialog = new Dialog(this, R.style.JBLFadeInDialog);
            offerDialog.setCanceledOnTouchOutside(true);
            offerDialog.setContentView(R.layout.new_offer_popupdisplay);
            RecyclerView offerListView = (RecyclerView) offerDialog.findViewById(R.id.listOfOffers);
            offerListView.setHasFixedSize(true);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            offerListView.setLayoutManager(mLayoutManager);
            OfferRecyclerViewAdapter adapter = new OfferRecyclerViewAdapter(this, productDetails, justBuy, offerDialog);
            offerListView.setAdapter(adapter);
            offerDialog.findViewById(R.id.tv_ok).setOnClickListener(new View
                    .OnClickListener() {
                @Override
                public void onClick(View v) {
                    offerDialog.dismiss();
                }
            });
            offerDialog.show();
        }
    }

}
