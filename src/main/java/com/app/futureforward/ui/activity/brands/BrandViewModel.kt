/*
 * Runs the brand-selection screen. It handles the done and back taps, fetches the brand list from
 * the API, and passes results to the screen through LiveData. getCategories shows a progress
 * dialog and subscribes on an IO thread. The response or error arrives on the main thread in
 * brandresponse or throwable, and BrandsActivity observes both to fill its adapters and hide the
 * dialog. On done, it reads the selection lists held by BrandsActivity, puts them in that
 * activity's intent as the result, and finishes it.
 */
package com.app.futureforward.ui.activity.brands

import android.app.Activity
import android.view.View
import android.widget.Toast

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.MutableLiveData

import com.app.futureforward.R
import com.app.futureforward.model.response.ResponseBrands
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.ui.viewmodel.ButtonNameViewModel
import com.app.futureforward.utils.ProgressDialogUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class BrandViewModel(
    value: String,
    private val viewModelUser: UserViewModel,
    private var activity: BaseActivity,
    val brandsActivity: BrandsActivity
) : ButtonNameViewModel(value),Observable {
    /**
     * Holds the subscription from the latest getCategories call. Each call overwrites it, so only
     * the most recent request is disposed on destroy.
     */
    var d: Disposable? = null

    init {
        // Registered once at construction, so when the activity reaches ON_DESTROY the pending
        // request is disposed and its result never reaches the LiveData fields.
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) d?.dispose()
        })
    }
    var brandresponse = MutableLiveData<ResponseBrands>()
    var throwable = MutableLiveData<Throwable>()

    private val registry: PropertyChangeRegistry = PropertyChangeRegistry()
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.add(callback)
    }
    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.remove(callback)
    }

    /**
     * Sends each click to buttonClick, so the view id alone picks the action.
     */
    var mClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
                buttonClick(view)

        }
    }

    fun mGetClickListener(): View.OnClickListener {
        return mClickListener
    }

    override fun buttonClick(view: View?) {

        when (view?.id) {
            R.id.tvDone -> {
                // Primary is checked before secondary. With both lists empty, only the
                // primary-brand toast shows and no result is set.
                if (brandsActivity.listprimaryBrands.isEmpty()){
                    Toast.makeText(brandsActivity,"Please select primary brand",Toast.LENGTH_LONG).show()
                }else if (brandsActivity.listsecondaryBrands.isEmpty()){
                    Toast.makeText(brandsActivity,"Please select secondary brand",Toast.LENGTH_LONG).show()
                }else{
                    // These keys match what BrandsActivity reads on start for value, brandsName,
                    // primarybrands and secondarybrands. The full brand list goes under mainArray,
                    // not intArray.
                    brandsActivity.intent.putExtra("screen", "brands")

                    // return the selected brands to the calling screen
                    brandsActivity.intent.putStringArrayListExtra("value", brandsActivity.listBrands)
                    brandsActivity.intent.putStringArrayListExtra("brandsName", brandsActivity.listBrandsName)
                    // activity and brandsActivity are the same BrandsActivity, so this writes to the
                    // same intent as the lines around it.
                    activity.intent.putParcelableArrayListExtra("mainArray", brandsActivity.responseBrands)
                    brandsActivity.intent.putStringArrayListExtra("primarybrands", brandsActivity.listprimaryBrands)
                    brandsActivity.intent.putStringArrayListExtra("secondarybrands", brandsActivity.listsecondaryBrands)
                    // setResult has to come before finish, or RESULT_OK and the extras would not
                    // reach the caller.
                    brandsActivity.setResult(Activity.RESULT_OK, brandsActivity.intent)
                    brandsActivity.finish()

                }
            }
            R.id.imgBrands -> {
                // The back icon acts like the system back and leaves without setting a result
                // here.
                activity.onBackPressed()
            }
        }

    }


    fun getCategories() {
        // The dialog is not hidden in this class. The activity's observers hide it on success or
        // error, so they must be registered before this call.
        ProgressDialogUtils.getInstance().showProgress(activity, false)
        d = activity.apiInterface.getBrands()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                brandresponse.value = it
            },{
                throwable.value = it
            })
    }

}
