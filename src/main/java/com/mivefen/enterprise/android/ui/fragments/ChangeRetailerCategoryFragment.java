/*
 * Shows the retailer categories held in app master data as a selectable list, with the retailer's
 * current category preselected, and sends a newly chosen category to the server. onCreateView
 * reads the current type from the arguments and, when permissions are granted,
 * loadRetailerCategory fills category_list and installs an adapter that calls back into this
 * delegate for count, items and layout. Tapping a cell moves the adapter's selection and records
 * newRetailerType. Submitting checks it against oldRetailerType and sends it. On a status-1 reply
 * the new type is stored in app data and an AppStatusEvent is posted.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.mivefen.enterprise.android.interfaces.JBLRecyclerDelegate;
import com.mivefen.enterprise.android.model.adapters.JBLRecyclerAdapter;
import com.mivefen.enterprise.android.model.adapters.JBLSelectedItemRecyclerAdapter;
import com.mivefen.enterprise.android.ui.views.ChangeCategoryCellView;
import com.mivefen.enterprise.android.ui.views.JBLRecyclerCellView;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.AllMasterResponseData;
import com.mivefen.enterprise.android.webservice.response.ChangeRetailerDataResponse;
import com.mivefen.enterprise.android.webservice.response.JBLResponseData;
import com.mivefen.enterprise.android.webservice2.JBLRetrofitCallback;
import com.mivefen.enterprise.android.webservice2.RestClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class ChangeRetailerCategoryFragment extends JBLBaseFragment implements JBLRecyclerDelegate{


	@Bind(R.id.addcategory_recyclerview) RecyclerView recyclerView;
	@Bind(R.id.tv_submit) TextView tv_submit;

	/**
	 * Holds RetailerType entries. It stays null until loadRetailerCategory finds master data, and
	 * getItemCount and indexOfCategory dereference it.
	 */
	ArrayList<JBLResponseData> category_list;
	/**
	 * -1 means no category. newRetailerType stays -1 until a cell is tapped.
	 */
	int oldRetailerType = -1;
	int newRetailerType = -1;

	/**
	 * The cast assumes loadRetailerCategory has already installed an adapter.
	 */
	private JBLRecyclerAdapter getAdapter() {
		return (JBLRecyclerAdapter) this.recyclerView.getAdapter();
	}

	/**
	 * The type id is stored under "retailertype" and read back in onCreateView. For example,
	 * newInstance(3) preselects the entry whose id is 3.
	 */
	public static ChangeRetailerCategoryFragment newInstance(int retailertype){
		Bundle bundle = new Bundle();
		bundle.putInt("retailertype", retailertype);
		ChangeRetailerCategoryFragment changeRetailerCategoryFragment = new ChangeRetailerCategoryFragment();
		changeRetailerCategoryFragment.setArguments(bundle);
		return changeRetailerCategoryFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState){
		View view = inflater.inflate(R.layout.fragment_addcategory,container,false);
		ButterKnife.bind(this,view);
		tv_submit.setTypeface(App.appData().getTypeface500());
		oldRetailerType = getArguments().getInt("retailertype");
		// Without permissions the fragment pops the back stack and returns a null view, so no list
		// is loaded.
		if (!App.allPermissionGranted) {
			getMainActivity().popBackStack(true,false);
			view = null;
		}else{
			loadRetailerCategory();
		}
		return view;
	}

	@OnClick(R.id.tv_submit)
	void callWebserviceButton(){
		// Both an empty choice and the unchanged category show the same toast. A request is only
		// sent for a category that differs from the current one.
		if (newRetailerType == -1) {
			JBLUtils.showToastMessage(getContext(), "Please select a new category", "S");
		}else if(oldRetailerType == newRetailerType){
			JBLUtils.showToastMessage(getContext(), "Please select a new category", "S");
		}else{
			CallwebServiceForRetailer();
		}
	}

	/**
	 * Performs a linear scan that returns the position of the first entry whose id matches, or -1
	 * when none does. For example, ids [2,5,7] searched for 5 give 1. Every element is cast to
	 * RetailerType.
	 */
	int indexOfCategory(int retailertype){
		int index = -1;
		for (int i = 0; i < category_list.size(); i++) {

			AllMasterResponseData.RetailerType allMasteRetailertype = (AllMasterResponseData.RetailerType) category_list.get(i);
			if (allMasteRetailertype.getRetailerTypeId() == retailertype) {
				index = i;
				break;
			}

		}
		return (index);
	}


	private void CallwebServiceForRetailer() {
		HashMap<String, String> pars = RestClient.defaultAPIArguments();
		pars.put("retailer_type", String.valueOf(newRetailerType));

		showLoadingDialog();

		RestClient.get().getChangeRetailerData(pars).enqueue(new JBLRetrofitCallback<ChangeRetailerDataResponse>() {
			@Override
			public void onResponse(Call<ChangeRetailerDataResponse> call, Response<ChangeRetailerDataResponse> response) {
				// The dialog is closed before the view check, so it is dismissed even when the
				// view is already gone.
				closeLoadingDialog();

				if (getView() == null) {
					Timber.e("View seems to have been destroyed, not doing anything");
					return;
				}
				ChangeRetailerDataResponse changeRetailerDataResponse = response.body();
				if (changeRetailerDataResponse == null) {
					Timber.e("change retailer category response is null, returning");
					return;
				}

				if (changeRetailerDataResponse.getStatus() != 1){
					Timber.e("change retailer category response status is not 1, returning");
					JBLUtils.showToastMessage(getContext(), changeRetailerDataResponse.getMessage(), "S");
					return;
				}

				// Updating oldRetailerType makes callWebserviceButton reject resubmitting the same
				// category.
				oldRetailerType = newRetailerType;
				App.appData().updateRetailerCategory(newRetailerType);
				EventBus.getDefault().post(new AppStatusEvent(AppStatusEvent.EventType.StatusRetailerCategoryChanged));
				JBLUtils.showToastMessage(getContext(), changeRetailerDataResponse.getMessage(), "S");
			}

			@Override
			public void onFailure(Call<ChangeRetailerDataResponse> call, Throwable t) {
				super.onFailure(call, t);
				// Failure leaves both type fields untouched, so the user can submit again.
				closeLoadingDialog();
			}
		});

	}

	public void loadRetailerCategory(){
		AllMasterResponseData.RetailerType[] retailerTypes = App.appData().getRetailerCategoryTypes();
		// In this case category_list stays null and no adapter is set.
		if (retailerTypes == null) {
			Timber.v("Retailer category types in master result is null, not going to anything");
			return;
		}

		Timber.v("Going to load retailerTypes");

		category_list = new ArrayList<>();
		category_list.addAll(Arrays.asList(retailerTypes));

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
		recyclerView.setLayoutManager(linearLayoutManager);
		recyclerView.setHasFixedSize(true);
		// The position of the current category becomes the initial selection. If the current id is
		// not in the list, that position is -1.
		recyclerView.setAdapter(new JBLSelectedItemRecyclerAdapter(this, indexOfCategory(oldRetailerType)));

	}

	@Override
	public int getItemCount() {
		// Positions map directly onto category_list, in master-data order.
		return this.category_list.size();
	}

	@Override
	public JBLResponseData getItemAtPosition(int position) {
		return this.category_list.get(position);
	}

	@Override
	public void loadMoreItems() {

	}

	@Override
	public int numberOfViewTypes() {
		return 0;
	}

	@Override
	public int cellViewLayout(int viewType) {
		// The same cell layout is used whatever viewType is passed.
		return R.layout.addcategorycellview;
	}

	@Override
	public void onItemViewClick(View view) {
		// Setting selectedIndex and refreshing the whole adapter redraws the highlight on the
		// tapped cell.
		int pos = ((JBLRecyclerCellView)view).getPosition();
		JBLSelectedItemRecyclerAdapter jblSelectedItemRecyclerAdapter = (JBLSelectedItemRecyclerAdapter) this.getAdapter();
		jblSelectedItemRecyclerAdapter.selectedIndex = pos;
		jblSelectedItemRecyclerAdapter.notifyDataSetChanged();

		ChangeCategoryCellView cellView = (ChangeCategoryCellView)view;

		// newRetailerType only changes when the tapped item is a RetailerType.
		if (cellView.getJBLItem() instanceof AllMasterResponseData.RetailerType) {

			AllMasterResponseData.RetailerType retailerType = (AllMasterResponseData.RetailerType)cellView.getJBLItem();
			newRetailerType = retailerType.getRetailerTypeId();
		}
	}
}
