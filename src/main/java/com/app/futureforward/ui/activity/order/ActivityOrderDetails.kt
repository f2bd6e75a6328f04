/*
 * Shows the details of one ordered item, taken from the launching Intent, and asks the server when
 * that item could be delivered. onCreate binds the layout, builds a PreOrderViewModel around the
 * stored user and registers observers. Then iniT fills in the date, prices, address and a
 * four-step delivery tracker from the entry at index pos in two parallel lists. Each onResume
 * sends a shipping-availability request for that product and zip, and the responsecheckShip
 * observer writes the estimated date. Back always opens ActivityPlaceOrder with the order id
 * instead of just returning.
 */
package com.app.futureforward.ui.activity.order

import com.app.futureforward.ApiClient
import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.app.futureforward.R
import com.app.futureforward.databinding.ActivityOrderdetailsBinding
import com.app.futureforward.model.response.ResponseCheckingshippingAvail
import com.app.futureforward.model.response.ResponseMessage
import com.app.futureforward.model.response.ResponseOrderSummary
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.utils.ErrorUtil
import com.app.futureforward.utils.ProgressDialogUtils
import com.app.futureforward.utils.SharedPreferenceUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import java.util.Calendar
import java.util.Locale

class ActivityOrderDetails : BaseActivity() {

    private var mPref: SharedPreferenceUtils? = null
    lateinit var viewModelUser: UserViewModel
    lateinit var binding: ActivityOrderdetailsBinding
    lateinit var activity: Activity
    /**
     * Delivery charge from the Intent. Zero shows the "Free Delivery" label and adds nothing to
     * the total.
     */
    var delcharges = 0

    lateinit var viewModel: PreOrderViewModel
    /**
     * list and product are read in parallel with the same pos, so both must hold matching entries
     * in matching order. list supplies the name, prices, image and id; product supplies the
     * quantity, creation time and delivery status.
     */
    var list = arrayListOf<ResponseOrderSummary.Orderdetails.Productdetail>()
    var product = arrayListOf<ResponseOrderSummary.Orderdetails.Product>()

    var name = ""
    var mobile = ""
    var address = ""
    var screen = ""
    var order_id = ""
    var productid = ""
    var zip = ""

    /**
     * Holds -1 until iniT replaces it with the "pos" extra, which defaults to 0 when absent.
     */
    var pos = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_orderdetails)
        mPref = SharedPreferenceUtils.getInstance(this@ActivityOrderDetails)
        homestatus()

        viewModelUser = ViewModelProviders.of((activity as FragmentActivity)).get(UserViewModel::class.java)

        val screenname = activity.resources!!.getString(R.string.tvPreorder)
        // The view model is constructed directly rather than through a provider, so each onCreate
        // gets a fresh instance.
        viewModel =
            PreOrderViewModel(
                screenname,
                viewModelUser,
                activity as BaseActivity
            )
        binding.viewModel = viewModel
        // Observers are registered before iniT, and requests are only sent from onResume, which
        // runs after onCreate, so list, pos and zip are set by the time the request reads them.
        myObservers()
        iniT()
    }

    private fun iniT() {
        // Each string and list extra is force-unwrapped, so launching this screen without any one
        // of them throws.
        pos = intent.getIntExtra("pos", 0)!!
        screen = intent.getStringExtra("screen")!!

        list = intent.getParcelableArrayListExtra("mainArray")!!
        product = intent.getParcelableArrayListExtra("productArray")!!
        name = intent.getStringExtra("name")!!
        mobile = intent.getStringExtra("mobile")!!
        address = intent.getStringExtra("address")!!
        order_id = intent.getStringExtra("order_id")!!
        zip = intent.getStringExtra("zip")!!
        delcharges = intent.getIntExtra("delcharges", 0)!!

        val cal = Calendar.getInstance(Locale.ENGLISH)
        // created_on is parsed as epoch milliseconds and formatted as day without a leading zero,
        // short English month name and four-digit year.
        cal.timeInMillis = product[pos].created_on.toLong()
        val datee = DateFormat.format("d MMM yyyy", cal).toString()
        binding.tvorderDate.setText(datee)

        productid = list[pos]._id
        binding.tvProductName.setText(list[pos].product_name)
        binding.tvdiscountPrice.setText("INR " + list[pos].product_special_price.toString())
        binding.tvMainPrice.setText("INR " + list[pos].product_price)
        // The strike-through flag is OR-ed into the existing paint flags, so the list price shows
        // crossed out next to the special price.
        binding.tvMainPrice.paintFlags = binding.tvMainPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.tvQty.setText("Qty: " + product[pos].quantity.toString())

        Glide.with(this).load("${ApiClient.SERVER}/" + list[pos].thumbnailimage).apply(
            RequestOptions.placeholderOf(R.drawable.user_placeholder).error(R.drawable.user_placeholder)
                .override(120, 120)
        ).into(binding.ivProduct)

        //PRICE DETAILS
        binding.tvpriceitem.setText("Price (" + product[pos].quantity.toString() + " items)")

        // Example: special price 250 and quantity 3 give 750. With delcharges 40 the payable total
        // is 790; with 0 it stays 750 and the delivery line reads "Free Delivery".
        val priceitem = list[pos].product_special_price * product[pos].quantity
        binding.tvprice.setText("INR " + priceitem.toString())

        if (delcharges == 0) {
            binding.tvdelivercharges.setText("Free Delivery")
        } else {
            binding.tvdelivercharges.setText("INR " + delcharges.toString())
        }
        val priceTotal = priceitem + delcharges
        binding.tvAmountPay.setText("INR " + priceTotal.toString())

        binding.txtName.setText(name)
        binding.txtHouseno.setText(address)
        binding.txtMobileno.setText(mobile)


        // Status 1 greens only the ordered dot. Status 2 adds the ordered line and the packed dot.
        // Status 3 adds the packed line and the shipped dot. Any other value, including 0, greens
        // all four dots and every connecting line.
        if (product[pos].delivery_status == 1) {
            //order status
            binding.ivOrder.setImageResource(R.drawable.circlegreen);
        } else if (product[pos].delivery_status == 2) {
            binding.ivOrder.setImageResource(R.drawable.circlegreen);
            binding.lineOrder.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorGreen
                )
            );
            //packed status
            binding.ivpacked.setImageResource(R.drawable.circlegreen);
        } else if (product[pos].delivery_status == 3) {
            //order status
            binding.ivOrder.setImageResource(R.drawable.circlegreen);
            binding.lineOrder.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorGreen
                )
            );
            //packed status
            binding.ivpacked.setImageResource(R.drawable.circlegreen);
            binding.linepacked.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorGreen
                )
            );
            //shipped status
            binding.ivshipped.setImageResource(R.drawable.circlegreen);
        } else {
            //order status
            binding.ivOrder.setImageResource(R.drawable.circlegreen);
            binding.lineOrder.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorGreen
                )
            );
            //packed status
            binding.ivpacked.setImageResource(R.drawable.circlegreen);
            binding.linepacked.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorGreen
                )
            );
            //shipped status
            binding.ivshipped.setImageResource(R.drawable.circlegreen);
            binding.lineshipped.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorGreen
                )
            );
            //delivered status
            binding.ivDelivered.setImageResource(R.drawable.circlegreen);
        }


    }

    private fun myObservers() {

        // Any error posted by the view model hides the shared progress dialog and is reported
        // through ErrorUtil against the layoutParent view.
        viewModel!!.throwable!!.observe(this, object : Observer<Throwable?> {
            override fun onChanged(throwable: Throwable?) {
                ProgressDialogUtils.getInstance().hideProgress()
                ErrorUtil.handlerGeneralError(
                    this@ActivityOrderDetails,
                    findViewById(R.id.layoutParent),
                    throwable!!
                )
            }
        })

        viewModel!!.responsecancelOrder!!.observe(this, object : Observer<ResponseMessage?> {
            override fun onChanged(responseMessage: ResponseMessage?) {

                // The response body is not read here; any cancel reply shows the cancelled note
                // and the continue button and hides the bottom bar.
                binding.tvCancelledtext.visibility = View.VISIBLE
                binding.llbottom.visibility = View.GONE
                binding.btnContinue.visibility = View.VISIBLE

            }
        })

        viewModel!!.responsecheckShip!!
            .observe(this, object : Observer<ResponseCheckingshippingAvail?> {
                override fun onChanged(responseMessage: ResponseCheckingshippingAvail?) {

                    // The estimate comes from the cash-on-delivery courier data nested in the
                    // availability response.
                    binding.tvDateEstiated.setText("Estimated Delivery by " + responseMessage!!.available_courier_companies_for_cod.delivery_estimated_date.toString())
                }
            })
    }

    /**
     * Starts ActivityPlaceOrder with order_id and finishes this screen, so it does not stay on the
     * back stack.
     */
    override fun onBackPressed() {
        val mpref = Intent(this, ActivityPlaceOrder::class.java)
        mpref.putExtra("order_id", order_id)
        startActivity(mpref)
        finish()

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate, so returning to this
        // screen repeats the request. It sends the stored user's access token, the product id at
        // pos and the zip extra.
        viewModel!!.ApiToCheckShipAvailibility(
            viewModelUser.getUserData()!!.access_token, list[pos]._id, zip
        )
    }
}
