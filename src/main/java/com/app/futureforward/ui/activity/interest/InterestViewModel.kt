/*
 * Backs the interest screen by loading interests through the activity's API interface with RxJava.
 * The result arrives on the main thread into brandresponse, or the error into throwable, and
 * InterestActivity observes both. Clicks routed through mClickListener reach buttonClick, where
 * imgInterset goes back. Data-binding Observable callbacks are kept in a PropertyChangeRegistry.
 */
package com.app.futureforward.ui.activity.interest

import android.view.View

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.MutableLiveData

import com.app.futureforward.R
import com.app.futureforward.model.response.ResponseInterest
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.ui.viewmodel.ButtonNameViewModel
import com.app.futureforward.utils.ProgressDialogUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class InterestViewModel(
    value: String,
    private val viewModelUser: UserViewModel,
    private var activity: BaseActivity
) : ButtonNameViewModel(value), Observable {
    /**
     * Holds the callbacks that data binding adds and removes through the two overrides below.
     */
    private val registry = PropertyChangeRegistry()

    var d: Disposable? = null
    var brandresponse = MutableLiveData<ResponseInterest>()
    var throwable = MutableLiveData<Throwable>()
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.remove(callback)
    }

    /**
     * Passes every click to buttonClick, so the layout can bind one listener through
     * mGetClickListener.
     */
    var mClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            buttonClick(v)
        }
    }

    fun mGetClickListener(): View.OnClickListener {
        return mClickListener
    }

    override fun buttonClick(view: View?) {
        // A null view gives a null id, so no branch matches and the click does nothing.
        when (view?.id) {
            R.id.imgInterset -> {
                activity.onBackPressed()
            }
        }
    }

    fun getIntersts() {
        // The activity's observers hide this dialog on success and on failure alike.
        ProgressDialogUtils.getInstance().showProgress(activity, false)
        // The request runs on the io scheduler, while results return on the main thread, where
        // LiveData.setValue must be called.
        activity.getApiInterface().getInterests()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    brandresponse.value = it
                },
                {
                    throwable.setValue(it)
                }
            )
    }

}
