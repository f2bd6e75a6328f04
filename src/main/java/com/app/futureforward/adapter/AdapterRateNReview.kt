/*
 * Supplies a RecyclerView with exactly three rows inflated from the cardrate layout, and binding
 * changes nothing, so each row shows the layout as it is.
 */
package com.app.futureforward.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.futureforward.R

class AdapterRateNReview(val context:Context?) :
    RecyclerView .Adapter<AdapterRateNReview.ViewHolder>(){
    class ViewHolder(itemView:View):RecyclerView.ViewHolder(itemView){

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterRateNReview.ViewHolder {
        val itemview= LayoutInflater.from(context).inflate(R.layout.cardrate,parent,false)
        return  AdapterRateNReview.ViewHolder(itemview)
    }

    override fun getItemCount(): Int {
        // This count is fixed and tied to no data, so the list always shows three cards.
        return 3}

    override fun onBindViewHolder(holder: AdapterRateNReview.ViewHolder, position: Int) {

    }

}
