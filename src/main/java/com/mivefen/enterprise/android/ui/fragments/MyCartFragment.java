/*
 * Shows the cart as a list that puts FPO products before JIT products and ends with a summary
 * footer, or shows an empty-cart or overdue-payment view instead. onCreateView binds the views and
 * installs a JBLRecyclerAdapter, which reads its data back through getItemCount, getItemAtPosition
 * and getItemViewType. onResume asks the shared AppData to refresh the cart. When the
 * StatusCartListFetched event arrives, the list is rebuilt and the containers are switched. Row
 * edits arrive as UserActionEvents and are passed to MainActivity, and the overdue details are
 * fetched over the network and shown in a dialog. Both creating and resuming the fragment check
 * App.allPermissionGranted.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.AppStatusEvent;
import com.mivefen.enterprise.android.events.MainFragmentReplaceEvent;
import com.mivefen.enterprise.android.events.UserActionEvent;
import com.mivefen.enterprise.android.interfaces.JBLMultiViewTypeRecyclerDelegate;
import com.mivefen.enterprise.android.interfaces.UniqueFragmentNaming;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.model.adapters.JBLRecyclerAdapter;
import com.mivefen.enterprise.android.ui.activities.MainActivity;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.CartResponse;
import com.mivefen.enterprise.android.webservice.response.JBLResponseData;
import com.mivefen.enterprise.android.webservice.response.OverdueDetailResponse;
import com.mivefen.enterprise.android.webservice.response.ProductDetails;
import com.mivefen.enterprise.android.webservice2.JBLRetrofitCallback;
import com.mivefen.enterprise.android.webservice2.RestClient;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Fragment to Show Cart products List
 * use MyCartFragment#newInstance() to get instance of this fragment
 */

public class MyCartFragment extends JBLEventRegisteredFragment implements JBLMultiViewTypeRecyclerDelegate, UniqueFragmentNaming {

    // ##################
    // Class Attributes
    // ##################

    @Bind(R.id.my_cart_recycler_view)
    RecyclerView myCartRecyclerView;
    /**
     * cartContainer and emptyCartContainer are toggled in opposite directions by the
     * AppStatusEvent handler, so at most one of them is visible after a fetch.
     */
    @Bind(R.id.cartContainer)
    RelativeLayout cartContainer;
    @Bind(R.id.relative_layouts_empty)
    RelativeLayout emptyCartContainer;
    @Bind(R.id.btn_continue_shoping)
    TextView btn_continue_shoping;
    @Bind(R.id.txt_JBL_Buy)
    TextView txt_JBL_Buy;
    @Bind(R.id.Cart)
    TextView Cart;

    /**
     * The overdue section is made visible only when the fetched cart is empty and the overdue
     * amount is not 0.0.
     */
    @Bind(R.id.rl_overduelayout)
    RelativeLayout rl_overduelayout;
    @Bind(R.id.tv_overduetext)
    TextView tv_overduetext;
    @Bind(R.id.tv_overdueamount)
    TextView tv_overdueamount;
    @Bind(R.id.txt_Live_total)
    TextView txt_Live_total;
    @Bind(R.id.txt_summary_title)
    TextView txt_summary_title;
    @Bind(R.id.tv_overdue)
    TextView tv_overdue;
    @Bind(R.id.tv_viewdetail_overdue)
    TextView tv_viewdetail_overdue;
    @Bind(R.id.tv_empty_continue_shoping)
    TextView tvEmptyContinueShoping;
    @Bind(R.id.rl_empty_continue_shopping)
    RelativeLayout rlEmptyContinueShopping;

    @Bind(R.id.tv_emptyJBL_Buy)
    TextView tvEmptyJBLBuy;


    private RecyclerView.LayoutManager mLayoutManager;

    /**
     * Read once, when the fragment is constructed. setFont uses it, while the event handler
     * fetches App.appData() again into a local variable.
     */
    AppData appData = App.appData();
    View view = null;
    /**
     * The list the adapter displays, ordered with FPO items first and JIT items after. It is
     * cleared and refilled on each cart fetch, and row positions from events index into it.
     */
    ArrayList<JBLResponseData> cartItemList = new ArrayList<JBLResponseData>();
    // ##########################################
    // Start of Creating and Initialisation code
    // ##########################################

    public static MyCartFragment newInstance() {
        // No arguments are set on the new fragment, so nothing is restored from a bundle.
        MyCartFragment f = new MyCartFragment();
        return f;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_cart, container, false);
        // Binding has to come first, because initializeRecyclerView and setFont both use fields
        // that the bind step assigns.
        ButterKnife.bind(this, view);
        initializeRecyclerView();

        // Even after popping the back stack, the method continues and still returns the inflated
        // view.
        if (!App.allPermissionGranted) {
            Timber.e("Permissions not granted, returning to home #############, $$$$$$$$$$$, *********88");
            // if user does not have permissions then return to homepage

            getMainActivity().popBackStack(true, false);
        }
        setFont();
        // The empty-cart view stays hidden until the first fetch result decides which state to
        // show.
        emptyCartContainer.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onResume() {
        // The refresh is asynchronous: its result comes back through onEvent(AppStatusEvent), not
        // as a return value.
        super.onResume();
        if (!App.allPermissionGranted) {
            Timber.e("Permissions not granted, returning to home #############, $$$$$$$$$$$, *********88");
            // if user does not have permissions then return to homepage
            getMainActivity().popBackStack(true, false);
        } else {
            // each time this fragment appears update the cart item list
            App.appData().updateCartList();
        }
    }

    /**
     * to set fonts on the fields
     */
    public void setFont() {
        tv_overdueamount.setTypeface(appData.getTypeface300());
        txt_Live_total.setTypeface(appData.getTypeface300());
    }


    public void initializeRecyclerView() {
        // A vertical linear layout, with one row per position that the delegate methods report.
        mLayoutManager = new LinearLayoutManager(getContext());
        myCartRecyclerView.setLayoutManager(mLayoutManager);
        myCartRecyclerView.setHasFixedSize(true);
        // The adapter is given this fragment as its delegate, so all of its counts, items and view
        // types come from the callbacks below.
        myCartRecyclerView.setAdapter(new JBLRecyclerAdapter(this));
    }

    // ####################################
    // Start of Button callbacks
    // ####################################

    @OnClick(R.id.txt_JBL_Buy)
    void justBuyPressed(View v) {
        // Only a non-empty cart proceeds. A cart response status other than 1 or 2 does nothing.
        if (cartItemList.size() > 0) {

            // status 1 goes to checkout, status 2 shows the cart message
            if (App.appData().getCartResponseStatus() == 1) {
                EventBus.getDefault().post(new MainFragmentReplaceEvent(CartCheckoutFragment.newInstance()));
            }
            else if (App.appData().getCartResponseStatus() == 2)
            {
                getMainActivity().showSingleMessagePopUp(App.appData().getCartResponseMessage(), 0, "OK");
            }
        } else {
            JBLUtils.showToastMessage(getActivity(), "No product in cart", "L");
        }
    }

    /**
     * All three continue-shopping buttons run the same goHome action.
     */
    @OnClick(R.id.btn_Keep_shoping)
    void keepShoppingPressed(View v) {
        goHome();
    }

    @OnClick(R.id.rl_continue_shopping)
    void continueShoppingPress(View v) {
        goHome();
    }


    @OnClick(R.id.rl_empty_continue_shopping)
    void continueShoppingPressed(View v) {
        goHome();
    }

    // ##################################
    // Start of Adapter callback methods
    // ##################################
    @Override
    public int getItemCount() {
        // The extra position is the summary footer. For example, 3 cart items give 4 positions,
        // with position 3 as the footer. An empty list gives 0, so no footer is drawn.
        int realCount = cartItemList.size();
        if (realCount > 0) {
            return realCount + 1; // plus one item for footer display
        }
        return 0;
    }

    @Override
    public JBLResponseData getItemAtPosition(int position) {
        // The footer has no data item, so it gets null, and positions 0 to count-2 map directly
        // onto cartItemList.
        if (position == getItemCount() - 1) // if last item - footer element
        {
            return null; // null for not bindiding this element
        }
        return cartItemList.get(position);
    }

    @Override
    public int cellViewLayout(int viewType) {
        // The view types used here are layout resource ids, so the type can be returned unchanged
        // as the layout to inflate.
        return viewType;
    }

    @Override
    public void onItemViewClick(View view) {

    }

    @Override
    public int numberOfViewTypes() {
        // Two types: a product row (custom_product_decription) and the summary footer
        // (summary_details_cell_view).
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) // if last position - footer
        {
            return R.layout.summary_details_cell_view;
        }
        return R.layout.custom_product_decription;
    }

    @Override
    public void loadMoreItems() {

        // nothing to do for this fragment

    }

    // #########################################
    // helper method to get instance of adapter
    // #########################################

    private JBLRecyclerAdapter getAdapter() {
        return ((JBLRecyclerAdapter) myCartRecyclerView.getAdapter());
    }

    // ####################
    // Eventbus handlers
    // ####################
    @Subscribe
    public void onEvent(UserActionEvent userActionEvent) {
        // Update and delete share one path and differ only in the delete flag passed to
        // MainActivity.
        if (userActionEvent.myEventType == UserActionEvent.EventType.RequestUpdateCart || userActionEvent.myEventType == UserActionEvent.EventType.RequestDeleteCart) {
            Timber.v("Found a cart event");
            Bundle extras = userActionEvent.getExtras();
            if (extras == null) {
                Timber.v("Did not get extras cannot do anything");
                return;
            }
            // -1 is the default used when the extras carry no position, so it means the event
            // cannot be resolved to a row.
            int position = extras.getInt("position", -1);
            if (position == -1) {
                Timber.v("Did not get position, cannot do anything");
                return;
            }
            // The position refers to the sorted cartItemList, not to the order in AppData's list.
            CartResponse.CartItems cartItem = (CartResponse.CartItems) getItemAtPosition(position);
            MainActivity mainActivity = getMainActivity();
            if (mainActivity == null) {
                Timber.v("Could not get hold of main activity, not doing anything");
                return;
            }
            boolean delete = userActionEvent.myEventType == UserActionEvent.EventType.RequestDeleteCart;

            // userRequestedChangeInCart takes a ProductDetails, so one is built from the cart
            // row's id, name, price and carton size.
            ProductDetails pd = new ProductDetails();
            pd.setProductMasterID(cartItem.getProduct_id());
            pd.setProductName(cartItem.getProduct_name());
            pd.setDealerPrice(cartItem.getProduct_price());
            // The carton quantity arrives as a string and is parsed here. A non-numeric value
            // makes Integer.parseInt throw NumberFormatException.
            pd.setMaster_carton_quantity(Integer.parseInt(cartItem.getMaster_carton_quantity()));

            mainActivity.userRequestedChangeInCart(pd, delete, String.valueOf(cartItem.getQuantity()));
        } else if (userActionEvent.myEventType == UserActionEvent.EventType.RequestShowOverDueDetailPopup) {
            callWebserviceForOverDuePopup();
        } else {
            Timber.v("Dont know how to handle this event");
        }
    }

    @Subscribe
    public void onEvent(AppStatusEvent appStatusEvent) {
        // Every other app status is ignored, so only a completed cart fetch changes the view.
        if (appStatusEvent.myEventType != AppStatusEvent.EventType.StatusCartListFetched) {
            Timber.v("Not a cart change event, returning");
            return;
        }
        // get the new cart items
        AppData appData = App.appData();
        if (appData.getMyCartItemList().size() == 0) {
            Timber.v("cart size is 0, returning");
            // There are three outcomes. An empty cart with an overdue amount shows the overdue
            // layout, an empty cart without one shows the empty view, and a non-empty cart shows
            // the list while leaving the overdue layout's visibility as it was.
            if (appData.getOverdueAmount() != 0.0) {

                rl_overduelayout.setVisibility(View.VISIBLE);
                cartContainer.setVisibility(View.GONE);
                emptyCartContainer.setVisibility(View.GONE);
                tv_overdueamount.setText(JBLUtils.getFormattedPayableAmount(appData.getOverdueAmount()));
                // Both the amount line and the live total show the same overdue figure, formatted
                // by getFormattedPayableAmount.
                txt_Live_total.setText(JBLUtils.getFormattedPayableAmount(appData.getOverdueAmount()));
                tv_overduetext.setText(appData.getMyCartResponse().getOverdue_message());
            } else {
                rl_overduelayout.setVisibility(View.GONE);
                cartContainer.setVisibility(View.GONE);
                emptyCartContainer.setVisibility(View.VISIBLE);
            }


        } else {
            // Clearing is required because sortListAccordingToJitFpo only appends with addAll.
            // Without it, each fetch would add the items again.
            cartItemList.clear();
            sortListAccordingToJitFpo();
            // items are present, show the cart list
            cartContainer.setVisibility(View.VISIBLE);
            emptyCartContainer.setVisibility(View.GONE);


        }


    }

    @OnClick(R.id.ll_overduepop)
    public void showPopup() {
        // The event is posted only when there is an overdue amount, so tapping with 0.0 overdue
        // does nothing.
        if (App.appData().getOverdueAmount() != 0.0) {
            EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.RequestShowOverDueDetailPopup));
        }
    }

    /**
     * Makes two passes over AppData's list. FPO items (isJBLive 1) go first and JIT items
     * (isJBLive 0) after, each keeping its original order. Items with any other isJBLive value are
     * left out. For example, A(JIT, 10 x 2), B(FPO, 5 x 3), C(FPO, 4 x 1) become B, C, A: B gets
     * the header, a count of 2 and a total of 19, and A gets the header, a count of 1 and a total
     * of 20. The flags are set on the shared item objects themselves.
     */
    public void sortListAccordingToJitFpo() {
        ArrayList<JBLResponseData> tempCartList = App.appData().getMyCartItemList();

        double totalFPOprice = 0;
        double totalJITprice = 0;
        ArrayList<CartResponse.CartItems> FPO_productlist = new ArrayList<>();
        ArrayList<CartResponse.CartItems> JIT_productlist = new ArrayList<>();

        // first handle the FPO products (isJBLive == 1)
        for (int i = 0; i < tempCartList.size(); i++) {
            CartResponse.CartItems cartItem = (CartResponse.CartItems) tempCartList.get(i);
            if (cartItem.getIsJBLive() == 1) {
                // to see if header can be shown or not
                if (FPO_productlist.size() == 0) {
                    cartItem.setShowHeaderStrip(true);
                } else {
                    cartItem.setShowHeaderStrip(false);
                }
                // Each item adds its unit price times its quantity to the group total.
                totalFPOprice = totalFPOprice + (cartItem.getProduct_price() * cartItem.getQuantity());
                FPO_productlist.add(cartItem);
            }
        }

        // store product count and total price on the first item of the group
        if (FPO_productlist.size() > 0) {
            // Only the first item of a group carries the count and total, matching the item that
            // shows the header strip.
            FPO_productlist.get(0).setProductCount(FPO_productlist.size());
            FPO_productlist.get(0).setTotalProducPrice(totalFPOprice);
        }

        // now handle the JIT products (isJBLive == 0)
        for (int i = 0; i < tempCartList.size(); i++) {
            CartResponse.CartItems cartItem = (CartResponse.CartItems) tempCartList.get(i);
            if (cartItem.getIsJBLive() == 0) {
                // to see if header can be shown or not
                if (JIT_productlist.size() == 0) {
                    cartItem.setShowHeaderStrip(true);
                } else {
                    cartItem.setShowHeaderStrip(false);
                }
                totalJITprice = totalJITprice + (cartItem.getProduct_price() * cartItem.getQuantity());
                JIT_productlist.add(cartItem);
            }
        }

        // store product count and total price on the first item of the group
        if (JIT_productlist.size() > 0) {
            JIT_productlist.get(0).setProductCount(JIT_productlist.size());
            JIT_productlist.get(0).setTotalProducPrice(totalJITprice);

        }

        cartItemList.addAll(FPO_productlist);
        cartItemList.addAll(JIT_productlist);
        // The whole list is rebuilt, so the adapter is told that the full data set changed.
        getAdapter().notifyDataSetChanged();
    }

    public void callWebserviceForOverDuePopup() {
        // The loading dialog is closed in both onResponse and onFailure.
        showLoadingDialog();

        HashMap<String, String> arguments = RestClient.defaultAPIArguments();
        RestClient.get().getOverDueDetails(arguments).enqueue(new JBLRetrofitCallback<OverdueDetailResponse>() {
            @Override
            public void onResponse(Call<OverdueDetailResponse> call, Response<OverdueDetailResponse> response) {
                // The dialog is closed before the checks, so it is dismissed even when an early
                // return follows.
                MyCartFragment.this.closeLoadingDialog();
                OverdueDetailResponse ODdetailResponse = response.body();
                if (ODdetailResponse == null) {
                    Timber.e("response is null, not going to do anything");
                    return;
                }
                // A status of 0 is treated as a failed request, and nothing is shown.
                if (ODdetailResponse.getStatus() == 0) {
                    Timber.e("stauts 0 , not going to do anything");
                    return;
                }
                OverdueDetailResponse.Overdue_details[] overdue_details = ODdetailResponse.getOverdue_details();
                if (overdue_details == null) {
                    Timber.e("list result is null, not going to do anything");
                    return;
                }
                if (overdue_details.length == 0) {
                    Timber.e("list  0, not going to do anything");
                    return;
                }

                // Reached only with a non-null response, a status other than 0, and at least one
                // overdue entry.
                showOverDueDetailPopup(ODdetailResponse);

            }

            @Override
            public void onFailure(Call<OverdueDetailResponse> call, Throwable t) {
                super.onFailure(call, t);
                MyCartFragment.this.closeLoadingDialog();

            }
        });
    }

    public void showOverDueDetailPopup(OverdueDetailResponse ODdetailResponse) {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // Back can dismiss the dialog, but a tap outside it cannot. Otherwise only the OK button
        // closes it.
        dialog.setCanceledOnTouchOutside(false);
        // A transparent window background lets the popup layout's own background show around its
        // content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.overdue_detailpopup);

        TextView tv_ok = (TextView) dialog.findViewById(R.id.tv_ok);
        TextView tv_total_label = (TextView) dialog.findViewById(R.id.tv_total_label);
        TextView tv_totalamount = (TextView) dialog.findViewById(R.id.tv_totalamount);
        TextView tvParticulars = (TextView) dialog.findViewById(R.id.tv_particulars);
        TextView tvAmountLabel = (TextView) dialog.findViewById(R.id.tv_amountlabel);
        TextView tvHeader = (TextView) dialog.findViewById(R.id.tv_header);
        // The total row takes its label and value from total_payment, separately from the
        // per-entry rows below.
        tv_total_label.setText(ODdetailResponse.getTotal_payment().getText());
        tv_totalamount.setText(JBLUtils.getFormattedAmount(ODdetailResponse.getTotal_payment().getValue()));

        LinearLayout ll_rowitem = (LinearLayout) dialog.findViewById(R.id.ll_rowContainer);
        LayoutInflater inflater = (LayoutInflater) (getContext()).getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The container is emptied first, so it holds only the rows added in this loop.
        ll_rowitem.removeAllViews();
        View rowitem;
        for (int i = 0; i < ODdetailResponse.getOverdue_details().length; i++) {
            // One row per overdue entry, showing its text, date, formatted value and payment type.
            rowitem = inflater.inflate(R.layout.view_paymentoverdue, null);
            TextView label = (TextView) rowitem.findViewById(R.id.tv_label);
            TextView tv_date = (TextView) rowitem.findViewById(R.id.tv_date);
            TextView tv_creditamount = (TextView) rowitem.findViewById(R.id.tv_creditamount);
            TextView tv_debit_label = (TextView) rowitem.findViewById(R.id.tv_debit_label);

            label.setText(ODdetailResponse.getOverdue_details()[i].getText());
            tv_date.setText(ODdetailResponse.getOverdue_details()[i].getDate());
            tv_creditamount.setText(JBLUtils.getFormattedAmount(ODdetailResponse.getOverdue_details()[i].getValue()));
            tv_debit_label.setText(ODdetailResponse.getOverdue_details()[i].getPayment_type());
            ll_rowitem.addView(rowitem);
        }
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK only closes the dialog and triggers no other action.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields once the view hierarchy is destroyed.
        ButterKnife.unbind(this);
    }
}
