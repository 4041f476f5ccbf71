/*
 * Shows the retailer's profile: the name, the retailer type, and either initials or a cropped
 * photo, with rows that lead to business details, addresses, password change and wallet.
 * onCreateView binds the views and, only when App reports every permission granted, loads AppData,
 * sets the fonts and fills in the texts. Initials come from AppData. When the first name is not
 * loaded yet, a profile request is made and onEvent redraws the initials on
 * StatusProfileDataUpdated. The two static fields are shared with ImageProcessingActivity, which
 * saves a crop and raises the flag that onResume consumes, and each row click posts a
 * MainFragmentReplaceEvent through EventBus.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.AppStatusEvent;
import com.mivefen.enterprise.android.events.MainFragmentReplaceEvent;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.utils.JBLUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;

import timber.log.Timber;

/**
 * The type Profile fragment.
 */
public class ProfileFragmentNew extends JBLEventRegisteredFragment {
    /**
     * Null until onCreateView passes the permission check; setFont, setInitials and onClick all
     * read it.
     */
    AppData appData;
    /**
     * The app's one preferences file, JBLUtils.PREFERENCE; read here for the retailer category.
     */
    SharedPreferences mPreferences;

    /**
     * This field is not assigned in this class, so it keeps its default false unless set from
     * elsewhere. It is passed on to SelectDeliveryAddressFragment.
     */
    boolean showDeliverButton;
    /**
     * The profile picture file. ImageProcessingActivity writes the cropped photo here; it is set
     * when the view is created.
     */
    public static File croppedImageFilePath;
    /**
     * Set by ImageProcessingActivity once a crop is saved; onResume shows the photo and clears it.
     */
    public static boolean imageCropped = false;
    @Bind(R.id.tv_profiletext)
    TextView tvProfiletext;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_retailertype)
    TextView tvRetailertype;
    @Bind(R.id.tv_initialname)
    TextView tvInitialname;
    @Bind(R.id.tv_businessdetail)
    TextView tvBusinessdetail;
    @Bind(R.id.tv_manageAddress)
    TextView tvManageAddress;
    @Bind(R.id.tv_changePassword)
    TextView tvChangePassword;
    @Bind(R.id.tv_jbcnwallet)
    TextView tv_jbcnwallet;


    /**
     * Instantiates a new Profile fragment.
     */
    public ProfileFragmentNew() {
        // Required empty public constructor
    }

    /**
     * New instance of profile fragment.
     *
     * @return the profile fragment
     */
    public static ProfileFragmentNew newInstance() {
        ProfileFragmentNew fragment = new ProfileFragmentNew();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragmentmyprofile, container, false);
        // Bound before the permission check, so the fields are set even when the view is then
        // dropped.
        ButterKnife.bind(this, view);
        // Without all permissions, the fragment pops itself and returns no view. Everything below
        // is skipped, including assigning appData.
        if (!App.allPermissionGranted) {
            getMainActivity().popBackStack(true, false);
            return view = null;
        }
        // appData must be set before setFont and setInitials, because both read it.
        appData = App.appData();
        // Always the same file name under the app's private files directory, rebuilt on each view
        // creation.
        croppedImageFilePath = new File(getContext().getFilesDir(), "profile_picture.png");
        setFont();
        mPreferences = getContext().getSharedPreferences(
                JBLUtils.PREFERENCE, Context.MODE_PRIVATE);
        // The name is shown as AppData holds it; only the initials are derived from the name
        // parts.
        tvName.setText(appData.getRetailerName());
        // The stored category is text parsed as an int. A missing key falls back to "0", and
        // non-numeric text throws NumberFormatException.
        tvRetailertype.setText(appData.getRetailerTypeName
                (Integer.parseInt(mPreferences.getString("SPK_RETAILER_CATEGORY","0"))));
        setInitials();
        return view;
    }


    /**
     * Sets initials.
     */
    public void setInitials() {
        // Shows up to two upper-case initials: a first name "ab" and a last name "cd" give "AC". A
        // null first name instead requests the profile from the server, and onEvent redraws the
        // initials when StatusProfileDataUpdated arrives.
        if (appData.getRetailerFirstName() != null) {
            String firstName = appData.getRetailerFirstName().trim();
            String lastName = appData.getRetailerLastName().trim();
            if (JBLUtils.isValidString(firstName) && JBLUtils.isValidString(lastName)) {
                // substring(0, 1) always has a character to take, because isValidString needs at
                // least one after trim. With only a first name "ab", the next branch gives "A".
                tvInitialname.setText((firstName.substring(0, 1).toUpperCase() + lastName.substring(0, 1).toUpperCase()));
            }else if (JBLUtils.isValidString(firstName)) {
                tvInitialname.setText((firstName.substring(0, 1).toUpperCase()));
            } else if (JBLUtils.isValidString(lastName)) {
                tvInitialname.setText(lastName.substring(0, 1).toUpperCase());
            } else {
                // When both names are blank, the initials view keeps whatever text it had.
                Timber.e("first name and lastname both are not valid string");
            }
        } else {
            appData.callMyProfileWS(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A photo just cropped in ImageProcessingActivity takes the place of the initials.
        if (imageCropped && tvInitialname != null && croppedImageFilePath != null && croppedImageFilePath.exists()) {
            // Cleared before the photo is shown, so the same crop is applied only once.
            imageCropped = false;
            tvInitialname.setText("");
            // The text is cleared first so no letters sit on top of the photo background.
            tvInitialname.setBackground(Drawable.createFromPath(croppedImageFilePath.getPath()));
        }
    }

    /**
     * Every AppStatusEvent type other than StatusProfileDataUpdated is ignored.
     */
    @Subscribe
    public void onEvent(AppStatusEvent event) {
        if (event.myEventType != AppStatusEvent.EventType.StatusProfileDataUpdated) {
            Timber.v("Not a cart event, returning");
        } else {
           setInitials();
        }
    }

    //Set font
    public void setFont() {
        // The title and name use the 300 typeface and every other text the 100 one. All eight
        // bound TextViews must be non-null here.
        tvProfiletext.setTypeface(appData.getTypeface300());
        tvName.setTypeface(appData.getTypeface300());
        tvInitialname.setTypeface(appData.getTypeface100());
        tvBusinessdetail.setTypeface(appData.getTypeface100());
        tvManageAddress.setTypeface(appData.getTypeface100());
        tvChangePassword.setTypeface(appData.getTypeface100());
        tv_jbcnwallet.setTypeface(appData.getTypeface100());
        tvRetailertype.setTypeface(appData.getTypeface100());
    }

    /**
     * The ids are the same four rows the view binder wires to this method.
     */
    @OnClick({R.id.rl_businessdetail, R.id.rl_manageAddress, R.id.rl_changePassword,R.id.rl_jbcnwallet})
    public void onClick(View view) {

        // All four rows share this handler, and the clicked view's id picks the screen. Each
        // screen is opened by posting MainFragmentReplaceEvent rather than by a direct fragment
        // transaction.
        switch (view.getId()) {
            case R.id.rl_businessdetail:
                // Each screen is built through its newInstance before it is posted.
                MyProfileFragment myProfileFragment = MyProfileFragment.newInstance(true);
                EventBus.getDefault().post(new MainFragmentReplaceEvent(myProfileFragment));
                break;
            case R.id.rl_manageAddress:
                // This flag is cleared before the address list opens from the profile.
                appData.setSaveproceedButton(false);
                // showDeliverButton is passed as it stands, with true as the second argument.
                EventBus.getDefault().post(new MainFragmentReplaceEvent(SelectDeliveryAddressFragment.newInstance(showDeliverButton, true)));
                break;
            case R.id.rl_changePassword:
                FragmentChangePassword fragmentChangePassword = FragmentChangePassword.newInstance(true);
                EventBus.getDefault().post(new MainFragmentReplaceEvent(fragmentChangePassword));
                break;
            case R.id.rl_jbcnwallet:
                JBCNWalletFragment jbcnWalletFragment = JBCNWalletFragment.newInstance();
                EventBus.getDefault().post(new MainFragmentReplaceEvent(jbcnWalletFragment));
                break;
        }
    }
}
