/*
 * Shows the categories handed over in the "mainArray" parcelable extra through AdapterCategories,
 * with a CategoryViewModel titled from the tvcategory string. It also carries the cart count from
 * the "cartvalue" extra. Pressing back opens ActivityNewHome with that same count and finishes
 * this screen, instead of returning to whatever screen launched it.
 */
package com.app.futureforward.ui.activity.product_categories

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.app.futureforward.R
import com.app.futureforward.adapter.AdapterCategories
import com.app.futureforward.databinding.ActivityCategoryListBinding
import com.app.futureforward.model.response.ResponseCategoryList
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.ui.activity.home.ActivityNewHome
import com.app.futureforward.utils.SharedPreferenceUtils

import java.util.ArrayList

class ActivityCategoryList : BaseActivity() {
    private lateinit var binding: ActivityCategoryListBinding
    private lateinit var mPref: SharedPreferenceUtils
    lateinit var activity : Activity
    private lateinit var viewModel: CategoryViewModel
    private lateinit var viewModelUser: UserViewModel
    var categoryList:ArrayList<ResponseCategoryList.Categorylist>?=null
    /**
     * Stays 0 when the launching intent has no "cartvalue" extra, and that 0 is what home receives
     * on back.
     */
    var cartvalue = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_category_list)
        iniT()
    }

    private fun iniT() {
        mPref = SharedPreferenceUtils.getInstance(this)
        homestatus()
        activity = this
        viewModelUser = ViewModelProviders.of(this)[UserViewModel::class.java]
        viewModel = CategoryViewModel(resources.getString(R.string.tvcategory), viewModelUser, this)
        binding.viewModel = viewModel

        // The adapter below needs this list, so the extra is required: a launch without
        // "mainArray" throws a NullPointerException at the !! that follows.
        categoryList= intent.getParcelableArrayListExtra("mainArray")

        binding.rvCategory.adapter=
            AdapterCategories(
                this@ActivityCategoryList,
                categoryList!!
            )

        if (intent.hasExtra("cartvalue")){
            cartvalue =intent.getIntExtra("cartvalue",0)
        }

    }

    /**
     * Starting home with the count and then finishing means this screen is left off the back
     * stack, and home gets a fresh intent holding the cart value.
     */
    override fun onBackPressed() {
        val intent = Intent(activity, ActivityNewHome::class.java)
        intent.putExtra("cartvalue",cartvalue)
        startActivity(intent);
        finish()
    }

}
