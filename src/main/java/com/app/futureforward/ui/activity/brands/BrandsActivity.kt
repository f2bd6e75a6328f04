/*
 * Shows the primary and secondary brand lists and keeps the selection lists that BrandViewModel
 * returns as the activity result. On create it reads five extras from the launching intent. An
 * empty intArray list means the brands must be fetched, so observers are registered and the API
 * call starts. A non-empty one reuses the passed list and the earlier selections directly. In both
 * paths the two RecyclerView adapters get the same responseBrands list and the done button.
 */
package com.app.futureforward.ui.activity.brands

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.app.futureforward.R
import com.app.futureforward.adapter.AdapterPrimaryBrands
import com.app.futureforward.adapter.AdapterSecondaryBrands
import com.app.futureforward.databinding.ActivityBrandsBinding
import com.app.futureforward.model.response.ResponseBrands
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.utils.ErrorUtil
import com.app.futureforward.utils.ProgressDialogUtils

class BrandsActivity : BaseActivity() {
    var activity: Activity? = null
    private lateinit var binding: ActivityBrandsBinding
    private lateinit var viewModel: BrandViewModel
    private lateinit var viewModelUser: UserViewModel

    /**
     * BrandViewModel reads this selection state when done is tapped. iniT replaces these lists
     * rather than clearing them, so a reference taken before iniT points at the old list.
     */
    var listBrands = arrayListOf<String>()
    var listBrandsName = arrayListOf<String>()
    var listprimaryBrands = arrayListOf<String>()
    var listsecondaryBrands = arrayListOf<String>()

    /**
     * Full brand list shared by both adapters. It comes from the intArray extra or from the server
     * response.
     */
    var responseBrands =  ArrayList<ResponseBrands.Brandlist>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_brands);
        iniT()
    }

    private fun iniT() {
        activity = this

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23, so both settings are skipped on older
        // devices.
        if (Build.VERSION.SDK_INT >= 23) {
            window.statusBarColor = resources.getColor(R.color.colorView)
            val decor = window.decorView
            decor.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        viewModelUser = ViewModelProviders.of(this).get(UserViewModel::class.java)

        // This activity is passed twice: once as BaseActivity for the API and lifecycle, and once
        // as BrandsActivity for the selection lists.
        viewModel = BrandViewModel(resources.getString(R.string.tvBrands),viewModelUser,this,activity as BrandsActivity)
        binding.viewModel = viewModel
        // All of these extras must be present. Each one is force-unwrapped before the branch, so a
        // caller that leaves any out crashes here, even when intArray is empty.
        val extras = intent.extras
        val value: java.util.ArrayList<ResponseBrands.Brandlist> =
            extras!!.getParcelableArrayList("intArray")!!

        val value1 = intent.getStringArrayListExtra("value")!!
        val brandsName1 = intent.getStringArrayListExtra("brandsName")!!
        val primaryBrands = intent.getStringArrayListExtra("primarybrands")!!
        val secondarybrands = intent.getStringArrayListExtra("secondarybrands")!!

        // no brands passed in: load them from the server
        if (value.size == 0){
            // Observers are attached before the request so that the success or error handler hides
            // the progress dialog shown by getCategories.
            myobservers()
            viewModel.getCategories()
            // The lists become new empty ones, dropping whatever value, brandsName and the
            // selection extras held.
            listBrands = arrayListOf()
            listBrandsName = arrayListOf()
            listprimaryBrands = arrayListOf()
            listsecondaryBrands = arrayListOf()
        }else{
            // The passed selections become the starting state, so reopening the screen shows and
            // returns the earlier choice.
            listBrands = value1
            listBrandsName = brandsName1
            responseBrands = value
            listprimaryBrands = primaryBrands
            listsecondaryBrands = secondarybrands

            binding.rvPrimaryBrands.adapter = AdapterPrimaryBrands(this,responseBrands,activity,binding.tvDone)
            binding.rvSecondaryBrands.adapter = AdapterSecondaryBrands(this,responseBrands,activity,binding.tvDone)
        }

    }

    private fun myobservers() {
        viewModel.brandresponse.observe(this, Observer {
            ProgressDialogUtils.getInstance().hideProgress()
            // The cast assumes brandlist is already an ArrayList. Both adapters are rebuilt to
            // show the fresh list.
            responseBrands = it.brandlist as ArrayList<ResponseBrands.Brandlist>
            binding.rvPrimaryBrands.adapter = AdapterPrimaryBrands(this,responseBrands,activity,binding.tvDone)
            binding.rvSecondaryBrands.adapter = AdapterSecondaryBrands(this,responseBrands,activity,binding.tvDone)
        })



        viewModel.throwable.observe(this, Observer {
            ProgressDialogUtils.getInstance().hideProgress()
            // The error is shown against layoutParent. No adapters are set, and the selection
            // lists stay empty, so tapping done then shows the primary-brand toast.
            ErrorUtil.handlerGeneralError(this,findViewById<RelativeLayout>(R.id.layoutParent),it)
        })
    }
}
