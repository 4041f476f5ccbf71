/*
 * Shows one navigation menu entry. updateDisplayViews takes the menu item from the base cell and
 * sets its label, icon and label font. It then shows at most one of two badge images, chosen by
 * comparing the label with two string resources.
 */
package com.mivefen.enterprise.android.ui.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.beans.NavigationMenuItem;

public class NavigationItemCellView extends JBLRecyclerCellView {

    @Bind(R.id.tvLabel) TextView tvLabel;
    @Bind(R.id.ivSideIcon) ImageView ivSideIcon;
    @Bind(R.id.iv_suvidhahdfc) ImageView iv_suvidhahdfc;
    @Bind(R.id.ivJustPayReligare) ImageView ivJustPayReligare;
    @Bind(R.id.ivUpdateGST) ImageView ivUpdateGST;
    /**
     * Reassigned from the font asset on each update.
     */
    Typeface typeface;


    public NavigationItemCellView(Context context) {
        super(context);
    }

    public NavigationItemCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavigationItemCellView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void updateDisplayViews() {
        // The item must be a NavigationMenuItem with a non-null menu name; otherwise the cast or
        // the equalsIgnoreCase calls below throw.
        NavigationMenuItem myItem =  (NavigationMenuItem)getJBLItem();
        tvLabel.setText(myItem.getMenuName());
        ivSideIcon.setImageResource(myItem.getImageId());
        typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/MuseoSans-100_0.otf");
        tvLabel.setTypeface(typeface);
        // Matching ignores case, so a label in any casing of the resource string shows its badge.
        // Every branch sets both badges, so a row reused for another label never keeps one.
        if (myItem.getMenuName().equalsIgnoreCase(getResources().getString(R.string.UDHAAR))){
            ivJustPayReligare.setVisibility(View.VISIBLE);
            ivUpdateGST.setVisibility(View.GONE);
        }else if (myItem.getMenuName().equalsIgnoreCase(getResources().getString(R.string.gst))){
            ivUpdateGST.setVisibility(View.VISIBLE);
            ivJustPayReligare.setVisibility(View.GONE);
        }else {
            ivJustPayReligare.setVisibility(View.GONE);
            ivUpdateGST.setVisibility(View.GONE);
        }

    }
}
