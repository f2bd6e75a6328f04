/*
 * Supplies the chat screen's click handling and meets the Observable contract for data binding.
 * Every view bound to mGetClickListener shares one listener that forwards to buttonClick.
 * buttonClick closes the screen through the activity when the ivchat view is tapped and ignores
 * every other id.
 */
package com.app.futureforward.ui.activity.chat

import android.view.View

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry

import com.app.futureforward.R
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.ui.viewmodel.ButtonNameViewModel

class ChatViewModel(value: String, private val viewModelUser: UserViewModel, private var activity: BaseActivity) : ButtonNameViewModel(value), Observable {

    /**
     * Stores data-binding callbacks to meet the Observable contract.
     */
    private val registry: PropertyChangeRegistry = PropertyChangeRegistry()
    /**
     * Callbacks stay in registry until removed; removeOnPropertyChangedCallback undoes this.
     */
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.remove(callback)
    }

    /**
     * One shared listener routes every bound view through buttonClick. mGetClickListener returns
     * this same instance.
     */
    var mClickListener: View.OnClickListener = View.OnClickListener { v ->
        buttonClick(v)
    }

    /**
     * Returns whatever mClickListener currently holds; since it is a var, a reassignment changes
     * what later bindings receive.
     */
    fun mGetClickListener(): View.OnClickListener {
        return mClickListener
    }

    /**
     * A null view yields a null id, which matches no branch, so the call does nothing. Any id
     * other than R.id.ivchat is ignored as well.
     */
    override fun buttonClick(view: View?) {
        when (view?.id) {
            R.id.ivchat -> {
                activity.onBackPressed()
            }
        }
    }
}
