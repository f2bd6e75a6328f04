/*
 * Fills a RecyclerView with rows inflated from card_blogs_post. The row count is fixed at four and
 * binding sets nothing, so every row shows the layout exactly as inflated.
 */
package com.app.futureforward.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.futureforward.R

class AdapterBlogs(
    val context: Context?,
) : RecyclerView.Adapter<AdapterBlogs.ViewHolder>() {
    /**
     * Inflating with attachToRoot false lets RecyclerView attach the row itself while the row
     * still takes its layout params from the parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val viewHolder = ViewHolder(
            inflater.inflate(
                R.layout.card_blogs_post, parent,
                false
            )
        )
        return viewHolder
    }

    override fun getItemCount(): Int {
        return 4
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}
}
