/*
 * Backs the product details screen by handling clicks on its views, sharing the product through a
 * short dynamic link, and making network calls whose results are posted to LiveData fields. Clicks
 * reach buttonClick through mClickListener, which either changes views and counters held on the
 * hosting ActivityProductdetails or starts an Rx request. Each request runs on the IO scheduler,
 * returns on the main thread, and writes its response or error into a MutableLiveData that the
 * screen observes. The progress dialog is shown before the add-to-cart and shipping calls and
 * hidden by their callbacks. Sharing runs from createlink to shareLink and then to one of the send
 * helpers.
 */
package com.app.futureforward.ui.activity.product

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.MutableLiveData

import com.app.futureforward.CustomWebView
import com.app.futureforward.R
import com.app.futureforward.model.response.ResponseAddToCart
import com.app.futureforward.model.response.ResponseCheckingshippingAvail
import com.app.futureforward.model.response.ResponseGetcart
import com.app.futureforward.model.response.ResponseproductDetails
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.ui.activity.cart.ActivityCart
import com.app.futureforward.ui.activity.chat.ActivityChat
import com.app.futureforward.ui.activity.rateNreviews.ActivityRatingNReviews
import com.app.futureforward.ui.viewmodel.ButtonNameViewModel
import com.app.futureforward.utils.GoogleServiceUtils
import com.app.futureforward.utils.ProgressDialogUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * The activity is cast to ActivityProductdetails in nearly every branch, so it must be that type.
 * Its public fields (productId, count, maxQty, the expand keys and the HTML strings) are the
 * shared state this class reads and writes. The value argument goes straight to the
 * ButtonNameViewModel constructor.
 */
class ProductDetailsModel (
    value: String,
    private val viewModelUser: UserViewModel,
    private var activity: BaseActivity
): ButtonNameViewModel(value), Observable {
    var d: Disposable? = null
    /**
     * Each MutableLiveData below receives one kind of result. Observers read results from them
     * rather than from return values, because every request completes asynchronously on the main
     * thread.
     */
    var responseProductDetails: MutableLiveData<ResponseproductDetails> = MutableLiveData()
    var responseAddTocart = MutableLiveData<ResponseAddToCart>()
    var responseAddToWishlist = MutableLiveData<ResponseAddToCart>()
    var responsecheckShip = MutableLiveData<ResponseCheckingshippingAvail>()
    var throwableship = MutableLiveData<Throwable>()
    var throwablewish = MutableLiveData<Throwable>()
    val responseCart = MutableLiveData<ResponseGetcart>()

    /**
     * This is the shared error sink for the product-details, add-to-cart and get-cart requests, so
     * this field alone does not tell an observer which of them failed. Shipping and wishlist
     * errors go to their own fields.
     */
    var throwable: MutableLiveData<Throwable> = MutableLiveData()
    /**
     * Holds the data-binding callbacks that are registered and removed through the two overrides
     * below.
     */
    private val registry = PropertyChangeRegistry()
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.remove(callback)
    }

     /**
      * A single listener instance that forwards every click to buttonClick, so a layout can bind
      * this one listener to all of its clickable views.
      */
     var mClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(view: View?) {
            buttonClick(view)
        }
    }

    /**
     * Exposes mClickListener for binding; it returns the same instance on every call.
     */
    fun mGetClickListener(): View.OnClickListener? {
        return mClickListener
    }
    /**
     * Base of the 3D view page. The product's review3 value is appended after the trailing
     * question mark without encoding, and a null review3 becomes the text null.
     */
    val URL_3D_PRODUCT_BASE = "https://reviewthree.com/review3_simple.html?"


    /**
     * Dispatches on the clicked view's id. A null view gives a null id, which matches no branch,
     * so nothing happens.
     */
    override fun buttonClick(view: View?) {
        val id = view?.id
        when {
            id == R.id.imgProduct -> {
                activity.onBackPressed()
            }
            id == R.id.ivShare -> {
             // Only the generic share path is used from here. The link is built asynchronously,
             // and the chooser opens only after Firebase returns a short link.
             createlink("others",(activity as ActivityProductdetails).productId)
            }
            id == R.id.rlratingrelated || id == R.id.rlrating -> {
                activity.startActivity(Intent(activity as ActivityProductdetails, ActivityRatingNReviews::class.java))

            }
            id == R.id.rlprodSpec -> {

                // specKey tracks the section state, with 0 for collapsed and 1 for expanded.
                // Expanding rotates the arrow to 270 degrees, shows the WebView and reloads
                // dataSpec each time. Collapsing rotates the arrow to 90 degrees and hides the
                // view without clearing its content.
                if ((activity as ActivityProductdetails).specKey==0) {
                    activity.findViewById<WebView>(R.id.tvProductSpec).visibility = View.VISIBLE
                    activity.findViewById<AppCompatImageView>(R.id.ivSpec).rotation = 270F
                    activity.findViewById<WebView>(R.id.tvProductSpec).loadDataWithBaseURL(
                        null,
                        (activity as ActivityProductdetails).dataSpec,
                        "text/html",
                        "UTF-8",
                        null
                    )
                    activity.findViewById<WebView>(R.id.tvProductSpec).settings.javaScriptEnabled = true
                    (activity as ActivityProductdetails).specKey=1
                }
                else{
                    activity.findViewById<AppCompatImageView>(R.id.ivSpec).rotation = 90F

                    activity.findViewById<WebView>(R.id.tvProductSpec).visibility =
                        View.GONE
                    (activity as ActivityProductdetails).specKey = 0

                }

            }
            id == R.id.rlProdDesc ->  {

                // Same toggle as the specification section, driven by desckey and datadesc, but
                // the content is shown in a CustomWebView.
                if ((activity as ActivityProductdetails).desckey==0){
                    activity.findViewById<AppCompatImageView>(R.id.ivDesc).rotation = 270F

                    activity.findViewById<CustomWebView>(R.id.tvProductDesc).visibility = View.VISIBLE
                    activity.findViewById<CustomWebView>(R.id.tvProductDesc).loadDataWithBaseURL(null,(activity as ActivityProductdetails).datadesc, "text/html", "UTF-8", null)
                    activity.findViewById<CustomWebView>(R.id.tvProductDesc).settings.javaScriptEnabled = true
                    (activity as ActivityProductdetails).desckey=1
                }else{
                    activity.findViewById<AppCompatImageView>(R.id.ivDesc).rotation = 90F

                    activity.findViewById<CustomWebView>(R.id.tvProductDesc).visibility = View.GONE
                    (activity as ActivityProductdetails).desckey=0
                }

            }
            id == R.id.rlfrommanfacturer -> {
                // Same toggle pattern, using manufacKey and datamanufac.
                if ((activity as ActivityProductdetails).manufacKey==0){
                    activity.findViewById<AppCompatImageView>(R.id.ivMAnufac).rotation = 270F

                    activity.findViewById<WebView>(R.id.tvManufacturer).visibility = View.VISIBLE
                    activity.findViewById<WebView>(R.id.tvManufacturer).loadDataWithBaseURL(null,(activity as ActivityProductdetails).datamanufac, "text/html", "UTF-8", null)
                    activity.findViewById<WebView>(R.id.tvManufacturer).settings.javaScriptEnabled = true
                    (activity as ActivityProductdetails).manufacKey=1
                }else{
                    activity.findViewById<AppCompatImageView>(R.id.ivMAnufac).rotation = 90F

                    activity.findViewById<WebView>(R.id.tvManufacturer).visibility = View.GONE
                    (activity as ActivityProductdetails).manufacKey=0
                }
            }
            id == R.id.rlinBox -> {
                // Same toggle pattern, using boxKey and databox.
                if ((activity as ActivityProductdetails).boxKey==0){
                    activity.findViewById<AppCompatImageView>(R.id.ivbox).rotation = 270F

                    activity.findViewById<WebView>(R.id.tvProductbox).visibility = View.VISIBLE
                    activity.findViewById<WebView>(R.id.tvProductbox).loadDataWithBaseURL(null,(activity as ActivityProductdetails).databox, "text/html", "UTF-8", null)
                    activity.findViewById<WebView>(R.id.tvProductbox).settings.javaScriptEnabled = true
                    (activity as ActivityProductdetails).boxKey=1
                }else{
                    activity.findViewById<AppCompatImageView>(R.id.ivbox).rotation = 90F

                    activity.findViewById<WebView>(R.id.tvProductbox).visibility = View.GONE
                    (activity as ActivityProductdetails).boxKey=0
                }

            }
            id==R.id.rlQnA-> {
                // Same toggle pattern, using qnaKey and dataqna.
                if ((activity as ActivityProductdetails).qnaKey==0){
                    activity.findViewById<AppCompatImageView>(R.id.ivQnA).rotation = 270F

                    activity.findViewById<WebView>(R.id.webQnA).visibility = View.VISIBLE
                    activity.findViewById<WebView>(R.id.webQnA).loadDataWithBaseURL(null,(activity as ActivityProductdetails).dataqna, "text/html", "UTF-8", null)
                    activity.findViewById<WebView>(R.id.webQnA).settings.javaScriptEnabled = true
                    (activity as ActivityProductdetails).qnaKey=1
                }else{
                    activity.findViewById<AppCompatImageView>(R.id.ivQnA).rotation = 90F

                    activity.findViewById<WebView>(R.id.webQnA).visibility = View.GONE
                    (activity as ActivityProductdetails).qnaKey=0
                }
            }
            id == R.id.ivCart -> {
                // The extras carry a details source marker, the product id and the quantity
                // currently chosen with the plus and minus buttons.
                val intent=Intent(activity,ActivityCart::class.java)
                intent.putExtra("val","details")
                intent.putExtra("productId",(activity as ActivityProductdetails).productId)
                intent.putExtra("qty",(activity as ActivityProductdetails).count)
                activity.startActivity(intent)
                activity.overridePendingTransition(R.anim.lefttorightanim, R.anim.righttoleftanim)
            }
            id == R.id.btnAddToCart -> {
                // This branch has no login check, unlike the wishlist branch. userData must be
                // non-null, or the !! throws.
                AddToCart(viewModelUser.userData!!.access_token, (activity as ActivityProductdetails).productId, (activity as ActivityProductdetails).count)
            }
            id == R.id.btnbuynow -> {
                // Buy now adds the chosen quantity to the cart, then opens the cart as the cart icon does.
                AddToCart(viewModelUser.userData!!.access_token, (activity as ActivityProductdetails).productId, (activity as ActivityProductdetails).count)
                // The cart opens right after the request is sent, not from onSuccessCart, so it
                // can appear before the add-to-cart response arrives.
                buttonClick(activity.findViewById(R.id.ivCart))
            }
            // wishlist button
            id == 2131296721 -> {
                // Guests get the guest dialog. Logged-in users send the wishlist request, which
                // shows no progress dialog.
                if ((activity as ActivityProductdetails).loginkey) {
                    val userModel = viewModelUser.userData!!
                    AddToWishlist(
                        userModel.access_token,
                        (activity as ActivityProductdetails).productId
                    )
                }
                else{
                    activity.dialogGuest()
                }
            }
            id == R.id.tvAskforbetter -> {
                val intent=Intent(activity,ActivityChat::class.java)
                intent.putExtra("value","order")
                activity.startActivity(intent)
            }
            id == R.id.btnNotify -> {
                // The toast is shown and then the screen is closed; this branch sends no request.
                Toast.makeText(activity,"Once this product get back in stock,you will be notified through your registered Mobile and email.", Toast.LENGTH_SHORT).show()
                activity.onBackPressed()
            }
            id == R.id.ivPlus -> {

                // The count increments only while it is below maxQty. For example, with maxQty 5,
                // pressing plus at count 5 leaves the count at 5.
                if ((activity as ActivityProductdetails).count<((activity as ActivityProductdetails).maxQty.toInt())) {
                    (activity as ActivityProductdetails).count++
                    activity.findViewById<AppCompatTextView>(R.id.tvQty).text = (activity as ActivityProductdetails).count.toString()
                }
            }
            id == R.id.ivMinus -> {
                // A count of 0 shows a toast, a count of 1 is left unchanged, and only counts
                // above 1 drop by one. So 3 becomes 2, and 1 stays 1.
                if ((activity as ActivityProductdetails).count==0){
                    Toast.makeText(activity,"Quantity can't be negative", Toast.LENGTH_SHORT).show()
                }else{
                    if ((activity as ActivityProductdetails).count>1) {
                        (activity as ActivityProductdetails).count--
                        activity.findViewById<AppCompatTextView>(R.id.tvQty).text = (activity as ActivityProductdetails).count.toString()
                    }
                }
            }
            id == R.id.btnCheck -> {
                val ctrlPin = activity.findViewById<AppCompatEditText>(R.id.ed_zip)
                val strPin = ctrlPin.text.toString()
                // Whitespace-only input counts as empty. Otherwise the trimmed pin is sent, so "
                // 12345 " is sent as "12345".
                if (strPin.trim() == "") {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.tveneterpin),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Like add-to-cart, this assumes userData is loaded and checks no login flag.
                    val userModel = viewModelUser.userData!!

                    ApiToCheckShipAvailibility(
                        userModel.access_token,
                        (activity as ActivityProductdetails).productId,
                        strPin.trim()
                    )

                }
            }
            id == R.id.pdf -> {
                // Without the storage permission, the request is raised and this click downloads
                // nothing. When the permission is granted, the manual URL is passed through
                // toString, so a missing manual becomes the text null.
                if (ActivityCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        (activity as ActivityProductdetails).REQUEST_STORAGE_PERM
                    )
                }
                else {
                    (activity as? ActivityProductdetails)?.fileDownloader?.startDownload(
                        activity.findViewById<RelativeLayout>(R.id.main_cont) as View,
                        view!!,
                        responseProductDetails.value?.productdetails?.manual.toString(), responseProductDetails.value?.productdetails?.product_name)
                }

            }
            id == R.id._rd_view -> {
                // Opens the 3D viewer with the product name and the base URL joined with review3.
                val intent=Intent(activity,ProductRDViewActivity::class.java)
                intent.putExtra("name",responseProductDetails.value?.productdetails?.product_name)
                intent.putExtra("url_3d", "$URL_3D_PRODUCT_BASE${responseProductDetails.value?.productdetails?.review3}")
                activity.startActivity(intent)
            }

        }
    }

    /**
     * Builds a long dynamic link whose link parameter is the URL-encoded deep link carrying
     * productId and index=1, plus the apn package parameter. It then asks Firebase Dynamic Links
     * to shorten that link and passes the short link to shareLink along with type. Nothing happens
     * when Play services are unavailable.
     */
    private fun createlink(type: String,prefProductId: String?) {

        val link = "https://links.shop.example/"
        val deepLink = Uri.parse("https://links.shop.example/welcome")
        var builder= deepLink
            .buildUpon()
            .appendQueryParameter("productId", prefProductId)
            .appendQueryParameter("index", "1")
            .build()
        var url: String? = null
        try {
            // If encoding throws, url stays null and the long link is built with the text null in
            // place of the deep link.
            url = URLEncoder.encode(builder.toString(), "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        val finalString = "$link?link=$url&apn=com.app.futureforward"
        val uri: Uri = Uri.parse(finalString)
        if (GoogleServiceUtils.checkPlayServices(activity)) {
            FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLongLink(uri)
                .setDomainUriPrefix(deepLink.toString())
                .setAndroidParameters(DynamicLink.AndroidParameters.Builder().build())
                .setIosParameters(DynamicLink.IosParameters.Builder("com.example.iosapp").build())
                .buildShortDynamicLink()
                .addOnCompleteListener(object : OnCompleteListener<ShortDynamicLink> {
                    override fun onComplete(task: Task<ShortDynamicLink>) {
                        // On failure only a log entry is written, and the user sees no message.
                        if (task.isSuccessful) {
                            // Short link created
                            val shortLink = task.result!!.shortLink
                            Log.e("MyGame", "DynamicLink= $shortLink")
                            shareLink(type, shortLink!!)
                        } else {
                            // Error
                            Log.e("MyGame", "Exceptions: ${task.exception}")
                        }
                    }
                })
        }
    }

    /**
     * Routes by type. Three types set a target app package on the shared intent before sending,
     * copy puts the link on the clipboard, and others opens the system chooser. Any other type is
     * ignored, and this class passes only others.
     */
    private fun shareLink(type: String, dynamicLinkUri: Uri) {
        when(type){
            "whatsapp"->{
                shareOnAppIntent.setPackage("com.whatsapp")
                shareData(dynamicLinkUri)
            }
            "facebook"->{
                shareOnAppIntent.setPackage("com.facebook.katana")
                shareData(dynamicLinkUri)
            }
            "insta"->{
                shareOnAppIntent.setPackage("com.instagram.android")
                shareData(dynamicLinkUri)
            }
            "copy"->{
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip label is only a description; the clipboard text is the full short link.
                val clip = ClipData.newPlainText("sitepool", dynamicLinkUri.toString())
                clipboard.setPrimaryClip(clip)
                Toast.makeText(activity, "Link Copied.", Toast.LENGTH_SHORT).show()
            }
            "others"->{
                shareToOther(dynamicLinkUri)
            }
        }
    }


    /**
     * Uses a fresh ACTION_SEND intent each time, so the package set on shareOnAppIntent never
     * restricts the chooser.
     */
    private fun shareToOther(dynamicLinkUri: Uri?) {
        val url = dynamicLinkUri.toString()
        val intentSharing = Intent(Intent.ACTION_SEND)
        intentSharing.type = "text/plain"
        intentSharing.putExtra(Intent.EXTRA_SUBJECT,"Subject Here")
        intentSharing.putExtra(Intent.EXTRA_TEXT,url)
        activity.startActivity(Intent.createChooser(intentSharing,"Share Using.."))

    }

    /**
     * Relies on shareLink having set the package first. If that app is missing, startActivity
     * throws and the catch shows the not-installed toast.
     */
    private fun shareData(dynamicLinkUri: Uri) {
        try {
            shareOnAppIntent.action = Intent.ACTION_SEND
            shareOnAppIntent.putExtra(Intent.EXTRA_TEXT,dynamicLinkUri.toString())
            shareOnAppIntent.type = "text/plain"
            activity.startActivity(shareOnAppIntent)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(activity, "App is not installed." ,
                Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * One intent is reused by every app-specific share. Its package and extras persist between
     * shares, and each call overwrites them.
     */
    private val shareOnAppIntent: Intent = Intent()
    /**
     * Shows the progress dialog first, and both onSuccessPin and onErrorShip hide it. The API
     * takes the pin before the product id, the reverse of this method's parameter order.
     */
    private fun ApiToCheckShipAvailibility(
        accessToken: String,
        productId: String,
        edPin: String
    ) {
        ProgressDialogUtils.getInstance().showProgress(activity, false)
        getApiInterface().CheckShippingAPi (accessToken,edPin,productId )
            // to run api  and do back process in IO-Thread
            .subscribeOn(Schedulers.io())
            // to get result in Main-Thread(UI-Thread)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onSuccessPin(it)

                }, {
                    onErrorShip(it)
                }
            )
    }






    /**
     * Hides the dialog before posting, so observers run with the progress already gone.
     */
    private fun onSuccessPin(it: ResponseCheckingshippingAvail) {
        ProgressDialogUtils.getInstance().hideProgress()

        responsecheckShip.value = it
    }
    /**
     * Unlike the cart and shipping calls, this shows no progress dialog, so its callbacks do not
     * hide one.
     */
    private fun AddToWishlist(accessToken: String,productId: String) {

        getApiInterface().AddProductToWishlist(accessToken,productId)
            // to run api  and do back process in IO-Thread
            .subscribeOn(Schedulers.io())
            // to get result in Main-Thread(UI-Thread)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onSuccessWishlist(it)

                }, {
                    onErrorWish(it)
                }
            )
    }

    private fun onErrorWish(it: Throwable?) {
        throwablewish.value = it
    }

    private fun onSuccessWishlist(it: ResponseAddToCart?) {

        responseAddToWishlist.value = it

    }

    /**
     * Shows no progress dialog itself, but onError still calls hideProgress on failure. The
     * success lambda resolves to the onSuccess overload that takes ResponseproductDetails.
     */
    fun GetProductDetails(accesstoken: String, productId: String) {
        getApiInterface().GetProductDetails(accesstoken, productId)
            // to run api  and do back process in IO-Thread
            .subscribeOn(Schedulers.io())
            // to get result in Main-Thread(UI-Thread)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSuccess(it) }, { onError(it) })
    }

    /**
     * Shared by the add-to-cart and buy-now branches. The progress dialog it shows is hidden by
     * onSuccessCart or onError.
     */
    fun AddToCart(accesstoken: String,productId: String,count: Int) {
        ProgressDialogUtils.getInstance().showProgress(activity, false)

        getApiInterface().AddToCartProduct(accesstoken,productId,count)
            // to run api  and do back process in IO-Thread
            .subscribeOn(Schedulers.io())
            // to get result in Main-Thread(UI-Thread)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onSuccessCart(it)

                }, {
                    onError(it)
                }
            )
    }


    private fun onSuccessCart(it: ResponseAddToCart?) {
        ProgressDialogUtils.getInstance().hideProgress()

        responseAddTocart.value = it
    }
    /**
     * Overloaded with the ResponseGetcart version below; Kotlin picks between them by each
     * request's response type.
     */
    private fun onSuccess(it: ResponseproductDetails) {

        responseProductDetails.value = it


    }

    /**
     * Used by three requests, including two that never show the dialog, so hideProgress is called
     * regardless.
     */
    private fun onError(it: Throwable) {
        ProgressDialogUtils.getInstance().hideProgress()

        throwable.value = it
    }
    private fun onErrorShip(it: Throwable) {
        ProgressDialogUtils.getInstance().hideProgress()

        throwableship.value = it
    }

    /**
     * Fetches the cart. The result reaches responseCart through the ResponseGetcart overload of
     * onSuccess, and a failure shares the throwable field.
     */
    fun GetCartApi(accessToken: String) {
        getApiInterface().Getcart(accessToken)
            // to run api  and do back process in IO-Thread
            .subscribeOn(Schedulers.io())
            // to get result in Main-Thread(UI-Thread)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onSuccess(it) }, { onError(it) }
            )
    }


    private fun onSuccess(it: ResponseGetcart) {

        responseCart.value = it



    }


}
