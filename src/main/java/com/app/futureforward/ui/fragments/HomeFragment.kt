/*
 * Builds the home tab inside ActivityHome. It fills four RecyclerViews with adapters, taking the
 * category list from the host. For a logged-in user, it requests the cart through HomeViewModel
 * and observes the response to update the host's cart badge. Setup runs in onActivityCreated: iniT
 * builds the models and lists, then initControls wires the "show more" link, the sort button and
 * the search bar to other activities. Each step needs the host to be ActivityHome and the view to
 * exist, or the casts and requireView calls throw.
 */
package com.app.futureforward.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.app.futureforward.R
import com.app.futureforward.adapter.AdapterDeals
import com.app.futureforward.adapter.AdapterHomeBrand
import com.app.futureforward.adapter.AdapterPopularCategories
import com.app.futureforward.adapter.AdapterTrending
import com.app.futureforward.model.response.ResponseGetcart
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.home.ActivityHome
import com.app.futureforward.ui.activity.home.HomeSpreadActivity
import com.app.futureforward.ui.activity.home.HomeViewModel
import com.app.futureforward.ui.activity.product_categories.ActivityCategoryList
import com.app.futureforward.ui.activity.recentsearchproduct.ActivityRecentSearch
import com.app.futureforward.utils.ErrorUtil
import com.app.futureforward.utils.SharedPreferenceUtils

class HomeFragment : Fragment() {

    private lateinit var viewModel: HomeViewModel
    private lateinit var viewModelUser: UserViewModel
    var mPref: SharedPreferenceUtils? = null
    /**
     * Holds only the cart entries not saved for later. It is rebuilt on every cart response and
     * its size becomes the badge count.
     */
    var carttList: ArrayList<ResponseGetcart.Cart> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity!! as ActivityHome).pageType = 1
        iniT()
        initControls()
    }

    private fun initControls() {
        val tvShowmoreCategory = requireView().findViewById<AppCompatTextView>(R.id.tvShowmoreCategory)
        tvShowmoreCategory.setOnClickListener {
            val args = Bundle()
            // Passes the host's full category list under "mainArray", along with the host's
            // cartCount as "cartvalue", so ActivityCategoryList can show both.
            args.putParcelableArrayList(
                "mainArray", (activity as ActivityHome).categoryList
            )
            val i = Intent(context, ActivityCategoryList::class.java)
            i.putExtra("cartvalue", (context as ActivityHome).cartCount)
            i.putExtras(args)

            context!!.startActivity(i)
        }

        val sort_but = requireView().findViewById<ImageView>(R.id.sort_but)
        sort_but.setOnClickListener {
            // Finishing after the start replaces the home activity with HomeSpreadActivity instead
            // of stacking on top of it.
            activity!!.startActivity(Intent(activity, HomeSpreadActivity::class.java))
            activity!!.finish()
        }
        val rlSearch = requireView().findViewById<RelativeLayout>(R.id.rlsearch)
        rlSearch.setOnClickListener { activity!!.startActivity(Intent(activity, ActivityRecentSearch::class.java)) }
    }

    private fun iniT() {
        mPref = SharedPreferenceUtils.getInstance(context!!)
        viewModelUser = ViewModelProviders.of(this).get(UserViewModel::class.java)
        // HomeViewModel is built directly with the home title string and the host activity, not
        // obtained from ViewModelProviders like UserViewModel.
        viewModel = HomeViewModel(
            resources.getString(R.string.tvHome), viewModelUser, activity as ActivityHome
        )

        val rv_popular_category = requireView().findViewById<RecyclerView>(R.id.rv_popular_category)
        rv_popular_category.adapter = AdapterPopularCategories(
            context!!,
            (activity as ActivityHome).categoryList
        )


        val rv_deals = requireView().findViewById<RecyclerView>(R.id.rv_deals)
        rv_deals.adapter = AdapterDeals(context!!)

        val rv_trending = requireView().findViewById<RecyclerView>(R.id.rv_trending)
        rv_trending.adapter = AdapterTrending(context!!)

        val rv_brandstores = requireView().findViewById<RecyclerView>(R.id.rv_brandstores)
        rv_brandstores.adapter = AdapterHomeBrand(context!!)

        // Logged-in users get a cart request and its observers; everyone else just has the host's
        // badge text set to "0".
        if (mPref!!.getBoolean("isUserLogin", false) == true) {
            // getUserData() is force-unwrapped, so being logged in without stored user data throws
            // a NullPointerException here.
            viewModel.GetCartApi(viewModelUser.getUserData()!!.access_token)
            myobservers()
        } else {
            (activity as ActivityHome).findViewById<AppCompatTextView>(R.id.txt_noti_count).text = "0"
        }
    }

    /**
     * Observers are tied to the fragment's lifecycle, so updates stop once it is destroyed.
     */
    private fun myobservers() {
        viewModel.throwable.observe(this, Observer {
            // Errors are shown against the fragment's layoutParent view; requireView throws if the
            // fragment has no view.
            ErrorUtil.handlerGeneralError(this.context!!, requireView().findViewById<RelativeLayout>(R.id.layoutParent), it)
        })

        viewModel.responseCart.observe(this, Observer {

            // Only items not saved for later count towards the cart badge
            carttList.clear()
            // Example: for three cart items where one has save_for_later equal to 1, two are kept
            // and the badge shows "2".
            for (i in it.cart.indices) {
                if (it.cart[i].save_for_later != 1) {
                    carttList.add(it.cart[i])
                }
            }

            // When every item is saved for later or the cart is empty, only the red badge
            // container is hidden and the count text keeps its old value.
            if (carttList.isEmpty()) {
                (activity!! as ActivityHome).findViewById<RelativeLayout>(R.id.rlred).visibility = View.GONE
            } else {
                (activity!! as ActivityHome).findViewById<RelativeLayout>(R.id.rlred).visibility = View.VISIBLE
                (activity!! as ActivityHome).findViewById<AppCompatTextView>(R.id.txt_noti_count).text =
                    carttList.size.toString()
            }

        })
    }

}
