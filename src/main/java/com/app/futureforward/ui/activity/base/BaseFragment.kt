/*
 * Base fragment offering a lazily built API service, created from the fragment's context at first
 * access, which is null before attach.
 */
package com.app.futureforward.ui.activity.base

import androidx.fragment.app.Fragment

import com.app.futureforward.webservice.ApiInterface
import com.app.futureforward.webservice.RetrofitUtil

open class BaseFragment : Fragment() {

    val apiInterface: ApiInterface by lazy {
        RetrofitUtil.createBaseApiService(context)
    }

}
