/*
 * Shows a list of strings, one customtextview_list row each, with the text view at id text. Rows
 * at odd positions are bold and rows at even positions are normal weight. Recycled rows are reused
 * and only restyled and refilled.
 */
package com.mivefen.enterprise.android.model.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.model.AppData;

import java.util.List;

public class CustomTextViewAdapter extends ArrayAdapter<String> {
    AppData appData = App.appData ();
    Context mCtx;
    /**
     * Holds the same list handed to ArrayAdapter. getView reads text from it directly by position.
     */
    List<String> proof;
    public CustomTextViewAdapter(Context context, int textViewResourceId, List<String> objects) {
        super(context, textViewResourceId, objects);
        mCtx = context;
        proof = objects;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View row = convertView;

        // Inflates only when there is no recycled row, so each visible row is created once and
        // then reused.
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.customtextview_list, parent, false);
        }
        TextView tv1 = (TextView) row.findViewById(R.id.text);


        // Both branches set a style because a reused row keeps its previous one. For example,
        // position 3 gives 3 % 2 == 1 (bold) and position 4 gives 0 (normal).
        if( (position%2) == 1 )
        {
            tv1.setTypeface(null, Typeface.BOLD);
        }
        else
        {
            tv1.setTypeface(null, Typeface.NORMAL);
        }
        tv1.setText(proof.get(position));



        return row;
    }



}
