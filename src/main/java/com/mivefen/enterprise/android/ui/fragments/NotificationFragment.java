/*
 * Shows the signed-in user's notifications in a vertical RecyclerView and lets them delete one
 * item or all of them. Creating the view either reuses items already held in the list or fetches
 * them from the server. A delete request can come from the clear control or from a UserActionEvent
 * carrying an id. Each delete that succeeds is followed by a fresh list fetch. Both network calls
 * show a loading dialog, close it on reply or failure, and skip work once the view is gone. Both
 * fill the same list and update the stored unread count.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.UserActionEvent;
import com.mivefen.enterprise.android.helper.SimpleItemTouchHelperCallback;
import com.mivefen.enterprise.android.interfaces.UniqueFragmentNaming;
import com.mivefen.enterprise.android.model.adapters.NotificationListAdapter;
import com.mivefen.enterprise.android.ui.activities.MainActivity;
import com.mivefen.enterprise.android.webservice.request.DataToBeSentToDeleteNotification;
import com.mivefen.enterprise.android.webservice.response.NotificationDataResponse;
import com.mivefen.enterprise.android.webservice.response.NotificationDeleteResponse;
import com.mivefen.enterprise.android.webservice2.JBLRetrofitCallback;
import com.mivefen.enterprise.android.webservice2.RestClient;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class NotificationFragment extends JBLEventRegisteredFragment implements UniqueFragmentNaming
{
	@Bind(R.id.listView1)
	RecyclerView		list;
	@Bind(R.id.tv_model_no)
	TextView			tv_model_no;
	@Bind(R.id.rLayClearNotifications)
	RelativeLayout	rLayClearNotifications;
	NotificationListAdapter adapter;
	/**
	 * This one list backs the adapter for the fragment's life, so every change below mutates it in
	 * place and then calls notifyDataSetChanged.
	 */
	ArrayList<NotificationDataResponse.NotificationItem> gcmNotification = new ArrayList<>();

	private ItemTouchHelper			mItemTouchHelper;

	LinearLayoutManager layoutManager;

	public static NotificationFragment newInstance()
	{
		return new NotificationFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.notification_fragment, container, false);
		// Binding must come before the listener and adapter setup below, because they use the
		// bound fields.
		ButterKnife.bind(this, v);

		rLayClearNotifications.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// The clear control sends the id "0" through the same delete call used for single
				// items, so a status-1 reply also leads to a refetch.
				callDeleteNotificationWebservice("0");
			}
		});

		adapter = new NotificationListAdapter(getActivity(), gcmNotification);
		layoutManager = new LinearLayoutManager(getContext());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		list.setLayoutManager(layoutManager);
		list.setHasFixedSize(true);
		list.setAdapter(adapter);
		adapter.notifyDataSetChanged();

		// Swipe and drag handling from SimpleItemTouchHelperCallback is attached only for a
		// logged-in user.
		if (App.appData().isLoggedIn())
		{
			ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapter);
			mItemTouchHelper = new ItemTouchHelper(callback);
			mItemTouchHelper.attachToRecyclerView(list);

		}

		// The field outlives the view, so a recreated view with items already held shows them at
		// once without fetching again.
		if (gcmNotification.size() > 0)
		{
			Timber.v("Already have Notifications!?");
			rLayClearNotifications.setVisibility(View.VISIBLE);
		}
		else
		{
			if (!App.allPermissionGranted)
			{
				MainActivity activity_ = getMainActivity();
				activity_.popBackStack(true, false);
				// Without all permissions the fragment pops itself off the back stack and returns
				// no view, so no fetch starts.
				v = null;
				return v;
			}
			callListNotificationWebService();
		}
		return v;
	}

	@Subscribe
	public void onEvent(UserActionEvent event)
	{
		// Only RequestDeleteNotification events act here, and only when the extras hold a
		// "notification_id" string.
		if (event.myEventType != UserActionEvent.EventType.RequestDeleteNotification)
		{
			Timber.v("Not a notification event, returning");
			return;
		}
		Bundle extras = event.getExtras();
		if (extras == null)
		{
			Timber.v("Did not get extras cannot do anything");
			return;
		}
		String notificationId = extras.getString("notification_id");
		if (notificationId == null)
		{
			Timber.v("Did not get id, cannot do anything");
			return;
		}
		callDeleteNotificationWebservice(notificationId);
	}

	public void callDeleteNotificationWebservice(final String notificationId)
	{
		final DataToBeSentToDeleteNotification jsonObtTobeSent = new DataToBeSentToDeleteNotification();
		jsonObtTobeSent.setNotificationId(notificationId);
		// The dialog opened here is closed in both onResponse and onFailure.
		showLoadingDialog();
		RestClient.get().deleteNotificationItem(jsonObtTobeSent).enqueue(new JBLRetrofitCallback<NotificationDeleteResponse>()
		{
			@Override
			public void onResponse(Call<NotificationDeleteResponse> call, Response<NotificationDeleteResponse> response)
			{
				// The dialog is closed before the view check, so it still closes if the view was
				// destroyed during the call.
				closeLoadingDialog();
				if (getView() == null)
				{
					Timber.e("View seems to have been destroyed, not doing anything");
					return;
				}
				final NotificationDeleteResponse data = response.body();
				if (data == null)
				{
					Timber.e("Notification delete response is null, not going to do anything");
					return;
				}
				if (data.getStatus() != 1)
				{
					Timber.e("Notification response status is not 1, not going to do anything");
					return;
				}
				// After a delete succeeds the whole list is fetched again rather than the item
				// being removed locally.
				callListNotificationWebService();
			}

			@Override
			public void onFailure(Call<NotificationDeleteResponse> call, Throwable t)
			{
				super.onFailure(call, t);
				closeLoadingDialog();
			}
		});
	}

	public void callListNotificationWebService()
	{
		showLoadingDialog();
		RestClient.get().getNotificationList(RestClient.defaultAPIArguments()).enqueue(new JBLRetrofitCallback<NotificationDataResponse>()
		{
			@Override
			public void onResponse(Call<NotificationDataResponse> call, Response<NotificationDataResponse> response)
			{
				closeLoadingDialog();
				if (getView() == null)
				{
					Timber.e("View seems to have been destroyed, not doing anything");
					return;
				}
				final NotificationDataResponse data = response.body();
				if (data == null)
				{
					Timber.e("Notification  response is null, not going to anything");
					return;
				}
				// This check runs before the status check, so a reply with status 0 and no list
				// array is only logged and leaves the items as they are.
				if (data.getNotification_list() == null)
				{
					Timber.e("Notification list response is null, not going to anything");
					return;
				}
				if (data.getStatus() != 1)
				{
					// Status other than 1: reset the notification count and clear the list locally
					App.appData().updateNotificationCount(0);
					gcmNotification.clear();
					rLayClearNotifications.setVisibility(View.GONE);
					adapter.notifyDataSetChanged();
					return;
				}
				populateList(data);
			}

			@Override
			public void onFailure(Call<NotificationDataResponse> call, Throwable t)
			{
				super.onFailure(call, t);
				closeLoadingDialog();
			}
		});
	}

	/**
	 * Fills the list from a successful notification response.
	 * 
	 * @param response the notification list response
	 * 
	 */
	public void populateList(final NotificationDataResponse response)
	{
		// With 3 items held and a response of 2, the clear and addAll below leave exactly those 2,
		// so a refetch never adds duplicates.
		try
		{
			// An empty array clears any items already held, hides the clear control and resets
			// the unread count.
			if (response.getNotification_list().length > 0)
			{
				if (gcmNotification.size() > 0)
				{
					gcmNotification.clear();
				}
				gcmNotification.addAll(Arrays.asList(response.getNotification_list()));
				adapter.notifyDataSetChanged();
				rLayClearNotifications.setVisibility(View.VISIBLE);
				if (App.appData().isLoggedIn())
				{
					// The list has been shown, so reset the unread count
					App.appData().updateNotificationCount(0);
				}
			}
			else
			{
				gcmNotification.clear();
				adapter.notifyDataSetChanged();
				rLayClearNotifications.setVisibility(View.GONE);
				App.appData().updateNotificationCount(0);
			}
		}
		catch (Exception e)
		{
			// An exception while filling is logged and not rethrown, so the list keeps whatever
			// state it had reached.
			Timber.e(e, "NotificationMessagePushActivity :: error while populating notification List : ");
		}
	}
}
