/*
 * Base ViewModel holding a lazily created API service built without a context, since a ViewModel
 * has none.
 */
package com.app.futureforward.ui.activity.base

import androidx.lifecycle.ViewModel

import com.app.futureforward.webservice.ApiInterface
import com.app.futureforward.webservice.RetrofitUtil

abstract class BaseViewModel : ViewModel(){
    val apiInterface: ApiInterface by lazy {
        RetrofitUtil.createBaseApiService(null)
    }
    /**
     * JvmName avoids a JVM signature clash with the property's own generated getter.
     */
    @JvmName("apiInterfaceFun") fun getApiInterface(): ApiInterface = apiInterface

}
