/*
 * Fetches a subcategory list for an access token and subcategory id, then publishes the response
 * or the error through two LiveData fields for observers. A progress dialog is shown before each
 * request and is hidden in whichever handler runs. The request's subscription is kept in d and
 * disposed when the owning activity reaches ON_DESTROY, through an observer registered at
 * construction. Clicks on two back icons go to the activity's back handling.
 */
package com.app.futureforward.ui.activity.product_categories

import android.util.Log
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.MutableLiveData
import com.app.futureforward.R
import com.app.futureforward.model.response.ResponseSubcategoryList
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.ui.viewmodel.ButtonNameViewModel
import com.app.futureforward.utils.ProgressDialogUtils
import com.app.futureforward.utils.getGsonInstance
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class CategoryViewModel (value: String, private val viewModelUser: UserViewModel, private var activity: BaseActivity): ButtonNameViewModel(value),
    Observable {
    /**
     * Holds the callbacks that data binding adds and removes through the two Observable overrides
     * at the end of the class.
     */
    private val registry: PropertyChangeRegistry = PropertyChangeRegistry()

    /**
     * Returns the shared listener, which forwards every click to buttonClick.
     */
    fun mGetClickListener(): View.OnClickListener {
        return mClickListener
    }

    /**
     * A single listener instance; reassigning this field changes what mGetClickListener returns
     * from then on.
     */
    var mClickListener: View.OnClickListener =
        View.OnClickListener { view -> buttonClick(view) }


    //Response Get subcategory list
    var responseGetsubcategory = MutableLiveData<ResponseSubcategoryList>()
    /**
     * Set by onError on the main thread, so observers receive the failure there.
     */
    var throwable: MutableLiveData<Throwable> = MutableLiveData<Throwable>()
    /**
     * Holds only the latest request's subscription, so a second GetSubcategory call replaces it
     * and only the newest request is cancelled on destroy.
     */
    var d: Disposable? = null

    /**
     * Tying disposal to the activity's ON_DESTROY cancels a pending request, so its handlers do
     * not run against a destroyed screen.
     */
    init {
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) d?.dispose()
        })
    }

    override fun buttonClick(view: View?) {

        // Both ids lead to the same back action; any other id, or a null view, does nothing.
        when (view?.getId()) {
            R.id.imgsub -> activity.onBackPressed()
            R.id.imgcategory -> activity.onBackPressed()

        }
    }



    /**
     * The call runs on the io scheduler and results come back on the main thread, which is what
     * lets the handlers set .value directly.
     */
    fun GetSubcategory(accesstoken: String,subcatId:String) {
        ProgressDialogUtils.getInstance().showProgress(activity,false)
        d = getApiInterface()
            .GetSubCategorylist(accesstoken,subcatId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: ResponseSubcategoryList -> onSuccess(response) }, { error: Throwable -> onError(error) })

    }


    /**
     * Hides the dialog and logs the response as JSON before publishing it.
     */
    private fun onSuccess(it: ResponseSubcategoryList) {
        ProgressDialogUtils.getInstance().hideProgress()
        Log.e("MyResponse", getGsonInstance().toJson(it))
        responseGetsubcategory.value=it
    }

    private fun onError(it: Throwable) {
        ProgressDialogUtils.getInstance().hideProgress()
        throwable.value = it
    }

    /**
     * Adding and removing both delegate straight to the registry.
     */
    override fun addOnPropertyChangedCallback(p0: Observable.OnPropertyChangedCallback) {
        registry.add(p0)
    }

    override fun removeOnPropertyChangedCallback(p0: Observable.OnPropertyChangedCallback) {
        registry.remove(p0)
    }


}
