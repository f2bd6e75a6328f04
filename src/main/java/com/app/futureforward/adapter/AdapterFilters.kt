/*
 * Shows filter attribute names as a single-choice row of chips and drives a second list,
 * rvFilterItems, with the values of the chosen attribute. Tapping a chip clears isSelected on
 * every entry, sets it on the tapped one and redraws all rows. Binding the selected row then
 * installs an AdapterFilterItems for its values, passing the row's position as the attribute
 * index.
 */
package com.app.futureforward.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.app.futureforward.R
import com.app.futureforward.model.response.FilterSelectedData
import java.util.Locale

class AdapterFilters(
    val context: Context?,
    val filterData: ArrayList<FilterSelectedData>,
    val rvFilterItems: RecyclerView
) :
    RecyclerView.Adapter<AdapterFilters.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    var pos:Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.cardfilters, parent, false)
        return (ViewHolder(view))
    }

    override fun getItemCount(): Int {
        return filterData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (filterData[position].isSelected) {
            true -> {
                // Selected and unselected rows differ only in background drawable and text color.
                holder.itemView.findViewById<LinearLayout>(R.id.cardFilters).setBackgroundResource(R.drawable.rectgreen)
                holder.itemView.findViewById<AppCompatTextView>(R.id.tvFiltername).setTextColor(Color.parseColor("#ffffff"))
                // A new adapter is installed each time the selected row is bound, so any rebind of
                // that row, not only a tap, replaces the values list.
                rvFilterItems.adapter = AdapterFilterItems(context,filterData[position].values,position);
            }
            false -> {
                holder.itemView.findViewById<LinearLayout>(R.id.cardFilters).setBackgroundResource(R.drawable.recttrend)
                holder.itemView.findViewById<AppCompatTextView>(R.id.tvFiltername).setTextColor(Color.parseColor("#353941"))

            }

        }

        holder.itemView.findViewById<LinearLayout>(R.id.cardFilters).setOnClickListener{

            // Clearing every entry first keeps at most one attribute selected at a time.
            filterData.indices.forEach { filterData[it].isSelected=false }
            filterData[position].isSelected = true
            notifyDataSetChanged()



        }

        // The name is shown with only its first letter in upper case: "COLOR" becomes "Color".
        var firstLetter: String = filterData[position].name!!.substring(0, 1).uppercase(Locale.getDefault());
        val remLetters: String = filterData[position].name!!.substring(1).lowercase(Locale.getDefault())
        var filtername: String = "$firstLetter$remLetters"
        holder.itemView.findViewById<AppCompatTextView>(R.id.tvFiltername).text = filtername


    }
}
