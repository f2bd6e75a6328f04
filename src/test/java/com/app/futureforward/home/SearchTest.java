/*
 * Drives the product search screen, reached by tapping the home screen's search bar, through one
 * full round trip with Robolectric. A freshly signed-up, logged-in user types a query and sees the
 * results arrive in pages, then opens a product. Clearing the query brings that product back in
 * the recent list, where it is opened again and then removed. HomeTest supplies the user, the
 * login, the home screen, list layout and reading of the next started activity. The inherited
 * waitUntil polls each condition while server replies land asynchronously.
 */
package com.app.futureforward.home;

import static com.app.futureforward.home.HomeTest.layOut;
import static com.app.futureforward.home.HomeTest.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.futureforward.AppTest;
import com.app.futureforward.R;
import com.app.futureforward.ui.activity.home.ActivityNewHome;
import com.app.futureforward.ui.activity.product.ActivityProductdetails;
import com.app.futureforward.ui.activity.recentsearchproduct.ActivityRecentSearch;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Product search from the home: paged suggestions, the recorded choice, and the recent list. */
public class SearchTest extends AppTest {

    @Test
    public void searchSuggestsByPageRecordsTheChoiceAndForgetsIt() {
        // A brand-new user is needed so the recent-search list starts empty; the first wait below
        // depends on the no-search message being shown for exactly that reason.
        JsonObject user = HomeTest.newUser();
        ActivityRecentSearch search = openSearch(HomeTest.logIn(user.get("email").getAsString(), "secret@1"));
        waitUntil(() -> search.findViewById(R.id.tvNoSearch).getVisibility() == View.VISIBLE);

        // "o" matches 16 seed products: a page of 15, then the last one when the list scrolls.
        ((EditText) search.findViewById(R.id.edSearch)).setText("o");
        RecyclerView results = search.findViewById(R.id.rvSerachMain);
        // The first page stops at 15 rows; the two checks after it show the result list has
        // replaced the recent panel.
        waitUntil(() -> results.getAdapter().getItemCount() == 15);
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.llRecentSearch).getVisibility());
        // The scroll to the last row is repeated on every poll, so the request for the next page
        // keeps being triggered until the count reaches 15 + 1 = 16.
        waitUntil(() -> {
            results.scrollToPosition(results.getAdapter().getItemCount() - 1);
            return results.getAdapter().getItemCount() == 16;
        });

        // Forces measure and layout so that findViewHolderForAdapterPosition finds a bound holder
        // instead of returning null.
        layOut(results);
        View first = results.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Lumina Phone Lite", ((TextView) first.findViewById(R.id.tv_product_name)).getText().toString());
        first.performClick();
        // peekNextStartedActivity leaves the intent queued, so next can still read and check it.
        waitUntil(() -> shadowOf(search).peekNextStartedActivity() != null);
        assertEquals("prd_m01", next(search, ActivityProductdetails.class).getStringExtra("productId"));

        // Clearing the text brings back the recent list, now holding the choice.
        ((EditText) search.findViewById(R.id.edSearch)).setText("");
        RecyclerView recent = search.findViewById(R.id.rvRecentSearch);
        // The adapter may still be null until the recent list has loaded, hence the guard before
        // counting.
        waitUntil(() -> recent.getAdapter() != null && recent.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, search.findViewById(R.id.tvNoSearch).getVisibility());
        layOut(recent);
        View row = recent.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Lumina Phone Lite", ((TextView) row.findViewById(R.id.tvproductname)).getText().toString());
        // The tap lands on the name text inside the row, not on the row itself.
        row.findViewById(R.id.tvproductname).performClick();
        assertEquals("prd_m01", next(search, ActivityProductdetails.class).getStringExtra("productId"));

        row.findViewById(R.id.imgCrossUser).performClick();
        // The no-search message returning and the list going to GONE together show the only entry
        // was removed.
        waitUntil(() -> search.findViewById(R.id.tvNoSearch).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, recent.getVisibility());
    }

    /** The search as the app reaches it: the home's search bar. */
    private static ActivityRecentSearch openSearch(Intent toHome) {
        // The home screen is opened from the login intent, and the search activity is built from
        // the intent the home screen actually started, so any extras it adds are carried over.
        ActivityNewHome home = HomeTest.openHome(toHome);
        home.findViewById(R.id.rlsearch).performClick();
        return Robolectric.buildActivity(ActivityRecentSearch.class, next(home, ActivityRecentSearch.class)).setup().get();
    }
}
