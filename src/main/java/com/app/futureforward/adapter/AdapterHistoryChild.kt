/*
 * Supplies a fixed three rows of the card_history layout with no data bound, so every row shows
 * only what the layout itself contains. AdapterHistoryMain creates one of these for each date
 * card.
 */
package com.app.futureforward.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.futureforward.R

class AdapterHistoryChild(val context: Context?) : RecyclerView.Adapter<AdapterHistoryChild.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context).inflate(R.layout.card_history, parent, false)
        return ViewHolder(inflater)
    }

    override fun getItemCount(): Int {
        // The count is a constant and does not depend on any data.
        return 3
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

    }
}
