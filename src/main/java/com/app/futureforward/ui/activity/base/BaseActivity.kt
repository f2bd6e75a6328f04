/*
 * Base activity that the app's screens extend, adding shared helpers on top of the location-aware
 * activity from the easylocation library. It lazily builds one API service per activity instance,
 * shows a guest-login prompt and an exit confirmation, and manages fragments inside
 * R.id.frame_container. switchFragment uses each fragment's class name as its back-stack entry
 * name, and later finds and pops entries by that same name. The drawer, status-bar and keyboard
 * helpers expect the subclass layout to contain the views they reference.
 */
package com.app.futureforward.ui.activity.base

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.akhgupta.easylocation.EasyLocationAppCompatActivity
import com.app.futureforward.R
import com.app.futureforward.ui.activity.login_signup.LoginActivity
import com.app.futureforward.ui.fragments.HomeFragment
import com.app.futureforward.webservice.ApiInterface
import com.app.futureforward.webservice.RetrofitUtil

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

open class BaseActivity : EasyLocationAppCompatActivity() {

    /**
     * Created from the application context on first access, then reused for the rest of this
     * activity instance's life.
     */
    val apiInterface: ApiInterface by lazy {
        RetrofitUtil.createBaseApiService(applicationContext)
    }
    /**
     * JvmName gives this function its own JVM name so it does not clash with the property's
     * generated getApiInterface getter; both return the same lazy instance.
     */
    @JvmName("apiInterfaceFun") fun getApiInterface(): ApiInterface = apiInterface


    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()

    }

    /**
     * The location callbacks are left empty here, so subclasses override only the ones they need.
     */
    override fun onLocationPermissionGranted() {

    }

    override fun onLocationPermissionDenied() {

    }

    override fun onLocationReceived(location: Location?) {

    }

    override fun onLocationProviderEnabled() {

    }

    override fun onLocationProviderDisabled() {

    }

    /**
     * The dialog is not cancelable, so only the two buttons close it. Login clears the whole task,
     * starts LoginActivity and finishes this activity, so back does not return here.
     */
    fun dialogGuest() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.card_guestlogin)
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )

        val tvLogin = dialog.findViewById<AppCompatTextView>(R.id.tvLogin)
        val tvCancel = dialog.findViewById<AppCompatTextView>(R.id.tvCancel)
        tvLogin.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(this@BaseActivity, LoginActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
        }
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Logs a Base64 SHA digest of each signing signature under the KeyHash tag. A failed package
     * lookup or a missing digest algorithm is only logged.
     */
    fun getKeyHAsh() {
        try {
            val info = packageManager.getPackageInfo(
                packageName, PackageManager.GET_SIGNATURES
            )
            for (signature in info.signatures) {
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT))
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("name not found", e.toString())
        } catch (e: NoSuchAlgorithmException) {
            Log.e("no such an algorithm", e.toString())
        }
    }

    /**
     * Yes calls finishAffinity, which closes this activity and those below it in the task that
     * share its affinity; No lets the dialog close.
     */
    fun showAlertDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Do you want Exit?")
        builder.setCancelable(false)
        builder.setPositiveButton(
            "Yes"
        ) { dialog, id -> finishAffinity() }

        builder.setNegativeButton(
            android.R.string.no
        ) { dialog, which -> builder.setCancelable(true) }

        builder.show()
    }

    /**
     * Returning false keeps every link loading inside the WebView instead of handing it to another
     * app.
     */
    class NonRedirectingClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return false
        }
    }

    /**
     * Shows frag1 in R.id.frame_container. With an empty back stack it replaces the container and
     * pushes an entry. If the visible fragment has the same class, the stack is left as it is.
     */
    fun switchFragment(frag1: Fragment, manager: FragmentManager, bundle: Bundle?) {
        if (bundle != null) frag1.arguments = bundle
        if (manager.backStackEntryCount > 0) {
            val currentFrag = manager.findFragmentById(R.id.frame_container)
            if (frag1.javaClass.name == currentFrag?.javaClass?.name) {
                val count = manager.backStackEntryCount
            } else {
                // A class name never equals a Class object, so this branch is always taken
                if (!frag1.javaClass.name.equals(HomeFragment::class.java)) {
                    var isFragmentExist = false
                    val count = manager.backStackEntryCount
                    for (i in 0 until count) {
                        val entry = manager.getBackStackEntryAt(i)
                        // Matches against names pushed by addToBackStack; for example, with
                        // entries [A, B] and frag1 of class A, the flag is set.
                        if (frag1.javaClass.name == entry.name) {
                            isFragmentExist = true
                        }
                    }
                    if (isFragmentExist) {
                        // Without a bundle, flag 0 pops only the entries above A, so the existing
                        // A instance reappears. With a bundle, flag 1 (inclusive) also pops A, and
                        // the new instance with fresh arguments is shown by a replace that adds no
                        // back-stack entry.
                        if (bundle == null) {
                            manager.popBackStack(frag1.javaClass.name, 0);
                        } else {
                            manager.popBackStack(frag1.javaClass.name, 1)
                            manager.beginTransaction().replace(R.id.frame_container, frag1).commit();
                        }
                    } else {
                        manager.beginTransaction()
                            .replace(R.id.frame_container, frag1)
                            .addToBackStack(frag1.javaClass.name).commit()
                    }
                } else {
                    manager.popBackStack(frag1.javaClass.name, 0);
                }
            }

        } else {
            manager.beginTransaction()
                .replace(R.id.frame_container, frag1)
                .addToBackStack(frag1.javaClass.name).commit()

        }
    }

    /**
     * Both drawer helpers need a DrawerLayout with id drawer_layout in the current layout; without
     * it the call fails on a null view.
     */
    fun openDrawer() {
        findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START)
    }

    fun closeDrawer() {
        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
    }

    fun homestatus(){
        // Status-bar colour and light icons need API 23. Assigning systemUiVisibility replaces any
        // flags set earlier.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorView))
            window.getDecorView().systemUiVisibility =View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    /**
     * If nothing has focus, a new detached View stands in so the call still runs. If the service
     * is not an InputMethodManager, the safe cast gives null and nothing is hidden.
     */
    fun hideKeyboard(activity: Activity) {
        (activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager)?.apply {
            hideSoftInputFromWindow(
                (activity.currentFocus ?: View(activity)).windowToken, 0
            )
        }
    }
}
