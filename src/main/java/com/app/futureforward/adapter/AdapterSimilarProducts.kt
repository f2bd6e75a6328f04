/*
 * Inflates the card_trending layout for a fixed five rows and binds nothing to them, so each row
 * shows the layout as inflated; only the context is kept, for inflation.
 */
package com.app.futureforward.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.futureforward.R

class AdapterSimilarProducts (val context : Context?): RecyclerView.Adapter<AdapterSimilarProducts.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.card_trending, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The count is a constant that does not depend on any data.
        return 5
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
