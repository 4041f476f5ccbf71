/*
 * Shows two balances fetched from the server once the view is created, each split into a whole
 * part and a decimal part. onCreateView binds the views and calls callwebservice, which sends the
 * default API arguments. A response with status 1 has both amounts read, formatted with
 * JBLUtils.getFormattedSeparatedAmount, sent to analytics and written into paired text views. A
 * loading dialog covers the request and is closed on both response and failure.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.feature.AnalyticsFeature;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.ReligareCreditResponse;
import com.mivefen.enterprise.android.webservice2.JBLRetrofitCallback;
import com.mivefen.enterprise.android.webservice2.RestClient;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class JBCNWalletFragment extends JBLBaseFragment {

    @Bind(R.id.jbcnwallet_Header)
    TextView jbcnwallet_Header;

    @Bind(R.id.tv_jbcnBalanceAmountLabel)
    TextView jbcnBalanceAmountLabel;

    @Bind(R.id.tv_jbcnBalanceAmount)
    TextView jbcnBalanceAmount;

    @Bind(R.id.tv_udhaarBalanceAmountLabel)
    TextView udhaarBalanceAmountLabel;

    @Bind(R.id.tv_udhaarBalanceAmount)
    TextView udhaarBalanceAmount;

    @Bind(R.id.tv_JBCNDecimalValue)
    TextView jbcnDecimalValue;

    @Bind(R.id.tv_UdhaarDecimalValue)
    TextView udhaarDecimalValue;

    @Bind(R.id.tv_balance_overdue_payment)
    TextView tv_balance_overdue_payment;

    @Bind(R.id.tv_payment_decimalvalue)
    TextView tv_payment_decimalvalue;

    @Bind(R.id.tv_payment_overdue)
    TextView tv_payment_overdue;

    /**
     * jbcnBalance and udhaarAmount are overwritten on each successful response.
     */
    String jbcnBalance, udhaarAmount, payment_overdue;

    public static JBCNWalletFragment newInstance()
    {
        return new JBCNWalletFragment();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jbcnwallet, container, false);
        ButterKnife.bind(this, view);

        // The request is made once per view creation, not on each resume, so the balances refresh
        // only when the view is rebuilt.
        callwebservice();

        return view;
    }


    public void callwebservice()
    {
        HashMap<String, String> dataToBeSentForReligareCreditInfo = RestClient.defaultAPIArguments();

        showLoadingDialog();

        RestClient.get().getReligareAndJbcnCreditAmount(dataToBeSentForReligareCreditInfo).enqueue(new JBLRetrofitCallback<ReligareCreditResponse>() {
            @Override
            public void onResponse(Call<ReligareCreditResponse> call, Response<ReligareCreditResponse> response) {

                closeLoadingDialog();

                // The response can arrive after the view is gone. The dialog is closed first, and
                // the bound views are left untouched.
                if (getView()==null)
                {
                    Timber.e("View seems to have been destroyed, not doing anything");
                    return;
                }

                ReligareCreditResponse creditResponse = response.body();

                if (creditResponse == null)
                {
                    Timber.e("Religare & JBCN Credit limit response is null, not going to do anything");
                    return;
                }

                // Any status other than 1 leaves the views as laid out.
                if (creditResponse.getStatus()!=1)
                {
                    Timber.e("Status is not 1, not going to do anything");
                    return;
                }

                // Each amount is turned into a string here and parsed back with Double.parseDouble
                // for formatting; for example, 1250.5 becomes "1250.5" and then 1250.5 again.
                jbcnBalance = String.valueOf(creditResponse.getTransactions().getJbcn_amount());
                udhaarAmount = String.valueOf(creditResponse.getTransactions().getUdhaar_amount());

                // Element 0 of the formatted array holds the whole part and element 1 the decimal
                // part. Joining them gives the full amount text sent to analytics.
                String jbcnamount = JBLUtils.getFormattedSeparatedAmount(Double.parseDouble(jbcnBalance))[0] + JBLUtils.getFormattedSeparatedAmount(Double.parseDouble(jbcnBalance))[1];
                String udharamout = JBLUtils.getFormattedSeparatedAmount(Double.parseDouble(udhaarAmount))[0] + JBLUtils.getFormattedSeparatedAmount(Double.parseDouble(udhaarAmount))[1];

                // Analytics receives the label and both joined amounts before the views are
                // updated.
                AnalyticsFeature.getInstance(App.getAppContext()).sidebarJBCNWallet("JBCN Wallet",jbcnamount,udharamout);

                // The whole part goes to the main amount view and the decimal part to its paired
                // view; the second balance follows the same split below.
                jbcnBalanceAmount.setText(JBLUtils.getFormattedSeparatedAmount(Double.parseDouble(jbcnBalance))[0]);
                jbcnDecimalValue.setText(JBLUtils.getFormattedSeparatedAmount(Double.parseDouble(jbcnBalance))[1]);

                udhaarBalanceAmount.setText(JBLUtils.getFormattedSeparatedAmount(Double.parseDouble(udhaarAmount))[0]);
                udhaarDecimalValue.setText(JBLUtils.getFormattedSeparatedAmount(Double.parseDouble(udhaarAmount))[1]);
            }

            @Override
            public void onFailure(Call<ReligareCreditResponse> call, Throwable t) {
                // The parent callback's handling runs before the dialog closes, and the balance
                // views keep their previous text.
                super.onFailure(call, t);
                closeLoadingDialog();
            }
        });

    }

}
