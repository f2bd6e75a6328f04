/*
 * Fetches the subcategories for the id in the "subcatId" extra through
 * CategoryViewModel.GetSubcategory, using the stored user's access token. Once
 * responseGetsubcategory emits, it lists them with AdapterSubcategories, which also receives the
 * category list from "mainArray". Errors arriving on throwable go to ErrorUtil together with the
 * layoutParent view. Back behaviour depends on the "scr" extra: "home" reopens ActivityNewHome
 * with the cart count and finishes this screen, and anything else takes the default back
 * behaviour.
 */
package com.app.futureforward.ui.activity.product_categories

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.app.futureforward.R
import com.app.futureforward.adapter.AdapterSubcategories
import com.app.futureforward.databinding.ActivitySubCategoryListBinding
import com.app.futureforward.model.response.ResponseCategoryList
import com.app.futureforward.model.response.ResponseSubcategoryList
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.ui.activity.home.ActivityNewHome
import com.app.futureforward.utils.ErrorUtil
import com.app.futureforward.utils.SharedPreferenceUtils

import java.util.ArrayList

class ActivitySubCategoryList : BaseActivity() {
    private lateinit var binding: ActivitySubCategoryListBinding
    private lateinit var mPref: SharedPreferenceUtils
    lateinit var activity: Activity
    private lateinit var viewModel: CategoryViewModel
    private lateinit var viewModelUser: UserViewModel
    var categoryList: ArrayList<ResponseCategoryList.Categorylist>? = null
    var cartCount = 0
    var scr = ""
    var catName = ""
    var subcategories:ArrayList<ResponseSubcategoryList.Catgorylist>?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sub_category_list)
        iniT()
    }

    private fun iniT() {
        mPref = SharedPreferenceUtils.getInstance(this)
        homestatus()
        activity = this
        if (intent.hasExtra("cartvalue")) {
            cartCount = intent.getIntExtra("cartvalue", 0)

        }
        // A missing extra becomes "", which makes back fall through to the default behaviour.
        scr = intent.getStringExtra("scr") ?: ""

        viewModelUser = ViewModelProviders.of(this)[UserViewModel::class.java]
        viewModel = CategoryViewModel(resources.getString(R.string.tvsubcategory), viewModelUser, this)
        binding.viewModel = viewModel

        val subcatId = intent.getStringExtra("subcatId")
        categoryList = intent.getParcelableArrayListExtra("mainArray")


        // When there is no stored user or no "subcatId", empty strings are sent and the request
        // still goes out.
        viewModel.GetSubcategory(viewModelUser.getUserData()?.access_token ?: "",subcatId ?: "")

        catName = intent.getStringExtra("catName") ?: ""
        binding.tvCatName.text = catName
        // Observers are attached after the request starts, but the result is delivered on a later
        // main-thread pass, and LiveData hands an active observer its latest value, so the
        // response is not missed.
        myObserver()
    }


    private fun myObserver() {
        viewModel.responseGetsubcategory.observe(this, Observer {
            // The !! below throws if the response has no catgorylist, while a null categoryList is
            // passed on to the adapter unchanged.
            subcategories = it.catgorylist
            binding.rvSubcategory.adapter= AdapterSubcategories(this@ActivitySubCategoryList, subcategories!!,
                categoryList
            )

        })

        viewModel.throwable.observe(this, Observer {
            ErrorUtil.handlerGeneralError(this@ActivitySubCategoryList, findViewById<RelativeLayout>(R.id.layoutParent), it)
        })
    }

    override fun onBackPressed() {
        // The match is exact and case-sensitive, so only the value "home" takes this branch.
        if (scr.equals("home")) {
            val intent = Intent(activity, ActivityNewHome::class.java)
            intent.putExtra("cartvalue", cartCount)
            activity.startActivity(intent);
            activity.finish()
        } else {
            super.onBackPressed()
        }
    }

}
