/*
 * Walks the catalogue screens against the stub server. Before each scenario, login() signs in as
 * the seed user, or enters as a guest, through the real login screen. Each test then opens
 * category, product-list or product-details activities with Robolectric and uses waitUntil for
 * state that arrives from the network. next polls for the started activity, item forces a layout
 * so RecyclerView cards exist, and dialogShows searches each showing dialog's views for a text.
 * Assertions compare against fixed seed data on the server, so the ids, prices and orders here
 * must match it.
 */
package com.app.futureforward.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.futureforward.AppTest;
import com.app.futureforward.R;
import com.app.futureforward.adapter.AdapterProduct;
import com.app.futureforward.adapter.ViewPagerAdapter;
import com.app.futureforward.model.response.ResponseProductList;
import com.app.futureforward.ui.activity.cart.ActivityCart;
import com.app.futureforward.ui.activity.competition.location.NpaGLayoutManager;
import com.app.futureforward.ui.activity.competition.location.NpaLLayoutManager;
import com.app.futureforward.ui.activity.home.ActivityNewHome;
import com.app.futureforward.ui.activity.login_signup.LoginActivity;
import com.app.futureforward.ui.activity.product.ActivityProductdetails;
import com.app.futureforward.ui.activity.product.ProductRDViewActivity;
import com.app.futureforward.ui.activity.product_categories.ActivityCategoryList;
import com.app.futureforward.ui.activity.product_categories.ActivityProductlist;
import com.app.futureforward.ui.activity.product_categories.ActivitySubCategoryList;
import com.app.futureforward.ui.activity.rateNreviews.ActivityRatingNReviews;
import com.app.futureforward.ui.fragments.MyImageVideoFragment;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Catalogue and product jobs, from the login screen against the stub server. */
public class CatalogueTest extends AppTest {

    // ---------------------------------------------------------------- helpers

    /** Logs in on the login screen (the seed user, or as a guest); returns the intent that opens home. */
    private static Intent login(boolean guest) {
        // setup() runs create, start and resume, so the screen's views exist before the fields are
        // filled.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        if (guest) {
            login.findViewById(R.id.btnGuest).performClick();
        } else {
            ((TextView) login.findViewById(R.id.edEmail)).setText("asha@example.com");
            ((TextView) login.findViewById(R.id.edPassword)).setText("asha@123");
            login.findViewById(R.id.btnLogin).performClick();
        }
        // Only the home intent is returned. Callers that need the home screen open it themselves,
        // and the rest call login just for the session it leaves behind.
        return next(login, ActivityNewHome.class);
    }

    /**
     * Polls instead of reading once, because a screen may start the next activity only after a
     * network answer. The one-slot array lets the lambda hand back the intent it saw.
     */
    private static Intent next(Activity from, Class<?> expected) {
        Intent[] i = new Intent[1];
        waitUntil(() -> (i[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), i[0].getComponent().getClassName());
        return i[0];
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Opens the list in subcategories mode for a category id and returns once the first page has
     * arrived.
     */
    private static ActivityProductlist list(String category) {
        ActivityProductlist a = open(ActivityProductlist.class, new Intent(app(), ActivityProductlist.class)
                .putExtra("scr", "subcategories").putExtra("subcatId", category));
        waitUntil(() -> !a.getProductList().isEmpty());
        return a;
    }

    /**
     * llProduct turns visible once details have loaded, so that is used as the ready signal.
     */
    private static ActivityProductdetails details(String productId) {
        ActivityProductdetails d = open(ActivityProductdetails.class,
                new Intent(app(), ActivityProductdetails.class).putExtra("productId", productId));
        waitUntil(() -> d.findViewById(R.id.llProduct).getVisibility() == View.VISIBLE);
        return d;
    }

    /** The card at the position, after laying the list out. */
    private static View item(RecyclerView rv, int position) {
        // First runs 100 ms of main-looper time so pending adapter updates land. Then it measures
        // and lays the list out in a fixed 1080 by 20000 box, so RecyclerView binds holders for
        // the cards that fit. A position outside that area gives null and fails the assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no card at " + position, h);
        return h.itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static List<String> ids(ActivityProductlist a) {
        List<String> ids = new ArrayList<>();
        for (ResponseProductList.Productlist p : a.getProductList()) ids.add(p.get_id());
        return ids;
    }

    /**
     * Looks through every dialog shown so far but counts only those still showing, so a dismissed
     * dialog carrying the text does not match.
     */
    private static boolean dialogShows(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && contains(d.getWindow().getDecorView(), text)) return true;
        return false;
    }

    /**
     * Searches the view tree depth first for a TextView whose whole text equals the given string.
     * A partial match does not count.
     */
    private static boolean contains(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (contains(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /**
     * Compares against the latest toast only, so an earlier matching toast is missed if another
     * toast followed it.
     */
    private static boolean toast(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens a plain HTTP connection and fails unless the server answers 200. The caller reads
     * headers or body from the returned connection.
     */
    private static HttpURLConnection get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(url, 200, c.getResponseCode());
        return c;
    }

    // ---------------------------------------------------------------- browse

    @Test
    public void categoriesOpenSubcategoriesOrProductList() {
        // The category list fills from the server, so home must have it before Show more is
        // tapped.
        ActivityNewHome home = open(ActivityNewHome.class, login(false));
        waitUntil(() -> home.getCategoryList() != null);
        home.findViewById(R.id.tvShowmoreCategory).performClick();
        ActivityCategoryList cats = open(ActivityCategoryList.class, next(home, ActivityCategoryList.class));
        RecyclerView rv = cats.findViewById(R.id.rvCategory);
        // The server is expected to hold four top-level categories, with Electronics at position 0
        // and Books at position 3.
        assertEquals(4, rv.getAdapter().getItemCount());
        assertEquals("Electronics", text(item(rv, 0), R.id.tvCatName));

        item(rv, 0).findViewById(R.id.llCategory).performClick();
        // A category with children goes to the subcategory screen with its id in subcatId and
        // scr=cat. Books, which has none, goes straight to the product list with the same extras.
        Intent sub = next(cats, ActivitySubCategoryList.class);
        assertEquals("cat_electronics", sub.getStringExtra("subcatId"));
        assertEquals("cat", sub.getStringExtra("scr"));

        item(rv, 3).findViewById(R.id.llCategory).performClick();  // Books: no child categories
        Intent products = next(cats, ActivityProductlist.class);
        assertEquals("cat_books", products.getStringExtra("subcatId"));
        assertEquals("cat", products.getStringExtra("scr"));
    }

    @Test
    public void subcategoriesNestTwoLevelsThenProducts() {
        ActivityNewHome home = open(ActivityNewHome.class, login(false));
        waitUntil(() -> home.getCategoryList() != null);
        RecyclerView popular = home.findViewById(R.id.rv_popular_category);
        item(popular, 0).findViewById(R.id.llPopularCat).performClick();  // Electronics

        ActivitySubCategoryList electronics = open(ActivitySubCategoryList.class, next(home, ActivitySubCategoryList.class));
        RecyclerView rv = electronics.findViewById(R.id.rvSubcategory);
        // The adapter is set only after the subcategories load, so the test waits for it before
        // counting rows.
        waitUntil(() -> rv.getAdapter() != null);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("Cameras", text(item(rv, 1), R.id.tvSubcatname));
        item(rv, 1).findViewById(R.id.llSubCategory).performClick();

        ActivitySubCategoryList cameras = open(ActivitySubCategoryList.class, next(electronics, ActivitySubCategoryList.class));
        RecyclerView rv2 = cameras.findViewById(R.id.rvSubcategory);
        waitUntil(() -> rv2.getAdapter() != null);
        assertEquals("DSLR Cameras", text(item(rv2, 0), R.id.tvSubcatname));
        item(rv2, 0).findViewById(R.id.llSubCategory).performClick();

        // Electronics, then Cameras, then DSLR Cameras, which is a leaf, gives a product list in
        // subcategories mode holding prd_d01 and prd_d02.
        Intent leaf = next(cameras, ActivityProductlist.class);
        assertEquals("subcategories", leaf.getStringExtra("scr"));
        ActivityProductlist products = open(ActivityProductlist.class, leaf);
        waitUntil(() -> products.getProductList().size() == 2);
        assertEquals(Arrays.asList("prd_d01", "prd_d02"), ids(products));
    }

    // ---------------------------------------------------------------- list, paging, grid/list

    @Test
    public void productListPagesOnScrollAndTogglesGridList() {
        login(false);
        ActivityProductlist a = list("cat_mobiles");
        // Ten products make the first page. Binding the last card below is expected to ask for
        // page two, bringing the list to 12.
        assertEquals(10, a.getProductList().size());
        RecyclerView rv = a.findViewById(R.id.rv_productList);
        View card = item(rv, 0);
        assertEquals("Lumina Phone Lite", text(card, R.id.tv_product_namee));
        // The card shows the sale price in tvdiscountPrice and the list price in tvMainPrice. 9999
        // minus 9499 is a 500 saving, 500 / 9999 rounds to 5%, which shows as 5% Off.
        assertEquals("INR 9499", text(card, R.id.tvdiscountPrice));
        assertEquals("INR 9999", text(card, R.id.tvMainPrice));
        assertEquals("5% Off", text(card, R.id.tvDiscgrid));

        // Scrolling alone is not checked. item(rv, 9) lays out and binds the last card of page
        // one, which the test expects to trigger the request for page two.
        rv.scrollToPosition(9);
        item(rv, 9);
        waitUntil(() -> a.getProductList().size() == 12);
        assertEquals("prd_m12", a.getProductList().get(11).get_id());

        // One tap swaps both the layout manager and the adapter type. The label names the mode a
        // further tap would switch to, so list view shows Grid.
        a.findViewById(R.id.rlListView).performClick();
        assertTrue(rv.getLayoutManager() instanceof NpaLLayoutManager);
        assertEquals(AdapterProduct.LINEAR_TYPE, ((AdapterProduct) rv.getAdapter()).getType());
        assertEquals("Grid", text(a.getWindow().getDecorView(), R.id.tvlist));
        a.findViewById(R.id.rlListView).performClick();
        assertTrue(rv.getLayoutManager() instanceof NpaGLayoutManager);
        assertEquals(AdapterProduct.GRID_TYPE, ((AdapterProduct) rv.getAdapter()).getType());
        assertEquals("List", text(a.getWindow().getDecorView(), R.id.tvlist));
    }

    @Test
    public void productListWithoutProductsSaysSo() {
        login(false);
        // cat_none is expected to have no products, so the empty message shows and the list itself
        // is hidden.
        ActivityProductlist a = open(ActivityProductlist.class, new Intent(app(), ActivityProductlist.class)
                .putExtra("scr", "subcategories").putExtra("subcatId", "cat_none"));
        waitUntil(() -> a.findViewById(R.id.tvnoproduct).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.rv_productList).getVisibility());
    }

    // ---------------------------------------------------------------- sort

    @Test
    public void eachSortOrderFollowsTheServer() {
        login(false);
        ActivityProductlist a = list("cat_mobiles");
        // The radios are clicked in this order, and each sort key is expected to be the radio's
        // index plus one, so 1 to 5.
        int[] radios = {R.id.rb_newarr, R.id.rb_onlysale, R.id.rb_mostrev, R.id.rb_pricehtl, R.id.rb_pricelth};
        // Each row is the first page the server returns for that sort. Row two is shorter because
        // the sale-only sort has 9 products in all.
        String[][] expected = {
                {"prd_m08", "prd_m03", "prd_m10", "prd_m05", "prd_m12", "prd_m07", "prd_m02", "prd_m09", "prd_m04", "prd_m11"},
                {"prd_m01", "prd_m02", "prd_m03", "prd_m05", "prd_m06", "prd_m07", "prd_m09", "prd_m10", "prd_m11"},
                {"prd_m04", "prd_m07", "prd_m10", "prd_m03", "prd_m06", "prd_m09", "prd_m12", "prd_m02", "prd_m05", "prd_m08"},
                {"prd_m12", "prd_m11", "prd_m10", "prd_m08", "prd_m09", "prd_m07", "prd_m06", "prd_m05", "prd_m04", "prd_m03"},
                {"prd_m01", "prd_m02", "prd_m03", "prd_m04", "prd_m05", "prd_m06", "prd_m07", "prd_m09", "prd_m08", "prd_m10"}};
        for (int i = 0; i < radios.length; i++) {
            a.findViewById(R.id.rlSort).performClick();
            a.getViewModel().getSheetView().findViewById(radios[i]).performClick();
            assertEquals(i + 1, a.getSortkey());
            List<String> want = Arrays.asList(expected[i]);
            waitUntil(() -> a.getProductList().size() >= want.size());
            assertEquals("sort " + (i + 1), want, ids(a).subList(0, want.size()));
            // Let the next page (if any) arrive before the next sort clears the list.
            int all = i == 1 ? 9 : 12;
            // A layout pass binds the cards, which is what requests the remaining page.
            item(a.findViewById(R.id.rv_productList), 0);
            waitUntil(() -> a.getProductList().size() == all);
        }
    }

    // ---------------------------------------------------------------- filter

    private static void checkOption(ActivityProductlist a, String option) {
        // Ticks a value in the open filter sheet. item on rvfilters is used only to lay that list
        // out with position 0 bound; the returned card is not clicked. Each value card is then
        // bound and matched by its name, and a missing name fails the test.
        View sheet = a.getViewModel().getSheetView();
        item(sheet.findViewById(R.id.rvfilters), 0);
        RecyclerView values = sheet.findViewById(R.id.rvFilterItems);
        for (int i = 0; i < values.getAdapter().getItemCount(); i++) {
            View v = item(values, i);
            if (text(v, R.id.tvfiltername).equals(option)) {
                ((CheckBox) v.findViewById(R.id.ivFilteritem)).setChecked(true);
                return;
            }
        }
        throw new AssertionError("no option " + option);
    }

    @Test
    public void filterNarrowsListShowsCountAndClearRestores() {
        login(false);
        ActivityProductlist a = list("cat_mobiles");
        // The first layout asks for page 2 unfiltered; let it arrive before the filter clears the list.
        item(a.findViewById(R.id.rv_productList), 0);
        waitUntil(() -> a.getProductList().size() == 12);
        a.findViewById(R.id.rlFilter).performClick();
        checkOption(a, "Black");
        checkOption(a, "Red");
        a.getViewModel().getSheetView().findViewById(R.id.btnapply).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.rlred).getVisibility());
        // Two ticked values make the badge read 2. The list expected for Black and Red together is
        // six products from the twelve.
        assertEquals("2", text(a.getWindow().getDecorView(), R.id.tvFilterCount));
        List<String> filtered = Arrays.asList("prd_m01", "prd_m04", "prd_m05", "prd_m08", "prd_m09", "prd_m12");
        waitUntil(() -> ids(a).equals(filtered));

        a.findViewById(R.id.rlFilter).performClick();
        // Clear hides the badge, resets the sort key to 0 and reloads the unfiltered first page,
        // prd_m01 to prd_m10.
        a.getViewModel().getSheetView().findViewById(R.id.btnclear).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.rlred).getVisibility());
        assertEquals(0, a.getSortkey());
        waitUntil(() -> a.getProductList().size() >= 10);
        assertEquals("prd_m01", a.getProductList().get(0).get_id());
        assertEquals("prd_m10", a.getProductList().get(9).get_id());
    }

    @Test
    public void filterBranches() {
        login(false);
        // Applying with nothing selected hides the badge and reloads the plain list.
        ActivityProductlist a = list("cat_men");
        a.findViewById(R.id.rlFilter).performClick();
        a.getViewModel().getSheetView().findViewById(R.id.btnapply).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.rlred).getVisibility());
        waitUntil(() -> ids(a).equals(Arrays.asList("prd_f01", "prd_f02")));

        // A category whose products carry no attributes cannot be filtered.
        ActivityProductlist books = list("cat_books");
        books.findViewById(R.id.rlFilter).performClick();
        assertEquals("Filter cannot be applied", ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- quick add from the list

    @Test
    public void quickAddToCartFromCardAndGuestWishlistDialog() {
        // A guest can add to cart from a card, but the wishlist heart on a guest's card is
        // expected to raise the login dialog instead.
        login(true);
        ActivityProductlist a = list("cat_home");
        RecyclerView rv = a.findViewById(R.id.rv_productList);
        assertFalse(a.getProductList().get(0).getIncart());
        item(rv, 0).findViewById(R.id.imgcart).performClick();
        waitUntil(() -> toast("Item added to cart successfully"));
        // After the server answers, the list is expected to keep its two products and mark the
        // first as in cart.
        waitUntil(() -> a.getProductList().size() == 2 && a.getProductList().get(0).getIncart());

        item(rv, 1).findViewById(R.id.ivFav).performClick();
        assertTrue(dialogShows("Login"));
    }

    @Test
    public void quickWishlistFromCardTogglesBothWays() {
        login(false);
        ActivityProductlist a = list("cat_books");
        RecyclerView rv = a.findViewById(R.id.rv_productList);
        // The seed state is read first so the test holds whichever way the wishlist starts. The
        // second tap restores that state for later tests.
        boolean before = a.getProductList().get(0).getWishlist();
        item(rv, 0).findViewById(R.id.ivFav).performClick();
        waitUntil(() -> a.getProductList().get(0).getWishlist() != before);
        assertEquals(before ? "Product removed from wishlist" : "Product added to wishlist", ShadowToast.getTextOfLatestToast());
        item(rv, 0).findViewById(R.id.ivFav).performClick();
        waitUntil(() -> a.getProductList().get(0).getWishlist() == before);
    }

    // ---------------------------------------------------------------- details

    @Test
    public void detailsShowTheServersProduct() throws Exception {
        // Every expected text below comes from the server's record for prd_m01, read here as a
        // guest.
        login(true);
        ActivityProductdetails d = details("prd_m01");
        View root = d.getWindow().getDecorView();
        assertEquals("Lumina Phone Lite", text(root, R.id.tvProductname));
        assertEquals("INR 9499", text(root, R.id.tvproductprice));
        assertEquals("INR 9999", text(root, R.id.tvproductcutprice));
        assertEquals("5% Off", text(root, R.id.tvDiscount));
        assertEquals("In Stock", text(root, R.id.tvStockStatus));
        assertEquals("25", text(root, R.id.tvQty));
        assertEquals("Free Delivery", text(root, R.id.tvDeliverycharge));
        assertEquals(View.GONE, d.findViewById(R.id.tvpreOrder).getVisibility());
        WebView highlight = d.findViewById(R.id.webViewhighlight);
        assertEquals(View.VISIBLE, highlight.getVisibility());
        // Highlights are loaded as HTML into a WebView, so the check looks at the data last passed
        // to loadDataWithBaseURL.
        assertTrue(shadowOf(highlight).getLastLoadDataWithBaseURL().data.contains("<li>1 year warranty</li>"));
        assertEquals(View.VISIBLE, d.findViewById(R.id.mainrlQna).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id._rd_view).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.pdf).getVisibility());
        assertEquals(8, ((RecyclerView) d.findViewById(R.id.rv_trending)).getAdapter().getItemCount());  // the server sends 8 of 11

        // Two images and the video; the video page plays the served file.
        ViewPagerAdapter pages = (ViewPagerAdapter) ((androidx.viewpager.widget.ViewPager) d.findViewById(R.id.pager)).getAdapter();
        assertEquals(3, pages.getCount());
        MyImageVideoFragment video = (MyImageVideoFragment) pages.getItem(2);
        // The fragment holds a server path, not a full URL, so it is joined to SERVER to fetch the
        // file.
        String path = video.getArguments().getString("url");
        assertEquals("/media/videos/prd_m01.mp4", path);
        HttpURLConnection c = get(SERVER + path);
        assertEquals("video/mp4", c.getContentType());
        try (InputStream in = c.getInputStream()) {
            // Bytes 4 to 8 of an MP4 file hold the ftyp box type, which confirms an MP4 body
            // without parsing the rest.
            assertEquals("ftyp", new String(Arrays.copyOfRange(in.readAllBytes(), 4, 8), "US-ASCII"));
        }

        // A section opens with its HTML and closes again.
        d.findViewById(R.id.rlprodSpec).performClick();
        WebView spec = d.findViewById(R.id.tvProductSpec);
        assertEquals(View.VISIBLE, spec.getVisibility());
        assertTrue(shadowOf(spec).getLastLoadDataWithBaseURL().data.contains("<td>Lumina</td>"));
        // The arrow turns to 270 degrees while the section is open and back to 90 when it closes.
        assertEquals(270f, d.findViewById(R.id.ivSpec).getRotation(), 0f);
        d.findViewById(R.id.rlprodSpec).performClick();
        assertEquals(View.GONE, spec.getVisibility());
        assertEquals(90f, d.findViewById(R.id.ivSpec).getRotation(), 0f);
    }

    @Test
    public void detailsOfOutOfStockAndPreOrderProducts() {
        login(true);
        // prd_m02 is out of stock with a delivery charge of 49 and has no 3D view, manual or Q&A,
        // so those sections are hidden.
        ActivityProductdetails d = details("prd_m02");
        View root = d.getWindow().getDecorView();
        assertEquals("Out of Stock", text(root, R.id.tvStockStatus));
        assertEquals("Delivery Charge: INR 49", text(root, R.id.tvDeliverycharge));
        assertEquals(View.GONE, d.findViewById(R.id._rd_view).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.pdf).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.mainrlQna).getVisibility());
        // With nothing in stock the quantity is expected to be at its floor already, so Minus is
        // refused with a toast.
        d.findViewById(R.id.ivMinus).performClick();
        assertEquals("Quantity can't be negative", ShadowToast.getTextOfLatestToast());

        // A pre-order product shows its label and hides both the discount and the struck-out
        // price.
        ActivityProductdetails pre = details("prd_d02");
        assertEquals(View.VISIBLE, pre.findViewById(R.id.tvpreOrder).getVisibility());
        assertEquals(View.GONE, pre.findViewById(R.id.tvDiscount).getVisibility());
        assertEquals(View.GONE, pre.findViewById(R.id.tvproductcutprice).getVisibility());
    }

    @Test
    public void quantityStaysBetweenOneAndStock() {
        login(true);
        ActivityProductdetails d = details("prd_m03");  // 2 in stock
        View root = d.getWindow().getDecorView();
        // Quantity starts at the full stock of 2. Plus stays at 2, and Minus goes to 1 and stops
        // there, so the range is 1 to stock.
        assertEquals("2", text(root, R.id.tvQty));
        d.findViewById(R.id.ivPlus).performClick();
        assertEquals("2", text(root, R.id.tvQty));
        d.findViewById(R.id.ivMinus).performClick();
        assertEquals("1", text(root, R.id.tvQty));
        d.findViewById(R.id.ivMinus).performClick();
        assertEquals("1", text(root, R.id.tvQty));
        d.findViewById(R.id.ivPlus).performClick();
        assertEquals("2", text(root, R.id.tvQty));
    }

    @Test
    public void addToCartShowsAddedDialogAndServerBadge() {
        login(true);
        ActivityProductdetails d = details("prd_m03");
        // Minus first takes the quantity from the stock of 2 down to 1 before adding.
        d.findViewById(R.id.ivMinus).performClick();
        d.findViewById(R.id.btnAddToCart).performClick();
        waitUntil(() -> dialogShows("Added to your bag"));
        // One second of looper time lets the added dialog close by itself before the badge and
        // button text are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        waitUntil(() -> d.findViewById(R.id.rlred).getVisibility() == View.VISIBLE);
        View root = d.getWindow().getDecorView();
        assertEquals("1", text(root, R.id.txtNotiCount));
        assertEquals("Go to Bag", text(root, R.id.btnAddToCart));
        assertFalse(dialogShows("Added to your bag"));

        // Once the item is in the cart the button reads Go to Bag, yet a second tap is expected to
        // reach the server, which answers that the item already exists.
        d.findViewById(R.id.btnAddToCart).performClick();
        waitUntil(() -> toast("Item already exist in cart"));
    }

    @Test
    public void buyNowAddsToCartAndOpensTheCart() {
        login(true);
        ActivityProductdetails d = details("prd_a01");
        d.findViewById(R.id.btnbuynow).performClick();
        Intent cart = next(d, ActivityCart.class);
        assertEquals("details", cart.getStringExtra("val"));
        assertEquals("prd_a01", cart.getStringExtra("productId"));
        // The cart intent is checked before the added dialog and badge, so the add is expected to
        // finish after the cart has already been started.
        assertEquals(20, cart.getIntExtra("qty", 0));
        waitUntil(() -> dialogShows("Added to your bag"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        waitUntil(() -> d.findViewById(R.id.rlred).getVisibility() == View.VISIBLE);
        assertEquals("1", text(d.getWindow().getDecorView(), R.id.txtNotiCount));
    }

    // ---------------------------------------------------------------- PIN

    @Test
    public void pinCheckServiceableNotServiceableAndEmpty() {
        login(true);
        ActivityProductdetails d = details("prd_m01");
        TextView pin = d.findViewById(R.id.ed_zip);
        TextView result = d.findViewById(R.id.tvShipAvail);

        // A lone space counts as empty, so the input is expected to be trimmed, and the result
        // line stays hidden.
        pin.setText(" ");
        d.findViewById(R.id.btnCheck).performClick();
        assertEquals("Please enter pin code", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, result.getVisibility());

        pin.setText("560001");
        d.findViewById(R.id.btnCheck).performClick();
        // 560001 is expected to be serviceable and 999999 not. The server's message shows both in
        // the toast and in the result line.
        waitUntil(() -> toast("Shipping is available at this location."));
        assertEquals("Shipping is available at this location.", result.getText().toString());

        pin.setText("999999");
        d.findViewById(R.id.btnCheck).performClick();
        waitUntil(() -> result.getText().toString().equals("Shipping not available at this location."));

        // The last PIN checked is kept for the next product.
        assertEquals("999999", ((TextView) details("prd_m04").findViewById(R.id.ed_zip)).getText().toString());
    }

    // ---------------------------------------------------------------- wishlist from details

    @Test
    public void wishlistTogglesOnDetailsAndTheListLearnsIt() {
        login(false);
        ActivityProductlist a = list("cat_women");
        RecyclerView rv = a.findViewById(R.id.rv_productList);
        boolean before = a.getProductList().get(0).getWishlist();
        // Tapping the card body opens details for a result, and the test expects request code 2022
        // on that call.
        item(rv, 0).findViewById(R.id.rlgrid).performClick();
        ShadowActivity.IntentForResult open = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(2022, open.requestCode);

        ActivityProductdetails d = open(ActivityProductdetails.class, open.intent);
        waitUntil(() -> d.findViewById(R.id.llProduct).getVisibility() == View.VISIBLE);
        // Details start with the list's wishlist state and then toggle three times, so they end
        // opposite to where they began.
        assertEquals(before, d.isAddedToWishlist());
        d.findViewById(R.id.ivWishlist).performClick();
        waitUntil(() -> d.isAddedToWishlist() != before);
        assertEquals(before ? "product removed from wishlist" : "product added to wishlist", ShadowToast.getTextOfLatestToast());
        d.findViewById(R.id.ivWishlist).performClick();
        waitUntil(() -> d.isAddedToWishlist() == before);
        d.findViewById(R.id.ivWishlist).performClick();
        waitUntil(() -> d.isAddedToWishlist() != before);

        // Back returns RESULT_OK with the product id. Passing that to the list flips the card's
        // wishlist flag to match details.
        d.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(d).getResultCode());
        Intent back = shadowOf(d).getResultIntent();
        assertEquals("prd_f03", back.getStringExtra("prod_id"));
        shadowOf(a).receiveResult(open.intent, Activity.RESULT_OK, back);
        assertEquals(!before, a.getProductList().get(0).getWishlist());

        item(rv, 0).findViewById(R.id.ivFav).performClick();  // back to the seed state
        waitUntil(() -> a.getProductList().get(0).getWishlist() == before);
    }

    @Test
    public void guestWishlistOnDetailsAsksToLogIn() {
        login(true);
        ActivityProductdetails d = details("prd_m01");
        d.findViewById(R.id.ivWishlist).performClick();
        assertTrue(dialogShows("Login"));
    }

    // ---------------------------------------------------------------- share, manual, 3D, ratings

    @Test
    public void shareBuildsALinkToTheProduct() {
        login(true);
        ActivityProductdetails d = details("prd_m01");
        // Sharing goes through a chooser that wraps a text/plain send intent, whose text is the
        // generated link.
        d.findViewById(R.id.ivShare).performClick();
        Intent[] chooser = new Intent[1];
        waitUntil(() -> (chooser[0] = shadowOf(d).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals("Subject Here", send.getStringExtra(Intent.EXTRA_SUBJECT));
        String shared = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.startsWith("https://links.shop.example/"));

        // Opening the shared link leads back to this product.
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(shared));
        PendingDynamicLinkData[] link = new PendingDynamicLinkData[1];
        // The link is resolved back through Firebase Dynamic Links, and its productId query
        // parameter must name the shared product.
        FirebaseDynamicLinks.getInstance().getDynamicLink(open).addOnSuccessListener(x -> link[0] = x);
        waitUntil(() -> link[0] != null);
        assertEquals("prd_m01", link[0].getLink().getQueryParameter("productId"));
    }

    @Test
    public void manualStartsADownloadRequestAfterPermission() throws Exception {
        login(true);
        ActivityProductdetails d = details("prd_m01");
        d.findViewById(R.id.pdf).performClick();
        // Without the storage permission, the manual tap only asks for it, with request code 1232,
        // and queues no download.
        assertEquals(1232, shadowOf(d).getLastRequestedPermission().requestCode);
        DownloadManager dm = (DownloadManager) d.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(0, shadowOf(dm).getRequestCount());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Granting through the shadow and then calling the result callback by hand mimics the user
        // allowing the permission. Exactly one download request follows.
        d.onRequestPermissionsResult(1232, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(1, shadowOf(dm).getRequestCount());
        DownloadManager.Request request = null;
        // Download ids are not fixed here, so the first few ids are tried until a request turns
        // up.
        for (long id = 0; request == null && id < 5; id++) request = shadowOf(dm).getRequest(id);
        String url = SERVER + "/files/manuals/prd_m01.pdf";
        assertEquals(url, shadowOf(request).getUri().toString());
        assertEquals("Manual Download", shadowOf(request).getTitle().toString());
        // The manual button is disabled once the download starts, and the URL itself must serve a
        // PDF.
        assertFalse(d.findViewById(R.id.pdf).isEnabled());
        assertEquals("application/pdf", get(url).getContentType());
    }

    @Test
    public void threeDViewOpensItsPage() {
        login(true);
        ActivityProductdetails d = details("prd_m01");
        d.findViewById(R.id._rd_view).performClick();
        Intent i = next(d, ProductRDViewActivity.class);
        // The 3D URL is built from the product id and a type. The viewer screen loads it unchanged
        // and shows the product name as its title.
        String url = "https://reviewthree.com/review3_simple.html?id=prd_m01&type=phone";
        assertEquals(url, i.getStringExtra("url_3d"));
        ProductRDViewActivity rd = open(ProductRDViewActivity.class, i);
        assertEquals("Lumina Phone Lite", text(rd.getWindow().getDecorView(), R.id.page_title));
        assertEquals(url, shadowOf((WebView) rd.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void ratingsScreenOpensFromDetails() {
        login(true);
        ActivityProductdetails d = details("prd_m01");
        d.findViewById(R.id.rlrating).performClick();
        ActivityRatingNReviews rates = open(ActivityRatingNReviews.class, next(d, ActivityRatingNReviews.class));
        // Three reviews are expected, and tapping the rate icon is expected to close the screen.
        assertEquals(3, ((RecyclerView) rates.findViewById(R.id.rvRatenreviews)).getAdapter().getItemCount());
        rates.findViewById(R.id.imgRate).performClick();
        assertTrue(rates.isFinishing());
    }
}
