/*
 * Shows the user's recent searches while the search box is empty and paged product search results
 * once text is typed. Text changes in the search field drive RecentSearchModel calls, and
 * observers of its LiveData append results to the two lists that back the adapters. Tapping a
 * product first records it as a recent search, and the details screen opens only when that call
 * answers. Removing a recent entry clears the list and fetches it again. The recent-search calls
 * read the access token from UserViewModel with !!, so user data must already be loaded.
 */
package com.app.futureforward.ui.activity.recentsearchproduct

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.app.futureforward.R
import com.app.futureforward.adapter.AdapterRecentSearch
import com.app.futureforward.adapter.AdapterSearchMain
import com.app.futureforward.databinding.ActivityRecentSearchBinding
import com.app.futureforward.model.response.ResponseGetRecentSearchList
import com.app.futureforward.model.response.ResponseSearchMainList
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.ui.activity.competition.location.NpaLLayoutManager
import com.app.futureforward.ui.activity.product.ActivityProductdetails
import com.app.futureforward.ui.listener.PaginationListener
import com.app.futureforward.utils.ErrorUtil
import com.app.futureforward.utils.SharedPreferenceUtils
import com.app.futureforward.utils.getString

class ActivityRecentSearch : BaseActivity(), AdapterSearchMain.CardAddRecentProduct,
    AdapterRecentSearch.RemoveRecentProduct {
    lateinit var activity: Activity
    private lateinit var binding: ActivityRecentSearchBinding
    private lateinit var viewModel: RecentSearchModel
    private lateinit var viewModelUser: UserViewModel
    private var listRecentSearch: ArrayList<ResponseGetRecentSearchList.Allsearche> = arrayListOf()
    private var searchmainList: ArrayList<ResponseSearchMainList.Productlist> = arrayListOf()
    private lateinit var mPref: SharedPreferenceUtils
    /**
     * Set to true when the recent list arrives and to false when search results arrive.
     */
    private var isRecentSearch: Boolean = false
    /**
     * Holds the id tapped in onClickAdd until the add-recent response opens the details screen,
     * then is reset to empty.
     */
    private var productId: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recent_search)
        iniT()
    }

    private fun iniT() {
        // The light status bar flag needs API 23, so both window changes are guarded together.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) run {
            window.statusBarColor =
                ContextCompat.getColor(this, R.color.colorView)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        activity = this
        viewModelUser = ViewModelProviders.of(this)
            .get(UserViewModel::class.java)
        val title = resources.getString(R.string.tvHome)
        viewModel = RecentSearchModel(
            title, viewModelUser, this
        )
        binding.viewModel = viewModel
        mPref = SharedPreferenceUtils.getInstance(this)
        myObsevers()
        viewModel.GetRecentList(viewModelUser.userData!!.access_token)
        edittextOnAddTextchangelistener()
        // The adapter keeps this same list instance, so the later clear, addAll and
        // notifyDataSetChanged update it without building a new adapter.
        binding.rvSerachMain.adapter = AdapterSearchMain(this, searchmainList, this)

        // The cast fails at runtime unless the layout gives this RecyclerView an
        // NpaLLayoutManager.
        binding.rvSerachMain.addOnScrollListener(object : PaginationListener(binding.rvSerachMain.layoutManager as NpaLLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {

                // Later pages reuse the field's current text, and the responseSearchList observer
                // appends them.
                viewModel.SearchMainList(binding.edSearch.getString(), page)
            }
        })
    }

    private fun myObsevers() {

        viewModel.throwable.observe(this, Observer { e ->
            ErrorUtil.handlerGeneralError(this, findViewById<RelativeLayout>(R.id.layoutParent), e)
        })
        viewModel.responseGetRecentList.observe(this, Observer { response ->
            isRecentSearch = true
            // Appends rather than replaces, so every GetRecentList call clears listRecentSearch
            // first to avoid duplicate rows.
            listRecentSearch.addAll(response.allsearches)
            // An empty list shows tvNoSearch and v; otherwise a new AdapterRecentSearch is built
            // for each response.
            if (listRecentSearch.size == 0) {
                binding.tvNoSearch.visibility = View.VISIBLE
                binding.v.visibility = View.VISIBLE
                binding.rvRecentSearch.visibility = View.GONE
            } else {
                binding.tvNoSearch.visibility = View.GONE
                binding.v.visibility = View.GONE
                binding.rvRecentSearch.visibility = View.GONE
                binding.rvRecentSearch.visibility = View.VISIBLE
                binding.rvRecentSearch.adapter = AdapterRecentSearch(this, listRecentSearch, this)
            }
        })
        viewModel.responseSearchList.observe(this, Observer { response ->
            isRecentSearch = false
            // Pages accumulate here; typing clears the list before page 1 is requested, so old
            // results don't mix with a new query.
            searchmainList.addAll(response.productlist)
            binding.rvSerachMain.adapter?.notifyDataSetChanged()
        })
        viewModel.responseAddRecentList.observe(this, Observer { it ->
            val intent = Intent(
                this,
                ActivityProductdetails::class.java
            )
            // The details screen reads the product from the "productId" extra.
            intent.putExtra("productId", productId)
            startActivity(intent)
            productId = ""
        })
        viewModel.removeRecenetSearch.observe(this, Observer { it ->
            listRecentSearch.clear()
            viewModel.GetRecentList(viewModelUser.userData!!.access_token)

        })
    }

    private fun edittextOnAddTextchangelistener() {
        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // For example, typing "a" hides the recent panel, clears results and requests page
                // 1 for "a"; deleting back to "" shows the panel and reloads the recent list.
                if (s.length > 0) {
                    binding.llRecentSearch.visibility = View.GONE
                    binding.rvSerachMain.visibility = View.VISIBLE
                    searchmainList.clear()
                    // The first page is requested with trimmed text.
                    viewModel.SearchMainList(s.toString().trim(), 1)
                } else {
                    binding.llRecentSearch.visibility = View.VISIBLE
                    listRecentSearch.clear()
                    viewModel.GetRecentList(viewModelUser.userData!!.access_token)
                    binding.rvSerachMain.visibility = View.GONE

                }
            }
        })
    }


    /**
     * Called by AdapterSearchMain; the id is stored because navigation waits for the
     * responseAddRecentList observer.
     */
    override fun onClickAdd(productId: String) {
        this.productId = productId
        viewModel.AddRecentSearch(productId, viewModelUser.userData!!.access_token)

    }

    /**
     * Called by AdapterRecentSearch with the entry id; the removeRecenetSearch observer then
     * clears and reloads the list.
     */
    override fun Onclick(id: String) {
        viewModel.RemoveRecentSearch(id, viewModelUser.userData!!.access_token)

    }

}
