/*
 * Drives the cart screen against server data and checks the totals, row prices and saved-for-later
 * state after each action, reading the server copy back to confirm it. Quantity changes are
 * followed by a delayed reload, so those checks wait in small clock steps until the screen catches
 * up. The coupon test passes the cart total to the coupon screen and delivers its result back by
 * hand.
 */
package com.app.futureforward.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.app.futureforward.R;
import com.app.futureforward.ui.activity.cart.ActivityCart;
import com.app.futureforward.ui.activity.counponsNwallets.ActivityCoupons;

import java.util.function.BooleanSupplier;

import org.junit.Test;

/** The cart (quantities, remove, save for later both ways) and picking a coupon for it. */
public class CartTest extends ShopTest {
    /**
     * Rows are found by these display names; from the totals, the shirt costs 999 and the phone
     * 12999.
     */
    static final String SHIRT = "Tandem Cotton Shirt", PHONE = "Orbit Phone Pro";

    /** The cart reloads 2 s after a quantity change: let the clock run until the screen shows the change. */
    static void waitReload(BooleanSupplier shown) {
        // Moves the clock 250 ms before each look, so the reload delay passes without one long
        // fixed sleep.
        waitUntil(() -> {
            idleFor(250);
            return shown.getAsBoolean();
        });
    }

    @Test
    public void cartChangesFollowTheServer() {
        addToCart("prd_f01");
        addToCart("prd_m03");
        ActivityCart cart = openCart();
        assertEquals(2, rows(cart, R.id.rvCartList));
        assertEquals("Subtotal (2 items): ", text(cart, R.id.tvSubtotal));
        // 999 + 12999 = 13998; adding the 98 delivery charge gives the 14096 payable.
        assertEquals("INR 13998", text(cart, R.id.tvtotalprice));
        assertEquals("INR 98", text(cart, R.id.tvdeliverycharge));
        assertEquals("INR 14096", text(cart, R.id.tvTotalAmountPAy));

        click(rowNamed(cart, R.id.rvCartList, SHIRT).findViewById(R.id.iv_plus));
        waitReload(() -> text(cart, R.id.tvSubtotal).equals("Subtotal (3 items): "));
        // With a second shirt, 13998 + 999 = 14997, the row shows 2 × 999 = 1998, and the payable
        // total becomes 15144, so the delivery part is now 147.
        assertEquals("INR 14997", text(cart, R.id.tvtotalprice));
        assertEquals("INR 15144", text(cart, R.id.tvTotalAmountPAy));
        assertEquals("INR 1998", text(rowNamed(cart, R.id.rvCartList, SHIRT), R.id.tvdiscountPrice));
        assertEquals(2, serverCart().get(0).getQuantity());

        click(rowNamed(cart, R.id.rvCartList, SHIRT).findViewById(R.id.iv_minus));
        waitReload(() -> text(cart, R.id.tvSubtotal).equals("Subtotal (2 items): "));
        assertEquals(1, serverCart().get(0).getQuantity());

        // Removing asks for confirmation, so the dialog's Yes must be tapped before the item goes.
        click(rowNamed(cart, R.id.rvCartList, SHIRT).findViewById(R.id.rldelete));
        click(dialog().findViewById(R.id.tvYes));
        waitForToast("Item removed from cart.");
        waitUntil(() -> rows(cart, R.id.rvCartList) == 1);
        // Only the phone is left: 13998 − 999 = 12999.
        assertEquals("INR 12999", text(cart, R.id.tvtotalprice));
        assertEquals(1, serverCart().size());

        click(rowNamed(cart, R.id.rvCartList, PHONE).findViewById(R.id.btnSaveLAter));
        waitForToast("Item saved for later.");
        // Saving the last cart item for later leaves the cart empty, so the empty-cart view
        // appears while the saved list holds it.
        waitUntil(() -> cart.findViewById(R.id.tvNoCart).getVisibility() == View.VISIBLE);
        assertEquals("Saved For Later: (1 items)", text(cart, R.id.tvSaveditems));
        assertEquals(1, serverCart().get(0).getSave_for_later());

        click(row(cart, R.id.rvSavedList, 0).findViewById(R.id.btnMovetocart));
        waitForToast("Item moved to cart.");
        // Moving it back shows the cart again and hides the saved header, since nothing is left
        // there.
        waitUntil(() -> cart.findViewById(R.id.llCart).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, cart.findViewById(R.id.tvSaveditems).getVisibility());
        assertEquals("INR 12999", text(cart, R.id.tvtotalprice));
        assertEquals(0, serverCart().get(0).getSave_for_later());
    }

    @Test
    public void plusStopsAtTheStockAndMinusFromOneEmptiesTheCart() {
        addToCart("prd_m03");
        ActivityCart cart = openCart();
        click(row(cart, R.id.rvCartList, 0).findViewById(R.id.iv_plus));
        waitReload(() -> text(cart, R.id.tvSubtotal).equals("Subtotal (2 items): "));

        click(row(cart, R.id.rvCartList, 0).findViewById(R.id.iv_plus));
        // The second plus would exceed the stock of 2, so it only shows a toast and the server
        // quantity stays unchanged.
        assertEquals("Only 2 items are in stock.", toast());
        assertEquals(2, serverCart().get(0).getQuantity());

        click(row(cart, R.id.rvCartList, 0).findViewById(R.id.iv_minus));
        waitReload(() -> text(cart, R.id.tvSubtotal).equals("Subtotal (1 items): "));
        click(row(cart, R.id.rvCartList, 0).findViewById(R.id.iv_minus));
        // A minus at quantity 1 removes the item instead of going to 0, so both the screen and the
        // server cart end up empty.
        waitReload(() -> cart.findViewById(R.id.tvNoCart).getVisibility() == View.VISIBLE);
        assertTrue(serverCart().isEmpty());
    }

    @Test
    public void couponNeedsALargeEnoughCartAndRemoveUndoesIt() {
        addToCart("prd_f01");
        ActivityCart cart = openCart();
        // 999 for the shirt plus 49 delivery.
        assertEquals("INR 1048", text(cart, R.id.tvTotalAmountPAy));
        click(cart.findViewById(R.id.rlcoupons));
        Intent pick = next(cart, ActivityCoupons.class);
        // The coupon screen receives the payable total as an int extra, and eligibility is judged
        // against it.
        assertEquals(1048, pick.getIntExtra("amount", 0));

        ActivityCoupons coupons = start(ActivityCoupons.class, pick);
        waitUntil(() -> rows(coupons, R.id.rvCoupons) == 2);
        // Applying with an empty code and then an unknown code gives two different toasts, and
        // neither closes the screen.
        click(coupons.findViewById(R.id.btnApply));
        assertEquals("Please enter coupon code", toast());
        ((TextView) coupons.findViewById(R.id.edcoupon)).setText("FREE50");
        click(coupons.findViewById(R.id.btnApply));
        assertEquals("Coupon code entered is invalid", toast());

        assertEquals("Mega Deal", text(row(coupons, R.id.rvCoupons, 1), R.id.tvCouponName));
        click(row(coupons, R.id.rvCoupons, 1).findViewById(R.id.llcoupons));
        // "Mega Deal" needs a larger cart than 1048, so tapping it only warns.
        assertEquals("Coupon can't be applied as cart amount is not sufficient.", toast());

        assertEquals("Code :- SUMMER10", text(row(coupons, R.id.rvCoupons, 0), R.id.tvcouponcode));
        click(row(coupons, R.id.rvCoupons, 0).findViewById(R.id.llcoupons));
        assertTrue(coupons.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(coupons).getResultCode());
        shadowOf(cart).receiveResult(pick, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        assertEquals("Apply Coupons( SUMMER10 )", text(cart, R.id.tvAppyCoupons));
        assertEquals("Coupon Applied (Discount 10% )", text(cart, R.id.tvCoupondisc));
        assertEquals("-99 INR ", text(cart, R.id.tvCouponApplied));
        // 1048 − 99 = 949.
        assertEquals("INR 949", text(cart, R.id.tvTotalAmountPAy));
        // picking the coupon again still takes it off once
        shadowOf(cart).receiveResult(pick, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        assertEquals("INR 949", text(cart, R.id.tvTotalAmountPAy));

        click(cart.findViewById(R.id.tvRemove));
        // Removing the coupon brings the total back to 1048, resets the label and hides the coupon
        // block.
        waitUntil(() -> text(cart, R.id.tvTotalAmountPAy).equals("INR 1048"));
        assertEquals("Apply Coupons", text(cart, R.id.tvAppyCoupons));
        assertEquals(View.GONE, cart.findViewById(R.id.rlCouponLAyout).getVisibility());
    }
}
