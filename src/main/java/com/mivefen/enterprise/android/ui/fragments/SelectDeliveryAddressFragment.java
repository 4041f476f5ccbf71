/*
 * Lists the user's saved addresses and lets them delete one, mark one for delivery, add a new one,
 * or send the chosen one to the server. onCreateView reads the arguments, sets up the RecyclerView
 * with an empty adapter, and then calls callwebservice to fill it. UserActionEvent posts received
 * through EventBus either trigger a delete, which reloads the list, or record selectedAddressId.
 * The proceed button sends that id through callChangeAddressWebservice; a status of 2 opens a
 * confirmation dialog whose OK button calls callForceChangeWebservice. Every network callback
 * closes the loading dialog and stops early if the view is gone, and a successful outcome
 * navigates by posting MainFragmentReplaceEvent.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.MainFragmentReplaceEvent;
import com.mivefen.enterprise.android.events.UserActionEvent;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.model.adapters.RecyclerMultipleAddressListAdapter;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.AddressListDataResponse;
import com.mivefen.enterprise.android.webservice.response.DeleteAddressResponseData;
import com.mivefen.enterprise.android.webservice.response.UpdateAddressDataResponse;
import com.mivefen.enterprise.android.webservice2.JBLRetrofitCallback;
import com.mivefen.enterprise.android.webservice2.RestClient;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class SelectDeliveryAddressFragment extends JBLEventRegisteredFragment {
    /**
     * Created once in initializeRecyclerView; the response callbacks update it in place through
     * updateAddressList, so it must exist before any address-list response arrives.
     */
    RecyclerMultipleAddressListAdapter adapter;

    @Bind(R.id.topFragmentNavigation)
    RelativeLayout topFragmentNavigation;

    @Bind(R.id.headerSeparator)
    View headerSeparator;

    @Bind(R.id.pageHeader)
    TextView pageHeader;

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    @Bind(R.id.tv_addnewaddress)
    TextView tvAddnewaddress;

    @Bind(R.id.rl_addnewaddress)
    RelativeLayout rl_addnewaddress;

    @Bind(R.id.separator1)
    View separator1;

    @Bind(R.id.tvProceedButton)
    TextView tvProceedButton;

    /**
     * Starts empty so the adapter gets a non-null array before the first load; it is later
     * replaced by either the filtered or the full server array.
     */
    AddressListDataResponse.AddressItem[] addressLiist = {};
    /**
     * Read from the arguments in onCreateView; it shows the proceed button, is passed to the
     * adapter, and enables scrolling to the preselected address.
     */
    boolean showdeliverButton = false;
    AppData appData = App.appData();
    /**
     * Set from the first item with is_selected == 1 after each load, or from a
     * RequestDeliverToThisAddress event; reset only when the server returns an empty list.
     */
    String selectedAddressId = "";

    /**
     * All four show* overrides answer false to the base class's questions about the ticker, search
     * bar, cart bar and navigation bar.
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
     * @param showdeliverButton this will set proceed button visibility
     * @param showHeader        this will show or hide header
     */
    public static SelectDeliveryAddressFragment newInstance(boolean showdeliverButton, boolean showHeader) {
        // The keys "showdeliverButton" and "showHeader" must match the ones onCreateView reads
        // back.
        Bundle bundle = new Bundle();
        bundle.putBoolean("showdeliverButton", showdeliverButton);
        bundle.putBoolean("showHeader", showHeader);
        SelectDeliveryAddressFragment selectDeliveryAddressFragment = new SelectDeliveryAddressFragment();
        selectDeliveryAddressFragment.setArguments(bundle);
        return selectDeliveryAddressFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_selectdelivery_address, container, false);
        ButterKnife.bind(this, rootView);
        Bundle bundle = getArguments();
        // Without arguments, the header keeps its layout visibility and showdeliverButton stays
        // false.
        if (bundle != null) {
            showdeliverButton = bundle.getBoolean("showdeliverButton");
            boolean showHeader = bundle.getBoolean("showHeader");
            if (showHeader) {
                topFragmentNavigation.setVisibility(View.VISIBLE);
                headerSeparator.setVisibility(View.VISIBLE);
            } else {
                topFragmentNavigation.setVisibility(View.GONE);
                headerSeparator.setVisibility(View.GONE);
            }
        }
        // This branch only turns the button on; when the flag is false, the button and header text
        // keep whatever the layout set.
        if (showdeliverButton) {
            pageHeader.setText("Select your delivery address");
            tvProceedButton.setVisibility(View.VISIBLE);
        }

        // The adapter has to exist before callwebservice is called, because its response handler
        // calls adapter.updateAddressList.
        initializeRecyclerView();

        callwebservice();
        return rootView;
    }

    public void initializeRecyclerView() {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);

        // The adapter receives the still-empty array along with the showdeliverButton flag.
        adapter = new RecyclerMultipleAddressListAdapter(addressLiist, showdeliverButton, getContext());
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.ivBackFromFragment)
    public void backButtonClicked() {
        popBackStack();
    }

    @OnClick(R.id.tvProceedButton)
    public void proceedButtonClicked() {
        // Nothing is sent until an address id has been recorded and passes JBLUtils.isValidString.
        if (JBLUtils.isValidString(selectedAddressId)) {
            callChangeAddressWebservice(selectedAddressId);
        }

    }


    @Subscribe
    public void onEvent(UserActionEvent event) {

        // Other event types are ignored here.
        if (event.myEventType != UserActionEvent.EventType.RequestDeleteAddress && event.myEventType != UserActionEvent.EventType.RequestDeliverToThisAddress) {
            Timber.v("Not a deleting  event, returning");
            return;
        }
        Bundle extras = event.getExtras();
        if (extras == null) {
            Timber.v("Did not get extras cannot do anything");
            return;
        }
        // Delete requests carry the id under "address_id", while delivery selection reads a
        // different key, "selectedAddressId".
        String addressid = extras.getString("address_id");
        if (event.myEventType == UserActionEvent.EventType.RequestDeleteAddress) {
            calldeleteWebservice(addressid);

        }
        if (event.myEventType == UserActionEvent.EventType.RequestDeliverToThisAddress) {
            // This only records the choice; the server is contacted later, when the proceed button
            // is pressed.
            selectedAddressId = extras.getString("selectedAddressId");

        }


    }

    public void callChangeAddressWebservice(final String addressid) {

        final HashMap<String, String> args = RestClient.defaultAPIArguments();
        args.put("address_id", addressid);
        // The loading dialog goes up before enqueue, and both onResponse and onFailure close it
        // first.
        showLoadingDialog();
        RestClient.get().getChangeAddress(args).enqueue(new JBLRetrofitCallback<UpdateAddressDataResponse>() {

            @Override
            public void onResponse(Call<UpdateAddressDataResponse> call, Response<UpdateAddressDataResponse> response) {
                closeLoadingDialog();
                // The response can arrive after the view is destroyed; touching views or the
                // context then would fail, so the handler returns.
                if (getView() == null) {
                    Timber.e("View seems to have been destroyed, not doing anything");
                    return;
                }
                UpdateAddressDataResponse updateAddressDataResponse = response.body();
                if (updateAddressDataResponse == null) {
                    Timber.e("addressListDataResponse response is null, returning");
                    return;
                }
                int responseStatus = updateAddressDataResponse.getStatus();
                // Status below 1 shows the server message in an alert, 1 opens
                // CartCheckoutFragment, and 2 asks for a forced change. Any status above 2 does
                // nothing beyond closing the loading dialog.
                if (responseStatus < 1) {
                    Timber.e("addressListDataResponse response status is not 1, returning");
                    JBLUtils.showAlertMessage(getContext(), updateAddressDataResponse.getMessage());
                    return;
                } else if (responseStatus == 1) {
                    EventBus.getDefault().post(new MainFragmentReplaceEvent(CartCheckoutFragment.newInstance()));
                } else if (responseStatus == 2) {
                    showForceChangeConfirmationDialog(updateAddressDataResponse.getMessage(), addressid);
                }


            }

            @Override
            public void onFailure(Call<UpdateAddressDataResponse> call, Throwable t) {
                // The base callback's failure handling runs before the loading dialog is closed.
                super.onFailure(call, t);
                closeLoadingDialog();

            }
        });
    }

    public void showForceChangeConfirmationDialog(String messageToshow, final String addressId) {
        // A new dialog is built on each call; it can be cancelled with back but not by touching
        // outside it.
        final Dialog forceChangeAdressDialog = new Dialog(getContext());
        forceChangeAdressDialog.setCancelable(true);
        forceChangeAdressDialog.setCanceledOnTouchOutside(false);
        forceChangeAdressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // A transparent window background leaves only the inflated layout visible.
        forceChangeAdressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));

        forceChangeAdressDialog.setContentView(R.layout.force_change_address);
        TextView tvPopupMessage = (TextView) forceChangeAdressDialog.findViewById(R.id.tvPopupMessage);
        TextView tv_cancel = (TextView) forceChangeAdressDialog.findViewById(R.id.tv_cancel);
        TextView tv_ok = (TextView) forceChangeAdressDialog.findViewById(R.id.tv_ok);
        tvPopupMessage.setText(messageToshow);
        tvPopupMessage.setTypeface(App.appData().getTypeface100());
        tv_cancel.setTypeface(App.appData().getTypeface300());
        tv_ok.setTypeface(App.appData().getTypeface300());
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                forceChangeAdressDialog.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirmation is dismissed before the request starts, so only the loading
                // dialog remains on screen.
                forceChangeAdressDialog.dismiss();
                callForceChangeWebservice(addressId);
            }
        });
        forceChangeAdressDialog.show();

    }

    public void callForceChangeWebservice(String addressId) {
        final HashMap<String, String> args = RestClient.defaultAPIArguments();
        args.put("address_id", addressId);
        showLoadingDialog();
        RestClient.get().confirmForceChangeAddress(args).enqueue(new JBLRetrofitCallback<UpdateAddressDataResponse>() {

            @Override
            public void onResponse(Call<UpdateAddressDataResponse> call, Response<UpdateAddressDataResponse> response) {
                closeLoadingDialog();
                if (getView() == null) {
                    Timber.e("View seems to have been destroyed, not doing anything");
                    return;
                }
                UpdateAddressDataResponse updateAddressDataResponse = response.body();
                if (updateAddressDataResponse == null) {
                    Timber.e("forceChangeAddressDataResponse response is null, returning");
                    return;
                }
                // Unlike the plain change request, only status 1 is acted on here, and success
                // opens MyCartFragment rather than checkout.
                if (updateAddressDataResponse.getStatus() != 1) {
                    Timber.e("forceChangeAddressDataResponse response status is not 1, returning");
                    return;
                }
                EventBus.getDefault().post(new MainFragmentReplaceEvent(MyCartFragment.newInstance()));

            }

            @Override
            public void onFailure(Call<UpdateAddressDataResponse> call, Throwable t) {
                super.onFailure(call, t);
                closeLoadingDialog();

            }
        });
    }


    public void callwebservice() {
        // Only the default API arguments are sent; the list is not filtered on the request side.
        final HashMap<String, String> args = RestClient.defaultAPIArguments();
        showLoadingDialog();
        RestClient.get().getAddressList(args).enqueue(new JBLRetrofitCallback<AddressListDataResponse>() {

            @Override
            public void onResponse(Call<AddressListDataResponse> call, Response<AddressListDataResponse> response) {
                closeLoadingDialog();
                if (getView() == null) {
                    Timber.e("View seems to have been destroyed, not doing anything");
                    return;
                }
                AddressListDataResponse addressListDataResponse = response.body();
                if (addressListDataResponse == null) {
                    Timber.e("addressListDataResponse response is null, returning");
                    return;
                }
                if (addressListDataResponse.getStatus() != 1) {
                    Timber.e("addressListDataResponse response status is not 1, returning");
                    return;
                }
                // An empty list clears the adapter, addressLiist and selectedAddressId, then
                // returns here.
                if (addressListDataResponse.getAddressItem().length == 0) {
                    Timber.e("AddressItem initialized, can't proceed");
                    addressLiist = addressListDataResponse.getAddressItem();
                    adapter.updateAddressList((addressLiist));
                    adapter.notifyDataSetChanged();
                    selectedAddressId = "";
                    return;
                }

                // When getSaveproceedButton is true, only items with for_delivery == 1 are kept,
                // using two passes: count the matches, then copy them. For example, flags [1,0,1]
                // give totalcount 2, and temparray holds items 0 and 2 in their original order.
                if (appData.getSaveproceedButton()) {
                    int totalcount = 0;
                    for (int i = 0; i < addressListDataResponse.getAddressItem().length; i++) {
                        if (addressListDataResponse.getAddressItem()[i].getFor_delivery() == 1) {
                            totalcount++;
                        }
                    }
                    AddressListDataResponse.AddressItem[] temparray = new AddressListDataResponse.AddressItem[totalcount];
                    int count = 0;
                    for (int i = 0; i < addressListDataResponse.getAddressItem().length; i++) {
                        if (addressListDataResponse.getAddressItem()[i].getFor_delivery() == 1) {
                            temparray[count] = addressListDataResponse.getAddressItem()[i];
                            count++;
                        }
                    }
                    addressLiist = temparray;
                    adapter.updateAddressList((temparray));
                    adapter.notifyDataSetChanged();
                } else {
                    addressLiist = addressListDataResponse.getAddressItem();
                    adapter.updateAddressList((addressLiist));
                    adapter.notifyDataSetChanged();
                }


                // The add-address row and its separator are hidden when
                // getReligareRetailerStatus() is 1 or more, and shown when it is 0 or below.
                if (appData.getReligareRetailerStatus() >= 1) {
                    rl_addnewaddress.setVisibility(View.GONE);
                    separator1.setVisibility(View.GONE);
                } else {
                    rl_addnewaddress.setVisibility(View.VISIBLE);
                    separator1.setVisibility(View.VISIBLE);
                }
                // If filtering left zero items, the loop below does not run and selectedAddressId
                // keeps its previous value.
                if (addressLiist == null) {
                    return;
                } else if (addressLiist.length > 0) {
                    // The first item with is_selected == 1 wins. The list scrolls to it only when
                    // the proceed button is shown.
                    for (int i = 0; i < addressLiist.length; i++) {
                        if (addressLiist[i].getIs_selected() == 1) {
                            selectedAddressId = String.valueOf(addressLiist[i].getAddress_id());
                            if (showdeliverButton) {
                                recyclerView.scrollToPosition(i);
                            }
                            break;
                        }
                    }
                }


            }

            @Override
            public void onFailure(Call<AddressListDataResponse> call, Throwable t) {
                super.onFailure(call, t);
                closeLoadingDialog();

            }
        });
    }


    @OnClick(R.id.rl_addnewaddress)
    public void addnewAddress() {
        // Add_AddressFragment.newInstance receives null here.
        EventBus.getDefault().post(new MainFragmentReplaceEvent(Add_AddressFragment.newInstance(null)));
    }


    /**
     * A successful delete reloads the whole list through callwebservice, which shows its own
     * loading dialog.
     */
    public void calldeleteWebservice(String address_id) {
        final HashMap<String, String> args = RestClient.defaultAPIArguments();
        args.put("address_id", address_id);
        showLoadingDialog();
        RestClient.get().getDeleteAddress(args).enqueue(new JBLRetrofitCallback<DeleteAddressResponseData>() {

            @Override
            public void onResponse(Call<DeleteAddressResponseData> call, Response<DeleteAddressResponseData> response) {
                closeLoadingDialog();
                if (getView() == null) {
                    Timber.e("View seems to have been destroyed, not doing anything");
                    return;
                }
                DeleteAddressResponseData deleteAddressResponseData = response.body();
                if (deleteAddressResponseData == null) {
                    Timber.e("deleteAddressResponseData response is null, returning");
                    return;
                }
                if (deleteAddressResponseData.getStatus() != 1) {
                    Timber.e("deleteAddressResponseData response status is not 1, returning");
                    return;
                }
                // Reloading refreshes addressLiist, the adapter and selectedAddressId from the
                // server, instead of removing the row locally.
                callwebservice();

            }

            @Override
            public void onFailure(Call<DeleteAddressResponseData> call, Throwable t) {
                super.onFailure(call, t);
                closeLoadingDialog();

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields; pending callbacks avoid them through their getView()
        // == null checks.
        ButterKnife.unbind(this);
    }
}
