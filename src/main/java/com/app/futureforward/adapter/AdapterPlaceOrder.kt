/*
 * Shows each product of one order as a card with its name, line-total prices, thumbnail and either
 * a cancel button or a status row with a track button. The list and product collections are read
 * at the same position, so they are paired by index. Track opens ActivityOrderDetails with both
 * lists and the delivery address. Cancel runs a confirm dialog, then a bottom sheet for picking a
 * reason, then hands the product id, order id, reason and description to the OrderItemCancel
 * listener. The sheet, its view and the chosen reason sit in shared fields that the sheet's click
 * handlers read.
 */
package com.app.futureforward.adapter

import com.app.futureforward.ApiClient
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.app.futureforward.R
import com.app.futureforward.model.response.ResponseOrderSummary
import com.app.futureforward.ui.activity.order.ActivityOrderDetails
import com.app.futureforward.ui.activity.order.ActivityPlaceOrder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.android.synthetic.main.bottomsheetcancelorders.view.*
import kotlinx.android.synthetic.main.cardorders.view.*

class AdapterPlaceOrder

    (val context: Context?, val activity: ActivityPlaceOrder, val list: ArrayList<ResponseOrderSummary.Orderdetails.Productdetail>, val product: ArrayList<ResponseOrderSummary.Orderdetails.Product>, val orderdetails: ResponseOrderSummary.Orderdetails,val listener:OrderItemCancel) : RecyclerView.Adapter<AdapterPlaceOrder.ViewHolder>() {
    // These hold only the most recently opened sheet, and the sheet's click handlers reach its
    // views through them.
    var sheetView: View? = null
    var mBottomSheetDialog: BottomSheetDialog? = null
    // Copied from listener on every bind, and a bind always comes before any cancel click, so the
    // submit handler finds it set.
    private var orderremove: OrderItemCancel? = null
    // Shared by every cancel sheet and reset when a new sheet opens, so the empty check passes
    // only after a pick on the current sheet.
    var reason:String = ""


    // The parent is passed for layout params with attachToRoot false, because RecyclerView
    // attaches the view itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mView = LayoutInflater.from(context).inflate(R.layout.cardorders, parent, false)
        return AdapterPlaceOrder.ViewHolder(mView)
    }


    // The count follows list only, so product must have at least as many entries, or binding the
    // extra rows indexes past its end.
    override fun getItemCount(): Int {
        return list.size
    }


    // The holder keeps no view references; binding reaches views through synthetic properties on
    // itemView.
    class ViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        orderremove = listener
        holder.itemView.tv_product_name.text = list[position].product_name

        // The discounted price and the struck-through price are both line totals for the ordered
        // quantity.
        val d =
            list[position].product_special_price * product[position].quantity
        holder.itemView.tvdiscountPrice.text = "INR $d"
        // The base price is turned into a Long before it is multiplied, so a price of 499 with
        // quantity 2 shows "INR 998".
        holder.itemView.tvMainPrice.text = "INR ${list[position].product_price.toLong() * product[position].quantity}"
        // OR adds the strike-through flag and keeps any flags the view already has.
        holder.itemView.tvMainPrice.paintFlags =
            holder.itemView.tvMainPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG


        // The URL is the server base, a slash, then the relative thumbnail path; the placeholder
        // shows while loading and also on error.
        Glide.with(context!!).load("${ApiClient.SERVER}/"+list[position].thumbnailimage)
            .apply(RequestOptions.placeholderOf(R.drawable.camerapic).error(R.drawable.camerapic).override(500,500))
         .into(holder.itemView.iv_product)

        // Only is_cancel equal to 1 shows the cancel button; every other value shows the status
        // row instead.
        if (product[position].is_cancel == 1){
            holder.itemView.btncancel.visibility = View.VISIBLE
            holder.itemView.llstatusbtn.visibility = View.GONE
        }else{
            holder.itemView.btncancel.visibility = View.GONE
            holder.itemView.llstatusbtn.visibility = View.VISIBLE
        }
        // The per-unit delivery charge is scaled by quantity and sent to the details screen as
        // "delcharges".
        var delcharges = product[position].delivery_charge * product[position].quantity
        holder.itemView.btnTrack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var bundle = Bundle()
                bundle.putParcelableArrayList("mainArray", list)
                bundle.putParcelableArrayList("productArray", product)
                var intent = Intent(context, ActivityOrderDetails::class.java)
                intent.putExtras(bundle)
                // This casts context rather than using activity, so it works only when the context
                // passed in is that activity.
                intent.putExtra("order_id", (context as ActivityPlaceOrder).order_id)
                intent.putExtra("screen","placeorder")
                intent.putExtra("pos", position)
                intent.putExtra("delcharges", delcharges)
                intent.putExtra("zip",orderdetails.address_details.zipcode)
                intent.putExtra("name",orderdetails.address_details.name)
                // The address is joined with commas, and the zipcode is also sent on its own as
                // "zip".
                intent.putExtra("address",orderdetails.address_details.builing_no+", "
                        +orderdetails.address_details.street+", "
                        +orderdetails.address_details.city+", "
                        +orderdetails.address_details.state+", "
                        +orderdetails.address_details.country+", "
                        +orderdetails.address_details.zipcode)
                intent.putExtra("mobile",orderdetails.address_details.mobileno)
                context.startActivity(intent)
            }
        })

        holder.itemView.btncancelOrder.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
             // The position captured when this row was bound is the one the cancel flow uses.
             DialogCancel(position)
            }

        })

    }

    // A yes/no confirmation shown before the reason sheet; Yes closes it first and then opens the
    // sheet for the same position.
    private fun DialogCancel(pos: Int) {
        var dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // With cancelable off, back or an outside touch won't close it, so only tvNo or tvYes
        // does.
        dialog.setCancelable(false)

        dialog!!.setContentView(R.layout.cardcancelorder)
        // A transparent window background leaves only the layout's own background visible.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.findViewById<AppCompatTextView>(R.id.tvNo).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                dialog.dismiss()
            }
        })

        dialog.findViewById<AppCompatTextView>(R.id.tvYes).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
               dialog.dismiss()
                bottomsheetCancel(pos)
            }
        })
        dialog.show()
    }

    // Each call builds a new sheet and overwrites the shared fields, so the handlers below always
    // act on this sheet.
    private fun bottomsheetCancel(position: Int) {

        reason = ""
        mBottomSheetDialog = BottomSheetDialog(context!!)
        // Inflated with no parent because the sheet provides the container through setContentView.
        sheetView = activity.layoutInflater.inflate(R.layout.bottomsheetcancelorders, null)
        mBottomSheetDialog!!.setContentView(sheetView!!)

        sheetView!!.rlreason1.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                reason = "Delay in Delivery."
                // Reasons 1 to 3 hide the description field and mark only their own icon, so
                // exactly one of the four shows as selected.
                sheetView!!.rlDesc.visibility = View.GONE
                sheetView!!.cb1.setImageResource(R.drawable.select)
                sheetView!!.cb2.setImageResource(R.drawable.deselect)
                sheetView!!.cb3.setImageResource(R.drawable.deselect)
                sheetView!!.cb4.setImageResource(R.drawable.deselect)
            }
        })
        sheetView!!.rlreason2.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                reason = "I do not need this product anymore."
                sheetView!!.rlDesc.visibility = View.GONE
                sheetView!!.cb1.setImageResource(R.drawable.deselect)
                sheetView!!.cb2.setImageResource(R.drawable.select)
                sheetView!!.cb3.setImageResource(R.drawable.deselect)
                sheetView!!.cb4.setImageResource(R.drawable.deselect)
            }
        })
        sheetView!!.rlreason3.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                reason = "Got a better Price."
                sheetView!!.rlDesc.visibility = View.GONE
                sheetView!!.cb1.setImageResource(R.drawable.deselect)
                sheetView!!.cb2.setImageResource(R.drawable.deselect)
                sheetView!!.cb3.setImageResource(R.drawable.select)
                sheetView!!.cb4.setImageResource(R.drawable.deselect)
            }
        })
        // "Others" shows the free-text description field
        sheetView!!.rlreason4.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                reason = "Others"
                sheetView!!.rlDesc.visibility = View.VISIBLE
                sheetView!!.cb1.setImageResource(R.drawable.deselect)
                sheetView!!.cb2.setImageResource(R.drawable.deselect)
                sheetView!!.cb3.setImageResource(R.drawable.deselect)
                sheetView!!.cb4.setImageResource(R.drawable.select)
            }
        })

        sheetView!!.btnsubmit.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // An empty reason means nothing has been picked since this sheet was opened.
                if (reason.length ==0){
                    Toast.makeText(context,"Please select reason",Toast.LENGTH_LONG).show()
                }else{
                    // The field is read even when it is hidden, so a non-Others reason still sends
                    // any text typed before, or an empty string.
                    var desc = sheetView!!.edDesc.text.toString().trim()
                    // The product id comes from list and the order id from orderdetails; the
                    // adapter leaves its lists unchanged and closes the sheet only after the
                    // listener returns.
                    orderremove!!.onClickBtnRemove(list[position]._id,orderdetails._id,reason,desc)
                    mBottomSheetDialog!!.dismiss()
                }
            }
        })
        mBottomSheetDialog!!.show()
    }

    // Implemented by the host, which gets each cancel request once a reason has been picked.
    interface OrderItemCancel {
        fun onClickBtnRemove(productId: String,orderId: String,reason: String,desc:String)
    }
}
