/*
 * Shows the signed-in user's notifications. onCreate builds a HomeViewModel from the stored user,
 * asks it for notifications and then registers observers. Each notification response either shows
 * the empty-state text or swaps in a new adapter, and each error from the view model goes to
 * ErrorUtil against the layoutParent view.
 */
package com.app.futureforward.ui.activity.home

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.app.futureforward.R
import com.app.futureforward.adapter.AdapterNotifications
import com.app.futureforward.databinding.ActivityNotificationsBinding
import com.app.futureforward.model.response.ResponseHomeNotifications
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.utils.ErrorUtil
import com.app.futureforward.utils.SharedPreferenceUtils

class ActivityNotifications : BaseActivity() {
    var activity: Activity? = null
    var notilist: ArrayList<ResponseHomeNotifications.Notificationlist> = ArrayList()

    private lateinit var viewModel: HomeViewModel

    var mPref: SharedPreferenceUtils? = null
    private lateinit var viewModelUser: UserViewModel
    private lateinit var binding: ActivityNotificationsBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notifications)

        homestatus()
        // The same activity is passed to the adapter both as `this@ActivityNotifications` and
        // through this field, so the field must be set before any response arrives.
        activity = this

        viewModelUser = ViewModelProviders.of(this).get(UserViewModel::class.java)
        viewModel = HomeViewModel(resources.getString(R.string.tvHome), viewModelUser, this)
        binding.viewModel = viewModel
        // This needs a stored user record, because the `!!` throws if getUserData() returns null.
        // The call is made before myObservers() registers its listeners.
        viewModel.GetAllNotifications(viewModelUser.getUserData()!!.access_token)
        myObservers()
    }
    private fun myObservers() {
        viewModel.responseNotifications.observe(this, object : Observer<ResponseHomeNotifications> {
            override fun onChanged(response: ResponseHomeNotifications) {

                // The field now refers to the response's own list, and the previous contents are
                // dropped.
                notilist = response.notificationlist
                // If the list is empty, the placeholder is shown and the RecyclerView is hidden.
                // If it has any items, the reverse happens.
                if (notilist.size == 0) {
                    binding.tvNoNotifications.visibility = View.VISIBLE
                    binding.rvNotifications.visibility = View.GONE
                } else {
                    binding.tvNoNotifications.visibility = View.GONE
                    binding.rvNotifications.visibility = View.VISIBLE
                    // A new adapter is built on every non-empty response, so the list always
                    // reflects only the latest response.
                    findViewById<RecyclerView>(R.id.rv_notifications).adapter = AdapterNotifications(
                        this@ActivityNotifications
                        , activity, notilist
                    )
                }



            }
        })
        viewModel.throwable.observe(this, object : Observer<Throwable> {
            override fun onChanged(throwable: Throwable) {
                ErrorUtil.handlerGeneralError(
                    this@ActivityNotifications,
                    findViewById<RelativeLayout>(R.id.layoutParent),
                    throwable
                )
            }
        })



    }

}
