/*
 * Displays one drawable resource in a subsampling, zoomable image view. newInstance stores the
 * drawable id in the arguments under "photo_id", and onCreateView reads it back to set the image.
 * The view binding is released when the view is destroyed.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.mivefen.enterprise.android.R;

public class AssetPhotoFragment extends Fragment {

	@Bind(R.id.ssiv_asset_photo)
	SubsamplingScaleImageView ssivPhoto;

	@DrawableRes
	public int drawable_id;
	@Nullable
	public String buttonTitle;

	public static AssetPhotoFragment newInstance(@DrawableRes int drawbleid)
	{
		Bundle args = new Bundle();
		// The key must match the one read in onCreateView; arguments survive fragment re-creation,
		// unlike plain fields.
		args.putInt("photo_id", drawbleid);
		AssetPhotoFragment fragment = new AssetPhotoFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_asset_photo, container, false);
		ButterKnife.bind(this, rootView);
		// The id is re-read on every view creation, so drawable_id always reflects the arguments.
		drawable_id = getArguments().getInt("photo_id");
		ssivPhoto.setImage(ImageSource.resource(drawable_id));
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinding after super clears ssivPhoto so the destroyed view is not held.
		ButterKnife.unbind(this);
	}
}
