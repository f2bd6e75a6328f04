/*
 * Lists competitions. On creation the activity binds the layout, builds a CompetitionViewModel
 * from the title string, a UserViewModel and itself, registers observers and then calls
 * GetCompetitionListAPI. Responses arrive on responseGetCompetitionList and switch between an
 * empty-state text and the RecyclerView, while errors on throwable go to ErrorUtil.
 */
package com.app.futureforward.ui.activity.competition

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.app.futureforward.R
import com.app.futureforward.adapter.AdapterCompetitions
import com.app.futureforward.databinding.ActivityCompetitionBinding
import com.app.futureforward.model.response.ResponseGetCompetitionList
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.utils.ErrorUtil
import com.app.futureforward.utils.SharedPreferenceUtils

class ActivityCompetition : BaseActivity() {
    lateinit var binding: ActivityCompetitionBinding
    lateinit var viewModel: CompetitionViewModel
    lateinit var viewModelUser: UserViewModel
    lateinit var activity: Activity
    private var mPref: SharedPreferenceUtils? = null
    /**
     * Replaced wholesale by each response's compitiontlist, not appended to.
     */
    var listCompetition: ArrayList<ResponseGetCompetitionList.Compitiontlist> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_competition)
        iniT()
    }

    private fun iniT() {
        mPref = SharedPreferenceUtils.getInstance(this)
        homestatus()
        activity = this
        viewModelUser = ViewModelProviders.of(this).get(UserViewModel::class.java)

        // Constructed directly instead of through ViewModelProviders, so this instance is not
        // retained, and each recreation of the activity requests the list again.
        viewModel = CompetitionViewModel(resources.getString(R.string.tvcompetition), viewModelUser, this)

        binding.viewModel = viewModel

        myObservers()
        viewModel.GetCompetitionListAPI()

    }

    private fun myObservers() {
        viewModel.responseGetCompetitionList.observe(this, Observer {
            listCompetition = it.compitiontlist
            // An empty list shows only the no-competitions text. Any other size hides that text
            // and attaches a new AdapterCompetitions over the latest list on every response.
            if (listCompetition.size==0){
                binding.tvNoCompetitions.visibility = View.VISIBLE
                binding.rvCompetitionList.visibility = View.GONE
            }
            else {
                binding.tvNoCompetitions.visibility = View.GONE
                binding.rvCompetitionList.visibility = View.VISIBLE
                binding.rvCompetitionList.adapter= AdapterCompetitions(this, listCompetition, this)
            }

        })
        // Errors are reported against the llCompetitionView layout.
        viewModel.throwable.observe(this, Observer {
            ErrorUtil.handlerGeneralError(this, findViewById(R.id.llCompetitionView), it)
        })
    }
}
