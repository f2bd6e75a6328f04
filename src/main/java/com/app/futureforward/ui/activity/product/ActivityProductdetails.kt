/*
 * Shows a single product's details and lets the user act on it: add to cart, wishlist, shipping
 * check and manual download. onCreate binds the layout and calls iniT. iniT reads preferences and
 * intent extras and attaches observers to ProductDetailsModel. It then requests details, either by
 * the "productId" extra or by the productId query parameter of a Firebase dynamic link. Each
 * LiveData response from the model is handled in myobserver, which writes into the views and into
 * this activity's fields. Two DownloadManager receivers are registered in onCreate and
 * unregistered in onDestroy, and they re-enable the pdf view when a download finishes or its
 * notification is clicked.
 */
package com.app.futureforward.ui.activity.product

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.Window
import android.webkit.WebSettings

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.app.futureforward.R
import com.app.futureforward.adapter.AdapterRelatedproducts
import com.app.futureforward.adapter.AdapterSimilarProducts
import com.app.futureforward.adapter.ViewPagerAdapter
import com.app.futureforward.databinding.ActivityProductdetailsBinding
import com.app.futureforward.model.response.ResponseCategoryList
import com.app.futureforward.model.response.ResponseGetcart
import com.app.futureforward.model.response.ResponseproductDetails
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.ui.activity.home.ActivityNewHome
import com.app.futureforward.utils.ErrorUtil
import com.app.futureforward.utils.FileDownloader
import com.app.futureforward.utils.GoogleServiceUtils
import com.app.futureforward.utils.ProgressDialogUtils
import com.app.futureforward.utils.SharedPreferenceUtils
import com.app.futureforward.utils.showToast
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import kotlinx.android.synthetic.main.activity_productdetails.*

import retrofit2.HttpException

/**
 * Holds the product state reused across responses and returns the product id and wishlist flag to
 * the caller when the user presses back.
 */
class ActivityProductdetails : BaseActivity() {
    private lateinit var binding: ActivityProductdetailsBinding
    private lateinit var viewModel: ProductDetailsModel
    private lateinit var viewModelUser: UserViewModel
    lateinit var activity: Activity
    /**
     * Read from the "isUserLogin" preference and falls back to false when preferences are
     * unavailable.
     */
    var loginkey: Boolean = false
    /**
     * Filled from the "productId" extra or from the dynamic link, and sent back in onBackPressed
     * as "prod_id".
     */
    var productId: String = ""
    /**
     * Mirrors the server's wishlist flag and is updated by both the details response and the
     * wishlist response.
     */
    var isAddedToWishlist = false
    var imagesArray: ArrayList<ResponseproductDetails.Productdetails.Productimage> = ArrayList()
    var relatedproductList: ArrayList<ResponseproductDetails.Productdetails.RelatedProduct> = ArrayList()
    var subcatId: String = ""
    lateinit var fileDownloader: FileDownloader
    /**
     * Pager source list: image URLs in server order, with the video URL appended last when it is
     * non-empty.
     */
    var imagesProductArray: ArrayList<String> = ArrayList()
    /**
     * This and the other section strings are overwritten only by non-empty values, so a response
     * with an empty field keeps the previous text.
     */
    var datadesc: String = ""
    var dataSpec: String = ""

    var databox: String = ""
    var datamanufac: String = ""
    var dataqna: String = ""
    var desckey: Int = 0
    var specKey: Int = 0
    var boxKey: Int = 0
    var manufacKey: Int = 0
    var qnaKey: Int = 0
    var mPref: SharedPreferenceUtils? = null
    /**
     * Parsed from product_special_price with toInt, so a value such as "99.50" throws
     * NumberFormatException inside the observer.
     */
    var totalPrice: Int = 0
    var pincode: String = ""
    /**
     * Set first from the "count" extra, then replaced by the server quantity when details arrive.
     */
    var count: Int = 0
    /**
     * Cart entries whose save_for_later is not 1; its size drives the badge count.
     */
    var carttList: ArrayList<ResponseGetcart.Cart> = ArrayList()
    /**
     * "0" stands for free delivery; otherwise it holds the server's charge string unchanged.
     */
    var delcharge: String = "0"
    var maxQty: String = "0"

    var categoryList: ArrayList<ResponseCategoryList.Categorylist>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.e("tag", "onCreate")
        binding = DataBindingUtil.setContentView(
            this@ActivityProductdetails,
            R.layout.activity_productdetails
        )
        // iniT runs before the receivers are registered; those receivers use fileDownloader, which
        // is assigned right after.
        iniT()

        fileDownloader = FileDownloader(this@ActivityProductdetails)

        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        registerReceiver(onComplete, filter)

        val filter1 = IntentFilter(DownloadManager.ACTION_NOTIFICATION_CLICKED)
        registerReceiver(onNotificationClick, filter1)

    }

    /**
     * Called from onCreate and again after every successful add-to-cart. Each call builds a fresh
     * ProductDetailsModel, binds it, adds another page-change listener, attaches a new set of
     * observers and reloads the product.
     */
    private fun iniT() {
        mPref = SharedPreferenceUtils.getInstance(this@ActivityProductdetails)
        homestatus()
        activity = this@ActivityProductdetails

        viewModelUser = ViewModelProviders.of(this).get(UserViewModel::class.java)

        viewModel = ProductDetailsModel(
            resources.getString(R.string.tvproductdetails), viewModelUser, this@ActivityProductdetails
        )

        binding.viewModel = viewModel
        // The dialog stays up until the details observer, an error observer or a deep-link branch
        // hides it.
        ProgressDialogUtils.getInstance().showProgress(activity, false)

        if (intent.hasExtra("subcatId")) {
            subcatId = intent.getStringExtra("subcatId") ?: ""
        }
        if (intent.hasExtra("mainArray")) {
            categoryList =
                intent.getParcelableArrayListExtra<ResponseCategoryList.Categorylist>("mainArray")

        }

        loginkey = mPref?.getBoolean("isUserLogin", false) ?: false


        pincode = mPref?.getString("pin", "") ?: ""

        // Prefilled with the last pincode, which both shipping observers save back to the "pin"
        // preference.
        binding.edZip.setText(pincode)

        viewpagerSetup()
        if (intent.hasExtra("count")) {
            count = intent.getIntExtra("count", 0)
            binding.tvQty.setText("" + count)
        }
        rvSimilarProducts.adapter = AdapterSimilarProducts(this@ActivityProductdetails)

        // TEXT_AUTOSIZING needs API 19, so older devices keep the default layout algorithm.
        if (Build.VERSION.SDK_INT >= 19) {


            binding.webViewhighlight.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING

            binding.tvProductDesc.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING


        }

        // Observers are attached before any request is issued below.
        myobserver()
        if (intent.hasExtra("productId")) {
            productId = intent.getStringExtra("productId") ?: ""
            // An empty access token is sent when there is no stored user.
            viewModel.GetProductDetails(viewModelUser.getUserData()?.access_token ?: "", productId)
        } else {
            // Without a "productId" extra, the product is looked up from a dynamic link in the
            // launching intent.
            getDataFromDeepLink()
        }

    }

    /**
     * Request code matched in onRequestPermissionsResult.
     */
    val REQUEST_STORAGE_PERM = 1232

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_STORAGE_PERM) {

            // Only the first permission and result are checked; a grant of write storage repeats
            // the pdf click through viewModel.buttonClick.
            if (grantResults.isNotEmpty() && permissions.isNotEmpty() && permissions[0] == Manifest.permission.WRITE_EXTERNAL_STORAGE && grantResults.get(0) == PackageManager.PERMISSION_GRANTED) {
                viewModel.buttonClick(pdf)
            }
        }
    }

    /**
     * Ends in one of four ways: a product request, a hidden progress dialog with nothing loaded, a
     * jump to ActivityNewHome, or an error shown on failure.
     */
    private fun getDataFromDeepLink() {

        // When Play services are unavailable, only the progress dialog is hidden and no product is
        // requested.
        if (GoogleServiceUtils.checkPlayServices(activity)) {
            FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
                .addOnSuccessListener(this@ActivityProductdetails) { pendingDynamicLinkData ->
                    if (pendingDynamicLinkData != null) {
                        val mDynamicLink = pendingDynamicLinkData.link
                        Log.e("handleIntent", mDynamicLink.toString())

                        // Only links that carry a productId query parameter lead to a details
                        // request.
                        if (mDynamicLink?.getQueryParameter("productId") != null) {


                            productId = mDynamicLink.getQueryParameter("productId") ?: ""
                            viewModel.GetProductDetails(
                                viewModelUser.getUserData()?.access_token ?: "",
                                mDynamicLink.getQueryParameter("productId") ?: ""
                            )
                        } else {
                            ProgressDialogUtils.getInstance().hideProgress()
                        }

                    } else {
                        // No dynamic link data at all sends the user to the home screen and closes
                        // this activity.
                        startActivity(Intent(this@ActivityProductdetails, ActivityNewHome::class.java))
                        finish()
                    }
                }
                .addOnFailureListener(this@ActivityProductdetails, OnFailureListener { e ->
                    Log.e("handleIntent", "getDynamicLink:onFailure", e)
                    ProgressDialogUtils.getInstance().hideProgress()
                    ErrorUtil.handlerGeneralError(this@ActivityProductdetails, layoutParent, e)
                })
        } else {
            ProgressDialogUtils.getInstance().hideProgress()
        }
    }

    /**
     * Runs for each completion broadcast it receives without reading the intent, then shows a
     * snackbar and re-enables the pdf view.
     */
    var onComplete: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctxt: Context, intent: Intent) {
            fileDownloader.showSnackbar(main_cont, "Download Completed! ", true)
            pdf?.isEnabled = true
        }
    }
    /**
     * Opens the downloader's log view on a notification click and re-enables the pdf view.
     */
    var onNotificationClick: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctxt: Context, intent: Intent) {
            fileDownloader.viewLog(null)
            pdf?.isEnabled = true

        }
    }


    private fun myobserver() {
        viewModel.responseProductDetails.observe(this, Observer { data ->
            imagesProductArray.clear()
            imagesArray.clear()
            // Quantity is parsed as Int, and 0 selects the red "Out of Stock" label while any
            // other value shows green "In Stock".
            count = data.productdetails.quantity.toInt()
            binding.tvQty.setText("" + count)
            if (count == 0) {
                binding.tvStockStatus.setText("Out of Stock")
                binding.tvStockStatus.setTextColor(
                    ContextCompat.getColor(
                        this@ActivityProductdetails,
                        R.color.colorRed
                    )
                )
            } else {
                binding.tvStockStatus.setText("In Stock")
                binding.tvStockStatus.setTextColor(
                    ContextCompat.getColor(
                        this@ActivityProductdetails,
                        R.color.colorGreen
                    )
                )
            }
            ProgressDialogUtils.getInstance().hideProgress()
            llProduct.visibility = View.VISIBLE

            if (data.productdetails.specification != null && data.productdetails.specification.length != 0) {
                dataSpec = data.productdetails.specification
            }
            if (data.productdetails.productdescription != null && data.productdetails.productdescription.length != 0) {
                datadesc = data.productdetails.productdescription
            }
            if (data.productdetails.fromthemanufacturer != null && data.productdetails.fromthemanufacturer.length != 0) {
                datamanufac = data.productdetails.fromthemanufacturer
            }
            if (data.productdetails.inthebox != null && data.productdetails.inthebox.length != 0) {
                databox = data.productdetails.inthebox
            }

            // A non-empty qna also reveals the QnA section, which no branch here hides again.
            if (data.productdetails.qna != null && data.productdetails.qna.length != 0) {
                dataqna = data.productdetails.qna
                binding.mainrlQna.visibility = View.VISIBLE
            }

            maxQty = data.productdetails.quantity


            tvProductname.setText(data.productdetails.product_name)

            // A discount of null or "0" hides both the discount and the crossed-out price; "15"
            // shows "15% Off".
            if (data.productdetails.discount != null && data.productdetails.discount != "0") {
                tvDiscount.visibility = View.VISIBLE
                tvproductcutprice.visibility = View.VISIBLE
                tvDiscount.text =  data.productdetails.discount + "% Off"
            } else {
                tvDiscount.visibility = View.GONE
                tvproductcutprice.visibility = View.GONE
            }
            tvproductprice.text = "INR " + data.productdetails.product_special_price
            tvproductcutprice.text = "INR " + data.productdetails.product_price

            // OR-ing the strike-through flag leaves it unchanged when the flag is already set on a
            // later response.
            tvproductcutprice.paintFlags =
                tvproductcutprice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG


            relatedproductList = data.productdetails.related_product

            // An empty related list shows the placeholder text in place of the list.
            if (relatedproductList.size == 0) {
                tvNorelatedproduct.visibility = View.VISIBLE
                rv_trending.visibility = View.GONE
            } else {
                tvNorelatedproduct.visibility = View.GONE
                rv_trending.visibility = View.VISIBLE
                rv_trending.adapter =
                    AdapterRelatedproducts(this@ActivityProductdetails, relatedproductList)

            }

            // The drawable names are swapped relative to their state: wishlisted products show
            // R.drawable.unlike.
            if (data.productdetails.wishlist) {
                ivWishlist.setImageResource(R.drawable.unlike)

            } else {
                ivWishlist.setImageResource(R.drawable.home_like)

            }
            isAddedToWishlist = data.productdetails.wishlist


            // product_type 0 or 1 hides the pre-order label, and any other value shows it.
            if (data.productdetails.product_type == 0 || data.productdetails.product_type == 1) {
                tvpreOrder.visibility = View.GONE
            } else {
                tvpreOrder.visibility = View.VISIBLE
            }

            // Example: 3 images and a non-empty video give 4 pager pages, with the video last.
            imagesArray = data.productdetails.productimage
            val list: MutableList<String> = ArrayList()
            for (i in 0 until imagesArray.size) {
                list.add(imagesArray[i].image)
            }
            if (data.productdetails.video != "") {
                list.add(data.productdetails.video)
            }
            imagesProductArray.addAll(list)
            binding.pager.adapter = ViewPagerAdapter(
                supportFragmentManager, imagesProductArray
            )

            // Keeps every page alive off screen, so the limit grows with the number of images.
            binding.pager.offscreenPageLimit = imagesProductArray.size
            indicator.setViewPager(binding.pager)

            // This is an exact string match, so "0.00" displays "Delivery Charge: INR 0.00" and is
            // stored as the charge.
            if (data.productdetails.deliverycharge == "0") {
                tvDeliverycharge.text = "Free Delivery"
                delcharge = "0"
            } else {
                tvDeliverycharge.text =
                    "Delivery Charge: INR " + data.productdetails.deliverycharge
                delcharge = data.productdetails.deliverycharge
            }

            totalPrice = data.productdetails.product_special_price.toInt()


            if (data.productdetails.incart) {


            }

            // A null or empty highlight hides the title, the web view and the divider together.
            if (data.productdetails.producthighlight == null || data.productdetails.producthighlight.length == 0) {
                binding.tvproductHighlight.visibility = View.GONE
                binding.webViewhighlight.visibility = View.GONE
                binding.viewhighlight.visibility = View.GONE
            } else {
                binding.viewhighlight.visibility = View.VISIBLE
                binding.tvproductHighlight.visibility = View.VISIBLE
                binding.webViewhighlight.visibility = View.VISIBLE
                // The HTML is loaded with a null base URL; JavaScript is enabled on the same
                // settings right after the load call.
                binding.webViewhighlight.loadDataWithBaseURL(
                    null, data.productdetails.producthighlight, "text/html", "UTF-8", null
                )

                val webSettings = binding.webViewhighlight.settings
                webSettings.javaScriptEnabled = true
            }


            // These sections are only ever hidden here, never shown again, so their visible state
            // comes from the layout.
            if (data.productdetails.inthebox == null || data.productdetails.inthebox.length == 0) {
                mainrlInbox.visibility = View.GONE

            }


            if (data.productdetails.fromthemanufacturer == null || data.productdetails.fromthemanufacturer.length == 0) {
                mainrlFrommanufacturer.visibility = View.GONE

            }


            if (data.productdetails.productdescription == null || data.productdetails.productdescription.length == 0) {
                binding.mainRlprodDesc.visibility = View.GONE
            }
            if (data.productdetails.specification == null || data.productdetails.specification.length == 0) {
                binding.mainRlprodSpec.visibility = View.GONE
            }

            // A non-empty review3 reveals the reviews view.
            if (data.productdetails.review3 != null && data.productdetails.review3.length > 0) {
                _rd_view.visibility = View.VISIBLE
            }

            // A non-empty manual reveals the pdf view, whose click starts the download handled by
            // the receivers above.
            if (data.productdetails.manual != null && data.productdetails.manual.length > 0) {
                pdf.visibility = View.VISIBLE
            }
        })

        // General request failures hide the progress dialog and pass the error to ErrorUtil.
        viewModel.throwable.observe(this, Observer { e ->

            ProgressDialogUtils.getInstance().hideProgress()

            ErrorUtil.handlerGeneralError(this@ActivityProductdetails, layoutParent, e)
        })

        viewModel.throwableship.observe(this, Observer { throwable ->
            if (throwable is HttpException) {
                // HTTP 400 means shipping is unavailable; the typed pincode is still saved, and a
                // red message is shown.
                if (throwable.code() == 400) {
                    val mPref = (activity as ActivityProductdetails).mPref
                    mPref?.putString("pin", binding.edZip.text.toString())
                    binding.tvShipAvail.visibility = View.VISIBLE
                    binding.tvShipAvail.setText("Shipping not available at this location.")
                    binding.tvShipAvail.setTextColor(
                        ContextCompat.getColor(
                            this@ActivityProductdetails,
                            R.color.colorRed
                        )
                    )

                } else {
                    ErrorUtil.handlerGeneralError(this@ActivityProductdetails, layoutParent, throwable)
                }
            } else {
                ErrorUtil.handlerGeneralError(this@ActivityProductdetails, layoutParent, throwable)
            }

        })

        viewModel.responseAddTocart.observe(this, Observer { data ->
            ProgressDialogUtils.getInstance().hideProgress()
            // An exact match on this message is treated as a duplicate and only shows a toast;
            // every other response counts as added.
            if (data?.message == "Item already exist in cart") {
                showToast(this@ActivityProductdetails, data.message)

            } else {
                // Reloads the product through iniT, relabels the button to the go-to-bag text and
                // shows the timed cart dialog.
                iniT()
                btnAddToCart.text = getString(R.string.txtgotobag)
                dialogCart()
            }
        })

        viewModel.responseAddToWishlist.observe(this, Observer { data ->
            setResult(Activity.RESULT_OK)
            ProgressDialogUtils.getInstance().hideProgress()
            // Status 1 means the product is now wishlisted; any other status shows the
            // not-wishlisted icon.
            if (data.status == 1) {
                ivWishlist.setImageResource(R.drawable.unlike)

            } else {
                ivWishlist.setImageResource(R.drawable.home_like)

            }

            isAddedToWishlist = data.status == 1

            showToast(
                this@ActivityProductdetails, data.message
            )


        })
        viewModel.throwablewish.observe(this, Observer { throwable ->
            if (throwable is HttpException) {
                // On HTTP 400 the icon is reset to the not-wishlisted drawable; only the non-HTTP
                // branch hides the progress dialog.
                if (throwable.code() == 400) {

                    ErrorUtil.handlerGeneralError(this@ActivityProductdetails, layoutParent, throwable)
                    ivWishlist.setImageResource(R.drawable.home_like)
                }else{
                    ErrorUtil.handlerGeneralError(this@ActivityProductdetails, layoutParent, throwable)
                }
            } else {
                ProgressDialogUtils.getInstance().hideProgress()
                ErrorUtil.handlerGeneralError(this@ActivityProductdetails, layoutParent, throwable)
            }

        })

        // A successful shipping check saves the typed pincode and shows the available message in
        // black.
        viewModel.responsecheckShip.observe(this, Observer { data ->

            val mPref = (activity as ActivityProductdetails).mPref
            mPref?.putString("pin", binding.edZip.text.toString())
            showToast(
                this@ActivityProductdetails, data.message
            )
            binding.tvShipAvail.visibility = View.VISIBLE
            binding.tvShipAvail.setText("Shipping is available at this location.")
            binding.tvShipAvail.setTextColor(
                ContextCompat.getColor(
                    this@ActivityProductdetails,
                    R.color.black_color
                )
            )

        })



        viewModel.responseCart.observe(this, Observer { data ->

            ProgressDialogUtils.getInstance().hideProgress()
            carttList.clear()
            // Items saved for later are not counted in the cart badge
            for (i in 0 until data.cart.size) {
                if (data.cart[i].save_for_later != 1) {
                    carttList.add(data.cart[i])
                }

            }

            // The red badge is hidden when no countable items remain, and otherwise shows their
            // count.
            if (carttList.size == 0) {
                binding.rlred.visibility = View.GONE
            }
            else {
                binding.rlred.visibility = View.VISIBLE
                binding.txtNotiCount.text = carttList.size.toString()
            }

        })
    }


    /**
     * Shows a non-cancelable dialog for 1000 ms. The delayed task calls GetCartApi and then
     * dismisses the dialog, and the responseCart observer later updates the badge.
     */
    private fun dialogCart() {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialogcart)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        Handler().postDelayed(
            {
                viewModel.GetCartApi(viewModelUser.getUserData()?.access_token ?: "")
                dialog.dismiss()
            },
            1000
        )

        dialog.show()
    }


    private fun viewpagerSetup() {


        val density = resources.displayMetrics.density
        // The radius is given in pixels: 4 times the density, so 8 px at density 2.0.
        indicator.setRadius(4 * density)
        // Every callback is empty, so this listener has no effect on paging or the indicator.
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }
        })
    }

    override fun onBackPressed() {
        val intent = Intent().apply {
            putExtra("prod_id", productId)
            // The wishlist state is returned as 1 or 0 along with the product id under "prod_id".
            putExtra("wishlist", if (isAddedToWishlist) 1 else 0)
        }
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }


    override fun onStart() {
        super.onStart()
        Log.e("tag", "onstart")

    }

    override fun onRestart() {
        super.onRestart()
        Log.e("tag", "onRestart")
    }

    override fun onResume() {
        super.onResume()
        Log.e("tag", "resume")
    }

    override fun onPause() {
        super.onPause()
        Log.e("tag", "onPause")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e("tag", "onDestroy")
        // Unregisters both receivers that onCreate registered, one call for each registration.
        unregisterReceiver(onComplete)
        unregisterReceiver(onNotificationClick)
    }

    override fun onStop() {
        super.onStop()
        Log.e("tag", "onstop")
    }

}
