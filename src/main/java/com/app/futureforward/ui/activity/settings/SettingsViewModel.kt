/*
 * Handles clicks for the settings screen. A shared listener passes each click to buttonClick,
 * which chooses an action from the clicked view's id. Each recognised id either closes the screen
 * or starts another settings activity through the stored activity. It also implements data
 * binding's Observable by keeping callbacks in a PropertyChangeRegistry.
 */
package com.app.futureforward.ui.activity.settings

import android.content.Intent
import android.view.View

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.MutableLiveData

import com.app.futureforward.R
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.ui.viewmodel.ButtonNameViewModel

import io.reactivex.disposables.Disposable

class SettingsViewModel(
    value: String,
    private val viewModelUser: UserViewModel,
    private val activity: BaseActivity
) : ButtonNameViewModel(value), Observable {

    private val registry: PropertyChangeRegistry = PropertyChangeRegistry()
    var d: Disposable? = null
    /**
     * One listener instance serves every clickable row, and mGetClickListener returns it so the
     * layout can attach it.
     */
    var mClickListener: View.OnClickListener = View.OnClickListener { view -> buttonClick(view) }
    var throwable: MutableLiveData<Throwable>

    init {
        throwable = MutableLiveData()
    }

    /**
     * Callbacks are only stored or removed here; this class itself sends no notifications through
     * the registry.
     */
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.remove(callback)
    }
    fun mGetClickListener(): View.OnClickListener {
        return mClickListener
    }

    /**
     * A null view or an id not listed matches no branch, so nothing happens. For example, tapping
     * rlContactus starts ActivitySupport with "Contact Us" as its toolbar title.
     */
    override fun buttonClick(view: View?) {
        when (view?.id) {
            R.id.imgSettings -> {
                // The back image goes through the activity's normal back handling rather than
                // calling finish.
                activity.onBackPressed()
            }

            R.id.rlAboutsUs -> {
                activity.startActivity(Intent(activity, ActivityAboutUs::class.java))
            }

            R.id.rlPrivacyPolicy -> {
                activity.startActivity(Intent(activity, ActivityPrivacyPolicy::class.java))
            }
            R.id.rlMotive -> {
                activity.startActivity(Intent(activity, ActIvityOurMotive::class.java))
            }
            R.id.rlContactus -> {
                val intents = Intent(activity, ActivitySupport::class.java)
                // The "screen" key must match the one ActivitySupport reads in onCreate.
                intents.putExtra("screen", "Contact Us")
                activity.startActivity(intents)


            }

        }

    }
}
