/*
 * Shows a searchable list of cities inside a dialog and writes the chosen city back to the address
 * screen that opened it. The full list stays in countryList, while searchResults holds the rows
 * currently drawn. getFilter builds a matching subset off the main thread, and publishResults
 * swaps that subset in and redraws the list. Tapping a row stores the city id on the host
 * activity, shows the name in its tvCity label, and closes the dialog.
 */
package com.app.futureforward.adapter

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.app.futureforward.R
import com.app.futureforward.model.response.ResponseCity
import com.app.futureforward.ui.activity.address.add_address.AddAddressActivity

/**
 * The context must be an AddAddressActivity, because the row click handler casts it to one; dialog
 * is the dialog that the click handler dismisses.
 */
class AdapterCity(
    val context: Context?,
    val countryList: ArrayList<ResponseCity.Citylist>?,
    val dialog: Dialog,
    var searchResults: ArrayList<ResponseCity.Citylist>
) : RecyclerView.Adapter<AdapterCity.ViewHolder>(), Filterable {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.card_country_list, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The count follows the filtered list, so the list shrinks as the user types.
        return searchResults.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<AppCompatTextView>(R.id.txtCountryname).text = searchResults[position].name

        // The whole row is clickable, and the city is looked up by the bound position when the row
        // is tapped.
        holder.itemView.findViewById<LinearLayout>(R.id.llCountry).setOnClickListener {
            (context as AddAddressActivity).cityId = searchResults[position].id
            (context as Activity).findViewById<AppCompatTextView>(R.id.tvCity).text = searchResults[position].name
            dialog.dismiss()
        }
    }

    override fun getFilter(): Filter {

        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val result = FilterResults()

                var filteredData = ArrayList<ResponseCity.Citylist>()

                // A null or empty query skips matching and restores the full list.
                if (constraint != null && constraint.length > 0) {
                    val list = countryList
                    if (list!!.size > 0) {
                        val n = list.size

                        for (i in 0 until n) {

                            // case-insensitive match of the city name against the typed text
                            val documentId = list[i].name.toLowerCase()
                            // Both sides are lowercased, so typing "PUN" matches a city stored as
                            // "Pune".
                            if (documentId.contains(constraint.toString().toLowerCase())) {
                                filteredData.add(list[i])
                            }
                        }

                    }
                    result.values = filteredData
                    result.count = filteredData.size
                } else {
                    result.values = countryList
                    result.count = countryList!!.size
                }

                return result
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                // Copying into a new ArrayList keeps searchResults apart from countryList, even
                // when an empty query passed countryList itself as the result.
                searchResults = ArrayList(results.values as ArrayList<ResponseCity.Citylist>)
                notifyDataSetChanged()
            }
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
