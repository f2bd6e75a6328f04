/*
 * Shows one order's details and lets the user cancel items in it. iniT reads the order id,
 * registers observers, then requests the details with the stored user's access token. When the
 * details arrive, the order observer fills in the date, the item adapter, the item price and
 * quantity totals, the delivery charge, any coupon discount and the address. A cancel tap in
 * AdapterPlaceOrder comes back through onClickBtnRemove to CancelOrder. Its response reruns iniT,
 * which builds a fresh view model and fetches the order again, so the screen redraws.
 */
package com.app.futureforward.ui.activity.order

import android.app.Activity
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.app.futureforward.R
import com.app.futureforward.adapter.AdapterPlaceOrder
import com.app.futureforward.databinding.ActivityPlaceorderBinding
import com.app.futureforward.model.response.ResponseMessage
import com.app.futureforward.model.response.ResponseOrderSummary
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.utils.ErrorUtil
import com.app.futureforward.utils.ProgressDialogUtils
import com.app.futureforward.utils.SharedPreferenceUtils
import com.app.futureforward.utils.showToast
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class ActivityPlaceOrder : BaseActivity(), AdapterPlaceOrder.OrderItemCancel {


    lateinit var binding: ActivityPlaceorderBinding
    lateinit var viewModel: PreOrderViewModel
    lateinit var activity: Activity
    lateinit var viewModelUser: UserViewModel
    private var mPref: SharedPreferenceUtils? = null
    var order_id: String = ""
    var totalQty: Int = 0
    var list: ArrayList<ResponseOrderSummary.Orderdetails.Productdetail> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_placeorder)
        iniT()
    }

    private fun iniT() {

        mPref = SharedPreferenceUtils.getInstance(this)
        homestatus()
        activity = this
        viewModelUser = ViewModelProviders.of(this).get(UserViewModel::class.java)
        viewModel = PreOrderViewModel(resources.getString(R.string.tvrate), viewModelUser, this)
        binding.viewModel = viewModel
        // The caller must put an "order_id" extra; without it the !! throws and the screen fails
        // to open.
        order_id = intent.getStringExtra("order_id")!!
        // Each iniT run creates a new view model, so the observers are attached to that new
        // instance before GetOrderDetails is called on it.
        myobserver()
        viewModel.GetOrderDetails(order_id, viewModelUser.getUserData()!!.access_token)
    }

    private fun myobserver() {
        viewModel.reponseOrderDetails!!.observe(this,
            object : Observer<ResponseOrderSummary?> {
                override fun onChanged(responseOrderDetails: ResponseOrderSummary?) {
                    list = responseOrderDetails!!.orderdetails.productdetails
                    val calendar1 = Calendar.getInstance(Locale.ENGLISH)
                    // The order date comes from the first product's created_on, read as epoch
                    // milliseconds. An empty product list throws an IndexOutOfBoundsException
                    // here.
                    calendar1.timeInMillis =
                        responseOrderDetails!!.orderdetails!!.product.get(0).created_on.toLong()
                    val date = DateFormat.format("d MMM yyyy", calendar1).toString()
                    binding.tvorderDate.text = date
                    binding.rvoredrplace.adapter = AdapterPlaceOrder(
                        this@ActivityPlaceOrder,
                        activity as ActivityPlaceOrder,
                        list,
                        responseOrderDetails!!.orderdetails.product,
                        responseOrderDetails!!.orderdetails,
                        this@ActivityPlaceOrder
                    )
                    // The item total sums special price times quantity over the product list.
                    // productdetails is read at the same index, so it must be at least as long.
                    // For example, prices 100 and 50 with quantities 2 and 1 give 250.
                    var price: Long = 0;
                    for (i in 0 until responseOrderDetails!!.orderdetails.product.size) {

                        if (i == 0) {
                            price =
                                responseOrderDetails!!.orderdetails.productdetails.get(i)!!.product_special_price.toLong() * responseOrderDetails!!.orderdetails!!.product.get(
                                    i
                                ).quantity

                        } else {

                            price =
                                price + responseOrderDetails!!.orderdetails!!.productdetails!!.get(
                                    i
                                )!!.product_special_price.toLong() * responseOrderDetails!!.orderdetails.product.get(
                                    i
                                ).quantity
                        }
                    }

                    // Resetting totalQty at index 0 keeps repeated responses from adding onto the
                    // previous total. For example, quantities 2 and 1 show "Price (3 items)".
                    for (i in 0 until responseOrderDetails!!.orderdetails.product.size) {

                        if (i == 0) {
                            totalQty = responseOrderDetails!!.orderdetails.product.get(i).quantity
                        } else {

                            totalQty =
                                totalQty + responseOrderDetails!!.orderdetails.product.get(i).quantity
                        }
                    }
                    binding.tvpriceitem.text = "Price (" + "" + totalQty + " items)"
                    binding.tvprice.text = "INR" + " " + price
                    // Only the exact string "0" is shown as free delivery; any other value is
                    // printed as an INR amount.
                    if (responseOrderDetails!!.orderdetails!!.delivery_charge.equals("0")) {
                        binding.tvdelivercharges.text = "" + "Free Delivery"
                    } else {
                        binding.tvdelivercharges!!.text =
                            "INR" + " " + responseOrderDetails!!.orderdetails!!.delivery_charge
                    }

                    var amountPay: Int = 0

                    // With no coupon, the amount to pay is the item total plus the delivery
                    // charge, so delivery_charge must parse as an integer.
                    if (responseOrderDetails!!.orderdetails.coupon_used.coupon_details.isNullOrEmpty()) {
                        binding.rlCouponLAyout.visibility = View.GONE

                        amountPay =
                            price.toInt() + responseOrderDetails!!.orderdetails!!.delivery_charge.toInt()

                    } else {
                        // Only the first coupon entry's discount is used.
                        var cpnData = responseOrderDetails!!.orderdetails.coupon_used.coupon_details.get(0).discount

                        // discount is a percentage of the item total
                        var discountAmount = (price.toInt() * cpnData.toInt() / 100)

                        binding.rlCouponLAyout.visibility = View.VISIBLE
                        binding.txtCouponname.text =
                            "Coupon Applied (Discount " + cpnData + "% )"
                        binding.tvCouponApplied.text =
                            "-" + discountAmount + "INR "

                        // For example, a total of 250 with 40 delivery and a 25 discount gives
                        // 265.
                        amountPay = price.toInt() + responseOrderDetails!!.orderdetails!!.delivery_charge.toInt() - discountAmount
                    }

                    binding.tvAmountPay.text = "INR" + " " + amountPay



                    binding.tctName.text = responseOrderDetails!!.orderdetails!!.address_details!!.name
                    // The address line joins building number, street, city, state, country and
                    // zipcode with ", ".
                    binding.txtHouseno.text =
                        responseOrderDetails!!.orderdetails.address_details.builing_no + ", " + responseOrderDetails!!.orderdetails.address_details.street + ", " + responseOrderDetails!!.orderdetails.address_details.city + ", " + responseOrderDetails!!.orderdetails.address_details.state + ", " + responseOrderDetails!!.orderdetails.address_details.country + ", " + responseOrderDetails!!.orderdetails.address_details.zipcode
                    binding.txtMobileno.text =
                        responseOrderDetails!!.orderdetails.address_details.mobileno
                }
            })

        // Any request error hides the progress dialog first, then reports the error against the
        // layoutParent view.
        viewModel.throwable!!.observe(this, object : Observer<Throwable?> {
            override fun onChanged(throwable: Throwable?) {
                ProgressDialogUtils.getInstance().hideProgress()
                ErrorUtil.handlerGeneralError(
                    this@ActivityPlaceOrder,
                    findViewById<RelativeLayout>(R.id.layoutParent),
                    throwable!!
                )
            }
        })
        viewModel.responsecancelOrder!!
            .observe(this, object : Observer<ResponseMessage?> {
                override fun onChanged(it: ResponseMessage?) {
                    // Rerunning iniT reloads the order after a cancellation so the removed item
                    // and the new totals appear.
                    iniT()
                    showToast(this@ActivityPlaceOrder, it!!.message)
                }
            })
    }

    /**
     * super is not called, so the back key does not close this screen.
     */
    override fun onBackPressed() {
    }

    /**
     * The adapter calls this for a cancel; the request carries the current user's access token
     * along with the chosen reason and description.
     */
    override fun onClickBtnRemove(productId: String, orderId: String, reason: String, desc: String) {
        viewModel.CancelOrder(
            productId,
            viewModelUser.getUserData()!!.access_token,
            orderId,
            reason,
            desc
        )
    }
}
