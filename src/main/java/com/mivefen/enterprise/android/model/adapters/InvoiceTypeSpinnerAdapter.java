/*
 * Wraps the invoice type array in a standard ArrayAdapter and styles every row, in the closed
 * spinner and in the drop-down, through styleRow.
 */
package com.mivefen.enterprise.android.model.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.model.AppData;

/**
 * Invoice types for the spinner. Entry 0 is the "Choose Invoice Type" prompt: it is shown in grey
 * and cannot be picked from the drop-down.
 */
public class InvoiceTypeSpinnerAdapter extends ArrayAdapter<String> {
    /**
     * Read once when the adapter is made; if it is null, rows keep the default typeface.
     */
    AppData appData = App.appData();

    public InvoiceTypeSpinnerAdapter(Context context, String[] invoiceTypes) {
        super(context, android.R.layout.simple_spinner_item, invoiceTypes);
        // Sets the layout for the open list's rows; the closed spinner uses simple_spinner_item.
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        // The cast holds because the root of simple_spinner_item is a TextView.
        styleRow((TextView) row, position);
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View row = super.getDropDownView(position, convertView, parent);
        styleRow((TextView) row, position);
        return row;
    }

    @Override
    public boolean isEnabled(int position) {
        // Position 0 cannot be tapped in the drop-down, yet the spinner still shows it as its
        // first selection.
        return position != 0;
    }

    /**
     * Both colours are set because rows are recycled.
     */
    private void styleRow(TextView textView, int position) {
        if (appData != null) {
            textView.setTypeface(appData.getTypeface300());
        }
        textView.setTextColor(position == 0 ? Color.GRAY : Color.BLACK);
    }
}
