/*
 * Seeds the wishlist through the API, then drives the wishlist screen's move-to-cart, open-details
 * and remove actions and checks each one against the server. A second test walks the wallet
 * screen's two entries into its details screen and the tab switching there. Rows are found by
 * product name while the list has two items, and by position once one is left.
 */
package com.app.futureforward.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.app.futureforward.R;
import com.app.futureforward.ui.activity.counponsNwallets.ActivityMyWallet;
import com.app.futureforward.ui.activity.counponsNwallets.ActivityMyWalletDetails;
import com.app.futureforward.ui.activity.product.ActivityProductdetails;
import com.app.futureforward.ui.activity.wishlist.ActivityWishlist;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The wishlist (move to cart, remove, open details) and the wallet screens (the coupon field is on the coupons screen: CartTest). */
public class WishlistWalletTest extends ShopTest {

    @Test
    public void wishlistMovesToCartRemovesAndOpensDetails() {
        api.AddProductToWishlist(token, "prd_f01").blockingFirst();
        api.AddProductToWishlist(token, "prd_h02").blockingFirst();
        ActivityWishlist wishlist = start(ActivityWishlist.class, new Intent(RuntimeEnvironment.getApplication(), ActivityWishlist.class));
        waitUntil(() -> rows(wishlist, R.id.rvWishlist) == 2);
        // prd_f01 is listed at its special price of 999.
        assertEquals("INR 999", text(rowNamed(wishlist, R.id.rvWishlist, "Tandem Cotton Shirt"), R.id.tvdiscountPrice));

        click(rowNamed(wishlist, R.id.rvWishlist, "Tandem Cotton Shirt").findViewById(R.id.btnMoveToCart));
        waitForToast("Item moved to cart.");
        waitUntil(() -> rows(wishlist, R.id.rvWishlist) == 1);
        // The cart was emptied in setup, so the moved product is its only line.
        assertEquals("prd_f01", serverCart().get(0).getProductdetails().get_id());

        // The remaining row is prd_h02. Tapping it starts product details for a result, with
        // request code 633 and from=wishlist.
        click(row(wishlist, R.id.rvWishlist, 0));
        ShadowActivity.IntentForResult details = shadowOf(wishlist).getNextStartedActivityForResult();
        assertEquals(ActivityProductdetails.class.getName(), details.intent.getComponent().getClassName());
        assertEquals("prd_h02", details.intent.getStringExtra("productId"));
        assertEquals("wishlist", details.intent.getStringExtra("from"));
        assertEquals(633, details.requestCode);

        click(row(wishlist, R.id.rvWishlist, 0).findViewById(R.id.rlRemove));
        click(dialog().findViewById(R.id.tvYes));
        waitForToast("product removed from wishlist");
        // Removing the last item shows the empty-wishlist view, and the server list is empty too.
        waitUntil(() -> wishlist.findViewById(R.id.tvNoWishlist).getVisibility() == View.VISIBLE);
        assertTrue(api.GetWishlist(token).blockingFirst().getWishlist().isEmpty());
    }

    @Test
    public void walletOpensItsTabs() {
        ActivityMyWallet wallet = start(ActivityMyWallet.class, new Intent(RuntimeEnvironment.getApplication(), ActivityMyWallet.class));
        // Add money opens the details screen on its Add Money tab. The History tab lists two
        // parent rows, and Add Money details switches back.
        click(wallet.findViewById(R.id.llAddmoney));
        ActivityMyWalletDetails money = start(ActivityMyWalletDetails.class, next(wallet, ActivityMyWalletDetails.class));
        assertEquals("Add Money", text(money, R.id.tvtoolbar));
        assertEquals(View.VISIBLE, money.findViewById(R.id.llAddMoneyLayout).getVisibility());
        assertEquals(View.GONE, money.findViewById(R.id.llHistorylayout).getVisibility());

        click(money.findViewById(R.id.llHistory));
        assertEquals("History", text(money, R.id.tvtoolbar));
        assertEquals(View.VISIBLE, money.findViewById(R.id.llHistorylayout).getVisibility());
        assertEquals(2, rows(money, R.id.rvHistoryParent));
        click(money.findViewById(R.id.llAddmoneydetails));
        assertEquals("Add Money", text(money, R.id.tvtoolbar));

        // The transactions entry opens the same details screen directly on History. Its wallet
        // icon closes it.
        click(wallet.findViewById(R.id.lltransaction));
        ActivityMyWalletDetails history = start(ActivityMyWalletDetails.class, next(wallet, ActivityMyWalletDetails.class));
        assertEquals("History", text(history, R.id.tvtoolbar));
        assertEquals(View.GONE, history.findViewById(R.id.llAddMoneyLayout).getVisibility());
        click(history.findViewById(R.id.ivwallet));
        assertTrue(history.isFinishing());
    }
}
