/*
 * Shows a thank-you screen. Two buttons open dialogs listing accepted documents, and a link asks
 * the server for a document pickup. Shared state comes from App.appData(): the KYC and business
 * document lists, typefaces and the toll-free number. The link leads to callDocumentCollection,
 * which shows a loading dialog and enqueues the request. A status-1 reply opens a popup with the
 * server message and the toll-free number, then logs an analytics event. Tapping the number in
 * that popup posts a UserActionEvent on EventBus instead of dialing here.
 */
package com.mivefen.enterprise.android.ui.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.R;
import com.mivefen.enterprise.android.events.UserActionEvent;
import com.mivefen.enterprise.android.feature.AnalyticsFeature;
import com.mivefen.enterprise.android.interfaces.UniqueFragmentNaming;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.model.adapters.CustomTextViewAdapter;
import com.mivefen.enterprise.android.ui.activities.MainActivity;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.AllMasterResponseData;
import com.mivefen.enterprise.android.webservice.response.DocumentAndChequeCollectionResponse;
import com.mivefen.enterprise.android.webservice2.JBLRetrofitCallback;
import com.mivefen.enterprise.android.webservice2.RestClient;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class ReligareThankYouFragment extends JBLBaseFragment implements UniqueFragmentNaming {

   /**
    * Takes no arguments and sets no Bundle, so every instance starts the same.
    */
   public static ReligareThankYouFragment newInstance() {

      ReligareThankYouFragment fragment = new ReligareThankYouFragment();

      return fragment;
   }

   /**
    * The generated binder fills these fields during onCreateView; they are null before bind and
    * after unbind.
    */
   @Bind(R.id.showIdProofButton)
   RelativeLayout showIdProofButton;
   @Bind(R.id.showAddressProofButton)
   RelativeLayout showAddressProofButton;
   @Bind(R.id.tv_clickhere)
   TextView tv_clickhere;
   @Bind(R.id.tv_forJustPay)
   TextView tv_forJustPay;
   @Bind(R.id.tv_docReady)
   TextView tv_docReady;
   @Bind(R.id.kycDocumentTextView1)
   TextView kycDocumentTextView1;
   @Bind(R.id.tv_businessProof)
   TextView tv_businessProof;
   @Bind(R.id.tv_cheque)
   TextView tv_cheque;

   /**
    * Captured when the fragment is built and used for typefaces in the dialogs; several methods
    * read App.appData() again into a local of the same name.
    */
   AppData appData = App.appData();

   public ReligareThankYouFragment() {
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // With attachToRoot false, the container only supplies layout params; the fragment manager
      // attaches the view.
      View m_view = inflater.inflate(R.layout.religare_thank_you, container, false);

      // Must come before the listener setup below, or the button fields would still be null.
      ButterKnife.bind(this, m_view);

      showIdProofButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // The list is read at tap time, so documents loaded after the view was created are
            // still shown; when it is null the tap only logs.
            if (App.appData().getKycDocuments() == null) {
               Timber.d("KycDocuments null");
            } else {
               showIdProofDocumentList(App.appData().getKycDocuments());
            }
         }
      });

      showAddressProofButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // Business documents are a plain String[], unlike the KYC documents object used by the
            // other button.
            if (App.appData().getBusinessDocs() == null) {
               Timber.d("BusinessDocs null");
            } else {
               showAddressProofDocumentList(App.appData().getBusinessDocs());
            }
         }
      });

      return m_view;
   }

   /**
    * Reached through the binder's listener on tv_clickhere and always sends request type "1".
    */
   @OnClick(R.id.tv_clickhere) void clickhere() {
      callDocumentCollection("1");
   }

   /**
    * request_type is added to the default API arguments before the call.
    */
   public void callDocumentCollection(String request_type) {
      HashMap<String, String> params = RestClient.defaultAPIArguments();
      params.put("request_type", request_type);

      // The loading dialog is closed in both callbacks, so every outcome of the request hides it.
      showLoadingDialog();

      RestClient.get().getDocumentAndChequeCollection(params).enqueue(new JBLRetrofitCallback<DocumentAndChequeCollectionResponse>() {
         @Override
         public void onResponse(Call<DocumentAndChequeCollectionResponse> call, Response<DocumentAndChequeCollectionResponse> response) {

            closeLoadingDialog();

            // The reply can arrive after the view is destroyed; getView() returns null then, and
            // no UI is touched.
            if (getView() == null) {
               Timber.e("View seems to have been destroyed, not doing anything");
               return;
            }

            // Retrofit leaves the body null for unsuccessful HTTP responses, which the next check
            // handles.
            final DocumentAndChequeCollectionResponse ChequeCollectionResponse = response.body();

            if (ChequeCollectionResponse == null) {
               Timber.e("change retailer category response is null, returning");
               return;
            }

            // Only status 1 counts as success; any other status is just logged, with no message to
            // the user.
            if (ChequeCollectionResponse.getStatus() != 1) {
               Timber.e("change retailer category response status is not 1, returning");
               return;
            }

            showRequestDocumentopup(ChequeCollectionResponse.getMessage());

            // The analytics event is sent only after the success popup has been requested.
            AnalyticsFeature.getInstance(App.getAppContext()).udhaarEvent("Document PickUp");

         }

         @Override
         public void onFailure(Call<DocumentAndChequeCollectionResponse> call, Throwable t) {
            // The base callback's failure handling runs first, then the loading dialog is closed.
            super.onFailure(call, t);
            closeLoadingDialog();
         }
      });
   }

   /**
    * ACTION_DIAL opens the dialer with the number filled in but does not place the call.
    */
   public void dialReligareTollFreeNumber(TextView view) {

      Intent intent = new Intent(Intent.ACTION_DIAL);
      String tollFreeNumber = null;

      AppData appData = App.appData();

         // A tel: URI is built only when the server response holding the number is present.
         if(appData.getReligareResponse() != null){
            tollFreeNumber = "tel:" + appData.getReligareResponse().getToll_free_number();
         }

      if(JBLUtils.isValidString(String.valueOf(tollFreeNumber))){
         MainActivity mainActivity = getMainActivity();

         // getMainActivity() returns null once the fragment is detached; the dial intent is then
         // skipped.
         if(mainActivity != null){
            intent.setData(Uri.parse(tollFreeNumber));
            getMainActivity().startActivity(intent);
         }
      }
   }

   public void showRequestDocumentopup(String message) {
      try {

         // Back presses and outside touches cannot close this popup; only the OK view dismisses
         // it.
         final Dialog dialog = new Dialog(getContext(), R.style.JBLFadeInDialog);
         dialog.setCancelable(false);
         dialog.setCanceledOnTouchOutside(false);
         dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
         dialog.setContentView(R.layout.request_document_popup);

         TextView messagetv = ((TextView) dialog.findViewById(R.id.messagetv));
         // The server message is parsed as HTML, so markup in it is rendered rather than shown as
         // text.
         messagetv.setText(Html.fromHtml(message));

         ((TextView) dialog.findViewById(R.id.messagetv)).setTypeface(appData.getTypeface300());
         ((TextView) dialog.findViewById(R.id.tollFreeNumber)).setTypeface(appData.getTypeface500());
         ((TextView) dialog.findViewById(R.id.oktv)).setTypeface(appData.getTypeface500());

         TextView tollFreeNumber = (TextView) dialog.findViewById(R.id.tollFreeNumber);

         AppData appData = App.appData();

         // Without the response the number view keeps its layout text, but the click handler below
         // still checks for the response itself.
         if(appData.getReligareResponse() != null) {
            tollFreeNumber.setText(Html.fromHtml("<u>" + appData.getReligareResponse().getToll_free_number() + "</u>"));
         }

         tollFreeNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               // The data is read again at tap time, so the number posted is the current one.
               AppData appData = App.appData();
               if (appData.getReligareResponse() == null) {
                  Timber.d("ReligareResponse null");
                  return;
               }
               Bundle bundle = new Bundle();
               bundle.putString("callNumber", appData.getReligareResponse().getToll_free_number());
               // The number travels under the "callNumber" key for whichever subscriber handles
               // RequestCallUsPopup; the popup stays open.
               EventBus.getDefault().post(new UserActionEvent(UserActionEvent.EventType.RequestCallUsPopup, bundle));

            }
         });

         dialog.findViewById(R.id.oktv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               dialog.dismiss();
            }
         });

         // The loading dialog is closed again right before the popup appears.
         closeLoadingDialog();
         dialog.show();
      } catch (Exception ex) {
      }
   }

   /**
    * A single KycDocuments object feeds two lists in one dialog: identity proofs and address
    * proofs.
    */
   public void showIdProofDocumentList(AllMasterResponseData.KycDocuments idProofDocumentList) {
      List<String> DocumentList;

      if (idProofDocumentList == null) {
         Timber.e("ID proof list is null, not going to open dialog");
         return;
      }
      // Unlike the request popup, this dialog closes on an outside touch as well as on OK.
      final Dialog offerDialog = new Dialog(getActivity(), R.style.JBLFadeInDialog);
      offerDialog.setCanceledOnTouchOutside(true);
      offerDialog.setContentView(R.layout.kyc_document_list);

      // Arrays.asList wraps the returned array as a fixed-size list for the adapter.
      DocumentList = Arrays.asList(idProofDocumentList.getId_proof());
      CustomTextViewAdapter adapter = new CustomTextViewAdapter(getActivity(),
              R.layout.customtextview_list, DocumentList);

      ((ListView) offerDialog.findViewById(R.id.idprooflistview)).setDivider(null);
      ((ListView) offerDialog.findViewById(R.id.idprooflistview)).setAdapter(adapter);

      // The second list fills a separate ListView in the same layout.
      List<String> AddressproofList = Arrays.asList(idProofDocumentList.getAddress_proof());
      CustomTextViewAdapter AddressproofAdapter = new CustomTextViewAdapter(getActivity(),
              R.layout.customtextview_list, AddressproofList);

      ((ListView) offerDialog.findViewById(R.id.addresslistview)).setDivider(null);
      ((ListView) offerDialog.findViewById(R.id.addresslistview)).setAdapter(AddressproofAdapter);

      // OK only dismisses; no selection is read from either list.
      offerDialog.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            offerDialog.dismiss();
         }
      });

      offerDialog.show();
   }


   /**
    * Shows business proof documents in a single list with a styled header.
    */
   public void showAddressProofDocumentList(String[] addressProofDocumentList) {
      List<String> DocumentList;
      if (addressProofDocumentList == null) {
         Timber.e("Address proof list is null, not going to open dialog");
         return;
      }
      final Dialog offerDialog = new Dialog(getActivity(), R.style.JBLFadeInDialog);
      offerDialog.setCanceledOnTouchOutside(true);
      offerDialog.setContentView(R.layout.business_proof_list);

      ((TextView)offerDialog.findViewById(R.id.kycHeader)).setTypeface(appData.getTypeface500());

      // Each array entry becomes one row of the customtextview_list layout.
      DocumentList = Arrays.asList(addressProofDocumentList);
      CustomTextViewAdapter adapter = new CustomTextViewAdapter(getActivity(),
              R.layout.customtextview_list, DocumentList);

      ((ListView) offerDialog.findViewById(R.id.businesslistview)).setDivider(null);
      ((ListView) offerDialog.findViewById(R.id.businesslistview)).setAdapter(adapter);

      offerDialog.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            offerDialog.dismiss();
         }
      });

      offerDialog.show();
   }

}
