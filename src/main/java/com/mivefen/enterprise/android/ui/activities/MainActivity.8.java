package com.mivefen.enterprise.android.ui.activities;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.AppStatusEvent;
import com.mivefen.enterprise.android.interfaces.JBLRecyclerDelegate;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.CommonResponseData;
import com.mivefen.enterprise.android.webservice.response.GSTUpdatePopupData;
import com.mivefen.enterprise.android.webservice2.JBLRetrofitCallback;
import com.mivefen.enterprise.android.webservice2.RestClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Hosts the GST number entry popup and a shared wheel date picker that posts the chosen date as an
 * event.
 */
public class MainActivity extends JBLBaseActivity implements JBLRecyclerDelegate, GoogleApiClient.OnConnectionFailedListener,
        GoogleApiClient.ConnectionCallbacks, LocationListener {

    AppData appData = App.appData();
    private Dialog infoDialog = null;
    public int popupCounter = 0;

    public void showGstUpdateDialog(GSTUpdatePopupData gstUpdatePopupData, boolean preFilled){
        
        // Any dialog already held in infoDialog is dismissed first, so only one is tracked and
        // shown at a time.
        dismissInfoDialog();

        infoDialog = new Dialog(this, R.style.JBLFadeInDialog);
        infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_blur_black)));
        infoDialog.setCancelable(true);
        infoDialog.setCanceledOnTouchOutside(true);
        infoDialog.setContentView(R.layout.gst_large_dialog);

        //Getting references
        final TextView tv_gstDescription = (TextView) infoDialog.findViewById(R.id.tv_gstDescription);
        ImageView iv_close = (ImageView) infoDialog.findViewById(R.id.iv_close);
        final TextView tv_submit = (TextView) infoDialog.findViewById(R.id.tv_submit);
        final TextView tv_clearAll = (TextView) infoDialog.findViewById(R.id.tv_clearAll);
        final EditText et_1st = (EditText) infoDialog.findViewById(R.id.et_1st);
        final EditText et_2nd = (EditText) infoDialog.findViewById(R.id.et_2nd);
        final EditText et_3rd = (EditText) infoDialog.findViewById(R.id.et_3rd);
        final EditText et_4th = (EditText) infoDialog.findViewById(R.id.et_4th);
        final EditText et_5th = (EditText) infoDialog.findViewById(R.id.et_5th);
        final TextView tv_gstError = (TextView) infoDialog.findViewById(R.id.tv_gstError);
        TextView tv_termsAndCondition = (TextView) infoDialog.findViewById(R.id.tv_termsAndCondition);

        // Pre-filled mode locks the first field to the server's state value and shows the terms
        // text only when getGst_terms() is 1.
        if(preFilled){
            et_1st.setEnabled(false);
            et_1st.setFocusable(false);
            et_1st.setText(gstUpdatePopupData.getState_tin());
            tv_gstDescription.setText(Html.fromHtml(gstUpdatePopupData.getGst_large_text()));
            if(gstUpdatePopupData.getGst_terms() == 1){
                tv_termsAndCondition.setVisibility(View.VISIBLE);
            }else{
                tv_termsAndCondition.setVisibility(View.GONE);
            }
        }else{
            et_1st.setEnabled(true);
            et_1st.setFocusable(true);
            tv_gstDescription.setText(Html.fromHtml("<big>Enter GSTIN</big>"));
            tv_termsAndCondition.setVisibility(View.GONE);
        }

        et_1st.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                validateEnteredGSTLength(et_1st, et_2nd, et_3rd, et_4th, et_5th, tv_clearAll, tv_submit, preFilled);
                // Two characters complete the first field, so focus moves to the second.
                if(s.length() == 2){
                    et_2nd.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_2nd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                validateEnteredGSTLength(et_1st, et_2nd, et_3rd, et_4th, et_5th, tv_clearAll, tv_submit, preFilled);
                // The middle ten characters are checked against the PAN pattern, uppercased first
                // so lowercase input is judged the same. Focus moves on only when it matches.
                if(s.length() >= 10){
                    if(!JBLUtils.PANCARD_PATTERN.matcher(s.toString().toUpperCase()).matches()){
                        tv_gstError.setText("Please enter a valid GSTIN");
                        tv_gstError.setVisibility(View.VISIBLE);
                        et_2nd.setBackgroundResource(R.drawable.border_all_red);
                    }else{
                        tv_gstError.setVisibility(View.GONE);
                        et_2nd.setBackgroundResource(R.drawable.border_all_black);
                        et_3rd.requestFocus();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_3rd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                validateEnteredGSTLength(et_1st, et_2nd, et_3rd, et_4th, et_5th, tv_clearAll, tv_submit, preFilled);
                if(s.length() == 1){
                    et_4th.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_4th.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                validateEnteredGSTLength(et_1st, et_2nd, et_3rd, et_4th, et_5th, tv_clearAll, tv_submit, preFilled);
                if(s.length() == 1){
                    et_5th.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_5th.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                validateEnteredGSTLength(et_1st, et_2nd, et_3rd, et_4th, et_5th, tv_clearAll, tv_submit, preFilled);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_2nd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the second field checks it again. A match pulls focus to the third field
                // even when the user tapped another field.
                if(!hasFocus){
                    String panText = ((EditText)v).getText().toString();

                    if(!JBLUtils.PANCARD_PATTERN.matcher(panText.toUpperCase()).matches()){
                        tv_gstError.setText("Please enter a valid GSTIN");
                        tv_gstError.setVisibility(View.VISIBLE);
                        et_2nd.setBackgroundResource(R.drawable.border_all_red);
                    }else{
                        tv_gstError.setVisibility(View.GONE);
                        et_2nd.setBackgroundResource(R.drawable.border_all_black);
                        et_3rd.requestFocus();
                    }
                }
            }
        });

        //Handling clear all click
        tv_clearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pre-filled mode keeps the locked first field and restarts at the second. Each
                // setText("") fires the watchers, and the two lines at the end fix the final state
                // of clear-all and submit.
                if(preFilled){
                    et_2nd.requestFocus();
                }else{
                    et_1st.setText("");
                    et_1st.requestFocus();
                }

                et_2nd.setText("");
                et_3rd.setText("");
                et_4th.setText("");
                et_5th.setText("");
                tv_clearAll.setVisibility(View.INVISIBLE);
                tv_submit.setBackgroundResource(R.drawable.selection_grey_grey_left_right_round);
            }
        });

        //Handling close button (cross) click
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissInfoDialog();

                //Calling handlePopupVisibilitySequence
                popupCounter += 1;
                handlePopupVisibilitySequence(popupCounter);
            }
        });

        //Handling GST submit button click
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The length check runs first. The PAN pattern is checked again because the
                // watcher tests it only once ten or more characters are typed.
                if(validateEnteredGSTLength(et_1st, et_2nd, et_3rd, et_4th, et_5th, tv_clearAll, tv_submit, preFilled)){
                    String panText = et_2nd.getText().toString();
                    if(!JBLUtils.PANCARD_PATTERN.matcher(panText.toUpperCase()).matches()){
                        tv_gstError.setText("Please enter a valid GSTIN");
                        tv_gstError.setVisibility(View.VISIBLE);
                        et_2nd.setBackgroundResource(R.drawable.border_all_red);
                    }else{
                        //Making server call
                        tv_gstError.setVisibility(View.GONE);
                        et_2nd.setBackgroundResource(R.drawable.border_all_black);

                        // The request uses the fields in display order, with no separators.
                        String buildString = (et_1st.getText().toString() +
                                et_2nd.getText().toString() +
                                et_3rd.getText().toString() +
                                et_4th.getText().toString() +
                                et_5th.getText().toString());

                        callUpdateGstNumberWebservice(buildString, tv_gstError, preFilled);
                    }
                }
            }
        });

        infoDialog.show();
    }

    private void callUpdateGstNumberWebservice(final String gstNumber, final TextView gstNumberError, final boolean preFilled){
        HashMap<String, String> arguments = RestClient.defaultAPIArguments();        
        arguments.put("gstin",gstNumber); 

        showLoadingDialog();
        Call<CommonResponseData> commonResponseDataCall = RestClient.get().updateGstInNumber(arguments);
        commonResponseDataCall.enqueue(new JBLRetrofitCallback<CommonResponseData>() {
            @Override
            public void onResponse(Call<CommonResponseData> call, Response<CommonResponseData> response) {
                closeLoadingDialog();
                CommonResponseData commonResponseData = response.body();
                if (commonResponseData != null) {
                    if (commonResponseData.getStatus() == 1) {
                        gstNumberError.setVisibility(View.GONE);

                        dismissInfoDialog();
                        JBLUtils.showToastMessage(MainActivity.this, commonResponseData.getMessage(), "L");

                        AppData appData = App.appData();
                        // These updates run after the dialog is dismissed on status 1. The menu is
                        // rebuilt so it reflects the new GST state.
                        appData.updateGSTPopupDataOnSuccess();
                        appData.resetAppLaunchedDataFetchedTimestamp();
                        appData.setGstUpdated(1);
                        getMenuAdapter().rebuildMenuItems();

                        // Only a pre-filled popup advances the popup sequence after success. A
                        // popup the user filled from scratch just closes.
                        if(preFilled){
                            popupCounter += 1;
                            handlePopupVisibilitySequence(popupCounter);
                        }
                    } else {
                        Timber.e("GST number update response status is not 1, returning");

                        // The server's message is shown only while the dialog is still up, because
                        // the user may have closed it while the request was running.
                        if(infoDialog != null && infoDialog.isShowing() && gstNumberError != null){
                            gstNumberError.setText(commonResponseData.getMessage());
                            gstNumberError.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    Timber.e("GST Number update Api response is null, returning");                    
                }
            }

            @Override
            public void onFailure(Call<CommonResponseData> call, Throwable t) {
                // The loading dialog must be closed here too, or it would stay up after a network
                // failure.
                super.onFailure(call, t);
                closeLoadingDialog();
            }
        });
    }

    private boolean validateEnteredGSTLength(EditText et1, EditText et2, EditText et3, EditText et4, EditText et5, TextView clearAll, TextView submit, boolean preFilled){
        String buildString = (et1.getText().toString() +
                et2.getText().toString() +
                et3.getText().toString() +
                et4.getText().toString() +
                et5.getText().toString());
        if(buildString.length() > 0){
            if(preFilled){
                // In pre-filled mode the first field already holds its text and cannot be edited,
                // so clear-all appears only once more than those 2 characters exist. Otherwise any
                // single character shows it.
                if(buildString.length() > 2){
                    clearAll.setVisibility(View.VISIBLE);
                }else{
                    clearAll.setVisibility(View.INVISIBLE);
                }
            }else{
                clearAll.setVisibility(View.VISIBLE);
            }            
        }else{
            clearAll.setVisibility(View.INVISIBLE);
        }

        // A GSTIN here is the five fields joined: 2 + 10 + 1 + 1 + 1 = 15 characters. Submit turns
        // orange-green and this returns true only at exactly 15, so a longer or shorter total
        // keeps it grey and blocks the request.
        if(buildString.length() != 15){
            submit.setBackgroundResource(R.drawable.selection_grey_grey_left_right_round);
            return false;
        }else{
            submit.setBackgroundResource(R.drawable.selection_orange_green_left_right_round);
            return true;
        }
    }
    
    /**
     * Creates and shows a date picker dialog and posts the selected date as an AppStatusEvent.
     * @param context The context on which this function has been called
     * @param startFromYearsAgo How many years before the current year the year wheel starts
     * @param endToYearsAgo How many years before the current year the year wheel ends
     * @param mode Integer signifying how the user wants the date picker to be initialized. 1 for day-month-year,2 for month-year,3 for year only
     * @param previousInput the previously entered date passed as a String to show the user where the date picker should initialize. Optional
     */
    public void showDatePicker(final Context context, @Nullable final String previousInput, final int mode, final int startFromYearsAgo, final int endToYearsAgo){
        final Dialog datePickerDialog = new Dialog(context, R.style.JBLFadeInDialog);
        datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent_blur_black)));
        datePickerDialog.setContentView(R.layout.dialog_date_picker);
        datePickerDialog.setCanceledOnTouchOutside(false);
        datePickerDialog.setCancelable(true);

        final WheelPicker dateWheel = (WheelPicker) datePickerDialog.findViewById(R.id.date_wheel_left);
        final WheelPicker monthWheel = (WheelPicker) datePickerDialog.findViewById(R.id.month_wheel_center);
        final WheelPicker yearWheel = (WheelPicker) datePickerDialog.findViewById(R.id.year_wheel_right);
        
        LinearLayout llDayWheel = (LinearLayout) datePickerDialog.findViewById(R.id.llDayWheel);
        LinearLayout llMonthWheel = (LinearLayout) datePickerDialog.findViewById(R.id.llMonthWheel);
        LinearLayout llYearWheel = (LinearLayout) datePickerDialog.findViewById(R.id.llYearWheel);

        TextView tv_cancel = (TextView) datePickerDialog.findViewById(R.id.tv_cancel);
        TextView tv_ok = (TextView) datePickerDialog.findViewById(R.id.tv_ok);

        final SimpleDateFormat dateFormatter;
        // Modes are 1 for day-month-year, 2 for month-year and 3 for year only. Any other value
        // logs and returns before the dialog is shown. The US locale keeps month names parseable
        // whatever the device language.
        switch (mode){
            case 1:
                dateFormatter = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                break;
            case 2:
                dateFormatter = new SimpleDateFormat("MMM yyyy", Locale.US);
                llDayWheel.setVisibility(View.GONE);            //if 2 - month wheel to include month and year wheel only.
                break;
            case 3:
                dateFormatter = new SimpleDateFormat("yyyy", Locale.US);
                llDayWheel.setVisibility(View.GONE);            //if 3 - month wheel to include year only.
                llMonthWheel.setVisibility(View.GONE);
                break;
            default:
                Timber.e("Date formatter is not valid, returning");
                return;
        }

        Date previousDate;
        if (JBLUtils.isValidString(previousInput)) {
            // An unparseable previous input falls back to today. No input defaults to
            // endToYearsAgo years before today.
            try {
                previousDate = dateFormatter.parse(previousInput);
            } catch (Exception e){
                Timber.e("Unable to parse date from string");
                previousDate = new Date(System.currentTimeMillis());
            }
        }else{
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.YEAR, -endToYearsAgo);
            previousDate = cal.getTime();
        }

        final Date netDate = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy", Locale.US);
        final int currentYear = Integer.parseInt(sdf.format(netDate));

        ArrayList<String> years = new ArrayList<>();
        // Years run oldest to newest, from currentYear - startFromYearsAgo to currentYear -
        // endToYearsAgo inclusive. For example, 60 and 18 give 43 entries. Callers must pass
        // startFromYearsAgo >= endToYearsAgo, or the list is empty, nothing is preselected and the
        // OK and wheel handlers index into an empty list.
        for(int i=currentYear - startFromYearsAgo; i<=currentYear - endToYearsAgo; i++){
            years.add(String.valueOf(i));
        }
        yearWheel.setData(years);

        String selectedYear2 = sdf.format(previousDate);
        // This searches from the newest year down. If the previous date's year is outside the
        // range, the newest year is selected.
        for(int i = years.size()-1; i >= 0; i--){
            if(years.get(i).equals(selectedYear2)){
                yearWheel.setSelectedItemPosition(i);
                break;
            }else{
                if(i == 0){
                    yearWheel.setSelectedItemPosition(years.size()-1);                        
                }
            }
        }

        int selectedMonth;

        List<String> months = Arrays.asList( new String[]{"January","February","March","April","May","June","July","August","September","October","November","December"});

        if(mode == 1 || mode == 2){

            selectedMonth = Integer.parseInt(new SimpleDateFormat("MM", Locale.US).format(previousDate));
            // Only the last selectable year has its months cut to today's month, even when
            // endToYearsAgo is not zero. Every other year shows all twelve.
            if(selectedYear2.equalsIgnoreCase(String.valueOf(currentYear - endToYearsAgo))){
                addMonths(monthWheel, selectedMonth, months, netDate, true);
            }else{
                addMonths(monthWheel, selectedMonth, months, netDate, false);
            }

        }else{
            // In year-only mode the month is not shown. A value of 1 only keeps the variable
            // assigned.
            selectedMonth = 1;
        }

        if(mode == 1){
            SimpleDateFormat sdf5 = new SimpleDateFormat("dd", Locale.US);
            addDays(dateWheel, selectedMonth, Integer.parseInt(selectedYear2), Integer.parseInt(sdf5.format(previousDate)));
        }

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog.dismiss();
            }
        });
        
        final SimpleDateFormat finalDateFormatter = dateFormatter;
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tempDateString = "";

                if(mode == 1){
                    int day = dateWheel.getCurrentItemPosition() + 1;
                    tempDateString = String.valueOf(day);
                }

                if(mode == 1 || mode == 2){
                    int month = monthWheel.getCurrentItemPosition() + 1;
                    if(JBLUtils.isValidString(tempDateString)){
                        tempDateString = tempDateString + " " + JBLUtils.getShortMonth(month);
                    }else{
                        tempDateString = JBLUtils.getShortMonth(month);
                    }
                }

                // Wheel positions are zero-based, so day and month add 1. The year is read from
                // the list because position 0 is the oldest year, not year 0.
                int year = Integer.parseInt(years.get(yearWheel.getCurrentItemPosition()));
                if(JBLUtils.isValidString(tempDateString)){
                    tempDateString = tempDateString + " " + String.valueOf(year);
                }else{
                    tempDateString = String.valueOf(year);
                }

                Date tempDate;
                try {
                    // The built text is "day shortMonth year" joined by single spaces, with
                    // missing parts left out, so it must match the pattern chosen for the mode.
                    // Parsing and then formatting again zero-pads a one-digit day through "dd". If
                    // parsing fails, the failure is only logged, no event is posted and the dialog
                    // still closes.
                    tempDate = finalDateFormatter.parse(tempDateString.trim());

                    Bundle mBundle = new Bundle();
                    mBundle.putString("dateInString", finalDateFormatter.format(Long.valueOf(tempDate.getTime())));
                    AppStatusEvent statusCalendarEvent = new AppStatusEvent(AppStatusEvent.EventType.StatusCalendarDateSelected, mBundle);
                    EventBus.getDefault().post(statusCalendarEvent);
                } catch (Exception e) {
                    Timber.e("Unable parse & set date of birth", e);
                }

                datePickerDialog.dismiss();
            }
        });

        // When the month changes, the day list is rebuilt for that month, keeping the chosen day
        // if it still exists. This also happens in modes 2 and 3, where the day wheel is hidden.
        monthWheel.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                int day = dateWheel.getCurrentItemPosition() + 1;
                int month = position + 1;
                int year = Integer.parseInt(years.get(yearWheel.getCurrentItemPosition()));
                addDays(dateWheel, month, year, day);
            }
        });

        // Changing year re-applies the month cut-off, since only the last year is limited to
        // today's month.
        yearWheel.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {

                int year = Integer.parseInt(years.get(position));
                int month = monthWheel.getCurrentItemPosition() + 1;
                if(year == currentYear - endToYearsAgo){
                    addMonths(monthWheel, month, months, netDate, true);
                }else{
                    addMonths(monthWheel, month, months, netDate, false);
                }

                // Within a fixed month, only February's length depends on the year, so the day
                // wheel is rebuilt just for month 2.
                if(month == 2) {
                    int day = dateWheel.getCurrentItemPosition() + 1;
                    addDays(dateWheel, month, year, day);                           //Check if month is February, call day view measurement update, it will handle 30 days to 28 or 29 days.
                }
            }
        });

        datePickerDialog.show();
    }

    public void addDays(WheelPicker dateWheel, int month, int year, int selectedDay){
        int numberOfDays = JBLUtils.daysInMonth(month, year);
        ArrayList<String> days = new ArrayList<>();
        for(int i=0; i<numberOfDays; i++){
            days.add(String.valueOf(i + 1));
        }
        
        dateWheel.setData(days);

        // A day that does not exist in the new month resets to day 1, not to the last day. For
        // example, 31 moving to a 30-day month selects 1.
        if(selectedDay <= numberOfDays){
            dateWheel.setSelectedItemPosition(selectedDay - 1);
        }else{
            dateWheel.setSelectedItemPosition(0);
        }
    }

    public void addMonths(WheelPicker monthWheel, int selectedMonth, List<String> monthList, Date currentDate, boolean isCurrentYear){

        SimpleDateFormat sdf = new SimpleDateFormat("MM", Locale.US);

        // Here the list stops at the current month. For example, a current month of 4 offers
        // January to April, and a selectedMonth of 6 falls back to January rather than April.
        if(isCurrentYear){
            int currentMonth = Integer.parseInt(sdf.format(currentDate));
            ArrayList<String> tempMonths = new ArrayList<>();
            for(int i=0; i<currentMonth; i++){
                tempMonths.add(monthList.get(i));
            }
            monthWheel.setData(tempMonths);
            if(selectedMonth <= currentMonth){
                monthWheel.setSelectedItemPosition(selectedMonth - 1);
            }else{
                monthWheel.setSelectedItemPosition(0);
            }
        }else {
            // Here all twelve months are listed, so selectedMonth must be 1 to 12.
            monthWheel.setData(monthList);
            monthWheel.setSelectedItemPosition(selectedMonth - 1);
        }
    }


}
