/*
 * Shows a list of interests in a RecyclerView, taken either from a list passed in the launching
 * Intent or, when that list is empty, fetched from the server through InterestViewModel. onCreate
 * binds the layout, then iniT builds the view model around a UserViewModel and this activity,
 * reads three Intent extras and picks the data source. When fetching, myobservers must register
 * before getIntersts starts the request so the LiveData results reach the adapter. Both observers
 * hide the progress dialog that the view model shows.
 */
package com.app.futureforward.ui.activity.interest

import android.app.Activity
import android.os.Bundle
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.app.futureforward.R
import com.app.futureforward.adapter.AdapterInterest
import com.app.futureforward.databinding.ActivityInterestBinding
import com.app.futureforward.model.response.ResponseInterest
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.utils.ErrorUtil
import com.app.futureforward.utils.ProgressDialogUtils

class InterestActivity : BaseActivity() {

    private lateinit var binding: ActivityInterestBinding
    private lateinit var viewModel: InterestViewModel
    lateinit var activity: Activity
    private lateinit var viewModelUser: UserViewModel
    /**
     * The list handed to AdapterInterest; it is replaced as a whole on each load rather than
     * appended to.
     */
    var responseInterest: ArrayList<ResponseInterest.Interestlist> = ArrayList()

    /**
     * Taken from the "value" extra when interests are passed in, and a fresh empty list when they
     * are fetched.
     */
    var finalList: ArrayList<String> = ArrayList()
    /**
     * Taken from the "intersetNameArr" extra when interests are passed in, and a fresh empty list
     * when they are fetched.
     */
    var intersetnameArr: ArrayList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_interest)
        iniT()
    }

    private fun iniT() {
        activity = this
        viewModelUser = ViewModelProviders.of(this).get(UserViewModel::class.java)
        viewModel = InterestViewModel(
            resources.getString(R.string.tvBrands),
            viewModelUser,
            activity = this
        )
        binding.viewModel = viewModel
        // Each of the three extras is required, because `!!` throws if any one is absent, even
        // though "value" and "intersetNameArr" are read only in the non-empty branch.
        val interestArray = intent.extras!!
            .getParcelableArrayList<ResponseInterest.Interestlist>("intArray") as ArrayList<ResponseInterest.Interestlist>
        val valueList = intent.getStringArrayListExtra("value")!!
        val nameList = intent.getStringArrayListExtra("intersetNameArr")!!
        // Nothing was passed in, so load the interests from the server
        if (interestArray.size == 0) {
            // Observers go first so the response posted by the request below is delivered to them.
            myobservers()
            viewModel.getIntersts()
            finalList = ArrayList()
            intersetnameArr = ArrayList()
        } else {
            responseInterest = interestArray
            finalList = valueList
            intersetnameArr = nameList
            // The adapter also gets tvDone and the activity, so it can act on the Done view.
            binding.rvInterests.adapter = AdapterInterest(this, responseInterest, binding.tvDone,activity)
        }
    }

    private fun myobservers() {
        viewModel.brandresponse.observe(this, object : Observer<ResponseInterest?> {
            override fun onChanged(t: ResponseInterest?) {
                ProgressDialogUtils.getInstance().hideProgress()
                // A null response from the LiveData fails here on `!!` before any list is set.
                responseInterest = t!!.interestlist as ArrayList<ResponseInterest.Interestlist>
                binding.rvInterests.adapter = AdapterInterest(this@InterestActivity, responseInterest, binding.tvDone,activity)
            }
        })

        viewModel.throwable.observe(this, object : Observer<Throwable?> {
            override fun onChanged(t: Throwable?) {
                ProgressDialogUtils.getInstance().hideProgress()
                // The error is reported against the layoutParent container of this screen.
                ErrorUtil.handlerGeneralError(
                    this@InterestActivity,
                    findViewById<RelativeLayout>(R.id.layoutParent), t!!
                )
            }

        })

    }
}
