/*
 * Shows one ProductDetails suggestion as its display text, with an optional "in <facet>" line and
 * a remove button. A tap on the cross removes the item from App.appData()'s recent searches and
 * then posts RequesttoRefreshSearchList so a subscriber can redraw the list. A tap on the up arrow
 * copies the display text into the activity's search field and asks for the soft keyboard.
 */
package com.mivefen.enterprise.android.ui.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.UserActionEvent;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.ProductDetails;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class SearchSuggestionCellView extends JBLRecyclerCellView {

    @Bind(R.id.tv_suggestion)
    TextView tv_suggestion;

    @Bind(R.id.facetTV)
    TextView facetTV;

    @Bind(R.id.suggestionCrossButton)
    ImageView suggestionCrossButton;

    @Bind(R.id.suggestionUpArrow)
    ImageView suggestionUpArrow;

    public SearchSuggestionCellView(Context context) {
        super(context);
    }

    public SearchSuggestionCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchSuggestionCellView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @OnClick(R.id.suggestionCrossButton)
    public void suggestionCrossButtonClicked(){
        ProductDetails productDetail = (ProductDetails) getJBLItem();
        // The removal happens before the refresh event is posted, so any subscriber that rebuilds
        // the list sees the item already gone.
        App.appData().removeFromRecentSearch(productDetail);
        EventBus.getDefault().post(new UserActionEvent(UserActionEvent.EventType.RequesttoRefreshSearchList));
    }

    @OnClick(R.id.suggestionUpArrow)
    public void suggestionUpArrow(){
        ProductDetails productDetail = (ProductDetails) getJBLItem();
        // Requires the context to be an Activity whose layout holds R.id.search_view as an
        // AutoCompleteTextView.
        AutoCompleteTextView suggestionView =
                (AutoCompleteTextView) ((Activity)getContext()).findViewById(R.id.search_view);
        suggestionView.setText(productDetail.getDisplay());
        // Focus is requested before showSoftInput because the input method attaches only to a
        // focused view; SHOW_IMPLICIT marks the request as not explicitly asked for by the user.
        suggestionView.requestFocusFromTouch();
        InputMethodManager mgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(suggestionView, InputMethodManager.SHOW_IMPLICIT);

    }

    @Override
    protected void updateDisplayViews() {
        ProductDetails productDetail = (ProductDetails) getJBLItem();
        // A render type of 0 hides the remove button, and any other value shows it.
        if(productDetail.getRenderType() == 0){
            suggestionCrossButton.setVisibility(View.GONE);
        }
        else{
            suggestionCrossButton.setVisibility(View.VISIBLE);
        }
        String suggestionName = productDetail.getDisplay();

        // The facet is considered only when the display text is valid. An invalid name clears
        // tv_suggestion and leaves facetTV as it was.
        if(!JBLUtils.isValidString(suggestionName)) {
            Timber.v("Invalid product name in suggestion!?");
            tv_suggestion.setText("");
        } else {
            tv_suggestion.setText(suggestionName);

            String facet = productDetail.getFacet();

            if(!JBLUtils.isValidString(facet)) {
                Timber.v("Invalid product name in suggestion!?");
                facetTV.setVisibility(View.GONE);
            } else {
                // For example, the facet "Audio" is shown as "in Audio".
                facetTV.setText("in " + facet);
                facetTV.setVisibility(View.VISIBLE);
            }
        }
    }
}
