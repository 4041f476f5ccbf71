/*
 * Shows a credit account's application id and formatted sanctioned amount above three tabs: pay,
 * paid and statement. Each tab swaps a child fragment into a frame container. The field
 * `clickedTab` records the active tab; each tab method skips its work when that tab is already
 * active, and otherwise recolours the tab labels and loads the matching child fragment. Because
 * `clickedTab` lives on the fragment rather than its view, `onCreateView` uses it to restore the
 * last tab when the view is rebuilt. With no prior tab, it defaults to pay.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.feature.AnalyticsFeature;
import com.mivefen.enterprise.android.interfaces.UniqueFragmentNaming;
import com.mivefen.enterprise.android.ui.activities.MainActivity;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.ReligareDataResponse;

import timber.log.Timber;

public class UdhaarDetailFragment extends JBLBaseFragment implements UniqueFragmentNaming{

    @Bind(R.id.tv_religareApplicationLabel)
    TextView tvReligareApplicationLabel;
    @Bind(R.id.tv_religareApplicationId)
    TextView tvReligareApplicationId;
    @Bind(R.id.loanAccountNumerLabel)
    LinearLayout loanAccountNumerLabel;
    @Bind(R.id.tv_sanctionLabel)
    TextView tvSanctionLabel;
    @Bind(R.id.religareSanctionAmount)
    TextView religareSanctionAmount;
    @Bind(R.id.ll_sanctionedLimit)
    LinearLayout llSanctionedLimit;
    @Bind(R.id.relative_layouts)
    RelativeLayout relativeLayouts;
    @Bind(R.id.tv_paytext)
    TextView tvPaytext;
    @Bind(R.id.view_pay)
    View viewPay;
    @Bind(R.id.ll_paylayout)
    LinearLayout llPaylayout;
    @Bind(R.id.tv_paidtext)
    TextView tvPaidtext;
    @Bind(R.id.view_paid)
    View viewPaid;
    @Bind(R.id.ll_paidlayout)
    LinearLayout llPaidlayout;
    @Bind(R.id.view_statement)
    View viewStatement;
    @Bind(R.id.ll_statementLayout)
    LinearLayout llStatementLayout;
    @Bind(R.id.rl_header)
    LinearLayout rlHeader;
    @Bind(R.id.fl_tabContainer)
    FrameLayout flTabContainer;
    @Bind(R.id.tv_statementText)
    TextView tvStatementText;

    /**
     * 0 means no tab has been shown yet, 1 is pay, 2 is paid and 3 is statement. It persists
     * across `onDestroyView`/`onCreateView` on the same instance.
     */
    int clickedTab = 0;

    /**
     * Arguments are an empty Bundle, so the fragment takes all its data from `App.appData()`
     * rather than from arguments.
     */
    public static UdhaarDetailFragment newInstance() {
        Bundle args = new Bundle();
        UdhaarDetailFragment fragment = new UdhaarDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.udhaar_detail_fragment, container, false);
        // Must come before any access to the bound fields below, which are null until bound.
        ButterKnife.bind(this, view);

        ReligareDataResponse.ReligareAccountDetails religareAccountDetails = App.appData().getReligareAccountDetails();

        // When no account details are stored, the id and amount views keep whatever text the
        // layout gives them.
        if (religareAccountDetails != null) {
            tvReligareApplicationId.setText(religareAccountDetails.getReligareApplicationId());
            religareSanctionAmount.setText(JBLUtils.getFormattedPayableAmount(religareAccountDetails.getApprovedCreditAmount()));
        }

        // The field is reset to 0 before calling a tab method because each method returns early
        // when `clickedTab` already equals its own number. For example, returning with `clickedTab
        // == 2` sets it to 0, then `paidTabClicked` sets it back to 2 and reloads the paid child
        // into the new container.
        if (clickedTab > 0) {
            if (clickedTab == 1) {
                clickedTab = 0;
                payTabClicked();
            } else if (clickedTab == 2) {
                clickedTab = 0;
                paidTabClicked();
            }
            else if (clickedTab == 3) {
                clickedTab = 0;
                // Restoring goes to `proceedForStatement` directly rather than through the click
                // handler, so the stored selected position is not reset to 0.
                proceedForStatement();
            }
        } else {
            // Runs on first creation, when `clickedTab` is 0, so the pay tab is shown by default.
            payTabClicked();
        }


        // Logged each time the view is created, including when it is rebuilt.
        AnalyticsFeature.getInstance(App.getAppContext()).udhaarEvent("Details");

        return view;
    }

    @OnClick(R.id.ll_paylayout)
    void payTabClicked() {
        // Repeated taps on the active tab neither restyle it nor replace the child fragment.
        if (clickedTab == 1) {
            Timber.v("Pay list tab already loaded");
        } else {
            clickedTab = 1;

            // The active tab's label turns orange and its own view is hidden, while the other two
            // labels use the header colour and their views are visible. The paid and statement
            // methods follow the same pattern.
            tvPaytext.setTextColor(getResources().getColor(R.color.orange));
            tvPaidtext.setTextColor(getResources().getColor(R.color.udhaar_header_text_color));
            tvStatementText.setTextColor(getResources().getColor(R.color.udhaar_header_text_color));
            viewPay.setVisibility(View.GONE);
            viewPaid.setVisibility(View.VISIBLE);
            viewStatement.setVisibility(View.VISIBLE);

            loadTabbedFragment(1);
        }
    }

    @OnClick(R.id.ll_paidlayout)
    void paidTabClicked() {
        if (clickedTab == 2) {
            Timber.v("Paid list tab already loaded");
        } else {
            clickedTab = 2;

            tvPaytext.setTextColor(getResources().getColor(R.color.udhaar_header_text_color));
            tvPaidtext.setTextColor(getResources().getColor(R.color.orange));
            tvStatementText.setTextColor(getResources().getColor(R.color.udhaar_header_text_color));
            viewPay.setVisibility(View.VISIBLE);
            viewPaid.setVisibility(View.GONE);
            viewStatement.setVisibility(View.VISIBLE);

            loadTabbedFragment(2);
        }
    }

    @OnClick(R.id.ll_statementLayout)
    void statementTabClicked(){
        // Only a user tap resets the stored selected position to 0 before showing the statement.
        App.appData().setSelectedPosition(0);
        proceedForStatement();
    }

    /**
     * Shared by the statement click and by view restoration in `onCreateView`.
     */
    void proceedForStatement(){
        if (clickedTab == 3) {
            Timber.v("Statement list tab already loaded");
        } else {
            clickedTab = 3;

            tvPaytext.setTextColor(getResources().getColor(R.color.udhaar_header_text_color));
            tvPaidtext.setTextColor(getResources().getColor(R.color.udhaar_header_text_color));
            tvStatementText.setTextColor(getResources().getColor(R.color.orange));
            viewPay.setVisibility(View.VISIBLE);
            viewPaid.setVisibility(View.VISIBLE);
            viewStatement.setVisibility(View.GONE);

            loadTabbedFragment(3);
        }
    }

    /**
     * The parameter shadows the field of the same name. Value 3 loads the statement fragment, 2
     * loads the pay/paid fragment in mode 2, and any other value, including 0, loads it in mode 1.
     */
    public void loadTabbedFragment (int clickedTab) {

        JBLBaseFragment fragmentToLoad;
        if(clickedTab == 3){
            fragmentToLoad =  UdhaarStatementFragment.newInstance();
        } else if (clickedTab == 2) {
            fragmentToLoad =  UdhaarPayPaidFragment.newInstance(2);
        } else {
            fragmentToLoad =  UdhaarPayPaidFragment.newInstance(1);
        }

        try{
            // Replaces whatever child occupies the container, tagged by its simple class name.
            // `commitAllowingStateLoss` lets the commit proceed even after state has been saved.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_tabContainer,fragmentToLoad, JBLUtils.simpleClassName(fragmentToLoad))
                    .commitAllowingStateLoss();

            Timber.v("Created Pay fragment object %s", UdhaarPayPaidFragment.class);
        }
        catch (IllegalStateException e){
            // When the transaction throws `IllegalStateException`, the host main activity is
            // finished if one is present; otherwise only the stack trace is printed.
            MainActivity mainActivity = getMainActivity();
            if (mainActivity != null){
                getMainActivity().supportFinishAfterTransition();
            } else {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields. `clickedTab` is left untouched so the next `onCreateView`
        // can restore the tab.
        ButterKnife.unbind(this);
    }
}
