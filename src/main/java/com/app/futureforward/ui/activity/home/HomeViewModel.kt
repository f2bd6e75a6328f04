/*
 * Drives navigation and data loading for the app's home screens. One click listener sends each
 * tapped view to buttonClick. That method matches the view id and starts the target activity,
 * often passing the category list and cart count as extras and finishing the current screen. Each
 * fetch method runs one API call on the IO scheduler, delivers the result on the main thread and
 * publishes it into a matching MutableLiveData for the screen to observe, while failures go to the
 * shared throwable LiveData. The activity passed in must be a concrete home screen, because the
 * helper getters and several branches cast it.
 */
package com.app.futureforward.ui.activity.home

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import com.app.futureforward.R
import com.app.futureforward.model.response.ResponseCategoryList
import com.app.futureforward.model.response.ResponseGetCompetitionList
import com.app.futureforward.model.response.ResponseGetcart
import com.app.futureforward.model.response.ResponseHomeBannerList
import com.app.futureforward.model.response.ResponseHomeBlogList
import com.app.futureforward.model.response.ResponseHomeNotifications
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.ui.activity.cart.ActivityCart
import com.app.futureforward.ui.activity.competition.ActivityCompetition
import com.app.futureforward.ui.activity.counponsNwallets.ActivityMyWallet
import com.app.futureforward.ui.activity.login_signup.LoginActivity
import com.app.futureforward.ui.activity.order.ActivityMyOrders
import com.app.futureforward.ui.activity.order.ActivityPreOrder
import com.app.futureforward.ui.activity.product_categories.ActivityCategoryList
import com.app.futureforward.ui.activity.profile.ProfileActivity
import com.app.futureforward.ui.activity.recentsearchproduct.ActivityRecentSearch
import com.app.futureforward.ui.activity.settings.ActivitySettings
import com.app.futureforward.ui.activity.settings.ActivitySupport
import com.app.futureforward.ui.activity.wishlist.ActivityWishlist
import com.app.futureforward.ui.viewmodel.ButtonNameViewModel
import com.app.futureforward.utils.ProgressDialogUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The activity serves two roles: it is the Context for every Intent, and it is where login state,
 * preferences and categories are read. value is only forwarded to ButtonNameViewModel.
 */
class HomeViewModel constructor(
        value: String,
        private val viewModelUser : UserViewModel,
        private var activity: BaseActivity

) : ButtonNameViewModel(value), Observable {

    var d: Disposable? = null
    /**
     * Holds the callbacks that data binding registers and unregisters through the two Observable
     * overrides below.
     */
    private val registry = PropertyChangeRegistry()
    var responseGetcategory = MutableLiveData<ResponseCategoryList>()
    /**
     * All five fetch methods report errors here, so an observer cannot tell from this field alone
     * which request failed.
     */
    var throwable = MutableLiveData<Throwable>()
    val responseCart = MutableLiveData<ResponseGetcart>()
    val responseNotifications = MutableLiveData<ResponseHomeNotifications>()
    val responsebanners = MutableLiveData<ResponseHomeBannerList>()
    var responseGetCompetitionList = MutableLiveData<ResponseGetCompetitionList>()
    var responseBlogsHome = MutableLiveData<ResponseHomeBlogList>()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.remove(callback)
    }


    /** The login flag, preferences and categories of whichever home screen this view model serves. */
    private val homeLogin get() = if (activity is ActivityNewHome) (activity as ActivityNewHome).login else (activity as ActivityHome).login
    /**
     * These getters read from ActivityNewHome when the activity is one, and otherwise cast to
     * ActivityHome. Any other activity type makes the cast throw ClassCastException the first time
     * a branch touches them.
     */
    private val homePref get() = if (activity is ActivityNewHome) (activity as ActivityNewHome).mPref else (activity as ActivityHome).mPref
    private val homeCategories get() = if (activity is ActivityNewHome) (activity as ActivityNewHome).categoryList else (activity as ActivityHome).categoryList

    /**
     * Every tap is forwarded to buttonClick. mGetClickListener returns this same instance, so all
     * layouts bound to it share one handler.
     */
    var mClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            buttonClick(view)
        }
    }

    fun mGetClickListener(): View.OnClickListener {

        return mClickListener
    }

    /**
     * A null view gives a null id, which matches no branch, so the call does nothing. An id with
     * no branch is also ignored.
     */
    override fun buttonClick(view: View?) {

        when (view?.id) {
            // The categories go under "mainArray" and "val" is set to "home" so the cart screen
            // knows its caller. The home screen is then finished, so going back from the cart does
            // not return to this instance.
            R.id.ivCart -> {
                val bundle = Bundle()
                bundle.putParcelableArrayList("mainArray",homeCategories)
                val it = Intent(activity, ActivityCart::class.java)
                it.putExtra("val", "home")
                it.putExtras(bundle)
                activity.startActivity(it)
                activity.finish()
            }
            R.id.ivMenu -> { activity.openDrawer() }

            R.id.ivNotification ->{
                val i = Intent(activity, ActivityNotifications::class.java)
                this.activity.startActivity(i)
            }


            R.id.rlWishlist ->{
                // Guests get the guest dialog instead of the wishlist.
                if (!homeLogin)
                    activity.dialogGuest()
                else{
                    // The drawer is closed before the wishlist starts, so it is not still open
                    // when the user comes back.
                    activity.findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawers()
                    val i = Intent(activity, ActivityWishlist::class.java)
                    this.activity.startActivity(i)
                }
            }

            R.id.rlPreOrder -> {
                activity.startActivity(Intent(activity,ActivityPreOrder::class.java))

            }
            R.id.rlMywallet ->{
                val i = Intent(activity, ActivityMyWallet::class.java)
                this.activity.startActivity(i)
            }

            R.id.rlMyOrders ->{
                val i = Intent(activity, ActivityMyOrders::class.java)
                this.activity.startActivity(i)
            }

            R.id.rlcompetitions ->{
                val i = Intent(activity, ActivityCompetition::class.java)
                this.activity.startActivity(i)
            }
            R.id.llParticipatecomp ->{
                val i = Intent(activity, ActivityCompetition::class.java)
                this.activity.startActivity(i)
            }

            R.id.rlProfile ->{
                // Logged-in users see their profile; guests go to the login screen instead.
                if (homeLogin) {
                    val i = Intent(activity, ProfileActivity::class.java)
                    this.activity.startActivity(i)
                }
                else{
                    val intent = Intent(activity, LoginActivity::class.java)
                    // NEW_TASK together with CLEAR_TASK empties the back stack, leaving the login
                    // screen as the only activity. Back from there therefore cannot reach a home
                    // screen.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    activity.startActivity(intent)
                    activity.finish()
                }
            }
            R.id.imgNoti ->{
                activity.onBackPressed()
            }

            R.id.rlsupport ->{
                val i = Intent(activity, ActivitySupport::class.java)
                i.putExtra("screen","Support")
                this.activity.startActivity(i)
            }
            // For a guest, this branch wipes preferences, deletes the stored user rows and
            // restarts at the login screen with no prompt. A logged-in user gets the confirmation
            // dialog from dialogShow instead.
            R.id.rlLogout-> {
                if (!homeLogin){
                    // clear runs before putBoolean, so isUserLogin survives as an explicit false.
                    // Swapping the two calls would wipe the flag as well.
                    homePref!!.clear()
                    homePref!!.putBoolean("isUserLogin",false)
                    // This fetches the activity-scoped UserViewModel from the provider rather than
                    // using viewModelUser from the constructor.
                    ViewModelProviders.of(activity as FragmentActivity).get(UserViewModel::class.java).deleteUserData()
                    val intent = Intent(activity, LoginActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    activity.startActivity(intent)
                    activity.finish()
                }
                else {
                    dialogShow()
                }
            }

            R.id.tv_login -> {
                val intent = Intent(activity, LoginActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                activity.startActivity(intent)
                activity.finish()
            }
            R.id.rlSettings ->{
                activity.startActivity(Intent(activity,ActivitySettings::class.java))
            }
            // This branch and llhome require the activity to be HomeSpreadActivity. The cart count
            // sent is the size of its carttList, so three items in the list give "cartvalue" = 3.
            R.id.ivCross ->{
                val bundle = Bundle()
                bundle.putParcelableArrayList("mainArray",(activity as HomeSpreadActivity).categoryList)
                val i = Intent(activity, ActivityHome::class.java)
                i.putExtra("cartvalue",(activity as HomeSpreadActivity).carttList.size)
                i.putExtras(bundle)
                this.activity.startActivity(i)
                activity.finish()
            }
            R.id.llhome->{
                val bundle = Bundle()
                bundle.putParcelableArrayList("mainArray",(activity as HomeSpreadActivity).categoryList)
                val i = Intent(activity, ActivityHome::class.java)
                i.putExtra("cartvalue",(activity as HomeSpreadActivity).carttList.size)
                i.putExtras(bundle)
                this.activity.startActivity(i)
                activity.finish()
            }
            // This branch is matched by a numeric literal rather than an R.id name. It sends the
            // same extras as the two branches above but opens the category list.
            2131296798->{
                val bundle = Bundle()
                bundle.putParcelableArrayList("mainArray",(activity as HomeSpreadActivity).categoryList)
                val i = Intent(activity, ActivityCategoryList::class.java)
                i.putExtra("cartvalue",(activity as HomeSpreadActivity).carttList.size)
                i.putExtras(bundle)
                this.activity.startActivity(i)
                activity.finish()
            }

            R.id.tvViewall->{
                val intent =Intent(activity,ActivityCompetition::class.java)
                activity.startActivity(intent)
            }
            R.id.llCompetition->{
                val intent =Intent(activity,ActivityCompetition::class.java)
                activity.startActivity(intent)
            }
            R.id.llBlog->{
                val intent =Intent(activity,ActivityBlogDesc::class.java)
                intent.putExtra("url","https://blog.shop.example/")
                intent.putExtra("title","Blog")
                activity.startActivity(intent)
            }
            R.id.rlBlog->{
                val intent =Intent(activity,ActivityBlogDesc::class.java)
                intent.putExtra("url","https://blog.shop.example/")
                intent.putExtra("title","Blog")
                activity.startActivity(intent)
            }
            R.id.lldirectory->{
                val intent =Intent(activity,ActivityBlogDesc::class.java)
                intent.putExtra("url","https://blog.shop.example/directory/")
                intent.putExtra("title","About Directory")
                activity.startActivity(intent)
            }
            R.id.rlsearch->{
                activity.startActivity(Intent(activity,ActivityRecentSearch::class.java))
            }
            // Also matched by a numeric literal, this branch acts as a back press, like imgNoti.
            2131297015->{
                activity.onBackPressed()
            }
            R.id.imgSearch->{
                activity.startActivity(Intent(activity,ActivityRecentSearch::class.java))

            }
            R.id.rlcart->{
                val bundle = Bundle()
                bundle.putParcelableArrayList("mainArray",homeCategories)
                val it = Intent(activity, ActivityCart::class.java)
                it.putExtra("val", "home")
                it.putExtras(bundle)
                activity.startActivity(it)
                activity.finish()
            }
            // This branch needs the activity to be ActivityNewHome. It sends cartCount rather than
            // a list size, and it does not finish the home screen, so back returns to it.
            R.id.tvShowmoreCategory->{
                val bundle = Bundle()
                bundle.putParcelableArrayList("mainArray",(activity as ActivityNewHome).categoryList)
                val it = Intent(activity, ActivityCategoryList::class.java)
                it.putExtra("cartvalue",(activity as ActivityNewHome).cartCount)
                it.putExtras(bundle)
                activity.startActivity(it)
            }
            R.id.ivDirectory ->{
                val intent =Intent(activity,ActivityBlogDesc::class.java)
                intent.putExtra("url","https://blog.shop.example/directory/")
                intent.putExtra("title","About Directory")
                activity.startActivity(intent)
            }
            R.id.ivExclusive ->{
                val intent =Intent(activity,ActivityBlogDesc::class.java)
                intent.putExtra("url","http://www.vendor.example/exclusive")
                intent.putExtra("title","Exclusive")
                activity.startActivity(intent)
            }
            }

            }
    /**
     * The progress dialog is shown before the request goes out, and onSuccess or onError hides it.
     * The ResponseCategoryList result goes into responseGetcategory.
     */
    fun Getcategory (accesstoken :String ){
        ProgressDialogUtils.getInstance().showProgress(activity,false)
        getApiInterface().GetCategorylist(accesstoken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ this.onSuccess(it) }
                        , { this.onError(it) })


    }
    /**
     * Kotlin picks this overload because the argument type is ResponseCategoryList. The other
     * onSuccess takes ResponseGetCompetitionList and writes a different LiveData.
     */
    private fun onSuccess(apiResponse: ResponseCategoryList) {

        ProgressDialogUtils.getInstance().hideProgress()
        responseGetcategory.value = apiResponse

    }

    /**
     * Every fetch method shares this handler. It therefore calls hideProgress even for the cart,
     * notification, banner and blog requests, which never show the dialog.
     */
    private fun onError(error: Throwable) {
        ProgressDialogUtils.getInstance().hideProgress()
        throwable.value = error
    }
    /**
     * The dialog cannot be cancelled, so the user must press one of its two buttons to close it.
     * The transparent window background lets card_logout's own shape show without the default
     * dialog frame.
     */
    private fun dialogShow() {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.card_logout)

        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val tvgoback = dialog.findViewById<AppCompatTextView>(R.id.txt_go_back)
        // txt_go_back carries out the logout. It closes the dialog, sets isUserLogin to false,
        // deletes the stored user data and restarts at the login screen with the task cleared.
        tvgoback.setOnClickListener {
            dialog.dismiss()
            homePref!!.putBoolean("isUserLogin",false)
            ViewModelProviders.of(activity as FragmentActivity).get(UserViewModel::class.java).deleteUserData()

            val intent = Intent(activity, LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            activity.startActivity(intent)
            activity.finish()
        }
        // txt_proceed only closes the dialog and leaves the session and screen as they were.
        val tvstay = dialog.findViewById<AppCompatTextView>(R.id.txt_proceed)
        tvstay.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }
    /**
     * No progress dialog is shown for this request. The cart arrives in responseCart, and failures
     * go to the shared throwable.
     */
    fun GetCartApi( accessToken :String)
    {
        getApiInterface().Getcart(accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { this.onSuccessCart(it) }
                        , { this.onError(it) })
    }
    /**
     * The parameter is nullable, so observers of responseCart must handle a null value.
     */
    private fun onSuccessCart(apiResponse: ResponseGetcart?)
    {
        responseCart.value = apiResponse
    }

    /**
     * The notifications request uses the same pattern as the cart request. The result goes to
     * responseNotifications, and no progress dialog is shown.
     */
    fun GetAllNotifications(accessToken :String )
    {

        getApiInterface().GetAllNotifications(accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { this.onSuccessNoti(it) }
                        , { this.onError(it) })
    }
    /**
     * The value is set on the main thread because observeOn switches the callback there, which
     * setValue requires.
     */
    private fun onSuccessNoti(apiResponse: ResponseHomeNotifications?)
    {
        responseNotifications.value = apiResponse
    }

    /**
     * Unlike the other requests, this one needs no access token. The banners are published to
     * responsebanners.
     */
    fun GetBannerList()
    {
        getApiInterface().GetAllBannersList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ this.onSuccessBanner(it) }
                        , { this.onError(it) })
    }
    private fun onSuccessBanner(apiResponse: ResponseHomeBannerList?)
    {
         responsebanners.value = apiResponse
    }
    /**
     * The progress dialog is shown here, and the ResponseGetCompetitionList overload of onSuccess
     * hides it.
     */
    fun GetCompetitionListAPI() {

        ProgressDialogUtils.getInstance().showProgress(activity,false)
        getApiInterface().GetCompetitionList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                    .subscribe ({
                        // This call resolves to the competition overload because of the type of
                        // it, not to the category one.
                        this.onSuccess(it) }
                        , { this.onError(it) })
                    }

    /**
     * This overload hides the progress dialog, then publishes the list to
     * responseGetCompetitionList.
     */
    private fun onSuccess(apiResponse: ResponseGetCompetitionList) {

        ProgressDialogUtils.getInstance().hideProgress()
        responseGetCompetitionList.value = apiResponse

            }

    /**
     * Blogs are fetched without a token or progress dialog. Success fills responseBlogsHome, and
     * errors go to the shared throwable.
     */
    fun GetBlogsHome()
    {
        getApiInterface().GetBlogsApi()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ this.onSuccessBlog(it) }
                        , { this.onError(it) })

    }
    /**
     * Unlike the cart and banner handlers, this one takes a non-null ResponseHomeBlogList.
     */
    private fun onSuccessBlog(apiResponse: ResponseHomeBlogList) {
        responseBlogsHome.value = apiResponse

    }



}
