/*
 * Connects a PromotionsFragment to its inflated layout. bind looks up four required views by id,
 * casts each into the matching field of the target, and attaches debounced click listeners that
 * forward to the fragment's handlers. unbind sets those four fields back to null. bind must run
 * before the fragment touches these fields. The listeners capture the bound target, so taps reach
 * the fragment instance that was passed to bind.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivefen.enterprise.android.R;

@SuppressWarnings ("unchecked")
public class PromotionsFragment$$ViewBinder<T extends PromotionsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description passed to findRequiredView names both the field and the method that
        // depend on this id, so a missing view reports everything it would break.
        view = (View) finder.findRequiredView(source, R.id.promotion_image, "field 'promotion_image' and method 'promotionImageClicked'");
        target.promotion_image = (ImageView) finder.castView(view, R.id.promotion_image, "field 'promotion_image'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.promotionImageClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.promotion_progress_bar, "field 'progress'");
        target.progress = (ImageView) finder.castView(view, R.id.promotion_progress_bar, "field 'progress'");
        view = (View) finder.findRequiredView(source, R.id.skip_button, "field 'skip_button' and method 'skipOrCloseButtonClicked'");
        target.skip_button = (Button) finder.castView(view, R.id.skip_button, "field 'skip_button'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.skipOrCloseButtonClicked();
            }
        });
        // The close icon and the skip button share one handler. Either tap marks promotions as
        // seen and posts the same dismiss request.
        view = (View) finder.findRequiredView(source, R.id.close_promotions, "field 'close_promotions' and method 'skipOrCloseButtonClicked'");
        target.close_promotions = (ImageView) finder.castView(view, R.id.close_promotions, "field 'close_promotions'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.skipOrCloseButtonClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared here. The click listeners set in bind stay on the
        // views.
        target.promotion_image = null;
        target.progress = null;
        target.skip_button = null;
        target.close_promotions = null;
    }
}
