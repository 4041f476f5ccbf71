package com.mivefen.enterprise.android.ui.activities;
import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.MainFragmentReplaceEvent;
import com.mivefen.enterprise.android.feature.AnalyticsFeature;
import com.mivefen.enterprise.android.interfaces.JBLRecyclerDelegate;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.ui.fragments.CartCheckoutFragment;
import com.mivefen.enterprise.android.ui.fragments.DocumentListFragment;
import com.mivefen.enterprise.android.ui.fragments.DocumentUploadFragment;
import com.mivefen.enterprise.android.ui.fragments.DynamicPaymentFragment;
import com.mivefen.enterprise.android.ui.fragments.JBLBaseFragment;
import com.mivefen.enterprise.android.ui.fragments.MyCartFragment;
import com.mivefen.enterprise.android.ui.fragments.ProductListFragment;
import com.mivefen.enterprise.android.ui.fragments.ReligareThankYouFragment;
import com.mivefen.enterprise.android.ui.fragments.SuvidhaThankYouFragment;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.ProductDetails;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Hosts the main fragments. It shows the cart quantity dialog, turns launch and notification
 * intents into navigation, and takes a single location fix through Google Play services.
 */
public class MainActivity extends JBLBaseActivity
		implements JBLRecyclerDelegate,
		GoogleApiClient.OnConnectionFailedListener,
		GoogleApiClient.ConnectionCallbacks,
		LocationListener {

	AppData appData = App.appData();

	Uri requestedUri;
	Bundle gcmNotification;
	boolean destinationUsed = false;

	private GoogleApiClient mGoogleApiClient;
	private LocationRequest mLocationRequest;
	private boolean isLocationRequirementSatisfied = false;

	public void showQuantityEntryDialog(final ProductDetails productDetails, final String operation, @Nullable final String currentQuantity) {
		// Resets the upper bound that the OK button checks against on every open. A typed quantity
		// may go up to 9999, while the +/− buttons stop at 999.
		App.appData().setProduct_total_quantity(9999);
		final Dialog loginDialog = new Dialog(MainActivity.this, R.style.JBLFadeInDialog);
		loginDialog.setCanceledOnTouchOutside(true);
		loginDialog.setCancelable(true);
		loginDialog.setContentView(R.layout.quantity_entry_popup);
		loginDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_blur_black)));
		loginDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		RelativeLayout mDialogContainer = (RelativeLayout) loginDialog.findViewById(R.id.quantityEntryDialog);

		// The container fills the dialog window, so a tap on the dimmed backdrop closes the
		// dialog.
		mDialogContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loginDialog.dismiss();
			}
		});

		// Consume taps on the dialog content so that only taps outside it dismiss the dialog
		View dialogRelativeLayout = ((RelativeLayout) loginDialog.findViewById(R.id.quantityEntryDialog)).getChildAt(0);
		dialogRelativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});

		final EditText zoomedEditText = (EditText) loginDialog.findViewById(R.id.zoomedEditText);
		zoomedEditText.setFocusable(true);
		// For "update_cart", currentQuantity must be a numeric string. It is parsed here and again
		// by the OK button.
		if (operation.equalsIgnoreCase("update_cart")) {
			zoomedEditText.setText(currentQuantity);
			((TextView) loginDialog.findViewById(R.id.totalPrice)).setText(JBLUtils.getFormattedAmount
					(productDetails.getDealerPrice() * Double.parseDouble(currentQuantity)));
		} else {
			zoomedEditText.setText("1");
			// Places the cursor after the prefilled "1" so typing appends to it.
			zoomedEditText.setSelection(1);
			((TextView) loginDialog.findViewById(R.id.totalPrice)).setText(JBLUtils.getFormattedAmount
					(productDetails.getDealerPrice()));
		}
		((TextView) loginDialog.findViewById(R.id.productName)).setText(productDetails.getProductName());
		((TextView) loginDialog.findViewById(R.id.packOfQuantity)).setText("" + productDetails.getMaster_carton_quantity());
		((TextView) loginDialog.findViewById(R.id.price)).setText(JBLUtils.getFormattedAmount
				(productDetails.getDealerPrice()));
		((TextView) loginDialog.findViewById(R.id.tvtotalunit)).setText("" + productDetails.getMaster_carton_quantity());
		((TextView) loginDialog.findViewById(R.id.tv_FinalTotalUnit)).setText("" + productDetails.getMaster_carton_quantity() * Integer.parseInt(zoomedEditText.getText().toString()));
		((TextView) loginDialog.findViewById(R.id.tvquantity)).setText(zoomedEditText.getText().toString());

		// Uses the plural label when total units exceed 1. For example, a carton of 12 at quantity
		// 1 gives 12 units, so the plural is shown.
		if (productDetails.getMaster_carton_quantity() * Integer.parseInt(zoomedEditText.getText().toString()) > 1) {
			((TextView) loginDialog.findViewById(R.id.tvunits)).setVisibility(View.VISIBLE);
			((TextView) loginDialog.findViewById(R.id.tvunit)).setVisibility(View.GONE);
		} else {
			((TextView) loginDialog.findViewById(R.id.tvunit)).setVisibility(View.VISIBLE);
			((TextView) loginDialog.findViewById(R.id.tvunits)).setVisibility(View.GONE);
		}


		((EditText) loginDialog.findViewById(R.id.zoomedEditText)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loginDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			}
		});

		((EditText) loginDialog.findViewById(R.id.zoomedEditText)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				return false;
			}
		});

		((EditText) loginDialog.findViewById(R.id.zoomedEditText)).addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

				// Reads the pack size back from the label set above, so that label must hold a
				// plain integer.
				int txt1Value = Integer.parseInt(((TextView) loginDialog.findViewById(R.id.packOfQuantity)).getText().toString());
				String quantity = ((EditText) loginDialog.findViewById(R.id.zoomedEditText)).getText().toString();

				// An empty field shows zero price, units and quantity instead of parsing.
				if (!JBLUtils.isValidString(quantity)) {
					((TextView) loginDialog.findViewById(R.id.totalPrice)).setText("0");
					((TextView) loginDialog.findViewById(R.id.tv_FinalTotalUnit)).setText("0");
					((TextView) loginDialog.findViewById(R.id.tvquantity)).setText("0");
				} else {

					int txt2Value = Integer.parseInt(((TextView) loginDialog.findViewById(R.id.zoomedEditText)).getText().toString());
					// Total units are pack size times cartons, for example 6 × 3 = 18.
					int text3 = Integer.parseInt(String.valueOf(txt1Value * txt2Value));
					((TextView) loginDialog.findViewById(R.id.tv_FinalTotalUnit)).setText(String.valueOf(text3));

					if (text3 > 1) {
						((TextView) loginDialog.findViewById(R.id.tvunits)).setVisibility(View.VISIBLE);
						((TextView) loginDialog.findViewById(R.id.tvunit)).setVisibility(View.GONE);
					} else {
						((TextView) loginDialog.findViewById(R.id.tvunit)).setVisibility(View.VISIBLE);
						((TextView) loginDialog.findViewById(R.id.tvunits)).setVisibility(View.GONE);
					}
					if (s.length() > 0) {
						int tempVal = Integer.parseInt(zoomedEditText.getText().toString());
						// Price and quantity labels refresh only for 1–999. Outside that range
						// they keep their previous values, while the unit count above still
						// updates.
						if (tempVal > 0 && tempVal < 1000) {
							((TextView) loginDialog.findViewById(R.id.totalPrice)).setText
									(JBLUtils.getFormattedAmount(tempVal * productDetails.getDealerPrice()));
							((TextView) loginDialog.findViewById(R.id.tvquantity)).setText(zoomedEditText.getText().toString());

						}
					}
				}
			}
		});

		((ImageView) loginDialog.findViewById(R.id.decrementByOne))
				.
						setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// With an empty field the −/+ buttons do nothing. The OK button is
								// what restores "1".
								if (!zoomedEditText.getText().toString().isEmpty()) {
									int tempVal = Integer.parseInt(zoomedEditText.getText().toString()) - 1;
									// Never goes below 1. Setting the text also fires the text
									// watcher, which refreshes the unit count.
									if (tempVal > 0) {
										zoomedEditText.setText(String.valueOf(tempVal));
										((TextView) loginDialog.findViewById(R.id.totalPrice)).setText(
												JBLUtils.getFormattedAmount(tempVal * productDetails.getDealerPrice()));
									}
								}
							}
						});
		((ImageView) loginDialog.findViewById(R.id.incrementByOne))
				.
						setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (!zoomedEditText.getText().toString().isEmpty()) {
									int tempVal = Integer.parseInt(zoomedEditText.getText().toString()) + 1;
									// Never goes above 999.
									if (tempVal < 1000) {
										zoomedEditText.setText(String.valueOf(tempVal));
										((TextView) loginDialog.findViewById(R.id.totalPrice)).setText(
												JBLUtils.getFormattedAmount(tempVal * productDetails.getDealerPrice()));
									}
								}
							}
						});

		((TextView) loginDialog.findViewById(R.id.ok_button))
				.
						setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {

								if (!zoomedEditText.getText().toString().isEmpty()) {
									int tempVal = Integer.parseInt(zoomedEditText.getText().toString());
									// Zero, negative or empty input is reset to 1 instead of being
									// submitted.
									if (tempVal > 0) {
										// Above the limit nothing happens and the dialog stays
										// open.
										if (tempVal <= App.appData().getProduct_total_quantity()) {
											// An unchanged quantity in update mode closes the
											// dialog without calling the cart service.
											if (operation.equalsIgnoreCase("update_cart")
													&& tempVal == Integer.parseInt(currentQuantity)) {
												loginDialog.dismiss();
											} else {
												callAddUpdateCartService(operation,
														Integer.parseInt(zoomedEditText.getText().toString()),
														productDetails.getProductMasterID(), loginDialog);
												// The analytics event is recorded with the entered
												// quantity as soon as the request is started, not
												// after it completes.
												AnalyticsFeature.getInstance(App.getAppContext()).addToCartEvent(productDetails, tempVal);
											}
										}
									} else {
										zoomedEditText.setText("1");
									}
								} else {
									zoomedEditText.setText("1");
								}
							}
						});

		((TextView) loginDialog.findViewById(R.id.cancel_button))

				.
						setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								loginDialog.dismiss();
							}
						});
		loginDialog.show();
	}

	/**
	 * Variant for callers without a quantity dialog; it passes null in its place.
	 */
	public void callAddUpdateCartService(String operation, long quantity, long productMasterId) {
		App.appData().callAddUpdateCartService(operation, quantity, productMasterId, null, this);
	}

	/**
	 * Hides any earlier "quantity exceeds" message before a new request, so a stale one is not
	 * left showing.
	 */
	public void callAddUpdateCartService(String operation, long quantity, long productMasterId, Dialog quantityEntryDialog) {
		((TextView) quantityEntryDialog.findViewById(R.id.quantityExceedsMessageTV)).setVisibility(View.GONE);
		App.appData().callAddUpdateCartService(operation, quantity, productMasterId, quantityEntryDialog, this);
	}

	/**
	 * If no fragment matches the bundle, the current screen stays.
	 */
	public void navigateToFragmentByParamsBundle(Bundle paramsBundle) {
		JBLBaseFragment fragmentToNavigate = fragmentToHandleDestination(paramsBundle);
		if (fragmentToNavigate != null) {
			replaceMainFragment(fragmentToNavigate, true, true);
		}
	}

	@Override
	public void onBackPressed() {
		Timber.v("Back intercepted!");

		JBLBaseFragment topFragment = currentTopFragment();
		// Both thank-you screens pop with the flag set. Every other screen uses a plain pop, after
		// closing the info dialog on product list, cart and checkout.
		if(topFragment instanceof ReligareThankYouFragment) {
			popBackStack(true);
		} else if(topFragment instanceof SuvidhaThankYouFragment) {
			popBackStack(true);
		} else {
			if (topFragment instanceof ProductListFragment ||
					topFragment instanceof MyCartFragment ||
					topFragment instanceof CartCheckoutFragment) {
				dismissInfoDialog();
			}
			popBackStack();
		}
	}

	/**
	 * A null intent keeps the previous requestedUri and gcmNotification, but the main fragment is
	 * resumed either way.
	 */
	public void handleIntent(Intent parameterIntent) {
		Intent intent = parameterIntent;
		if (intent != null) {
			requestedUri = intent.getData();
			gcmNotification = convertExtrasForNotification(intent.getExtras());
		}

		resumeMainFragment();
	}

	/**
	 * Returns null when there are no extras. A missing message type becomes "text". Brand,
	 * category, product and destination-type ids are stored under the short keys "bi", "ci", "pi"
	 * and "dt", while the other fields keep their names. Values that fail isValidString are left
	 * out.
	 */
	public Bundle convertExtrasForNotification(Bundle extrasFromIntent) {
		Bundle convertedNotificationBundle = null;
		if (extrasFromIntent != null) {
			convertedNotificationBundle = new Bundle();
			String messageTitleKey = "title";
			String messageBodyKey = "message";
			String messageTypeKey = "type";
			String small_icon_url = "image_url";
			String brandIdKey = "brand_id";
			String categoryIdKey = "category_id";
			String productIdKey = "product_id";
			String destinationTypeKey = "destination_type";
			String destinationTypeUrl = "destination_type_url";

			String messageTitle = extrasFromIntent.getString(messageTitleKey);
			String messageBody = extrasFromIntent.getString(messageBodyKey);
			String messageType = extrasFromIntent.getString(messageTypeKey);
			if (!JBLUtils.isValidString(messageType)) {
				messageType = "text";
			}
			String notificationImageUrl = extrasFromIntent.getString(small_icon_url);
			String brandIdValue = extrasFromIntent.getString(brandIdKey);
			String categoryIdValue = extrasFromIntent.getString(categoryIdKey);
			String productIdValue = extrasFromIntent.getString(productIdKey);
			String destinationTypeValue = extrasFromIntent.getString(destinationTypeKey);
			String destinationTypeUrlValue = extrasFromIntent.getString(destinationTypeUrl);

			if (JBLUtils.isValidString(messageTitle)) {
				convertedNotificationBundle.putString(messageTitleKey, messageTitle);
			}
			if (JBLUtils.isValidString(messageBody)) {
				convertedNotificationBundle.putString(messageBodyKey, messageBody);
			}
			if (JBLUtils.isValidString(messageType)) {
				convertedNotificationBundle.putString(messageTypeKey, messageType);
			}
			if (JBLUtils.isValidString(notificationImageUrl)) {
				convertedNotificationBundle.putString(small_icon_url, notificationImageUrl);
			}
			if (JBLUtils.isValidString(brandIdValue)) {
				convertedNotificationBundle.putString("bi", brandIdValue);
			}
			if (JBLUtils.isValidString(categoryIdValue)) {
				convertedNotificationBundle.putString("ci", categoryIdValue);
			}
			if (JBLUtils.isValidString(productIdValue)) {
				convertedNotificationBundle.putString("pi", productIdValue);
			}
			if (JBLUtils.isValidString(destinationTypeValue)) {
				convertedNotificationBundle.putString("dt", destinationTypeValue);
			}
			if (JBLUtils.isValidString(destinationTypeUrlValue)) {
				convertedNotificationBundle.putString("destination_type_url", destinationTypeUrlValue);
			}
		}
		return convertedNotificationBundle;
	}

	public void showSingleMessagePopUp(String message, final int redirectToPage, String buttonText) {
		try {
			final Dialog offerDialog = new Dialog(this);


			offerDialog.getWindow().setBackgroundDrawable(new
					ColorDrawable(android.graphics.Color.TRANSPARENT));

			// Pages 2 and 3 cannot be closed by back or an outside tap, so the button action is
			// the only way out. Other values close on back only.
			if (redirectToPage == 2 || redirectToPage == 3) {
				offerDialog.setCancelable(false);
				offerDialog.setCanceledOnTouchOutside(false);
			} else {
				offerDialog.setCancelable(true);
				offerDialog.setCanceledOnTouchOutside(false);
			}

			offerDialog.setContentView(R.layout.single_message_popup);
			((TextView) offerDialog.findViewById(R.id.noLongerSupportedTV)).setText(message);

			((TextView) offerDialog.findViewById(R.id.redirectToUpdateButton)).setText(buttonText);
			((TextView) offerDialog.findViewById(R.id.redirectToUpdateButton)).setTypeface(appData.getTypeface500());
			offerDialog.findViewById(R.id.redirectToUpdateButton)
					.
							setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									try {
										offerDialog.setCancelable(true);
										// 1 opens the cart, 2 pops the back stack, 3 opens the
										// document list. Any other value only closes the dialog.
										if (redirectToPage == 1) {
											MyCartFragment fragment = MyCartFragment.newInstance();
											EventBus.getDefault().post(new MainFragmentReplaceEvent(fragment));
										} else if (redirectToPage == 2) {
											popBackStack(true);
										} else if (redirectToPage == 3) {
											DocumentListFragment documentListFragment = DocumentListFragment.newInstance(true, true);
											EventBus.getDefault().post(new MainFragmentReplaceEvent(documentListFragment));
										}
										offerDialog.dismiss();
									} catch (Exception e) {
										Timber.e(e, "Caught exception!");
									}
								}
							});
			offerDialog.show();
		} catch (Exception e) {
			// Failures while building the dialog are logged, not thrown, so the caller continues
			// without a popup.
			Timber.e(e, "ReligareActivity :: showIdProofDocumentList() : ");
		}
	}


	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Cleared so the destination carried by the new intent can be acted on again.
		destinationUsed = false;
		handleIntent(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Session bookkeeping runs only once all permissions are granted. It is skipped while a
		// payment or document-upload screen is on top, so those pauses are not counted as the app
		// being paused.
		if (App.allPermissionGranted) {
			dismissInfoDialog();
			if (!(currentTopFragment() instanceof DynamicPaymentFragment) && !(currentTopFragment() instanceof DocumentUploadFragment)) {
				App.mApplicationPaused = true;
				AnalyticsFeature.getInstance(this).addSessionTimeEvent();
				AnalyticsFeature.getInstance(this).forceWriteEventToFile();
			}
		}
	}

	public void launchEpaperUrl(Bundle destinationBundle) {
		String eNewsUrl = "http://www.epaper.example";
		// Falls back to the default address when the bundle is null or has no usable
		// destination_type_url.
		if (destinationBundle != null && JBLUtils.isValidString(destinationBundle.getString("destination_type_url"))) {
			eNewsUrl = destinationBundle.getString("destination_type_url");
		}
		Uri uri = Uri.parse(eNewsUrl);
		Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(launchBrowser);
	}

	protected synchronized void buildGoogleApiClient() {
		mGoogleApiClient = new GoogleApiClient.Builder(this)
				.addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this)
				.addApi(LocationServices.API)
				.build();
	}

	@Override
	public void onConnected(@Nullable Bundle bundle) {
		createLocationRequest();
		// setAlwaysShow(true) makes the settings prompt appear without a "never" choice.
		LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
				.addLocationRequest(mLocationRequest).setAlwaysShow(true);

		PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
		result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
			@Override
			public void onResult(@NonNull LocationSettingsResult locationSettingsResult) {
				final Status status = locationSettingsResult.getStatus();
				switch (status.getStatusCode()) {
					// Updates start only after the settings check succeeds.
					case LocationSettingsStatusCodes.SUCCESS:
						isLocationRequirementSatisfied = true;
						startLocationUpdates();
						break;
					case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
						try {
							// Ask the user to enable the required location settings
							status.startResolutionForResult(MainActivity.this, 1000);
						} catch (IntentSender.SendIntentException e) {
						}
						break;
					// Settings cannot be changed here, so no location updates are requested.
					case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
						break;
				}
			}
		});

	}

	@Override
	public void onConnectionSuspended(int i) {

	}

	protected void createLocationRequest() {
		mLocationRequest = new LocationRequest();
		mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
	}

	protected void startLocationUpdates() {
		// Either fine or coarse permission is enough. Without both, nothing is requested and no
		// location is saved.
		if (ActivityCompat.checkSelfPermission(App.getAppContext(),
				Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
				ActivityCompat.checkSelfPermission(App.getAppContext(),
						Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
		}
	}


	@Override
	public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
	}

	@Override
	public void onLocationChanged(Location location) {
		App.appData().savelatlong(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
		Timber.v("############################################## Location" + location.getLatitude());
		Timber.v("############################################## Location" + location.getLongitude());
		// Disconnecting after the first fix ends the updates, so only one location is saved per
		// connection.
		mGoogleApiClient.disconnect();
	}
}
