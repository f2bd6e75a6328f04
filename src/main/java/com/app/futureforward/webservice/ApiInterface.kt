/*
 * Declares the app's backend HTTP endpoints as a Retrofit service interface. Retrofit generates
 * the implementation, and each method turns its arguments into one request and returns an RxJava
 * Observable that emits the parsed response model. Relative paths resolve against the base URL of
 * the Retrofit instance, but the blog endpoint names an absolute URL. Requests take one of three
 * shapes: form fields, multipart parts for file uploads, or a whole object sent with @Body.
 * Endpoints that act for a signed-in user take the session token as a header parameter.
 */
package com.app.futureforward.webservice

import com.app.futureforward.model.response.RequestLikeCommentReplies
import com.app.futureforward.model.response.ResponseAddBillingAddress
import com.app.futureforward.model.response.ResponseAddRecentSearch
import com.app.futureforward.model.response.ResponseAddToCart
import com.app.futureforward.model.response.ResponseBrands
import com.app.futureforward.model.response.ResponseCategoryList
import com.app.futureforward.model.response.ResponseChat
import com.app.futureforward.model.response.ResponseCheckingshippingAvail
import com.app.futureforward.model.response.ResponseCity
import com.app.futureforward.model.response.ResponseCountry
import com.app.futureforward.model.response.ResponseEditProfile
import com.app.futureforward.model.response.ResponseForgotPassword
import com.app.futureforward.model.response.ResponseGetBillingAddress
import com.app.futureforward.model.response.ResponseGetCompetitionList
import com.app.futureforward.model.response.ResponseGetCoupons
import com.app.futureforward.model.response.ResponseGetRecentSearchList
import com.app.futureforward.model.response.ResponseGetWishlist
import com.app.futureforward.model.response.ResponseGetcart
import com.app.futureforward.model.response.ResponseHomeBannerList
import com.app.futureforward.model.response.ResponseHomeBlogList
import com.app.futureforward.model.response.ResponseHomeNotifications
import com.app.futureforward.model.response.ResponseIncDecCart
import com.app.futureforward.model.response.ResponseInterest
import com.app.futureforward.model.response.ResponseLikeComment
import com.app.futureforward.model.response.ResponseLikePost
import com.app.futureforward.model.response.ResponseMessage
import com.app.futureforward.model.response.ResponseOrderSummary
import com.app.futureforward.model.response.ResponsePlaceOrder
import com.app.futureforward.model.response.ResponseProductList
import com.app.futureforward.model.response.ResponsePushMainComment
import com.app.futureforward.model.response.ResponseReplyComment
import com.app.futureforward.model.response.ResponseResendOTP
import com.app.futureforward.model.response.ResponseResetPassword
import com.app.futureforward.model.response.ResponseSearchMainList
import com.app.futureforward.model.response.ResponseSinup
import com.app.futureforward.model.response.ResponseState
import com.app.futureforward.model.response.ResponseSubcategoryList
import com.app.futureforward.model.response.ResponseUserLikes
import com.app.futureforward.model.response.ResponseViewEntries
import com.app.futureforward.model.response.ResponsecompetitionDetails
import com.app.futureforward.model.response.ResponseproductDetails
import com.app.futureforward.ui.activity.competition.entries.ViewEntryModel
import com.app.futureforward.ui.activity.home.SearchBody
import com.app.futureforward.ui.activity.product_categories.ProductListBody

import io.reactivex.Observable

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * No method sends anything when it is called; the request goes out only when the returned
 * Observable is subscribed, and with Retrofit's RxJava adapter each subscription runs a new
 * request, so subscribing twice sends it twice.
 */
interface ApiInterface {


    /**
     * A plain GET with no token header, so it can be called before any account exists.
     */
    @GET("interest_list")
    fun getInterests(): Observable<ResponseInterest>

    @GET("brand_list")
    fun getBrands(): Observable<ResponseBrands>

    /**
     * Form-encoded: each element of brandid and interestid becomes its own pair under the same
     * key, so two brands give brand[]=a&brand[]=b, and an empty list adds no pair at all. Retrofit
     * leaves out fields whose value is null instead of sending them empty. device_type is an Int
     * and is sent as its decimal text.
     */
    @FormUrlEncoded
    @POST("signup")
    fun doSignUp(@Field("full_name") full_name: String?,
                 @Field("mobile_number") mobile_number: String?,
                 @Field("email") email: String?,
                 @Field("password") password: String?,
                 @Field("device_token") device_token: String?,
                 @Field("device_type") device_type: Int,
                 @Field("brand[]") brandid: ArrayList<String>,
                 @Field("interest[]") interestid: ArrayList<String>,
                 @Field("country_code") country_code: String,
    ): Observable<ResponseSinup>

    /**
     * Sends only device data and no credentials, yet parses the reply with the same ResponseSinup
     * model as sign-up and sign-in.
     */
    @FormUrlEncoded
    @POST("guestlogin")
    fun Guestlogin(@Field("device_type") device_type: Int,
                 @Field("device_token") device_token: String?
    ): Observable<ResponseSinup>

    /**
     * Field names come from the annotations, not the Kotlin parameter names, so renaming a
     * parameter never changes what the server receives.
     */
    @FormUrlEncoded
    @POST("signin")
    fun LoginAPI(@Field("email") email: String?,
                 @Field("password") password: String?,
                 @Field("device_token") device_token: String?,
                 @Field("device_type") device_type: Int
    ): Observable<ResponseSinup>

    /**
     * Unlike doSignUp, the brand and interest lists are nullable here; a null list adds no pairs,
     * just as an empty one does. login_type is an Int sent as text.
     */
    @FormUrlEncoded
    @POST("social_signin")
    fun SocialSinup(@Field("full_name") full_name: String?,
                    @Field("email") email: String?,
                    @Field("social_id") social_id: String?,
                    @Field("device_token") device_token: String?,
                    @Field("device_type") device_type: Int,
                    @Field("login_type") login_type: Int,
                    @Field("mobile_number") mobile_number: String?,
                    @Field("brand[]") brand: ArrayList<String>?,
                    @Field("interest[]") interest: ArrayList<String>?,
                    @Field("country_code") country_code: String?,
    ): Observable<ResponseSinup>

    /**
     * Returns ResponseSinup, the same model as sign-up and sign-in, so a verified user's result is
     * read through the same fields.
     */
    @FormUrlEncoded
    @POST("verifyOtp")
    fun OTPVerify(@Field("user_id") user_id: String?,
                  @Field("otp") otp: String?
    ): Observable<ResponseSinup>

    /**
     * Takes only user_id, so the caller must already hold the id returned by an earlier sign-up or
     * sign-in response.
     */
    @FormUrlEncoded
    @POST("resendotp")
    fun ResendOTP(
            @Field("user_id") user_id: String?): Observable<ResponseResendOTP>

    /**
     * The single email_mobile field carries whichever identifier the user typed; the interface
     * does not tell the two apart.
     */
    @FormUrlEncoded
    @POST("forgotpassword")
    fun ForgotPassApi(@Field("email_mobile") email_mobile: String?): Observable<ResponseForgotPassword>

    /**
     * Takes no token header; the user is identified only by the user_id field.
     */
    @FormUrlEncoded
    @POST("reset_password")
    fun ResetPasswordAPi(
            @Field("user_id") user_id: String?,
            @Field("password") password: String?
    ): Observable<ResponseResetPassword>

    /**
     * Retrofit omits a header whose value is null, so a null token sends the request with no
     * accesstoken header at all.
     */
    @GET("cartlist")
    fun Getcart(@Header("accesstoken") token: String?): Observable<ResponseGetcart>

    @GET("wishlist")
    fun GetWishlist(@Header("accesstoken") token: String?): Observable<ResponseGetWishlist>

    /**
     * quantity is an Int and is sent as its decimal text; the product is named by product_id.
     */
    @FormUrlEncoded
    @POST("addtocart")
    fun AddToCartProduct(@Header("accesstoken") token: String?, @Field("product_id") product_id: String?, @Field("quantity") quantity: Int): Observable<ResponseAddToCart>

    /**
     * is_increase is a String, not a Boolean, and whatever text the caller passes goes to the
     * server unchanged.
     */
    @FormUrlEncoded
    @POST("increase_decrease_quantity")
    fun QtyCart(@Header("accesstoken") token: String?,
                @Field("cart_id") cart_id: String?,
                @Field("is_increase") is_increase: String?): Observable<ResponseIncDecCart>

    @FormUrlEncoded
    @POST("remove_from_cart")
    fun RemoveCartItem(@Header("accesstoken") token: String?, @Field("cart_id") cart_id: String?): Observable<ResponseMessage>

    /**
     * Parses the reply with ResponseAddToCart, the same model the add-to-cart call uses.
     */
    @FormUrlEncoded
    @POST("addtowishlist")
    fun AddProductToWishlist(@Header("accesstoken") token: String?, @Field("product_id") product_id: String?): Observable<ResponseAddToCart>

    /**
     * Retrofit URL-encodes the id into {id}. A null id makes Retrofit throw
     * IllegalArgumentException when the method is invoked, before any request is sent.
     */
    @GET("getcitybystate/{id}")
    fun GetCities(@Path("id") id: String?): Observable<ResponseCity>

    /**
     * Same null rule as GetCities: the {id} path value must not be null.
     */
    @GET("getstatebycountry/{id}")
    fun GetStates(@Path("id") id: String?): Observable<ResponseState>

    @GET("getallcountry")
    fun GetCountries(): Observable<ResponseCountry>

    /**
     * The parameter full_name is sent under the field name "name", because Retrofit uses the
     * annotation names; any null field is dropped from the form.
     */
    @FormUrlEncoded
    @POST("addbillingaddress")
    fun AddbillingAddress(@Header("accesstoken") token: String?,
                          @Field("name") full_name: String?,
                          @Field("mobileno") mobileno: String?,
                          @Field("alternate_mobileno") alternate_mobileno: String?,
                          @Field("country") country: String?,
                          @Field("state") state: String?,
                          @Field("city") city: String?,
                          @Field("builing_no") builing_no: String?,
                          @Field("street") street: String?,
                          @Field("landmark") landmark: String?,
                          @Field("zipcode") zipcode: String?
    ): Observable<ResponseAddBillingAddress>

    /**
     * Carries the same fields as AddbillingAddress plus address_id to pick the address, and reads
     * the reply with the same response model.
     */
    @FormUrlEncoded
    @POST("editbillingaddress")
    fun EditbillingAddress(@Header("accesstoken") token: String?,
                           @Field("name") full_name: String?,
                           @Field("mobileno") mobileno: String?,
                           @Field("alternate_mobileno") alternate_mobileno: String?,
                           @Field("country") country: String?,
                           @Field("state") state: String?,
                           @Field("city") city: String?,
                           @Field("builing_no") builing_no: String?,
                           @Field("street") street: String?,
                           @Field("landmark") landmark: String?,
                           @Field("zipcode") zipcode: String?,
                           @Field("address_id") address_id: String?
    ): Observable<ResponseAddBillingAddress>

    /**
     * Add, edit and delete all return ResponseAddBillingAddress, so callers can share one handler
     * for the address list.
     */
    @FormUrlEncoded
    @POST("deletebillingaddress")
    fun DeleteAddressBilling(@Header("accesstoken") token: String?,
                             @Field("address_id") address_id: String?): Observable<ResponseAddBillingAddress>

    @GET("getbillingaddress")
    fun GetAddressBilling(@Header("accesstoken") token: String?): Observable<ResponseGetBillingAddress>

    /**
     * Sends both the drop pin code and the product id, so availability is asked per product, not
     * per address.
     */
    @FormUrlEncoded
    @POST("checkshipping_availability")
    fun CheckShippingAPi(@Header("accesstoken") token: String?,
                         @Field("droppincode") droppincode: String?,
                         @Field("product_id") product_id: String?): Observable<ResponseCheckingshippingAvail>

    @FormUrlEncoded
    @POST("order_summary")
    fun GetOrderSummaryDetails(@Header("accesstoken") token: String?,
                               @Field("order_id") order_id: String?): Observable<ResponseOrderSummary>

    /**
     * Identifies the entry by wishlist_id, the id of the wishlist row, not by product_id.
     */
    @FormUrlEncoded
    @POST("move_wishlistitem_tocart")
    fun MoveWishlistToCart(@Header("accesstoken") token: String?,
                           @Field("wishlist_id") wishlist_id: String?): Observable<ResponseMessage>

    @FormUrlEncoded
    @POST("cart_item_save_for_later")
    fun SavedForLater(@Header("accesstoken") token: String?,
                      @Field("cart_id") cart_id: String?): Observable<ResponseMessage>

    @POST("filter_product_by_attribute")
    fun FilterProductList(@Header("accesstoken") token: String?,
                         @Body() part: Map<String, @JvmSuppressWildcards Any>?): Observable<ResponseProductList>

    /**
     * Takes the same loosely typed map as FilterProductList, so the keys and value types of the
     * order payload are fixed only by the caller building the map.
     */
    @POST("order_product")
    fun PlaceOrder(@Header("accesstoken") token: String?,
                   @Body() part: Map<String, @JvmSuppressWildcards Any>?): Observable<ResponsePlaceOrder>

    @GET("get_coupons")
    fun GetCouponsList(@Header("accesstoken") accesstoken: String?): Observable<ResponseGetCoupons>

    @GET("allmaincategory")
    fun GetCategorylist(@Header("accesstoken") accesstoken: String?): Observable<ResponseCategoryList>

    @FormUrlEncoded
    @POST("subcategory")
    fun GetSubCategorylist(@Header("accesstoken") accesstoken: String?,
                           @Field("parent_category") parent_category: String?): Observable<ResponseSubcategoryList>

    @GET("recent_search_list")
    fun GetRecentSearchProductList(@Header("accesstoken") accesstoken: String?): Observable<ResponseGetRecentSearchList>

    @FormUrlEncoded
    @POST("add_recent_search")
    fun AddRecentSearchAPI(@Header("accesstoken") accesstoken: String?,
                           @Field("product_id") product_id: String?): Observable<ResponseAddRecentSearch>

    @FormUrlEncoded
    @POST("delete_recent_search")
    fun RemoveRecentSearchAPI(@Header("accesstoken") accesstoken: String?,
                              @Field("list_id") c_id: String?): Observable<ResponseAddRecentSearch>

    /**
     * sort_type is an Int sent as text; parent_category limits the sort to one category.
     */
    @FormUrlEncoded
    @POST("sortproduct")
    fun GetSortedProductList(@Header("accesstoken") accesstoken: String?,
                             @Field("parent_category") parent_category: String?,
                             @Field("sort_type") sort_type: Int): Observable<ResponseProductList>

    /**
     * ProductListBody is non-null, so Kotlin rejects null at the call site before Retrofit
     * serializes the body.
     */
    @POST("productlistbycategory")
    fun GetProductList(@Header("accesstoken") accesstoken: String?,
                       @Body productListBody: ProductListBody): Observable<ResponseProductList>

    @FormUrlEncoded
    @POST("productdetails")
    fun GetProductDetails(@Header("accesstoken") accesstoken: String?,
                          @Field("product_id") product_id: String?): Observable<ResponseproductDetails>

    /**
     * Sends no token header, unlike the other product endpoints. The parameter is nullable, but
     * Retrofit still throws if a null body is passed.
     */
    @POST("suggest_search_product")
    fun SearchMainListAPI(@Body params: SearchBody?): Observable<ResponseSearchMainList>

    /**
     * HTTP header names are case-insensitive, so "accessToken" here reaches the server the same as
     * "accesstoken" in the other methods.
     */
    @GET("signout")
    fun LogOut(@Header("accessToken") accessToken: String?): Observable<ResponseResetPassword>

    /**
     * Multipart: fullName goes as a part named "fullname", while profile_pic carries its own name
     * and file data. Its default of null means a call without a picture sends only the name part,
     * because Retrofit skips null parts.
     */
    @Multipart
    @POST("editprofile")
    fun EditProfile(@Header("accesstoken") accessToken: String?,
                    @Part("fullname") fullName: RequestBody?,
                    @Part profile_pic: MultipartBody.Part? = null): Observable<ResponseEditProfile>

    /**
     * Only the token header identifies whose notifications are returned.
     */
    @GET("get_all_notification")
    fun GetAllNotifications(@Header("accesstoken") token: String?): Observable<ResponseHomeNotifications>

    /**
     * An absolute URL replaces the Retrofit base URL for this call alone, and the _embed query
     * parameter is fixed in the annotation. No token header is sent.
     */
    @GET("https://blog.example/wp-json/wp/v2/posts?_embed")
    fun GetBlogsApi(): Observable<ResponseHomeBlogList>

    /**
     * Takes no token, so banners can load for any session.
     */
    @GET("getbannerlist")
    fun GetAllBannersList(): Observable<ResponseHomeBannerList>


    /**
     * Takes no token, unlike GetCompetitionDetailsAPI.
     */
    @GET("competition_list")
    fun GetCompetitionList():Observable<ResponseGetCompetitionList>

    @FormUrlEncoded
    @POST("competition_details")
    fun GetCompetitionDetailsAPI(@Header("accesstoken") accesstoken: String?, @Field("competition_id") competition_id: String?):Observable<ResponsecompetitionDetails>

    /**
     * ViewEntryModel is serialized whole as the request body; a null value makes Retrofit throw
     * instead of sending an empty body.
     */
    @POST("compitition_particpants")
    fun GetViewEntriesAPI(@Header("accesstoken") accesstoken: String?, @Body vem: ViewEntryModel?):Observable<ResponseViewEntries>

    /**
     * Names the cancelled item by both order_id and product_id. reason and description are
     * nullable, and a null one is left out of the form.
     */
    @FormUrlEncoded
    @POST("cancel_order")
    fun CancelOrderItem(@Header("accesstoken") accesstoken: String?, @Field("order_id") order_id: String?, @Field("product_id") product_id: String?,@Field("reason") reason: String?,@Field("description") description: String?): Observable<ResponseMessage>

    /**
     * The header here is named access_token, with an underscore, which HTTP does not treat as the
     * same name as accesstoken. The image part carries its own form name.
     */
    @Multipart
    @POST("uploadchatfiles")
    fun saveChatImages(
            @Header("access_token") accessToken: String?,
            @Part image: MultipartBody.Part?
    ): Observable<ResponseChat>
    /**
     * Posts post_id to competition_post_details and parses the reply as ResponseUserLikes.
     */
    @FormUrlEncoded
    @POST("competition_post_details")
    fun LikeUserListAPI(@Header("accesstoken") accesstoken: String?, @Field("post_id") post_id: String?):Observable<ResponseUserLikes>

    /**
     * Sends both competition_id and post_id; the reply is parsed as ResponseLikePost.
     */
    @FormUrlEncoded
    @POST("like_competition_post")
    fun LikeCompetitionPost(@Header("accesstoken") accesstoken: String?, @Field("competition_id") competition_id: String?,@Field("post_id") post_id: String?):Observable<ResponseLikePost>

    /**
     * Because null fields are dropped, the same call can be made with or without comment_id and
     * taggeduser, and the server sees those keys only when they have values.
     */
    @FormUrlEncoded
    @POST("comment_competition_post")
    fun CommentPostAPI(@Header("accesstoken") accessToken: String?,
                    @Field("competition_id") competition_id: String?,
                    @Field("post_id") post_id: String?,
                    @Field("comment") comment: String?,
                    @Field("comment_id") comment_id: String?,@Field("taggeduser") taggeduser: String?): Observable<ResponsePushMainComment>

    /**
     * RequestLikeCommentReplies is non-null and sent as the whole JSON-style body through the
     * converter.
     */
    @POST("like_comment_competition_post")
    fun LikeCommentAPi(@Header("accesstoken") accesstoken: String?, @Body likeCommentRequest: RequestLikeCommentReplies):Observable<ResponseLikeComment>

    /**
     * Takes a single comment_id, so replies are fetched for one comment at a time.
     */
    @FormUrlEncoded
    @POST("get_all_comments_reply")
    fun GETREPLYCOMMENTS(@Header("accesstoken") accesstoken: String?, @Field("comment_id") comment_id: String?):Observable<ResponseReplyComment>

    /**
     * Each text value must already be wrapped as a RequestBody, including latitude, longitude,
     * width and height, and each is sent as a part named by its annotation. Null parts are
     * skipped, so an entry can be sent without an image.
     */
    @Multipart
    @POST("participate_in_competition")
    fun APIParticipateInCompetition(@Header("accesstoken") accesstoken: String?,
                                    @Part("competition_id") competition_id: RequestBody?,
                                    @Part("caption") caption: RequestBody?,
                                    @Part("location") location: RequestBody?,
                                    @Part("latitude") latitude: RequestBody?,
                                    @Part("longitude") longitude: RequestBody?,
                                    @Part("width") width: RequestBody?,
                                    @Part("height") height: RequestBody?,
                                    @Part image: MultipartBody.Part? = null
    ): Observable<ResponseAddToCart>

    /**
     * Sends the same parts as APIParticipateInCompetition to the edit endpoint; with image left at
     * its default of null, only the text parts are sent.
     */
    @Multipart
    @POST("edit_competition_post")
    fun APIEditParticipateInCompetition(@Header("accesstoken") accesstoken: String?,
                                        @Part("competition_id") competition_id: RequestBody?,
                                    @Part("caption") caption: RequestBody?,
                                    @Part("location") location: RequestBody?,
                                    @Part("latitude") latitude: RequestBody?,
                                    @Part("longitude") longitude: RequestBody?,
                                    @Part("width") width: RequestBody?,
                                    @Part("height") height: RequestBody?,
                                    @Part image: MultipartBody.Part? = null
    ):Observable<ResponseAddToCart>


}
