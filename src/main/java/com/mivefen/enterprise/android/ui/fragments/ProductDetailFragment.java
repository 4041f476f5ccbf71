/*
 * Shows one product's details. It fetches the product by its master id, then fills in the name, an
 * HTML highlights block, price and margin figures, an image pager with a dot indicator, and a
 * full-screen image popup. The fetched response is kept in productDescription, and
 * allowButtonPressed checks that field before the buy, add-to-cart, popup and redraw paths use its
 * first result. A successful fetch renders with onload true, which asks the activity to show
 * offers and then sends a recently-viewed request; a redraw from data already held passes false.
 * Prices and the footer depend on the login and verification flags in App.appData().
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.UserActionEvent;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.model.adapters.ProductImagePagerAdapter;
import com.mivefen.enterprise.android.ui.activities.MainActivity;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.Images;
import com.mivefen.enterprise.android.webservice.response.JBLResponseData;
import com.mivefen.enterprise.android.webservice.response.ProductDetails;
import com.mivefen.enterprise.android.webservice.response.ProductListDataResponse;
import com.mivefen.enterprise.android.webservice.response.RecentProductAddedResponse;
import com.mivefen.enterprise.android.webservice2.JBLRetrofitCallback;
import com.mivefen.enterprise.android.webservice2.RestClient;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class ProductDetailFragment extends JBLBaseFragment {

    @Bind(R.id.footer_login)
    LinearLayout linearLayoutLogin;
    @Bind(R.id.viewsPrices)
    LinearLayout linearLayoutViewPrices;
    @Bind(R.id.linearlayout_per_unitPrices)
    LinearLayout linearLayoutPerUnitPrices;
    @Bind(R.id.footer)
    LinearLayout linearLayoutfooter;
    @Bind(R.id.tv_estimatedate)
    TextView tv_estimatedate;
    @Bind(R.id.iv_product_jblive)
    ImageView iv_product_jblive;

    @Bind(R.id.tv_original_price)
    TextView mprice;
    @Bind(R.id.tv_discount_price)
    TextView dprice;
    @Bind(R.id.tv_margin_value)
    TextView tv_margin_value;
    @Bind(R.id.tv_margin_decimal)
    TextView tv_margin_decimal;
    @Bind(R.id.tv_margin_percentSym)
    TextView tv_margin_percentSym;
    @Bind(R.id.btn_login)
    TextView btn_login;
    @Bind(R.id.tv_Higlits)
    TextView tv_Higlits;
    @Bind(R.id.wv_highlights_name)
    WebView wv_highlights_name;
    @Bind(R.id.tv_model_name)
    TextView tv_model_name;
    @Bind(R.id.tv_deap)
    TextView tv_deap;
    @Bind(R.id.tv_margin)
    TextView tv_margin;
    @Bind(R.id.tv_mrp)
    TextView tv_mrp;
    @Bind(R.id.packOfLabel)
    TextView packOfLabel;
    @Bind(R.id.packOfQuantity)
    TextView packOfQuantity;
    @Bind(R.id.productImages_ViewPager)
    ViewPager productImages_ViewPager;
    @Bind(R.id.viewsMultipleImage)
    LinearLayout viewsMultipleImage;


    @Bind(R.id.tv_buy)
    TextView tv_buy;
    @Bind(R.id.tv_AddToCart)
    TextView tv_AddToCart;

    @Bind(R.id.mrpDecimalValue)
    TextView mrpDecimalValue;
    @Bind(R.id.dpDecimalValue)
    TextView dpDecimalValue;


    /**
     * Request arguments shared by both network calls; callRecentWebservice replaces the map built
     * by callwebservice.
     */
    public HashMap<String, String> arguments;
    /**
     * Holds the latest response body, including one that later fails the checks in the fetch
     * callback, so allowButtonPressed must pass before its first result is read.
     */
    ProductListDataResponse productDescription;
    String marginUrl = "margin/";
    PagerAdapter productImagesPagerAdapter;
    /**
     * Images shown in both the inline pager and the popup. It is filled once from the first result
     * and reused on redraw, because it is only refilled when empty.
     */
    List<JBLResponseData> product_detail_img_url;
    String productId;
    /**
     * Boxed flag, null until a fetch passes every check; Boolean.TRUE.equals treats null as false.
     * Once true it stays true, so later redraws on the same instance also send the recently-viewed
     * request.
     */
    Boolean recentproductservice;

    public static ProductDetailFragment newInstance(@NonNull String productMasterID) {
        Bundle args = new Bundle();
        if (null != productMasterID) {
            args.putString("Product_master_id", productMasterID);
        }

        ProductDetailFragment productDetailFragment = new ProductDetailFragment();
        productDetailFragment.setArguments(args);
        return productDetailFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_product_detail, container, false);
        // Binding must run before any bound field is touched below, including the WebView
        // settings.
        ButterKnife.bind(this, fragmentView);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key makes getString return null, so productId is null on a fresh instance.
            productId = bundle.getString("Product_master_id");
        }

        // The highlights HTML comes from the server response, so it is rendered with JavaScript
        // turned off.
        wv_highlights_name.getSettings().setJavaScriptEnabled(false);

        // A usable response (status 1 with a result) already held by this instance from an earlier
        // view is redrawn without a new request; any other is fetched again.
        if (allowButtonPressed()) {
            Timber.v("Already have product Detail !?");
            getProducDetailJsonParsing(productDescription.getProductResult()[0], false);
        } else {
            // A fresh list is created only on the fetch path; the redraw path keeps the earlier
            // list so its images are not added a second time.
            product_detail_img_url = new ArrayList<>();
            // Without the app-wide permissions, the fragment pops itself off the back stack and
            // returns a null view instead of fetching.
            if (!App.allPermissionGranted) {
                MainActivity mainActivity = getMainActivity();
                mainActivity.popBackStack(true, false);
                fragmentView = null;
            } else {
                callwebservice(true);
            }
        }
        return fragmentView;
    }

    /**
     * Page index last reported by the pager, starting at 0; used as the popup's first page.
     */
    int product_position = 0;

    @OnClick(R.id.productImages_ViewPager)
    public void productImageViewPagerClicked(View v) {
        // Ignored until a usable response is held.
        if (allowButtonPressed()) {
            showImagePopup(product_position);
        }
    }

    @OnPageChange(R.id.productImages_ViewPager)
    public void productImageViewPagerPageChanged(int position) {
        product_position = position;
        // Example: selecting page 2 of 3 darkens dot 2 and lightens dots 0 and 1.
        setSelected(viewsMultipleImage, position);
    }

    @OnClick(R.id.btn_login)
    public void goLivePressed() {
        Timber.v("");
        // Posts a RequestGoLive event with an empty bundle on the default EventBus. It does not
        // check for product data, so it works before any fetch completes.
        Bundle extras = new Bundle();
        // Send the request in event queue
        UserActionEvent event = new UserActionEvent(UserActionEvent.EventType.RequestGoLive, extras);
        EventBus.getDefault().post(event);
    }

    @OnClick(R.id.rl_justbuy)
    public void justBuyPressed() {
        if (allowButtonPressed()) {
            // A null source with isJustBuy true sends the first result to userRequestedAddToCart
            // with the just-buy flag set.
            callEvent(true, null);
        }
    }

    @OnClick(R.id.rl_add_toCart)
    public void addToCartPressed() {
        if (allowButtonPressed()) {
            callEvent(false, null);
        }
    }

    /**
     * Uses do/while(false) as a breakable block. Each failed check logs and breaks with allow
     * still false, so it returns true only for a non-null response with status 1 and at least one
     * result.
     */
    public boolean allowButtonPressed() {
        boolean allow = false;
        do {

            if (productDescription == null) {
                Timber.e("product description response is null, returning");
                break;
            }

            if (productDescription.getStatus() != 1) {
                Timber.e("product detail status is not 1, returning");
                break;
            }

            if (productDescription.getProductResult() == null) {
                Timber.e("product detail is null, returning");
                break;
            }

            if (productDescription.getProductResult().length == 0) {
                Timber.e("product detail length is 0, returning");
                break;
            }

            allow = true;
        } while (false);
        return allow;
    }

    /**
     * Precondition: allowButtonPressed must hold, since the first result is read before anything
     * else. A null actionFrom adds to cart, "show" in any letter case asks for offers, and any
     * other value, such as the "no" passed on redraw, does nothing.
     */
    public void callEvent(boolean isJustBuy, String actionFrom) {
        do {
            ProductDetails productDetails = productDescription.getProductResult()[0];
            MainActivity mainActivity = getMainActivity();
            if (mainActivity == null) {
                Timber.v("Could not get hold of main activity, not doing anything");
                break;
            }

            if (actionFrom == null) {
                mainActivity.userRequestedAddToCart(productDetails, isJustBuy);
                break;
            }

            if (actionFrom.equalsIgnoreCase("show")) {
                mainActivity.appRequestedShowOffers(productDetails);
                break;
            }

        } while (false);
    }

    /**
     * Opens a titleless dialog with its own pager over the shared image list, starting at pos.
     * With no images the pager gets no adapter and the dialog shows empty. Tapping the outer
     * layout dismisses it, as does tapping an image inside the adapter.
     */
    private void showImagePopup(int pos) {

        final Dialog imgDialog = new Dialog(getActivity(), R.style.JBLFadeInDialog);
        imgDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        imgDialog.setContentView(R.layout.image_popup_xml);

        LinearLayout linearImagePopup = (LinearLayout) imgDialog.findViewById(R.id.linearImagePopup);
        ViewPager ivPager = (ViewPager) imgDialog.findViewById(R.id.ivPager);

        if (product_detail_img_url.size() != 0) {
            FullScreenImageAdapter adapter = new FullScreenImageAdapter(product_detail_img_url, imgDialog);
            ivPager.setAdapter(adapter);
            ivPager.setCurrentItem(pos);
        }


        imgDialog.show();

        linearImagePopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgDialog.dismiss();
            }
        });
    }

    /**
     * Chooses the footer from the verification flag alone. Unverified users see only the login
     * bar, labelled Go Live, with both price rows hidden; verified users see the footer and
     * prices, with the login bar hidden. INVISIBLE keeps a view's space in the layout while GONE
     * removes it.
     */
    private void checkCondition() {
        if (!App.appData().isRatVerified()) {
            linearLayoutfooter.setVisibility(View.INVISIBLE);
            linearLayoutPerUnitPrices.setVisibility(View.GONE);
            linearLayoutViewPrices.setVisibility(View.GONE);
            linearLayoutLogin.setVisibility(View.VISIBLE);
            btn_login.setText("Go Live");
        } else {
            linearLayoutfooter.setVisibility(View.VISIBLE);
            linearLayoutLogin.setVisibility(View.INVISIBLE);
            linearLayoutPerUnitPrices.setVisibility(View.VISIBLE);
            linearLayoutViewPrices.setVisibility(View.VISIBLE);


        }

    }


    /**
     * Sends action 9 with the product id as the search value and the retailer's city, state and
     * pincode. A loading dialog shows until either callback closes it.
     */
    private void callwebservice(boolean callEvent) {

        // prepare for service call display Loading View
        AppData appData = App.appData();
        arguments = RestClient.defaultAPIArguments();
        arguments.put("action", "9");
        arguments.put("search_values", productId);
        arguments.put("city_id", appData.getRetailerCityId());
        arguments.put("state_id", appData.getRetailerStateId());
        arguments.put("pincode_id", appData.getRetailerPincode());
        showLoadingDialog();
        Call<ProductListDataResponse> call = RestClient.get().getProductList(arguments);
        call.enqueue(new JBLRetrofitCallback<ProductListDataResponse>() {
            @Override
            public void onResponse(Call<ProductListDataResponse> call, Response<ProductListDataResponse> response) {


                closeLoadingDialog();

                do {

                    // A response arriving after the view is gone is dropped before it is stored,
                    // since the render step writes to the bound views.
                    if (getView() == null) {
                        Timber.e("View seems to have been destroyed, not doing anything");
                        break;
                    }

                    // save the data
                    productDescription = response.body();
                    if (productDescription == null) {
                        Timber.e("Couldn't get product details  response!");
                        break;
                    }

                    // Incase of server issues status is not 1, safetycheck added

                    ProductListDataResponse listResult = productDescription;
                    if (listResult == null) {
                        Timber.e("Product result is null, not going to do anything");
                        break;
                    }
                    if (listResult.getStatus() != 1) {
                        Timber.e("Non 1 status, returning");
                        break;
                    }

                    if (productDescription.getProductResult() == null || productDescription.getProductResult().length == 0) {
                        Timber.e("Product result list is empty, returning");
                        break;
                    }

                    // A product without images is not rendered at all, because the pager, dots and
                    // popup all need the image list.
                    Images[] images = productDescription.getProductResult()[0].getImages();
                    if (images == null || images.length == 0) {
                        Timber.e("Invalid Product Images array received");
                        break;
                    }

                    // Set only here, after every check passes, so the recently-viewed request
                    // follows a successful fetch.
                    recentproductservice = true;
                    getProducDetailJsonParsing(productDescription.getProductResult()[0], true);

                } while (false);
            }

            @Override
            public void onFailure(Call<ProductListDataResponse> call, Throwable t) {
                // The base callback's failure handling runs first, then the loading dialog opened
                // before the request is closed; productDescription is left unchanged.
                super.onFailure(call, t);
                closeLoadingDialog();
            }
        });
    }

    /**
     * Renders one product into the bound views. onload true comes from a fresh fetch and asks the
     * activity to show offers; false comes from a redraw and passes "no". checkCondition runs
     * first so the footer and price rows are set before their text.
     */
    private void getProducDetailJsonParsing(ProductDetails productDetails, boolean onload) {

        checkCondition();
        AppData appData = App.appData();
        // The server text is wrapped in a gray font tag and loaded as UTF-8 HTML with an empty
        // base URL.
        String content = "<font color='gray' size='2'>" + productDetails.getProductDetails() + "</font>";

        wv_highlights_name.loadDataWithBaseURL("", content, "text/html", "UTF-8", "");

        tv_model_name.setText(productDetails.getProductName());

        // Real prices appear only when logged in and verified. checkCondition uses verification
        // alone, so a verified but logged-out user sees the price rows with placeholder values.
        if (App.appData().isLoggedIn() && App.appData().isRatVerified()) {
            // MRP and dealer price are divided by the master carton quantity to show a per-unit
            // price. Element 0 of the formatted pair goes to the main view and element 1 to the
            // decimal view, and the quantity itself is shown as the pack size.
            mprice.setText(JBLUtils.getFormattedSeparatedAmount(productDetails.getMrpPrice() / productDetails.getMaster_carton_quantity())[0]); // Mrp Price
            mrpDecimalValue.setText(JBLUtils.getFormattedSeparatedAmount(productDetails.getMrpPrice() / productDetails.getMaster_carton_quantity())[1]); // Mrp decimal values

            packOfQuantity.setText(productDetails.getMaster_carton_quantity() + ""); // Pack of

            dprice.setText(JBLUtils.getFormattedSeparatedAmount(productDetails.getDealerPrice() / productDetails.getMaster_carton_quantity())[0]); //dealer Price
            dpDecimalValue.setText(JBLUtils.getFormattedSeparatedAmount(productDetails.getDealerPrice() / productDetails.getMaster_carton_quantity())[1]); //dealer decimal values

            // margin as a percentage of the MRP
            if (productDetails.getDealerPrice() != 0 && productDetails.getMrpPrice() != 0) {
                // The margin is (MRP minus dealer price) divided by MRP, times 100, using full
                // prices rather than per-unit ones. The non-zero guard keeps a zero MRP out of the
                // denominator; if either price is 0, the margin views keep their earlier text.
                double tempMargin = ((productDetails.getMrpPrice() - productDetails.getDealerPrice()) / productDetails.getMrpPrice()) * 100;

                tv_margin_value.setText(JBLUtils.getFormattedSeparatedMargin(tempMargin)[0]);
                tv_margin_decimal.setText(JBLUtils.getFormattedSeparatedMargin(tempMargin)[1]);
            }


            // The JBLive icon's visibility is only updated when an expected date is present;
            // otherwise both views keep their layout state.
            if (productDetails.getExpected() != null) {
                tv_estimatedate.setText(productDetails.getExpected());
                if (productDetails.getIsJBLive() == 1) {
                    iv_product_jblive.setVisibility(View.VISIBLE);
                } else {
                    iv_product_jblive.setVisibility(View.GONE);
                }
            }
        } else {
            // Placeholder values for users not both logged in and verified; the dealer price is
            // recoloured and the margin decimal view keeps whatever it held.
            dprice.setTextColor(getResources().getColor(R.color.product_desc));
            dprice.setText("\u20B9" + " ---/-"); // Dealer Price
            packOfQuantity.setText("--"); //Pack OF values label value
            mprice.setText("? ----"); //MPR values label value
            tv_margin_value.setText("--%");
        }

        // Filled only while empty, so a redraw that reuses the list from an earlier fetch does not
        // duplicate the images.
        if (product_detail_img_url.size() == 0) {
            product_detail_img_url.addAll(Arrays.asList(productDetails.getImages()));
        }

        //Hide the dots when there is only one image
        if (product_detail_img_url.size() == 1) {
            viewsMultipleImage.setVisibility(View.INVISIBLE);
        }

        //Set an adapter on the view pager to exhibit the images
        productImagesPagerAdapter = new ProductImagePagerAdapter(getContext(), product_detail_img_url, productImages_ViewPager);
        productImages_ViewPager.setAdapter(productImagesPagerAdapter);

        // Dots are appended to whatever the indicator layout already holds.
        addDots(viewsMultipleImage, product_detail_img_url.size());

        if (onload) {
            callEvent(false, "show");
        } else {
            callEvent(false, "no");
        }
        if (Boolean.TRUE.equals(recentproductservice)) {
            callRecentWebservice();
        }


    }

    /**
     * Sends the product master id from the stored response and ignores the reply; nothing in the
     * UI waits on it.
     */
    private void callRecentWebservice() {

        arguments = RestClient.defaultAPIArguments();
        arguments.put("product_id", "" + productDescription.getProductResult()[0].getProductMasterID());

        Call<RecentProductAddedResponse> call = RestClient.get().viewRecentProduct(arguments);
        call.enqueue(new JBLRetrofitCallback<RecentProductAddedResponse>() {
            @Override
            public void onResponse(Call<RecentProductAddedResponse> call, Response<RecentProductAddedResponse> response) {
            }

        });
    }


    /**
     * Example: for 3 images it adds three light-grey dots sized by the ten_dp dimension with 20 px
     * margins. Right after the first is added, setSelected darkens child 0, and the later two stay
     * light.
     */
    public void addDots(LinearLayout linearLayout, int numberOfDots) {
        for (int i = 0; i < numberOfDots; i++) {
            ImageView dotsSelection = new ImageView(getContext());
            dotsSelection.setBackgroundResource(R.drawable.dot_light_grey);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.ten_dp), (int) getResources().getDimension(R.dimen.ten_dp));
            params.setMargins(20, 20, 20, 20);
            dotsSelection.setLayoutParams(params);

            //Add these views to the respective layouts
            linearLayout.addView(dotsSelection);
            //set the initial selected image over here
            if (i == 0) {
                setSelected(linearLayout, 0);
            }
        }
    }

    /**
     * Every child is cast to ImageView. A position outside 0 to childCount minus 1 leaves all dots
     * light.
     */
    public void setSelected(LinearLayout layout, int position) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (i == position) {
                ((ImageView) layout.getChildAt(i)).setBackgroundResource(R.drawable.dot_dark_grey);
            } else {
                ((ImageView) layout.getChildAt(i)).setBackgroundResource(R.drawable.dot_light_grey);
            }
        }
    }

    /**
     * Pager for the full-screen popup. As an inner class it uses the fragment's context, and each
     * image view dismisses the dialog it was given when tapped.
     */
    public class FullScreenImageAdapter extends PagerAdapter {

        /**
         * Raw list whose items are cast to Images in instantiateItem.
         */
        private List imagePaths;
        private LayoutInflater inflater;
        private Dialog imgDialog;

        public FullScreenImageAdapter(List images, Dialog dialogs) {
            this.imagePaths = images;
            this.imgDialog = dialogs;
        }

        @Override
        public int getCount() {
            return this.imagePaths.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == ((LinearLayout) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View viewLayout = null;
            do {

                try {
                    viewLayout = LayoutInflater.from(getContext()).inflate(R.layout.layout_fullscreen_image, container, false);

                    final SubsamplingScaleImageView ivImage = (SubsamplingScaleImageView) viewLayout.findViewById(R.id.ivImage);

                    final String s = ((Images) imagePaths.get(position)).getImage_url();
                    ImageLoader.getInstance().loadImage(s, App.defaultDisplayImageOptions(), new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                            // The zoomable view is given the file from the image loader's disk
                            // cache rather than the decoded bitmap; if the URL has no file there,
                            // the view stays blank.
                            final File file = ImageLoader.getInstance().getDiskCache().get(s);
                            if (file != null) {
                                ivImage.setImage(ImageSource.uri(Uri.fromFile(file)));
                            }
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {

                        }
                    });

                    ivImage.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            imgDialog.dismiss();
                        }
                    });
                    container.addView(viewLayout);
                    Timber.v("Image path %s", imagePaths.get(position).toString());

                } catch (Exception e) {
                    Timber.e("Error while instantiation", e);
                    break;
                }
            } while (false);

            if (viewLayout == null) {
                viewLayout = new View(getContext());
            }

            return viewLayout;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            (container).removeView((LinearLayout) object);
        }
    }

}
