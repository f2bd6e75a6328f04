/*
 * Shows two card_date rows, each holding a nested rv_history_child list filled by its own
 * AdapterHistoryChild. The screen therefore renders two dates with three history cards under each.
 */
package com.app.futureforward.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.futureforward.R

class AdapterHistoryMain(val context: Context?) : RecyclerView.Adapter<AdapterHistoryMain.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context).inflate(R.layout.card_date, parent, false)
        return ViewHolder(inflater)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A new child adapter is attached on every bind, including when a recycled row is reused.
        holder.itemView.findViewById<RecyclerView>(R.id.rv_history_child).adapter = AdapterHistoryChild(context)
    }

    override fun getItemCount(): Int {
        return 2
    }
}
