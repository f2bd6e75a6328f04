/*
 * Lets the user type a place and returns the chosen place's description to the calling activity.
 * onCreate inflates the layout and calls iniT, which wires the text field to the autocomplete
 * adapter's filter. The adapter is created with this activity as its callback. onPlaceClick then
 * puts the selected description on the activity's own intent and finishes with RESULT_OK.
 */
package com.app.futureforward.ui.activity.competition.location

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.app.futureforward.R
import com.app.futureforward.databinding.ActivityLocation2Binding
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.ui.activity.competition.CompetitionViewModel
import com.app.futureforward.utils.PlaceautocompleteAdapter
import com.app.futureforward.utils.SharedPreferenceUtils

import java.util.ArrayList

class ActivityLocation : BaseActivity(), PlaceautocompleteAdapter.PlaceautoCompleteInterface {
    lateinit var binding: ActivityLocation2Binding
    lateinit var viewModel: CompetitionViewModel
    /**
     * Created in iniT; filtering and list display both run through it.
     */
    private var mLocAdapter : PlaceautocompleteAdapter ?= null
    private var mPref : SharedPreferenceUtils?= null
    lateinit var activity : Activity
    private val API_KEY = "YOUR_API_KEY"
    lateinit var viewModelUser: UserViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_location2)
        iniT()
    }

    private fun iniT(){
        mPref  = SharedPreferenceUtils.getInstance(this)
        homestatus()
        // Must be set before any click arrives, because onPlaceClick passes it to hideKeyboard.
        activity = this@ActivityLocation
        viewModelUser = ViewModelProviders.of(this).get(UserViewModel::class.java)
        // Constructed directly rather than through ViewModelProviders, so each onCreate builds a
        // new instance.
        viewModel = CompetitionViewModel(resources.getString(R.string.tvcompetition), viewModelUser, this)

        binding.viewModel = viewModel

        mLocAdapter = PlaceautocompleteAdapter(this, R.layout.item_list)
        binding.rvLocationList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvLocationList.adapter = mLocAdapter
        binding.edtLocation.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The list is shown on every change, even when the field is cleared. In that case
                // no filter runs and the old results stay visible.
                binding.rvLocationList.visibility = View.VISIBLE
                if (s.toString().isNotEmpty()) {
                    // Typing "Lon" filters by "Lon". Android's Filter runs the work asynchronously
                    // and publishes the results to the adapter.
                    mLocAdapter?.filter?.filter(s.toString())

                }else{
                    Log.e("","NOT CONNECTED")
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

    }

    override fun onPlaceClick(mResultList: ArrayList<PlaceautocompleteAdapter.PlaceAuto>?, position: Int) {
        hideKeyboard(activity)

        // Bounds check: with 3 results, positions 0 to 2 pass, and 3 or -1 are rejected.
        if(mResultList != null && mResultList.size>0 && position < mResultList.size && position > -1){
            val item = mResultList[position]
            intent.putExtra("value",item.description)
        }
        // RESULT_OK is returned even when the guard failed, in which case the intent carries no
        // "value" extra.
        setResult(RESULT_OK, intent)
        finish()
    }
}
