/*
 * Shows countries in a dialog list that a search filter can narrow, and applies the tapped country
 * to the address form. The adapter always displays searchResults. getFilter builds a new list from
 * the full countryList, and publishResults swaps that list in and redraws. A row tap writes the
 * country's id and name into the hosting AddAddressActivity, resets its state and city labels,
 * asks that activity's viewModel for the country's states, and closes the dialog.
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
import com.app.futureforward.model.response.ResponseCountry
import com.app.futureforward.ui.activity.address.add_address.AddAddressActivity
import java.util.Locale

class AdapterCountry(
    val context: Context?,
    val countryList: ArrayList<ResponseCountry.Countrylist>,
    val dialog: Dialog,
    var searchResults: ArrayList<ResponseCountry.Countrylist>
) : RecyclerView.Adapter<AdapterCountry.ViewHolder>(), Filterable {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.card_country_list, parent, false)
        return (ViewHolder(view))
    }

    override fun getItemCount(): Int {
        // Row count follows searchResults, so each filter pass changes how many rows appear, while
        // countryList keeps every country.
        return searchResults.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<AppCompatTextView>(R.id.txtCountryname).text =
            searchResults[position].name

        // The context is cast to AddAddressActivity and to Activity here, so this adapter must be
        // built with that activity as its context; any other context makes the tap throw a
        // ClassCastException.
        holder.itemView.findViewById<LinearLayout>(R.id.llCountry).setOnClickListener {
            (context as AddAddressActivity).countryId = searchResults[position].id
            (context as Activity).findViewById<AppCompatTextView>(R.id.tvCountry).text =
                searchResults[position].name
            (context as Activity).findViewById<AppCompatTextView>(R.id.tvState).text =
                "State"
            (context as Activity).findViewById<AppCompatTextView>(R.id.tvCity).text = "City"

            // States are requested only after the state and city labels are set back to their
            // placeholders, so the form shows a new country with nothing chosen below it yet.
            context.viewModel.GetState(searchResults[position].id)

            dialog.dismiss()

        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {


            /**
             * Matching is a case-insensitive substring test in the default locale: typing "an"
             * keeps "Japan" and "Canada". A null or empty constraint returns every country.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {

                val filterResults = FilterResults()
                val tempList = ArrayList<ResponseCountry.Countrylist>()

                // constraint is the text to filter the country names against
                if (constraint != null && constraint.isNotEmpty()) {

                    if (countryList.size > 0) {
                        for (i in countryList.indices) {
                            val itemCategory = countryList[i].name?.lowercase(Locale.getDefault())
                            val filterPattern: String = constraint.toString().lowercase(Locale.getDefault())
                            if (itemCategory!!.contains(filterPattern)) {
                                tempList.add(countryList[i])
                            }
                        }
                    }


                    filterResults.values = tempList
                    filterResults.count = tempList.size

                } else {
                    filterResults.values = countryList
                    filterResults.count = countryList.size
                }

                return filterResults
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {

                // The results are copied into a fresh list, so searchResults never shares storage
                // with countryList, even when the whole list was returned.
                searchResults =
                    ArrayList(results.values as ArrayList<ResponseCountry.Countrylist>)

                notifyDataSetChanged()


            }
        }
    }

}
