/*
 * ButterKnife's binder for OrderTrackerMapFragment: bind fills eight view fields from their layout
 * ids, and unbind sets the same eight back to null.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

/**
 * Looks up each bound view by id in fragment_order_tracker_map; findRequiredView fails if an id
 * is missing.
 */
public class OrderTrackerMapFragment$$ViewBinder<T extends com.mivefen.enterprise.android.ui.fragments.OrderTrackerMapFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what was passed to ButterKnife.bind; each view is looked up in it by id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines works the same way: findRequiredView throws if the id is absent, and
    // castView converts the view to the field's declared type, throwing if it is of another type.
    view = finder.findRequiredView(source, R.id.tv_trackInvoiceId, "field 'tvTrackInvoiceId'");
    target.tvTrackInvoiceId = finder.castView(view, R.id.tv_trackInvoiceId, "field 'tvTrackInvoiceId'");
    view = finder.findRequiredView(source, R.id.tv_fleetName, "field 'tvFleetName'");
    target.tvFleetName = finder.castView(view, R.id.tv_fleetName, "field 'tvFleetName'");
    view = finder.findRequiredView(source, R.id.tv_fleetMobileNo, "field 'tvFleetMobileNo'");
    target.tvFleetMobileNo = finder.castView(view, R.id.tv_fleetMobileNo, "field 'tvFleetMobileNo'");
    view = finder.findRequiredView(source, R.id.tv_fleetVehicleNo, "field 'tvFleetVehicleNo'");
    target.tvFleetVehicleNo = finder.castView(view, R.id.tv_fleetVehicleNo, "field 'tvFleetVehicleNo'");
    view = finder.findRequiredView(source, R.id.tv_fleetLocation, "field 'tvFleetLocation'");
    target.tvFleetLocation = finder.castView(view, R.id.tv_fleetLocation, "field 'tvFleetLocation'");
    view = finder.findRequiredView(source, R.id.tv_fleetLocationTime, "field 'tvFleetLocationTime'");
    target.tvFleetLocationTime = finder.castView(view, R.id.tv_fleetLocationTime, "field 'tvFleetLocationTime'");
    view = finder.findRequiredView(source, R.id.tv_trackFailed, "field 'tvTrackFailed'");
    target.tvTrackFailed = finder.castView(view, R.id.tv_trackFailed, "field 'tvTrackFailed'");
    // Bound last, so a missing rv_shippedFleetItems id fails bind after the fields above are
    // already set.
    view = finder.findRequiredView(source, R.id.rv_shippedFleetItems, "field 'rvShippedFleetItems'");
    target.rvShippedFleetItems = finder.castView(view, R.id.rv_shippedFleetItems, "field 'rvShippedFleetItems'");
  }

  /**
   * After unbind every bound field is null until bind runs again; code that runs in between must
   * check them before use.
   */
  @Override public void unbind(T target) {
    target.tvTrackInvoiceId = null;
    target.tvFleetName = null;
    target.tvFleetMobileNo = null;
    target.tvFleetVehicleNo = null;
    target.tvFleetLocation = null;
    target.tvFleetLocationTime = null;
    target.tvTrackFailed = null;
    target.rvShippedFleetItems = null;
  }
}
