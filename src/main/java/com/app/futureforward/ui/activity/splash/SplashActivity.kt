/*
 * Decides the first screen after launch. After a three-second pause, users without a stored login
 * flag go to the login screen, and logged-in users go through the dynamic-link check. That check
 * resolves any pending Firebase dynamic link from the activity's intent. A link with a productId
 * query parameter opens product details, while no link, a failure or missing Play Services opens
 * home. Each branch that starts a screen also finishes this activity, so the splash does not stay
 * on the back stack.
 */
package com.app.futureforward.ui.activity.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.util.Log
import com.app.futureforward.R
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.ui.activity.home.ActivityNewHome
import com.app.futureforward.ui.activity.login_signup.LoginActivity
import com.app.futureforward.ui.activity.product.ActivityProductdetails
import com.app.futureforward.utils.GoogleServiceUtils
import com.app.futureforward.utils.SharedPreferenceUtils
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData

class SplashActivity : BaseActivity() {

    /**
     * Set in onCreate before iniT schedules the delayed check that reads it.
     */
    private var mPref: SharedPreferenceUtils? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        mPref = SharedPreferenceUtils.getInstance(this)
        getKeyHAsh()

        val display = DisplayMetrics()

        val wm = this@SplashActivity.windowManager



        // The metrics are only read so that the screen width can be logged.
        wm.defaultDisplay.getMetrics(display)

        Log.e("width", display.widthPixels.toString())

        iniT()



    }

    /**
     * When a new intent arrives while this activity is running, the dynamic-link check runs at
     * once, without the three-second delay or the login-flag test.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent()
    }

    private fun handleIntent(){
        getDataFromDeepLink()
    }

    private fun getDataFromDeepLink(){
        // Without Play Services the Firebase lookup is skipped and home opens directly.
        if (GoogleServiceUtils.checkPlayServices(this)){
            // The lookup is asynchronous, and the listeners are bound to this activity, so the
            // Tasks API drops them once the activity stops.
            FirebaseDynamicLinks.getInstance()
                    .getDynamicLink(intent)
                    .addOnSuccessListener(this){ pendingDynamicLinkData: PendingDynamicLinkData?->
                        // Get deep link from result (may be null if no link is found)
                        var deepLink: Uri? = null
                        // A null result means the intent carried no dynamic link, so home opens.
                        if (pendingDynamicLinkData != null) {
                            deepLink = pendingDynamicLinkData.link
                            Log.e("handleIntent", deepLink.toString())

                            if (deepLink == null) {
                                throw NullPointerException()
                            }
                            // Only a link carrying a productId query parameter opens the product
                            // screen; the id is passed on under the same extra key. Any other link
                            // opens home.
                            if (deepLink.getQueryParameter("productId") != null) {
                                // For example, a link ending in ?productId=42 sends "42" to the
                                // product screen under the extra key productId.
                                val productId = deepLink.getQueryParameter("productId")

                                val intent1 = Intent(this@SplashActivity,
                                        ActivityProductdetails::class.java)
                                intent1.putExtra("productId", productId)
                                startActivity(intent1)
                                finish()
                            } else {
                                startActivity(Intent(this@SplashActivity, ActivityNewHome::class.java))
                                finish()
                            }

                        } else {
                            startActivity(
                                    Intent(this@SplashActivity,
                                            ActivityNewHome::class.java)
                            )
                            finish()
                        }
                    }
                    .addOnFailureListener(this){ e->
                        Log.w("TAG", "getDynamicLink:onFailure", e)
                        // A failed lookup falls back to home rather than leaving the splash on
                        // screen.
                        startActivity(Intent(this@SplashActivity,
                                ActivityNewHome::class.java))
                        finish()
                    }
        }else{
            startActivity(Intent(this, ActivityNewHome::class.java))
            finish()
        }
    }

    private fun iniT() {
        // The Handler is bound to the creating thread's looper, so the check runs on the main
        // thread 3000 ms after onCreate.
        Handler().postDelayed({
            if (mPref == null) {
                throw NullPointerException()
            }
            // The default of false sends a user with nothing stored under isUserLogin to the login
            // screen.
            if (mPref!!.getBoolean("isUserLogin", false)) {

                getDataFromDeepLink()
            } else {
                startActivity(
                    Intent(
                        applicationContext, LoginActivity::class.java
                    )
                )
                finish()
            }
        }, 3000)
    }

}
