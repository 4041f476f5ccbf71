/*
 * Connects the four views of a search suggestion cell to the fields of SearchSuggestionCellView.
 * It attaches debounced click listeners to the cross and up-arrow images that call
 * suggestionCrossButtonClicked and suggestionUpArrow on the target. All four ids are looked up as
 * required, so the layout must contain each of them. unbind nulls the same four fields and leaves
 * the listeners on the views.
 */
package com.mivefen.enterprise.android.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivefen.enterprise.android.R;

public class SearchSuggestionCellView$$ViewBinder<T extends SearchSuggestionCellView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_suggestion, "field 'tv_suggestion'");
        target.tv_suggestion = finder.castView(view, R.id.tv_suggestion, "field 'tv_suggestion'");
        view = finder.findRequiredView(source, R.id.facetTV, "field 'facetTV'");
        target.facetTV = finder.castView(view, R.id.facetTV, "field 'facetTV'");
        view = finder.findRequiredView(source, R.id.suggestionCrossButton, "field 'suggestionCrossButton' and method 'suggestionCrossButtonClicked'");
        target.suggestionCrossButton = finder.castView(view, R.id.suggestionCrossButton, "field 'suggestionCrossButton'");
        // A tap on the cross removes this suggestion through the target's handler, and debouncing
        // drops repeated taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.suggestionCrossButtonClicked();
            }
        });
        // The field and the handler share the name suggestionUpArrow, and the description text
        // lists both for the error message.
        view = finder.findRequiredView(source, R.id.suggestionUpArrow, "field 'suggestionUpArrow' and method 'suggestionUpArrow'");
        target.suggestionUpArrow = finder.castView(view, R.id.suggestionUpArrow, "field 'suggestionUpArrow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.suggestionUpArrow();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tv_suggestion = null;
        target.facetTV = null;
        target.suggestionCrossButton = null;
        target.suggestionUpArrow = null;
    }
}
