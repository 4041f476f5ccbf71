/*
 * Shows the tracking screen for one shipped invoice. newInstance stores the invoice id and the
 * shipped items in the arguments. onCreateView binds the views, reads the arguments back, fills
 * the header and item list, and at once asks the server for the fleet's location using that
 * invoice id. The Retrofit callback then fills in the delivery person, the vehicle and the latest
 * position, or shows the failure text. Views are bound with ButterKnife and unbound in
 * onDestroyView, so each callback checks that the view still exists before touching a field.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.beans.ShippedFleetItemBeans;
import com.mivefen.enterprise.android.model.adapters.ShippedFleetItemAdapter;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.FleetDetails;
import com.mivefen.enterprise.android.webservice.response.FleetLocationResponseData;
import com.mivefen.enterprise.android.webservice.response.MapLocation;
import com.mivefen.enterprise.android.webservice2.JBLRetrofitCallback;
import com.mivefen.enterprise.android.webservice2.RestClient;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Tracks one shipped invoice: the products shipped under it, the delivery person and vehicle, and
 * the fleet's latest position as latitude and longitude with its time.
 */
public class OrderTrackerMapFragment extends JBLBaseFragment {

    @Bind(R.id.tv_trackInvoiceId)
    TextView tvTrackInvoiceId;
    @Bind(R.id.tv_fleetName)
    TextView tvFleetName;
    @Bind(R.id.tv_fleetMobileNo)
    TextView tvFleetMobileNo;
    @Bind(R.id.tv_fleetVehicleNo)
    TextView tvFleetVehicleNo;
    @Bind(R.id.tv_fleetLocation)
    TextView tvFleetLocation;
    @Bind(R.id.tv_fleetLocationTime)
    TextView tvFleetLocationTime;
    @Bind(R.id.tv_trackFailed)
    TextView tvTrackFailed;
    @Bind(R.id.rv_shippedFleetItems)
    RecyclerView rvShippedFleetItems;

    /**
     * Stays "" when the fragment has no arguments; fetchFleetLocation sends it as invoice_id.
     */
    String invoiceId = "";
    /**
     * Starts empty so the adapter always gets a list, even when the argument is missing.
     */
    ArrayList<ShippedFleetItemBeans> shippedFleetItems = new ArrayList<>();

    public OrderTrackerMapFragment() {
    }

    /**
     * The keys "invoiceId" and "shippedFleetItems" must match the ones read back in onCreateView.
     */
    public static OrderTrackerMapFragment newInstance(String invoiceId, ArrayList<ShippedFleetItemBeans> shippedFleetItems) {
        Bundle args = new Bundle();
        args.putString("invoiceId", invoiceId);
        // ShippedFleetItemBeans must be Parcelable for this call to compile.
        args.putParcelableArrayList("shippedFleetItems", shippedFleetItems);
        OrderTrackerMapFragment fragment = new OrderTrackerMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_tracker_map, container, false);
        // Must run before any bound field is used, because the fields are null until then.
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Read on every onCreateView, so a view rebuilt from the back stack gets the same
            // invoice and items.
            invoiceId = bundle.getString("invoiceId");
            ArrayList<ShippedFleetItemBeans> items = bundle.getParcelableArrayList("shippedFleetItems");
            if (items != null) {
                shippedFleetItems = items;
            }
        }
        tvTrackInvoiceId.setText("Invoice: " + invoiceId);
        rvShippedFleetItems.setLayoutManager(new LinearLayoutManager(getContext()));
        // The item list comes from the arguments only; the server reply never changes it.
        rvShippedFleetItems.setAdapter(new ShippedFleetItemAdapter(getContext(), shippedFleetItems));

        // A fresh request is sent each time the view is created.
        fetchFleetLocation();
        return view;
    }

    public void fetchFleetLocation() {
        // Starts from the shared default arguments and adds invoice_id for this request.
        HashMap<String, String> args = RestClient.defaultAPIArguments();
        args.put("invoice_id", invoiceId);

        // Both callbacks close the dialog first, before any view check, so it can't stay open
        // after the view has gone.
        showLoadingDialog();
        RestClient.get().getFleetLocationsData(args).enqueue(new JBLRetrofitCallback<FleetLocationResponseData>() {
            @Override
            public void onResponse(Call<FleetLocationResponseData> call, Response<FleetLocationResponseData> response) {
                closeLoadingDialog();
                // The reply can arrive after onDestroyView, when the bound view fields are null.
                if (getView() == null) {
                    Timber.e("View seems to have been destroyed, not doing anything");
                    return;
                }
                // Retrofit gives a null body when the HTTP status is not successful or the body is
                // empty, and that case shows the failure text.
                FleetLocationResponseData fleetLocationResponseData = response.body();
                if (fleetLocationResponseData == null) {
                    Timber.e("Fleet location response is null, returning");
                    tvTrackFailed.setVisibility(View.VISIBLE);
                    return;
                }
                // Any status other than 1 counts as a failure. The server's message replaces the
                // layout's failure text only when the message is non-blank.
                if (fleetLocationResponseData.getStatus() != 1) {
                    Timber.e("Fleet location response status is not 1, returning");
                    if (JBLUtils.isValidString(fleetLocationResponseData.getMessage())) {
                        tvTrackFailed.setText(fleetLocationResponseData.getMessage());
                    }
                    tvTrackFailed.setVisibility(View.VISIBLE);
                    return;
                }
                // Hidden on success, whatever its visibility was before.
                tvTrackFailed.setVisibility(View.GONE);
                // Details and location are handled separately, so a null in one doesn't stop the
                // other from showing.
                showFleetDetails(fleetLocationResponseData.getFleet_details());
                showFleetLocation(fleetLocationResponseData.getFleet_locations());
            }

            @Override
            public void onFailure(Call<FleetLocationResponseData> call, Throwable t) {
                super.onFailure(call, t);
                closeLoadingDialog();
                // tvTrackFailed is null after onDestroyView, and this callback can arrive later.
                if (tvTrackFailed != null) {
                    tvTrackFailed.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void showFleetDetails(FleetDetails fleetDetails) {
        // Null details leave the name, mobile and vehicle fields with their layout text.
        if (fleetDetails == null) {
            Timber.e("No fleet details, returning");
            return;
        }
        tvFleetName.setText("Delivery by: " + fleetDetails.getFe_name());
        tvFleetMobileNo.setText("Mobile: " + fleetDetails.getFe_mobileno());
        tvFleetVehicleNo.setText("Vehicle: " + fleetDetails.getFe_vehicle_no());
    }

    /**
     * The positions come oldest first, so the last one is where the fleet is now.
     */
    public void showFleetLocation(MapLocation[] fleetLocations) {
        if (fleetLocations == null || fleetLocations.length == 0) {
            Timber.e("No fleet locations, returning");
            tvFleetLocation.setText("Location not available yet");
            return;
        }
        // With three positions, index 2 is the one shown.
        MapLocation currentLocation = fleetLocations[fleetLocations.length - 1];
        tvFleetLocation.setText("Location: " + currentLocation.getLatitude() + ", " + currentLocation.getLongitude());
        // The timestamp is passed to getFormattedDate as epoch milliseconds. toUpperCase turns the
        // English month abbreviation, such as "Jan", into "JAN".
        tvFleetLocationTime.setText("Updated: " + JBLUtils.getFormattedDate(currentLocation.getFleet_timestamp(), "dd MMM yyyy hh:mm aa").toUpperCase());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound fields back to null, which is the state the callbacks' view checks guard
        // against.
        ButterKnife.unbind(this);
    }
}
