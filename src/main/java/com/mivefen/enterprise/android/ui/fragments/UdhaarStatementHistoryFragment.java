/*
 * Builds one month's expandable statement list. newInstance stores the month in the arguments.
 * onCreateView reads it back and, when days are present, initiateRecyclerView turns each day into
 * a parent row that holds that day's orders. The expanded row is remembered in the app-wide
 * AppData, shared by every month page, and restored whenever a page is built.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.beans.StatementHistoryChildItem;
import com.mivefen.enterprise.android.beans.StatementHistoryParentItem;
import com.mivefen.enterprise.android.model.adapters.UdhaarStatementExpandableAdapter;
import com.mivefen.enterprise.android.webservice.response.UdhaarStatementTupple;
import com.mivefen.enterprise.android.webservice.response.UdhaarStatementTuppleDays;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

/**
 * One month's page of the udhaar statement, hosted by UdhaarStatementFragment. Each date of the
 * month is a parent row and its orders are the child rows. The month comes from the
 * "udhaarStatementTupple" argument.
 */
public class UdhaarStatementHistoryFragment extends JBLBaseFragment {

    @Bind(R.id.rv_statementHistoryList)
    RecyclerView rvStatementHistoryList;

    /**
     * Replaced with a new adapter each time initiateRecyclerView runs.
     */
    UdhaarStatementExpandableAdapter udhaarStatementExpandableAdapter;

    public UdhaarStatementHistoryFragment() {
    }

    /**
     * The key "udhaarStatementTupple" must match the one read back in onCreateView.
     */
    public static UdhaarStatementHistoryFragment newInstance(UdhaarStatementTupple udhaarStatementTupple) {
        Bundle args = new Bundle();
        // UdhaarStatementTupple must be Parcelable to be stored this way.
        args.putParcelable("udhaarStatementTupple", udhaarStatementTupple);
        UdhaarStatementHistoryFragment fragment = new UdhaarStatementHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_udhaar_statement_history, container, false);
        ButterKnife.bind(this, view);

        UdhaarStatementTupple udhaarStatementTupple = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            udhaarStatementTupple = bundle.getParcelable("udhaarStatementTupple");
        }
        // With no month or no days, the list gets no adapter and shows nothing.
        if (udhaarStatementTupple == null || udhaarStatementTupple.getDays() == null) {
            Timber.e("No statement days for this month, returning");
            return view;
        }
        initiateRecyclerView(udhaarStatementTupple.getDays());
        return view;
    }

    /**
     * The date at AppData's selected position opens expanded; expanding another date stores its
     * position, so a rebuilt page reopens on it. Changing month resets the position to 0.
     */
    public void initiateRecyclerView(UdhaarStatementTuppleDays[] days) {
        List<StatementHistoryParentItem> parentItemList = new ArrayList<>();
        // Days keep their array order, so a parent's position equals its index in days, which is
        // what the stored selected position refers to.
        for (UdhaarStatementTuppleDays day : days) {
            // A date without orders still gets its row, with no children.
            List<StatementHistoryChildItem> childItemList = new ArrayList<>();
            if (day.getUdhaarOrders() != null) {
                // The orders are added to a fresh ArrayList, so the adapter gets a list it can
                // change; null orders leave it empty.
                childItemList.addAll(Arrays.asList(day.getUdhaarOrders()));
            }
            parentItemList.add(new StatementHistoryParentItem(day.getDate(), childItemList));
        }
        int selectedPosition = App.appData().getSelectedPosition();
        // The range check keeps a stale position from throwing: a stored 5 on a month with three
        // days expands nothing, and so does -1.
        if (selectedPosition >= 0 && selectedPosition < parentItemList.size()) {
            parentItemList.get(selectedPosition).setIsExpanded(true);
        }

        udhaarStatementExpandableAdapter = new UdhaarStatementExpandableAdapter(getContext(), parentItemList);
        udhaarStatementExpandableAdapter.setExpandCollapseListener(new ExpandableRecyclerAdapter.ExpandCollapseListener() {
            @Override
            public void onListItemExpanded(int position) {
                // Collapsing doesn't change the stored position, so a collapsed date still opens
                // expanded when the page is rebuilt.
                App.appData().setSelectedPosition(position);
            }

            @Override
            public void onListItemCollapsed(int position) {
            }
        });
        // The adapter is attached last, after the layout manager and the scrolling setting.
        rvStatementHistoryList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The page sits inside UdhaarStatementFragment's scroll view, which does the scrolling.
        rvStatementHistoryList.setNestedScrollingEnabled(false);
        rvStatementHistoryList.setAdapter(udhaarStatementExpandableAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears rvStatementHistoryList through the view binder.
        ButterKnife.unbind(this);
    }
}
