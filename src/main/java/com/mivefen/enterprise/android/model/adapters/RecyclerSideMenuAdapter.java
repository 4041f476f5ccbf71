/*
 * Builds the side-menu list from the stored login state and feature flags, and draws each entry as
 * a row that highlights while pressed. rebuildMenuItems fills the list and tells the RecyclerView
 * to redraw; onBindViewHolder hands each item to the row's NavigationItemCellView. A touch
 * listener handles the press highlight and triggers the click itself on release. The click handler
 * reads the item back from the cell view and posts a SideMenuActionEvent on the default EventBus,
 * so navigation is done by whoever subscribes. rebuildMenuItems must run again whenever the login
 * or verification state changes, because the list is otherwise built only in the constructor.
 */
package com.mivefen.enterprise.android.model.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.beans.NavigationMenuItem;
import com.mivefen.enterprise.android.events.SideMenuActionEvent;
import com.mivefen.enterprise.android.feature.AnalyticsFeature;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.ui.activities.MainActivity;
import com.mivefen.enterprise.android.ui.views.NavigationItemCellView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class RecyclerSideMenuAdapter extends RecyclerView.Adapter<RecyclerSideMenuAdapter.ViewHolder> {

    /**
     * Holds the entries in display order; onBindViewHolder and getItemCount read it by position.
     */
    private List<NavigationMenuItem> navigationMenuItemList;

    /**
     * Used only to reach resources for the background colours in the two theme methods.
     */
    MainActivity mContainer;

    public RecyclerSideMenuAdapter(MainActivity container) {
        mContainer = container;
        navigationMenuItemList = new ArrayList<>();
        rebuildMenuItems();
    }

    /**
     * Clears the list and refills it. The three if blocks below are independent, so the order they
     * run in decides the menu order.
     */
    public void rebuildMenuItems() {
        Timber.v("Rebuilding menu");
        navigationMenuItemList.clear();

        AppData appData = App.appData();
        boolean isloggedin = appData.isLoggedIn();
        boolean isRatVerified = appData.isRatVerified();
        appData.getUserType();
        Context appContext = App.getAppContext();

        // When logged out, five public entries are added: login, live bazaar, new products,
        // category and about us.
        if (!isloggedin) {
            navigationMenuItemList.add(new NavigationMenuItem(appContext.getString(R.string.Login), R.mipmap.nav_login_icon, SideMenuActionEvent.EventType.RequestLogin));
            navigationMenuItemList.add(new NavigationMenuItem(appContext.getString(R.string.LiveBazaar), R.mipmap.sidemenu_offer_icon, SideMenuActionEvent.EventType.RequestLiveBazaar));
            navigationMenuItemList.add(new NavigationMenuItem(appContext.getString(R.string.NewProducts), R.mipmap.nav_newprocuct_icon, SideMenuActionEvent.EventType.RequestNewProducts));
            navigationMenuItemList.add(new NavigationMenuItem(appContext.getString(R.string.Category), R.mipmap.category_icon, SideMenuActionEvent.EventType.RequestLiveCategories));
            navigationMenuItemList.add(new NavigationMenuItem(appContext.getString(R.string.Aboutus), R.mipmap.nav_aboutus_icon, SideMenuActionEvent.EventType.RequestAboutUs));

        }

        // Nothing here depends on isloggedin, so when isloggedin is false and isRatVerified is
        // true, this block adds its entries after the five added above.
        if (isRatVerified) {
            navigationMenuItemList.add(new NavigationMenuItem(appContext.getString(R.string.OrderHistory), R.mipmap.nav_orderhistory_icon, SideMenuActionEvent.EventType.RequestOrderHistory));
            navigationMenuItemList.add(new NavigationMenuItem(appContext.getString(R.string.MyProfile), R.mipmap.nav_profile_icon, SideMenuActionEvent.EventType.RequestMyProfile));

            // The GST entry appears only while getGstUpdated() is 0. With GST not updated and
            // suvidha enabled this block adds 11 entries; with GST updated and suvidha off it adds
            // 9.
            if (appData.getGstUpdated() == 0) {
                navigationMenuItemList.add(new NavigationMenuItem(appContext.getString(R.string.gst), R.mipmap.ic_gst_menu, SideMenuActionEvent.EventType.RequestGSTINUpdate));
            }

            navigationMenuItemList.add(new NavigationMenuItem(appContext.getString(R.string.jbcnwallet), R.mipmap.jbcnwallet, SideMenuActionEvent.EventType.RequestJBCNWallet));
            navigationMenuItemList.add(new NavigationMenuItem(appContext.getString(R.string.UDHAAR), R.mipmap.justpay_icon, SideMenuActionEvent.EventType.RequestUdhaar));
            // The suvidha entry is added only when the flag equals exactly 1.
            if(appData.getSuvidha_enabled() == 1) {
                navigationMenuItemList.add(new NavigationMenuItem(appContext.getString(R.string.suvidha), R.mipmap.suvidha_icon, SideMenuActionEvent.EventType.RequestSuvidha));
            }
            navigationMenuItemList.add(new NavigationMenuItem(appContext.getString(R.string.downloadInvoice), R.mipmap.side_menu_invoice_download, SideMenuActionEvent.EventType.RequestDownloadInvoice));
            navigationMenuItemList.add(new NavigationMenuItem(appContext.getString(R.string.LiveBazaar), R.mipmap.sidemenu_offer_icon, SideMenuActionEvent.EventType.RequestLiveBazaar));
            navigationMenuItemList.add(new NavigationMenuItem(appContext.getString(R.string.NewProducts), R.mipmap.nav_newprocuct_icon, SideMenuActionEvent.EventType.RequestNewProducts));

            navigationMenuItemList.add(new NavigationMenuItem(appContext.getString(R.string.Category), R.mipmap.category_icon, SideMenuActionEvent.EventType.RequestLiveCategories));
            navigationMenuItemList.add(new NavigationMenuItem(appContext.getString(R.string.Aboutus), R.mipmap.nav_aboutus_icon, SideMenuActionEvent.EventType.RequestAboutUs));
            navigationMenuItemList.add(new NavigationMenuItem(appContext.getString(R.string.Logout), R.mipmap.nav_logout_icon, SideMenuActionEvent.EventType.RequestLogoff));

        }

        // Logged in but not verified: a go-live entry comes first, then the shared tail of entries
        // ending in logout, six in all.
        if (!isRatVerified && isloggedin) {
            navigationMenuItemList.add(new NavigationMenuItem(appContext.getString(R.string.golive), R.mipmap.rat_logo, SideMenuActionEvent.EventType.RequestGoLive));
            navigationMenuItemList.add(new NavigationMenuItem(appContext.getString(R.string.LiveBazaar), R.mipmap.sidemenu_offer_icon, SideMenuActionEvent.EventType.RequestLiveBazaar));
            navigationMenuItemList.add(new NavigationMenuItem(appContext.getString(R.string.NewProducts), R.mipmap.nav_newprocuct_icon, SideMenuActionEvent.EventType.RequestNewProducts));

            navigationMenuItemList.add(new NavigationMenuItem(appContext.getString(R.string.Category), R.mipmap.category_icon, SideMenuActionEvent.EventType.RequestLiveCategories));
            navigationMenuItemList.add(new NavigationMenuItem(appContext.getString(R.string.Aboutus), R.mipmap.nav_aboutus_icon, SideMenuActionEvent.EventType.RequestAboutUs));
            navigationMenuItemList.add(new NavigationMenuItem(appContext.getString(R.string.Logout), R.mipmap.nav_logout_icon, SideMenuActionEvent.EventType.RequestLogoff));
        }

        // A full reset is needed because the list may change length and order.
        notifyDataSetChanged();
    }

    /**
     * Press look for a row: grey background, all three icons and the label tinted with the fixed
     * colour #F1A500, and the side bar shown.
     */
    public void changeThemeSelected(ViewHolder viewHolder) {
        viewHolder.rl_home.setBackgroundColor(mContainer.getResources().getColor(R.color.lighter_grey));
        viewHolder.imageView.setColorFilter(Color.parseColor("#F1A500"));
        viewHolder.textView.setTextColor(Color.parseColor("#F1A500"));
        viewHolder.ivJustPayReligare.setColorFilter(Color.parseColor("#F1A500"));
        viewHolder.iv_suvidhahdfc.setColorFilter(Color.parseColor("#F1A500"));
        viewHolder.sideOrangeBar.setVisibility(View.VISIBLE);
    }

    /**
     * Undoes changeThemeSelected with a white background, cleared tints and black text. INVISIBLE
     * hides the side bar but keeps its space, so the row does not shift.
     */
    public void changeThemeNotSelected(ViewHolder viewHolder) {
        viewHolder.rl_home.setBackgroundColor(mContainer.getResources().getColor(R.color.white));
        viewHolder.imageView.clearColorFilter();
        viewHolder.textView.setTextColor(Color.parseColor("#000000"));
        viewHolder.ivJustPayReligare.clearColorFilter();
        viewHolder.iv_suvidhahdfc.clearColorFilter();
        viewHolder.sideOrangeBar.setVisibility(View.INVISIBLE);
    }


    /**
     * The views are found by id once, when the holder is created, and reused on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_home;
        ImageView imageView;
        TextView textView;
        View sideOrangeBar;
        ImageView ivJustPayReligare;
        ImageView iv_suvidhahdfc;

        public ViewHolder(View itemView) {
            super(itemView);
            rl_home = (RelativeLayout) itemView.findViewById(R.id.rl_home);
            imageView = (ImageView) itemView.findViewById(R.id.ivSideIcon);
            textView = (TextView) itemView.findViewById(R.id.tvLabel);
            sideOrangeBar = itemView.findViewById(R.id.sideOrangeBar);
            ivJustPayReligare = (ImageView) itemView.findViewById(R.id.ivJustPayReligare);
            iv_suvidhahdfc = (ImageView) itemView.findViewById(R.id.iv_suvidhahdfc);

        }

        /**
         * The inflated root of sidemenu_item must be a NavigationItemCellView, or this cast throws
         * in onBindViewHolder.
         */
        public NavigationItemCellView getCellView() {
            return (NavigationItemCellView) itemView;
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sidemenu_item, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);

        // One touch listener per created holder, so the highlight always lands on this holder's
        // own views.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                switch (action) {
                    // The highlight is applied when the finger goes down and held until release or
                    // cancel.
                    case MotionEvent.ACTION_DOWN: {
                        changeThemeSelected(viewHolder);
                        break;
                    }

                    case MotionEvent.ACTION_UP: {
                        changeThemeNotSelected(viewHolder);
                        // Because this listener returns true and eats every event, the view's own
                        // click detection never runs, so the click must be fired by hand here.
                        view.performClick();
                        break;
                    }
                    // On cancel, for example when the list takes over the gesture to scroll, the
                    // highlight is reset and no click is fired.
                    case MotionEvent.ACTION_CANCEL: {
                        changeThemeNotSelected(viewHolder);
                        break;
                    }

                }
                // Returning true also consumes moves and any other actions, so the row keeps
                // receiving the gesture until it ends.
                return true;
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Timber.v("Clicked:%s", view);
                // Any view that is not a NavigationItemCellView is logged and ignored, and no
                // event is posted.
                if (view instanceof NavigationItemCellView == false) {
                    Timber.e("Cannot handle cell views of type:%s", view);
                } else {
                    NavigationItemCellView littleGuy = (NavigationItemCellView) view;
                    // The item comes from the cell view, which onBindViewHolder set through
                    // updateJBLItemTo, so it always matches what the row currently shows.
                    NavigationMenuItem handledItem = (NavigationMenuItem) littleGuy.getJBLItem();
                    if (handledItem == null) {
                        Timber.e("Could not get my item from Navigation menu item");
                    } else {

                        // The udhaar entry is recognised by its display text, compared without
                        // regard to case, and the analytics source is recorded before the event is
                        // posted.
                        if (handledItem.getMenuName().equalsIgnoreCase(App.getAppContext().getString(R.string.UDHAAR))) {
                            AnalyticsFeature.setUdhaarSource("Slide");
                        }
                        // The click only posts an event; EventBus subscribers do the actual
                        // navigation.
                        EventBus.getDefault().post(new SideMenuActionEvent(handledItem.getFiredEventType()));
                    }
                }
            }
        });
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolderInstance, int position) {
        NavigationMenuItem item = navigationMenuItemList.get(position);
        NavigationItemCellView cellView = viewHolderInstance.getCellView();
        // The position and total count are passed along with the item so the cell view can take
        // them into account.
        cellView.updateJBLItemTo(item, position, getItemCount());
    }

    @Override
    public int getItemCount() {
        return navigationMenuItemList.size();
    }

}
