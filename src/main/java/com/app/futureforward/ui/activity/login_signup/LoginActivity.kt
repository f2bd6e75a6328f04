/*
 * Runs the login screen and its three ways in: the form bound to SignInViewModel, Google sign-in
 * through Firebase Auth, and Facebook login followed by a Graph "me" request. Both social routes
 * write the profile into the activity's mutable fields, fetch a Firebase instance id token, and
 * pass everything to viewModel.doSocialSinup. myObservers wires the view model's LiveData back to
 * the screen: click flags start a social flow, a 401 HttpException forwards the collected social
 * fields to SignupActivity, and login responses go to shared preferences and the Room user store
 * before ActivityNewHome opens. Unverified users are routed to OtpActivity instead. iniT must run
 * after setContentView, because it binds the view model to the layout and looks up the Facebook
 * button.
 */
package com.app.futureforward.ui.activity.login_signup

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.app.futureforward.R
import com.app.futureforward.databinding.ActivityLoginBinding
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.ui.activity.home.ActivityNewHome
import com.app.futureforward.ui.activity.otp.OtpActivity
import com.app.futureforward.utils.ErrorUtil
import com.app.futureforward.utils.SharedPreferenceUtils
import com.app.futureforward.utils.printLog
import com.app.futureforward.utils.showToast
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import org.json.JSONException
import org.json.JSONObject
import retrofit2.adapter.rxjava2.HttpException
import java.util.ArrayList

class LoginActivity : BaseActivity() {
    /**
     * Created in iniT before facebookLogin passes it to registerCallback, and handed every
     * activity result in onActivityResult.
     */
    private var callbackManager: CallbackManager? = null
    private var mPref: SharedPreferenceUtils? = null

    private lateinit var binding: ActivityLoginBinding

    var interestArray = ArrayList<String>()
    var brandArray = ArrayList<String>()

    /**
     * Social profile fields are filled by the Google or Facebook success path and later copied
     * into the SignupActivity intent on a 401, so they hold whatever the last completed social
     * path wrote.
     */
    var mobilenumber = ""
    var name = ""
    var email = ""
    var socialId = ""
    /**
     * Stays 0 until a social path runs, then is 1 after Google and 2 after Facebook.
     */
    var socialType = 0

    companion object {
        private const val TAG = "GoogleActivity"
        /**
         * Lets onActivityResult tell the Google result apart from the Facebook results that arrive
         * through the same method.
         */
        private const val RC_SIGN_IN = 9001
    }

    private lateinit var auth: FirebaseAuth
    private lateinit var googleSignInClient: GoogleSignInClient
    private lateinit var viewModel: SignInViewModel
    private lateinit var viewModelUser: UserViewModel
    /**
     * Assigned in iniT before gooleLogin, which dereferences it with !!.
     */
    private var context: Context? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before iniT assigns binding.viewModel.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        iniT()
    }

    private fun iniT() {
        mPref = SharedPreferenceUtils.getInstance(this)
        context = this
        // The light status bar flag needs API 23, so older devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window = window
            window.statusBarColor = resources.getColor(R.color.colorView)
            val decorView = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        // Created before SignInViewModel because its constructor takes this UserViewModel.
        viewModelUser = ViewModelProviders.of(this).get(UserViewModel::class.java)


        viewModel = SignInViewModel(
                this
                        .resources
                        .getString(R.string.tvLogin), viewModelUser,this
        )
        binding.viewModel = viewModel
        // Initialises the Facebook SDK before the CallbackManager is created and before the
        // LoginButton callback is registered.
        FacebookSdk.sdkInitialize(applicationContext)
        auth = FirebaseAuth.getInstance()
        callbackManager = CallbackManager.Factory.create()
        // gooleLogin needs context from above, facebookLogin needs callbackManager, and
        // myObservers comes last because its observers call signIn and loginFacebook.
        gooleLogin()
        facebookLogin()
        myObservers()
    }

    private fun myObservers() {
        // Only a true value starts Google sign-in; false is logged and ignored.
        viewModel.getGoogleClick().observe(this, Observer {
            printLog("MyObservers", it.toString())
            if (it)
                signIn()
        })

        viewModel.getFacebookClick().observe(this, Observer {

            printLog("MyObservers", it.toString())
            if (it)
                loginFacebook()
        })

        viewModel.getThrowable().observe(this, Observer {

            // Only an HttpException with code 401 goes to sign-up. Every other HTTP code and any
            // non-HTTP throwable is passed to ErrorUtil, with parentView as the anchor view.
            if(it is HttpException){
                if(it.code()==401){
                    // Unknown social user: continue to sign-up with the collected profile data
                    var i = Intent(this@LoginActivity,SignupActivity::class.java)
                    i.putExtra("screen","social")
                    i.putExtra("name",name)
                    i.putExtra("email",email)
                    i.putExtra("mobile",mobilenumber)
                    i.putExtra("socialId",socialId)
                    i.putExtra("socialType",socialType)
                    // Unlike the success paths, this activity is not finished, so Back returns to
                    // login.
                    startActivity(i)
                }else{
                    ErrorUtil.handlerGeneralError(
                            this,
                            this.findViewById<NestedScrollView>(R.id.parentView),
                            it
                    )
                }
            }else{
                ErrorUtil.handlerGeneralError(
                        this,
                        this.findViewById<NestedScrollView>(R.id.parentView),
                        it
                )
            }

        })

        viewModel.getResponseLogin().observe(this,androidx.lifecycle.Observer { singin->
            if(singin.userdetails.is_otp_verified==0){
                val intent = Intent(this, OtpActivity::class.java)
                intent.putExtra("screen" , "login")
                intent.putExtra("user_id" , singin.userdetails._id)
                startActivity(intent)
                finish()
            }
            else{

                // The picture is written only when present, so a picture stored earlier survives a
                // response without one.
                if(singin.userdetails.profilepic != null) {
                    mPref?.putString("pic", singin.userdetails.profilepic ?: "")
                }

                // The stored user is cleared and then replaced by the response's userdetails.
                // isUserLogin is set to true here, whereas the guest path writes false.
                viewModelUser.deleteUserData()

                mPref?.putString("name", singin.userdetails.full_name)
                viewModelUser.insertUserData(singin.userdetails)
                mPref?.putBoolean("isUserLogin", true)
                val mainIntent = Intent(this, ActivityNewHome::class.java)
                startActivity(mainIntent)
                finish()
            }


        })

        // A guest response stores userdetails the same way but writes no name or picture and sets
        // isUserLogin to false.
        viewModel.getResponseGuest().observe(this,androidx.lifecycle.Observer { singin->
            viewModelUser.deleteUserData()
            mPref?.putBoolean("isUserLogin", false)
            viewModelUser.insertUserData(singin.userdetails)
            val mainIntent = Intent(this, ActivityNewHome::class.java)
            startActivity(mainIntent)
            finish()

        })


        // The social response skips the OTP check and writes the picture even when it is null.
        viewModel.getSocialgmailresponse().observe(this, androidx.lifecycle.Observer {
            mPref?.putString("pic", it.userdetails.profilepic)
            mPref?.putString("name", it.userdetails.full_name)
            viewModelUser.deleteUserData()
            viewModelUser.insertUserData(it.userdetails)
            mPref?.putBoolean("isUserLogin", true)
            val intent=Intent(this,ActivityNewHome::class.java)
            startActivity(intent)
            finish()
        })
    }

    private fun gooleLogin() {
        // requestIdToken is required because firebaseAuthWithGoogle builds the Firebase credential
        // from acct.idToken.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build()
        googleSignInClient = GoogleSignIn.getClient(context!!, gso)
    }


    /**
     * The chooser's result returns through onActivityResult under RC_SIGN_IN.
     */
    private fun signIn() {
        val signInIntent = googleSignInClient.signInIntent
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    private fun firebaseAuthWithGoogle(acct: GoogleSignInAccount) {
        Log.d(TAG, "firebaseAuthWithGoogle:" + acct.id)

        // Only the Google id token is used; no access token is passed.
        val credential = GoogleAuthProvider.getCredential(acct.idToken, null)
        auth.signInWithCredential(credential)
                .addOnCompleteListener(object : OnCompleteListener<AuthResult> {
                    override fun onComplete(task: Task<AuthResult>) {
                        if (task.isSuccessful) {
                            Log.d(TAG, "signInWithCredential:success")
                            val user = auth.currentUser
                            // If currentUser is null after a successful sign-in, nothing further
                            // happens and no message is shown.
                            if (user != null) {
                                name = user.displayName ?: ""
                                email = user.email ?: ""
                                socialId = user.uid
                                socialType = 1
                                // A missing phone number becomes "", so the sign-up intent never
                                // carries null for mobile.
                                mobilenumber = if (user.phoneNumber == null) "" else user.phoneNumber
                                        ?: ""

                                // doSocialSinup runs only after the instance id token callback
                                // fires; a null token is replaced by "123".
                                FirebaseInstanceId.getInstance().instanceId
                                        .addOnCompleteListener(object : OnCompleteListener<InstanceIdResult> {
                                            override fun onComplete(it : Task<InstanceIdResult>) {
                                                    var token = it.result?.token

                                                    // Signing out of the Google client clears the chosen
                                                    // account, so the next signIn shows the account
                                                    // chooser again.
                                                    googleSignInClient.signOut()

                                                    // Both social paths pass 1 as the fifth argument and
                                                    // differ only in socialType.
                                                    viewModel?.doSocialSinup(name, email, socialId, token ?: "123", 1, socialType , mobilenumber)
                                            }
                                        })
                            }
                        } else {
                            // On failure the user sees only this toast; the exception is logged.
                            Toast.makeText(context, "Authentication Failed.", Toast.LENGTH_SHORT).show()
                            Log.w(TAG, "signInWithCredential:failure", task.exception)
                        }
                    }
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every result goes to the Facebook callbackManager first, whatever the request code,
        // because Facebook login results also arrive here.
        callbackManager?.onActivityResult(requestCode, resultCode, data)

        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when sign-in is cancelled or fails; the catch
                // below only logs it, so the user sees nothing.
                val account = task.getResult(ApiException::class.java)
                if (account != null)
                    firebaseAuthWithGoogle(account)
                else
                    showToast(this@LoginActivity, "Failed to get Account details.")

            } catch (e: ApiException) {
                Log.w(TAG, "Google sign in failed", e)
            }
        }
    }

    private fun facebookLogin() {
        // The callback is registered on the layout's login_button. Results started by
        // loginFacebook reach it through callbackManager in onActivityResult.
        findViewById<LoginButton>(R.id.login_button).registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                Log.d("1", "facebook:onSuccess:$loginResult")
                val request = GraphRequest.newMeRequest(loginResult.accessToken, object : GraphRequest.GraphJSONObjectCallback {
                    override fun onCompleted(jsonObject: JSONObject?, response: GraphResponse) {
                        Log.e("LoginActivity Response ", response.toString())
                        try {
                            // These reads run before the null check; a null jsonObject leaves them
                            // null and returns after the toast.
                            val id = jsonObject?.optString("id")
                            val first_name = jsonObject?.optString("first_name")
                            val last_name = jsonObject?.optString("last_name")
                            val userEmail = jsonObject?.optString("email")
                            if (jsonObject == null) {
                                showToast(this@LoginActivity, "Failed to get data from facebook! Please retry again!")
                                return
                            }
                            // A first_name of "A" and a last_name of "B" give "A B". optString
                            // returns "" for a missing key, so a missing last name leaves a
                            // trailing space.
                            name = "${first_name} ${last_name}"
                            if (userEmail != null) email = userEmail else email = ""
                            socialId = id ?: ""
                            socialType = 2
                            // optString returns "" rather than null for an absent key, so mobile
                            // ends up "" when the response has no mobile field.
                            mobilenumber = if (jsonObject.optString("mobile")==null) "" else jsonObject.optString("mobile")

                            // Logging out of Facebook once the data is captured means the next tap
                            // starts a new login rather than reusing this session.
                            LoginManager.getInstance().logOut()


                            FirebaseInstanceId.getInstance().instanceId
                                    .addOnCompleteListener(object : OnCompleteListener<InstanceIdResult> {
                                        override fun onComplete(it : Task<InstanceIdResult>) {
                                            var token = it.result?.token

                                            viewModel?.doSocialSinup(name, email, socialId, token ?: "123", 1, socialType , mobilenumber)
                                        }
                                    })

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }
                })
                val parameters = Bundle()
                // Only these four fields are requested. An email the user did not grant is absent,
                // and the code above turns it into "".
                parameters.putString("fields", "id,first_name,last_name,email")
                request.parameters = parameters
                request.executeAsync()

            }

            override fun onCancel() {
                Log.d("2", "facebook:onCancel")
            }

            override fun onError(error: FacebookException) {
                Log.d("3", "facebook:onError", error)
            }
        })
    }

    private fun loginFacebook() {
        // Logging out first makes every tap run a full login with read permissions instead of
        // reusing an existing session.
        LoginManager.getInstance().logOut()
        LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile", "email"))
    }


}
