/*
 * Shows a fixed list of three order cards and runs a two-step cancel flow for each one. Tapping a
 * card's cancel button opens a confirm dialog, and choosing yes closes it and opens a bottom sheet
 * where one of four reasons is picked. The sheet, its view and the chosen reason are held in
 * adapter fields, so each new sheet replaces the last one and clears the reason. Submit closes the
 * sheet only once a reason has been chosen.
 */
package com.app.futureforward.adapter

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.app.futureforward.R
import com.app.futureforward.ui.activity.order.ActivityMyOrders
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The context inflates the cards and builds the sheet and toast, and the activity hosts the
 * confirm dialog and inflates the sheet. The context may be null in type, but it must be non-null
 * by the time the sheet opens because it is asserted with !!.
 */
class AdapterMyOrders(val context: Context?, val activity: ActivityMyOrders) :
    RecyclerView.Adapter<AdapterMyOrders.ViewHolder>() {

    var mBottomSheetDialog: BottomSheetDialog? = null
    var sheetView: View? = null
    /**
     * An empty string means no reason has been chosen yet, and this is the only condition submit
     * checks.
     */
    var reason = ""
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.card_myorders, parent, false)
        );
    }

    /**
     * Only the cancel button is wired here, so card content stays as the layout inflates it. The
     * click lambda captures this row's position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.itemView.findViewById<AppCompatTextView>(R.id.btncancelOrder).setOnClickListener {
            DialogCancel(position)

        }
    }
    private fun DialogCancel(position: Int) {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back and outside taps are ignored, so only No or Yes can close the dialog.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.cardcancelorder)
        // The window background is made transparent so the layout's own background shows instead
        // of the default dialog frame.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val tvNo = dialog.findViewById<AppCompatTextView>(R.id.tvNo)
         val tvYes = dialog.findViewById<AppCompatTextView>(R.id.tvYes)

        tvNo.setOnClickListener {
            dialog.dismiss()
        }

        // The dialog is dismissed before the sheet is opened, so the two are never shown stacked.
        tvYes.setOnClickListener {
            dialog.dismiss()
            bottomsheetCancel(position)
        }

        dialog.show()
    }

    private fun bottomsheetCancel(position: Int) {

        mBottomSheetDialog = BottomSheetDialog(context!!)
        // The reason is cleared so a choice made in an earlier sheet does not let this one submit
        // without a new pick.
        reason = ""
        sheetView = activity.layoutInflater.inflate(R.layout.bottomsheetcancelorders, null)
        mBottomSheetDialog!!.setContentView(sheetView!!)

        val edDesc = sheetView!!.findViewById<AppCompatEditText>(R.id.edDesc)

        var name = edDesc.text.toString()
        name.trim().toString()

        // Each reason row works as one option of a radio group. It stores its reason text, marks
        // its own icon as selected and the other three as deselected, and hides the description
        // box.
        sheetView!!.findViewById<RelativeLayout>(R.id.rlreason1).setOnClickListener {

            reason = "Delay in Delivery."
            sheetView!!.findViewById<RelativeLayout>(R.id.rlDesc).visibility = View.GONE
            sheetView!!.findViewById<AppCompatImageView>(R.id.cb1).setImageResource(R.drawable.select)
            sheetView!!.findViewById<AppCompatImageView>(R.id.cb2).setImageResource(R.drawable.deselect)
            sheetView!!.findViewById<AppCompatImageView>(R.id.cb3).setImageResource(R.drawable.deselect)
            sheetView!!.findViewById<AppCompatImageView>(R.id.cb4).setImageResource(R.drawable.deselect)
        }
        sheetView!!.findViewById<RelativeLayout>(R.id.rlreason2).setOnClickListener {
            reason = "I do not need this product anymore."
            sheetView!!.findViewById<RelativeLayout>(R.id.rlDesc).visibility = View.GONE
            sheetView!!.findViewById<AppCompatImageView>(R.id.cb1).setImageResource(R.drawable.deselect)
            sheetView!!.findViewById<AppCompatImageView>(R.id.cb2).setImageResource(R.drawable.select)
            sheetView!!.findViewById<AppCompatImageView>(R.id.cb3).setImageResource(R.drawable.deselect)
            sheetView!!.findViewById<AppCompatImageView>(R.id.cb4).setImageResource(R.drawable.deselect)
        }
        sheetView!!.findViewById<RelativeLayout>(R.id.rlreason3).setOnClickListener {
            reason = "Got a better Price."
            sheetView!!.findViewById<RelativeLayout>(R.id.rlDesc).visibility = View.GONE
            sheetView!!.findViewById<AppCompatImageView>(R.id.cb1).setImageResource(R.drawable.deselect)
            sheetView!!.findViewById<AppCompatImageView>(R.id.cb2).setImageResource(R.drawable.deselect)
            sheetView!!.findViewById<AppCompatImageView>(R.id.cb3).setImageResource(R.drawable.select)
            sheetView!!.findViewById<AppCompatImageView>(R.id.cb4).setImageResource(R.drawable.deselect)
        }
        // Others is the only option that shows the description box rlDesc. Submit still checks
        // only reason, so the box's text does not affect whether the sheet closes.
        sheetView!!.findViewById<RelativeLayout>(R.id.rlreason4).setOnClickListener {
            reason="Others"
            sheetView!!.findViewById<RelativeLayout>(R.id.rlDesc).visibility = View.VISIBLE
            sheetView!!.findViewById<AppCompatImageView>(R.id.cb1).setImageResource(R.drawable.deselect)
            sheetView!!.findViewById<AppCompatImageView>(R.id.cb2).setImageResource(R.drawable.deselect)
            sheetView!!.findViewById<AppCompatImageView>(R.id.cb3).setImageResource(R.drawable.deselect)
            sheetView!!.findViewById<AppCompatImageView>(R.id.cb4).setImageResource(R.drawable.select)
        }

        // With no reason chosen, a toast is shown and the sheet stays open. With any reason
        // chosen, the sheet is dismissed.
        sheetView!!.findViewById<AppCompatTextView>(R.id.btnsubmit).setOnClickListener {
            if (reason.isEmpty()){
                Toast.makeText(context,"Please select reason",Toast.LENGTH_LONG).show()
            }else{
                mBottomSheetDialog!!.dismiss()
            }
        }
        mBottomSheetDialog!!.show()
    }

    override fun getItemCount(): Int {
        // The row count is fixed at three, so the list always shows three cards.
        return 3
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
