/*
 * Shows one competition's details. On creation it reads the competition id and name from the
 * launching intent, registers observers on the view model, then requests the details using the
 * stored user's access token. When the response arrives, the observer fills in the cover image,
 * rules, entry count, start and end times, and chooses which action controls to show. Errors from
 * the view model go to a shared error handler. A returning result with request code 1 and
 * RESULT_OK requests the details again, so the screen shows any changes made in the launched
 * screen.
 */
package com.app.futureforward.ui.activity.competition

import com.app.futureforward.ApiClient
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.app.futureforward.R
import com.app.futureforward.databinding.ActivityCompetitionDetailsBinding
import com.app.futureforward.roomdb.entity.UserEntity
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.utils.DateUtils
import com.app.futureforward.utils.ErrorUtil
import com.app.futureforward.utils.SharedPreferenceUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.util.Locale

class ActivityCompetitionDetails : BaseActivity() {
    lateinit var viewModel: CompetitionViewModel
    lateinit var binding: ActivityCompetitionDetailsBinding
    lateinit var activity: Activity
    var value = ""
    var competition_id = ""

    lateinit var viewModelUser: UserViewModel
    var rulesStr = ""
    private var mPref: SharedPreferenceUtils? = null
    var login = false
    var compName = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_competition_details)
        // This must run after setContentView, because it writes to the binding.
        iniT()
    }

    private fun iniT() {
        mPref = SharedPreferenceUtils.getInstance(this)
        homestatus()
        activity = this@ActivityCompetitionDetails
        viewModelUser = ViewModelProviders.of(this).get(UserViewModel::class.java)
        // The view model is built directly, not through the provider, so each onCreate makes a new
        // instance. It receives the user view model and this activity.
        viewModel = CompetitionViewModel(
            resources.getString(R.string.tvcompetition),
            viewModelUser,
            this@ActivityCompetitionDetails
        )
        binding.viewModel = viewModel
        // A missing extra becomes an empty string, and that empty id is still passed to the
        // details request.
        competition_id = intent.getStringExtra("competition_id") ?: ""
        login = mPref!!.getBoolean("isUserLogin", false)

        compName = (intent.getStringExtra("compName") ?: "")
        binding.tvCompName.text = compName

        // Observers are registered before the request is sent, so its response and any error reach
        // them.
        myObservers()

        val userData: UserEntity? = viewModelUser.getUserData()
        // With no stored user, the token is an empty string rather than a null.
        val access_token: String = userData?.access_token ?: ""
        viewModel.GetCompetitionDetailsAPI(access_token, competition_id)


    }


    private fun myObservers() {
        viewModel.responseGetCompetitionDetails.observe(this, Observer {
            binding.cvCompDet.visibility = View.GONE
            binding.cvCompDet.visibility = View.VISIBLE
            binding.tvCompetitionName.text = it.competitiondetails.name

            // The cover is loaded only when an image path is present. The URL is the server base,
            // a slash, then the relative path. The placeholder is shown while loading and on
            // failure.
            if (it.competitiondetails.image != null) {
                Glide.with(this)
                    .load("${ApiClient.SERVER}/" + it.competitiondetails.image).apply(
                        RequestOptions()
                            .placeholder(R.drawable.placeholder_first)
                            .error(R.drawable.placeholder_first)
                    ).into(binding.ivcoverpic)

            }


            // Capitalises the first character and keeps the rest unchanged, so "entries close at
            // noon" becomes "Entries close at noon". An empty text stays empty.
            rulesStr =
                it.competitiondetails.rulesandregulation!!.take(1).uppercase(Locale.getDefault())
                    .plus(
                        it.competitiondetails.rulesandregulation!!.drop(
                            1
                        )
                    )
            binding.tvrulesRegulations.text= rulesStr
            binding.tvrulesRegulations2.text= rulesStr
            // Only explicit line breaks are counted, not wrapped lines. For example, "a\nb\nc"
            // gives 3, which shows "See more"; a single long paragraph gives 1.
            var lineCount = getLineCount(rulesStr)

            if (lineCount >= 3) {
                binding.tvSeemore.visibility = View.VISIBLE
            } else {
                binding.tvSeemore.visibility = View.GONE
            }

            // The count is the size of the participants list, and 0 when the list is null or
            // empty.
            if (it.competitiondetails.participants != null && it.competitiondetails.participants.isNotEmpty()) {
                binding.tvEntriesCount.text =
                    it.competitiondetails.participants.size.toString()
            } else {
                binding.tvEntriesCount.text = "0"
            }


            // The end date is in seconds. Multiplying by 1000 gives milliseconds to compare with
            // the clock, so "1700000000" becomes 1700000000000. Participation is hidden once the
            // end has passed.
            if (it.competitiondetails.enddate.toLong() * 1000 < System.currentTimeMillis()) {
                binding.BtnParticipate.visibility = View.GONE
            } else {
                binding.BtnParticipate.visibility = View.VISIBLE
            }


            binding.tvstartDate.text = DateUtils.getDateFromTimestamp(
                (it.competitiondetails.startdate.toLong() * 1000).toString()
            )
            // The formatted time must split on a space into at least two parts. For example,
            // "10:30 am" is shown as "10:30 AM".
            var time: List<String> = DateUtils.getTimeFromTimestamp(
                (it.competitiondetails.startdate.toLong() * 1000).toString()
            ).split(" ")
            binding.tvstartTime.text = time[0] + " " + time[1].uppercase(Locale.getDefault())


            binding.tvendDate.text = DateUtils.getDateFromTimestamp(
                (it.competitiondetails.enddate.toLong() * 1000).toString()
            )
            var endtime: List<String> = DateUtils.getTimeFromTimestamp(
                (it.competitiondetails.enddate.toLong() * 1000).toString()
            ).split(" ")
            binding.tvendTime.text = endtime[0] + " " + endtime[1].uppercase(Locale.getDefault())
            // A user who has already participated sees the view-entry button instead of the bottom
            // bar.
            if (it.competitiondetails.is_participated) {
                binding.llbottom.visibility = View.GONE
                binding.btnViewEntry1.visibility = View.VISIBLE
            } else {
                binding.llbottom.visibility = View.VISIBLE
                binding.btnViewEntry1.visibility = View.GONE
            }


        })

        // Errors are reported against the llCompetitionView layout.
        viewModel.throwable.observe(this, Observer {
            ErrorUtil.handlerGeneralError(
                this, findViewById<LinearLayout>(R.id.llCompetitionView),
                it
            )

        })

    }


    // Counts the lines of the text, ignoring trailing empty lines
    fun getLineCount(text: String): Int {
        // Inside the character class, '|' is literal, so '\n', '\r' and '|' all split the text.
        // "a\r\nb" gives three pieces because of the empty middle one. Only trailing empty pieces
        // are dropped.
        return text.split(Regex("[\n|\r]")).dropLastWhile { it.isEmpty() }.size
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK and non-null data triggers a reload.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (data != null) {

                    // The id is read again from the intent, not from the field, and here a missing
                    // extra throws.
                    val competition_id: String =
                        this@ActivityCompetitionDetails.intent.getStringExtra("competition_id")!!
                    val userData = viewModelUser.getUserData()

                    viewModel.GetCompetitionDetailsAPI(
                        userData!!.access_token, competition_id
                    )
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }


}
