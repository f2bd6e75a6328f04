/*
 * Fills a list with five rows, each inflated from the card_deals layout. Binding sets nothing, so
 * every row shows the layout exactly as inflated.
 */
package com.app.futureforward.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.futureforward.R

class AdapterDeals(val context: Context?) : RecyclerView.Adapter<AdapterDeals.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.card_deals, parent, false)
        return (ViewHolder(view))
    }

    override fun getItemCount(): Int {
        // The row count is fixed and does not depend on any data.
        return 5
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


    }


}
