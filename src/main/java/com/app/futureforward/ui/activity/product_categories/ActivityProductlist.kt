/*
 * Shows a paginated product list for the subcategory named in the launching Intent, loading pages
 * through ProductListViewModel and drawing them with AdapterProduct. iniT reads the extras, clears
 * productList, requests page 1 and installs the adapter. myObserver then subscribes to the view
 * model's LiveData and attaches NpaGLayoutManager with a pagination scroll listener. Each
 * delivered page is appended to productList, the list shared with the adapter, and its attribute
 * list is rebuilt into filterList. Later pages are requested by getNextPageData, which sends the
 * selected filter options when is_filter_applied is true, and back navigation depends on the "scr"
 * extra.
 */
package com.app.futureforward.ui.activity.product_categories

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.app.futureforward.R
import com.app.futureforward.adapter.AdapterProduct
import com.app.futureforward.databinding.ActivityProductlistBinding
import com.app.futureforward.model.response.FilterSelectedData
import com.app.futureforward.model.response.FilterServerData
import com.app.futureforward.model.response.ResponseCategoryList
import com.app.futureforward.model.response.ResponseProductList
import com.app.futureforward.model.response.SelectedList
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.ui.activity.competition.location.NpaGLayoutManager
import com.app.futureforward.ui.activity.competition.location.NpaLLayoutManager
import com.app.futureforward.ui.activity.home.ActivityNewHome
import com.app.futureforward.ui.listener.PaginationListener
import com.app.futureforward.utils.ErrorUtil
import com.app.futureforward.utils.SharedPreferenceUtils
import com.app.futureforward.utils.showToast
import retrofit2.adapter.rxjava2.HttpException

class ActivityProductlist : BaseActivity() {
    lateinit var binding: ActivityProductlistBinding
    lateinit var activity: Activity
    lateinit var viewModel: ProductListViewModel
    lateinit var viewModelUser: UserViewModel
    /**
     * Kept so updateScrollListenerToRv can remove the previous listener before adding a new one,
     * leaving a single pagination listener on rvProductList.
     */
    private var paginateListener: PaginationListener? = null
    var currentYScrolled = 0

    var mPref: SharedPreferenceUtils? = null
    var login = false
    /**
     * The adapter holds this same instance, so appended pages appear after notifyDataSetChanged;
     * iniT clears it rather than replacing it for that reason.
     */
    var productList = ArrayList<ResponseProductList.Productlist>()
    /**
     * Taken from the "mainArray" extra, and null when that extra is absent; it is only passed back
     * to ActivityCategoryList when scr is "cat".
     */
    var categoryList: ArrayList<ResponseCategoryList.Categorylist>? = null
    var subcatId = ""
    var cartCount: Int = 0
    var productattributelist = ArrayList<ResponseProductList.Productattributelist>()

    /**
     * One entry per product attribute from the latest response, rebuilt by makefilterlist with
     * nothing selected; getNextPageData reads its selection flags.
     */
    var filterList = ArrayList<FilterSelectedData>()
    var filterServerList = ArrayList<FilterServerData>()
    var scr: String = ""
    var page = 1
    /**
     * Read only by getNextPageData: when true, pages are fetched through FilterItemsByAttribute
     * with sortkey instead of GetProductList.
     */
    var is_filter_applied = false
    var sortkey = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must exist before iniT, which assigns binding.viewModel and uses rvProductList.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_productlist)
        iniT()

    }

    /**
     * Also re-run after add-to-cart, add-to-wishlist and a wishlist HTTP 400. Each run clears
     * productList, requests page 1 again, installs a new adapter and observes the new view model.
     */
    fun iniT() {
        mPref = SharedPreferenceUtils.getInstance(this)
        homestatus()
        activity = this
        viewModelUser = ViewModelProviders.of(this).get(UserViewModel::class.java)
        // Built directly rather than through ViewModelProviders, so every iniT run gets a fresh
        // instance; observers added on earlier instances stay tied to this activity's lifecycle.
        viewModel = ProductListViewModel(
            resources.getString(R.string.tvsubcategory),
            viewModelUser, this
        )
        binding.viewModel = viewModel

        login = mPref!!.getBoolean("isUserLogin", false)
        if (intent.hasExtra("scr")) {
            scr = intent.getStringExtra("scr")!!

        }
        if (intent.hasExtra("cartvalue")) {

            cartCount = intent.getIntExtra("cartvalue", 0)
        }
        // Without the extra, subcatId keeps its field default for every request.
        if (intent.hasExtra("subcatId")) {
            subcatId = intent.getStringExtra("subcatId")!!

        }
        categoryList = intent.getParcelableArrayListExtra<ResponseCategoryList.Categorylist>("mainArray")


        productList.clear()
        // Always page 1 here; userData!! requires stored user data, or this throws.
        viewModel.GetProductList(
            viewModelUser.userData!!.access_token, subcatId, 1)


        binding.rvProductList.adapter = AdapterProduct(this, productList, 1, viewModelUser)
        myObserver()

    }

    private fun myObserver() {


        // Pages accumulate: a 10-item page 1 followed by an 8-item page 2 leaves 18 items. Any
        // response carrying productattributelist also resets all filter selections through
        // makefilterlist.
        viewModel.responseProductList.observe(this, Observer {
            productList.addAll(it.productlist)
            it.productattributelist?.let {
                this.productattributelist = it
                makefilterlist()

            }
            // Tests the accumulated list, so an empty later page keeps earlier items on screen;
            // the empty message shows only when nothing has loaded at all.
            if (productList.size == 0) {

                findViewById<AppCompatTextView>(R.id.tvnoproduct).visibility = View.VISIBLE
                binding.rvProductList.visibility = View.GONE
            } else {
                findViewById<AppCompatTextView>(R.id.tvnoproduct).visibility = View.GONE
                binding.rvProductList.visibility = View.VISIBLE
                // The refresh is posted 50 ms later instead of running inside the observer
                // callback.
                binding.rvProductList.postDelayed(object : Runnable {
                    override fun run() {

                        binding.rvProductList.adapter?.notifyDataSetChanged()

                    }
                }, 50)
            }


        })
        // Wishlist flags live on the product objects the adapter already holds, so a redraw is
        // enough.
        viewModel.productWishListChanges.observe(this, Observer {
            binding.rvProductList.adapter?.notifyDataSetChanged()
        })

        viewModel.throwable.observe(this, Observer { error ->
            ErrorUtil.handlerGeneralError(
                this,
                findViewById(R.id.layoutParent),
                error
            )

        })
        // An HTTP 400 reloads the list; any other wishlist error is reported to the user.
        viewModel.throwableWishlist.observe(this, Observer { it ->
            if (it is HttpException) {
                // A 400 from the wishlist call reloads everything from page 1 through iniT.
                if (it.code() == 400) {
                    iniT()
                } else ErrorUtil.handlerGeneralError(
                    this,
                    findViewById(R.id.layoutParent),
                    it
                )
            } else ErrorUtil.handlerGeneralError(
                this,
                findViewById(R.id.layoutParent),
                it
            )


        })


        // After a successful add-to-cart the message is shown and the whole list reloads from page
        // 1.
        viewModel.responseAddTocart.observe(this, Observer {
            showToast(it.message)
            iniT()
        })
        viewModel.responseAddToWishlist.observe(this, Observer {
            showToast(it.message)
            iniT()
        })


        // Set after the observers are registered; the manager passed on always matches the
        // NpaGLayoutManager branch below.
        binding.rvProductList.layoutManager = NpaGLayoutManager(this, 2)

        updateScrollListenerToRv(binding.rvProductList.layoutManager!!)


    }

    fun updateScrollListenerToRv(layoutManager: RecyclerView.LayoutManager) {
        paginateListener?.let { binding.rvProductList.removeOnScrollListener(it) }
        //Adding listener here
        when (layoutManager) {
            is NpaGLayoutManager -> {
                // The grid and linear branches behave the same apart from the manager type; the
                // else branch casts to NpaGLayoutManager and throws ClassCastException for any
                // other manager.
                paginateListener =
                    object : PaginationListener(layoutManager) {
                        override fun onLoadMore(
                            currentPage: Int,
                            totalItemsCount: Int,
                            view: RecyclerView
                        ) {

                            Log.e("Paginate", "Pageno-- " + currentPage + ",  TotalItem--  " + totalItemsCount)


                            // currentPage comes from PaginationListener and is forwarded unchanged
                            // as the page number.
                            getNextPageData(currentPage)


                        }
                    }
            }
            is NpaLLayoutManager -> {
                paginateListener =
                    object : PaginationListener(layoutManager) {
                        override fun onLoadMore(
                            currentPage: Int,
                            totalItemsCount: Int,
                            view: RecyclerView
                        ) {

                            Log.e("Paginate", "Pageno-- " + currentPage + ",  TotalItem--  " + totalItemsCount)
                            getNextPageData(currentPage)


                        }
                    }
            }
            else -> {

                paginateListener =
                    object : PaginationListener(layoutManager as NpaGLayoutManager) {
                        override fun onLoadMore(
                            currentPage: Int,
                            totalItemsCount: Int,
                            view: RecyclerView
                        ) {

                            Log.e("Paginate", "Pageno-- " + currentPage + ",  TotalItem--  " + totalItemsCount)


                            getNextPageData(currentPage)


                        }
                    }
            }
        }
        binding.rvProductList.addOnScrollListener(paginateListener!!)
    }

    fun getNextPageData(currentPage: Int) {
        // Both paths append to productList through responseProductList, assuming
        // FilterItemsByAttribute posts there too.
        if (is_filter_applied) {
            // Collect the selected options of each selected attribute for the server request
            val filtrServerList = java.util.ArrayList<FilterServerData>()
            // Example: attribute A selected with options x and y, where only y is selected, gives
            // FilterServerData(A.id, [y]). Unselected attributes are skipped, and a selected
            // attribute with no chosen options sends an empty list.
            for (i in filterList.indices) {

                if (filterList[i].is_attribute_Selected) {
                    val option = java.util.ArrayList<String>()
                    for (i1 in filterList[i].values.indices) {
                        if (filterList[i].values[i1].isSelected) {
                            option.add(filterList[i].values[i1].name)


                        }


                    }
                    val filterServerDat =
                        FilterServerData(
                            filterList[i].id,
                            option
                        )
                    filtrServerList.add(filterServerDat)
                }


            }
            // sortkey is sent unchanged with each filtered page request.
            viewModel.FilterItemsByAttribute(
                viewModelUser.userData!!.access_token,
                subcatId,
                filtrServerList,
                sortkey,
                currentPage
            )
        } else {
            viewModel.GetProductList(
                viewModelUser.userData!!.access_token,
                subcatId,
                currentPage
            )
        }
    }

    fun makefilterlist() {
        // Earlier filter entries and their selections are discarded on every rebuild.
        filterList.clear()
        for (i in productattributelist.indices) {
            val values = productattributelist[i].attribute_options
            val finalArrayList = java.util.ArrayList<SelectedList>()
            for (aValues in values) {
                // Every option starts unselected.
                finalArrayList.add(SelectedList(aValues, false))

            }

            // The trailing false leaves the attribute itself unselected, so getNextPageData
            // ignores it until something marks it selected.
            val filternewData =
                FilterSelectedData(
                    productattributelist[i].attribute_id,
                    productattributelist[i].attribute_name,
                    finalArrayList,
                    false
                )

            filterList.add(filternewData)

        }
    }

    override fun onPause() {
        super.onPause()
        Log.e("called", "pause")
    }

    override fun onResume() {
        super.onResume()
        Log.e("called", "resume")
    }

    override fun onStart() {
        super.onStart()
        Log.e("called", "start")
    }

    override fun onBackPressed() {
        // From "home" or "details", a new ActivityNewHome is opened carrying cartCount, and this
        // screen finishes.
        if (scr == "home" ||
            scr == "details"
        ) {

            val i = Intent(activity, ActivityNewHome::class.java)
            i.putExtra("cartvalue", cartCount)
            startActivity(i)
            finish()
        } else if (scr == "cat") {
            val b = Bundle()
            b.putParcelableArrayList("mainArray", categoryList)
            val i = Intent(activity, ActivityCategoryList::class.java)
            i.putExtra("cartvalue", cartCount)
            i.putExtras(b)
            activity.startActivity(i)
            activity.finish()
        } else super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 2022 with RESULT_OK are handled.
        if (requestCode == 2022 && resultCode == Activity.RESULT_OK) {
            val s = data?.getStringExtra("prod_id")
            // The default -1 marks a missing "wishlist" extra and ends handling; if data is null
            // the value is null, which passes the -1 check.
            val wishlist_status = data?.getIntExtra("wishlist", -1)
            if (wishlist_status == -1) return
            // The cached product for that id, if present, is marked wishlisted only when the
            // status is 1; any other value clears the flag.
            if (viewModel.productIdMap.get(s) != null) viewModel.productIdMap.get(s)!!.wishlist =
                (wishlist_status == 1)
            binding.rvProductList.adapter?.notifyDataSetChanged()
        }
    }

}
