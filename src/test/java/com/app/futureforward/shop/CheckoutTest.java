/*
 * Drives the cart-to-order flow through the app's screens on Robolectric, and reads the server
 * through the shared API client. Each test seeds the cart and addresses with direct calls, then
 * opens the cart or checkout screen. It moves to each child screen by taking the intent the
 * current screen fired and starting it by hand. A child's result goes back to its parent through
 * receiveResult, as if the child had finished. The assertions pin exact labels, totals and toasts.
 * After placing an order or deleting an address, the test reads the server again to confirm the
 * change landed there.
 */
package com.app.futureforward.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.app.futureforward.R;
import com.app.futureforward.ui.activity.address.SavedAddressActivity;
import com.app.futureforward.ui.activity.cart.ActivityCart;
import com.app.futureforward.ui.activity.counponsNwallets.ActivityCoupons;
import com.app.futureforward.ui.activity.address.add_address.AddAddressActivity;
import com.app.futureforward.ui.activity.order.ActivityPlaceOrder;

import org.junit.Test;

/** Checkout from the cart: totals, address selection and shipping check, placing the order; editing and deleting addresses there. */
public class CheckoutTest extends ShopTest {

    /**
     * Finds an address row by its name text, laying out each row in turn. It throws AssertionError
     * instead of returning null, so a caller that polls with it must catch that error, as the edit
     * test does.
     */
    static View addressRow(SavedAddressActivity checkout, String name) {
        for (int i = 0; i < rows(checkout, R.id.rvSavedaddress); i++) {
            View r = row(checkout, R.id.rvSavedaddress, i);
            if (name.equals(text(r, R.id.txtName))) return r;
        }
        throw new AssertionError("no address row " + name);
    }

    @Test
    public void checkoutPlacesTheCartOrderWithItsCoupon() {
        addToCart("prd_f02");
        addToCart("prd_f01");
        addToCart("prd_h02");
        addAddress("Asha Home", "411001");
        ActivityCart cart = openCart();
        // The coupon picker's intent is kept in pick because receiveResult must get that same
        // intent to route the coupons screen's answer back to the cart.
        click(cart.findViewById(R.id.rlcoupons));
        Intent pick = next(cart, ActivityCoupons.class);
        ActivityCoupons coupons = start(ActivityCoupons.class, pick);
        // Two coupons are listed. Tapping the first one's body makes it the coupons screen's
        // result.
        waitUntil(() -> rows(coupons, R.id.rvCoupons) == 2);
        click(row(coupons, R.id.rvCoupons, 0).findViewById(R.id.llcoupons));
        shadowOf(cart).receiveResult(pick, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        // With the coupon applied the cart's payable amount is 4236, the figure checked again on
        // checkout and on the placed-order screen.
        assertEquals("INR 4236", text(cart, R.id.tvTotalAmountPAy));

        SavedAddressActivity checkout = checkout(cart);
        assertEquals("CheckOut", text(checkout, R.id.tvToolbar));
        assertEquals("Place Order", text(checkout, R.id.btnNext));
        assertEquals("Price (3 items)", text(checkout, R.id.tvPriceitem));
        // Three products, each added with quantity 1, make the "3 items". 4138 plus the 98
        // delivery charge gives the 4236 payable.
        assertEquals("INR 4138", text(checkout, R.id.tvtotPrice));
        assertEquals("INR 98", text(checkout, R.id.tvdeliverycharge));
        assertEquals("INR 4236", text(checkout, R.id.tvTotalAmountPAy));
        assertEquals("12,MG Road , Pune, 411001,Maharashtra,India", text(addressRow(checkout, "Asha Home"), R.id.txtHouseno));

        // Ticking the address runs the shipping check for its pin code 411001. Once that check
        // reports shipping available, Place Order is enabled and a delivery estimate is shown.
        click(addressRow(checkout, "Asha Home").findViewById(R.id.ivCheckAddress));
        waitForToast("Shipping is available at this location. ");
        assertTrue(text(checkout, R.id.tvDateEstiated).startsWith("Estimated delivery by "));
        assertTrue(checkout.findViewById(R.id.btnNext).isEnabled());

        // Fails the test if the 411001 address row has dropped out of the list before ordering.
        addressRow(checkout, "Asha Home");
        click(checkout.findViewById(R.id.btnNext));
        Intent placed = next(checkout, ActivityPlaceOrder.class);
        // Placing the order has already emptied the server cart before the summary screen is even
        // started.
        assertTrue(serverCart().isEmpty());
        ActivityPlaceOrder summary = start(ActivityPlaceOrder.class, placed);
        waitUntil(() -> rows(summary, R.id.rvoredrplace) == 3);
        assertEquals("Northpeak Denim Jacket", text(row(summary, R.id.rvoredrplace, 0), R.id.tv_product_name));
        // The summary keeps the 10% coupon and the same 4236 payable that the cart showed.
        assertEquals("Coupon Applied (Discount 10% )", text(summary, R.id.txtCouponname));
        assertEquals("INR 4236", text(summary, R.id.tvAmountPay));
        assertEquals("Asha Home", text(summary, R.id.tctName));
    }

    @Test
    public void placeOrderNeedsAServiceableSelectedAddress() {
        addToCart("prd_b01");
        addAddress("Far Away", "999999");
        addAddress("Asha Home", "411001");
        SavedAddressActivity checkout = openCheckout();
        assertEquals(2, rows(checkout, R.id.rvSavedaddress));

        // No address is selected yet, so Next only toasts. toast() can read the toast at once
        // because click has already run the main looper.
        click(checkout.findViewById(R.id.btnNext));
        assertEquals("Please select delivery address", toast());

        // Pin code 999999 fails the shipping check: Place Order is disabled and the delivery
        // estimate is hidden.
        click(addressRow(checkout, "Far Away").findViewById(R.id.ivCheckAddress));
        waitForToast("Shipping is not available at this location. ");
        assertFalse(checkout.findViewById(R.id.btnNext).isEnabled());
        assertEquals(View.GONE, checkout.findViewById(R.id.tvDateEstiated).getVisibility());

        // Selecting the 411001 address re-enables the button and shows the estimate, so both
        // follow the latest check.
        click(addressRow(checkout, "Asha Home").findViewById(R.id.ivCheckAddress));
        waitForToast("Shipping is available at this location. ");
        assertTrue(checkout.findViewById(R.id.btnNext).isEnabled());
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.tvDateEstiated).getVisibility());
    }

    @Test
    public void addressesAreEditedAndDeletedFromCheckout() {
        addToCart("prd_b01");
        addAddress("Asha Home", "411001");
        addAddress("Asha Office", "560001");
        SavedAddressActivity checkout = openCheckout();

        // Edit opens the add-address form with screen=edit. The form is filled from the chosen
        // address, and its fields are read only after its city list has loaded.
        click(addressRow(checkout, "Asha Office").findViewById(R.id.ivEdit));
        Intent edit = next(checkout, AddAddressActivity.class);
        assertEquals("edit", edit.getStringExtra("screen"));
        AddAddressActivity form = start(AddAddressActivity.class, edit);
        waitUntil(() -> form.getCitylist() != null);
        assertEquals("Asha Office", text(form, R.id.tvFullName));
        assertEquals("Maharashtra", text(form, R.id.tvState));
        ((TextView) form.findViewById(R.id.tvFullName)).setText("Asha Work");
        click(form.findViewById(R.id.btnNext));
        waitForToast("Address updated successfully.");
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // addressId throws unless the server now holds an address under the new name.
        addressId("Asha Work");

        // The form's result goes back to checkout, which reloads its list. addressRow throws until
        // the renamed row appears, so the lambda catches that AssertionError and reports not yet.
        shadowOf(checkout).receiveResult(edit, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        waitUntil(() -> {
            try {
                return addressRow(checkout, "Asha Work") != null;
            } catch (AssertionError e) {
                return false;
            }
        });

        // Delete asks for confirmation through a dialog first.
        click(addressRow(checkout, "Asha Home").findViewById(R.id.ivDelete));
        click(dialog().findViewById(R.id.txtYes));
        waitForToast("Address deleted successfully.");
        waitUntil(() -> rows(checkout, R.id.rvSavedaddress) == 1);
        // After the delete, both the list and the server hold only the other address.
        assertEquals(1, api.GetAddressBilling(token).blockingFirst().getAddresslist().size());
    }
}
