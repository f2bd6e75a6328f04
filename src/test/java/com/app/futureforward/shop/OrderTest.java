/*
 * Exercises the order summary, order details, my-orders and pre-order screens. The orders are
 * placed straight through the API, so no cart or checkout screen is involved. Screens are started
 * with an explicit order_id intent. A cancel goes through a confirm dialog and then a reason
 * sheet. After each cancel the test reads the order back from the server to check the stored flag,
 * reason and description. Row i of the summary and product line i of the server order are treated
 * as the same item.
 */
package com.app.futureforward.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.futureforward.R;
import com.app.futureforward.model.response.ResponseHomeNotifications;
import com.app.futureforward.model.response.ResponseOrderSummary;
import com.app.futureforward.ui.activity.home.ActivityHome;
import com.app.futureforward.ui.activity.order.ActivityMyOrders;
import com.app.futureforward.ui.activity.order.ActivityOrderDetails;
import com.app.futureforward.ui.activity.order.ActivityPlaceOrder;
import com.app.futureforward.ui.activity.order.ActivityPreOrder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The order summary and cancelling an item with a reason, tracking an item, my orders, pre-orders. */
public class OrderTest extends ShopTest {

    /**
     * Opens the summary the way checkout hands over an order, with an order_id extra. It then
     * waits until the list shows the expected number of item rows.
     */
    static ActivityPlaceOrder openSummary(String orderId, int items) {
        ActivityPlaceOrder summary = start(ActivityPlaceOrder.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityPlaceOrder.class).putExtra("order_id", orderId));
        waitUntil(() -> rows(summary, R.id.rvoredrplace) == items);
        return summary;
    }

    /** Confirms the cancel dialog and returns the reason sheet. */
    static Dialog confirmCancel(View cancelButton) {
        click(cancelButton);
        // Yes on the confirm dialog opens a second dialog, the reason sheet, which is then the
        // latest dialog.
        click(dialog().findViewById(R.id.tvYes));
        Dialog sheet = dialog();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    /**
     * Fetches the order again on each call, so the value reflects the server after the latest
     * cancel.
     */
    ResponseOrderSummary.Orderdetails.Product line(String orderId, int i) {
        return summary(orderId).getProduct().get(i);
    }

    @Test
    public void summaryShowsTheServerOrderAndCancelsAnItemWithOthers() {
        // The arguments after the coupon are pairs of product id and quantity: two of prd_f01 plus
        // one of prd_h02 make the 3 items, with coupon cpn_1.
        String orderId = placeOrder("cpn_1", "prd_f01", 2, "prd_h02", 1);
        ActivityPlaceOrder summary = openSummary(orderId, 2);
        // The order date must be today, formatted with the same pattern and the English locale.
        assertEquals(DateFormat.format("d MMM yyyy", Calendar.getInstance(Locale.ENGLISH)).toString(), text(summary, R.id.tvorderDate));
        assertEquals("Price (3 items)", text(summary, R.id.tvpriceitem));
        // 10% of 2797 is 279.7, shown as 279. 2797 minus 279 plus the 147 delivery gives the 2665
        // payable.
        assertEquals("INR 2797", text(summary, R.id.tvprice));
        assertEquals("INR 147", text(summary, R.id.tvdelivercharges));
        assertEquals("Coupon Applied (Discount 10% )", text(summary, R.id.txtCouponname));
        assertEquals("-279INR ", text(summary, R.id.tvCouponApplied));
        assertEquals("INR 2665", text(summary, R.id.tvAmountPay));
        assertEquals("Asha Home", text(summary, R.id.tctName));
        assertEquals("12, MG Road, Pune, Maharashtra, India, 411001", text(summary, R.id.txtHouseno));
        assertEquals("9876500001", text(summary, R.id.txtMobileno));
        View shirt = row(summary, R.id.rvoredrplace, 0);
        assertEquals("Tandem Cotton Shirt", text(shirt, R.id.tv_product_name));
        // The prd_f01 row shows line totals for quantity 2: 1998 at the special price against 2998
        // at list price.
        assertEquals("INR 1998", text(shirt, R.id.tvdiscountPrice));
        assertEquals("INR 2998", text(shirt, R.id.tvMainPrice));

        Dialog sheet = confirmCancel(shirt.findViewById(R.id.btncancelOrder));
        // The fourth reason, stored as Others, is the one that reveals the free-text description
        // box.
        click(sheet.findViewById(R.id.rlreason4));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.rlDesc).getVisibility());
        ((TextView) sheet.findViewById(R.id.edDesc)).setText("Ordered the wrong size");
        click(sheet.findViewById(R.id.btnsubmit));
        waitForToast("Your item has been cancelled.");
        // The cancelled row stays in the list. It shows btncancel and hides its status buttons,
        // while the other row keeps btncancel hidden.
        waitUntil(() -> rows(summary, R.id.rvoredrplace) == 2
                && row(summary, R.id.rvoredrplace, 0).findViewById(R.id.btncancel).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(summary, R.id.rvoredrplace, 0).findViewById(R.id.llstatusbtn).getVisibility());
        assertEquals(View.GONE, row(summary, R.id.rvoredrplace, 1).findViewById(R.id.btncancel).getVisibility());
        ResponseOrderSummary.Orderdetails.Product cancelled = line(orderId, 0);
        assertEquals(1, cancelled.is_cancel());
        assertEquals("Others", cancelled.getCancel_reason());
        assertEquals("Ordered the wrong size", cancelled.getCancel_description());
        // Keeps only this order's notifications, in the order the server returns them. The later
        // cancel notice (type 2) must come before the placing notice (type 1).
        List<Integer> types = new ArrayList<>();
        for (ResponseHomeNotifications.Notificationlist n : api.GetAllNotifications(token).blockingFirst().getNotificationlist())
            if (orderId.equals(n.getOrder())) types.add(n.getNotification_type());
        assertEquals(List.of(2, 1), types);
    }

    @Test
    public void cancelNeedsAReasonAndSendsTheOneChosen() {
        // An empty coupon id places the order without a coupon, and the summary then hides the
        // coupon block entirely.
        String orderId = placeOrder("", "prd_f01", 1, "prd_h02", 1, "prd_b01", 1);
        ActivityPlaceOrder summary = openSummary(orderId, 3);
        assertEquals(View.GONE, summary.findViewById(R.id.rlCouponLAyout).getVisibility());
        assertEquals("INR 2295", text(summary, R.id.tvAmountPay));

        // a reason picked on a sheet that was then closed does not count on the next sheet
        Dialog closed = confirmCancel(row(summary, R.id.rvoredrplace, 0).findViewById(R.id.btncancelOrder));
        click(closed.findViewById(R.id.rlreason1));
        closed.dismiss();
        // reasons[i] and texts[i] pair each reason row with the text the server should store for
        // it.
        int[] reasons = {R.id.rlreason1, R.id.rlreason2, R.id.rlreason3};
        String[] texts = {"Delay in Delivery.", "I do not need this product anymore.", "Got a better Price."};
        for (int i = 0; i < 3; i++) {
            // A copy of i for the lambda, which can only capture an effectively final local.
            int item = i;
            Dialog sheet = confirmCancel(row(summary, R.id.rvoredrplace, i).findViewById(R.id.btncancelOrder));
            // On the first sheet only, submitting with no reason toasts and leaves the sheet open.
            // This also shows that the reason picked on the dismissed sheet was not carried over.
            if (i == 0) {
                click(sheet.findViewById(R.id.btnsubmit));
                assertEquals("Please select reason", toast());
                assertTrue(sheet.isShowing());
            }
            click(sheet.findViewById(reasons[i]));
            assertEquals(View.GONE, sheet.findViewById(R.id.rlDesc).getVisibility());
            click(sheet.findViewById(R.id.btnsubmit));
            // Waits for both the server's cancel flag and the row's cancelled marker before
            // checking the stored reason text.
            waitUntil(() -> line(orderId, item).is_cancel() == 1
                    && row(summary, R.id.rvoredrplace, item).findViewById(R.id.btncancel).getVisibility() == View.VISIBLE);
            assertEquals(texts[i], line(orderId, i).getCancel_reason());
        }
    }

    @Test
    public void trackShowsTheItemAndCancelsFromThere() {
        String orderId = placeOrder("", "prd_f01", 2);
        ActivityPlaceOrder summary = openSummary(orderId, 1);
        // Track opens the item details screen. Its intent is kept so a second details screen can
        // be started from it later.
        click(row(summary, R.id.rvoredrplace, 0).findViewById(R.id.btnTrack));
        Intent track = next(summary, ActivityOrderDetails.class);
        ActivityOrderDetails details = start(ActivityOrderDetails.class, track);
        assertEquals("Tandem Cotton Shirt", text(details, R.id.tv_product_name));
        assertEquals("Qty: 2", text(details, R.id.tvQty));
        assertEquals("Price (2 items)", text(details, R.id.tvpriceitem));
        assertEquals("INR 1998", text(details, R.id.tvprice));
        assertEquals("INR 98", text(details, R.id.tvdelivercharges));
        // One line of two items: 1998 plus 98 delivery makes the 2096 payable.
        assertEquals("INR 2096", text(details, R.id.tvAmountPay));
        assertEquals("Asha Home", text(details, R.id.txtName));
        waitUntil(() -> text(details, R.id.tvDateEstiated).startsWith("Estimated Delivery by "));

        Dialog sheet = confirmCancel(details.findViewById(R.id.btncancelOrder));
        click(sheet.findViewById(R.id.rlreason2));
        click(sheet.findViewById(R.id.btnsubmit));
        // After the cancel, the cancelled text appears and the bottom action bar is hidden.
        waitUntil(() -> details.findViewById(R.id.tvCancelledtext).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, details.findViewById(R.id.llbottom).getVisibility());
        assertEquals("I do not need this product anymore.", line(orderId, 0).getCancel_reason());
        // Continue starts the home screen and closes the details screen.
        click(details.findViewById(R.id.btnContinue));
        next(details, ActivityHome.class);
        assertTrue(details.isFinishing());

        // A fresh details screen from the same intent. Back starts the summary for the same order
        // id, not just a finish.
        ActivityOrderDetails again = start(ActivityOrderDetails.class, track);
        again.onBackPressed();
        assertEquals(orderId, next(again, ActivityPlaceOrder.class).getStringExtra("order_id"));
    }

    @Test
    public void myOrdersAndPreOrdersOpen() {
        ActivityMyOrders orders = start(ActivityMyOrders.class, new Intent(RuntimeEnvironment.getApplication(), ActivityMyOrders.class));
        // Three orders are listed although this test places none: the setup clears the cart,
        // wishlist and addresses, but not orders.
        assertEquals(3, rows(orders, R.id.rvMyorders));
        Dialog sheet = confirmCancel(row(orders, R.id.rvMyorders, 0).findViewById(R.id.btncancelOrder));
        // Submitting with no reason only toasts. With reason 3 picked, submitting closes the
        // sheet.
        click(sheet.findViewById(R.id.btnsubmit));
        assertEquals("Please select reason", toast());
        click(sheet.findViewById(R.id.rlreason3));
        click(sheet.findViewById(R.id.btnsubmit));
        assertFalse(sheet.isShowing());

        ActivityPreOrder pre = start(ActivityPreOrder.class, new Intent(RuntimeEnvironment.getApplication(), ActivityPreOrder.class));
        // Three pre-orders, laid out two per row.
        assertEquals(3, rows(pre, R.id.rvPreOrderList));
        assertEquals(2, ((GridLayoutManager) ((RecyclerView) pre.findViewById(R.id.rvPreOrderList)).getLayoutManager()).getSpanCount());
        // Tapping ivpreorder closes the screen.
        click(pre.findViewById(R.id.ivpreorder));
        assertTrue(pre.isFinishing());
    }
}
