/*
 * Home screen that loads the category list and then, for logged-in users, the cart. It keeps only
 * the cart items not marked save_for_later in carttList. iniT() must run in order: it styles the
 * status bar, creates both view models, sets mPref, starts the category request and then registers
 * observers that read mPref. Leaving the screen requires two back presses within two seconds.
 */
package com.app.futureforward.ui.activity.home

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.app.futureforward.R
import com.app.futureforward.databinding.ActivityHomeSpreadBinding
import com.app.futureforward.model.response.ResponseCategoryList
import com.app.futureforward.model.response.ResponseGetcart
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.utils.ErrorUtil
import com.app.futureforward.utils.SharedPreferenceUtils

class HomeSpreadActivity : BaseActivity() {
    private lateinit var viewModel: HomeViewModel

    private lateinit var viewModelUser: UserViewModel

    lateinit var activity: Activity

    var mPref: SharedPreferenceUtils? = null
    /**
     * This is replaced by each category response's list.
     */
    var categoryList = ArrayList<ResponseCategoryList.Categorylist>()
    /**
     * This holds only the cart items whose save_for_later is not 1.
     */
    var carttList = ArrayList<ResponseGetcart.Cart>()
    /**
     * This is true for two seconds after a first back press.
     */
    var doubleBackToExitPressedOnce = false

    private lateinit var binding: ActivityHomeSpreadBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home_spread)
        iniT()
    }
    private fun iniT() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), so the colour and the dark
        // status-bar icons are applied only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = ContextCompat.getColor(this, R.color.colorGreen)
            val decorView: View = getWindow().getDecorView()
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        this.activity = this@HomeSpreadActivity

        viewModelUser = ViewModelProviders.of(this).get(UserViewModel::class.java)
        viewModel = HomeViewModel(resources.getString(R.string.tvHome), viewModelUser, this)
        binding.viewModel = viewModel

        // This must be set before myObservers(), which dereferences mPref with `!!`.
        mPref = SharedPreferenceUtils.getInstance(this)
        viewModel.Getcategory(viewModelUser.getUserData()!!.access_token)
        myObservers()
    }
    private fun myObservers() {
        // The login flag is read once, when the observers are registered, so later changes to the
        // preference do not affect the cart request below.
        val login: Boolean = mPref!!.getBoolean("isUserLogin", false)
        carttList.clear()
        viewModel.responseGetcategory.observe(this, object : Observer<ResponseCategoryList> {
            override fun onChanged(response: ResponseCategoryList) {
                categoryList = response.categorylist
                // The cart request starts only after a category response, and only for logged-in
                // users. Every category response issues another cart request.
                if (login) {
                    viewModel.GetCartApi(viewModelUser.getUserData()!!.access_token)
                }

            }
        })
        viewModel.throwable.observe(this, object : Observer<Throwable> {
            override fun onChanged(throwable: Throwable) {
                ErrorUtil.handlerGeneralError(
                    this@HomeSpreadActivity,
                    findViewById<RelativeLayout>(R.id.layoutParent),
                    throwable
                )
            }
        })

        viewModel.responseCart.observe(this, object : Observer<ResponseGetcart> {
            override fun onChanged(response: ResponseGetcart) {
                var cartList: ArrayList<ResponseGetcart.Cart> = response.cart
                // Each response appends to carttList. For example, items with save_for_later 0, 1
                // and 0 add two entries.
                for (i in cartList.indices) {
                    if (cartList[i].save_for_later != 1) {
                        carttList.add(cartList[i])
                    }
                }

            }
        })
    }

    override fun onBackPressed() {
        // On a second press within the window, normal back handling runs. On a first press, the
        // flag is set and a hint is shown.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed()
            return
        }
        doubleBackToExitPressedOnce = true
        Toast.makeText(this, "Please click back again to exit", Toast.LENGTH_SHORT).show()
        // The flag is reset after 2000 ms, so a press at 2.5 s starts over and shows the hint
        // again.
        Handler().postDelayed({ doubleBackToExitPressedOnce = false }, 2000)
    }

}
