/*
 * Connects FragmentChangePassword to its inflated layout through Butter Knife. bind looks up each
 * required view by id in source, casts it to the declared field type, and writes it straight into
 * the target's field. It also attaches a debounced click listener to linear_changepassword that
 * calls changePassword. bind must run before the fragment touches any of these fields, and unbind
 * clears them all again.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivefen.enterprise.android.R;

/**
 * The bound T lets the binder assign the fragment's package-private fields directly, because it
 * sits in the same package.
 */
public class FragmentChangePassword$$ViewBinder<T extends FragmentChangePassword> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup; each pair of lines overwrites it before the cast
		// and assignment.
		View view;
		// The description string is what Butter Knife reports in its exception when a required
		// view is missing, so a layout without this id fails at bind time instead of leaving a
		// null field.
		view = (View) finder.findRequiredView(source, R.id.header, "field 'header'");
		target.header = finder.castView(view, R.id.header, "field 'header'");
		view = (View) finder.findRequiredView(source, R.id.tv_changePassLabel, "field 'tv_changePassLabel'");
		target.tv_changePassLabel = finder.castView(view, R.id.tv_changePassLabel, "field 'tv_changePassLabel'");
		view = (View) finder.findRequiredView(source, R.id.tv_oldPassword_error, "field 'tv_oldPassword_error'");
		target.tv_oldPassword_error = finder.castView(view, R.id.tv_oldPassword_error, "field 'tv_oldPassword_error'");
		view = (View) finder.findRequiredView(source, R.id.tv_newPassword_error, "field 'tv_newPassword_error'");
		target.tv_newPassword_error = finder.castView(view, R.id.tv_newPassword_error, "field 'tv_newPassword_error'");
		view = (View) finder.findRequiredView(source, R.id.tv_confirm_password_error, "field 'tv_confirm_password_error'");
		target.tv_confirm_password_error = finder.castView(view, R.id.tv_confirm_password_error, "field 'tv_confirm_password_error'");
		view = (View) finder.findRequiredView(source, R.id.tv_business_signup, "field 'business_signup'");
		target.business_signup = finder.castView(view, R.id.tv_business_signup, "field 'business_signup'");
		view = (View) finder.findRequiredView(source, R.id.et_old_password, "field 'et_old_password'");
		target.et_old_password = finder.castView(view, R.id.et_old_password, "field 'et_old_password'");
		view = (View) finder.findRequiredView(source, R.id.et_new_password, "field 'et_new_password'");
		target.et_new_password = finder.castView(view, R.id.et_new_password, "field 'et_new_password'");
		view = (View) finder.findRequiredView(source, R.id.et_confirm_password, "field 'et_confirm_password'");
		target.et_confirm_password = finder.castView(view, R.id.et_confirm_password, "field 'et_confirm_password'");
		view = (View) finder.findRequiredView(source, R.id.linear_old_password, "field 'linear_old_password'");
		target.linear_old_password = finder.castView(view, R.id.linear_old_password, "field 'linear_old_password'");
		view = (View) finder.findRequiredView(source, R.id.linear_new_password, "field 'linear_new_password'");
		target.linear_new_password = finder.castView(view, R.id.linear_new_password, "field 'linear_new_password'");
		view = (View) finder.findRequiredView(source, R.id.linear_confirm_password, "field 'linear_confirm_password'");
		target.linear_confirm_password = finder.castView(view, R.id.linear_confirm_password, "field 'linear_confirm_password'");
		// The description names both the field and the method because this single lookup feeds the
		// field assignment and the click listener.
		view = (View) finder.findRequiredView(source, R.id.linear_changepassword, "field 'linear_changepassword' and method 'changePassword'");
		target.linear_changepassword = finder.castView(view, R.id.linear_changepassword, "field 'linear_changepassword'");
		// DebouncingOnClickListener drops taps that arrive in quick succession, so one burst of
		// taps starts only one changePassword call.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// target is a final parameter so this anonymous listener can capture it.
				target.changePassword();
			}
		});
		view = (View) finder.findRequiredView(source, R.id.oldPassword_Hint, "field 'oldPassword_Hint'");
		target.oldPassword_Hint = finder.castView(view, R.id.oldPassword_Hint, "field 'oldPassword_Hint'");
		view = (View) finder.findRequiredView(source, R.id.newPassword_Hint, "field 'newPassword_Hint'");
		target.newPassword_Hint = finder.castView(view, R.id.newPassword_Hint, "field 'newPassword_Hint'");
		view = (View) finder.findRequiredView(source, R.id.confirmNewPassword_Hint, "field 'confirmNewPassword_Hint'");
		target.confirmNewPassword_Hint = finder.castView(view, R.id.confirmNewPassword_Hint, "field 'confirmNewPassword_Hint'");
	}

	/**
	 * Only the field references are cleared; the click listener stays attached to the view, which
	 * still holds a reference to target.
	 */
	@Override
	public void unbind(T target) {
		// Nulling every field stops the fragment from keeping views alive after its view is
		// destroyed; any later access to these fields will throw.
		target.header = null;
		target.tv_changePassLabel = null;
		target.tv_oldPassword_error = null;
		target.tv_newPassword_error = null;
		target.tv_confirm_password_error = null;
		target.business_signup = null;
		target.et_old_password = null;
		target.et_new_password = null;
		target.et_confirm_password = null;
		target.linear_old_password = null;
		target.linear_new_password = null;
		target.linear_confirm_password = null;
		target.linear_changepassword = null;
		target.oldPassword_Hint = null;
		target.newPassword_Hint = null;
		target.confirmNewPassword_Hint = null;
	}
}
