/*
 * Shows a user's addresses as RecyclerView rows, each with a title, a multi-line address, an
 * optional radio button and edit/delete controls. A tap anywhere on a row is forwarded to its
 * radio button, whose click records selectedPosition, redraws all rows and posts a request over
 * EventBus to deliver to that address. Edit copies the row's address fields into a Bundle and
 * posts a fragment replacement with the add-address screen. Delete first opens a confirmation
 * dialog and posts a delete request only from that dialog. Until a row is clicked, the selection
 * comes from the first bound item whose is_selected flag is 1.
 */
package com.mivefen.enterprise.android.model.adapters;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.customviews.JBLTextView;
import com.mivefen.enterprise.android.events.MainFragmentReplaceEvent;
import com.mivefen.enterprise.android.events.UserActionEvent;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.ui.fragments.Add_AddressFragment;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.AddressListDataResponse;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Adapter for showing the list of address avaiable for current user
 */
public class RecyclerMultipleAddressListAdapter extends RecyclerView.Adapter<RecyclerMultipleAddressListAdapter.ViewHolder> {

    /**
     * Index of the checked row; -1 means nothing has been chosen yet, which lets onBindViewHolder
     * adopt an item flagged as selected. updateAddressList does not reset it.
     */
    public int selectedPosition = -1;
    AppData appData;
    boolean showRadioButton;
    Context context;
    /**
     * These four strings are scratch space reused by every onBindViewHolder call, so they only
     * ever hold the text of the row bound last.
     */
    String addressline1;
    String addressline2;
    String addressline3;
    String completeAddress;
    boolean saveproceed = false;
    AddressListDataResponse.AddressItem[] addressItems;

    /**
     * showRadioButton applies to every row alike; appData is fetched once here and read again on
     * each bind and edit click.
     */
    public RecyclerMultipleAddressListAdapter(AddressListDataResponse.AddressItem[] addressItems, boolean showRadioButton, Context context) {
        this.showRadioButton = showRadioButton;
        this.addressItems = addressItems;
        this.context = context;
        this.appData = App.appData();
    }

    /**
     * Function called to update the currently assigned array list
     *
     * @param addressItems New Array list of addresses
     */
    public void updateAddressList(AddressListDataResponse.AddressItem[] addressItems) {
        // Only swaps the array and calls no notify method, so the caller must notify the adapter
        // before the rows reflect the new data.
        this.addressItems = addressItems;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.address_cellview, viewGroup, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        // Listeners are attached once per holder and read the position at click time, so a
        // recycled holder acts on the row it currently shows.
        viewHolder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                Timber.v("Clicked %s, position:%d", view, viewHolder.getAdapterPosition());
                selectedPosition = viewHolder.getAdapterPosition();
                // Rebinds every row so the previously checked radio button is cleared, since
                // onBindViewHolder checks only the row equal to selectedPosition.
                notifyItemRangeChanged(0, addressItems.length);

                Bundle arguments = new Bundle();
                arguments.putString("selectedAddressId", String.valueOf(addressItems[viewHolder.getAdapterPosition()].getAddress_id()));
                EventBus.getDefault().post(new UserActionEvent(UserActionEvent.EventType.RequestDeliverToThisAddress, arguments));
            }
        });
        viewHolder.ivEditaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                Bundle arguments = new Bundle();
                arguments.putString("address_id", String.valueOf(addressItems[viewHolder.getAdapterPosition()].getAddress_id()));
                arguments.putString("add_line1", addressItems[viewHolder.getAdapterPosition()].getAdd_line1());
                arguments.putString("add_line2", addressItems[viewHolder.getAdapterPosition()].getAdd_line2());
                arguments.putString("add_line3", addressItems[viewHolder.getAdapterPosition()].getAdd_line3());
                arguments.putString("state_id", addressItems[viewHolder.getAdapterPosition()].getState_id());
                arguments.putString("state_name", addressItems[viewHolder.getAdapterPosition()].getState_name());
                arguments.putString("city_id", addressItems[viewHolder.getAdapterPosition()].getCity_id());
                arguments.putString("city_name", addressItems[viewHolder.getAdapterPosition()].getCity_name());
                arguments.putString("pincode_id", addressItems[viewHolder.getAdapterPosition()].getPincode_id());
                arguments.putString("pincode", addressItems[viewHolder.getAdapterPosition()].getPincode());
                arguments.putString("country_id", addressItems[viewHolder.getAdapterPosition()].getCountry_id());
                arguments.putString("country_name", addressItems[viewHolder.getAdapterPosition()].getCountry_name());
                arguments.putBoolean("isEditaddressclick", true);

                saveproceed = appData.getSaveproceedButton();
                if (saveproceed) {
                    appData.setSaveproceedButton(true);
                } else {
                    appData.setSaveproceedButton(false);
                }

                // The bundle carries isEditaddressclick set to true along with the address fields,
                // and posting the event asks the host to show the new fragment.
                Add_AddressFragment add_addressFragment = Add_AddressFragment.newInstance(arguments);
                EventBus.getDefault().post(new MainFragmentReplaceEvent(add_addressFragment));
            }
        });
        viewHolder.ivDeleteaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }

                // Nothing is deleted here; the id only goes into the confirmation dialog.
                deletewarningPopUp(addressItems[viewHolder.getAdapterPosition()].getAddress_id());
            }
        });

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each line that passes JBLUtils.isValidString gets ",\n" appended and the others become
        // empty. For example, lines "A", "" and "B" with city C, state S, pincode P and country N
        // give "A,\nB,\nC,\nS-P,\nN.".
        addressline1 = getformaattedAddress(addressItems[position].getAdd_line1());
        addressline2 = getformaattedAddress(addressItems[position].getAdd_line2());
        addressline3 = getformaattedAddress(addressItems[position].getAdd_line3());
        completeAddress = addressline1 + addressline2 + addressline3;
        String address = completeAddress
                + addressItems[position].getCity_name() + ",\n"
                + addressItems[position].getState_name() + "-"
                + addressItems[position].getPincode() + ",\n"
                + addressItems[position].getCountry_name() + ".";
        holder.tv_topheader.setText(addressItems[position].getTitle());
        holder.tvAddressheader.setText(address);

        if (showRadioButton) {
            holder.radioButton.setVisibility(View.VISIBLE);
        } else {
            holder.radioButton.setVisibility(View.GONE);
        }
        if (addressItems[position].getEdit_allowed() == 1) {
            holder.rl_edit_delete.setVisibility(View.VISIBLE);
        } else {
            holder.rl_edit_delete.setVisibility(View.GONE);
        }

        // This runs after the edit_allowed check, so a status of 1 or more hides the edit control
        // even when edit_allowed is 1.
        if (appData.getReligareRetailerStatus() >= 1) {
            holder.ivEditaddress.setVisibility(View.GONE);
        }else {
            holder.ivEditaddress.setVisibility(View.VISIBLE);
        }


        // Adopts a flagged item only while no selection exists, so later flagged rows never
        // override it and a user click replaces it.
        if (selectedPosition < 0 && addressItems[position].getIs_selected() == 1) {
            selectedPosition = position;
        }

        // Both branches are needed because a recycled holder keeps the checked state of the row it
        // showed before.
        if (selectedPosition == position) {
            holder.radioButton.setChecked(true);
        } else {
            holder.radioButton.setChecked(false);
        }
    }

    private String getformaattedAddress(String address) {
        String formattedAddress;
        if (JBLUtils.isValidString(address)) {
            formattedAddress = address + ",\n";
        } else {
            formattedAddress = "";
        }
        return formattedAddress;

    }

    @Override
    public int getItemCount() {
        // addressItems must not be null, since every adapter callback indexes or measures it
        // directly.
        return addressItems.length;
    }

    /**
     * Each call builds a new Dialog on the adapter's context, and an outside tap cancels it.
     * tv_edit dismisses the dialog and posts RequestDeleteAddress with the id as a string, while
     * tv_ok only dismisses it. The adapter's own array is left untouched.
     */
    void deletewarningPopUp(final int address_id) {
        final Dialog loginDialog;

        loginDialog = new Dialog(context);

        loginDialog.setCanceledOnTouchOutside(true);
        // Clears the window's default background so that only the popup layout's own drawing
        // shows.
        loginDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loginDialog.setContentView(R.layout.deletewarningpopup);
        View tv_edit = loginDialog.findViewById(R.id.tv_edit);
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginDialog.dismiss();

                Bundle arguments = new Bundle();
                arguments.putString("address_id", String.valueOf(address_id));
                EventBus.getDefault().post(new UserActionEvent(UserActionEvent.EventType.RequestDeleteAddress, arguments));
            }
        });
        View tv_ok = loginDialog.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginDialog.dismiss();
            }
        });
        loginDialog.show();
    }

    /**
     * Holds one row's widgets, bound by id, and makes the whole row act as a click on its radio
     * button.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.radioButton)
        RadioButton radioButton;
        @Bind(R.id.tv_addressheader)
        JBLTextView tvAddressheader;
        @Bind(R.id.tv_topheader)
        JBLTextView tv_topheader;
        @Bind(R.id.tv_editaddress)
        TextView ivEditaddress;
        @Bind(R.id.tv_deleteaddress)
        TextView ivDeleteaddress;
        @Bind(R.id.mainlayout)
        RelativeLayout mainlayout;
        @Bind(R.id.rl_edit_delete)
        RelativeLayout rl_edit_delete;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must come first because the row listener below and onCreateViewHolder both
            // use the bound fields.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // performClick runs the radio button's listener even while the button is
                    // hidden, so rows still select when showRadioButton is false.
                    radioButton.performClick();
                }
            });
        }
    }

}
