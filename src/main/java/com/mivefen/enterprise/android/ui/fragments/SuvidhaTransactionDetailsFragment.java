/*
 * Fetches the retailer's Suvidha transaction groups and shows one tab per month, each with a page
 * in a view pager. onCreateView binds the views, checks App.allPermissionGranted, styles the tab
 * strip and texts, then starts an asynchronous request. The callback either reveals the
 * no-transactions text or builds the parallel titles and keyTitles arrays and hands them to
 * initailizeTabsAndPager, which attaches an adapter to the pager and the tab strip. A loading
 * dialog is shown while the request is in flight and is closed in both onResponse and onFailure.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;
import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.model.adapters.SuvidhaTransDetailPagerAdapter;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.SuvidhaTransDetailsDataResponse;
import com.mivefen.enterprise.android.webservice2.JBLRetrofitCallback;
import com.mivefen.enterprise.android.webservice2.RestClient;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

/**
 * This page shows the monthly tab and days wise transaction details of the
 * retailer
 * 
 * suvidha_trans_details_fragment.xml
 */

public class SuvidhaTransactionDetailsFragment extends JBLBaseFragment {

	/**
	 * Created only after a non-empty group list arrives, so until then the pager has no adapter.
	 */
	SuvidhaTransDetailPagerAdapter adapter;
	@Bind(R.id.tabs)
	PagerSlidingTabStrip tabs;
	@Bind(R.id.pager)
	ViewPager pager;
	@Bind(R.id.tv_suvidha_trans_header)
	TextView tv_suvidha_trans_header;
	@Bind(R.id.tv_no_trans_avail)
	TextView tv_no_trans_avail;

	/**
	 * These are parallel arrays: titles[i] is the month name shown on tab i, and keyTitles[i] is
	 * the raw group number for that same tab.
	 */
	String[] titles, keyTitles;

	JBLBaseFragment fragment;

	public static SuvidhaTransactionDetailsFragment newInstance() {
		Bundle args = new Bundle();
		SuvidhaTransactionDetailsFragment fragment = new SuvidhaTransactionDetailsFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.suvidha_trans_details_fragment, container, false);

		ButterKnife.bind(this, view);

		// Without all permissions, the screen pops back and returns no view, and no request is
		// made.
		if (!App.allPermissionGranted) {
			getMainActivity().popBackStack(true, false);
			return null;
		}

		initializeTheme();

		applyTypeface();

		fetchSuvidhaTransactionList();

		return view;
	}

	private void initializeTheme() {
		tabs.setIndicatorColor(getResources().getColor(R.color.orange));
		tabs.setTextColor(getResources().getColor(R.color.cut_price));
		tabs.setIndicatorHeight((int) getResources().getDimension(R.dimen.two_dp));
	}

	public void applyTypeface() {
		tv_suvidha_trans_header.setTypeface(App.appData().getTypeface500());
		tv_no_trans_avail.setTypeface(App.appData().getTypeface300());
	}

	public void fetchSuvidhaTransactionList() {
		HashMap<String, String> oHArgs = RestClient.defaultAPIArguments();
		// On top of RestClient's default arguments, the query asks for page 1 with up to 999
		// records, and sets group_no and day both to 0.
		oHArgs.put("group_no", "0");
		oHArgs.put("day", "0");
		oHArgs.put("records_to_show", "999");
		oHArgs.put("page", "1");

		changeLoadingTo(true);

		RestClient.get().getSuvidhaTransDetails(oHArgs).enqueue(new JBLRetrofitCallback<SuvidhaTransDetailsDataResponse>() {
			@Override
			public void onResponse(Call<SuvidhaTransDetailsDataResponse> call, Response<SuvidhaTransDetailsDataResponse> response) {
				changeLoadingTo(false);

				// The response can arrive after the view is gone, and updating the bound views
				// then is skipped. The dialog is closed just before this check, so it is dismissed
				// either way.
				if (getView() == null) {
					Timber.e("View seems to have been destroyed, not doing anything");
					return;
				}

				SuvidhaTransDetailsDataResponse suvidhaTransDetailsListDataResponse = response.body();
				// Retrofit gives a null body for unsuccessful HTTP responses. In that case the
				// screen is left as it is, and the empty-state text is not shown.
				if (suvidhaTransDetailsListDataResponse == null) {
					Timber.e("Suvidha Trans Detail response is null, returning");
					return;
				}

				// Any status other than 1 is treated as no data and shows the empty-state text.
				if (suvidhaTransDetailsListDataResponse.getStatus() != 1) {
					Timber.e("Suvidha Trans Detail response status is not 1, returning");
					tv_no_trans_avail.setVisibility(View.VISIBLE);
					return;
				}

				// Null and zero-length group arrays are both handled as empty.
				SuvidhaTransDetailsDataResponse.Group[] groups = suvidhaTransDetailsListDataResponse.getGroups();
				if (groups == null) {
					Timber.e("Suvidha Trans Detail response tabs group is null, can't proceed");
					tv_no_trans_avail.setVisibility(View.VISIBLE);
					return;
				} else if (groups.length == 0) {
					Timber.e("Suvidha Trans Detail response tabs group length is 0, can't proceed");
					tv_no_trans_avail.setVisibility(View.VISIBLE);
					return;
				}

				// From this point there is at least one group, so the empty-state text is hidden.
				tv_no_trans_avail.setVisibility(View.GONE);

				titles = new String[groups.length];
				keyTitles = new String[groups.length];
				for (int i = 0; i < groups.length; i++) {
					keyTitles[i] = groups[i].getGroup_number();
					// the group number holds the month after the "-"
					String[] arr = groups[i].getGroup_number().split("-");

					// Each group number is expected to contain a "-" followed by an integer. For
					// example, if the part after the "-" is "3", parseInt returns 3 and
					// JBLUtils.getMonth(3) supplies the tab's month name.
					String monthName = JBLUtils.getMonth(Integer.parseInt(arr[1]));

					titles[i] = monthName;
				}

				// This runs only after both arrays are fully filled, because they are passed to
				// the adapter's constructor.
				initailizeTabsAndPager();
			}

			@Override
			public void onFailure(Call<SuvidhaTransDetailsDataResponse> call, Throwable t) {
				super.onFailure(call, t);

				// The base callback handles the failure first. Here only the dialog is closed, so
				// no tabs appear and the empty-state text is not shown.
				changeLoadingTo(false);
			}
		});

	}


	public void initailizeTabsAndPager() {
		// The pages are fragments nested in this one, so they are managed by the child fragment
		// manager.
		adapter = new SuvidhaTransDetailPagerAdapter(getChildFragmentManager(), titles, keyTitles);

		pager.setAdapter(adapter);
		pager.setCurrentItem(0);

		// 4 dp is converted to pixels for the current screen density. For example, a density of
		// 2.0 gives 8 px of space between pages.
		final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
				.getDisplayMetrics());
		pager.setPageMargin(pageMargin);

		// The tab strip is attached last, after the pager has its adapter, so it can build its
		// tabs from that adapter's titles.
		tabs.setViewPager(pager);
	}


	/**
	 * Both the start of the request and each callback path open or close the loading dialog
	 * through this one switch.
	 */
	private void changeLoadingTo(boolean loading) {
		if (loading) {
			showLoadingDialog();
		} else {
			closeLoadingDialog();
		}
	}


}
