/*
 * Checks the add-address screen through a shared checkout flow, its field-by-field validation, and
 * the map screen that fills the form from a location fix. A swapped-in Geocoder returns whatever
 * list a test stores in a static field, so every test that reaches the map screen sets that list
 * first. The pickers are driven through the `pick` helper, which opens a field's dialog, waits for
 * the wanted row and taps it. Results from started screens are handed back by hand with
 * `receiveResult` before the caller's fields are checked.
 */
package com.app.futureforward.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.app.futureforward.R;
import com.app.futureforward.model.response.ResponseGetBillingAddress;
import com.app.futureforward.ui.activity.address.ActivityLocation;
import com.app.futureforward.ui.activity.address.SavedAddressActivity;
import com.app.futureforward.ui.activity.address.add_address.AddAddressActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Adding an address through the country, state and city pickers, with its checks; filling it from the map screen. */
@Config(shadows = AddressTest.PlacesGeocoder.class)
public class AddressTest extends ShopTest {

    /** The framework Geocoder answering with the addresses a test sets (Robolectric's own answers nothing). */
    @Implements(Geocoder.class)
    public static class PlacesGeocoder {
        /**
         * Static, so it outlives a single test; any test that relies on the answer must assign it
         * before the map screen asks for an address.
         */
        static List<Address> answer = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Ignores the coordinates and the result limit and returns the stored list itself; an
            // empty list is the "nothing found" case.
            return answer;
        }
    }

    /**
     * Without the postal code this address is the partial one that the map screen rejects in
     * `mapScreenWithoutAFixOrAFullAddressSaysSo`.
     */
    static Address pune(boolean withZip) {
        Address a = new Address(Locale.ENGLISH);
        a.setCountryName("India");
        a.setAdminArea("Maharashtra");
        a.setSubAdminArea("Pune");
        a.setFeatureName("221B");
        a.setLocality("Shivajinagar");
        if (withZip) a.setPostalCode("411005");
        // The address line joins building, locality and district; each form field is still checked
        // against its own part.
        a.setAddressLine(0, "221B, Shivajinagar, Pune");
        return a;
    }

    /**
     * Opens the form in "add" mode and returns only once the country list has loaded, since the
     * country picker needs it.
     */
    static AddAddressActivity newAddressForm() {
        AddAddressActivity form = start(AddAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddAddressActivity.class).putExtra("screen", "add"));
        // Every picker starts from the countries, so a form returned earlier would have nothing to
        // pick.
        waitUntil(() -> !form.getCountryList().isEmpty());
        return form;
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Opens the picker behind this field, optionally searches it, and taps the row with this name. */
    static void pick(Activity form, int field, int list, String search, String name) {
        click(form.findViewById(field));
        Dialog picker = dialog();
        // The search box keeps the country id in all three pickers, so the same lookup also works
        // for states and cities.
        if (search != null) ((TextView) picker.findViewById(R.id.edSearchCountry)).setText(search);
        View rv = picker.findViewById(list);
        // The list may fill or filter after the search text is set, so the check is retried until
        // a row shows the wanted name.
        waitUntil(() -> {
            idle();
            for (int i = 0; i < ((androidx.recyclerview.widget.RecyclerView) rv).getAdapter().getItemCount(); i++)
                if (name.equals(text(row(rv, i), R.id.txtCountryname))) return true;
            return false;
        });
        // Has no end condition of its own; the wait above has already found a row with this name,
        // so the loop stops on it.
        for (int i = 0; ; i++) {
            View r = row(rv, i);
            if (name.equals(text(r, R.id.txtCountryname))) {
                click(r.findViewById(R.id.llCountry));
                break;
            }
        }
        // Tapping a row must both close the dialog and copy the chosen name into the field that
        // opened it.
        assertFalse(picker.isShowing());
        assertEquals(name, text(form, field));
    }

    /**
     * Each tap on Next is expected to raise exactly the toast for the first field that is still
     * missing or invalid.
     */
    static void submitShows(AddAddressActivity form, String message) {
        click(form.findViewById(R.id.btnNext));
        assertEquals(message, toast());
    }

    @Test
    public void addressIsAddedThroughThePickers() {
        addToCart("prd_b01");
        SavedAddressActivity checkout = openCheckout();
        click(checkout.findViewById(R.id.tvAdd));
        Intent add = next(checkout, AddAddressActivity.class);
        assertEquals("add", add.getStringExtra("screen"));
        AddAddressActivity form = start(AddAddressActivity.class, add);
        waitUntil(() -> !form.getCountryList().isEmpty());
        // The mobile number is already filled in when the form opens; the test only checks it and
        // does not type it.
        assertEquals("9876500001", text(form, R.id.tvMobile));

        type(form, R.id.tvFullName, "Asha Parents");
        pick(form, R.id.tvCountry, R.id.rvCountry, "ind", "India");
        // States load only after a country has been chosen, and cities only after a state, so each
        // picker waits for the list before it.
        waitUntil(() -> form.getStatelist() != null);
        pick(form, R.id.tvState, R.id.rvState, null, "Karnataka");
        waitUntil(() -> form.getCitylist() != null);
        pick(form, R.id.tvCity, R.id.rvCity, "beng", "Bengaluru");
        type(form, R.id.tvBuildingNo, "7");
        type(form, R.id.tvLocality, "Residency Road");
        type(form, R.id.tvzip, "560001");
        // No wait is needed between typing and submitting, because the text is set directly on the
        // views.
        click(form.findViewById(R.id.btnNext));
        waitForToast("Address added successfully.");
        assertTrue(form.isFinishing());

        // Reads the saved address back from the server to show the form sent every field, not just
        // that the toast appeared.
        ResponseGetBillingAddress.Addresslist saved = api.GetAddressBilling(token).blockingFirst().getAddresslist().get(0);
        assertEquals("Asha Parents", saved.getName());
        // Joining the six fields with "/" lets one assertion show any field that was lost or
        // swapped.
        assertEquals("India/Karnataka/Bengaluru/7/Residency Road/560001", saved.getCountry() + "/" + saved.getState() + "/"
                + saved.getCity() + "/" + saved.getBuiling_no() + "/" + saved.getStreet() + "/" + saved.getZipcode());
        // The form's result is passed to checkout by hand; checkout is then expected to list the
        // single new address.
        shadowOf(checkout).receiveResult(add, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        waitUntil(() -> rows(checkout, R.id.rvSavedaddress) == 1);
    }

    @Test
    public void addressFormShowsEachMessageOnItsOwnField() {
        AddAddressActivity form = newAddressForm();
        // Clears the prefilled number so the empty-mobile message can be reached after the name is
        // given.
        type(form, R.id.tvMobile, "");
        submitShows(form, string(R.string.hint_enterName));
        type(form, R.id.tvFullName, "Asha");
        submitShows(form, string(R.string.error_mobile));
        type(form, R.id.tvMobile, "12345");
        // A five-digit number is not empty but still fails the validity check, which gives a
        // second message for the same field.
        submitShows(form, string(R.string.error_valid_mobile));
        type(form, R.id.tvMobile, "9876500001");
        submitShows(form, string(R.string.tvSelectCountry));

        // Opening the state picker before a country is chosen only shows a toast; opening the city
        // picker before a state is chosen does the same.
        click(form.findViewById(R.id.tvState));
        assertEquals(string(R.string.hintplzselectcountry), toast());
        pick(form, R.id.tvCountry, R.id.rvCountry, null, "India");
        submitShows(form, string(R.string.tvselectstate));
        click(form.findViewById(R.id.tvCity));
        assertEquals(string(R.string.hintplzselecetstate), toast());
        waitUntil(() -> form.getStatelist() != null);
        pick(form, R.id.tvState, R.id.rvState, null, "Maharashtra");
        submitShows(form, string(R.string.tvSelectcity));
        waitUntil(() -> form.getCitylist() != null);
        pick(form, R.id.tvCity, R.id.rvCity, null, "Pune");
        submitShows(form, string(R.string.tvBuildingno));
        type(form, R.id.tvBuildingNo, "12");
        submitShows(form, string(R.string.tvSelectLocality));
        type(form, R.id.tvLocality, "MG Road");
        submitShows(form, string(R.string.tvEnterZip));
        type(form, R.id.tvzip, "41100");
        // "41100" has five digits, so it passes the empty check but fails the zip check, and this
        // message is a literal.
        submitShows(form, "Please enter valid zipcode");
        // None of the rejected submissions may have reached the server.
        assertTrue(api.GetAddressBilling(token).blockingFirst().getAddresslist().isEmpty());
    }

    @Test
    public void mapScreenFillsTheFormFromTheCurrentLocation() {
        // Both location permissions are granted and a network fix is set as the last known
        // location, so the form can read a position without a real provider.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(18.5308);
        here.setLongitude(73.8475);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        PlacesGeocoder.answer = List.of(pune(true));

        AddAddressActivity form = newAddressForm();
        // Advances the clock 3.5 s before the marker is tapped, and the map screen is then
        // expected to open with that fix.
        idleFor(3500);
        click(form.findViewById(R.id.ivMarker));
        Intent map = next(form, ActivityLocation.class);
        ActivityLocation location = start(ActivityLocation.class, map);
        assertEquals(18.5308, location.getLatitude(), 1e-9);
        assertEquals(73.8475, location.getLongitude(), 1e-9);

        click(location.findViewById(R.id.tvDone));
        assertTrue(location.isFinishing());
        // Done returns the geocoded address; once it is received, each part lands in its own field
        // and the zip field is turned off.
        shadowOf(form).receiveResult(map, shadowOf(location).getResultCode(), shadowOf(location).getResultIntent());
        assertEquals("India", text(form, R.id.tvCountry));
        assertEquals("Maharashtra", text(form, R.id.tvState));
        assertEquals("Pune", text(form, R.id.tvCity));
        assertEquals("221B", text(form, R.id.tvBuildingNo));
        assertEquals("Shivajinagar", text(form, R.id.tvLocality));
        assertEquals("411005", text(form, R.id.tvzip));
        assertFalse(form.findViewById(R.id.tvzip).isEnabled());
    }

    @Test
    public void mapScreenWithoutAFixOrAFullAddressSaysSo() {
        PlacesGeocoder.answer = new ArrayList<>();
        // Starts the map screen directly at latitude and longitude 0.0, under the extra keys "lat"
        // and "longi", with an empty geocoder answer.
        Intent map = new Intent(RuntimeEnvironment.getApplication(), ActivityLocation.class)
                .putExtra("lat", 0.0).putExtra("longi", 0.0);
        ActivityLocation nothing = start(ActivityLocation.class, map);
        click(nothing.findViewById(R.id.tvDone));
        assertEquals("Can not get Address!", toast());
        // With no address at all, Done only warns and the screen stays open.
        assertFalse(nothing.isFinishing());

        PlacesGeocoder.answer = List.of(pune(false));
        ActivityLocation partial = start(ActivityLocation.class, map);
        // An address without a postal code is refused as soon as the screen starts, which shows
        // the same toast and closes it without Done.
        assertEquals("Can not get Address!", toast());
        assertTrue(partial.isFinishing());
    }
}
