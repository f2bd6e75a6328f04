/*
 * Shows secondary brands as selectable cards, keeping each brand's selection in its own isChecked
 * field and mirroring it into three lists held by the hosting BrandsActivity. Binding reads
 * isChecked to choose the card's background and text colour. Clicking toggles the selection,
 * restyles the card directly and adds or removes the brand's id and name in the activity's lists.
 * The click handler casts activity to BrandsActivity, so the adapter only works inside that
 * screen.
 */
package com.app.futureforward.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.app.futureforward.R
import com.app.futureforward.model.response.ResponseBrands
import com.app.futureforward.ui.activity.brands.BrandsActivity

import kotlinx.android.synthetic.main.card_brands.view.*

import java.util.ArrayList

class AdapterSecondaryBrands(
    val context: Context?,
    val secondryBrand: ArrayList<ResponseBrands.Brandlist>,
    val activity: Activity?,
    val tvDone: AppCompatTextView
) : RecyclerView.Adapter<AdapterSecondaryBrands.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.card_brands, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return secondryBrand.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // An isChecked of 0 means unselected; any other value is styled as selected.
        if (secondryBrand[position].isChecked == 0) {
            holder.itemView.cardBrands.setBackgroundResource(R.drawable.rectguestbtn)
            holder.itemView.tvBrands.setTextColor(Color.parseColor("#353941"))
        } else {
            holder.itemView.cardBrands.setBackgroundResource(R.drawable.rectloginbtn)
            holder.itemView.tvBrands.setTextColor(Color.parseColor("#ffffff"))
        }
        // The listener is set again on every bind, so each recycled card toggles the brand at the
        // position it is currently showing.
        holder.itemView.cardBrands.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (secondryBrand[position].isChecked == 0) {
                    // This caps secondary brands at one. With listsecondaryBrands at size 1,
                    // tapping another unselected brand only shows the toast and leaves everything
                    // unchanged; at size 0 the tap selects it. To switch brands, the user must
                    // deselect the current one first.
                    if ((activity as BrandsActivity).listsecondaryBrands.size >= 1) {
                        Toast.makeText(
                            context,
                            "You can select maximum 1 secondary brand",
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        // The views are restyled in place rather than through notifyItemChanged,
                        // so the change shows without a rebind.
                        holder.itemView.cardBrands.setBackgroundResource(R.drawable.rectloginbtn)
                        holder.itemView.tvBrands.setTextColor(Color.parseColor("#ffffff"))
                        secondryBrand[position].isChecked = 1
                        // The id goes into listBrands and the name into both listBrandsName and
                        // listsecondaryBrands; the deselect branch removes the same three values.
                        activity.listBrands.add(secondryBrand[position]._id)
                        activity.listBrandsName.add(secondryBrand[position].name)
                        activity.listsecondaryBrands.add(secondryBrand[position].name)
                    }
                } else {
                    // Deselecting skips the limit check, and each list remove drops the first
                    // entry equal to the given value.
                    secondryBrand[position].isChecked = 0
                    holder.itemView.cardBrands.setBackgroundResource(R.drawable.rectguestbtn)
                    holder.itemView.tvBrands.setTextColor(Color.parseColor("#353941"))
                    (activity as BrandsActivity).listBrands.remove(secondryBrand[position]._id)
                    activity.listBrandsName.remove(secondryBrand[position].name)
                    activity.listsecondaryBrands.remove(secondryBrand[position].name)
                }
            }
        })
        (holder.itemView.tvBrands).setText(secondryBrand[position].name)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
