/*
 * Shows the user's shopping cart and saved-for-later items, totals prices and delivery charges,
 * and applies a percentage coupon. iniT builds a CartModel, registers observers on its LiveData
 * and asks for the cart. Each cart response splits the items into cart and saved lists, fills both
 * RecyclerViews and writes the totals to the layout. Adapter callbacks send quantity, remove and
 * save-for-later requests through the model, and their responses run iniT again, so the cart is
 * reloaded and every total recomputed. A coupon result for request code 2 is subtracted by
 * updatecoupondata, which also reruns after each reload while a discount is set.
 */
package com.app.futureforward.ui.activity.cart

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.app.futureforward.R
import com.app.futureforward.adapter.AdapterCart
import com.app.futureforward.adapter.AdapterCart.CartListenerAdd
import com.app.futureforward.adapter.AdapterCart.CartListenerRemove
import com.app.futureforward.adapter.AdapterCart.CartRemoveItem
import com.app.futureforward.adapter.AdapterCart.CartSaveForLater
import com.app.futureforward.adapter.AdapterSavedLater
import com.app.futureforward.adapter.AdapterSavedLater.MoveToCartListener
import com.app.futureforward.databinding.ActivityCartBinding
import com.app.futureforward.model.response.ResponseCartServer
import com.app.futureforward.model.response.ResponseCategoryList.Categorylist
import com.app.futureforward.model.response.ResponseGetcart
import com.app.futureforward.model.response.ResponseGetcart.Cart
import com.app.futureforward.model.response.ResponseIncDecCart
import com.app.futureforward.model.response.ResponseMessage
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.ui.activity.home.ActivityHome
import com.app.futureforward.ui.activity.product.ActivityProductdetails
import com.app.futureforward.utils.ErrorUtil
import com.app.futureforward.utils.ProgressDialogUtils
import com.app.futureforward.utils.SharedPreferenceUtils
import com.app.futureforward.utils.showToast

/**
 * The five listener interfaces let AdapterCart and AdapterSavedLater call back into this activity,
 * which forwards each request to CartModel with the user's access token.
 */
class ActivityCart : BaseActivity(), CartListenerAdd, CartListenerRemove, CartRemoveItem, CartSaveForLater, MoveToCartListener {
    lateinit var activity: Activity
    /**
     * Holds the items whose save_for_later is not 1; savedList holds those equal to 1, and both
     * are refilled from every cart response.
     */
    var carttList = ArrayList<Cart>()
    var adapterCart: AdapterCart? = null
    var savedList = ArrayList<Cart>()
    var productList = ArrayList<ResponseCartServer>()
    /**
     * Subtotal plus delivery, minus the coupon amount once a discount is set; stored as Int, so
     * the Long sums are narrowed into it.
     */
    var totalPrice: Int = 0
    /**
     * Sum over cart items of the per-unit delivery charge times quantity; zero is shown as "Free
     * Delivery".
     */
    var delcharges: Long = 0
    var couponVal  = 0
    var couponId = ""
    var couponapplyKey = 0
    var couponcode = ""
    /**
     * Filled from the "val" extra; onBackPressed checks it for "details" or "home" to pick where
     * back goes.
     */
    var value = ""
    var categoryList: java.util.ArrayList<Categorylist>? = null
    var subcatId = ""
    var productId = ""
    var count  =0
    var totalQty  = 0
    /**
     * Subtotal without delivery, the base the coupon percentage is taken from.
     */
    var totalAm  = 0
    /**
     * weight and id hold the heaviest cart product's weight, truncated to Int, and its _id; they
     * keep their old values when the cart is empty.
     */
    var weight = 0
    var id = ""
    /**
     * Whole-number percentage from the coupon result; while it is nonzero every cart reload
     * reapplies the discount.
     */
    var coupondisc = 0
    private lateinit var mPref: SharedPreferenceUtils
    private lateinit var binding: ActivityCartBinding
    private lateinit var viewModel: CartModel
    private lateinit var viewModelUser: UserViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("tag1","onCreate")
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cart)
        iniT()

    }

    /**
     * Runs on create and again after each quantity, remove and move response; every run makes a
     * new CartModel, binds it, registers fresh observers and refetches the cart, then rereads the
     * launch extras.
     */
    fun iniT(){
        mPref = SharedPreferenceUtils.getInstance(this@ActivityCart)
        homestatus()
        activity = this
        viewModelUser = ViewModelProviders.of(this).get(UserViewModel::class.java)
        viewModel = CartModel(resources.getString(R.string.tvproductdetails), viewModelUser, this)
        binding.viewModel = viewModel
        myObservers()
        viewModel.GetCartApi(viewModelUser.getUserData()?.access_token?:"")

        if (intent.hasExtra("val")) {
            value = intent.getStringExtra("val")?:""
        }
        if (intent.hasExtra("subcatId")) {
            // The !! on subcatId and productId throws if the extra is present but its string value
            // is null.
            subcatId = intent.getStringExtra("subcatId")!!
        }
        if (intent.hasExtra("mainArray")) {
            categoryList = this.intent.getParcelableArrayListExtra("mainArray")
        }
        if (intent.hasExtra("productId")) {
            productId = intent.getStringExtra("productId")!!
        }
        if (intent.hasExtra("qty")) {
            count = intent.getIntExtra("qty", 0)
        }
    }
    /**
     * Clearing both lists here, before observing, keeps a reload through iniT from appending to
     * the previous cart's items.
     */
    private fun myObservers() {
        carttList.clear()
        savedList.clear()
        viewModel.responseCart.observe(this, Observer<ResponseGetcart> { getcart: ResponseGetcart ->
            val cart  = getcart.cart

            // For example, three items with save_for_later values 0, 1, 0 put two in carttList and
            // one in savedList.
            for (i in 0 until cart.size) {
                if (cart[i].save_for_later==1){
                    savedList.add(cart[i])
                }else{
                    carttList.add(cart[i])
                }

            }
            if (carttList.size == 0) {
                binding.tvNoCart.visibility = View.VISIBLE
                binding.llCart.visibility = View.GONE
            } else {
                binding.tvNoCart.visibility = View.GONE
                binding.llCart.visibility = View.VISIBLE
                adapterCart = AdapterCart(this, carttList,this,this,this,this)
                binding.rvCartList.adapter = adapterCart
            }
            if (savedList.size == 0) {
                binding.tvSaveditems.visibility = View.GONE
                // The saved adapter is replaced in both branches so an emptied saved list drops
                // its old rows.
                binding.rvSavedList.adapter = AdapterSavedLater(this,savedList,this)
            } else {
                binding.tvSaveditems.visibility = View.VISIBLE
                binding.tvSaveditems.text = "Saved For Later: (" + savedList.size + " items)"
                binding.rvSavedList.adapter = AdapterSavedLater(this,savedList,this)
            }

            // Track the heaviest product in the cart
            if (carttList.size!=0){
                // Seeded with the first item; only a strictly heavier later item replaces it, so
                // on a tie the earliest item is kept.
                weight = carttList.get(0).productdetails.weight.toInt()
                id = carttList.get(0).productdetails._id
                for (i in 0 until carttList.size) {
                    if (carttList.get(i).productdetails.weight > weight) {
                        weight =  carttList.get(i).productdetails.weight.toInt()
                        id = carttList.get(i).productdetails._id
                    }
                }
            }

            // Sums run in Long. Example: price 100 with quantity 2 plus price 50 with quantity 1
            // gives subtotal 250 and totalQty 3; delivery charges of 10 per unit give delcharges
            // 30 and totalPrice 280.
            var subtotal: Long = 0
            for (i in 0 until carttList.size) {
                if (i == 0) {
                    subtotal = (carttList.get(i).productdetails.product_special_price).toLong() * (carttList.get(i).quantity)
                }else{
                    subtotal = subtotal + (carttList.get(i).productdetails.product_special_price).toLong() * (carttList.get(i).quantity)
                }

            }
            for (i in 0 until carttList.size) {
                if (i == 0) {
                    totalQty =  (carttList.get(i).quantity)
                }else{
                    totalQty = totalQty+(carttList.get(i).quantity)
                }

            }
            for (i in 0 until carttList.size) {
                if (i == 0) {
                    delcharges = (carttList.get(i).productdetails.deliverycharge).toLong() * (carttList.get(i).quantity)
                }else{
                    delcharges = delcharges+(carttList.get(i).productdetails.deliverycharge).toLong() * (carttList.get(i).quantity)
                }

            }

            // totalPrice includes delivery, while totalAm keeps only the goods value so the coupon
            // percentage is never taken on delivery.
            totalPrice = (subtotal+delcharges).toInt()
            totalAm = subtotal.toInt()
            binding.tvTotalAmountPAy.text = "INR "+totalPrice
            binding.tvSubtotal.text = "Subtotal ("+totalQty+" items): "
            binding.tvPriceitem.text = "Price ("+totalQty+" items)"
            binding.tvtotalprice.text = "INR "+subtotal
            binding.tvtotPrice.text = "INR "+subtotal
            if (delcharges == 0L){
                binding.tvdeliverycharge.text = "Free Delivery"
            }else{
                binding.tvdeliverycharge.text = "INR "+delcharges
            }
            // A coupon applied before the reload is subtracted again from the new totals.
            if (coupondisc != 0){
                updatecoupondata(totalAm)
            }

        })
        viewModel.throwable.observe(this, Observer { e ->
            ErrorUtil.handlerGeneralError(this@ActivityCart,findViewById(R.id.layoutParent), e)
        })
        viewModel.responseIncDec.observe(this, Observer<ResponseIncDecCart> { cart: ResponseIncDecCart ->

            Handler().postDelayed({
                ProgressDialogUtils.getInstance().hideProgress()
                iniT()
            }, 2000)

        })
        // Remove and move responses reload the cart at once and show the server's message.
        viewModel.responseremoveCart.observe(this, Observer<ResponseMessage> { cart: ResponseMessage ->
            iniT()
            this.showToast(cart.message)
        })
        viewModel.responsemoveTocart.observe(this, Observer<ResponseMessage> { cart: ResponseMessage ->
            iniT()
            this.showToast(cart.message)
        })
    }

    /**
     * The Remove button passes 0 and the Add button passes 1 to GetQtyIncDec; these callbacks use
     * !! on the user data, so they throw when no user is stored, unlike the initial cart fetch.
     */
    override fun onClickBtnRemove(id: String) {
        viewModel.GetQtyIncDec(viewModelUser.getUserData()!!.access_token,id,0)
    }

    override fun onClickBtnAdd(id: String) {
        viewModel.GetQtyIncDec(viewModelUser.getUserData()!!.access_token,id,1)
    }

    /**
     * Remove and save-for-later both pass the cart entry id, not the product id; their responses
     * reach the observers registered in myObservers.
     */
    override fun onClickItemRemove(cartId: String) {
        viewModel.RemoveItemFromCart(viewModelUser.getUserData()!!.access_token,cartId)
    }

    override fun onClickSaveLater(cartId: String) {
        viewModel.SaveForLater(viewModelUser.getUserData()!!.access_token,cartId)
    }

    override fun onClickMoveToCart(cartId: String) {
        viewModel.SaveForLater(viewModelUser.getUserData()!!.access_token,cartId)
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result for request code 2 with RESULT_OK and a non-null Intent is handled; any
        // other result leaves the coupon state unchanged.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    couponVal = data.getIntExtra("couponValue",0)
                    // couponId and couponcode use !!, so a result missing either extra throws
                    // here.
                    couponId = data.getStringExtra("couponId")!!
                    couponcode = data.getStringExtra("couponcode")!!
                    binding.rlCouponLAyout.visibility  = View.VISIBLE
                    binding.tvRemove.visibility  = View.VISIBLE
                    binding.ivnext.visibility  = View.GONE
                    couponapplyKey = 1
                    binding.tvAppyCoupons.text = "Apply Coupons( " + couponcode + " )"

                    // Example: coupondisc 10 shows "Coupon Applied (Discount 10% )" and is then
                    // applied to the current totalAm.
                    coupondisc = data.getIntExtra("coupondisc",0)
                    binding.tvCoupondisc.text = "Coupon Applied (Discount " + coupondisc + "% )"
                    updatecoupondata(totalAm)
                }
            }
        }
    }


    override fun onBackPressed() {
        // "details" reopens ActivityProductdetails with the productId and quantity received at
        // launch, and finishes this screen.
        if(value.equals("details")){
            Intent(this@ActivityCart, ActivityProductdetails::class.java).also {
                it.putExtra("productId",productId)
                it.putExtra("count",count)
                startActivity(it)
                finish()
            }
        }
        else if(value.equals("home")){
            // "home" returns the category list received under "mainArray" to ActivityHome under
            // the same key; any other value falls back to the default back behaviour.
            var bundle = Bundle()
            bundle.putParcelableArrayList("mainArray", categoryList)
            Intent(this@ActivityCart, ActivityHome::class.java).also {
                it.putExtras(bundle)
                startActivity(it)
                finish()
            }
        }

        else
            super.onBackPressed()
    }

    // Subtracts the coupon's percentage discount from the total price
    fun updatecoupondata(totalAm: Int) {
        // Integer arithmetic truncates: totalAm 255 with coupondisc 10 gives 2550 / 100 = 25.
        val percentageValue = (totalAm * coupondisc) / 100
        // totalPrice is rebuilt from the subtotal plus delivery on each call, then the discount is
        // subtracted once.
        totalPrice = (totalAm + delcharges).toInt()-percentageValue
        // Continuing the example with delcharges 30, the total shown is 255 + 30 - 25 = 260.
        binding.tvTotalAmountPAy.text = "INR "+totalPrice

        binding.tvCouponApplied.text = "-"+percentageValue+" INR "
    }

    /**
     * The lifecycle overrides below only call super and log under "tag1"; they hold no state.
     */
    override fun onStart() {
        super.onStart()
        Log.e("tag1","onstart")
    }

    override fun onRestart() {
        super.onRestart()
        Log.e("tag1","onRestart")
    }

    override fun onResume() {
        super.onResume()
        Log.e("tag1","resume")
    }

    override fun onPause() {
        super.onPause()
        Log.e("tag1","onPause")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e("tag1","onDestroy")
    }

    override fun onStop() {
        super.onStop()
        Log.e("tag1","onstop")
    }
}
