/*
 * Home screen with a navigation drawer. onCreate binds the layout, builds a HomeViewModel around
 * the Room-backed UserViewModel and writes the user's presence record to Firebase once. Each
 * onResume runs iniT, which reinstalls the drawer toggle and reads the login flag from
 * preferences. It then either uses a category list passed in the intent or requests one and shows
 * HomeFragment when it arrives, and fills the drawer header for a logged-in user or a guest. Back
 * presses depend on pageType.
 */
package com.app.futureforward.ui.activity.home

import com.app.futureforward.ApiClient
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.app.futureforward.R
import com.app.futureforward.customviews.CircleImageView
import com.app.futureforward.databinding.ActivityHomeBinding
import com.app.futureforward.model.response.ResponseCategoryList
import com.app.futureforward.model.response.ResponseGetcart
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.ui.fragments.HomeFragment
import com.app.futureforward.utils.ErrorUtil
import com.app.futureforward.utils.SharedPreferenceUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.database.FirebaseDatabase

class ActivityHome:BaseActivity() {

    private lateinit var binding:ActivityHomeBinding
    private lateinit var viewModel:HomeViewModel
    private lateinit var viewModelUser:UserViewModel
    var activity:Activity?=null
    var mPref:SharedPreferenceUtils?=null
    var login :Boolean=false
    var categoryList: ArrayList<ResponseCategoryList.Categorylist>? = null

    var  cartCount = -1

    /**
     * A value of 1 makes the next back press only reset this to 0 and not show the exit dialog.
     */
    var pageType:Int=0
    var carttList: ArrayList<ResponseGetcart.Cart> = arrayListOf()
    /**
     * Keeps the toggle added most recently, so setMyDrawerListener can remove it before adding a
     * new one on each resume.
     */
    private var drawerListener: ActionBarDrawerToggle? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = DataBindingUtil.setContentView(this,R.layout.activity_home)
        this.activity=this
        viewModelUser= ViewModelProviders.of(this).get(UserViewModel::class.java)
        // Built directly rather than through a ViewModel provider, from the home title string, the
        // user view model and this activity.
        viewModel= HomeViewModel(resources.getString(R.string.tvHome),viewModelUser,this as BaseActivity)
        binding.viewModel=viewModel
        // Runs once per activity creation, not on every resume.
        addUserToFirebase()
    }
    /**
     * Requires userData to be present, or `!!` throws. All keys are absolute paths under
     * /Users/user_<id>, so a single updateChildren call writes these fields together and leaves
     * the node's other children untouched. The timestamp is stored as a string of epoch
     * milliseconds.
     */
    private fun addUserToFirebase()
    {
        val UID = viewModelUser.userData!!._id
        val FULL_NAME = viewModelUser.userData!!.full_name.toString()
        val PROFILE_PIC = viewModelUser.userData!!.profilepic.toString()
        val updateUser = java.util.HashMap<String, Any?>()
        updateUser["/Users/user_$UID/blockUsers"] = "" as Any
        updateUser["/Users/user_$UID/_id"] = UID
        updateUser["/Users/user_$UID/online"] = true
        updateUser["/Users/user_$UID/full_name"] = FULL_NAME
        updateUser["/Users/user_$UID/profilepic"] = PROFILE_PIC
        updateUser["/Users/user_$UID/timestamp"] = System.currentTimeMillis().toString()
        updateUser["/Users/user_$UID/profile_status"] = ""
        val instance: FirebaseDatabase = FirebaseDatabase.getInstance()
        instance.reference.updateChildren(updateUser)
    }
    /**
     * Called from onResume, so the header text, login state and drawer listener are refreshed
     * every time the screen returns to the foreground.
     */
    private fun iniT() {
        mPref = SharedPreferenceUtils.getInstance(this)
        homestatus()
        setMyDrawerListener()
        // A missing preference counts as not logged in.
        login = mPref!!.getBoolean("isUserLogin", false)!!
        if (intent.hasExtra("mainArray")) {
            categoryList = intent.getParcelableArrayListExtra("mainArray")
        }
        // The list comes from the "mainArray" extra when present. A missing or empty list triggers
        // a fetch with the stored access token, while a non-empty one goes straight to
        // HomeFragment.
        if(categoryList==null || categoryList!!.isEmpty()) {
            viewModel.Getcategory(viewModelUser.getUserData()!!.access_token)
            myObservers()
        }else{
            switchFragment(HomeFragment(), supportFragmentManager, null)
        }
        if (login){
            findViewById<ImageView>(R.id.ivlogout).setColorFilter(ContextCompat.getColor(applicationContext, R.color.colorRed))
            findViewById<AppCompatTextView>(R.id.tvLogout).text = "Logout"
            findViewById<AppCompatTextView>(R.id.tv_mobile_settings).text = "Edit my profile"
            val picMain = mPref!!.getString("pic", "")
            val name = mPref!!.getString("name", "")
            // The picture is loaded only when the stored path is non-empty. The path is appended
            // to ApiClient.SERVER and scaled to 500×500, with the placeholder shown while loading
            // and on error.
            if (picMain != null && picMain != "") {
                Glide.with(this).load(ApiClient.SERVER+picMain).apply(RequestOptions().placeholder(R.drawable.user_placeholder).error(R.drawable.user_placeholder).override(500, 500)).into(findViewById<CircleImageView>(R.id.ivProfilePic))
            }
            findViewById<AppCompatTextView>(R.id.tv_user_name).text = name
        }else{
            findViewById<AppCompatTextView>(R.id.tv_user_name).text = "Hi, Guest"
            findViewById<AppCompatTextView>(R.id.tv_mobile_settings).text = "Login to your account"
            findViewById<ImageView>(R.id.ivlogout).setColorFilter(ContextCompat.getColor(applicationContext, R.color.white_color))
            findViewById<AppCompatTextView>(R.id.tvLogout).text = "Signup/Login"
            // In the guest state the logout icon is turned 90 degrees and tinted white.
            findViewById<ImageView>(R.id.ivlogout).rotation = 90f
            findViewById<AppCompatTextView>(R.id.txt_noti_count).text="0"
        }
    }
    /**
     * Every category response stores its list and switches to a new HomeFragment. Errors are
     * passed to ErrorUtil with layoutParent as the view to show them in.
     */
    private fun myObservers() {
        carttList.clear()
        viewModel.responseGetcategory.observe(this, Observer {

            categoryList=it.categorylist
            switchFragment(HomeFragment(), supportFragmentManager, null)
        })
        viewModel.throwable.observe(this, Observer {
            ErrorUtil.handlerGeneralError(this, findViewById<RelativeLayout>(R.id.layoutParent), it)
        })
    }

    private fun setMyDrawerListener() {
        val drawerToggle: ActionBarDrawerToggle = object : ActionBarDrawerToggle(
            this,
            findViewById<DrawerLayout>(R.id.drawer_layout),
            R.string.open,
            R.string.close
        ) {
            // This method is called when the drawer is slide
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                super.onDrawerSlide(drawerView, slideOffset)

                // Change here screen translationX with slideOffset
                val slideX: Float = drawerView.width * slideOffset
                // Moves the content together with the drawer. For example, a 300 px drawer at
                // slideOffset 0.5 shifts the content 150 px, and fully open (offset 1) shifts it
                // 300 px.
                val view: RelativeLayout? = findViewById(R.id.layoutParent)
                view?.translationX = slideX
            }
        }
        // Removing the old toggle first keeps listeners from piling up across repeated resumes.
        drawerListener?.let { findViewById<DrawerLayout>(R.id.drawer_layout)?.removeDrawerListener(it) }
        findViewById<DrawerLayout>(R.id.drawer_layout)?.addDrawerListener(drawerToggle)
        drawerListener = drawerToggle
    }

    override fun onBackPressed() {

        if(pageType==1){
            pageType=0
        }else{
            // Outside pageType 1, back does not leave directly but shows showAlertDialog.
            showAlertDialog()

        }
    }

    override fun onResume() {
        super.onResume()
        iniT()
    }

}
