/*
 * Backs a state picker dialog for AddAddressActivity, with a name filter. countryList holds every
 * state, and searchResults holds the rows on screen. The filter rebuilds searchResults from
 * countryList on each query and refreshes the list. Tapping a row writes the state into the
 * activity, asks its viewModel for that state's cities and closes the dialog, so context must be
 * an AddAddressActivity.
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

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.app.futureforward.R
import com.app.futureforward.model.response.ResponseState
import com.app.futureforward.ui.activity.address.add_address.AddAddressActivity

import kotlinx.android.synthetic.main.card_country_list.view.*

import java.util.ArrayList

class AdapterState(val context: Context?,  val countryList: ArrayList<ResponseState.Statelist>?, val dialog: Dialog, var searchResults: ArrayList<ResponseState.Statelist>) : RecyclerView.Adapter<AdapterState.ViewHolder>(), Filterable {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view: View =
            LayoutInflater.from(context).inflate(R.layout.card_country_list, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The count comes from the filtered list, so it shrinks as the user types.
        return  searchResults.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.txtCountryname.text =  searchResults[position].name

        holder.itemView.llCountry.setOnClickListener(object : View.OnClickListener{
            // The chosen id is stored on the activity and its name goes into tvState. tvCity is
            // reset to "City" because a city picked under an earlier state no longer matches.
            override fun onClick(v: View?) {
                (context as AddAddressActivity).stateId = searchResults[position].id
                (context as Activity).findViewById<AppCompatTextView>(R.id.tvState).text = searchResults[position].name
                (context as Activity).findViewById<AppCompatTextView>(R.id.tvCity).text = "City"
                // Cities are then requested for the new state id before the dialog closes.
                context.viewModel.Getcity(searchResults[position].id)
                dialog.dismiss()
            }

        })
    }


    class ViewHolder(view : View) : RecyclerView.ViewHolder(view)

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * A state matches when its lowercased name contains the lowercased query. For example,
             * a query of "AR" keeps any name containing "ar" anywhere.
             */
            override fun performFiltering(charSequence: CharSequence?): Filter.FilterResults {
                val filterResults = Filter.FilterResults()

                //If there's nothing to filter on, return the original data for your list
                val arrayList = ArrayList<ResponseState.Statelist>()
                // A null or empty query returns countryList itself, so clearing the search brings
                // back every state.
                if (charSequence != null && charSequence.length > 0) {
                    // The !! means countryList must not be null when a non-empty query is
                    // filtered.
                    if ( countryList!!.size > 0 ) {
                        val len =  countryList.size
                        for (i in 0 until len) {
                            if ( countryList[i].name
                                    .toLowerCase().contains(
                                        charSequence.toString().toLowerCase()
                                    )
                            ) {
                                arrayList.add( countryList[i])
                            }
                        }
                    }
                    filterResults.values = arrayList
                    filterResults.count = arrayList.size
                } else {
                    filterResults.values = countryList
                    filterResults.count = countryList!!.size
                }
                return filterResults
            }


            /**
             * The results are copied into a new ArrayList, so later changes to searchResults never
             * touch countryList, even when the values were countryList itself.
             */
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                searchResults =  ArrayList(filterResults.values as ArrayList<ResponseState.Statelist>)
                notifyDataSetChanged()
            }

        }
    }

}
