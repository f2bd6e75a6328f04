/*
 * Fills a RecyclerView with exactly five cards inflated from the trending layout; no data is held
 * and binding sets nothing, so each card shows the layout as inflated.
 */
package com.app.futureforward.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.futureforward.R

class AdapterTrending(val context: Context?) : RecyclerView.Adapter<AdapterTrending.ViewHolder>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.card_trending, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Fixed count, so the list always shows five rows whatever data the screen has.
        return 5
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

    }

}
