/*
 * Runs the home screen as a chain of requests: the stored user's access token starts the category
 * request, and each observed LiveData result fills its section and then asks for the next list, in
 * the order categories, competitions, banners, blogs. Competitions fill a padded, scaled trending
 * pager whose selected card also sets the large hero image, and banners fill a pager with an
 * indicator. On every resume the drawer listener is rebuilt and the header texts, icon and avatar
 * switch between logged-in and guest states read from shared preferences. At creation the stored
 * user is also written to Firebase Realtime Database under a per-user node.
 */
package com.app.futureforward.ui.activity.home

import com.app.futureforward.ApiClient
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.app.futureforward.R
import com.app.futureforward.adapter.AdapterBlogsHome
import com.app.futureforward.adapter.AdapterPopularCategories
import com.app.futureforward.adapter.SlidingImage_Adapter
import com.app.futureforward.adapter.TrendingViewPagerSlider
import com.app.futureforward.customviews.CircleImageView
import com.app.futureforward.databinding.ActivityNewHomeBinding
import com.app.futureforward.model.response.ResponseCategoryList
import com.app.futureforward.model.response.ResponseGetCompetitionList
import com.app.futureforward.model.response.ResponseHomeBannerList
import com.app.futureforward.model.response.ResponseHomeBlogList
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.utils.ErrorUtil
import com.app.futureforward.utils.SharedPreferenceUtils
import com.app.futureforward.utils.findWidth
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.database.FirebaseDatabase
import java.util.ArrayList
import java.util.HashMap

class ActivityNewHome : BaseActivity() {
    private lateinit var viewModel: HomeViewModel
    private lateinit var binding: ActivityNewHomeBinding
    var activity: Activity? = null
    private lateinit var viewModelUser: UserViewModel
    var mPref: SharedPreferenceUtils? = null
    var login = false
    /**
     * Stays null until the first category response arrives.
     */
    var categoryList: ArrayList<ResponseCategoryList.Categorylist>? = null
    var listBanners = ArrayList<ResponseHomeBannerList.Bannerlist>()
    var cartCount = -1
    var listCompetition = ArrayList<ResponseGetCompetitionList.Compitiontlist>()
    var listBlog = ArrayList<ResponseHomeBlogList.ResponseHomeBlogListItem>()
    /**
     * A fixed path on ApiClient.SERVER that does not depend on the banner list response.
     */
    private val BANNER_IMG = "${ApiClient.SERVER}/User/temporary_banner.jpeg"
    /**
     * DiskCacheStrategy.NONE keeps this fixed URL out of Glide's disk cache, so a changed file at
     * the same path is fetched again when it is not already in memory.
     */
    private fun loadTempBanner() {
        Glide.with(this)
            .load(BANNER_IMG)
            .error(R.drawable.placeholder_first)
            .placeholder(R.drawable.placeholder_first)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(findViewById<AppCompatImageView>(R.id.temp_banner))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_home)
        mPref = SharedPreferenceUtils.getInstance(this@ActivityNewHome)

        this@ActivityNewHome.homestatus()
        activity = this
        viewModelUser = ViewModelProviders.of(this).get(UserViewModel::class.java)
        // Built with its constructor rather than through ViewModelProviders, so a new instance is
        // made each time the activity is created, and it gets the activity itself as a constructor
        // argument.
        viewModel = HomeViewModel(
            resources.getString(R.string.tvHome),
            viewModelUser,this
        )
        binding.viewModel = viewModel
        // Runs before the request chain and only writes to Firebase when a stored user exists.
        addUserToFirebase()
        // The chain starts only when a user record is stored, because the access token is required
        // to start it.
        viewModelUser.getUserData()?.let { viewModel.Getcategory(it.access_token) }
        // Observers are attached after the first request is sent; LiveData still delivers the
        // latest value once the activity reaches the started state, so an early result is not
        // lost.
        myObservers()
        loadTempBanner()

    }

    /**
     * Each success observer starts the next request, so a failing step stops the later sections
     * from loading.
     */
    private fun myObservers() {
        viewModel.responseGetcategory.observe(
            this,
            object : Observer<ResponseCategoryList?> {
                override fun onChanged(listResponse: ResponseCategoryList?) {
                    // Expects a non-null response; a null emission throws a NullPointerException
                    // here.
                    categoryList = listResponse!!.categorylist
                    binding.rvPopularCategory.setAdapter(AdapterPopularCategories(this@ActivityNewHome,categoryList!!))
                    viewModel.GetCompetitionListAPI()
                }
            })

        // Both observers on throwable run for every emitted error, one anchored on layoutParent
        // and one on llCompetitionView.
        viewModel.throwable.observe(
            this,
            object : Observer<Throwable?> {
                override fun onChanged(listResponse: Throwable?) {
                    ErrorUtil.handlerGeneralError(
                        this@ActivityNewHome,
                        findViewById<RelativeLayout>(R.id.layoutParent),
                        listResponse!!
                    )
                }
            })

        viewModel.responsebanners.observe(
            this,
            object : Observer<ResponseHomeBannerList?> {
                override fun onChanged(listResponse: ResponseHomeBannerList?) {

                    // The blog request goes out before the banner pager is built, so the two steps
                    // overlap.
                    listBanners = listResponse!!.bannerlist
                    viewModel.GetBlogsHome()
                    init(listBanners)
                }
            })
        viewModel.responseGetCompetitionList.observe(
            this,
            object : Observer<ResponseGetCompetitionList?> {
                override fun onChanged(listResponse: ResponseGetCompetitionList?) {
                    // Index 0 provides the first hero image, matching the pager's starting card.
                    listCompetition = listResponse!!.compitiontlist
                    if (listCompetition != null && !listCompetition.isEmpty()) {
                        Glide.with(this@ActivityNewHome)
                            .load("${ApiClient.SERVER}/" + listCompetition[0].image)
                            .thumbnail(0.5f)
                            .placeholder(R.drawable.placeholder_first)
                            .error(R.drawable.placeholder_first)
                            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(findViewById<AppCompatImageView>(R.id.ivHome))

                        loadImageViewPager(listCompetition)
                        findViewById<RelativeLayout>(R.id.rv_competiton).visibility =
                            View.VISIBLE
                    } else {
                        // An empty list only hides the section; the banner request below still
                        // runs, so the chain goes on either way.
                        findViewById<RelativeLayout>(R.id.rv_competiton).visibility =
                            View.GONE
                    }
                    viewModel.GetBannerList()

                }
            })

        viewModel.throwable.observe(
            this,
            object : Observer<Throwable?> {
                override fun onChanged(listResponse: Throwable?) {
                    ErrorUtil.handlerGeneralError(
                        this@ActivityNewHome,
                        findViewById<LinearLayout>(R.id.llCompetitionView),
                        listResponse!!
                    )
                }
            })
        viewModel.responseBlogsHome.observe(
            this,
            object : Observer<ResponseHomeBlogList?> {
                override fun onChanged(listResponse: ResponseHomeBlogList?) {
                    listBlog = listResponse!!
                    // Replaces the blog adapter on every emission instead of updating the existing
                    // one.
                    binding.rvblogs.setAdapter(AdapterBlogsHome(this@ActivityNewHome,listBlog,ImagesArray))
                }

            })
    }

    /**
     * Shows neighbouring cards at the sides by giving the pager side padding with clipToPadding
     * off, then scales and lifts cards by their scroll position.
     */
    private fun loadImageViewPager(listCompetition: ArrayList<ResponseGetCompetitionList.Compitiontlist>) {
        val adapter: PagerAdapter =
            TrendingViewPagerSlider(this@ActivityNewHome, listCompetition)
        binding.vpTrending.adapter = adapter
        binding.vpTrending.offscreenPageLimit = listCompetition.size
        binding.vpTrending.clipToPadding = false
        // Each side gets 14% of the width returned by findWidth; for 1080 that is 151 px per side,
        // leaving 778 px for the centred card.
        binding.vpTrending.setPadding(
            (findWidth(this@ActivityNewHome) * 14f / 100).toInt(),
            0,
            (findWidth(this@ActivityNewHome) * 14f / 100).toInt(),
            0
        )
        binding.vpTrending.offscreenPageLimit = 3
        // Starts on the first card so the pager matches the hero image loaded from index 0.
        binding.vpTrending.setCurrentItem(0, true)
        binding.vpTrending.setPageTransformer(
            false
        ) { page, position ->
            val myViewPagerWidth: Int =
                binding.vpTrending.getMeasuredWidth() - binding.vpTrending.getPaddingLeft() - binding.vpTrending.getPaddingRight()
            val myViewPagerHeight: Int = binding.vpTrending.getHeight()
            val paddingStart: Int = binding.vpTrending.getPaddingLeft()
            val originalPage: Int =
                (page.left - (binding.vpTrending.getScrollX() + paddingStart)) / myViewPagerWidth
            // Gives 1.37 for the centred card (position 0), 1.12 at ±0.5 and 0.87 at ±1; beyond ±1
            // the value grows again, for example 1.37 at ±2.
            val transformValue =
                0.87f + kotlin.math.abs(kotlin.math.abs(position) - 1) / 2
            //scaling pages
            page.scaleX = transformValue
            page.scaleY = transformValue
            // Integer division happens before the float conversion: a 410 px high pager gives 20,
            // not 20.5.
            val intensity = (myViewPagerHeight / 20).toFloat()
            //translating pages y
            when {
                // Cards more than one position away get a fixed 0.5 px offset.
                position < -1 -> {
                    page.translationY = 0.5f
                }
                position <= 1 -> { // [-1,1]
                    // The centred card drops by the full intensity (20 px in the example above), a
                    // card at ±0.5 by half of it, and a card at ±1 by 0.
                    val translation = (1 - kotlin.math.abs(position)) * intensity
                    page.translationY = translation
                }
                else -> {
                    page.translationY = 0.5f
                }
            }
        }
        binding.vpTrending.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Reads the activity's listCompetition field rather than the method parameter; the
            // observer assigns that field before it calls this method, so both refer to the same
            // list.
            override fun onPageSelected(position: Int) {
                viewPagerPosition = position
                Glide.with(this@ActivityNewHome)
                    .load("${ApiClient.SERVER}/" + this@ActivityNewHome.listCompetition[position].image)
                    .thumbnail(0.5f)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(findViewById<AppCompatImageView>(R.id.ivHome))
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

    }

    private val ImagesArray = ArrayList<Int>()
    private var currentPage = 0
    private var NUM_PAGES = 0
    /**
     * Sets the banner pager's adapter and links the indicator, which then reports page changes
     * through its own listener.
     */
    private fun init(listBanners: ArrayList<ResponseHomeBannerList.Bannerlist>) {
        binding.pager.setAdapter(SlidingImage_Adapter(this@ActivityNewHome, listBanners))
        binding.indicator.setViewPager(binding.pager)
        val handler = Handler()
        var runnable: Runnable? = null
        // Wraps currentPage to 0 once it equals NUM_PAGES, then moves the pager to currentPage and
        // increments it afterward; with NUM_PAGES 3 the pages run 0, 1, 2, 0.
        runnable = Runnable {
            if (currentPage == NUM_PAGES) {
                currentPage = 0
            }
            binding.pager.setCurrentItem(currentPage++, true)
        }
        // Pager listener over indicator
        binding.indicator.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // Keeps the counter on the page the user swiped to, so the next advance starts
                // from there.
                currentPage = position
            }

            override fun onPageScrolled(pos: Int, arg1: Float, arg2: Int) {}
            override fun onPageScrollStateChanged(pos: Int) {}
        })
    }

    /**
     * Runs on every return to the screen, so a login or logout done elsewhere shows in the drawer
     * and header.
     */
    override fun onResume() {
        super.onResume()
        iniT()
    }

    private fun iniT() {
        setMyDrawerListener()
        // A missing key counts as logged out.
        login = mPref!!.getBoolean("isUserLogin", false)
        if (login) {
            // Rotation and tint are set in both branches because the same views keep their last
            // state across resumes.
            findViewById<ImageView>(R.id.ivlogout).setRotation(0f)
            findViewById<ImageView>(R.id.ivlogout).setColorFilter(
                ContextCompat.getColor(
                    getApplicationContext(),
                    R.color.colorRed
                )
            )
            findViewById<AppCompatTextView>(R.id.tvLogout).setText(
                "Logout"
            )
            findViewById<AppCompatTextView>(R.id.tv_mobile_settings).setText(
                "Edit my profile"
            )
            val fileUrl = mPref!!.getString("pic", "")
            val username = mPref!!.getString("name", "")

            // The stored path is appended directly to ApiClient.SERVER with no "/" inserted,
            // unlike the competition images, so it has to carry its own separator; an empty path
            // keeps whatever image the view already shows.
            if (fileUrl != null && fileUrl != "") {
                Glide.with(this)
                    .load(ApiClient.SERVER + fileUrl) // image url
                    .apply(
                        RequestOptions.placeholderOf(R.drawable.user_placeholder)
                            .error(R.drawable.user_placeholder)
                            .override(500, 500)
                    )
                    .into(findViewById<CircleImageView>(R.id.ivProfilePic))

            }
            findViewById<AppCompatTextView>(R.id.tv_user_name).setText(
                username
            )
            findViewById<AppCompatTextView>(R.id.tvUserName).setText(
                "Hi, $username"
            )


        } else {
            // The guest branch sets every text itself and shows a notification count of "0".
            findViewById<AppCompatTextView>(R.id.tvUserName).setText(
                "Hi, Guest"
            )
            findViewById<AppCompatTextView>(R.id.tv_user_name).setText(
                "Hi, Guest"
            )
            findViewById<AppCompatTextView>(R.id.tv_mobile_settings).setText(
                "Login to your account"
            )
            findViewById<ImageView>(R.id.ivlogout).setColorFilter(
                ContextCompat.getColor(
                    getApplicationContext(),
                    R.color.white_color
                )
            )
            findViewById<AppCompatTextView>(R.id.tvLogout).setText(
                "Signup/Login"
            )
            findViewById<ImageView>(R.id.ivlogout).setRotation(90f)
            findViewById<AppCompatTextView>(R.id.txt_noti_count).setText("0")

        }

    }


    private var drawerToggle: ActionBarDrawerToggle? = null

    /**
     * Called on each resume, so it detaches the toggle added last time before attaching a new one;
     * without that step, slide callbacks would pile up on the drawer.
     */
    private fun setMyDrawerListener() {
        val actionBarDrawerToggle: ActionBarDrawerToggle =
            object : ActionBarDrawerToggle(
                this,
                findViewById<DrawerLayout>(R.id.drawer_layout),
                R.string.open,
                R.string.close
            ) {
                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                    super.onDrawerSlide(drawerView, slideOffset)
                    // The content follows the drawer edge: a 300 px drawer at slideOffset 0.5
                    // shifts layoutParent by 150 px.
                    val slideX: Float = drawerView.getWidth() * slideOffset
                    val`object` = findViewById<RelativeLayout>(R.id.layoutParent)
                    `object`?.translationX = slideX
                }
            }
        drawerToggle?.let { findViewById<DrawerLayout>(R.id.drawer_layout)?.removeDrawerListener(it) }
        drawerToggle = actionBarDrawerToggle
        findViewById<DrawerLayout>(R.id.drawer_layout)?.addDrawerListener(actionBarDrawerToggle)
    }

    /**
     * The user id, name and picture are read from three separate getUserData calls.
     */
    private fun addUserToFirebase() {
        val uid: String? = viewModelUser.getUserData()?._id
        val userName: String? = viewModelUser.getUserData()?.full_name
        val imageUrl: String? = viewModelUser.getUserData()?.profilepic

        if (uid != null) {
            // Keys are full paths under /Users/user_<id>/, so updateChildren changes only these
            // fields and leaves the node's other children as they are.
            val childUpdates: MutableMap<String?, Any?> = HashMap<String?, Any?>()
            // Each call writes blockUsers and profile_status as empty strings and sets online to
            // true.
            childUpdates["/Users/user_" + uid + "/" + "blockUsers"] = ""
            childUpdates["/Users/user_" + uid + "/" + "_id"] = uid
            childUpdates["/Users/user_" + uid + "/" + "online"] = true
            // A missing name or picture is stored as an empty string.
            childUpdates["/Users/user_" + uid + "/" + "full_name"] = userName ?: ""
            childUpdates["/Users/user_" + uid + "/" + "profilepic"] = imageUrl ?: ""
            // Stored as the decimal string of epoch milliseconds, not as a number.
            childUpdates["/Users/user_" + uid + "/" + "timestamp"] =
                java.lang.Long.toString(System.currentTimeMillis())
            childUpdates["/Users/user_" + uid + "/" + "profile_status"] = ""
            // updateChildren applies the whole multi-path map as one update.
            FirebaseDatabase.getInstance().reference.updateChildren(childUpdates)
        } else {
            // With no stored user nothing is written; onCreate also skips the category request in
            // that case, so the home sections stay empty.
            Log.e("UserRetrieveError", "User details retrieval failed!")
            return
        }
    }
    override fun onBackPressed() {


        // When pageType is 1, a back press only resets it to 0 and the activity stays open;
        // otherwise showAlertDialog is called, and super.onBackPressed is never called here.
        if (pageType == 1) {
            pageType= 0
        } else {
           showAlertDialog()
        }
    }
   /**
    * Read by onBackPressed; 1 makes the next back press only reset it.
    */
   var pageType = 0
    /**
     * Set by the trending pager's onPageSelected to the selected card's index.
     */
    var viewPagerPosition = 0
}
