/*
 * Drives an address form that both adds and edits an address. Every click goes through one
 * listener into buttonClick, which goes back, opens a searchable country, state or city picker
 * dialog, starts a map screen, or checks the form fields in a fixed order and submits them.
 * Submission and the list fetches run on an I/O thread and deliver on the main thread, and results
 * and errors land in MutableLiveData fields for observers. The host activity is cast to
 * AddAddressActivity for its lists, token, address id, screen mode and coordinates, so any other
 * host makes those casts throw ClassCastException.
 */
package com.app.futureforward.ui.activity.address.add_address

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.app.futureforward.R
import com.app.futureforward.adapter.AdapterCity
import com.app.futureforward.adapter.AdapterCountry
import com.app.futureforward.adapter.AdapterState
import com.app.futureforward.model.response.ResponseAddBillingAddress
import com.app.futureforward.model.response.ResponseCity
import com.app.futureforward.model.response.ResponseCountry
import com.app.futureforward.model.response.ResponseState
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.address.ActivityLocation
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.ui.viewmodel.ButtonNameViewModel
import com.app.futureforward.utils.ProgressDialogUtils
import com.app.futureforward.utils.getGsonInstance
import com.app.futureforward.utils.isValidMobile
import com.app.futureforward.utils.showToast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * value goes to ButtonNameViewModel. The class also implements data-binding Observable through its
 * own callback registry.
 */
class AddAddressViewmodel(
    value: String,
    private val viewModelUser: UserViewModel,
    private var activity: BaseActivity
) : ButtonNameViewModel(value), Observable {

    /**
     * Backs addOnPropertyChangedCallback and removeOnPropertyChangedCallback. Callbacks are stored
     * here and removed by the same instance.
     */
    private val registry: PropertyChangeRegistry = PropertyChangeRegistry()

    var d: Disposable? = null
    /**
     * Receives the failure from every request in this class: country, state and city lists as well
     * as add and edit. One observer therefore sees all errors, with nothing saying which call
     * failed.
     */
    var throwable: MutableLiveData<Throwable> = MutableLiveData()
    /**
     * Filled by GetCountryList, GetState and Getcity. The picker dialogs do not read these fields;
     * they take their lists from the activity.
     */
    var responseCountry: MutableLiveData<ResponseCountry> = MutableLiveData()
    var responseState: MutableLiveData<ResponseState> = MutableLiveData()
    var responseCity: MutableLiveData<ResponseCity> = MutableLiveData()
    /**
     * Set after both a successful add and a successful edit, so this field alone does not tell an
     * observer which of the two ran.
     */
    var responseAddAdress: MutableLiveData<ResponseAddBillingAddress> = MutableLiveData()

    /**
     * Assigned only when the matching popup opens, and replaced on every opening. Reading one
     * before its popup has been shown throws UninitializedPropertyAccessException.
     */
    lateinit var adapcountry: AdapterCountry
    lateinit var adapState: AdapterState
    lateinit var adapCity: AdapterCity


    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.remove(callback)
    }


    /**
     * One listener shared by all clickable views; the view id decides the action in buttonClick.
     */
    var mClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            buttonClick(v)
        }
    }

    fun mGetClickListener(): View.OnClickListener {
        return mClickListener
    }


    /**
     * A null view or an id not listed here matches no branch, so nothing happens.
     */
    override fun buttonClick(view: View?) {
        when (view?.id) {
            R.id.imgaddadress -> activity.onBackPressed()
            R.id.btnNext -> {
                // Checks run top to bottom and stop at the first failure, which shows one toast.
                // For example, an empty name with a bad mobile shows only the name message.
                val fullname = activity.findViewById<AppCompatEditText>(R.id.tvFullName).text.toString()
                val trimstr = fullname.trim()
                if (trimstr.isEmpty()) {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.hint_enterName),
                        Toast.LENGTH_LONG
                    ).show()
                } else if (activity.findViewById<AppCompatEditText>(R.id.tvMobile).text.toString().trim().isEmpty()) {
                    // A blank mobile is caught here. The isValidMobile check below runs on the
                    // untrimmed text.
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.error_mobile),
                        Toast.LENGTH_LONG
                    ).show()
                } else if (!activity.findViewById<AppCompatEditText>(R.id.tvMobile).text.toString().isValidMobile()) {
                    Toast.makeText(
                        activity,
                        activity.resources.getString(R.string.error_valid_mobile),
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (activity.findViewById<AppCompatTextView>(R.id.tvCountry).text.toString() == "Country") {
                    // An unchosen country is detected because the view text still equals the
                    // literal Country. State and City below work the same way, so these checks
                    // depend on that exact placeholder text.
                    Toast.makeText(
                        activity, activity.getString(R.string.tvSelectCountry), Toast.LENGTH_SHORT
                    ).show()
                } else if (activity.findViewById<AppCompatTextView>(R.id.tvState).text.toString() == "State") {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.tvselectstate),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                } else if (activity.findViewById<AppCompatTextView>(R.id.tvCity).text.toString() == "City") {
                    Toast.makeText(
                        activity, activity.getString(R.string.tvSelectcity), Toast.LENGTH_SHORT
                    )
                        .show()
                } else if (activity.findViewById<AppCompatEditText>(R.id.tvBuildingNo).text.toString().trim().isEmpty()) {
                    Toast.makeText(
                        activity, activity.getString(R.string.tvBuildingno), Toast.LENGTH_LONG
                    )
                        .show()
                } else if (activity.findViewById<AppCompatEditText>(R.id.tvLocality).text.toString().trim().isEmpty()) {
                    Toast.makeText(
                        activity, activity.getString(R.string.tvSelectLocality), Toast.LENGTH_LONG
                    )
                        .show()
                } else if (activity.findViewById<AppCompatEditText>(R.id.tvzip).text.toString().trim().isEmpty()) {
                    Toast.makeText(
                        activity, activity.getString(R.string.tvEnterZip), Toast.LENGTH_LONG
                    )
                        .show()
                } else if (activity.findViewById<AppCompatEditText>(R.id.tvzip).text.toString().trim().length < 6) {
                    // Only length is checked, on the trimmed text: "12345" is rejected and
                    // "123456" passes, with no upper limit here.
                    Toast.makeText(
                        activity, "Please enter valid zipcode", Toast.LENGTH_LONG
                    )
                        .show()
                } else {
                    // Spaces and line breaks are removed from the country text only, so "New
                    // Zealand" is sent as "NewZealand". The other fields are sent exactly as
                    // typed, without trimming.
                    val country = activity.findViewById<AppCompatTextView>(R.id.tvCountry).text.toString()
                        .replace(" ", "")
                        .replace("\n", "")
                    // The string "edit" selects the edit request, which also sends the activity's
                    // addressId. Any other screen value creates a new address.
                    if ((activity as AddAddressActivity).screen == "edit") {

                        val name = activity.findViewById<AppCompatEditText>(R.id.tvFullName).text.toString()
                        val mobile = activity.findViewById<AppCompatEditText>(R.id.tvMobile).text.toString()
                        val app_mobile = activity.findViewById<AppCompatEditText>(R.id.tvAlternateMobile).text.toString()
                        val state = activity.findViewById<AppCompatTextView>(R.id.tvState).text.toString()
                        val city = activity.findViewById<AppCompatTextView>(R.id.tvCity).text.toString()
                        val building = activity.findViewById<AppCompatEditText>(R.id.tvBuildingNo).text.toString()
                        val locality = activity.findViewById<AppCompatEditText>(R.id.tvLocality).text.toString()
                        val landmark = activity.findViewById<AppCompatEditText>(R.id.tvlandmark).text.toString()
                        val zip = activity.findViewById<AppCompatEditText>(R.id.tvzip).text.toString()
                        ApitoEditAddress(
                            name, mobile, app_mobile, country, state, city, building, locality, landmark, zip
                        )
                    } else {
                        val name = activity.findViewById<AppCompatEditText>(R.id.tvFullName).text.toString()
                        val mobile = activity.findViewById<AppCompatEditText>(R.id.tvMobile).text.toString()
                        val app_mobile = activity.findViewById<AppCompatEditText>(R.id.tvAlternateMobile).text.toString()
                        val state = activity.findViewById<AppCompatTextView>(R.id.tvState).text.toString()
                        val city = activity.findViewById<AppCompatTextView>(R.id.tvCity).text.toString()
                        val building = activity.findViewById<AppCompatEditText>(R.id.tvBuildingNo).text.toString()
                        val locality = activity.findViewById<AppCompatEditText>(R.id.tvLocality).text.toString()
                        val landmark = activity.findViewById<AppCompatEditText>(R.id.tvlandmark).text.toString()
                        val zip = activity.findViewById<AppCompatEditText>(R.id.tvzip).text.toString()
                        APiToAddAddress(
                            name, mobile, app_mobile, country, state, city, building, locality, landmark, zip
                        )
                    }

                }
            }
            R.id.tvCountry -> {
                countryPopup()
            }
            R.id.tvState -> {
                // A state can only be picked once a country is chosen
                if (activity.findViewById<AppCompatTextView>(R.id.tvCountry).text.toString() == "Country") {
                    Toast.makeText(activity, activity.getString(R.string.hintplzselectcountry), Toast.LENGTH_LONG).show()
                } else {
                    statePopup()
                }

            }
            R.id.tvCity -> {
                // A city can only be picked once a state is chosen
                if (activity.findViewById<AppCompatTextView>(R.id.tvState).text.toString() == "State") {
                    Toast.makeText(activity, activity.getString(R.string.hintplzselecetstate), Toast.LENGTH_LONG).show()
                } else {
                    cityPopup()
                }
            }
            // Opens the location screen seeded with the current lat and longi. Request code 2
            // identifies its result when it returns to the activity.
            R.id.ivMarker -> {
                val intent = Intent(activity, ActivityLocation::class.java)
                intent.putExtra("lat", (activity as AddAddressActivity).lat)
                intent.putExtra("longi", (activity as AddAddressActivity).longi)
                activity.startActivityForResult(intent, 2)
            }
        }

    }

    /**
     * Builds a new dialog on each call. The adapter gets the activity's full list and search list
     * plus the dialog. The search box filters the list through the adapter's filter on every
     * keystroke.
     */
    private fun countryPopup() {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.card_country)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val countryList = (activity as AddAddressActivity).countryList
        val searchResults = (activity as AddAddressActivity).searchResults
        adapcountry = AdapterCountry(activity, countryList, dialog, searchResults)
        dialog.findViewById<RecyclerView>(R.id.rvCountry).adapter = adapcountry
        dialog.findViewById<AppCompatEditText>(R.id.edSearchCountry).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(arg0: Editable) {

            }

            override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {

            }

            // Reads the adapter back from the RecyclerView instead of using adapcountry; here both
            // are the adapter created for this dialog.
            override fun onTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
                (dialog.findViewById<RecyclerView>(R.id.rvCountry).adapter as AdapterCountry).filter.filter(cs.toString())
            }

        })
        dialog.show()
    }

    /**
     * Same pattern as the country picker, using the activity's state lists. The search box is
     * looked up by the edSearchCountry id inside card_state.
     */
    private fun statePopup() {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.card_state)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val statelist = (activity as AddAddressActivity).statelist
        val searchStateList = (activity as AddAddressActivity).searchStateList
        adapState = AdapterState(activity, statelist, dialog, searchStateList)
        dialog.findViewById<RecyclerView>(R.id.rvState).adapter = adapState
        dialog.findViewById<AppCompatEditText>(R.id.edSearchCountry).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(arg0: Editable) {

            }

            override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {

            }

            override fun onTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
                (dialog.findViewById<RecyclerView>(R.id.rvState).adapter as AdapterState).filter.filter(cs.toString())
            }

        })
        dialog.show()
    }

    /**
     * Same pattern again for cities. card_city is also searched through the edSearchCountry id.
     */
    private fun cityPopup() {

        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.card_city)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val citylist = (activity as AddAddressActivity).citylist
        val searchCityList = (activity as AddAddressActivity).searchCityList
        adapCity = AdapterCity(activity, citylist, dialog, searchCityList)
        dialog.findViewById<RecyclerView>(R.id.rvCity).adapter = adapCity
        dialog.findViewById<AppCompatEditText>(R.id.edSearchCountry).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(arg0: Editable) {

            }

            override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {

            }

            override fun onTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
                (dialog.findViewById<RecyclerView>(R.id.rvCity).adapter as AdapterCity).filter.filter(cs.toString())
            }

        })
        dialog.show()
    }

    /**
     * The Disposable returned by subscribe is not kept, which the CheckResult suppression covers.
     * The request cannot be cancelled from here.
     */
    @SuppressLint("CheckResult")
    private fun ApitoEditAddress(
        name: String, mobile: String, app_mobile: String, country: String, state: String, city: String,
        building: String, locality: String, landmark: String, zip: String
    ) {
        // The progress dialog opens before the request, and onSuccessAddAdress hides it.
        ProgressDialogUtils.getInstance().showProgress(activity, false)
        val api = activity.apiInterface
        // Token and addressId are read from the activity when the call is made, so they must
        // already be set on it.
        val token = (activity as AddAddressActivity).accessToken
        val addressId = (activity as AddAddressActivity).addressId

        // Network work runs on the I/O scheduler. Callbacks are moved to the main thread because
        // LiveData value assignment must happen there.
        api.EditbillingAddress(
            token, name, mobile, app_mobile, country, state, city, building, locality, landmark, zip, addressId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSuccessAddAdress(it) }, { onError(it) })
    }

    /**
     * Same flow as the edit request, without an address id.
     */
    @SuppressLint("CheckResult")
    private fun APiToAddAddress(
        name: String, mobile: String, app_mobile: String, country: String, state: String, city: String,
        building: String, locality: String, landmark: String, zip: String
    ) {
        ProgressDialogUtils.getInstance().showProgress(activity, false)
        val api = activity.apiInterface
        val token = (activity as AddAddressActivity).accessToken
        api.AddbillingAddress(
            token, name, mobile, app_mobile, country, state, city, building, locality, landmark, zip
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSuccessAddAdress(it) }, { onError(it) })
    }

    /**
     * A null response shows a toast with an empty message. The response is then logged as JSON at
     * error level and published.
     */
    private fun onSuccessAddAdress(response: ResponseAddBillingAddress?) {
        activity.showToast(response?.message ?: "")
        ProgressDialogUtils.getInstance().hideProgress()
        Log.e("MyResponse", getGsonInstance().toJson(response))
        responseAddAdress.value = response

    }

    @SuppressLint("CheckResult")
    fun Getcity(stateId: String) {
        val api = activity.apiInterface
        api.GetCities(stateId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ onSuccessCity(it) }, { onError(it) })
    }

    @SuppressLint("CheckResult")
    fun GetCountryList() {
        val api = activity.apiInterface
        api.GetCountries().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ onSuccess(it) }, { onError(it) })
    }

    @SuppressLint("CheckResult")
    fun GetState(countryId: String) {
        val api = activity.apiInterface
        api.GetStates(countryId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ onSuccessState(it) }, { onError(it) })
    }

    private fun onSuccess(response: ResponseCountry) {
        Log.e("MyResponse", getGsonInstance().toJson(response))
        responseCountry.value = response
    }

    /**
     * Only publishes the error; it shows no toast and touches no dialog.
     */
    private fun onError(e: Throwable) {
        throwable.value = e
    }

    private fun onSuccessState(response: ResponseState) {
        Log.e("MyResponse", getGsonInstance().toJson(response))
        responseState.value = response

    }

    private fun onSuccessCity(response: ResponseCity?) {
        Log.e("MyResponse", getGsonInstance().toJson(response))
        responseCity.value = response
    }
}
