/*
 * Shows interest options as toggleable cards inside InterestActivity and returns the chosen ones.
 * Selection state lives in two places that each tap keeps in step. The first is the item's
 * is_selected flag (0 off, 1 on), which drives the card colours on bind. The second is the
 * activity's finalList of ids plus intersetnameArr of names, whose size caps the choice at three.
 * The Done view passed in as tvDone sends the ids, the names and the whole list back as the
 * activity's result.
 */
package com.app.futureforward.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.app.futureforward.R
import com.app.futureforward.model.response.ResponseInterest
import com.app.futureforward.ui.activity.interest.InterestActivity

class AdapterInterest(
    val context: Context?,
    val data: ArrayList<ResponseInterest.Interestlist>,
    val tvDone: AppCompatTextView,
    val activity: Activity
) : RecyclerView.Adapter<AdapterInterest.ViewHolder>() {


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterInterest.ViewHolder {
        val inflater = LayoutInflater.from(context).inflate(R.layout.cards_interst, parent, false)
        return ViewHolder(inflater)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: AdapterInterest.ViewHolder, position: Int) {
        // Colours are set on every bind so that a recycled card shows its own item's state, not
        // the state of the item it showed before.
        if (data[position].is_selected == 0) {
            holder.itemView.findViewById<LinearLayout>(R.id.cardInterest)
                .setBackgroundResource(R.drawable.rectguestbtn)
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvInterst).setTextColor(Color.parseColor("#353941"))
        } else {
            holder.itemView.findViewById<LinearLayout>(R.id.cardInterest)
                .setBackgroundResource(R.drawable.rectloginbtn)
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvInterst).setTextColor(Color.parseColor("#ffffff"))
        }

        holder.itemView.findViewById<LinearLayout>(R.id.cardInterest).setOnClickListener {
            if (data[position].is_selected == 0) {
                // The size of finalList is the cap: with three ids already chosen, a fourth tap
                // only shows a toast and changes nothing.
                if ((activity as InterestActivity).finalList.size >= 3) {
                    Toast.makeText(context, "You can select maximum 3 options", Toast.LENGTH_LONG).show()
                } else {
                    holder.itemView.findViewById<LinearLayout>(R.id.cardInterest)
                        .setBackgroundResource(R.drawable.rectloginbtn)
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tvInterst)
                        .setTextColor(Color.parseColor("#ffffff"))
                    data[position].is_selected = 1
                    activity.finalList.add(data[position]._id)
                    activity.intersetnameArr.add(data[position].name)
                }
            } else {
                data[position].is_selected = 0
                holder.itemView.findViewById<LinearLayout>(R.id.cardInterest)
                    .setBackgroundResource(R.drawable.rectguestbtn)
                holder.itemView.findViewById<AppCompatTextView>(R.id.tvInterst)
                    .setTextColor(Color.parseColor("#353941"))
                (activity as InterestActivity).finalList.remove(data[position]._id)
                activity.intersetnameArr.remove(data[position].name)
            }
        }

        // This listener is reassigned on each bind. Every version reads the same data and
        // activity, so whichever bind ran last handles the tap.
        tvDone.setOnClickListener {
            if ((activity as InterestActivity).finalList.size == 0) {
                Toast.makeText(context, "Please select option", Toast.LENGTH_SHORT).show()
            } else {
                val bundle = Bundle()
                // The whole list, with its current is_selected flags, goes back under "mainArray".
                // The later putExtras writes the same key again with the same list.
                bundle.putParcelableArrayList("mainArray", data)
                activity.intent.putExtra("screen", "interest")
                activity.intent.putStringArrayListExtra(
                    "value",
                    activity.finalList
                )
                activity.intent.putStringArrayListExtra(
                    "intersetNameArr",
                    activity.intersetnameArr
                )
                activity.intent.putParcelableArrayListExtra("mainArray", data)
                activity.intent.putExtras(bundle)
                activity.setResult(Activity.RESULT_OK, activity.intent)
                activity.finish()
            }
        }
        holder.itemView.findViewById<AppCompatTextView>(R.id.tvInterst).text = data[position].name
    }
}
