/*
 * Backs the recent-search product screen by issuing four network requests through
 * getApiInterface(): fetch the recent list, run the main search, add a recent search and remove
 * one. Each request runs on the io scheduler and delivers on the Android main thread. Each success
 * is logged as JSON and posted into its own MutableLiveData, while a failure from any request goes
 * into the single throwable LiveData. Only the main search keeps its Disposable, so a new search
 * disposes the previous one; the other requests are not tracked. Clicks reach buttonClick through
 * mClickListener, and the search image sends the hosting activity back.
 */
package com.app.futureforward.ui.activity.recentsearchproduct

import android.util.Log
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.MutableLiveData
import com.app.futureforward.R
import com.app.futureforward.model.response.ResponseAddRecentSearch
import com.app.futureforward.model.response.ResponseGetRecentSearchList
import com.app.futureforward.model.response.ResponseSearchMainList
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.ui.activity.home.SearchBody
import com.app.futureforward.ui.viewmodel.ButtonNameViewModel
import com.app.futureforward.utils.getGsonInstance
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class RecentSearchModel(
    value: String,
    private val viewModelUser: UserViewModel, private var activity : BaseActivity
) : ButtonNameViewModel(value),Observable {

    /**
     * Shared by all four requests, so an observer of this value cannot tell which call failed.
     */
    var throwable: MutableLiveData<Throwable> = MutableLiveData()
    val responseGetRecentList: MutableLiveData<ResponseGetRecentSearchList> = MutableLiveData()
    val responseAddRecentList: MutableLiveData<ResponseAddRecentSearch> = MutableLiveData()
    var responseSearchList: MutableLiveData<ResponseSearchMainList> = MutableLiveData()
    var removeRecenetSearch: MutableLiveData<ResponseAddRecentSearch> = MutableLiveData()
    /**
     * Holds only the SearchMainList subscription; setDis replaces it without disposing the one it
     * held.
     */
    private var dis : Disposable? = null
    /**
     * Stores the callbacks added and removed through the two Observable methods below.
     */
    private val registry = PropertyChangeRegistry();

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.add(callback);
    }

    override fun removeOnPropertyChangedCallback(callback:  Observable.OnPropertyChangedCallback) {
        registry.remove(callback);
    }

    /**
     * Created once per instance, so mGetClickListener returns the same listener to every view that
     * binds it.
     */
    var mClickListener: View.OnClickListener = View.OnClickListener { view -> buttonClick(view) }

    fun mGetClickListener(): View.OnClickListener {
        return mClickListener;
    }


    override fun buttonClick(view: View?) {
        // A null view gives a null id, which matches no branch, so the click is ignored.
        when(view?.id)
        {
            R.id.imgSearch->{
                activity.onBackPressed();

            }
        }
    }

    fun GetRecentList(accessToken : String)
    {
        // The token is passed through unchanged; the result lands in responseGetRecentList on
        // success or in throwable on failure.
        getApiInterface().GetRecentSearchProductList(accessToken).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSuccess(it) }, { onError(it) })
    }

    private fun onSuccess(it: ResponseGetRecentSearchList)
    {
        Log.e("MyResponse", getGsonInstance().toJson(it))
        responseGetRecentList.value = it
    }

    fun getDis(): Disposable? {
        return dis
    }

    fun setDis(dis: Disposable?) {
        this.dis = dis
    }

    fun SearchMainList(text: String, page: Int) {
        // Cancel any search still in flight before starting a new one
        if(dis != null)
        dis?.dispose()
        // Because the earlier search is disposed before this one starts, a late reply to an older
        // query cannot overwrite responseSearchList. For example, typing "ab" and then "abc"
        // leaves only the "abc" response delivered.
        dis = getApiInterface().SearchMainListAPI(SearchBody(text, page)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSuccessMain(it) }, { onError(it) })

    }

    private fun onSuccessMain(it: ResponseSearchMainList) {
        Log.e("MyResponse", getGsonInstance().toJson(it))
        responseSearchList.value = it
    }

    fun AddRecentSearch(id: String, accesstoken: String)
    {
        // The API takes the token first and the id second, the reverse of this method's
        // parameters.
        getApiInterface().AddRecentSearchAPI(accesstoken,id).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSuccessSearch(it) }, { onError(it) })
    }

    fun RemoveRecentSearch(id: String, accesstoken: String)
    {
        getApiInterface().RemoveRecentSearchAPI(accesstoken,id).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSuccessRemoveSearch(it) }, { onError(it) })
    }

    private fun onSuccessRemoveSearch(it: ResponseAddRecentSearch)
    {
        Log.e("MyResponse", getGsonInstance().toJson(it))
            removeRecenetSearch.value = it
    }

    private fun onSuccessSearch(it: ResponseAddRecentSearch)
    {
        Log.e("MyResponse", getGsonInstance().toJson(it))
            responseAddRecentList.value = it
    }

    private fun onError(it: Throwable) {
        throwable.value = it
    }


}
