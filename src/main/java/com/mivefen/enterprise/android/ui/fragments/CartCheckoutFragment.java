/*
 * Checkout screen that shows the cart split into two product groups, a delivery-address header, an
 * account-summary footer and a pay button, then hands off to payment. Each resume requests the
 * address list, builds the header from the chosen address and calls AppData.updateCartList(). When
 * an AppStatusEvent of type StatusCartListFetched arrives, the cart items are split by their
 * isJBLive flag into the FPO and JIT lists, and at most two of each are shown until the user
 * expands the group. The full lists hold every item of a group, while the temp lists are the ones
 * the adapters were built with, so display changes clear and refill the temp lists and then notify
 * the adapter. Pressing pay checks cart status and the minimum order value, then either opens the
 * payment fragment directly or first requests an order from the server and stores it in AppData.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.app.Dialog;
import android.content.Context;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.AppStatusEvent;
import com.mivefen.enterprise.android.events.MainFragmentReplaceEvent;
import com.mivefen.enterprise.android.feature.AnalyticsFeature;
import com.mivefen.enterprise.android.interfaces.UniqueFragmentNaming;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.model.adapters.CartCheckoutFpoAdapter;
import com.mivefen.enterprise.android.model.adapters.CartCheckoutJitAdapter;
import com.mivefen.enterprise.android.ui.views.CartCheckoutFooterView;
import com.mivefen.enterprise.android.ui.views.CartCheckoutHeaderView;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.request.MyOrderDataToBeSent;
import com.mivefen.enterprise.android.webservice.response.AddressListDataResponse;
import com.mivefen.enterprise.android.webservice.response.CartResponse;
import com.mivefen.enterprise.android.webservice.response.JBLResponseData;
import com.mivefen.enterprise.android.webservice.response.OrderDataResponse;
import com.mivefen.enterprise.android.webservice.response.OverdueDetailResponse;
import com.mivefen.enterprise.android.webservice2.JBLRetrofitCallback;
import com.mivefen.enterprise.android.webservice2.RestClient;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class CartCheckoutFragment extends JBLEventRegisteredFragment implements UniqueFragmentNaming {
    @Bind(R.id.ivBackFromFragment)
    ImageView ivBackFromFragment;

    @Bind(R.id.fl_headerContainer)
    FrameLayout fl_headerContainer;

    @Bind(R.id.recycler_view_fpo)
    RecyclerView recycler_view_fpo;

    @Bind(R.id.tv_moreLessFpo)
    TextView tv_moreLessFpo;

    @Bind(R.id.recycler_view_jit)
    RecyclerView recycler_view_jit;

    @Bind(R.id.tv_moreLessJit)
    TextView tv_moreLessJit;

    @Bind(R.id.fl_footerContainer)
    FrameLayout fl_footerContainer;

    @Bind(R.id.tv_proceed_pay)
    TextView tv_proceed_pay;

    /**
     * These four display flags all answer false for this screen.
     */
    @Override
    public boolean showTicker() {
        return false;
    }

    @Override
    public boolean showSearchBar() {
        return false;
    }

    @Override
    public boolean showCartBar() {
        return false;
    }

    @Override
    public boolean showNavigationBar() {
        return false;
    }

    /**
     * Formatted delivery address shown in the header; it keeps its value across resumes, which
     * affects the fallback in callAddressListWebservice.
     */
    String fulladdress="";
    /**
     * Set in onCreateView; showOverDueDetailPopup reads this field rather than calling
     * App.appData(), so it requires the view to have been created.
     */
    AppData appData;
    CartCheckoutFpoAdapter cartCheckoutFpoAdapter;
    CartCheckoutJitAdapter cartCheckoutJitAdapter;

    /**
     * Complete per-group lists rebuilt by sortListAccordingToJitFpo; they must be cleared before
     * each rebuild or items would be appended twice.
     */
    ArrayList<CartResponse.CartItems> FPO_productlist = new ArrayList<>();
    ArrayList<CartResponse.CartItems> JIT_productlist = new ArrayList<>();

    /**
     * The lists handed to the adapters; they are only ever cleared and refilled, never reassigned,
     * so the adapters keep seeing the same list objects.
     */
    ArrayList<CartResponse.CartItems> tempFpoProductList = new ArrayList<>();
    ArrayList<CartResponse.CartItems> tempJITProductList = new ArrayList<>();

    /**
     * Takes no arguments; all data comes from App.appData() and the web calls made on resume.
     */
    public static CartCheckoutFragment newInstance() {
        CartCheckoutFragment fragment = new CartCheckoutFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_cart_checkout, container, false);
        ButterKnife.bind(this, rootView);
        appData = App.appData();

        // Clear any previously generated order
        appData.updateGeneratedOrder(null);

        // Adapters are created before the recycler views are wired, because the initialize methods
        // attach these instances.
        cartCheckoutFpoAdapter = new CartCheckoutFpoAdapter(getContext(), tempFpoProductList);
        cartCheckoutJitAdapter = new CartCheckoutJitAdapter(getContext(), tempJITProductList);

        initializeRecyclerViewFpo();
        initializeRecyclerViewJit();

        // Without permissions the screen leaves at once and returns no view, even though binding
        // and adapter setup already ran.
        if (!App.allPermissionGranted) {
            getMainActivity().popBackStack(true, false);
            return null;
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Repeats the permission check on every resume, so the address and cart refresh runs only
        // while permissions are granted.
        if (!App.allPermissionGranted) {
            getMainActivity().popBackStack(true, false);
        } else {
            callAddressListWebservice();
        }
    }

    @OnClick(R.id.ivBackFromFragment)
    public void backButtonClicked() {
        popBackStack();
    }

    public void includeHeaderView() {

        // Inflates with a null parent, so the layout_* attributes on the cell's root are not
        // applied; removeAllViews keeps repeated resumes from stacking several headers.
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
       View includedView = li.inflate(R.layout.orderdeliveryaddresscellview, null);
        CartCheckoutHeaderView orderDeliveryAddressView = new CartCheckoutHeaderView(includedView);
        orderDeliveryAddressView.updateDisplayViews(fulladdress);
        fl_headerContainer.removeAllViews();
        fl_headerContainer.addView(includedView);
    }

    public void includeFooterView() {
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View footerView = li.inflate(R.layout.account_summary, null);
        CartCheckoutFooterView cartCheckoutFooterView = new CartCheckoutFooterView(footerView);
        cartCheckoutFooterView.updateDisplayViews();

        fl_footerContainer.removeAllViews();
        fl_footerContainer.addView(footerView);
    }

    public void initializeRecyclerViewFpo() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        recycler_view_fpo.setLayoutManager(layoutManager);
        // Nested scrolling is turned off so the list does not scroll on its own inside the
        // screen's outer scrolling layout.
        recycler_view_fpo.setNestedScrollingEnabled(false);
        recycler_view_fpo.setAdapter(cartCheckoutFpoAdapter);
    }

    public void initializeRecyclerViewJit() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        recycler_view_jit.setLayoutManager(layoutManager);
        recycler_view_jit.setNestedScrollingEnabled(false);
        recycler_view_jit.setAdapter(cartCheckoutJitAdapter);
    }

    /**
     * Splits the cart into FPO (isJBLive == 1) and JIT (isJBLive == 0); items with any other value
     * go into neither list. The first item of each group gets the header strip and carries the
     * group's size as its product count. For example, a cart [A(1), B(0), C(1)] gives FPO [A, C]
     * with A's strip on, C's off and A's count 2, and JIT [B] with count 1. Every cart element
     * must be a CartResponse.CartItems, or the cast throws ClassCastException.
     */
    public void sortListAccordingToJitFpo() {

        ArrayList<JBLResponseData> tempCartList = App.appData().getMyCartItemList();
        for(int i=0; i<tempCartList.size(); i++){
            CartResponse.CartItems cartItem = (CartResponse.CartItems)tempCartList.get(i);
            if(cartItem.getIsJBLive() == 1){

                // The strip flag is reset on every item, so an item that headed a group in an
                // earlier pass loses it when it is no longer first.
                if(FPO_productlist.size() == 0){
                    cartItem.setShowHeaderStrip(true);
                }else{
                    cartItem.setShowHeaderStrip(false);
                }

                FPO_productlist.add((CartResponse.CartItems)tempCartList.get(i));
            }
        }

        if(FPO_productlist.size()>0) {
            FPO_productlist.get(0).setProductCount(FPO_productlist.size());
        }

        // A second pass over the same cart keeps JIT items in cart order, independent of the FPO
        // pass.
        for(int i=0; i<tempCartList.size(); i++){
            CartResponse.CartItems cartItem = (CartResponse.CartItems)tempCartList.get(i);
            if(cartItem.getIsJBLive() == 0){

                if(JIT_productlist.size() == 0){
                    cartItem.setShowHeaderStrip(true);
                }else{
                    cartItem.setShowHeaderStrip(false);
                }

                JIT_productlist.add((CartResponse.CartItems) tempCartList.get(i));
            }

        }
        if(JIT_productlist.size()>0)
            JIT_productlist.get(0).setProductCount(JIT_productlist.size());
    }


    /**
     * Collapsed view: with more than two items, only the first two are shown and the toggle reads
     * "more products"; with two or fewer, all items are shown and the toggle is hidden. For
     * example, 5 FPO items display as 2 with the toggle visible.
     */
    public void showFewItemsFPOOnly() {

        tempFpoProductList.clear();

        if(FPO_productlist.size() > 2){
            tv_moreLessFpo.setText("more products");
            tv_moreLessFpo.setVisibility(View.VISIBLE);

            for(int i=0; i< 2; i++){
                tempFpoProductList.add(FPO_productlist.get(i));
            }
        }else{//Nothing to show more
            tv_moreLessFpo.setVisibility(View.GONE);
            tempFpoProductList.addAll(FPO_productlist);
        }

        cartCheckoutFpoAdapter.notifyDataSetChanged();
    }

    public void showFewItemsJITOnly() {

        tempJITProductList.clear();

        if(JIT_productlist.size() > 2){
            tv_moreLessJit.setText("more products");
            tv_moreLessJit.setVisibility(View.VISIBLE);

            for(int i=0; i< 2; i++){
                tempJITProductList.add(JIT_productlist.get(i));
            }
        }else{//Nothing to show more
            tv_moreLessJit.setVisibility(View.GONE);
            tempJITProductList.addAll(JIT_productlist);
        }

        cartCheckoutJitAdapter.notifyDataSetChanged();
    }


    /**
     * Expanded view: always shows the whole group, and sets the toggle to "less products" only
     * when there is something to collapse.
     */
    public void showAllItemsFPO() {

        tempFpoProductList.clear();

        if(FPO_productlist.size() > 2){
            tv_moreLessFpo.setText("less products");
            tv_moreLessFpo.setVisibility(View.VISIBLE);
        }else{//Nothing to show more
            tv_moreLessFpo.setVisibility(View.GONE);
        }

        tempFpoProductList.addAll(FPO_productlist);

        cartCheckoutFpoAdapter.notifyDataSetChanged();
    }

    public void showAllItemsJIT() {

        tempJITProductList.clear();

        if(JIT_productlist.size() > 2){
            tv_moreLessJit.setText("less products");
            tv_moreLessJit.setVisibility(View.VISIBLE);
        }else{//Nothing to show more
            tv_moreLessJit.setVisibility(View.GONE);
        }
        tempJITProductList.addAll(JIT_productlist);

        cartCheckoutJitAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_moreLessFpo)
    void moreLessFpoButtonClicked() {

        // The mode is read back from the toggle's text, so the words "more" and "less" set in the
        // show methods must stay in step with this check.
        if(tv_moreLessFpo.getText().toString().contains("more")){//Show more
            showAllItemsFPO();
        }else{//Show less now
            showFewItemsFPOOnly();
        }
    }

    @OnClick(R.id.tv_moreLessJit)
    void moreLessJitButtonClicked() {

        if(tv_moreLessJit.getText().toString().contains("more")){//Show more
            showAllItemsJIT();
        }else{//Show less now
            showFewItemsJITOnly();
        }
    }

    /**
     * Checks run in a fixed order: a blocked user (status 3) is reported before the cart is even
     * checked for null or empty; status 2 shows the server's cart message; any status other than 1
     * only logs; status 1 then needs the cart amount to reach the minimum. For example, with a
     * minimum of 500 and a cart of 450, a popup asks for more items and no order is placed.
     */
    @OnClick(R.id.tv_proceed_pay)
    void tv_proceed_pay() {

        AppData appData = App.appData();
        double minValue=appData.getMinimumOrderValue();

        final int status=appData.getCartResponseStatus(); //This status is cart list response status
        if(status== 3){

            CartResponse cartResponse=appData.getMyCartResponse();
            Timber.e("Blocked User");
            Bundle bundle=new Bundle();
            bundle.putString("message", cartResponse.getMain_message());
            bundle.putString("sub_message",cartResponse.getSub_message());
            bundle.putString("customercare",cartResponse.getCc_care());
            // The bundle carries the server's main message, sub-message and customer-care text for
            // whichever subscriber handles StatusBlockedUser.
            EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusBlockedUser,bundle));
            return;
        }

        if(appData.getMyCartItemList()==null){
            Timber.e("cartResponse is null, not going to do anything");
            return;
        }

        if(appData.getMyCartItemList().size()==0){
            Timber.e("CartList is blank, not going to do anything");
            return;
        }

        if(status== 2){

            getMainActivity().showSingleMessagePopUp(appData.getCartResponseMessage(),1,"OK");

        }else if(status!= 1){

            Timber.e("cartResponse status is not 1 or 2, not going to do anything");

        }else if(appData.getCartAmount()<minValue){

            // Uses getFormattedAmount for the minimum, while the pay button uses
            // getFormattedPayableAmount.
            String minimumAmountMessage="Minimum order "+ JBLUtils.getFormattedAmount(minValue)+"\n Please add item(s)";
            getMainActivity().showSingleMessagePopUp(minimumAmountMessage,0, "OK");

        }else{//Sucess status, min order value is also fine
            processOrder();
        }
    }

    /**
     * Non-FOS users get a checkout analytics event and a server order request; FOS users skip
     * order generation and go straight to the payment fragment, with no order stored in AppData.
     */
    private void processOrder(){

        final AppData appData =(AppData)App.appData();
        if(!appData.isFOSUser()){

            AnalyticsFeature.getInstance(getContext()).checkOutEvent();

            if(appData.getMyCartItemList().size()>0){
                OrderPlaceToServer();
            }

        }else{
            Timber.d("User is FOS so not going to call generate order web service");
            proceedToPaymentPage();
        }
    }

    /**
     * Sends one product entry per cart position, reading id, quantity and offered flag from each
     * cart item. The loop is bounded by getCartCount() rather than the list size, so that count
     * must not exceed the list's length, or get(index) throws IndexOutOfBoundsException.
     */
    void OrderPlaceToServer() {

        final AppData appData = (AppData) App.appData();

        MyOrderDataToBeSent orderData = new MyOrderDataToBeSent();

        ArrayList<MyOrderDataToBeSent.Product> product = new ArrayList<>();
        MyOrderDataToBeSent.Product[] productData = new MyOrderDataToBeSent.Product[appData.getCartCount()];
        for (int index = 0; index < appData.getCartCount(); index++) {

            CartResponse.CartItems cartItem= (CartResponse.CartItems)appData.getMyCartItemList().get(index);

            productData[index] = orderData. new Product();
            productData[index].setProductId((int) cartItem.getProduct_id());
            productData[index].setQuantity(cartItem.getQuantity());
            productData[index].setOfferedItem(cartItem.getOffered_item());
            product.add(productData[index]);
        }

        // The total includes the overdue amount, for example cart 1000 plus overdue 250 gives
        // 1250, and the overdue amount is also sent separately.
        orderData.setTotalAmount(appData.getCartAmount()+appData.getOverdueAmount());
        orderData.setProductList(productData);

        orderData.setOverdue_amount(appData.getOverdueAmount());

        Timber.v(""+orderData);

        // The loading dialog is closed in both onResponse and onFailure, so each request path ends
        // with exactly one close.
        showLoadingDialog();
        RestClient.get().getOrderIdGenrated(orderData).enqueue(new JBLRetrofitCallback<OrderDataResponse>() {
            @Override
            public void onResponse(Call<OrderDataResponse> call, Response<OrderDataResponse> response) {
                closeLoadingDialog();

                // The response can arrive after the user has left the screen; with no view,
                // nothing is shown and no navigation happens.
                if(getView() == null){
                    Timber.e("View seems to have been destroyed, not doing anything");
                    return;
                }

                OrderDataResponse orderDataResponse = response.body();

                if(orderDataResponse== null) {
                    Timber.e("Order generation response is null, returning");
                    return;
                }

                if(orderDataResponse.getStatus()!= 1){
                    Timber.e("Order generation response status is not 1, returning");
                    getMainActivity().showSingleMessagePopUp(orderDataResponse.getMessage(),0, "OK");
                    // Besides the popup, a message containing "Access Denied" also posts
                    // StatusAPIAccessDenied.
                    if(orderDataResponse.getMessage().contains("Access Denied")){
                        EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusAPIAccessDenied));
                    }
                }else {

                    // The order is stored before navigating, so the payment fragment can read the
                    // generated order from AppData.
                    App.appData().updateGeneratedOrder(orderDataResponse);
                    proceedToPaymentPage();
                }
            }

            @Override
            public void onFailure(Call<OrderDataResponse> call, Throwable t) {
                super.onFailure(call, t);
                closeLoadingDialog();
            }
        });
    }

    public void proceedToPaymentPage(){

        // Navigation is requested by posting an event; the actual fragment replacement is done by
        // whoever subscribes to MainFragmentReplaceEvent.
        EventBus.getDefault().post(new MainFragmentReplaceEvent(DynamicPaymentFragment.newInstance()));
    }

   /**
    * Reacts only to StatusCartListFetched and ignores every other AppStatusEvent type. An empty
    * cart closes the screen; otherwise the lists are cleared, re-sorted and shown collapsed, the
    * footer is rebuilt and the pay button is labelled with cart plus overdue amount.
    */
   @Subscribe
    public void onEvent(AppStatusEvent event) {

       AppData appData = App.appData();

        if (event.myEventType != AppStatusEvent.EventType.StatusCartListFetched) {
            Timber.v("StatusCartListFetched event, returning");
            return;
        }

        if(App.appData().getMyCartItemList().size()==0){

            Timber.v("cart size is 0, returning");
            popBackStack();

            return;
        }

        // Clearing must come before sortListAccordingToJitFpo, which only appends to these lists.
        FPO_productlist.clear();
        JIT_productlist.clear();

        sortListAccordingToJitFpo();
        // Every cart refresh resets both groups to the collapsed view, even if the user had
        // expanded them.
        showFewItemsFPOOnly();
        showFewItemsJITOnly();
        includeFooterView();

        tv_proceed_pay.setVisibility(View.VISIBLE);
        tv_proceed_pay.setText("Just Pay  "+JBLUtils.getFormattedPayableAmount(appData.getCartAmount() + appData.getOverdueAmount()));
        tv_proceed_pay.setTypeface(appData.getTypeface500());

        // if discount show popup
        if(appData.getCartDiscount()>0.0){ //If discount
            showDiscountPopup();
        }
    }

    private void showDiscountPopup(){

        // Shows the cart discount in a dialog with no title and a transparent background, which
        // the user can cancel and which closes itself after 10000 ms.
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_discount_checkout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        TextView textView=(TextView)dialog.findViewById(R.id.discountPopupText);
        textView.setText(JBLUtils.getFormattedPayableAmount(App.appData().getCartDiscount()));

        // The Handler is tied to the calling thread's Looper, and the runnable checks isShowing so
        // a dialog the user already closed is not dismissed a second time.
        Handler handler=new Handler();
        Runnable r=new Runnable() {
            @Override
            public void run() {
               if(dialog!=null && dialog.isShowing())
                   dialog.dismiss();
            }
        };

        handler.postDelayed(r,10000L);

        dialog.show();
    }

    /**
     * Requests overdue details with the default API arguments and opens the detail popup only when
     * the body is non-null, the status is not 0 and the details array is non-null and non-empty.
     */
    public void callWebserviceForOverDuePopup(){

        showLoadingDialog();
        HashMap<String, String> apiArgument = com.mivefen.enterprise.android.webservice2.RestClient.defaultAPIArguments();
        RestClient.get().getOverDueDetails(apiArgument).enqueue(new JBLRetrofitCallback<OverdueDetailResponse>() {
            @Override
            public void onResponse(Call<OverdueDetailResponse> call, Response<OverdueDetailResponse> response) {
                closeLoadingDialog();

                OverdueDetailResponse overdueDetailResponse= response.body();
                if(overdueDetailResponse==null){
                    Timber.e("response is null, not going to do anything");
                    return;
                }

                if(overdueDetailResponse.getStatus()==0){
                    Timber.e("stauts 0 , not going to do anything");
                    return;
                }

                OverdueDetailResponse.Overdue_details list[] = overdueDetailResponse.getOverdue_details();
                if(list==null){
                    Timber.e("list result is null, not going to do anything");
                    return;
                }

                if(list.length==0){
                    Timber.e("list  0, not going to do anything");
                    return;
                }

                showOverDueDetailPopup(overdueDetailResponse);

            }

            @Override
            public void onFailure(Call<OverdueDetailResponse> call, Throwable t) {
                super.onFailure(call, t);
                closeLoadingDialog();
            }
        });
    }

    /**
     * Lists a total line and then one row per overdue entry with its text, date, formatted amount
     * and payment type. Tapping outside does not close the dialog; it closes through the OK button
     * or the back key.
     */
    public void showOverDueDetailPopup(OverdueDetailResponse overdueDetailResponse){

        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.overdue_detailpopup);

        TextView tv_ok = (TextView)dialog.findViewById(R.id.tv_ok);
        TextView tv_total_label = (TextView)dialog.findViewById(R.id.tv_total_label);
        TextView tv_totalamount = (TextView)dialog.findViewById(R.id.tv_totalamount);
        TextView tv_particulars = (TextView)dialog.findViewById(R.id.tv_particulars);
        TextView tv_amountlabel = (TextView)dialog.findViewById(R.id.tv_amountlabel);
        TextView tv_header = (TextView)dialog.findViewById(R.id.tv_header);

        tv_ok.setTypeface(appData.getTypeface500());
        tv_total_label.setTypeface(appData.getTypeface500());
        tv_totalamount.setTypeface(appData.getTypeface500());
        tv_particulars.setTypeface(appData.getTypeface500());
        tv_amountlabel.setTypeface(appData.getTypeface500());
        tv_header.setTypeface(appData.getTypeface500());

        tv_total_label.setText(overdueDetailResponse.getTotal_payment().getText());
        tv_totalamount.setText(JBLUtils.getFormattedAmount(overdueDetailResponse.getTotal_payment().getValue()));

        LinearLayout ll_rowitem = (LinearLayout)dialog.findViewById(R.id.ll_rowContainer);
        LayoutInflater vi;
        vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Clearing before adding rows ensures only the rows for this response are shown.
        ll_rowitem.removeAllViews();

        for (int i= 0; i< overdueDetailResponse.getOverdue_details().length; i++){
            View rowitem = vi.inflate(R.layout.view_paymentoverdue, null);
            TextView label = (TextView)rowitem.findViewById(R.id.tv_label);
            TextView tv_date = (TextView)rowitem.findViewById(R.id.tv_date);
            TextView tv_creditamount = (TextView)rowitem.findViewById(R.id.tv_creditamount);
            TextView tv_debit_label = (TextView)rowitem.findViewById(R.id.tv_debit_label);
            label.setTypeface(appData.getTypeface300());
            tv_date.setTypeface(appData.getTypeface100());
            tv_creditamount.setTypeface(appData.getTypeface300());
            tv_debit_label.setTypeface(appData.getTypeface100());

            label.setText(overdueDetailResponse.getOverdue_details()[i].getText());
            tv_date.setText(overdueDetailResponse.getOverdue_details()[i].getDate());
            tv_creditamount.setText(JBLUtils.getFormattedAmount(overdueDetailResponse.getOverdue_details()[i].getValue()));
            tv_debit_label.setText(overdueDetailResponse.getOverdue_details()[i].getPayment_type());

            ll_rowitem.addView(rowitem);
        }

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Fetches the saved addresses and, on a valid reply with at least one address, builds the
     * header. The address marked is_selected == 1 is chosen first. Otherwise the first address is
     * used, but only when JBLUtils.isValidString rejects the current fulladdress, which may still
     * hold a value from an earlier resume. AppData.updateCartList() is called only on this
     * successful path, so a failed or empty address reply also skips the cart refresh.
     */
    public void callAddressListWebservice() {

        HashMap<String, String> hashMap = RestClient.defaultAPIArguments();

        showLoadingDialog();
        RestClient.get().getAddressList(hashMap).enqueue(new JBLRetrofitCallback<AddressListDataResponse>() {
            @Override
            public void onResponse(Call<AddressListDataResponse> call, Response<AddressListDataResponse> response) {
               closeLoadingDialog();

                if(getView() == null) {
                    Timber.e("View seems to have been destroyed, not doing anything");
                    return;
                }

                AddressListDataResponse addressListDataResponse= response.body();

                if(addressListDataResponse == null){
                    Timber.e("addressListDataResponse response is null, returning");
                    return;
                }

                if(addressListDataResponse.getStatus()!=1){
                    Timber.e("addressListDataResponse response status is not 1, returning");
                    return;
                }

                if(addressListDataResponse.getAddressItem().length!=0){

                    AddressListDataResponse.AddressItem[] addressItemArray = addressListDataResponse.getAddressItem();

                    for (int i=0;i<addressItemArray.length;i++){
                        if(addressItemArray[i].getIs_selected()==1){
                            // Stops at the first selected address; any later selected entries are
                            // ignored.
                            fulladdress=prepareAddressString(addressItemArray[i]);
                            break;
                        }
                    }
                    if(!JBLUtils.isValidString(fulladdress))
                        if(addressItemArray.length>=1) //Pick first address
                            fulladdress=prepareAddressString(addressItemArray[0]);

                    App.appData().updateCartList();

                    includeHeaderView();

                }else{
                    Timber.e("AddressItem initialized, can't proceed");
                }
            }

            @Override
            public void onFailure(Call<AddressListDataResponse> call, Throwable t) {
                super.onFailure(call, t);
               closeLoadingDialog();
            }
        });
    }

    /**
     * Each address line that JBLUtils.isValidString accepts gets a ",\n" suffix, and skipped lines
     * leave no blank line. City, then state and pincode joined by "-", then country follow. For
     * example, lines "12 Main St", "", "Block B" produce "12 Main St,\nBlock
     * B,\nCity,\nState-123456,\nCountry".
     */
    public String prepareAddressString(AddressListDataResponse.AddressItem  AddressItem){

        String addressline1 = getformaattedAddress(AddressItem.getAdd_line1());
        String addressline2 = getformaattedAddress(AddressItem.getAdd_line2());
        String addressline3 = getformaattedAddress(AddressItem.getAdd_line3());

        String completeAddress = addressline1+addressline2+addressline3;

        String tempAddressString = completeAddress + AddressItem.getCity_name()+",\n"+ AddressItem.getState_name()+"-"+AddressItem.getPincode()+",\n"+AddressItem.getCountry_name();
        return tempAddressString;
    }
    /**
     * Returns an empty string for a line JBLUtils.isValidString rejects, so the caller can
     * concatenate all three lines without checks.
     */
    private String getformaattedAddress(String address){
        String newAddress ="";

        if(JBLUtils.isValidString(address)){
            newAddress = address+",\n";
        }
        return newAddress;
    }

}
