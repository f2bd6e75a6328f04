/*
 * Shows the details of one competition. On creation it binds the layout and builds a
 * CompetitionViewModel around the activity-scoped UserViewModel. It then reads the rules text and
 * competition id from the launching intent, attaches observers, and requests the details using the
 * stored user's access token. The success observer fills the name, cover image, entry count, start
 * and end dates and times, and chooses which bottom control to show. The error observer hands any
 * throwable to ErrorUtil.
 */
package com.app.futureforward.ui.activity.competition

import com.app.futureforward.ApiClient
import android.app.Activity
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.app.futureforward.R
import com.app.futureforward.databinding.ActivityCompetitionDetailsBinding
import com.app.futureforward.model.response.ResponsecompetitionDetails
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.utils.DateUtils
import com.app.futureforward.utils.ErrorUtil
import com.app.futureforward.utils.SharedPreferenceUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import java.util.Locale

class DemoActivity : BaseActivity() {
    lateinit var binding: ActivityCompetitionDetailsBinding
    lateinit var viewModel: CompetitionViewModel
    lateinit var viewModelUser: UserViewModel
    lateinit var activity: Activity
    var value = ""
    var competition_id = ""
    var rulesStr = ""
    var textview: TextView? = null
    private val orignalContent: String? = null
    private val expandedTextSpannable: SpannableString? = null
    private val expandedTextWithSeeMoreButton: String? = null
    private val collapsedTextSpannable: SpannableString? = null
    private val collapsedTextWithSeeMoreButton: String? = null
    private var mPref: SharedPreferenceUtils? = null
    var isExpanded = false
    var seeMore = "See More"
    var seeLess = "See Less"
    private val textMaxLength: Int? = 260
    private var seeMoreTextColor = R.color.colorView
    var rules = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before iniT runs, because iniT assigns binding.viewModel.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_competition_details)
        iniT()
    }

    private fun iniT() {
        mPref = SharedPreferenceUtils.getInstance(this)
        homestatus()
        activity = this
        // This activity-scoped UserViewModel is shared with CompetitionViewModel, and its userData
        // supplies the token for the request.
        viewModelUser = ViewModelProviders.of(this).get<UserViewModel>(UserViewModel::class.java)
        viewModel = CompetitionViewModel(
            resources.getString(R.string.tvcompetition),
            viewModelUser,
            this
        )
        binding.viewModel = viewModel
        // Missing extras become empty strings. An empty rules string gives an empty rulesStr,
        // while "no late entries" becomes "No late entries".
        rules = intent.getStringExtra("rules") ?: ""
        competition_id = intent.getStringExtra("competition_id") ?: ""
        // Capitalize the first letter of the rules text
        rulesStr = if (rules.isEmpty()) "" else rules.substring(
            0,
            1
        ).uppercase(Locale.getDefault()) + rules.substring(1)
        // Observers are attached before the details request is issued.
        myObservers()
        // When no user data is loaded, the request is sent with an empty token.
        viewModel.GetCompetitionDetailsAPI(viewModelUser.userData?.access_token ?: "", competition_id)
    }

    private fun myObservers() {
        viewModel.responseGetCompetitionDetails.observe(this, object : Observer<ResponsecompetitionDetails> {
            override fun onChanged(t: ResponsecompetitionDetails) {
                // Each emitted response overwrites every field shown below.
                binding.tvCompetitionName.setText(t.competitiondetails.name)

                if (t.competitiondetails.image != null) {
                    // The stored path is joined to the server base with a slash, so "img/a.png"
                    // loads SERVER + "/img/a.png". The placeholder shows while loading and on
                    // error, and the image is resized to 500x500. When the image is null, the view
                    // is left as it was.
                    Glide.with(this@DemoActivity)
                        .load("${ApiClient.SERVER}/" + t.competitiondetails.image)
                        .apply(
                            RequestOptions.placeholderOf(R.drawable.user_placeholder)
                                .error(R.drawable.user_placeholder)
                                .override(500, 500)
                        )
                        .into(binding.ivcoverpic)
                }
                // The count shows "0" when the first participant's userdetails is empty. Otherwise
                // it shows the size of the participant list.
                if (t.competitiondetails.participants.get(0).userdetails.isEmpty()) {
                    binding.tvEntriesCount.setText("0")
                } else {
                    binding.tvEntriesCount.setText(
                        t.competitiondetails.participants.size.toString()
                    )
                }
                // Timestamps come in seconds; DateUtils expects milliseconds
                binding.tvstartDate.setText(
                    DateUtils.getDateFromTimestamp(
                        (t.competitiondetails.startdate.toLong() * 1000).toString()
                    )
                )
                // The time string is split on spaces, the first piece is kept and the second is
                // uppercased. For example, a result of "10:30 pm" is shown as "10:30 PM".
                val startTime = DateUtils.getTimeFromTimestamp(
                    (t.competitiondetails.startdate.toLong() * 1000).toString()
                ).split(" ")
                binding.tvstartTime.setText("" + startTime[0] + " " + startTime[1].uppercase(Locale.getDefault()))

                binding.tvendDate.setText(
                    DateUtils.getDateFromTimestamp(
                        (t.competitiondetails.enddate.toLong() * 1000).toString()
                    )
                )
                // The end time is handled the same way as the start time, after the seconds value
                // is scaled by 1000 to milliseconds.
                val endTime = DateUtils.getTimeFromTimestamp(
                    (t.competitiondetails.enddate.toLong() * 1000).toString()
                ).split(" ")
                binding.tvendTime.setText("" + endTime[0] + " " + endTime[1].uppercase(Locale.getDefault()))

                // Exactly one control is visible. Participants see the view-entry button, and
                // everyone else sees the bottom bar.
                if (t.competitiondetails.is_participated) {
                    binding.llbottom.visibility = View.GONE
                    binding.btnViewEntry1.visibility = View.VISIBLE
                } else {
                    binding.llbottom.visibility = View.VISIBLE
                    binding.btnViewEntry1.visibility = View.GONE
                }
            }
        })
        viewModel.throwable.observe(this, object : Observer<Throwable> {
            override fun onChanged(t: Throwable) {
                // The competition layout root is passed as the view that ErrorUtil uses when
                // reporting the failure.
                ErrorUtil.handlerGeneralError(this@DemoActivity, findViewById(R.id.llCompetitionView), t)
            }
        })
    }
}
