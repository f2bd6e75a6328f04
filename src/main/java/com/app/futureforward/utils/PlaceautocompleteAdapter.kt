/*
 * Turns typed text into a short list of place suggestions for a RecyclerView. The filter's
 * performFiltering calls getAutocomplete, which asks the Geocoder for up to five matches and
 * builds one PlaceAuto per address through describe. publishResults then swaps mResultList and
 * redraws every row. mResultList is the state that the filter, row binding and tap callback share,
 * and the callback receives that list itself along with the tapped position.
 */
package com.app.futureforward.utils

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.futureforward.R

import java.io.IOException
import java.util.ArrayList
import java.util.Locale

/**
 * Place suggestions for typed text, looked up with the platform Geocoder on the filter's worker
 * thread. Each row shows one place in the TextView tvPlaceName of layoutRes; a tap is handed
 * to the context, which must implement PlaceautoCompleteInterface.
 */
class PlaceautocompleteAdapter(private val context: Context, private val layoutRes: Int) :
    RecyclerView.Adapter<PlaceautocompleteAdapter.ViewHolder>(), Filterable {

    /**
     * If the constructor's context does not implement this, a row tap throws ClassCastException at
     * the cast in onBindViewHolder.
     */
    interface PlaceautoCompleteInterface {
        fun onPlaceClick(mResultList: ArrayList<PlaceAuto>?, position: Int)
    }

    /**
     * placeId is the place's "latitude,longitude", as the Geocoder gives no other id.
     */
    class PlaceAuto(var description: String, var placeId: String)

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Starts empty and is replaced by a new list on each publishResults; getItemCount treats null
     * as zero rows.
     */
    private var mResultList: ArrayList<PlaceAuto>? = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(layoutRes, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tvPlaceName).text = mResultList!![position].description
        // adapterPosition is read at tap time, not at bind time, so a row that has moved since
        // binding reports where it is now.
        holder.itemView.setOnClickListener {
            (context as PlaceautoCompleteInterface).onPlaceClick(mResultList, holder.adapterPosition)
        }
    }

    override fun getItemCount(): Int {
        return mResultList?.size ?: 0
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                // A null constraint leaves count at 0, which publishResults turns into an empty
                // list.
                if (constraint != null) {
                    val places = getAutocomplete(constraint.toString())
                    results.values = places
                    results.count = places.size
                }
                return results
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Zero matches and a null result both clear the list, so the previous query's
                // suggestions do not stay shown.
                if (results != null && results.count > 0) {
                    mResultList = results.values as ArrayList<PlaceAuto>
                } else {
                    mResultList = ArrayList()
                }
                notifyDataSetChanged()
            }
        }
    }

    private fun getAutocomplete(query: String): ArrayList<PlaceAuto> {
        val places = ArrayList<PlaceAuto>()
        try {
            val addresses: List<Address>? =
                Geocoder(context, Locale.getDefault()).getFromLocationName(query, 5)
            addresses?.forEach { address ->
                places.add(PlaceAuto(describe(address), "${address.latitude},${address.longitude}"))
            }
        } catch (e: IOException) {
            // No network or no geocoder service: no suggestions.
            e.printStackTrace()
        }
        return places
    }

    private fun describe(address: Address): String {
        if (address.maxAddressLineIndex >= 0) {
            return (0..address.maxAddressLineIndex).joinToString(", ") { address.getAddressLine(it) }
        }
        // Without address lines, the named parts are used with nulls dropped and repeats removed,
        // so a locality equal to the feature name appears once.
        return listOfNotNull(address.featureName, address.locality, address.adminArea, address.countryName)
            .distinct()
            .joinToString(", ")
    }
}
