/*
 * Base FrameLayout for recycler cells that each display one JBLResponseData item. Subclasses get
 * their @Bind fields filled once the layout is inflated. They then receive items through
 * updateJBLItemTo, which stores the item, its position and the list size before asking the
 * subclass to redraw.
 */
package com.mivefen.enterprise.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.webservice.response.JBLResponseData;

public abstract class JBLRecyclerCellView extends FrameLayout {

    public JBLRecyclerCellView(Context context) {
        super(context);
        init(null, 0);
    }

    public JBLRecyclerCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public JBLRecyclerCellView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * Hook for subclasses, called from each constructor, with null attrs and style 0 for the
     * one-argument form. It runs before subclass field initializers, so an override cannot rely on
     * those fields.
     */
    protected void init(AttributeSet attrs, int defStyle) {
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding here rather than in a constructor means the child views already exist. A cell
        // created directly in code without inflation never gets its @Bind fields set.
        ButterKnife.bind(this);
    }

    JBLResponseData myJBLItem;
    int position;
    int totalCount;

    public void updateJBLItemTo(JBLResponseData item, int position, int totalCount) {
        this.myJBLItem = item;
        this.position = position;
        this.totalCount = totalCount;

        // The item and counters are stored before this callback so updateDisplayViews can read
        // them through the getters.
        updateDisplayViews();
    }

    protected abstract void updateDisplayViews();

    public JBLResponseData getJBLItem() {
        return myJBLItem;
    }

    public int getPosition() {
        return position;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
