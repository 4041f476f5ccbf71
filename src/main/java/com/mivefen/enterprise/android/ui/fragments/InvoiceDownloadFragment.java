/*
 * Lets the user pick an invoice type and a month range, fetches the matching invoices from the web
 * service, and lists them with a toggle that queues or cancels downloading all of them.
 * onCreateView binds views, reads optional prefill arguments, builds the list and type spinner,
 * then handlePrefillCondition may select a type, fill both months and fetch at once. Choosing a
 * type enables the month fields. Tapping a field asks MainActivity for a picker, whose result
 * returns as an AppStatusEvent routed by dateSelectorType. A passing range check calls
 * callWebserviceToFetchInvoiceList, which replaces invoiceList and bucketName. Downloads are
 * queued and removed through App.appData(), and the toggle's "1"/"2" tag and label are kept in
 * step with that download state.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.customviews.JBLTextView;
import com.mivefen.enterprise.android.events.AppStatusEvent;
import com.mivefen.enterprise.android.events.UserActionEvent;
import com.mivefen.enterprise.android.interfaces.UniqueFragmentNaming;
import com.mivefen.enterprise.android.model.adapters.InvoiceDownloadListAdapter;
import com.mivefen.enterprise.android.model.adapters.InvoiceTypeSpinnerAdapter;
import com.mivefen.enterprise.android.ui.activities.MainActivity;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.CommonInvoice;
import com.mivefen.enterprise.android.webservice.response.InvoiceDownloadResponseData;
import com.mivefen.enterprise.android.webservice.response.InvoiceTypeSpinnerItem;
import com.mivefen.enterprise.android.webservice2.RestClient;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Invoice download fragment
 */
public class InvoiceDownloadFragment extends JBLEventRegisteredFragment implements UniqueFragmentNaming {

    @Bind(R.id.tvChooseLabel)  TextView tvChooseLabel ;

    @Bind(R.id.spinInvoiceType) Spinner spinInvoiceType;

    @Bind(R.id.llChooseInvoiceType) LinearLayout llChooseInvoiceType;

    @Bind(R.id.rvInvoiceList) RecyclerView rvInvoiceList;

    @Bind(R.id.etFromMonth) EditText etFromMonth ;

    @Bind(R.id.etToMonth) EditText etToMonth ;

    /**
     * Shared message line written by every validation method and by a failed fetch. Whichever runs
     * last decides what is shown.
     */
    @Bind(R.id.tvRangeError) JBLTextView tvRangeError;

    @Bind(R.id.llDownloadAll) LinearLayout llDownloadAll;

    @Bind(R.id.tvDownloadAll) TextView tvDownloadAll;

    @Bind(R.id.ivDownloadAll) ImageView ivDownloadAll;

    /**
     * Jump-to-top control, shown only while the list is scrolled more than 250 px down.
     */
    @Bind(R.id.tvTopButton) TextView tvTopButton;

    /**
     * Visible whenever the top button or the Download All row is visible, as decided by
     * handleLineVisibility.
     */
    @Bind(R.id.inputSeparator) View inputSeparator;

    // 1 = picking the "from" month, 2 = picking the "to" month
    int dateSelectorType = 0;

    /**
     * -1 means the spinner has not reported a selection yet. The first report therefore does not
     * call resetAll.
     */
    int selectedItemPosition = -1 ;

    /**
     * Starts empty and is replaced, never mutated, by fetch results and resets. Each replacement
     * is pushed to the adapter with updateList.
     */
    CommonInvoice [] invoiceList = new CommonInvoice[0];

    InvoiceDownloadListAdapter invoiceDownloadListAdapter;

    /**
     * Set only by a fetch that returns at least one invoice. Until then downloadAllClicked refuses
     * to queue anything.
     */
    String bucketName = null;

    /**
     * Prefill type id from the arguments. It is cleared to 0 once handlePrefillCondition has used
     * it.
     */
    int invoiceType = 0;

    /**
     * Prefill order id. It is kept after prefill so the fetch result can scroll to the matching
     * invoice, then cleared by scrollToOrderInvoice.
     */
    String orderId = null;

    /**
     * Prefill month in yyyy-MM form. It is cleared after the month fields have been filled from
     * it.
     */
    String monthYearGroup = null;

    /**
     * Creates a new instance with the given prefill values
     * @return instance of InvoiceDownloadFragment
     */
    public static InvoiceDownloadFragment newInstance(int invoiceType,String orderId,String monthYearGroup) {
        // These keys must match the ones read back in onCreateView. The month value is expected as
        // yyyy-MM, because handlePrefillCondition parses it that way.
        Bundle args = new Bundle();
        args.putInt("invoiceType", invoiceType);
        args.putString("orderId", orderId);
        args.putString("monthYear", monthYearGroup);
        InvoiceDownloadFragment fragment = new InvoiceDownloadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This hook and the three below all return false for this screen.
     */
    @Override
    public boolean showTicker() {
        return false;
    }

    @Override
    public boolean showSearchBar() {
        return false;
    }

    @Override
    public boolean showCartBar() {
        return false;
    }

    @Override
    public boolean showNavigationBar() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.invoice_download_fragment, container, false);
        // Binding must happen before any @Bind field is used below.
        ButterKnife.bind(this, view);

        Bundle arguments = getArguments();

        // Without arguments the prefill fields keep their defaults, which makes
        // handlePrefillCondition do nothing.
        if(arguments != null) {
            invoiceType = arguments.getInt("invoiceType");
            orderId = arguments.getString("orderId");
            monthYearGroup = arguments.getString("monthYear");
        }

        // Both adapters must exist before handlePrefillCondition: it calls setSelection on the
        // spinner, and its fetch updates the list adapter.
        initializeRecyclerView();
        initializeInvoiceTypeSpinner();

        rvInvoiceList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if(rvInvoiceList != null) {

                    // The offset is in pixels; past 250 the jump-to-top control appears.
                    if(rvInvoiceList.computeVerticalScrollOffset() > 250) {
                        tvTopButton.setVisibility(View.VISIBLE);
                    } else {
                        tvTopButton.setVisibility(View.GONE);
                    }

                    // The separator depends on the top button's visibility, so it is recomputed on
                    // every scroll.
                    handleLineVisibility();
                }
            }
        });

        tvTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rvInvoiceList.scrollToPosition(0);
            }
        });

        // Runs last because it needs the spinner, the list and the parsed arguments set up above.
        handlePrefillCondition();

        return view;

    }

    /**
     * Acts only when all three prefill values are present. It selects the spinner entry for the
     * type, sets both months to the same value and fetches that single month. Example: if type id
     * 3 is at index 1 of getInvoiceTypes, selection goes to spinner position 2, because position 0
     * is the placeholder.
     */
    public void handlePrefillCondition() {

        if((invoiceType > 0) && JBLUtils.isValidString(orderId) && JBLUtils.isValidString(monthYearGroup)) {

            InvoiceTypeSpinnerItem [] invoiceTypeSpinnerItem = App.appData().getInvoiceTypes();

            for(int i = 0 ; i < invoiceTypeSpinnerItem.length ; i++ ) {

                // spinner position 0 is the "Choose Invoice Type" placeholder
                if(invoiceTypeSpinnerItem[i].getId() == invoiceType) {
                    spinInvoiceType.setSelection(i+1);
                    break;
                }
            }

            // Converts the stored yyyy-MM value into the MMM yyyy form that the month fields and
            // validators parse.
            String monthYearString = changeDateFormat(monthYearGroup,"yyyy-MM","MMM yyyy");
            etFromMonth.setText(monthYearString);
            etToMonth.setText(monthYearString);

            // Clearing these makes prefill a one-time action. orderId is kept so the fetch result
            // can still scroll to its invoice.
            invoiceType = 0;
            monthYearGroup = null;

            validateAndFetchInvoiceForSelectedRange();
        }
    }

    /**
     * Builds the title array with a placeholder at index 0, so spinner position p maps to invoice
     * type index p-1. Prefill and the fetch both depend on that mapping. With a null or empty type
     * list no adapter is set.
     */
    private void initializeInvoiceTypeSpinner() {

            InvoiceTypeSpinnerItem [] invoiceTypeSpinnerItems = App.appData().getInvoiceTypes();

            if(invoiceTypeSpinnerItems != null && invoiceTypeSpinnerItems.length > 0) {

                String [] invoiceTypes = new String[invoiceTypeSpinnerItems.length+1];
                invoiceTypes[0] = "Choose Invoice Type";

                for(int i = 0 ; i  < invoiceTypeSpinnerItems.length ; i++) {
                    invoiceTypes[i+1] =invoiceTypeSpinnerItems[i].getTitle();
                }

                InvoiceTypeSpinnerAdapter invoiceTypeSpinnerAdapter =
                        new InvoiceTypeSpinnerAdapter(getContext(), invoiceTypes);

                spinInvoiceType.setAdapter(invoiceTypeSpinnerAdapter);
            }
    }

    /*Handling back button press*/
    @OnClick(R.id.ivBackFromFragment)
    public void backButtonClicked() {
        popBackStack();
    }

    @OnItemSelected(R.id.spinInvoiceType)
    public void spinnerItemSelected(int position) {

        if(selectedItemPosition != position) {

            if(selectedItemPosition != -1) {
                resetAll();
            }

            selectedItemPosition = position;

            if(invoiceTypeValidation()) {
                etFromMonth.setEnabled(true);
                etToMonth.setEnabled(true);
                tvChooseLabel.setVisibility(View.VISIBLE);
            } else {
                etFromMonth.setEnabled(false);
                etToMonth.setEnabled(false);
                tvChooseLabel.setVisibility(View.INVISIBLE);
            }
        }
    }

    @OnClick(R.id.llChooseInvoiceType)
    public void invoiceTypeClicked() {
        // The surrounding row opens the spinner's dropdown, so the whole row acts as the tap
        // target.
        spinInvoiceType.performClick();
    }

    @OnClick(R.id.etFromMonth)
    public void fromMonthClicked() {

        // Records which field should receive the picker's result; onEvent reads this value when
        // the result arrives.
        dateSelectorType = 1;

        MainActivity mainActivity = getMainActivity();

        if(mainActivity != null) {
            // Passes the field's current text and the year count from calculateNumberOfYears along
            // with fixed arguments. Nothing happens if the activity is not a MainActivity.
            mainActivity.showDatePicker(getContext(),etFromMonth.getText().toString(),2,calculateNumberOfYears(),0);
        }
    }

    @OnClick(R.id.etToMonth)
    public void toMonthClicked() {

        dateSelectorType = 2;

        MainActivity mainActivity = getMainActivity();

        if(mainActivity != null) {
            mainActivity.showDatePicker(getContext(),etToMonth.getText().toString(),2,calculateNumberOfYears(),0);
        }
    }

    @OnClick(R.id.llDownloadAll)
    public void downloadAllClicked() {

        // Without a bucket from a successful fetch there is nothing to queue under, so the click
        // is ignored.
        if(!JBLUtils.isValidString(bucketName)) {
            Timber.e("Bucket name is not valid, returning");
            return;
        }

        // tag "1" = download all, "2" = cancel all
        int tag = Integer.parseInt(llDownloadAll.getTag().toString());

        // File names of the currently listed invoices, collected once and used by both branches.
        String [] tempArr = new String[invoiceList.length];

        for(int i = 0 ; i < invoiceList.length; i++) {
            tempArr[i] = invoiceList[i].getFileName();
        }

        switch (tag) {
            case 1:

                // Disables the row for 2.5 s so rapid taps cannot queue and cancel back and forth.
                disableForSomeTime(llDownloadAll);

                tvDownloadAll.setText("Cancel All");

                llDownloadAll.setTag("2");

                ivDownloadAll.setImageResource(R.drawable.cancel_all_icon);

                // Queues every listed file; the adapter refresh then redraws the rows against the
                // new download list.
                App.appData().addNewInvoiceToDownload(getContext(),tempArr,bucketName);

                invoiceDownloadListAdapter.notifyDataSetChanged();

                break;

            case 2:

                // Cancelling waits for confirmation; the tag and label flip only when the user
                // confirms.
                showConfirmationDialog(tempArr);
                break;
        }
    }

    /**
     * The positive button, labelled No, only dismisses. The negative button, labelled Yes, removes
     * tempArr from the download list and restores the Download All state.
     */
    public void showConfirmationDialog(String [] tempArr) {

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getContext());
        alertBuilder.setMessage("Are you sure, want to stop Downloading?");
        alertBuilder.setPositiveButton("No",null);
        alertBuilder.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                disableForSomeTime(llDownloadAll);

                tvDownloadAll.setText("Download All");

                llDownloadAll.setTag("1");

                ivDownloadAll.setImageResource(R.drawable.download_all_icon);

                App.appData().removeInvoiceFromList(tempArr);

                invoiceDownloadListAdapter.notifyDataSetChanged();
            }
        });
        alertBuilder.show();
    }

    /**
     * Re-enables the view after 2500 ms. new Handler() uses the calling thread's looper, which
     * here is the UI thread of the click and dialog handlers.
     */
    public void disableForSomeTime(View view) {

        view.setEnabled(false);

        Handler handler = new Handler();

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        };

        handler.postDelayed(runnable,2500);
    }

    @Subscribe
    public void onEvent(AppStatusEvent event) {

        if(event.myEventType == AppStatusEvent.EventType.StatusCalendarDateSelected) {

            Bundle bundle = event.getExtras();

            if(bundle != null) {

                if(dateSelectorType == 1) {

                    etFromMonth.setText(bundle.getString("dateInString"));

                    if(fromDateValidation() && JBLUtils.isValidString(etToMonth.getText().toString())) {
                        validateAndFetchInvoiceForSelectedRange();
                    }

                } else if(dateSelectorType == 2) {
                    etToMonth.setText(bundle.getString("dateInString"));

                    if(toDateValidation()) {
                        validateAndFetchInvoiceForSelectedRange();
                    }
                }

                // Reset so a later picker result with no pending request is not written into
                // either field. A result without extras leaves it unchanged.
                dateSelectorType = 0;
            }

        } else if(event.myEventType == AppStatusEvent.EventType.StatusInvoiceDownloadComplete) {

            invoiceDownloadListAdapter.notifyDataSetChanged();

            if(App.appData().getInvoiceDownloadListCount() == 0) {
                handleDownloadAllButtonVisibility();
            }
        }

    }

    @Subscribe
    public void onEvent(UserActionEvent event) {

        // Requests for individual files carry their names under "files". Queued files use the
        // bucketName of the last successful fetch.
        if(event.myEventType == UserActionEvent.EventType.RequestInvoiceDownload) {

            String [] tempArr = event.getExtras().getStringArray("files");
            App.appData().addNewInvoiceToDownload(getContext(),tempArr,bucketName);

        } else if(event.myEventType == UserActionEvent.EventType.RequestInvoiceDownloadCancel) {

            String [] tempArr = event.getExtras().getStringArray("files");
            App.appData().removeInvoiceFromList(tempArr);

        }
    }

    public void initializeRecyclerView() {

        // The adapter starts on the empty array; later lists reach it through updateList.
        invoiceDownloadListAdapter = new InvoiceDownloadListAdapter(getContext(),invoiceList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        rvInvoiceList.setLayoutManager(layoutManager);
        rvInvoiceList.setAdapter(invoiceDownloadListAdapter);
    }

    public void validateAndFetchInvoiceForSelectedRange() {
        if(allValidation()) {
            callWebserviceToFetchInvoiceList();
        }
    }

    /**
     * Every check runs even after one fails, because each one updates tvRangeError as a side
     * effect. The result is true only if all four pass.
     */
    public boolean allValidation() {

        boolean valid = true;

        if(!invoiceTypeValidation()) {
            valid = false;
        }

        if(!fromDateValidation()) {
            valid = false;
        }

        if(!toDateValidation()) {
            valid = false;
        }

        if(!monthRangeValidation()) {
            valid = false;
        }

        return valid;
    }

    /**
     * Locale.US keeps English month abbreviations whatever the device locale is. Returns null when
     * parsing fails, for example on empty text; the error is logged. Example: with "MMM yyyy" to
     * "yyyy-MM", an abbreviated month and year become year-dash-two-digit-month.
     */
    public String changeDateFormat(String dateInString , String oldDateFormat,String newdateFormat) {

        String dateString = null;

        try {
            SimpleDateFormat oldDateFormatter = new SimpleDateFormat(oldDateFormat, Locale.US);
            SimpleDateFormat newDateFormatter = new SimpleDateFormat(newdateFormat, Locale.US);
            Date tempDate = oldDateFormatter.parse(dateInString);
            dateString = newDateFormatter.format(tempDate);

        } catch (Exception e) {
            Timber.e("Unable to convert month format",e);
        }

        return dateString;
    }

    public void callWebserviceToFetchInvoiceList() {

        // Starts from RestClient's default arguments and adds the type id and both months in
        // yyyy-MM form.
        HashMap<String, String> arguments = RestClient.defaultAPIArguments();

        InvoiceTypeSpinnerItem [] invoiceTypes = App.appData().getInvoiceTypes();

        // Spinner position p maps to invoiceTypes[p-1]. Example: with 3 types, position 3 reads
        // index 2, and the length check rejects any position above 3.
        if(invoiceTypes != null && invoiceTypes.length >= spinInvoiceType.getSelectedItemPosition()) {

            arguments.put("invoiceType",String.valueOf(invoiceTypes[spinInvoiceType.getSelectedItemPosition()-1].getId()));
        }

        arguments.put("fromMonth", changeDateFormat(etFromMonth.getText().toString(),"MMM yyyy","yyyy-MM") );

        arguments.put("toMonth", changeDateFormat(etToMonth.getText().toString(),"MMM yyyy","yyyy-MM") );

        // The loading dialog is shown before the call, and every branch of the callback closes it.
        showLoadingDialog();
        RestClient.get().fetchInvoiceList(arguments).enqueue(new Callback<InvoiceDownloadResponseData>() {
            @Override
            public void onResponse(Call<InvoiceDownloadResponseData> call, Response<InvoiceDownloadResponseData> response) {

                // Retrofit gives a null body for unsuccessful responses; only the dialog is closed
                // then.
                InvoiceDownloadResponseData invoiceDownloadResponseData = response.body();

                if(invoiceDownloadResponseData == null) {
                    closeLoadingDialog();
                } else if(invoiceDownloadResponseData.getStatus() != 1) {

                    tvRangeError.setText(invoiceDownloadResponseData.getMessage());
                    tvRangeError.setVisibility(View.VISIBLE);

                    invoiceList = new CommonInvoice[0];
                    invoiceDownloadListAdapter.updateList(invoiceList);

                    handleDownloadAllButtonVisibility();

                    closeLoadingDialog();
                } else if(invoiceDownloadResponseData.getInvoices() == null) {
                    closeLoadingDialog();
                } else if(invoiceDownloadResponseData.getInvoices().length == 0) {

                    invoiceList = new CommonInvoice[0];
                    invoiceDownloadListAdapter.updateList(invoiceList);

                    // An empty result hides the toggle directly and leaves tvRangeError as it was.
                    llDownloadAll.setVisibility(View.GONE);
                    closeLoadingDialog();
                } else {

                    tvRangeError.setText("");
                    tvRangeError.setVisibility(View.GONE);

                    // This is the only place bucketName is set.
                    bucketName = invoiceDownloadResponseData.getBucketName();

                    invoiceList = invoiceDownloadResponseData.getInvoices();
                    invoiceDownloadListAdapter.updateList(invoiceList);

                    handleDownloadAllButtonVisibility();

                    // orderId is non-null only when it came from prefill and has not yet been
                    // matched.
                    if(orderId != null) {
                        scrollToOrderInvoice();
                    }

                    closeLoadingDialog();
                }
            }

            @Override
            public void onFailure(Call<InvoiceDownloadResponseData> call, Throwable t) {
                closeLoadingDialog();
            }
        });
    }

    /**
     * Scrolls to the first invoice whose order text contains orderId, then clears orderId so later
     * fetches do not scroll. Without a match orderId stays set.
     */
    public void scrollToOrderInvoice() {

        for(int i = 0; i < invoiceList.length; i++) {

            if(invoiceList[i].getOrderText().contains(orderId)) {
                rvInvoiceList.scrollToPosition(i);
                orderId = null;
                break;
            }
        }
    }

    /**
     * Example: three invoices with one downloaded and two in the download list give allDownloaded
     * false and allDownloading true, so Cancel All is shown. If any one file is neither downloaded
     * nor queued, Download All is shown. If every file is downloaded, or the list is empty, the
     * row is hidden.
     */
    public void handleDownloadAllButtonVisibility() {

        boolean allDownloaded = true;
        boolean allDownloading = true;

        for(int i = 0 ; i < invoiceList.length; i++) {

            boolean fileDownloaded = App.appData().isInvoiceDownloaded(invoiceList[i].getFileName());

            if(!fileDownloaded) {
                allDownloaded = false;
            }

            if((!fileDownloaded) && ( ! App.appData().isInvoiceAvailableInDownloadList(invoiceList[i].getFileName()))) {
                allDownloading = false;
            }
        }

        if(allDownloaded) {
            llDownloadAll.setVisibility(View.GONE);
        } else {

            if(allDownloading) {

                llDownloadAll.setTag("2");
                tvDownloadAll.setText("Cancel All");
                ivDownloadAll.setImageResource(R.drawable.cancel_all_icon);
                llDownloadAll.setVisibility(View.VISIBLE);

            } else {

                llDownloadAll.setTag("1");
                tvDownloadAll.setText("Download All");
                ivDownloadAll.setImageResource(R.drawable.download_all_icon);
                llDownloadAll.setVisibility(View.VISIBLE);
            }
        }

        handleLineVisibility();
    }

    public void handleLineVisibility() {

        // The separator shows when either control above the list is visible.
        if((tvTopButton.getVisibility() == View.VISIBLE) || (llDownloadAll.getVisibility() == View.VISIBLE)){
            inputSeparator.setVisibility(View.VISIBLE);
        } else {
            inputSeparator.setVisibility(View.GONE);
        }

    }
    /**
     * Clears everything tied to the previous type: both months, the error, the list and the
     * toggle, which returns to hidden with tag "1".
     */
    private void resetAll() {

        etFromMonth.setText("");

        tvRangeError.setText("");
        tvRangeError.setVisibility(View.GONE);

        etToMonth.setText("");

        llDownloadAll.setVisibility(View.GONE);
        llDownloadAll.setTag("1");
        tvDownloadAll.setText("Download All");
        ivDownloadAll.setImageResource(R.drawable.download_all_icon);

        invoiceList = new CommonInvoice[0];
        invoiceDownloadListAdapter.updateList(invoiceList);
        invoiceDownloadListAdapter.notifyDataSetChanged();

        handleLineVisibility();
    }

    /**
     * Returns the current year minus 2015, so 2015 itself yields 0. It is read in the device time
     * zone.
     */
    private int calculateNumberOfYears() {

        Date currentDate = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy", Locale.US);

        int currentYear = Integer.parseInt(sdf.format(currentDate));

        int difference = currentYear - 2015;

        return difference;
    }

    private boolean invoiceTypeValidation() {

        boolean valid;

        // Position 0 is the placeholder, so only a real type passes.
        if(spinInvoiceType.getSelectedItemPosition() > 0) {
            valid = true;
        }
        else {
            valid = false;
        }

        return valid;
    }

    /**
     * An empty field shows the fromMonthEmpty message. Parsing "MMM yyyy" gives the first instant
     * of that month, so the current month passes and any later month shows compareMonth.
     * Unparseable text returns false without touching tvRangeError. Adding 0 years leaves the
     * calendar at now.
     */
    private boolean fromDateValidation() {

        String fromDate = etFromMonth.getText().toString().trim();
        boolean valid;

        if (!JBLUtils.isValidString(fromDate)) {
            tvRangeError.setText(getResources().getString(R.string.fromMonthEmpty));
            tvRangeError.setVisibility(View.VISIBLE);
            valid = false;
        }

        else {

            try {
                SimpleDateFormat dateFormatter = new SimpleDateFormat("MMM yyyy", Locale.US);
                Date tempDate = dateFormatter.parse(fromDate);
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.YEAR, 0);
                if (tempDate.before(calendar.getTime())) {
                    tvRangeError.setVisibility(View.GONE);
                    valid =  true;
                }

                else {
                    tvRangeError.setText(getResources().getString(R.string.compareMonth));
                    tvRangeError.setVisibility(View.VISIBLE);
                    valid = false;
                }

            } catch (Exception e) {
                Timber.e("unable to validate from Month",e);
                valid = false;
            }
        }

        return valid;
    }

    /**
     * Same rule as fromDateValidation, applied to the "to" field with the toMonthEmpty message.
     */
    public boolean toDateValidation() {

        String toDateString = etToMonth.getText().toString().trim();
        boolean valid;

        if (!JBLUtils.isValidString(toDateString)) {
            tvRangeError.setText(getResources().getString(R.string.toMonthEmpty));
            tvRangeError.setVisibility(View.VISIBLE);
            valid = false;
        }
        else {

            try {
                SimpleDateFormat dateFormatter = new SimpleDateFormat("MMM yyyy", Locale.US);
                Date tempDate = dateFormatter.parse(toDateString);
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.YEAR, 0);
                if (tempDate.before(calendar.getTime())) {
                    tvRangeError.setVisibility(View.GONE);
                    valid = true;
                }

                else {
                    tvRangeError.setText(getResources().getString(R.string.compareMonth));
                    tvRangeError.setVisibility(View.VISIBLE);
                    valid = false;
                }

            } catch (Exception e) {
                Timber.e("unable to validate to Month",e);
                valid = false;
            }
        }

        return valid;
    }

    /**
     * Compares only when both fields have text; an empty field passes here and is reported by the
     * other checks. Equal months pass because after is strict. A parse failure returns false.
     */
    public boolean monthRangeValidation() {

        boolean valid = true;
        String fromMonthString, toMonthString;

        fromMonthString = etFromMonth.getText().toString();
        toMonthString = etToMonth.getText().toString();

        if (JBLUtils.isValidString(fromMonthString) && JBLUtils.isValidString(toMonthString)) {

            SimpleDateFormat dateFormatter = new SimpleDateFormat("MMM yyyy",Locale.US);

            try {
                Date fromMonth = dateFormatter.parse(fromMonthString);
                Date toMonth = dateFormatter.parse(toMonthString);
                if(fromMonth.after(toMonth)) {
                    valid = false;
                    tvRangeError.setText(getResources().getString(R.string.compareMonth));
                    tvRangeError.setVisibility(View.VISIBLE);
                }

                else {
                    valid = true;
                    tvRangeError.setVisibility(View.GONE);
                }


            } catch (ParseException e) {
                e.printStackTrace();
                valid = false;

            }
        }

        return valid;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the @Bind fields after the base class has torn down the view.
        ButterKnife.unbind(this);
    }
}
