/*
 * A view model for a product listing screen. It handles clicks on the sort, filter, list/grid and
 * navigation controls, and sends RxJava requests for product pages, filtered pages, cart additions
 * and wishlist additions. Results reach the screen through MutableLiveData fields. Every request
 * except the wishlist one shows a progress dialog, which its success or error handler hides. The
 * sort and filter sheets read and write state kept on the host ActivityProductlist (filterList,
 * sortkey, is_filter_applied, productList), so those branches expect the activity to be that type.
 * Product responses fill productIdMap, and the wishlist handler later looks up products there by
 * id.
 */
package com.app.futureforward.ui.activity.product_categories

import android.util.Log
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.app.futureforward.R
import com.app.futureforward.adapter.AdapterFilters
import com.app.futureforward.adapter.AdapterProduct
import com.app.futureforward.model.response.FilterSelectedData
import com.app.futureforward.model.response.FilterServerData
import com.app.futureforward.model.response.ResponseAddToCart
import com.app.futureforward.model.response.ResponseProductList
import com.app.futureforward.model.response.SelectedList
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.ui.activity.competition.location.NpaGLayoutManager
import com.app.futureforward.ui.activity.competition.location.NpaLLayoutManager
import com.app.futureforward.ui.viewmodel.ButtonNameViewModel
import com.app.futureforward.utils.ProgressDialogUtils
import com.app.futureforward.utils.getGsonInstance
import com.app.futureforward.utils.showToast
import com.google.android.material.bottomsheet.BottomSheetDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Implements data binding's Observable by keeping callbacks in its own PropertyChangeRegistry, and
 * handles clicks through the inherited buttonClick.
 */
class ProductListViewModel(value: String, private val viewModelUser: UserViewModel, private var activity: BaseActivity) :
    ButtonNameViewModel(value),Observable {

    var d: Disposable? = null
    /**
     * Both the sort branch and the filter branch assign a fresh dialog and inflated sheet to these
     * fields on each tap, so they always refer to the sheet opened most recently.
     */
    var mBottomSheetDialog: BottomSheetDialog? = null
    var sheetView: View? = null
    /**
     * Filled by onSuccess for plain, sorted and filtered requests alike, so the observer can't
     * tell which kind of request produced a page.
     */
    var responseProductList = MutableLiveData<ResponseProductList>()
    var throwable = MutableLiveData<Throwable>()
    var throwableWishlist = MutableLiveData<Throwable>()
    /**
     * Layout toggle state: 0 means the grid is showing and 1 means the vertical list is showing.
     * Only the rlListView branch flips it.
     */
    var click = 0
    var responseAddTocart = MutableLiveData<ResponseAddToCart>()
    var responseAddToWishlist = MutableLiveData<ResponseAddToCart>()
    /**
     * Stores the callbacks added through the Observable methods below.
     */
    private val registry: PropertyChangeRegistry = PropertyChangeRegistry()

    /**
     * A single listener that forwards every click to buttonClick, so layouts can bind one object
     * for all their controls.
     */
    var mClickListener: View.OnClickListener = object :
        View.OnClickListener {
        override fun onClick(view: View?) {
            buttonClick(view)
        }
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.remove(callback)
    }

    fun mGetClickListener(): View.OnClickListener {
        return mClickListener
    }


    /**
     * Picks the action by view id. A null view or an id not listed here does nothing.
     */
    override fun buttonClick(view: View?) {
        when (view?.id) {
            R.id.rlSort ->  {


                // A new dialog is built on every tap, so selections that existed only in the
                // previous sheet are not carried over.
                mBottomSheetDialog =
                    BottomSheetDialog(activity)

                sheetView = activity.layoutInflater.inflate(R.layout.bottomsheet_sorting, null)
                mBottomSheetDialog!!.setContentView(sheetView!!)

                // Takes a snapshot of the current filter selections when the sheet opens. The
                // radio listener below captures this snapshot, so a sort keeps the active filters.
                // For example, an attribute A with values x and y selected becomes
                // FilterServerData(A.id, [x, y]). An attribute marked selected with no values
                // checked is still sent, with an empty list.
                var filterList = (activity as ActivityProductlist).filterList
                var serverList = ArrayList<FilterServerData>()
                for (i in filterList.indices) {
                    if (filterList[i].is_attribute_Selected) {
                        var list = ArrayList<String>()
                        for (j in filterList[i].values.indices) {
                            if (filterList[i].values[j].isSelected) {
                                list.add(filterList[i].values[j].name)
                            }
                        }
                        serverList.add(FilterServerData(filterList[i].id,list))
                    }
                }

                // Checks the radio button that matches the stored key (1 to 5). A key of 0, or any
                // other value, leaves nothing checked. This runs before the change listener is
                // attached, so preselecting does not start a request.
                when ((activity as ActivityProductlist).sortkey) {
                    1 -> {
                        sheetView!!.findViewById<RadioButton>(R.id.rb_newarr).isChecked = true
                    }
                    2 -> {
                        sheetView!!.findViewById<RadioButton>(R.id.rb_onlysale).isChecked =
                            true
                    }
                    3 -> {
                        sheetView!!.findViewById<RadioButton>(R.id.rb_mostrev).isChecked =
                            true
                    }
                    4 -> {
                        sheetView!!.findViewById<RadioButton>(R.id.rb_pricehtl).isChecked =
                            true
                    }
                    5 -> {
                        sheetView!!.findViewById<RadioButton>(R.id.rb_pricelth).isChecked =
                            true
                    }


                }

                // Choosing an option stores its key, clears the loaded products, requests page 1
                // with the snapshot filters and the new key, and then resets the scroll listener
                // so paging starts again.
                val rgTicketType: RadioGroup = sheetView!!.findViewById(R.id.sort_group)

                rgTicketType?.setOnCheckedChangeListener { radioGroup, i ->
                    when (i) {
                        // These ids map to the same keys 1 to 5 used for preselection above.
                        R.id.rb_newarr ->  {
                            (activity as ActivityProductlist).sortkey = 1
                        }
                        R.id.rb_onlysale -> {
                            (activity as ActivityProductlist).sortkey = 2
                        }
                        R.id.rb_mostrev -> {
                            (activity as ActivityProductlist).sortkey = 3
                        }
                        R.id.rb_pricehtl -> {
                            (activity as ActivityProductlist).sortkey = 4
                        }
                        R.id.rb_pricelth -> {
                            (activity as ActivityProductlist).sortkey = 5
                        }
                    }
                    (activity as ActivityProductlist).productList.clear()
                    (activity as ActivityProductlist).is_filter_applied = true
                    (activity as ActivityProductlist).viewModel.FilterItemsByAttribute(
                        viewModelUser.userData!!.access_token,
                        (activity as ActivityProductlist).subcatId,
                        serverList,
                        (activity as ActivityProductlist).sortkey,
                        1
                    )

                    (activity as ActivityProductlist).updateScrollListenerToRv(
                        (activity as ActivityProductlist).findViewById<RecyclerView>(R.id.rv_productList).layoutManager!!
                    )
                    // The dialog closes only after the request has started. The progress dialog
                    // takes over the screen until the response arrives.
                    mBottomSheetDialog!!.dismiss()
                }

                mBottomSheetDialog!!.show()
            }
            R.id.rlFilter -> {
                // The filter list is rebuilt only when no filter is active, so selections made
                // earlier survive when the sheet is reopened.
                if(!(activity as ActivityProductlist).is_filter_applied)
                {
                    (activity as ActivityProductlist).makefilterlist()
                }

                // Without product attributes there is nothing to filter, so a toast is shown
                // instead of the sheet.
                if ((activity as ActivityProductlist).productattributelist == null || (activity as ActivityProductlist).productattributelist.isEmpty()) {
                    Toast.makeText(activity, "Filter cannot be applied", Toast.LENGTH_SHORT).show()
                } else {

                    mBottomSheetDialog =
                        BottomSheetDialog(activity)
                    sheetView = activity.layoutInflater.inflate(R.layout.bottomsheet_filters, null)
                    mBottomSheetDialog!!.setContentView(sheetView!!)

                    // Marks only the first attribute as highlighted, which expects filterList to
                    // hold at least one entry.
                    for (i in (activity as ActivityProductlist).filterList.indices) {
                        (activity as ActivityProductlist).filterList[i].isSelected = false
                    }
                    (activity as ActivityProductlist).filterList[0].isSelected = true;

                    // The adapter receives the attribute list and also the second RecyclerView
                    // (rvFilterItems) inside the sheet.
                    sheetView!!.findViewById<RecyclerView>(R.id.rvfilters).adapter =
                        AdapterFilters(
                            activity,
                            (activity as ActivityProductlist).filterList,
                            sheetView!!.findViewById<RecyclerView>(R.id.rvFilterItems)!!
                        )
                    mBottomSheetDialog!!.show()

                    // Apply reads the selections as they stand when tapped, not as they were when
                    // the sheet opened.
                    mBottomSheetDialog!!.findViewById<AppCompatTextView>(R.id.btnapply)!!.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {

                            // Builds the request list in the same way as the sort branch: one
                            // FilterServerData per selected attribute, holding the names of its
                            // selected values.
                            var filterList = (activity as ActivityProductlist).filterList
                            var empty = ArrayList<FilterServerData>()
                            for (i in filterList.indices) {
                                if (filterList[i].is_attribute_Selected) {
                                    var list = ArrayList<String>()
                                    for (j in filterList[i].values.indices) {
                                        if (filterList[i].values[j].isSelected) {
                                            list.add(filterList[i].values[j].name)
                                        }
                                    }
                                    empty.add(FilterServerData(filterList[i].id,list))
                                }
                            }

                            // Total number of selected attribute values
                            var count = 0
                            // Counts the selected values across all attributes. For example,
                            // attributes with 2 and 1 selected values give 3. An attribute with no
                            // selected values adds 0.
                            for (l in empty) {
                                for (m in l.value) {
                                    count++
                                }
                            }

                            // The badge text is written even when the count is 0.
                            activity.findViewById<AppCompatTextView>(R.id.tvFilterCount).text = count.toString()

                            // Branches on the number of attributes, not on the value count. A
                            // single selected attribute with no checked values still takes the
                            // filtered path and shows a badge reading 0.
                            if (empty.size > 0) {

                                // Shows the badge, stores the filters on the activity so later
                                // pages can reuse them, and requests page 1 filtered with the
                                // current sort key.
                                activity.findViewById<RelativeLayout>(R.id.rlred).visibility = View.VISIBLE
                                (activity as ActivityProductlist).is_filter_applied = true;
                                (activity as ActivityProductlist).filterServerList = empty
                                (activity as ActivityProductlist).productList.clear()
                                (activity as ActivityProductlist).viewModel.FilterItemsByAttribute(
                                    viewModelUser.userData!!.access_token,
                                    (activity as ActivityProductlist).subcatId,
                                    empty,
                                    (activity as ActivityProductlist).sortkey,
                                    1
                                )

                                mBottomSheetDialog!!.dismiss()

                            } else {

                                // With no attributes selected, the filtering and the sort key are
                                // both reset and the plain unfiltered page 1 is loaded again.
                                activity.findViewById<RelativeLayout>(R.id.rlred).visibility= View.GONE

                                (activity as ActivityProductlist).is_filter_applied = false
                                (activity as ActivityProductlist).sortkey = 0
                                (activity as ActivityProductlist).productList.clear()
                                (activity as ActivityProductlist).viewModel.GetProductList(
                                    viewModelUser.userData!!.access_token,(activity as ActivityProductlist).subcatId,1)

                                (activity as ActivityProductlist).updateScrollListenerToRv(
                                    (activity as ActivityProductlist).findViewById<RecyclerView>(R.id.rv_productList).layoutManager!!
                                )
                                mBottomSheetDialog!!.dismiss()

                            }
                        }
                    })

                    // Clear rebuilds the filter list through makefilterlist, sets sortkey back to
                    // 0, highlights the first attribute again and reloads the unfiltered page 1.
                    mBottomSheetDialog!!.findViewById<AppCompatTextView>(R.id.btnclear)!!.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                                (activity as ActivityProductlist).is_filter_applied = false;
                                (activity as ActivityProductlist).sortkey = 0
                                (activity as ActivityProductlist).makefilterlist();

                                activity.findViewById<RelativeLayout>(R.id.rlred).visibility = View.GONE
                                (activity as ActivityProductlist).filterList[0].isSelected = true
                                (activity as ActivityProductlist).productList.clear()
                                (activity as ActivityProductlist).viewModel.GetProductList(
                                    viewModelUser.userData!!.access_token,(activity as ActivityProductlist).subcatId,1)

                                (activity as ActivityProductlist).updateScrollListenerToRv(
                                    (activity as ActivityProductlist).findViewById<RecyclerView>(R.id.rv_productList).layoutManager!!
                                )
                                mBottomSheetDialog!!.dismiss()
                        }
                    })
                }
            }
            // Switches between a 2-column grid and a vertical list. The icon and label show the
            // mode the next tap will switch to.
            R.id.rlListView -> {
                if (click == 0) {
                    click = 1
                    activity.findViewById<AppCompatImageView>(R.id.imgList).setImageResource(R.drawable.grid)
                    // In list mode the adapter uses type 2. notifyDataSetChanged makes the
                    // existing items bind again with the new type.
                    activity.findViewById<RecyclerView>(R.id.rv_productList).layoutManager = NpaLLayoutManager(
                        activity,
                        RecyclerView.VERTICAL,
                        false
                    )
                    (activity.findViewById<RecyclerView>(R.id.rv_productList).adapter as AdapterProduct).type = 2
                    (activity.findViewById<RecyclerView>(R.id.rv_productList).adapter as AdapterProduct).notifyDataSetChanged()
                    activity.findViewById<AppCompatTextView>(R.id.tvlist).text = "Grid"
                } else {
                    activity.findViewById<AppCompatImageView>(R.id.imgList).setImageResource(R.drawable.list)
                    // In grid mode the adapter uses a 2-column grid with type 1, and click is set
                    // back to 0.
                    activity.findViewById<RecyclerView>(R.id.rv_productList).layoutManager = NpaGLayoutManager(
                        activity,
                        2,
                        RecyclerView.VERTICAL,
                        false
                    )
                    (activity.findViewById<RecyclerView>(R.id.rv_productList).adapter as AdapterProduct).type = 1
                    (activity.findViewById<RecyclerView>(R.id.rv_productList).adapter as AdapterProduct).notifyDataSetChanged()
                    activity.findViewById<AppCompatTextView>(R.id.tvlist).text = "List"
                    click = 0

                }
                (activity as ActivityProductlist).updateScrollListenerToRv(
                    (activity as ActivityProductlist).findViewById<RecyclerView>(R.id.rv_productList).layoutManager!!
                )
            }
            // The category icon behaves like the back button, while rlCategory finishes the
            // activity directly.
            R.id.imgCat -> {
                activity.onBackPressed()
            }
            R.id.rlCategory -> {
                activity.finish()
            }

        }
    }

    /**
     * Requests one page of the subcategory. The work runs on the io scheduler and the result is
     * delivered on the main thread, which the LiveData value setter in onSuccess and onError
     * needs.
     */
    fun GetProductList(accesstoken: String, subcatId: String, page: Int) {
        ProgressDialogUtils.getInstance().showProgress(activity, false)
        getApiInterface().GetProductList(
            accesstoken,
            ProductListBody(subcatId, page = page)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSuccess(it) }, { onError(it) })

    }

    /**
     * Requests the sorted list without a page number and sends it to the same handlers as the
     * other product requests.
     */
    fun GetSortedList(accesstoken: String, subcatId: String, sortKey: Int) {
        ProgressDialogUtils.getInstance().showProgress(activity, false)
        getApiInterface().GetSortedProductList(accesstoken, subcatId, sortKey)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSuccess(it) }, { onError(it) })
    }

    /**
     * Publishes the response and indexes every product by _id. The map is never cleared, so it
     * keeps growing across pages, and a repeated id replaces the older entry.
     */
    fun onSuccess(it: ResponseProductList) {
        ProgressDialogUtils.getInstance().hideProgress()
        Log.e("MyResponse", getGsonInstance().toJson(it))
        responseProductList.value = it
        for (data in it.productlist)
            productIdMap[data._id]=data
    }

    /**
     * Hides the progress dialog before reporting, so a failed request does not leave the screen
     * blocked.
     */
    fun onError(it: Throwable) {
        ProgressDialogUtils.getInstance().hideProgress()
        throwable.value = it
    }
    /**
     * Wishlist failures use a separate LiveData, so the screen can handle them apart from list and
     * cart failures.
     */
    fun onErrorWish(it: Throwable) {
        ProgressDialogUtils.getInstance().hideProgress()
        throwableWishlist.value = it
    }

    /**
     * Always adds a quantity of 1. Failures go to the shared throwable LiveData.
     */
    fun AddToCart(accesstoken: String, productId: String) {
        ProgressDialogUtils.getInstance().showProgress(activity, false)
        getApiInterface().AddToCartProduct(accesstoken, productId, 1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSuccessCart(it) }, { onError(it) })
    }

    private fun onSuccessCart(it: ResponseAddToCart?) {
        ProgressDialogUtils.getInstance().hideProgress()
        Log.e("MyResponse", getGsonInstance().toJson(it))
        responseAddTocart.value = it
    }

    /**
     * Shows no progress dialog. The result is reported only through the toast and
     * productWishListChanges.
     */
    fun AddToWishlist(accessToken: String, productId: String) {
        getApiInterface().AddProductToWishlist(accessToken, productId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSuccessWishlist(it,productId) }, { onErrorWish(it) })

    }
    /**
     * Filled only by onSuccess, so the wishlist handler can update only products that have already
     * arrived in a product response.
     */
    val productIdMap=HashMap<String,ResponseProductList.Productlist>()

    val productWishListChanges = MutableLiveData<Boolean>()

    /**
     * Sets the product's wishlist flag to true only when status is 1. Any other status, or a null
     * response, sets it to false. The LiveData then gets the stored flag, or false when the id is
     * not in the map.
     */
    private fun onSuccessWishlist(it: ResponseAddToCart?,productId: String) {
        Log.e("MyResponse", getGsonInstance().toJson(it))
        productIdMap[productId]?.let { obj->
            obj.wishlist=it?.status==1
        }
        if (it != null) {
            showToast(activity,it.message.capitalize())
        }
        productWishListChanges.value=productIdMap[productId]?.wishlist?:false
    }


    /**
     * Posts the filter as a JSON-style map with a fixed page size of 10. For example, category
     * "c", one attribute, sort_type 4 and page 1 gives the keys category, attribute, sort_type,
     * page and limit=10.
     */
    fun FilterItemsByAttribute(accesstoken: String, categoryId:String,arrayFilter:ArrayList<FilterServerData>, sort_type:Int,page:Int)
    {

        var map = HashMap<String,Any>();
        map.put("category",categoryId)
        map.put("attribute",arrayFilter)
        map.put("sort_type",sort_type)
        map.put("page",page)
        map.put("limit",10)

        ProgressDialogUtils.getInstance().showProgress(activity, false)
        getApiInterface().FilterProductList(accesstoken, map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSuccess(it) }, { onError(it) })
    }
}
