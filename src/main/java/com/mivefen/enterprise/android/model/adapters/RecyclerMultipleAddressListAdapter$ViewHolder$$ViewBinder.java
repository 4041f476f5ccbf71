/*
 * Connects each view field of the address row holder to its widget in the inflated row. bind looks
 * up each id in the source through the Finder and casts the view to the field's type, and unbind
 * clears the same seven fields so the holder stops referencing the views. bind must run before any
 * field is read.
 */
package com.mivefen.enterprise.android.model.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

public class RecyclerMultipleAddressListAdapter$ViewHolder$$ViewBinder<T extends RecyclerMultipleAddressListAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the row layout; the last argument only
        // names the field in that failure message.
        view = finder.findRequiredView(source, R.id.radioButton, "field 'radioButton'");
        target.radioButton = finder.castView(view, R.id.radioButton, "field 'radioButton'");

        view = finder.findRequiredView(source, R.id.tv_editaddress, "field 'ivEditaddress'");
        target.ivEditaddress = finder.castView(view, R.id.tv_editaddress, "field 'ivEditaddress'");

        view = finder.findRequiredView(source, R.id.tv_deleteaddress, "field 'ivDeleteaddress'");
        target.ivDeleteaddress = finder.castView(view, R.id.tv_deleteaddress, "field 'ivDeleteaddress'");

        view = finder.findRequiredView(source, R.id.mainlayout, "field 'mainlayout'");
        target.mainlayout = finder.castView(view, R.id.mainlayout, "field 'mainlayout'");

        view = finder.findRequiredView(source, R.id.rl_edit_delete, "field 'rl_edit_delete'");
        target.rl_edit_delete = finder.castView(view, R.id.rl_edit_delete, "field 'rl_edit_delete'");

        view = finder.findRequiredView(source, R.id.tv_addressheader, "field 'tvAddressheader'");
        target.tvAddressheader = finder.castView(view, R.id.tv_addressheader, "field 'tvAddressheader'");


        view = finder.findRequiredView(source, R.id.tv_topheader, "field 'tv_topheader'");
        target.tv_topheader = finder.castView(view, R.id.tv_topheader, "field 'tv_topheader'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields bind set, so a new bound field needs a line in both methods.
        target.radioButton = null;
        target.ivEditaddress = null;
        target.ivDeleteaddress = null;
        target.mainlayout = null;
        target.rl_edit_delete = null;
        target.tvAddressheader = null;
        target.tv_topheader = null;
    }

}
