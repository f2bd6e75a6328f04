/*
 * Turns clicks on the profile screen into navigation on the hosting activity. mClickListener
 * passes each click to buttonClick, which picks an action from the clicked view's id. Data binding
 * callbacks are kept in a PropertyChangeRegistry through the Observable methods.
 */
package com.app.futureforward.ui.activity.profile

import android.content.Intent
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.MutableLiveData
import com.app.futureforward.R
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.address.SavedAddressActivity
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.ui.activity.profile.editprofile.ProfileEditActivity
import com.app.futureforward.ui.viewmodel.ButtonNameViewModel
import io.reactivex.disposables.Disposable

class ProfileViewModel(
    value: String,
    viewModelUser: UserViewModel,
    private var activity: BaseActivity
) : ButtonNameViewModel(value), Observable {
    private val viewModelUser: UserViewModel = viewModelUser
    var throwable: MutableLiveData<Throwable> = MutableLiveData()
    var d: Disposable? = null

    private val registry = PropertyChangeRegistry()
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.remove(callback)
    }

    /**
     * The listener is exposed through mGetClickListener so the layout can bind it. Clicks from any
     * view go through buttonClick, and ids that are not matched do nothing.
     */
    var mClickListener: View.OnClickListener = View.OnClickListener { buttonClick(it) }
    fun mGetClickListener(): View.OnClickListener {
        return mClickListener
    }

    override fun buttonClick(view: View?) {
        when (view?.id) {
            R.id.tvEdit -> {
                var intent = Intent(activity, ProfileEditActivity::class.java)
                activity.startActivity(intent)
                // Finishing removes the profile screen, so the edit screen takes its place in the
                // back stack.
                activity.finish()

            }
            R.id.imgprofile -> {
               activity.onBackPressed()
            }
            R.id.tvBillingAddress -> {
                var intent = Intent(activity, SavedAddressActivity::class.java)
                intent.putExtra("scr", "add")
                // The activity must be a ProfileActivity here, or this cast throws
                // ClassCastException.
                intent.putExtra(
                    "latitude",
                    (activity as ProfileActivity).latitude
                )
                intent.putExtra(
                    "longitude",
                    (activity as ProfileActivity).longitude
                )
               activity.startActivity(intent)
            }
        }
    }
}
