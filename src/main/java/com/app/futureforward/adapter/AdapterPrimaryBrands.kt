/*
 * Lists brands as selectable cards for picking a primary brand, styling each card by its
 * is_selected flag: 0 gives the light background and dark text, and any other value gives the
 * filled background and white text. A tap toggles that flag on the model and adds or removes the
 * brand's id and name in the lists held by the hosting BrandsActivity, so the activity must be a
 * BrandsActivity. Selection is capped at one primary brand through the size of the activity's
 * listprimaryBrands.
 */
package com.app.futureforward.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.app.futureforward.R
import com.app.futureforward.model.response.ResponseBrands
import com.app.futureforward.ui.activity.brands.BrandsActivity

class AdapterPrimaryBrands(val context: Context?, val primaryBrand: ArrayList<ResponseBrands.Brandlist>, val activity: Activity?, val tvDone: AppCompatTextView) : RecyclerView.Adapter<AdapterPrimaryBrands.ViewHolder>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.card_brands, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return primaryBrand.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Styling is redone on every bind because rows are recycled; the flag on the model, not
        // the view, holds the selection state.
        if (primaryBrand[position].is_selected == 0) {
            holder.itemView.findViewById<LinearLayout>(R.id.cardBrands).setBackgroundResource(R.drawable.rectguestbtn)
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvBrands).setTextColor(Color.parseColor("#353941"))
        } else {
            holder.itemView.findViewById<LinearLayout>(R.id.cardBrands).setBackgroundResource(R.drawable.rectloginbtn)
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvBrands).setTextColor(Color.parseColor("#ffffff"))
        }
        holder.itemView.findViewById<LinearLayout>(R.id.cardBrands).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (primaryBrand[position].is_selected == 0) {
                    // With one brand already chosen, a size of 1 meets the limit, so the tap only
                    // shows a toast; the user must deselect that brand first.
                    if ((activity as BrandsActivity).listprimaryBrands.size >= 1) Toast.makeText(context, "You can select maximum 1 primary brand", Toast.LENGTH_LONG).show() else {
                        holder.itemView.findViewById<LinearLayout>(R.id.cardBrands).setBackgroundResource(R.drawable.rectloginbtn)
                        holder.itemView.findViewById<AppCompatTextView>(R.id.tvBrands).setTextColor(Color.parseColor("#ffffff"))
                        primaryBrand[position].is_selected = 1
                        // The id list, the display-name list and the primary-name list change
                        // together here and are undone together in the deselect branch.
                        activity.listBrands.add(primaryBrand[position]._id)
                        activity.listBrandsName.add(primaryBrand[position].name)
                        activity.listprimaryBrands.add(primaryBrand[position].name)
                    }
                } else {
                    // Removal by value drops the first matching entry in each list.
                    primaryBrand[position].is_selected = 0
                    holder.itemView.findViewById<LinearLayout>(R.id.cardBrands).setBackgroundResource(R.drawable.rectguestbtn)
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tvBrands).setTextColor(Color.parseColor("#353941"))
                    (activity as BrandsActivity).listBrands.remove(primaryBrand[position]._id)
                    activity.listBrandsName.remove(primaryBrand[position].name)
                    activity.listprimaryBrands.remove(primaryBrand.get(position).name)
                }
            }
        })
        holder.itemView.findViewById<AppCompatTextView>(R.id.tvBrands).text = primaryBrand[position].name
    }
}
