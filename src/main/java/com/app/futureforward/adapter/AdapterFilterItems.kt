/*
 * Shows the values of one filter attribute as checkable rows and records each check in the hosting
 * ActivityProductlist. pos is the attribute's index in that activity's filterList. Rows are drawn
 * from optionsList, while check changes are written to filterList[pos]. Checking a value also
 * marks the attribute as selected, and unchecking clears the attribute only when no other value
 * stays selected.
 */
package com.app.futureforward.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.app.futureforward.R
import com.app.futureforward.model.response.SelectedList
import com.app.futureforward.ui.activity.product_categories.ActivityProductlist

class AdapterFilterItems(
    val context: Context?,
    val optionsList: ArrayList<SelectedList>,
    val pos:Int

) :
    RecyclerView.Adapter<AdapterFilterItems.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.card_filter_size, parent, false)
        return (ViewHolder(view))
    }

    override fun getItemCount(): Int {
        return optionsList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<AppCompatTextView>(R.id.tvfiltername).text =
            optionsList[position].name


        // Removing the listener before setting isChecked stops a recycled row's old listener from
        // firing and writing this row's state into the wrong value.
        holder.itemView.findViewById<AppCompatCheckBox>(R.id.ivFilteritem).setOnCheckedChangeListener(null)
        holder.itemView.findViewById<AppCompatCheckBox>(R.id.ivFilteritem).isChecked =
            optionsList[position].isSelected

        holder.itemView.findViewById<AppCompatCheckBox>(R.id.ivFilteritem)
            .setOnCheckedChangeListener { compoundButton, isChecked ->

                when (isChecked) {

                    // Both branches cast the context to ActivityProductlist, so this adapter must
                    // be created with that activity as its context.
                    true -> {
                        (context as ActivityProductlist)
                        context.filterList[pos].values[position].isSelected = isChecked
                        context.filterList[pos].is_attribute_Selected = isChecked

                    }
                    false -> {
                        (context as ActivityProductlist)

                        // the attribute stays selected until its last selected value is unchecked
                        var count = 0
                        // count is taken before this value is cleared, so it includes the value
                        // being unchecked. With two values selected, unchecking one gives a count
                        // of 2 and the attribute stays selected; unchecking the last gives a count
                        // of 1 and clears it.
                        context.filterList[pos].values.indices.forEach {

                            if (context.filterList[pos].values[it].isSelected) {
                                count++
                            }
                        }

                        context.filterList[pos].values[position].isSelected = isChecked

                        if (count == 1) {
                            context.filterList[pos].is_attribute_Selected = isChecked
                        }
                    }

                }
            }




    }
}
