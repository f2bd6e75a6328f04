/*
 * Every test starts in loginAsAsha. It logs in through the real login screen and reads the saved
 * access token. With that token it uses the app's own Retrofit client to clear the server cart,
 * addresses and wishlist, so the seeding helpers act on a known empty state. The static helpers
 * wrap Robolectric: start builds an activity, click clicks and drains the main looper, next polls
 * for the intent an activity fired, and row lays a RecyclerView out so its view holders exist.
 * Each API call ends in blockingFirst, so each server change finishes before the next step runs.
 */
package com.app.futureforward.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.futureforward.AppTest;
import com.app.futureforward.R;
import com.app.futureforward.model.response.ResponseCartServer;
import com.app.futureforward.model.response.ResponseGetBillingAddress;
import com.app.futureforward.model.response.ResponseGetWishlist;
import com.app.futureforward.model.response.ResponseGetcart;
import com.app.futureforward.model.response.ResponseOrderSummary;
import com.app.futureforward.roomdb.viewmodel.UserViewModel;
import com.app.futureforward.ui.activity.address.SavedAddressActivity;
import com.app.futureforward.ui.activity.cart.ActivityCart;
import com.app.futureforward.ui.activity.home.ActivityNewHome;
import com.app.futureforward.ui.activity.login_signup.LoginActivity;
import com.app.futureforward.webservice.ApiInterface;
import com.app.futureforward.webservice.RetrofitUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Steps the shop tests share: logging in as the seed user through the login screen, putting the user's cart,
 * addresses and wishlist in a known state through the app's own API client, and tapping rows and dialogs.
 */
abstract class ShopTest extends AppTest {
    /**
     * Shared by the seeding helpers and by tests that check server state; every call passes token
     * explicitly.
     */
    final ApiInterface api = RetrofitUtil.INSTANCE.createBaseApiService(null);
    /**
     * null until loginAsAsha has logged in.
     */
    String token;

    /** Logs in as asha through the login screen and starts from an empty cart, wishlist and address book. */
    @Before
    public void loginAsAsha() {
        LoginActivity login = start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((TextView) login.findViewById(R.id.edEmail)).setText("asha@example.com");
        ((TextView) login.findViewById(R.id.edPassword)).setText("asha@123");
        login.findViewById(R.id.btnLogin).performClick();
        // Reaching the home screen marks a successful login. Only after that is the token read
        // from the stored user.
        next(login, ActivityNewHome.class);
        token = new UserViewModel(RuntimeEnvironment.getApplication()).getUserData().getAccess_token();
        for (ResponseGetcart.Cart c : api.Getcart(token).blockingFirst().getCart())
            api.RemoveCartItem(token, c.get_id()).blockingFirst();
        for (ResponseGetBillingAddress.Addresslist a : api.GetAddressBilling(token).blockingFirst().getAddresslist())
            api.DeleteAddressBilling(token, a.get_id()).blockingFirst();
        // The wishlist is emptied with the add call: on a product already listed, that call takes
        // it off again (a toggle), and the empty wishlist depends on this.
        for (ResponseGetWishlist.Wishlist w : api.GetWishlist(token).blockingFirst().getWishlist())
            api.AddProductToWishlist(token, w.getProductdetails().get_id()).blockingFirst();
    }

    void addToCart(String productId) {
        // Always quantity 1.
        api.AddToCartProduct(token, productId, 1).blockingFirst();
    }

    List<ResponseGetcart.Cart> serverCart() {
        return api.Getcart(token).blockingFirst().getCart();
    }

    /** Adds an address through the call the address form makes. */
    void addAddress(String name, String zip) {
        // Every address gets the same mobile number (9876500001), building (12), street (MG Road),
        // city, state and country, with an empty alternate number and landmark. Only the name and
        // pin code vary, which is why rows are found by name.
        api.AddbillingAddress(token, name, "9876500001", "", "India", "Maharashtra", "Pune", "12", "MG Road", "", zip)
                .blockingFirst();
    }

    /** The cart screen as the product details screen opens it, once its list has loaded. */
    ActivityCart openCart() {
        // The extras are those the product details screen sends: val=details, product prd_f01 and
        // quantity 1.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ActivityCart.class)
                .putExtra("val", "details").putExtra("productId", "prd_f01").putExtra("qty", 1);
        ActivityCart cart = start(ActivityCart.class, i);
        // Counts as loaded when either the empty view shows or the list has rows, so this also
        // returns for an empty cart.
        waitUntil(() -> cart.findViewById(R.id.tvNoCart).getVisibility() == View.VISIBLE || rows(cart, R.id.rvCartList) > 0);
        return cart;
    }

    /** The checkout screen as the cart's Proceed button opens it, once its address list has loaded. */
    SavedAddressActivity openCheckout() {
        return checkout(openCart());
    }

    static SavedAddressActivity checkout(ActivityCart cart) {
        click(cart.findViewById(R.id.Btnproceed));
        // Starts the very intent Proceed fired, so any extras the cart put on it reach checkout.
        SavedAddressActivity checkout = start(SavedAddressActivity.class, next(cart, SavedAddressActivity.class));
        waitUntil(() -> checkout.findViewById(R.id.tvNoadress).getVisibility() == View.VISIBLE
                || rows(checkout, R.id.rvSavedaddress) > 0);
        return checkout;
    }

    /**
     * Matches the exact name and returns the first hit; throws AssertionError when no address has
     * that name.
     */
    String addressId(String name) {
        for (ResponseGetBillingAddress.Addresslist a : api.GetAddressBilling(token).blockingFirst().getAddresslist())
            if (a.getName().equals(name)) return a.get_id();
        throw new AssertionError("no address " + name);
    }

    /** Places an order with the body checkout sends: product ids with their quantities, to a new address. */
    String placeOrder(String couponId, Object... productAndQuantity) {
        // Each call adds another address under this name, and addressId takes the first one. That
        // is the only one while a test places a single order after setup has cleared the address
        // book.
        addAddress("Asha Home", "411001");
        ArrayList<ResponseCartServer> products = new ArrayList<>();
        // Reads the varargs in pairs, id then quantity: ("prd_f01", 2, "prd_h02", 1) gives two
        // lines. An odd count or a quantity that is not an Integer throws.
        for (int i = 0; i < productAndQuantity.length; i += 2)
            products.add(new ResponseCartServer((String) productAndQuantity[i], (Integer) productAndQuantity[i + 1], "0"));
        HashMap<String, Object> order = new HashMap<>();
        order.put("deliveryaddress", addressId("Asha Home"));
        order.put("deliverycharge", 0L);
        order.put("totalamount", 0);
        order.put("paymentmethod", "0");
        order.put("coupon", couponId);
        order.put("product", products);
        // Returns the server's order id, which OrderTest hands to the summary screens.
        return api.PlaceOrder(token, order).blockingFirst().getOrder_id();
    }

    ResponseOrderSummary.Orderdetails summary(String orderId) {
        return api.GetOrderSummaryDetails(token, orderId).blockingFirst().getOrderdetails();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void click(View v) {
        v.performClick();
        idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Compares against the latest toast only, so a toast with the same text shown earlier in the
     * test satisfies the wait at once.
     */
    static void waitForToast(String text) {
        waitUntil(() -> text.equals(toast()));
    }

    /** Waits for the activity to start another one, checks which, and returns its intent. */
    static Intent next(Activity a, Class<?> expected) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each call consumes one start.
        // The one-element array lets the lambda hand that intent out.
        waitUntil(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    static int rows(Activity a, int listId) {
        RecyclerView list = a.findViewById(listId);
        // Gives 0 while no adapter is attached, so a poll on rows sees an empty list instead of
        // failing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row at this position, laid out so its views can be read and clicked. */
    static View row(View listView, int position) {
        RecyclerView list = (RecyclerView) listView;
        // Robolectric creates no view holders until the list is measured and laid out, and without
        // them findViewHolderForAdapterPosition gives null. The 10000-pixel height lets many rows
        // be bound at once. A row placed beyond that height still fails the assertNotNull.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 10000);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, h);
        return h.itemView;
    }

    static View row(Activity a, int listId, int position) {
        return row(a.findViewById(listId), position);
    }

    /** The row whose product name reads so. */
    static View rowNamed(Activity a, int listId, String name) {
        for (int i = 0; i < rows(a, listId); i++) {
            View r = row(a, listId, i);
            if (name.equals(text(r, R.id.tv_product_name))) return r;
        }
        throw new AssertionError("no row " + name);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }
}
