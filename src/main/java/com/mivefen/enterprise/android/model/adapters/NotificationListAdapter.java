/*
 * Shows notifications in a RecyclerView and lets a row be dismissed through
 * ItemTouchHelperAdapter. Each item is bound by its type: text rows show only the content. Image
 * rows load image_url through the ImageLoader singleton and show the content only when it is
 * non-empty. Both show the age of created_date, built by handleTimeInfo and getRelationTime.
 * Tapping the image or text posts RequestBannerClick with the item's bundle and records an
 * analytics event. onItemDismiss posts RequestDeleteNotification with the item id, then removes
 * the item and notifies the RecyclerView.
 */
package com.mivefen.enterprise.android.model.adapters;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.UserActionEvent;
import com.mivefen.enterprise.android.feature.AnalyticsFeature;
import com.mivefen.enterprise.android.helper.ItemTouchHelperAdapter;
import com.mivefen.enterprise.android.helper.ItemTouchHelperViewHolder;
import com.mivefen.enterprise.android.webservice.response.NotificationDataResponse;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

// Notification adapter for recyclerview
public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.ItemViewHolder> implements ItemTouchHelperAdapter {

    /**
     * The caller's list itself, not a copy, so removals in onItemDismiss are seen by the caller
     * too.
     */
    ArrayList<NotificationDataResponse.NotificationItem> mItems;
    Context context;

    public NotificationListAdapter(Context context, ArrayList<NotificationDataResponse.NotificationItem> gcmNotification) {
        mItems = gcmNotification;
        this.context = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_row, parent, false);

        ItemViewHolder itemViewHolder = new ItemViewHolder(v);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final NotificationDataResponse.NotificationItem  notificationList = mItems.get(position);
        // Listeners are set on every bind so a recycled row always acts on the item now bound; the
        // image and text listeners do the same work.
        holder.notificationItemImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = notificationList.paramsBundleToHandleClick();
                EventBus.getDefault().post(new UserActionEvent(UserActionEvent.EventType.RequestBannerClick, bundle));
                AnalyticsFeature.getInstance(context).notificationClickEvent(notificationList);
            }
        });

        holder.notificationItemTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = notificationList.paramsBundleToHandleClick();
                EventBus.getDefault().post(new UserActionEvent(UserActionEvent.EventType.RequestBannerClick, bundle));
                AnalyticsFeature.getInstance(context).notificationClickEvent(notificationList);
            }
        });


        // getType() must not be null. A type other than text or image, in any letter case, changes
        // no view, so such a row keeps what its last bind left.
        if(notificationList.getType().equalsIgnoreCase("text")) {
            // make text view visible and assign the text
            holder.notificationItemTextView.setVisibility(View.VISIBLE);
            holder.notificationItemImageView.setVisibility(View.GONE); // hide image View
            holder.notificationItemTextView.setText(notificationList.getContent());
            handleTimeInfo(notificationList.getCreated_date(),holder);

        } else if(notificationList.getType().equalsIgnoreCase("image")){

            // show image view
            holder.notificationItemImageView.setVisibility(View.VISIBLE);
            // show the description only when there is content
            if(notificationList.getContent() == null || notificationList.getContent().equalsIgnoreCase("")){
                // Null or empty content hides the text view, leaving only the image and the date.
                holder.notificationItemTextView.setVisibility(View.GONE);
            } else {
                holder.notificationItemTextView.setVisibility(View.VISIBLE);
                holder.notificationItemTextView.setText(notificationList.getContent());
            }
            handleTimeInfo(notificationList.getCreated_date(),holder);

            // Lazy load the image using Universal Image loader i.e. ImageLoader singleton
            DisplayImageOptions defaultOptions = App.defaultDisplayImageOptions();
            ImageLoader.getInstance().displayImage(notificationList.getImage_url(), holder.notificationItemImageView, defaultOptions);
        }

    }


    //Method for date & time conversion
    public void handleTimeInfo(String string_date,ItemViewHolder holder) {
        // Parses created_date as yyyy-MM-dd HH:mm in the default time zone; a null or unparsable
        // value is logged and tvNotificationDate keeps its old text.
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date d = f.parse(string_date);
            long serverdate = d.getTime();
            String timePassedString = getRelationTime(serverdate);
            holder.tvNotificationDate.setText(timePassedString);
        } catch (Exception e) {
            Timber.e("Error while converting date into hrs/day %s",e.getMessage());
        }
    }
    /**
     * Equals 2,592,000,000 ms, above the int maximum of 2,147,483,647, so the 30L keeps the
     * product in long.
     */
    public static final long AVERAGE_MONTH_IN_MILLIS = 30L * 24  * 60 * 60 * 1000; //30 days * 24 hrs* 3600 sec * 1000 milisec

    /**
     * Up to a week this hands the text to DateUtils.getRelativeTimeSpanString with a minimum unit
     * chosen by bracket. Past a week it builds the text itself from week, month or year counts, a
     * year being 52 weeks.
     */
    private String getRelationTime(long time){
        //get current time in milliseconds
        long now = new Date().getTime();

        final long difference = now - time;
        final long result;
        // The int products here stay below overflow; the largest, one week, is 604,800,000 ms. A
        // future time gives a negative difference and takes this first branch. For example, 90
        // minutes is 5,400,000 ms, above 3,600,000 and within 86,400,000, so result is one hour.
        if (difference <= 1000 * 60) {
            result = 1000;
        } else if (difference <= 1000 * 60 * 60) {
            result = 1000 * 60;
        } else if (difference <= 1000 * 60 * 60 * 24) {
            result = 1000 * 60 * 60;
        } else if (difference <= 1000 * 60 * 60 * 24 * 7) {
            result = 1000 * 60 * 60 * 24;
        } else if (difference <= AVERAGE_MONTH_IN_MILLIS) {
            // Week interval
            return Integer.toString((int) (difference / (1000L * 60 * 60 * 24 * 7))) + " week ago";
        } else if (difference <= 1000L * 60 * 60 * 24 * 7 * 52) {
            // From 7 to 30 days the count is whole weeks: 10 days gives 1 week. Up to 364 days it
            // is whole 30-day months: 100 days is 8,640,000,000 ms, which divided by 2,592,000,000
            // gives 3 month. Beyond that, 400 days divided by 31,449,600,000 gives 1 year.
            return Integer.toString((int) (difference / AVERAGE_MONTH_IN_MILLIS)) + " month ago";
        } else {
            // a year is counted as 52 weeks
            return Integer.toString((int) (difference / (1000L * 60 * 60 * 24 * 7 * 52))) + " year ago";
        }

        // result is the smallest unit the text may use, so a 90-minute age is expressed in hours.
        return DateUtils.getRelativeTimeSpanString(time,now, result).toString();
    }


    @Override
    public void onItemDismiss(int position) {
        // The id is read from the item and posted before the item is removed. notifyItemRemoved,
        // after the removal, lets the RecyclerView shift later rows without a full rebind.
        Timber.d("onItemDismiss");
        NotificationDataResponse.NotificationItem notificationList = mItems.get(position);
        Bundle bundleArgs = new Bundle();
        bundleArgs.putString("notification_id",String.valueOf(notificationList.getId()));
        EventBus.getDefault().post(new UserActionEvent(UserActionEvent.EventType.RequestDeleteNotification, bundleArgs));
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        return true;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    // NotificationList View Holder for Recycler view ..
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

        TextView notificationItemTextView;
        TextView tvNotificationDate;
        ImageView notificationItemImageView;


        /**
         * Looks the three views up by id once per holder and gives both text views the typeface
         * from App.appData().getTypeface300().
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            notificationItemTextView = (TextView) itemView.findViewById(R.id.notificationItemTextView);
            tvNotificationDate= (TextView) itemView.findViewById(R.id.tvNotificationDate);

            notificationItemImageView = (ImageView) itemView.findViewById(R.id.notificationItemImageView);
            ((TextView) itemView.findViewById(R.id.notificationItemTextView)).setTypeface(App.appData().getTypeface300());
            ((TextView) itemView.findViewById(R.id.tvNotificationDate)).setTypeface(App.appData().getTypeface300());
        }

        /**
         * Shades the row light gray when selected; onItemClear resets the background to color 0,
         * which is fully transparent.
         */
        @Override
        public void onItemSelected() {
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(0);
        }
    }
}
