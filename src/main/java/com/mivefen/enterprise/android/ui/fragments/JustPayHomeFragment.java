/*
 * Hosts the JustPay section as a horizontal strip of three tabs above a container that holds one
 * child screen at a time. onCreateView builds the strip and loads the screen for the selected tab.
 * Later tab taps arrive as UserActionEvent messages, which update the selection and swap the child
 * through loadJustPayFragments. selectedTabPosition and lastTabSwitchedTimestamp are shared
 * between these paths to track the current tab and a short switch cooldown.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.UserActionEvent;
import com.mivefen.enterprise.android.feature.AnalyticsFeature;
import com.mivefen.enterprise.android.interfaces.UniqueFragmentNaming;
import com.mivefen.enterprise.android.model.adapters.JustPayTabListAdapter;
import com.mivefen.enterprise.android.ui.activities.MainActivity;
import com.mivefen.enterprise.android.utils.JBLUtils;

import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class JustPayHomeFragment extends JBLEventRegisteredFragment implements UniqueFragmentNaming {

    @Bind(R.id.rv_justPayTabList)
    RecyclerView rvJustPayTabList;
    @Bind(R.id.ll_justPayChildFragments)
    LinearLayout llJustPayChildFragments;

    /**
     * Order must match the switch in loadJustPayFragments: index 0 is History, 1 is Bank Details
     * and 2 is Contact Us.
     */
    String[] tabList = {"History", "Bank Details", "Contact Us"};
    JustPayTabListAdapter justPayTabListAdapter;
    int selectedTabPosition = 0;
    /**
     * Time of the last accepted tab switch in milliseconds, where 0 means none yet.
     */
    long lastTabSwitchedTimestamp = 0;

    public static JustPayHomeFragment newInstance() {
        Bundle args = new Bundle();
        JustPayHomeFragment fragment = new JustPayHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.just_pay_home_fragment, container, false);
        ButterKnife.bind(this, view);

        // Without every permission, the screen leaves at once and returns no view, so neither the
        // strip nor a child screen is built.
        if (!App.allPermissionGranted) {
            getMainActivity().popBackStack(true, false);
            return null;
        }
        initiateRecyclerView();
        loadJustPayFragments(selectedTabPosition);


        return view;
    }

    public void initiateRecyclerView() {
        justPayTabListAdapter = new JustPayTabListAdapter(getContext(), tabList, selectedTabPosition);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        this.rvJustPayTabList.setLayoutManager(layoutManager);
        rvJustPayTabList.setNestedScrollingEnabled(false);
        rvJustPayTabList.setAdapter(justPayTabListAdapter);
    }

    @Subscribe
    public void onEvent(UserActionEvent event) {
        if (event.myEventType == UserActionEvent.EventType.RequestJustPayTabClicked) {
            Bundle bundle = event.getExtras();
            if (bundle != null) {
                // While Bank Details is showing, taps within 3000 ms of the last switch are
                // ignored. If it was switched to at time t, a tap at t + 2000 is dropped and a tap
                // at t + 3500 goes through. Other tabs have no cooldown.
                if (selectedTabPosition == 1 && System.currentTimeMillis() - lastTabSwitchedTimestamp <  3 * 1000) {
                    return;
                }
                // getInt gives 0 when the key is missing, which selects History.
                selectedTabPosition = bundle.getInt("position");
                if (justPayTabListAdapter != null)
                    justPayTabListAdapter.changeSelectedPosition(selectedTabPosition);
                lastTabSwitchedTimestamp = System.currentTimeMillis();
                // With no view, the selection and timestamp still change, but the child screen is
                // not swapped.
                if (getView() != null)
                    loadJustPayFragments(selectedTabPosition);
            }
        }
    }

    public void loadJustPayFragments(int position) {
        JBLBaseFragment fragmentToInclude = null;
        switch (position) {
            case 0:
                fragmentToInclude = JustPayTransactionFragment.newInstance();
                break;
            case 1:
                fragmentToInclude = SuvidhaBankingInformationFragment.newInstance(1, false, true);
                // Analytics are recorded only for Bank Details, each time it loads.
                AnalyticsFeature.getInstance(App.getAppContext()).suvidha("Bank Details");
                break;
            case 2:
                fragmentToInclude = SuvidhaMoreDetailsFragment.newInstance();
                break;
            default:
                Timber.e("Don't know which fragment to load");
        }
        // An unknown position leaves fragmentToInclude null. A null container means the views were
        // unbound.
        if (fragmentToInclude == null || llJustPayChildFragments == null)
            return;
        try {
            // Replaces whatever child is in the container and tags the new one with its simple
            // class name. Allowing state loss lets the swap commit even after state has been
            // saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.ll_justPayChildFragments, fragmentToInclude, JBLUtils.simpleClassName(fragmentToInclude)).commitAllowingStateLoss();
        } catch (IllegalStateException ex) {
            MainActivity mainActivity = getMainActivity();
            if (mainActivity != null) {
                getMainActivity().supportFinishAfterTransition();
            } else {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
