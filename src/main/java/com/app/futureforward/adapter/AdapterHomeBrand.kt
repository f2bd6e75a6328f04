/*
 * Produces four identical card_brand_home rows; nothing is bound, so their content comes entirely
 * from the layout.
 */
package com.app.futureforward.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.futureforward.R

class AdapterHomeBrand(val context: Context?) : RecyclerView.Adapter<AdapterHomeBrand.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context).inflate(R.layout.card_brand_home, parent, false)
        return ViewHolder(inflater)
    }

    override fun getItemCount(): Int {
        // The count is fixed rather than taken from data, and onBindViewHolder leaves each row
        // exactly as inflated.
        return 4
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

    }
}
