/*
 * Shows one notification row in a list and turns taps on it into app events. updateDisplayViews
 * reads the current item, picks a text or image layout from its type, and fills the date label
 * through handleTimeInfo. handleTimeInfo parses the server timestamp and asks getRelationTime for
 * a relative age string. Both click handlers post the same event on the default EventBus and log
 * an analytics click.
 */
package com.mivefen.enterprise.android.ui.views;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.UserActionEvent;
import com.mivefen.enterprise.android.feature.AnalyticsFeature;
import com.mivefen.enterprise.android.interfaces.UniqueFragmentNaming;
import com.mivefen.enterprise.android.webservice.response.NotificationDataResponse;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class NotificationCellView extends JBLRecyclerCellView implements UniqueFragmentNaming {

    @Bind(R.id.notificationItemTextView)
    TextView notificationItemTextView;

    @Bind(R.id.tvNotificationDate)
    TextView tvNotificationDate;

    @Bind(R.id.notificationItemImageView)
    ImageView notificationItemImageView;

    @Bind(R.id.notificationRow)
    NotificationCellView notificationRow;

    /**
     * Thirty days: 30*24*60*60 = 2,592,000 still fits an int. The final 1000L makes the product,
     * 2,592,000,000, a long, which an int could not hold.
     */
    public static final long AVERAGE_MONTH_IN_MILLIS = 30 * 24* 60 * 60 * 1000L;

    public NotificationCellView(Context context) {
        super(context);
    }

    public NotificationCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotificationCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void updateDisplayViews() {
        // The bound item must be a NotificationItem; the cast fails for any other item class.
        NotificationDataResponse.NotificationItem notificationList = (NotificationDataResponse.NotificationItem) this.getJBLItem();

        // Only the types text and image, in any letter case, change the views; any other type
        // leaves the row as it was.
        if (notificationList.getType().equalsIgnoreCase("text")) {

            notificationItemTextView.setVisibility(View.VISIBLE);
            // Visibility is set on both views because a previous item may have left either one
            // changed.
            notificationItemImageView.setVisibility(View.GONE);

            notificationItemTextView.setText(notificationList.getContent());
            handleTimeInfo(notificationList.getCreated_date());

        } else if (notificationList.getType().equalsIgnoreCase("image")) {

            notificationItemImageView.setVisibility(View.VISIBLE);

            // Image items show the caption only when the content is non-null and non-empty.
            if (!(notificationList.getContent() == null || notificationList.getContent().equalsIgnoreCase(""))) {
                notificationItemTextView.setVisibility(View.VISIBLE);
                notificationItemTextView.setText(notificationList.getContent());
            } else {
                notificationItemTextView.setVisibility(View.GONE);
            }

            handleTimeInfo(notificationList.getCreated_date());

            DisplayImageOptions imageOptions = App.defaultDisplayImageOptions();
            // Universal Image Loader loads the image asynchronously, using the app-wide default
            // options.
            ImageLoader.getInstance().displayImage(notificationList.getImage_url(), notificationItemImageView, imageOptions);
        }
    }


    /**
     * Parses the timestamp as year-month-day hour:minute in the device's default time zone and
     * writes the relative age into the date label. On a parse failure it only logs, so the label
     * keeps its earlier text.
     */
    public void handleTimeInfo(String string_date) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date d = sdf.parse(string_date);
            long serverdate = d.getTime();
            String timePassedString = getRelationTime(serverdate);
            tvNotificationDate.setText(timePassedString);
        } catch (ParseException e) {
            Timber.e("Error while converting date into hrs/day %s", e.getMessage());
        }
    }

    /**
     * Differences up to a week go to DateUtils with a resolution one tier below the span; for
     * example, 3 hours is formatted at hour resolution. A future time gives a negative diff and
     * falls into the first tier.
     */
    private String getRelationTime(long serverTime) {
        long now = new Date().getTime();
        long diff = now - serverTime;
        long relationTime;

        if (diff <= DateUtils.MINUTE_IN_MILLIS) {  // upto one minute
            relationTime = DateUtils.SECOND_IN_MILLIS;
        } else if (diff <= DateUtils.HOUR_IN_MILLIS) {  // upto an hour
            relationTime = DateUtils.MINUTE_IN_MILLIS;
        } else if (diff <= DateUtils.DAY_IN_MILLIS) {  // upto a day
            relationTime = DateUtils.HOUR_IN_MILLIS;
        } else if (diff <= DateUtils.WEEK_IN_MILLIS) {  // upto a week
            relationTime = DateUtils.DAY_IN_MILLIS;
        } else {

            // Beyond a week the count is a truncated integer division. 10 days gives 10/7 = 1
            // week, 45 days gives 45/30 = 1 month and 800 days gives 2 years, so the week branch
            // yields 1 to 4 and the month branch 1 to 12.
            if (diff <= AVERAGE_MONTH_IN_MILLIS) {  // for valid less than month

                return Integer.toString((int) (diff / DateUtils.WEEK_IN_MILLIS)) + " week ago";

            } else if (diff <= DateUtils.YEAR_IN_MILLIS) {  // for valid less than year

                return Integer.toString((int) (diff / AVERAGE_MONTH_IN_MILLIS)) + " month ago";

            } else {  // for valid more than year

                return Integer.toString((int) (diff / DateUtils.YEAR_IN_MILLIS)) + " year ago";
            }
        }
        return DateUtils.getRelativeTimeSpanString(serverTime, now, relationTime).toString();
    }


    /**
     * Image taps and text taps behave the same way. Each posts a RequestBannerClick event carrying
     * the item's click bundle and records an analytics notification click.
     */
    @OnClick(R.id.notificationItemImageView)
    void notificationImageClick() {
        NotificationDataResponse.NotificationItem notificationList = (NotificationDataResponse.NotificationItem) this.getJBLItem();
        Bundle bundle = notificationList.paramsBundleToHandleClick();
        EventBus.getDefault().post(new UserActionEvent(UserActionEvent.EventType.RequestBannerClick, bundle));
        AnalyticsFeature.getInstance(getContext()).notificationClickEvent(notificationList);
    }

    @OnClick(R.id.notificationItemTextView)
    void notificationClick() {
        NotificationDataResponse.NotificationItem notificationList = (NotificationDataResponse.NotificationItem) this.getJBLItem();
        Bundle bundle = notificationList.paramsBundleToHandleClick();
        EventBus.getDefault().post(new UserActionEvent(UserActionEvent.EventType.RequestBannerClick, bundle));
        AnalyticsFeature.getInstance(getContext()).notificationClickEvent(notificationList);
    }
}
