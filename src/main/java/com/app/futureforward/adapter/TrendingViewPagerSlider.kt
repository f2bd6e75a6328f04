/*
 * Pages competitions in a ViewPager, one card per entry showing its name and description plus a
 * participate button. Tapping the button starts the competition details screen with the entry's
 * id, rules text and name as extras. Each page view doubles as its key: instantiateItem adds and
 * returns it, destroyItem removes it, and isViewFromObject compares the two.
 */
package com.app.futureforward.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.app.futureforward.R
import com.app.futureforward.model.response.ResponseGetCompetitionList
import com.app.futureforward.ui.activity.competition.ActivityCompetitionDetails

import java.util.ArrayList

class TrendingViewPagerSlider(
    private val context: Context,
    private val resourceList: ArrayList<ResponseGetCompetitionList.Compitiontlist>
) : PagerAdapter() {

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The cast throws ClassCastException for a key that is not a View; here keys are always
        // the views returned by instantiateItem.
        return view == `object` as View
    }

    override fun getCount(): Int {
        return resourceList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated with no parent, so the view is not attached here; it is added to the container
        // further down.
        val view: View = LayoutInflater.from(context).inflate(R.layout.card_home_competition, null)
        val textView: AppCompatTextView = view.findViewById(R.id.tvCompDesc) as AppCompatTextView
        textView.text = resourceList[position].description
        (view.findViewById<View>(R.id.tvCompetitionname) as AppCompatTextView).text =
            resourceList[position].name
        view.findViewById<RelativeLayout>(R.id.rlPartipate)
            .setOnClickListener(object : View.OnClickListener {
                // The position used is the one captured when this page was created.
                override fun onClick(p0: View?) {
                    val intent = Intent(context, ActivityCompetitionDetails::class.java)
                    intent.putExtra("competition_id", resourceList[position]._id)
                    intent.putExtra("rules", resourceList[position].rulesandregulation)
                    intent.putExtra("compName", resourceList[position].name);
                    context.startActivity(intent)
                }

            })

        (container as ViewPager).addView(view, 0)
        return view
    }

    /**
     * The cast limits this adapter to ViewPager containers; removing the page view balances the
     * addView in instantiateItem.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as View)
    }
}
