/*
 * Fills competition cards with the name, a rules preview, an image, the entry count, and the start
 * and end date and time. Images are loaded with Glide from ApiClient.SERVER joined to the item's
 * image path. When an item has no image, the card shows a placeholder instead. Timestamps arrive
 * in seconds and are converted to milliseconds before DateUtils formats them. The card's
 * view-details button opens ActivityCompetitionDetails, passing the competition id, rules and name
 * as extras.
 */
package com.app.futureforward.adapter

import com.app.futureforward.ApiClient
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.app.futureforward.R
import com.app.futureforward.customviews.CircleImageView
import com.app.futureforward.model.response.ResponseGetCompetitionList
import com.app.futureforward.ui.activity.competition.ActivityCompetitionDetails
import com.app.futureforward.utils.DateUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class AdapterCompetitions(
    val context: Context?,
    val listCompetition: ArrayList<ResponseGetCompetitionList.Compitiontlist>,
    val activity: Activity
) : RecyclerView.Adapter<AdapterCompetitions.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.card_competitions, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listCompetition.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.itemView.findViewById<AppCompatTextView>(R.id.tvCompetitionName).text =
            listCompetition[position].name

        // rules preview: first letter capitalised, followed by an ellipsis
        holder.itemView.findViewById<AppCompatTextView>(R.id.tvrulesRegulations).text =
            listCompetition[position].rulesandregulation!!.take(1)
                .toUpperCase() + listCompetition[position].rulesandregulation!!.drop(1) + "..."

        // Recycled card views may still hold an earlier item's image, so both branches set the
        // image view explicitly.
        if (listCompetition[position].image != null) {
            Glide.with(context!!).load("${ApiClient.SERVER}/${listCompetition[position].image}")
                .apply(
                    RequestOptions.placeholderOf(R.drawable.user_placeholder).error(
                    R.drawable.user_placeholder
                ).override(500, 500)).into(holder.itemView.findViewById<CircleImageView>(R.id.ivComptetion))
        } else {
            val ivCompetition = holder.itemView.findViewById<CircleImageView>(R.id.ivComptetion)
            // Clearing cancels any Glide request still pending for this recycled view, so an old
            // load cannot replace the placeholder afterwards.
            Glide.with(context!!).clear(ivCompetition)
            ivCompetition.setImageResource(R.drawable.user_placeholder)
        }

        holder.itemView.findViewById<AppCompatTextView>(R.id.btnViewDetails).setOnClickListener {
            val intent = Intent(context, ActivityCompetitionDetails::class.java)
            // The details screen receives its data under the keys "competition_id", "rules" and
            // "compName".
            intent.putExtra("competition_id", listCompetition[position]._id)
            intent.putExtra("rules", listCompetition[position].rulesandregulation)
            intent.putExtra("compName", listCompetition[position].name)
            context!!.startActivity(intent)
        }

        // The entry count is the number of participants, shown as plain text.
        holder.itemView.findViewById<AppCompatTextView>(R.id.tvEntriesCount).text= listCompetition[position].participants.size.toString()

        // start/end dates are stored in seconds; DateUtils expects milliseconds
        holder.itemView.findViewById<AppCompatTextView>(R.id.tvstartDate).text=
            DateUtils.getDateFromTimestamp((listCompetition[position].startdate.toLong() * 1000).toString())
        // For example, a startdate of 1700000000 seconds is passed as "1700000000000". The
        // formatted time is split on spaces and is expected to have at least two parts.
        val time= DateUtils.getTimeFromTimestamp((listCompetition[position].startdate.toLong() * 1000).toString()).split(" ")
        // Only the first two parts are kept, and the second is uppercased, so a time such as
        // "10:30 pm" is shown as "10:30 PM".
        holder.itemView.findViewById<AppCompatTextView>(R.id.tvstartTime).text= time[0] +" "+time[1].toUpperCase()

        holder.itemView.findViewById<AppCompatTextView>(R.id.tvendDate).text=
            DateUtils.getDateFromTimestamp((listCompetition[position].enddate.toLong() * 1000).toString())
        val endTime= DateUtils.getTimeFromTimestamp((listCompetition[position].enddate.toLong() * 1000).toString()).split(" ")
        // The end time is formatted the same way as the start time above.
        holder.itemView.findViewById<AppCompatTextView>(R.id.tvendTime).text= endTime[0] +" "+endTime[1].toUpperCase()


    }

    /**
     * The holder keeps no references of its own, so every bind looks up its views with
     * findViewById.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
