/*
 * Sends a reset-password request for a user id and a new password, running it on the io scheduler
 * and returning on the main thread. The response goes into responseReset and any error into
 * throwable, which ActivityPasswordReset observes. This class keeps no Disposable, so it does not
 * cancel the call.
 */
package com.app.futureforward.ui.activity.resetpassword

import androidx.lifecycle.MutableLiveData
import com.app.futureforward.model.response.ResponseResetPassword
import com.app.futureforward.ui.activity.base.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ResetPasswordViewModel : BaseViewModel()
{

    var throwable: MutableLiveData<Throwable> = MutableLiveData()
    var responseReset: MutableLiveData<ResponseResetPassword> = MutableLiveData()


    fun ResetPasswordAPi(userId: String, newpass: String) {
        getApiInterface().ResetPasswordAPi(userId, newpass).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSuccess(it) }, { onError(it) })
    }

    private fun onSuccess(it: ResponseResetPassword) {
        responseReset.value = it
    }

    private fun onError(it: Throwable) {
        throwable.value = it
    }

}
