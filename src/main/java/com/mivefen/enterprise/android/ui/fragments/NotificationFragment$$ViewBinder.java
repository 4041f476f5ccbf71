/*
 * Butter Knife binder for NotificationFragment: bind looks up three required views in the source
 * by id and casts each into the matching target field, and unbind sets those fields back to null.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivefen.enterprise.android.R;

public class NotificationFragment$$ViewBinder<T extends com.mivefen.enterprise.android.ui.fragments.NotificationFragment> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The description string is what the finder reports if the id is missing from the layout
		// or the view has the wrong type.
		view = finder.findRequiredView(source, R.id.listView1, "field 'list'");
		target.list = finder.castView(view, R.id.listView1, "field 'list'");
		view = finder.findRequiredView(source, R.id.tv_model_no, "field 'tv_model_no'");
		target.tv_model_no = finder.castView(view, R.id.tv_model_no, "field 'tv_model_no'");
		view = finder.findRequiredView(source, R.id.rLayClearNotifications, "field 'rLayClearNotifications'");
		target.rLayClearNotifications = finder.castView(view, R.id.rLayClearNotifications, "field 'rLayClearNotifications'");
	}

	@Override
	public void unbind(T target) {
		// Clearing the fields keeps the target from holding views after they are released.
		target.list = null;
		target.tv_model_no = null;
		target.rLayClearNotifications = null;
	}

}
