/*
 * Declares the Retrofit service interface for the app's backend: each method maps to one endpoint,
 * and Retrofit builds the implementation at runtime. Most methods POST a body, either a
 * String-to-String HashMap, a request bean or a plain Object, which the converter registered on
 * the Retrofit instance serializes. Four methods, getTypeList, getLandingData, getNotificationList
 * and getProductList, use GET and put their HashMap into the query string instead. Every method
 * returns an unexecuted Call. Nothing reaches the network until the caller runs execute() or
 * enqueue(), and each Call runs only once, so a retry needs clone(). All paths are relative and
 * end in "/format/json", so they resolve against the base URL given when the Retrofit instance is
 * built.
 */
package com.mivefen.enterprise.android.webservice2;

import com.mivefen.enterprise.android.beans.SuvidhaUniqueTransIDResponseData;
import com.mivefen.enterprise.android.webservice.request.AddressDocumentToBeSent;
import com.mivefen.enterprise.android.webservice.request.DataToBeSentForProductList;
import com.mivefen.enterprise.android.webservice.request.DataToBeSentToDeleteNotification;
import com.mivefen.enterprise.android.webservice.request.DocumentDataToBeSent;
import com.mivefen.enterprise.android.webservice.request.LoginRequest;
import com.mivefen.enterprise.android.webservice.request.MyOrderDataToBeSent;
import com.mivefen.enterprise.android.webservice.request.OtpResendDataToBeSend;
import com.mivefen.enterprise.android.webservice.request.PincodeDataToBeSend;
import com.mivefen.enterprise.android.webservice.response.AddToCartResponse;
import com.mivefen.enterprise.android.webservice.response.Add_New_Address_ResponseData;
import com.mivefen.enterprise.android.webservice.response.AddressDocumentReceived;
import com.mivefen.enterprise.android.webservice.response.AddressListDataResponse;
import com.mivefen.enterprise.android.webservice.response.AddressResponse;
import com.mivefen.enterprise.android.webservice.response.AllMasterResponseData;
import com.mivefen.enterprise.android.webservice.response.AnalyticsDataResponse;
import com.mivefen.enterprise.android.webservice.response.AppLaunchResponseData;
import com.mivefen.enterprise.android.webservice.response.BankInformationDataResponse;
import com.mivefen.enterprise.android.webservice.response.BusinessPeriodResponceData;
import com.mivefen.enterprise.android.webservice.response.CartDeleteResponse;
import com.mivefen.enterprise.android.webservice.response.CartResponse;
import com.mivefen.enterprise.android.webservice.response.CategoryDataResponse;
import com.mivefen.enterprise.android.webservice.response.ChangePasswordDataResponse;
import com.mivefen.enterprise.android.webservice.response.ChangeRetailerDataResponse;
import com.mivefen.enterprise.android.webservice.response.CheckPincodeResonseData;
import com.mivefen.enterprise.android.webservice.response.CommonResponseData;
import com.mivefen.enterprise.android.webservice.response.ConfigResponseData;
import com.mivefen.enterprise.android.webservice.response.ContactUsResponse;
import com.mivefen.enterprise.android.webservice.response.DashboardDataResponse;
import com.mivefen.enterprise.android.webservice.response.DeleteAddressResponseData;
import com.mivefen.enterprise.android.webservice.response.DocumentAndChequeCollectionResponse;
import com.mivefen.enterprise.android.webservice.response.DocumentDataReceived;
import com.mivefen.enterprise.android.webservice.response.DynamicActivityTrackResponse;
import com.mivefen.enterprise.android.webservice.response.EulaResponse;
import com.mivefen.enterprise.android.webservice.response.FetchQuestionResponseData;
import com.mivefen.enterprise.android.webservice.response.FetchReferralDetailsResponse;
import com.mivefen.enterprise.android.webservice.response.FinalPaymentDataResponse;
import com.mivefen.enterprise.android.webservice.response.FirmTypeResponceData;
import com.mivefen.enterprise.android.webservice.response.FleetLocationResponseData;
import com.mivefen.enterprise.android.webservice.response.ForceUpdateResponseData;
import com.mivefen.enterprise.android.webservice.response.ForgetPasswordResponse;
import com.mivefen.enterprise.android.webservice.response.ForgotPinResponseData;
import com.mivefen.enterprise.android.webservice.response.FosDataResponse;
import com.mivefen.enterprise.android.webservice.response.FosUserPincodeChangeResponse;
import com.mivefen.enterprise.android.webservice.response.InsertReferralDetailsResponse;
import com.mivefen.enterprise.android.webservice.response.InvoiceDownloadResponseData;
import com.mivefen.enterprise.android.webservice.response.JustPayMPinOtpResponseData;
import com.mivefen.enterprise.android.webservice.response.LiveBazaarBrandListResponseData;
import com.mivefen.enterprise.android.webservice.response.LoginResponseData;
import com.mivefen.enterprise.android.webservice.response.LogoutDataResponse;
import com.mivefen.enterprise.android.webservice.response.MyProfileDataResponse;
import com.mivefen.enterprise.android.webservice.response.NotificationDataResponse;
import com.mivefen.enterprise.android.webservice.response.NotificationDeleteResponse;
import com.mivefen.enterprise.android.webservice.response.OrderDataResponse;
import com.mivefen.enterprise.android.webservice.response.OrderDetailResponse;
import com.mivefen.enterprise.android.webservice.response.OrderHistoryDetailResponse;
import com.mivefen.enterprise.android.webservice.response.OrderHistoryListDataResponse;
import com.mivefen.enterprise.android.webservice.response.OrderHistoryResponse;
import com.mivefen.enterprise.android.webservice.response.OtpResentDataResponse;
import com.mivefen.enterprise.android.webservice.response.OtpVerificationResponse;
import com.mivefen.enterprise.android.webservice.response.OverdueDetailResponse;
import com.mivefen.enterprise.android.webservice.response.PaymentOptionResponseData;
import com.mivefen.enterprise.android.webservice.response.PincodeDataResponce;
import com.mivefen.enterprise.android.webservice.response.PrivacyPolicyResponse;
import com.mivefen.enterprise.android.webservice.response.ProductListDataResponse;
import com.mivefen.enterprise.android.webservice.response.RecentProductAddedResponse;
import com.mivefen.enterprise.android.webservice.response.RegistrationResponseData;
import com.mivefen.enterprise.android.webservice.response.ReligareCreditResponse;
import com.mivefen.enterprise.android.webservice.response.ReligareDataResponse;
import com.mivefen.enterprise.android.webservice.response.ReligareEnhancementResponse;
import com.mivefen.enterprise.android.webservice.response.ReligareGenerateOTPResponse;
import com.mivefen.enterprise.android.webservice.response.RepaymentResponseData;
import com.mivefen.enterprise.android.webservice.response.ResidentialAddressResponse;
import com.mivefen.enterprise.android.webservice.response.RetailerDocumentListResponse;
import com.mivefen.enterprise.android.webservice.response.RetailerTypeDataResponce;
import com.mivefen.enterprise.android.webservice.response.ShopImageDataToBeSent;
import com.mivefen.enterprise.android.webservice.response.ShopImageUploadDataResponse;
import com.mivefen.enterprise.android.webservice.response.SuggestionDataResponse;
import com.mivefen.enterprise.android.webservice.response.SuvidhaAcceptAgreementResponseData;
import com.mivefen.enterprise.android.webservice.response.SuvidhaAgreementDataResponse;
import com.mivefen.enterprise.android.webservice.response.SuvidhaGenerateOtpResponse;
import com.mivefen.enterprise.android.webservice.response.SuvidhaStatusDataResponse;
import com.mivefen.enterprise.android.webservice.response.SuvidhaTransDetailsDataResponse;
import com.mivefen.enterprise.android.webservice.response.SwipeDetailResposeData;
import com.mivefen.enterprise.android.webservice.response.SwipeInsertResponseData;
import com.mivefen.enterprise.android.webservice.response.UdhaarStatementResponseData;
import com.mivefen.enterprise.android.webservice.response.UpdateAddressDataResponse;
import com.mivefen.enterprise.android.webservice.response.UpperBarDataResponse;
import com.mivefen.enterprise.android.webservice.response.VerifyReligareOTPResponse;
import com.mivefen.enterprise.android.webservice.response.VerifySuvidhaOTPResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Each call to a method builds a new Call from the annotations, so callers share no state through
 * this interface. Paths are sent exactly as written, letter case included. Some use a lowercase
 * first segment, such as "notification/gcm", "retailerActivityTrack" and "referral", next to
 * capitalized ones such as "Notification/…", "RetailerActivityTrack" and "Referral", so copy a
 * path exactly rather than normalizing it. Several methods share a response class, so a change to
 * that class affects each endpoint that uses it. For example, UpdateAddressDataResponse is used by
 * getUpdateAddress, getChangeAddress and confirmForceChangeAddress. The Call<Object> of
 * sendGcmRegID leaves the decoded type to the converter.
 */
public interface API {

    // Get App launch data
    @POST("Config/getappdata/format/json")
    Call<AppLaunchResponseData> getAppLaunchData(@Body HashMap<String, String> param);

    // Get start-up config
    @POST("Config/getconfig/format/json")
    Call<ConfigResponseData> getConfig(@Body HashMap<String, String> param);

    // get master data first
    @POST("Allmaster/index/format/json")
    Call<AllMasterResponseData> getMasterRegistrationPincodeResult(@Body HashMap<String, String> param);

    // get City Data
    @POST("Location/city/format/json")
    Call<PincodeDataResponce> getPincodeData(@Body PincodeDataToBeSend param);

    @POST("Client/clientsignupstep1/format/json")
    Call<RegistrationResponseData> registerUserStep1(@Body HashMap<String, String> param);

    // Get Retailer Merchant Type
    @POST("Retailertype/retailertype/format/json")
    Call<RetailerTypeDataResponce> getRetailerType(@Body Object param);

    // Get Retailer Firm Type
    @POST("Firmtype/firmtype/format/json")
    Call<FirmTypeResponceData> getfirmType(@Body Object param);

    // Get Business Age List Data
    @POST("Client/business_age/format/json")
    Call<BusinessPeriodResponceData> getBusinessAge(@Body Object param);

    // Get Resident Address API
    @POST("Client/clientpersonaldetails/format/json")
    Call<ResidentialAddressResponse> getResidentialAddress(@Body HashMap<String, String> param);

    // Get Document List API
    @POST("Client/getretailerdoctype/format/json")
    Call<RetailerDocumentListResponse> getRetailerDocumentList(@Body HashMap<String, String> param);

    // Add Shop images API
    @POST("Client/saveRetailerShopImage/format/json")
    Call<ShopImageUploadDataResponse> uploadShopImage(@Body ShopImageDataToBeSent param);

    // document Data Upload
    @POST("Client/clientsignupstep3/format/json")
    Call<DocumentDataReceived> uploadDocument(@Body DocumentDataToBeSent param);

    // get delivery Address Data
    @POST("Client/getaddress/format/json")
    Call<AddressResponse> getDeliveryAddress(@Body HashMap<String, String> param);

    // Address Document Upload
    @POST("Client/clientsignupstep2/format/json")
    Call<AddressDocumentReceived> addressDocumentUpload(@Body AddressDocumentToBeSent param);

    // Resend OTP
    @POST("Client/clientsignupstep4/format/json")
    Call<OtpResentDataResponse> getotpResentData(@Body OtpResendDataToBeSend param);

    // Verify OTP
    @POST("Client/clientsignupstep5/format/json")
    Call<OtpVerificationResponse> getOtpVerification(@Body HashMap<String, String> param);

    // get Eula Message
    @POST("Enduserlicense/index/format/json")
    Call<EulaResponse> getEulaMessage(@Body Object param);

    // get Privacy Policy Message
    @POST("Privacypolicy/privacypolicy/format/json")
    Call<PrivacyPolicyResponse> getPrivacyPolicyMessage(@Body Object param);

    // get Contact Us Message
    @POST("Contactus/contactus/format/json")
    Call<ContactUsResponse> getContactUsMessge(@Body Object param);

    //get client login data
    @POST("Clientlogin/clientlogin/format/json")
    Call<LoginResponseData> clientlogin(@Body LoginRequest param);


    //forgot password
    @POST("Clientlogin/forgotpassword/format/json")
    Call<ForgetPasswordResponse> getForgetPasswordData(@Body HashMap<String, String> param);


    /**
     * This method sits in the same "Clientlogin" path group as clientlogin and
     * getForgetPasswordData, but unlike clientlogin, which takes a typed LoginRequest, it takes a
     * String map. Values must already be strings; a number has to be converted before it goes into
     * the map, because the map holds only String values. Whatever keys the map holds are all
     * serialized into the body, so a key left over from a reused map is sent too. A server-side
     * failure still arrives as a Response on the Call rather than as an exception, so callers must
     * check isSuccessful() and the decoded body.
     */
    @POST("Clientlogin/changepassword/format/json")
    Call<ChangePasswordDataResponse> getChangePasswordData(@Body HashMap<String, String> param);


    //change retailer type
    @POST("Clientprofile/changeRetailerType/format/json")
    Call<ChangeRetailerDataResponse> getChangeRetailerData(@Body HashMap<String, String> param);

    //get pincode data at the time of check
    @POST("Address/checkPincode/format/json")
    Call<CheckPincodeResonseData> getCheckPincode(@Body HashMap<String, String> param);

    //address list
    @POST("Address/getAddressList/format/json")
    Call<AddressListDataResponse> getAddressList(@Body HashMap<String, String> param);

    //add new address
    @POST("Address/addNew/format/json")
    Call<Add_New_Address_ResponseData> getNewAddress(@Body HashMap<String, String> param);


    //delete address
    @POST("Address/deleteExisting/format/json")
    Call<DeleteAddressResponseData> getDeleteAddress(@Body HashMap<String, String> param);


    //update address
    @POST("Address/updateExisting/format/json")
    Call<UpdateAddressDataResponse> getUpdateAddress(@Body HashMap<String, String> param);

    //send the gcm_id
    @POST("notification/gcm/format/json")
    Call<Object> sendGcmRegID(@Body HashMap<String, String> param);

    /**
     * Like the other "Client/…" paths, this one has no leading slash. Retrofit therefore appends
     * it to the base URL's own path. A leading "/" would make it resolve from the host root and
     * drop any path prefix in the base URL. Its body is serialized like every other HashMap body
     * here, so its fields must be strings.
     */
    @POST("Client/fosPincodeChange/format/json")
    Call<FosUserPincodeChangeResponse> getfosPinCodeChange(@Body HashMap<String, String> param);

    //get product suggest id
    @POST("Product/index/format/json")
    Call<SuggestionDataResponse> getSuggestionList(@Body DataToBeSentForProductList param);


    /**
     * Unlike most methods here, this one uses GET, so nothing is sent in a body. Every entry of
     * the map becomes a query parameter, and Retrofit URL-encodes keys and values. A null map, key
     * or value makes Retrofit throw an IllegalArgumentException when the request is built, so
     * leave out unused keys instead of mapping them to null. An empty map sends the bare path with
     * no query string. HashMap iteration order is not defined, so the order of the parameters in
     * the URL can change from run to run. The server must not depend on that order, and tests
     * should not compare whole URLs as strings. The parameter carries every query field of the
     * request, not just one id.
     */
    @GET("Typelist/index/format/json")
    Call<CategoryDataResponse> getTypeList(@QueryMap HashMap<String, String> param);

    //get landing page data
    @GET("Landing/index/format/json")
    Call<DashboardDataResponse> getLandingData(@QueryMap HashMap<String, String> param);

    //change address
    @POST("Address/changeAddress/format/json")
    Call<UpdateAddressDataResponse> getChangeAddress(@Body HashMap<String, String> param);



    // get order detail date
    @POST("Order/getOrderHistory/format/json")
    Call<OrderHistoryListDataResponse> getRetailerOrderHistory(@Body HashMap<String, String> param);


    // get Notification data
    @GET("Notification/list_notifications/format/json")
    Call<NotificationDataResponse> getNotificationList(@QueryMap HashMap<String, String> param);


    // get product list
    @GET("Listing/index/format/json")
    Call<ProductListDataResponse> getProductList(@QueryMap HashMap<String, String> param);


    // post product add in cart
    @POST("Cart/addCartItem/format/json")
    Call<AddToCartResponse> addingProductToCart(@Body HashMap<String, String> param);

    // view product in cart
    @POST("Cart/listCartItems/format/json")
    Call<CartResponse> getCartProducts(@Body HashMap<String, String> param);

    // delete cart item
    @POST("Cart/deleteCartItem/format/json")
    Call<CartDeleteResponse> deleteCartItem(@Body HashMap<String, String> param);

    // upper bar cart and religare amounts
    @POST("Upperbaramounts/index/format/json")
    Call<UpperBarDataResponse> getCartandreligareamount(@Body HashMap<String, String> param);

    // logout
    @POST("Client/logout/format/json")
    Call<LogoutDataResponse> confirmLogout(@Body Object param);

    // recently viewed products
    @POST("RetailerActivity/index/format/json")
    Call<RecentProductAddedResponse> viewRecentProduct(@Body HashMap<String, String> param);

    // generate Religare OTP
    @POST("CreditNote/generateOTP/format/json")
    Call<ReligareGenerateOTPResponse> getReligareGenerateOTP(@Body HashMap<String, String> param);

    // binding the religare data in the cart page
    @POST("CreditNote/getJblWallet/format/json")
    Call<ReligareCreditResponse> getReligareAndJbcnCreditAmount(@Body HashMap<String, String> param);

    // verify Religare OTP
    @POST("CreditNote/verifyOTP/format/json")
    Call<VerifyReligareOTPResponse> getVerifyReligareOTP(@Body HashMap<String, String> param);

    // Religare status
    @POST("CreditNote/checkReligareStatus/format/json")
    Call<ReligareDataResponse> getReligareStatus(@Body HashMap<String, String> param);

    // document and cheque collection request
    @POST("CreditNote/religareServiceRequest/format/json")
    Call<DocumentAndChequeCollectionResponse> getDocumentAndChequeCollection(@Body HashMap<String, String> param);


    //time stamp response data sent
    @POST("CreditNote/updateDigitalAgreementTime/format/json")
    Call<VerifyReligareOTPResponse> getTimeStamp(@Body HashMap<String, String> param);

    // enhance Religare Agreement
    @POST("CreditNote/enhancementAgreement/format/json")
    Call<ReligareEnhancementResponse> enhanceReligareAgreement(@Body HashMap<String, String> param);

    // send analytics
    @POST("retailerActivityTrack/index/format/json")
    Call<AnalyticsDataResponse> sendAnalyticsApi(@Body HashMap<String, String> param);

    //get fleet location
    @POST("Order/getFleetLatLong/format/json")
    Call<FleetLocationResponseData> getFleetLocationsData(@Body HashMap<String, String> param);

    //generate order
    @POST("Order/generateOrder/format/json")
    Call<OrderDataResponse> getOrderIdGenrated(@Body MyOrderDataToBeSent param);

    //overdue details
    @POST("Cart/OverdueDetails/format/json")
    Call<OverdueDetailResponse> getOverDueDetails(@Body HashMap<String, String> param);

    //payment options
    @POST("Payment/getOptions/format/json")
    Call<PaymentOptionResponseData> getPaymentOption(@Body HashMap<String, String> param);

    //final payment
    @POST("Order/updateOrder/format/json")
    Call<FinalPaymentDataResponse> doFinalPayment(@Body HashMap<String, String> param);

    //order history
    @POST("Profile/getOrderHistory/format/json")
    Call<OrderHistoryResponse> getOrderHistory(@Body HashMap<String, String> param);

    //order detail
    @POST("Order/getOrderDetailsProduct/format/json")
    Call<OrderHistoryDetailResponse> getOrderDetail(@Body HashMap<String, String> param);

    //ordered products details
    @POST("Profile/getOrderProductsHistory/format/json")
    Call<OrderDetailResponse> getOrderedProductsDetails(@Body HashMap<String, String> param);

    //live bazaar offer products
    @POST("Product/getOfferProducts/format/json")
    Call<LiveBazaarBrandListResponseData> getLiveBazaarList(@Body HashMap<String, String> param);

    //fetch the Suvidha agreement
    @POST("Suvidha/fetchAgreement/format/json")
    Call<SuvidhaAgreementDataResponse> getSuvidhaAgreement(@Body HashMap<String, String> param);

    //accept the agreement
    @POST("Suvidha/acceptAgreement/format/json")
    Call<SuvidhaAcceptAgreementResponseData> acceptSuvidhaAgreement(@Body HashMap<String, String> param);

    //generate Suvidha OTP
    @POST("Suvidha/sendOTP/format/json")
    Call<SuvidhaGenerateOtpResponse> getSuvidhaGenerateOTP(@Body HashMap<String, String> param);

    //verify Suvidha OTP
    @POST("Suvidha/validateOTP/format/json")
    Call<VerifySuvidhaOTPResponse> getVerifySuvidhaOTP(@Body HashMap<String, String> param);

    //generate unique transaction id
    @POST("Suvidha/generate_transactionid/format/json")
    Call<SuvidhaUniqueTransIDResponseData> generateUniqueTransId(@Body HashMap<String, String> param);

    //Suvidha app status
    @POST("Suvidha/fetchSuvidha/format/json")
    Call<SuvidhaStatusDataResponse> getSuvidhaStatus(@Body HashMap<String, String> param);

    //sending the request for bank account seeding
    @POST("Suvidha/insertBankDetails/format/json")
    Call<BankInformationDataResponse> updateBankingformation(@Body HashMap<String, String> param);

    //fetching the data for bank account seeding
    @POST("Suvidha/fetchBankDetails/format/json")
    Call<BankInformationDataResponse> fetchBankingformation(@Body HashMap<String, String> param);

    //Justpay transaction details
    @POST("Suvidha/getJustpayTransactionDetails/format/json")
    Call<SuvidhaTransDetailsDataResponse> getSuvidhaTransDetails(@Body HashMap<String, String> param);

    //generate MPIN OTP
    @POST("Suvidha/sendMpinOTP/format/json")
    Call<CommonResponseData> generateMPinOTP(@Body HashMap<String, String> param);

    //verify MPIN OTP
    @POST("Suvidha/validateMPINOTP/format/json")
    Call<JustPayMPinOtpResponseData> verifyMPinOtp(@Body HashMap<String, String> param);

    //forgot MPIN
    @POST("Suvidha/sendMpinno/format/json")
    Call<ForgotPinResponseData> forgotPin(@Body HashMap<String, String> param);

    //Fetching the list of the invoice
    @POST("Profile/getListOfInvoices/format/json")
    Call<InvoiceDownloadResponseData> fetchInvoiceList(@Body HashMap<String, String> param);

    //Apply For Udhaar Plus
    @POST("CreditNote/applyUdhaarPlus/format/json")
    Call<CommonResponseData> applyForUdhaarPlus(@Body HashMap<String, String> param);

    //Verify email
    @POST("Client/verifyemail/format/json")
    Call<CommonResponseData> validateEmail(@Body HashMap<String, String> param);

    //Update GSTIN
    @POST("Client/updategstin/format/json")
    Call<CommonResponseData> updateGstInNumber(@Body HashMap<String, String> param);


    //Insert swipe details
    @POST("Suvidha/insertSwipedetails/format/json")
    Call<SwipeInsertResponseData> insertSwipeDetail(@Body HashMap<String, String> param);

    //Update swipe details
    @POST("Suvidha/updateSwipedetails/format/json")
    Call<SwipeInsertResponseData> updateSwipeDetail(@Body HashMap<String, String> param);

    //Display swipe details
    @POST("Suvidha/displaySwipedetails/format/json")
    Call<SwipeDetailResposeData> swipeDetailTransaction(@Body HashMap<String, String> param);



    //Submit FOS user form
    @POST("FosUserForm/index/format/json")
    Call<FosDataResponse> submitFosUserForm(@Body Object data);

    //Fetch Referral Details
    @POST("referral/fetchReferralDetails/format/json")
    Call<FetchReferralDetailsResponse> getReferralDetails(@Body HashMap<String, String> param);

    //Fetch FAQ
    @POST("Suvidha/fetchFaq/format/json")
    Call<FetchQuestionResponseData> fetchQuestion(@Body HashMap<String, String> param);


    //Set Referral Details
    @POST("Referral/insertReferralDetails/format/json")
    Call<InsertReferralDetailsResponse> sendReferralDetails(@Body HashMap<String, String> param);

    //Set Clevertap events
    @POST("RetailerActivityTrack/dynamicActivityTrack/format/json")
    Call<DynamicActivityTrackResponse> sendCleverTapEvent(@Body Object param);

    //Apply for udhhar extension
    @POST("Udhaar/updateUdhaarExtension/format/json")
    Call<CommonResponseData> requestUdhaarExpiry(@Body HashMap<String, String> param);


    //Delete notification
    @POST("Notification/delete_notification/format/json")
    Call<NotificationDeleteResponse> deleteNotificationItem(@Body DataToBeSentToDeleteNotification param);

    //version of the app
    @POST("ForceUpdate/index/format/json")
    Call<ForceUpdateResponseData> forceUpdate(@Body HashMap<String, String> param);


    //Udhaar Repayment
    @POST("Udhaar/getUdhaarRepaymentsDetails/format/json")
    Call<RepaymentResponseData> fetchRepaymentData(@Body HashMap<String, String> param);

    //Udhaar Statement Request
    @POST("Udhaar/getUdhaarStatement/format/json")
    Call<UdhaarStatementResponseData>getUdhaarStatements(@Body HashMap<String, String> param);

    //My profile data
    @POST("Clientprofile/clientprofile/format/json")
    Call<MyProfileDataResponse> getMyProfileData(@Body HashMap<String, String> param);

    // confirm change address
    @POST("Address/confirmChangeAddress/format/json")
    Call<UpdateAddressDataResponse> confirmForceChangeAddress(@Body HashMap<String, String> param);
}
