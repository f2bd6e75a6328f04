/*
 * Shows the user's saved addresses and, when opened from the cart or a product's details screen,
 * also works as a checkout screen. iniT reads prices, quantity, delivery charge and cart items
 * from the launching intent, works out the item total, delivery and payable amount, then asks
 * SavedAddressViewModel for the address list. The activity observes the view model's LiveData
 * streams and reacts to each one: it rebuilds the list, reruns iniT after a delete, enables or
 * disables the next button after a shipping check, or opens ActivityPlaceOrder. Rows of the
 * address list call back into onClick to delete an address and into onClickAddress to check
 * shipping to a pincode. A coupon result arrives through onActivityResult and changes only the
 * shown totals.
 */
package com.app.futureforward.ui.activity.address

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.app.futureforward.R
import com.app.futureforward.adapter.AdapterSavedAdress
import com.app.futureforward.databinding.ActivitySavedAddressBinding
import com.app.futureforward.model.response.ResponseCartServer
import com.app.futureforward.model.response.ResponseCategoryList.Categorylist
import com.app.futureforward.model.response.ResponseCheckingshippingAvail
import com.app.futureforward.model.response.ResponseGetBillingAddress
import com.app.futureforward.model.response.ResponseGetBillingAddress.Addresslist
import com.app.futureforward.model.response.ResponsePlaceOrder
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.ui.activity.order.ActivityPlaceOrder
import com.app.futureforward.ui.activity.profile.ProfileActivity
import com.app.futureforward.utils.ErrorUtil
import retrofit2.HttpException

/**
 * Implements both adapter listener interfaces, so each address row reports deletes and shipping
 * checks back to this activity.
 */
class SavedAddressActivity : BaseActivity(),
    AdapterSavedAdress.RemoveAddressListener, AdapterSavedAdress.CheckProductAvalibity {
    /**
     * Set in iniT. Used as the context for toasts, the error handler and the adapter.
     */
    lateinit var activity: Activity
    private lateinit var binding: ActivitySavedAddressBinding
    var categoryList: ArrayList<Categorylist>? = null
    var accessToken = ""
    /**
     * Where the launch came from: "details", "cart", or any other value, which means plain
     * saved-address mode.
     */
    var scr = ""
    private lateinit var viewModel: SavedAddressViewModel
    private lateinit var viewModelUser: UserViewModel
    /**
     * Cart items passed to PlaceOrder. This stays empty unless the intent carries a non-empty
     * "mainArray".
     */
    var productList = ArrayList<ResponseCartServer>()
    var qty = 0
    var discuntamt = 0
    var totall = 0
    var latitude = 0.0
    var longitude = 0.0
    /**
     * Kept as a string because it arrives as a string extra. It is parsed with toInt and toLong,
     * so it must hold a whole number.
     */
    var delivercharges = "0"
    var addressId = ""
    var paymentmethod = "0"
    var productId = ""
    var subcatId = ""
    var finaldelvercharge =  0
    var addressList: ArrayList<Addresslist> = ArrayList<Addresslist>()
    /**
     * The raw amount from the intent. It is the unit price in details mode and the whole cart
     * total in cart mode. PlaceOrder sends this value, not totalamt.
     */
    var totalamount: Int = 0
    var totalamt: Int = 0
    var couponId = ""
    var couponVal: Int = 0
    var couponcode = ""
    var couponapplyKey = 0; // Key will be 1 when coupon is applied
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("tag2", "onCreate")
        binding = DataBindingUtil.setContentView(this, R.layout.activity_saved_address)
        iniT()
    }

    /**
     * Runs from onCreate, after a delete, and after result request 1. Each run re-reads the
     * extras, recomputes the totals and fetches the addresses again. couponapplyKey and discuntamt
     * are fields, so a rerun after a coupon keeps subtracting the old discount.
     */
    fun iniT() {
        activity = this
        homestatus()
        latitude = intent.getDoubleExtra("latitude", 0.0)
        longitude = intent.getDoubleExtra("longitude", 0.0)
        viewModelUser = ViewModelProviders.of(this).get(UserViewModel::class.java)
        // A new view model is built on every iniT call, so the streams observed in myObservers
        // belong to the newest instance.
        viewModel = SavedAddressViewModel(
            resources.getString(R.string.tvAdd),
            viewModelUser,
            this
        )
        binding.viewModel = viewModel
        // The !! throws if no user is stored, so this screen needs a logged-in user.
        accessToken = viewModelUser.userData!!.access_token
        // The !! throws if the launching intent leaves out "scr".
        scr = intent.getStringExtra("scr")!!
        // Details mode shows both the coupon and payment rows. Cart mode shows only payment and
        // leaves the coupon row as the layout sets it. Any other value hides both.
        if (scr.equals("details")) {
            binding.llApplyCoupon.visibility = View.VISIBLE
            binding.llPayment.visibility = View.VISIBLE
            binding.tvToolbar.text = "CheckOut"
            binding.btnNext.setText("Place Order")
        } else if (scr.equals("cart")) {
            binding.llPayment.visibility = View.VISIBLE
            binding.tvToolbar.text = "CheckOut"
            binding.btnNext.setText("Place Order")
        } else {
            binding.llPayment.visibility = View.GONE
            binding.tvToolbar.text = "Saved Address"
            binding.btnNext.setText("Save & Proceed")
            binding.llApplyCoupon.visibility = View.GONE
        }
        // Totals, delivery charge and couponId are read only when the list is non-empty. productId
        // is read whenever "mainArray" is present, and the !! throws if it is absent.
        if (intent.hasExtra("mainArray")) {
            val mData =
                intent.getParcelableArrayListExtra<ResponseCartServer>("mainArray")
            if (mData != null && !mData.isEmpty()) {
                totalamount = intent.getIntExtra("totalprice", 0)
                delivercharges = intent.getStringExtra("delivercharge")!!
                productList =
                    intent.getParcelableArrayListExtra<ResponseCartServer>("mainArray")!!
                couponId = intent.getStringExtra("couponId")!!
                Log.e("deli------------", "$delivercharges, $totalamount")
            }
            productId = intent.getStringExtra("productId")!!
            if (intent.hasExtra("subcatId")) subcatId = intent.getStringExtra("subcatId")!!
        }
        // Without this extra qty stays 0, so in details mode the item total and the delivery
        // charge both come out as 0.
        if (intent.hasExtra("qty")) {
            qty = intent.getIntExtra("qty", 0)
        }
        if (intent.hasExtra("mainArray1")) {
            categoryList =
                intent.getParcelableArrayListExtra<Categorylist>("mainArray1")
        }
        // Item total is the unit price times quantity, e.g. 250 * 2 = 500. The cart sends its
        // whole total (delivery and coupon in it) with its item count as qty.
        totall = if (scr == "cart") totalamount - delivercharges.toInt() else totalamount * qty
        // delivercharges must be a whole-number string or toInt throws. It is scaled by quantity,
        // e.g. "40" with qty 2 gives 80; the cart's charge is already its whole delivery.
        finaldelvercharge = if (scr == "cart") delivercharges.toInt() else (delivercharges.toInt()*qty)
        binding.tvtotPrice.text = "INR $totall"
        // The "Free Delivery" label appears only when the string is exactly "0".
        if (delivercharges == "0") {
            binding.tvdeliverycharge.text = "Free Delivery"
        } else {
            binding.tvdeliverycharge.text = "INR $finaldelvercharge"
        }
        // Payable amount less any applied coupon, e.g. 500 + 80 = 580.
        totalamt = totall + finaldelvercharge - (if (couponapplyKey == 1) discuntamt else 0)
        binding.tvTotalAmountPAy.text = "INR $totalamt"
        binding.tvPriceitem.text = "Price ($qty items)"
        // The result arrives asynchronously on savedAdressResponse. The observers below are
        // registered right after the request is made.
        viewModel.GetAddressBilling()
        myObservers()
    }

    private fun myObservers() {
        viewModel.savedAdressResponse.observe(this, object : Observer<ResponseGetBillingAddress?> {
            override fun onChanged(t: ResponseGetBillingAddress?) {
                // The !! throws on a null response. The cast expects the response list to be an
                // ArrayList.
                addressList = t!!.addresslist as ArrayList<Addresslist>
                // An empty list shows the "no address" view instead of the list.
                if (addressList.size == 0) {
                    binding.tvNoadress.visibility = View.VISIBLE
                    binding.rvSavedaddress.visibility = View.GONE
                } else {
                    binding.tvNoadress.visibility = View.GONE
                    binding.rvSavedaddress.visibility = View.VISIBLE
                    // A new adapter is built for each response. It gets btnNext so the rows can
                    // act on the next button directly.
                    binding.rvSavedaddress.adapter =
                        AdapterSavedAdress(
                            this@SavedAddressActivity,
                            addressList,
                            activity,
                            this@SavedAddressActivity,
                            this@SavedAddressActivity,
                            binding.btnNext
                        )
                }
            }
        })
        // A successful delete reruns iniT, which fetches the list again and recomputes the totals.
        viewModel.deleteAddressBilling.observe(this, Observer { t -> iniT() })
        viewModel.throwable.observe(this, object : Observer<Throwable?> {
            override fun onChanged(t: Throwable?) {
                ErrorUtil.handlerGeneralError(
                    this@SavedAddressActivity,
                    findViewById(R.id.layoutParent),
                    t!!
                )
            }
        })
        // A placed order opens the confirmation screen with the server's order id.
        viewModel.reponseplaceorder.observe(this, object : Observer<ResponsePlaceOrder?> {
            override fun onChanged(t: ResponsePlaceOrder?) {
                val i = Intent(
                    this@SavedAddressActivity,
                    ActivityPlaceOrder::class.java
                )
                i.putExtra("order_id", t!!.order_id)
                startActivity(i)
            }
        })
        // Shipping is available, so the button is enabled and restyled, and the estimated date is
        // shown. The date is taken from the COD courier data.
        viewModel.responsecheckShip.observe(
            this,
            object : Observer<ResponseCheckingshippingAvail?> {
                override fun onChanged(t: ResponseCheckingshippingAvail?) {
                    Toast.makeText(activity, "Shipping is available at this location. ", Toast.LENGTH_SHORT).show();
                    binding.btnNext.visibility = View.VISIBLE
                    binding.tvDateEstiated.visibility = View.VISIBLE
                    binding.btnNext.isEnabled = true
                    binding.btnNext.setBackgroundResource(R.drawable.rectloginbtn)
                    binding.tvDateEstiated.text = "Estimated delivery by " + t!!.available_courier_companies_for_cod.delivery_estimated_date
                }
            })

        viewModel.throwableship.observe(
            this,
            object : Observer<Throwable?> {
                override fun onChanged(t: Throwable?) {
                    // HttpException errors are checked for a 400; any other throwable on this stream
                    // goes to the general error handler.
                    if (t is HttpException) {
                        // A 400 is read as no shipping to that pincode: the button stays visible
                        // but is disabled, and the date is hidden.
                        if (t.code() == 400) {
                            Toast.makeText(activity, "Shipping is not available at this location. ", Toast.LENGTH_SHORT).show();
                            binding.btnNext.visibility = View.VISIBLE
                            binding.btnNext.setBackgroundResource(R.drawable.rectfilllbutton)
                            binding.tvDateEstiated.visibility = View.GONE
                            binding.btnNext.isEnabled = false
                        } else {
                            ErrorUtil.handlerGeneralError(
                                activity,
                                findViewById(R.id.layoutParent),
                                t
                            )
                        }
                    } else if (t != null) {
                        ErrorUtil.handlerGeneralError(
                            activity,
                            findViewById(R.id.layoutParent),
                            t
                        )
                    }
                }
            })
    }

    /**
     * Called by a row's remove action. The result comes back on deleteAddressBilling.
     */
    override fun onClick(address_id: String) {
        viewModel.DeleteAddressBilling(address_id)
    }
    /**
     * Cart and details mode return to the previous screen. Saved-address mode opens the profile
     * screen and closes this one.
     */
    override fun onBackPressed() {
        if (scr == "cart") {
            super.onBackPressed()
        } else if (scr == "details") {
            super.onBackPressed()
        } else {
            startActivity(Intent(activity, ProfileActivity::class.java))
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 1 returning OK with data reloads everything through iniT.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            iniT()
        } else
        if (requestCode == 3 && resultCode == Activity.RESULT_OK && data != null) {
            couponVal = data.getIntExtra("couponValue", 0)
            // The !! throws if the coupon screen returns no couponId or couponcode.
            couponId = data.getStringExtra("couponId")!!
            couponcode = data.getStringExtra("couponcode")!!
            binding.tvRemove.visibility = View.VISIBLE
            binding.ivnext.visibility = View.GONE
            binding.rlCouponLAyout.visibility = View.VISIBLE
            couponapplyKey = 1
            binding.tvAppyCoupons.text = "Apply Coupons( $couponcode )"
            // coupondisc is a discount percentage
            val disc = data.getIntExtra("coupondisc", 0)
            // Integer math truncates: a total of 500 at 10% gives 50, and 333 at 10% gives
            // 3330/100 = 33.
            discuntamt = (totall * disc) / 100
            binding.tvCoupondisc.text = "Coupon Applied (Discount $disc% )"
            binding.tvCouponApplied.text = "-$discuntamt INR "
            // This recomputes from the item total and delivery, so a new coupon replaces the
            // previous one.
            totalamt = totall + finaldelvercharge - discuntamt
            binding.tvTotalAmountPAy.text = "INR $totalamt"
        }
    }


    /**
     * Called when a row is picked. It checks shipping for the current productId to that row's
     * pincode, and the outcome comes back on responsecheckShip or throwableship.
     */
    override fun onClickAddress(droppincode: String) {
        val userDate = viewModelUser.userData
        viewModel.ApiToCheckShipAvailibility(userDate!!.access_token, productId, droppincode)
    }

    /**
     * Details mode sends the delivery charge multiplied by qty, so "40" with qty 2 sends 80. Every
     * other mode sends the raw string parsed to a Long, so "40" sends 40. Both branches send
     * totalamount as it was received.
     */
    fun PlaceOrder() {
        if (scr.equals("details")) {
            viewModel.PlaceOrder(
                productList,
                paymentmethod,
                addressId,
                totalamount,
                finaldelvercharge.toLong(),
                couponId
            )
        } else {
            viewModel.PlaceOrder(
                productList,
                paymentmethod,
                addressId,
                totalamount,
                delivercharges.toLong(),
                couponId
            )
        }
    }
}
