/*
 * Shows the saved addresses in a list where the user can pick one, edit one or delete one. Picking
 * a row sends its zipcode to `checklistener`, records the row in `pos` and rebinds every row. The
 * selected row, when it is rebound, writes its `_id` into the hosting `SavedAddressActivity`. Edit
 * opens `AddAddressActivity` for a result, and delete asks the user to confirm before passing the
 * `_id` to `listenerrr`. Both `context` and `activity` are cast to `SavedAddressActivity`, so the
 * adapter only works inside that screen.
 */
package com.app.futureforward.adapter

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.app.futureforward.R
import com.app.futureforward.model.response.ResponseGetBillingAddress
import com.app.futureforward.ui.activity.address.SavedAddressActivity
import com.app.futureforward.ui.activity.address.add_address.AddAddressActivity
import kotlinx.android.synthetic.main.card_saved_address.view.*
import java.util.ArrayList

class AdapterSavedAdress(val context: Context?, val addressList: ArrayList<ResponseGetBillingAddress.Addresslist>, val activity: Activity, val listenerrr: RemoveAddressListener, val checklistener: CheckProductAvalibity, val btnNext: AppCompatTextView) : RecyclerView.Adapter<AdapterSavedAdress.ViewHolder>() {
    // Index of the selected address, -1 while none is selected
    var pos: Int = -1
    var checkProductAvalibity: CheckProductAvalibity? = null
    private var listener: RemoveAddressListener? = null

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    interface RemoveAddressListener {
        fun onClick(address_id: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.card_saved_address, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return addressList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The constructor listeners are copied into the nullable fields on every bind, so they are
        // set before any click handler dereferences them with !!.
        listener = listenerrr
        checkProductAvalibity = checklistener
        holder.itemView.ivCheckAddress.setOnClickListener {
            // The availability callback gets the zipcode before the selection moves, so the host
            // sees the newly picked address.
            checkProductAvalibity!!.onClickAddress(addressList[position].zipcode)
            pos = position
            // Rebinding every row lets the row that was selected before switch back to the
            // deselect image.
            notifyDataSetChanged()
        }

        // The host's `addressId` changes only when the selected row is rebound, not in the click
        // itself. For example, tapping row 2 sets `pos` to 2, and rebinding row 2 then sets
        // `addressId` to `addressList[2]._id`.
        if (pos == position) {
            holder.itemView.ivCheckAddress.setImageResource(R.drawable.select)
            (context as SavedAddressActivity).addressId = addressList[position]._id
            Log.e("addressid", context.addressId)
        } else {
            holder.itemView.ivCheckAddress.setImageResource(R.drawable.deselect)
        }
        holder.itemView.txtName.text = addressList[position].name
        holder.itemView.txtMobileno.text = addressList[position].mobileno
        // The landmark is included only when it is non-empty. The else branch also uses " , " and
        // ", " separators and strips newlines from the country, giving for example "12,Main St ,
        // Pune, 411001,MH,India".
        if (addressList[position].landmark.isNotEmpty()) {
            holder.itemView.txtHouseno.text = addressList[position].builing_no  + "," + addressList[position].street + "," + addressList[position].landmark + ","+ addressList[position].city+ "," + addressList[position].zipcode+","+ addressList[position].state +","+addressList[position].country
        } else {
            holder.itemView.txtHouseno.text = addressList[position].builing_no + "," + addressList[position].street + " , " + addressList[position].city +", "+ addressList[position].zipcode+","+ addressList[position].state +","+addressList[position].country.replace("\n","")
        }


        holder.itemView.ivEdit.setOnClickListener {
            // The edit screen gets the whole list plus the row index and ids, so it can locate and
            // update this entry.
            val intent = Intent(activity, AddAddressActivity::class.java)
            intent.putExtra("screen", "edit")
            intent.putParcelableArrayListExtra("mainArray", addressList)
            intent.putExtra("pos", position)
            intent.putExtra("addressId", addressList[position]._id)
            intent.putExtra("latitude", (activity as SavedAddressActivity).latitude)
            intent.putExtra("longitude", activity.longitude)
            // `countrydata` and `statedata` must each hold at least one element, or indexing [0]
            // throws when edit is tapped.
            intent.putExtra("countryId", addressList[position].countrydata[0].id)
            intent.putExtra("stateId", addressList[position].statedata[0].id)

            // Request code 1 lets the host activity recognise the result when the edit screen
            // returns.
            activity.startActivityForResult(intent, 1)

        }
        holder.itemView.ivDelete.setOnClickListener {
            dialogShow(position)


        }

    }

    private fun dialogShow(position: Int) {
        // The dialog cannot be cancelled, so the user has to choose Yes or No. `addressList`
        // itself is never changed here, and removing the row is left to the listener.
        val dialog = Dialog(context!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.card_address_remove)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.findViewById<AppCompatTextView>(R.id.txtYes).setOnClickListener {
            dialog.dismiss()

            listener!!.onClick(addressList[position]._id)

        }
        dialog.findViewById<AppCompatTextView>(R.id.txtNo).setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()

    }

    interface CheckProductAvalibity {
        fun onClickAddress(droppincode: String)
    }
}
