// Part of the stand-in for the app's backend and blog (see StubServer): the /api/user/... calls the
// app makes (webservice/ApiInterface.kt), each answered from the in-memory State. Field names and
// shapes follow the app's model classes; failures are {message, error} with 400, or 404 for an
// unknown access token (which logs the app out), or 401 from social_signin for an unknown social user.
package com.app.futureforward.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import static com.app.futureforward.stubserver.State.eq;
import static com.app.futureforward.stubserver.State.num;
import static com.app.futureforward.stubserver.State.str;
import static com.app.futureforward.stubserver.State.where;

final class Api {
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final State st;
    private final Map<String, Function<Req, JsonElement>> routes = new HashMap<>();

    Api(State st) {
        this.st = st;
        on("GET interest_list", r -> obj("interestlist", map(st.interests.values(), this::named), "message", "Interest list"));
        on("GET brand_list", r -> obj("brandlist", map(st.brands.values(), this::named), "message", "Brand list"));
        on("POST signup", this::signup);
        on("POST guestlogin", this::guestLogin);
        on("POST signin", this::signin);
        on("POST social_signin", this::socialSignin);
        on("POST verifyOtp", this::verifyOtp);
        on("POST resendotp", this::resendOtp);
        on("POST forgotpassword", this::forgotPassword);
        on("POST reset_password", this::resetPassword);
        on("GET signout", this::signout);
        on("GET allmaincategory", this::mainCategories);
        on("POST subcategory", this::subcategories);
        on("POST productlistbycategory", this::productList);
        on("POST filter_product_by_attribute", this::filterProducts);
        on("POST sortproduct", this::sortProducts);
        on("POST productdetails", this::productDetails);
        on("GET cartlist", this::cartList);
        on("POST addtocart", this::addToCart);
        on("POST increase_decrease_quantity", this::changeQuantity);
        on("POST remove_from_cart", this::removeFromCart);
        on("POST cart_item_save_for_later", this::saveForLater);
        on("GET wishlist", this::wishlist);
        on("POST addtowishlist", this::toggleWishlist);
        on("POST move_wishlistitem_tocart", this::moveWishlistToCart);
        on("GET getallcountry", r -> obj("countrylist", map(st.countries.values(), c -> c), "message", "Country list"));
        on("GET getstatebycountry", r -> obj("message", "State list", "statelist", arr(where(st.states, eq("country_id", r.arg)))));
        on("GET getcitybystate", r -> obj("citylist", arr(where(st.cities, eq("state_id", r.arg))), "message", "City list"));
        on("GET getbillingaddress", this::addressList);
        on("POST addbillingaddress", r -> saveAddress(r, false));
        on("POST editbillingaddress", r -> saveAddress(r, true));
        on("POST deletebillingaddress", this::deleteAddress);
        on("POST checkshipping_availability", this::checkShipping);
        on("POST order_product", this::placeOrder);
        on("POST order_summary", this::orderSummary);
        on("POST cancel_order", this::cancelOrder);
        on("GET get_coupons", this::coupons);
        on("POST suggest_search_product", this::suggest);
        on("GET recent_search_list", this::recentSearches);
        on("POST add_recent_search", this::addRecentSearch);
        on("POST delete_recent_search", this::deleteRecentSearch);
        on("GET get_all_notification", this::notificationList);
        on("GET getbannerlist", r -> obj("bannerlist", map(st.banners.values(), b -> pick(b, "_id", "created_on", "deleted", "image")),
                "message", "Banner list"));
        on("GET competition_list", this::competitionList);
        on("POST competition_details", this::competitionDetails);
        on("POST compitition_particpants", this::participants);
        on("POST participate_in_competition", this::participate);
        on("POST edit_competition_post", this::editPost);
        on("POST competition_post_details", this::postDetails);
        on("POST like_competition_post", this::likePost);
        on("POST comment_competition_post", this::comment);
        on("POST like_comment_competition_post", this::likeComment);
        on("POST get_all_comments_reply", this::replies);
        on("POST uploadchatfiles", this::uploadChatFile);
        on("POST editprofile", this::editProfile);
    }

    private void on(String key, Function<Req, JsonElement> handler) {
        routes.put(key, handler);
    }

    /** Runs the call named by the path after /api/user/ ("name" or "name/arg"); null when there is none. */
    JsonElement call(Req r, String name) {
        int slash = name.indexOf('/');
        if (slash >= 0) {
            r.arg = name.substring(slash + 1);
            name = name.substring(0, slash);
        }
        Function<Req, JsonElement> h = routes.get(r.method + " " + name);
        return h == null ? null : h.apply(r);
    }

    // ---------------------------------------------------------------- auth

    private JsonElement signup(Req r) {
        String email = r.s("email").toLowerCase(Locale.ROOT), mobile = r.s("mobile_number"), pass = r.s("password");
        if (r.s("full_name").isEmpty() || email.isEmpty() || mobile.isEmpty() || pass.isEmpty())
            throw bad("Please fill in your name, mobile number, email and password.");
        checkUnique(email, mobile);
        JsonObject u = st.newUser();
        set(u, "full_name", r.s("full_name"), "email", email, "mobile_number", mobile, "country_code", r.s("country_code"),
                "password", State.hash(pass), "brand", strings(r.list("brand[]")), "interest", strings(r.list("interest[]")));
        device(u, r);
        st.users.put(str(u, "_id"), u);
        st.issueOtp(u, "signup");
        return obj("message", "Signed up successfully. Please enter the OTP sent to your mobile number.", "userdetails", self(u));
    }

    private JsonElement guestLogin(Req r) {
        String dt = r.s("device_token");
        JsonObject u = dt.isEmpty() ? null
                : first(where(st.users, x -> num(x, "guest_login") == 1 && str(x, "device_token").equals(dt)));
        if (u == null) {
            u = st.newUser();
            set(u, "full_name", "Guest", "guest_login", 1, "is_otp_verified", 1, "verified", 1);
            st.users.put(str(u, "_id"), u);
        }
        device(u, r);
        u.addProperty("access_token", st.token());
        return obj("message", "Logged in as a guest.", "userdetails", self(u));
    }

    private JsonElement signin(Req r) {
        String login = r.s("email"), pass = r.s("password");
        if (login.isEmpty() || pass.isEmpty()) throw bad("Please enter your email and password.");
        JsonObject u = account(login);
        if (u == null || !State.hash(pass).equals(str(u, "password"))) throw bad("Invalid email or password.");
        device(u, r);
        if (num(u, "is_otp_verified") == 0) {
            st.issueOtp(u, "login");
            return obj("message", "Please verify your account with the OTP sent to your mobile number.", "userdetails", self(u));
        }
        u.addProperty("access_token", st.token());
        return obj("message", "Logged in successfully.", "userdetails", self(u));
    }

    private JsonElement socialSignin(Req r) {
        String sid = r.s("social_id");
        if (sid.isEmpty()) throw bad("The social account id is missing.");
        JsonObject u = first(where(st.users, eq("social_id", sid)));
        if (u != null) {
            device(u, r);
            u.addProperty("access_token", st.token());
            return obj("message", "Logged in successfully.", "userdetails", self(u));
        }
        if (r.list("brand[]").isEmpty() && r.list("interest[]").isEmpty())
            throw new Fail(401, "No account is linked to this " + (r.num("login_type", 1) == 2 ? "Facebook" : "Google")
                    + " login. Please complete your sign up.");
        String email = r.s("email").toLowerCase(Locale.ROOT), mobile = r.s("mobile_number");
        checkUnique(email, mobile);
        u = st.newUser();
        set(u, "full_name", r.s("full_name"), "email", email, "mobile_number", mobile, "country_code", r.s("country_code"),
                "social_id", sid, "login_type", r.num("login_type", 1), "brand", strings(r.list("brand[]")),
                "interest", strings(r.list("interest[]")));
        device(u, r);
        st.users.put(str(u, "_id"), u);
        st.issueOtp(u, "signup");
        return obj("message", "Signed up successfully. Please enter the OTP sent to your mobile number.", "userdetails", self(u));
    }

    private JsonElement verifyOtp(Req r) {
        JsonObject u = need(st.users, r.s("user_id"), "User not found.");
        if (str(u, "otp_code").isEmpty() || !str(u, "otp_code").equals(r.s("otp"))) throw bad("Invalid OTP. Please try again.");
        if (str(u, "otp_purpose").equals("forgot")) u.addProperty("reset_allowed", true);
        u.remove("otp_code");
        set(u, "is_otp_verified", 1, "verified", 1, "access_token", st.token());
        return obj("message", "OTP verified successfully.", "userdetails", self(u));
    }

    private JsonElement resendOtp(Req r) {
        JsonObject u = need(st.users, r.s("user_id"), "User not found.");
        String otp = st.issueOtp(u, str(u, "otp_purpose").isEmpty() ? "login" : str(u, "otp_purpose"));
        return obj("data", obj("otp", otp, "user_id", str(u, "_id")), "message", "A new OTP has been sent.", "status", 1);
    }

    private JsonElement forgotPassword(Req r) {
        if (r.s("email_mobile").isEmpty()) throw bad("Please enter your email or mobile number.");
        JsonObject u = account(r.s("email_mobile"));
        if (u == null) throw bad("No account found with this email or mobile number.");
        st.issueOtp(u, "forgot");
        return obj("message", "An OTP has been sent to reset your password.", "user_id", str(u, "_id"));
    }

    private JsonElement resetPassword(Req r) {
        JsonObject u = need(st.users, r.s("user_id"), "User not found.");
        if (!u.has("reset_allowed")) throw bad("Please verify the OTP before resetting your password.");
        if (r.s("password").isEmpty()) throw bad("Please enter a new password.");
        u.addProperty("password", State.hash(r.s("password")));
        u.remove("reset_allowed");
        return msg("Your password has been reset. Please log in.");
    }

    private JsonElement signout(Req r) {
        user(r).addProperty("access_token", st.token());
        return msg("Logged out successfully.");
    }

    private void checkUnique(String email, String mobile) {
        for (JsonObject u : st.users.values()) {
            if (num(u, "guest_login") == 1) continue;
            if (!email.isEmpty() && email.equalsIgnoreCase(str(u, "email"))) throw bad("This email is already registered.");
            if (!mobile.isEmpty() && mobile.equals(str(u, "mobile_number"))) throw bad("This mobile number is already registered.");
        }
    }

    /** A registered user by email, or by mobile number with or without its country code. */
    private JsonObject account(String login) {
        String digits = login.replaceAll("\\D", "");
        return first(where(st.users, u -> num(u, "guest_login") == 0 && (login.contains("@")
                ? login.equalsIgnoreCase(str(u, "email"))
                : !digits.isEmpty() && !str(u, "mobile_number").isEmpty() && (digits.equals(str(u, "mobile_number"))
                || digits.equals(str(u, "country_code").replaceAll("\\D", "") + str(u, "mobile_number"))))));
    }

    private void device(JsonObject u, Req r) {
        if (!r.s("device_token").isEmpty()) u.addProperty("device_token", r.s("device_token"));
        u.addProperty("device_type", r.num("device_type", 1));
    }

    /** The token user; 404 (the app's forced logout) when the token is empty or unknown. */
    private JsonObject user(Req r) {
        JsonObject u = optUser(r);
        if (u == null) throw new Fail(404, "Your session has expired. Please log in again.");
        return u;
    }

    /** The token user, or null for an empty token; 404 for an unknown one. */
    private JsonObject optUser(Req r) {
        String token = r.header("accesstoken").isEmpty() ? r.header("access_token") : r.header("accesstoken");
        if (token.isEmpty()) return null;
        JsonObject u = st.userByToken(token);
        if (u == null) throw new Fail(404, "Your session has expired. Please log in again.");
        return u;
    }

    /** The user as the auth replies carry it (the app's UserEntity). */
    private JsonObject self(JsonObject u) {
        JsonObject o = pick(u, "_id", "access_token", "blocked", "device_token", "device_type", "email", "full_name", "guest_login",
                "is_otp_verified", "login_type", "mobile_number", "social_id", "verified", "profilepic", "country_code");
        set(o, "is_register", 0, "otp", 0, "password", "");
        return o;
    }

    /** Another user as nested in competition replies: no token, password, OTP or contact details. */
    private JsonObject pub(String userId) {
        JsonObject u = st.users.get(userId);
        JsonObject o = self(u == null ? st.newUser() : u);
        set(o, "_id", userId, "access_token", "", "device_token", "", "email", "", "mobile_number", "", "lastotpupdate", 0);
        return o;
    }

    private JsonArray brief(String userId) {
        JsonObject u = st.users.get(userId);
        JsonArray a = new JsonArray();
        if (u != null) a.add(obj("_id", userId, "full_name", str(u, "full_name"), "profilepic", blankToNull(str(u, "profilepic"))));
        return a;
    }

    // ---------------------------------------------------------------- catalogue

    private JsonElement mainCategories(Req r) {
        optUser(r);
        return obj("categorylist", map(where(st.categories, eq("parent_category", "")), this::category), "message", "Category list");
    }

    private JsonElement subcategories(Req r) {
        optUser(r);
        return obj("catgorylist", map(where(st.categories, eq("parent_category", r.s("parent_category"))), this::category),
                "message", "Subcategory list", "productlist", new JsonArray());
    }

    private JsonObject category(JsonObject c) {
        String id = str(c, "_id");
        boolean child = st.categories.values().stream().anyMatch(eq("parent_category", id));
        boolean prod = st.products.values().stream().anyMatch(p -> strings(p.getAsJsonArray("productcategories")).contains(id));
        JsonObject o = pick(c, "_id", "categories_name", "image", "parent_category");
        set(o, "haschild", child ? 1 : 0, "hasproduct", prod ? 1 : 0);
        return o;
    }

    /** Products in the category or any category below it, in seed order. */
    private List<JsonObject> inCategory(String catId) {
        Set<String> tree = new HashSet<>(List.of(catId));
        for (boolean grew = true; grew; ) {
            grew = false;
            for (JsonObject c : st.categories.values())
                if (tree.contains(str(c, "parent_category")) && tree.add(str(c, "_id"))) grew = true;
        }
        return where(st.products, p -> strings(p.getAsJsonArray("productcategories")).stream().anyMatch(tree::contains));
    }

    private JsonElement productList(Req r) {
        JsonObject u = optUser(r);
        List<JsonObject> all = inCategory(r.s("category"));
        int page = r.num("page", 1);
        JsonObject o = obj("message", "Product list", "productlist", map(page(all, page, r.num("limit", 10)), p -> card(p, u)));
        if (page <= 1) o.add("productattributelist", attributeList(all));
        return o;
    }

    private JsonElement filterProducts(Req r) {
        JsonObject u = optUser(r);
        List<JsonObject> list = inCategory(r.s("category"));
        JsonElement attrs = r.json.get("attribute");
        if (attrs != null && attrs.isJsonArray()) for (JsonElement e : attrs.getAsJsonArray()) {
            String id = str(e.getAsJsonObject(), "id");
            List<String> wanted = strings(e.getAsJsonObject().getAsJsonArray("value"));
            if (!wanted.isEmpty()) list.removeIf(p -> strings(p.getAsJsonObject("attributes").getAsJsonArray(id)).stream()
                    .noneMatch(wanted::contains));
        }
        list = sort(list, r.num("sort_type", 0));
        return obj("message", "Product list", "productlist", map(page(list, r.num("page", 1), r.num("limit", 10)), p -> card(p, u)));
    }

    private JsonElement sortProducts(Req r) {
        JsonObject u = optUser(r);
        return obj("message", "Product list", "productlist",
                map(sort(inCategory(r.s("parent_category")), r.num("sort_type", 0)), p -> card(p, u)));
    }

    /** 1 new arrivals, 2 only on sale, 3 most reviewed, 4 price high to low, 5 price low to high; else as is. */
    private static List<JsonObject> sort(List<JsonObject> list, int type) {
        List<JsonObject> l = new ArrayList<>(list);
        Comparator<JsonObject> price = Comparator.comparingLong(p -> num(p, "product_special_price"));
        switch (type) {
            case 1 -> l.sort(Comparator.<JsonObject>comparingLong(p -> num(p, "created_on")).reversed());
            case 2 -> l.removeIf(p -> num(p, "product_special_price") >= num(p, "product_price"));
            case 3 -> l.sort(Comparator.<JsonObject>comparingLong(p -> num(p, "totalreview")).reversed());
            case 4 -> l.sort(price.reversed());
            case 5 -> l.sort(price);
            default -> { }
        }
        return l;
    }

    /** The seed attributes with the options the given products carry. */
    private JsonArray attributeList(List<JsonObject> products) {
        JsonArray out = new JsonArray();
        for (JsonObject a : st.attributes) {
            String id = str(a, "attribute_id");
            List<String> options = new ArrayList<>();
            for (JsonObject p : products)
                for (String v : strings(p.getAsJsonObject("attributes").getAsJsonArray(id))) if (!options.contains(v)) options.add(v);
            if (!options.isEmpty()) out.add(obj("attribute_id", id, "attribute_name", str(a, "attribute_name"),
                    "attribute_options", strings(options)));
        }
        return out;
    }

    private JsonObject card(JsonObject p, JsonObject u) {
        JsonObject o = pick(p, "_id", "discount", "product_name", "product_price", "product_special_price", "thumbnailimage");
        set(o, "incart", has(st.carts, u, p), "wishlist", has(st.wishlists, u, p));
        return o;
    }

    private static boolean has(Map<String, JsonObject> rows, JsonObject u, JsonObject p) {
        return u != null && rows.values().stream().anyMatch(x -> str(x, "user").equals(str(u, "_id"))
                && str(x, "product").equals(str(p, "_id")));
    }

    /** The full product document (without the seed's internal image and attribute lists). */
    private static JsonObject doc(JsonObject p) {
        JsonObject d = p.deepCopy();
        d.remove("images");
        d.remove("attributes");
        return d;
    }

    private JsonElement productDetails(Req r) {
        JsonObject u = optUser(r);
        JsonObject p = need(st.products, r.s("product_id"), "Product not found."), d = doc(p);
        String id = str(p, "_id");
        JsonArray images = new JsonArray();
        for (String img : strings(p.getAsJsonArray("images")))
            images.add(obj("_id", id + "_img" + (images.size() + 1), "created_on", str(p, "created_on"), "deleted", 0, "image", img,
                    "product", id));
        List<String> cats = strings(p.getAsJsonArray("productcategories"));
        List<JsonObject> related = where(st.products, x -> x != p
                && strings(x.getAsJsonArray("productcategories")).stream().anyMatch(cats::contains));
        set(d, "productimage", images, "incart", has(st.carts, u, p), "wishlist", has(st.wishlists, u, p),
                "related_product", map(related.subList(0, Math.min(8, related.size())), Api::doc));
        if (str(p, "manual").startsWith("/")) d.addProperty("manual", r.origin() + str(p, "manual"));
        return obj("message", "Product details", "productdetails", d);
    }

    // ---------------------------------------------------------------- cart and wishlist

    private JsonElement cartList(Req r) {
        JsonObject u = optUser(r);
        List<JsonObject> rows = u == null ? List.of() : mine(st.carts, u);
        return obj("cart", map(rows, c -> obj("_id", str(c, "_id"), "productdetails", doc(st.products.get(str(c, "product"))),
                "quantity", num(c, "quantity"), "save_for_later", num(c, "save_for_later"), "user", str(c, "user"))), "message", "Cart list");
    }

    private JsonElement addToCart(Req r) {
        JsonObject u = user(r), p = need(st.products, r.s("product_id"), "Product not found.");
        int qty = r.num("quantity", 1);
        if (qty < 1) throw bad("Please choose a quantity.");
        if (has(st.carts, u, p)) return obj("message", "Item already exist in cart", "status", 0);
        long stock = num(p, "quantity");
        if (stock <= 0) throw bad("This product is out of stock.");
        if (qty > stock) throw bad("Only " + stock + " left in stock.");
        addCartRow(u, p, qty);
        return obj("message", "Item added to cart successfully", "status", 1);
    }

    private void addCartRow(JsonObject u, JsonObject p, int qty) {
        String id = st.id();
        st.carts.put(id, obj("_id", id, "user", str(u, "_id"), "product", str(p, "_id"), "quantity", qty, "save_for_later", 0));
    }

    private JsonElement changeQuantity(Req r) {
        JsonObject row = own(st.carts, r.s("cart_id"), user(r), "Cart item not found.");
        long q = num(row, "quantity"), stock = num(st.products.get(str(row, "product")), "quantity");
        if (r.s("is_increase").equals("1")) {
            if (q + 1 > stock) throw bad("Only " + stock + " items available in stock.");
            row.addProperty("quantity", q + 1);
            return obj("itemremoved", 0, "message", "Quantity increased.", "quantity", q + 1);
        }
        if (q <= 1) {
            st.carts.remove(str(row, "_id"));
            return obj("itemremoved", 1, "message", "Item removed from cart.", "quantity", 0);
        }
        row.addProperty("quantity", q - 1);
        return obj("itemremoved", 0, "message", "Quantity decreased.", "quantity", q - 1);
    }

    private JsonElement removeFromCart(Req r) {
        st.carts.remove(str(own(st.carts, r.s("cart_id"), user(r), "Cart item not found."), "_id"));
        return msg("Item removed from cart.");
    }

    private JsonElement saveForLater(Req r) {
        JsonObject row = own(st.carts, r.s("cart_id"), user(r), "Cart item not found.");
        boolean save = num(row, "save_for_later") == 0;
        row.addProperty("save_for_later", save ? 1 : 0);
        return msg(save ? "Item saved for later." : "Item moved to cart.");
    }

    private JsonElement wishlist(Req r) {
        return obj("message", "Wishlist", "wishlist", map(mine(st.wishlists, user(r)), w -> obj("_id", str(w, "_id"),
                "productdetails", doc(st.products.get(str(w, "product"))), "user", str(w, "user"))));
    }

    private JsonElement toggleWishlist(Req r) {
        JsonObject u = user(r), p = need(st.products, r.s("product_id"), "Product not found.");
        JsonObject row = first(where(st.wishlists, w -> str(w, "user").equals(str(u, "_id")) && str(w, "product").equals(str(p, "_id"))));
        if (row != null) {
            st.wishlists.remove(str(row, "_id"));
            return obj("message", "product removed from wishlist", "status", 0);
        }
        String id = st.id();
        st.wishlists.put(id, obj("_id", id, "user", str(u, "_id"), "product", str(p, "_id")));
        return obj("message", "product added to wishlist", "status", 1);
    }

    private JsonElement moveWishlistToCart(Req r) {
        JsonObject u = user(r), row = own(st.wishlists, r.s("wishlist_id"), u, "Wishlist item not found.");
        JsonObject p = st.products.get(str(row, "product"));
        JsonObject cart = first(where(st.carts, c -> str(c, "user").equals(str(u, "_id")) && str(c, "product").equals(str(p, "_id"))));
        if (cart != null) cart.addProperty("save_for_later", 0);
        else if (num(p, "quantity") <= 0) throw bad("This product is out of stock.");
        else addCartRow(u, p, 1);
        st.wishlists.remove(str(row, "_id"));
        return msg("Item moved to cart.");
    }

    /** The user's rows whose product still exists, oldest first. */
    private List<JsonObject> mine(Map<String, JsonObject> rows, JsonObject u) {
        return where(rows, x -> str(x, "user").equals(str(u, "_id")) && st.products.containsKey(str(x, "product")));
    }

    private static JsonObject own(Map<String, JsonObject> rows, String id, JsonObject u, String notFound) {
        JsonObject row = rows.get(id);
        if (row == null || !str(row, "user").equals(str(u, "_id"))) throw bad(notFound);
        return row;
    }

    // ---------------------------------------------------------------- addresses, shipping, coupons

    private static final String[] ADDRESS = {"name", "mobileno", "alternate_mobileno", "country", "state", "city", "builing_no",
            "street", "landmark", "zipcode"};

    private JsonElement addressList(Req r) {
        return obj("addresslist", map(where(st.addresses, a -> str(a, "user").equals(str(user(r), "_id")) && num(a, "deleted") == 0),
                this::address), "message", "Address list");
    }

    private JsonObject address(JsonObject a) {
        JsonObject d = a.deepCopy();
        JsonObject c = first(where(st.countries, x -> norm(str(x, "name")).equals(norm(str(a, "country")))));
        JsonObject s = first(where(st.states, x -> (c == null || str(x, "country_id").equals(str(c, "id")))
                && norm(str(x, "name")).equals(norm(str(a, "state")))));
        set(d, "countrydata", c == null ? new JsonArray() : arr(List.of(c)), "statedata", s == null ? new JsonArray() : arr(List.of(s)));
        return d;
    }

    private JsonElement saveAddress(Req r, boolean edit) {
        JsonObject u = user(r);
        JsonObject a = edit ? own(st.addresses, r.s("address_id"), u, "Address not found.") : null;
        if (a != null && num(a, "deleted") == 1) throw bad("Address not found.");
        for (String k : new String[]{"name", "mobileno", "country", "state", "city", "builing_no", "street", "zipcode"})
            if (r.s(k).isEmpty()) throw bad("Please enter the " + k.replace("builing_no", "building number").replace("mobileno", "mobile number") + ".");
        if (a == null) {
            String id = st.id();
            st.addresses.put(id, a = obj("_id", id, "user", str(u, "_id"), "deleted", 0, "created_on", now()));
        }
        for (String k : ADDRESS) a.addProperty(k, r.s(k));
        return msg(edit ? "Address updated successfully." : "Address added successfully.");
    }

    private JsonElement deleteAddress(Req r) {
        own(st.addresses, r.s("address_id"), user(r), "Address not found.").addProperty("deleted", 1);
        return msg("Address deleted successfully.");
    }

    private JsonElement checkShipping(Req r) {
        optUser(r);
        String pin = r.s("droppincode");
        if (!r.s("product_id").isEmpty()) need(st.products, r.s("product_id"), "Product not found.");
        Integer days = pin.matches("\\d{6}") ? st.pincodes.get(pin) : null;
        if (days == null) throw bad("Shipping is not available at this location.");
        String date = LocalDate.now().plusDays(days).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH));
        JsonObject option = obj("companylist", new JsonArray(), "delivery_estimated_date", date);
        return obj("available_courier_companies_for_cod", option, "available_courier_companies_for_prepaid", option.deepCopy(),
                "message", "Shipping is available at this location.");
    }

    private JsonElement coupons(Req r) {
        JsonObject u = user(r);
        return obj("couponlist", map(where(st.coupons, Api::valid), c -> {
            JsonObject d = c.deepCopy();
            d.addProperty("used_time", where(st.orders, o -> str(o, "user").equals(str(u, "_id")) && str(o, "coupon").equals(str(c, "_id"))).size());
            return d;
        }), "message", "Coupon list");
    }

    private static boolean valid(JsonObject coupon) {
        LocalDate today = LocalDate.now();
        return !today.isBefore(LocalDate.parse(str(coupon, "coupon_validity_from")))
                && !today.isAfter(LocalDate.parse(str(coupon, "coupon_validity_to")));
    }

    // ---------------------------------------------------------------- orders

    private JsonElement placeOrder(Req r) {
        JsonObject u = user(r);
        JsonObject a = st.addresses.get(r.s("deliveryaddress"));
        if (a == null || !str(a, "user").equals(str(u, "_id")) || num(a, "deleted") == 1) throw bad("Please select delivery address");
        JsonElement items = r.json.get("product");
        if (items == null || !items.isJsonArray() || items.getAsJsonArray().isEmpty()) throw bad("Your cart is empty.");
        long total = 0, delivery = 0;
        List<JsonObject[]> lines = new ArrayList<>();
        for (JsonElement e : items.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject(), p = need(st.products, str(item, "id"), "Product not found.");
            long qty = Math.max(1, num(item, "quantity"));
            if (num(p, "quantity") < qty) throw bad(num(p, "quantity") <= 0 ? str(p, "product_name") + " is out of stock."
                    : "Only " + num(p, "quantity") + " left of " + str(p, "product_name") + ".");
            total += num(p, "product_special_price") * qty;
            delivery += num(p, "deliverycharge") * qty;
            item.addProperty("quantity", qty);
            lines.add(new JsonObject[]{item, p});
        }
        String couponId = r.s("coupon");
        long discount = 0;
        if (!couponId.isEmpty()) {
            JsonObject c = st.coupons.get(couponId);
            if (c == null || !valid(c) || total <= num(c, "max_price")) throw bad("This coupon cannot be applied to this order.");
            discount = total * num(c, "discount") / 100;
        }
        String id = st.id(), created = now();
        JsonArray orderLines = new JsonArray();
        Set<String> ordered = new HashSet<>();
        for (JsonObject[] l : lines) {
            JsonObject p = l[1];
            long qty = num(l[0], "quantity");
            p.addProperty("quantity", String.valueOf(num(p, "quantity") - qty));
            ordered.add(str(p, "_id"));
            orderLines.add(obj("_id", st.id(), "product", str(p, "_id"), "quantity", qty, "order", id,
                    "delivery_charge", num(p, "deliverycharge"), "created_on", created, "cancel_description", "", "cancel_reason", "",
                    "is_cancel", 0, "delivery_status", 1));
        }
        st.orders.put(id, obj("_id", id, "user", str(u, "_id"), "deliveryaddress", str(a, "_id"), "delivery_charge", String.valueOf(delivery),
                "total_amount", String.valueOf(total - discount + delivery), "paymentmethod", r.s("paymentmethod"), "created_on", created,
                "coupon", couponId, "coupon_use_id", couponId.isEmpty() ? "" : st.id(), "product", orderLines, "address_details",
                pick(a, "_id", "user", "deleted", "created_on", "zipcode", "landmark", "street", "builing_no", "city", "state",
                        "country", "alternate_mobileno", "mobileno", "name")));
        st.carts.values().removeIf(c -> str(c, "user").equals(str(u, "_id")) && num(c, "save_for_later") == 0
                && ordered.contains(str(c, "product")));
        notify(str(u, "_id"), "", 1, "Your order has been placed.", str(lines.get(0)[1], "thumbnailimage"), "", id);
        return obj("message", "Order placed successfully.", "order_id", id);
    }

    private JsonElement orderSummary(Req r) {
        JsonObject o = own(st.orders, r.s("order_id"), user(r), "Order not found.");
        JsonObject d = pick(o, "_id", "deliveryaddress", "delivery_charge", "total_amount", "created_on", "product", "address_details");
        JsonObject c = st.coupons.get(str(o, "coupon")) == null ? null : st.coupons.get(str(o, "coupon")).deepCopy();
        if (c != null) c.addProperty("used_time", where(st.orders, x -> str(x, "user").equals(str(o, "user"))
                && str(x, "coupon").equals(str(o, "coupon"))).size());
        set(d, "coupon_used", obj("_id", str(o, "coupon_use_id"), "user", str(o, "user"), "order", str(o, "_id"), "coupon", str(o, "coupon"),
                        "coupon_details", c == null ? new JsonArray() : arr(List.of(c))),
                "productdetails", map(objects(o.getAsJsonArray("product")), l -> doc(st.products.get(str(l, "product")))));
        return obj("orderdetails", d);
    }

    private JsonElement cancelOrder(Req r) {
        JsonObject u = user(r), o = own(st.orders, r.s("order_id"), u, "Order not found.");
        JsonObject line = first(where(objects(o.getAsJsonArray("product")), eq("product", r.s("product_id"))));
        if (line == null) throw bad("This item is not in the order.");
        if (num(line, "is_cancel") == 1) throw bad("This item is already cancelled.");
        if (r.s("reason").isEmpty()) throw bad("Please select reason");
        set(line, "is_cancel", 1, "cancel_reason", r.s("reason"), "cancel_description", r.s("description"));
        JsonObject p = st.products.get(str(line, "product"));
        p.addProperty("quantity", String.valueOf(num(p, "quantity") + num(line, "quantity")));
        notify(str(u, "_id"), "", 2, "Your order has been cancelled.", str(p, "thumbnailimage"), "", str(o, "_id"));
        return msg("Your item has been cancelled.");
    }

    // ---------------------------------------------------------------- search, notifications

    private JsonElement suggest(Req r) {
        String text = r.s("text").toLowerCase(Locale.ROOT);
        List<JsonObject> hits = text.isEmpty() ? List.of()
                : where(st.products, p -> str(p, "product_name").toLowerCase(Locale.ROOT).contains(text));
        return obj("message", "Search results", "productlist", map(page(hits, r.num("page", 1), r.num("limit", 15)),
                p -> pick(p, "_id", "product_name", "thumbnailimage", "product_price")));
    }

    private JsonElement recentSearches(Req r) {
        List<JsonObject> rows = mine(st.searches, user(r));
        java.util.Collections.reverse(rows);
        return obj("allsearches", map(rows, s -> {
            JsonObject d = s.deepCopy();
            d.add("productdetails", arr(List.of(pick(st.products.get(str(s, "product")), "_id", "product_name", "thumbnailimage"))));
            return d;
        }), "message", "Recent searches");
    }

    private JsonElement addRecentSearch(Req r) {
        JsonObject u = user(r), p = need(st.products, r.s("product_id"), "Product not found.");
        st.searches.values().removeIf(s -> str(s, "user").equals(str(u, "_id")) && str(s, "product").equals(str(p, "_id")));
        String id = st.id();
        st.searches.put(id, obj("_id", id, "user", str(u, "_id"), "product", str(p, "_id"), "created_on", now(), "deleted", 0));
        return msg("Added to recent searches.");
    }

    private JsonElement deleteRecentSearch(Req r) {
        st.searches.remove(str(own(st.searches, r.s("list_id"), user(r), "Search entry not found."), "_id"));
        return msg("Removed from recent searches.");
    }

    /** Records a notification; 1 order placed, 2 order cancelled, 4 post liked, 5 post commented, 6 reply or comment liked. */
    private void notify(String to, String from, int type, String text, String image, String postId, String orderId) {
        if (to.equals(from) || !st.users.containsKey(to)) return;
        String id = st.id();
        st.notifications.put(id, obj("_id", id, "to_user", to, "from_user", from, "notification_type", type, "notification_text", text,
                "image", blankToNull(image), "competition_post_id", postId, "order", orderId, "created_on", System.currentTimeMillis()));
    }

    /** Withdraws the latest like notification of that kind when the like is taken back. */
    private void unnotify(String to, String from, int type, String postId) {
        List<JsonObject> l = where(st.notifications, n -> str(n, "to_user").equals(to) && str(n, "from_user").equals(from)
                && num(n, "notification_type") == type && str(n, "competition_post_id").equals(postId)
                && str(n, "notification_text").startsWith("liked"));
        if (!l.isEmpty()) st.notifications.remove(str(l.get(l.size() - 1), "_id"));
    }

    private JsonElement notificationList(Req r) {
        List<JsonObject> rows = where(st.notifications, eq("to_user", str(user(r), "_id")));
        java.util.Collections.reverse(rows);
        return obj("message", "Notification list", "notificationlist", map(rows, n -> {
            JsonObject d = n.deepCopy();
            set(d, "from_user_details", brief(str(n, "from_user")), "to_user_details", brief(str(n, "to_user")));
            return d;
        }));
    }

    // ---------------------------------------------------------------- competitions

    private JsonObject competitionType(JsonObject c) {
        JsonObject t = st.compTypes.get(str(c, "compititiontype"));
        return t == null ? obj("_id", str(c, "compititiontype"), "created_on", "", "deleted", 0, "name", "")
                : pick(t, "_id", "created_on", "deleted", "name");
    }

    /** The competition's live posts, newest first. */
    private List<JsonObject> postsOf(String compId) {
        List<JsonObject> l = where(st.posts, p -> str(p, "compitition").equals(compId) && num(p, "deleted") == 0);
        l.sort(Comparator.<JsonObject>comparingLong(p -> num(p, "created_on")).reversed());
        return l;
    }

    private static JsonObject participant(JsonObject p) {
        JsonObject d = pick(p, "_id", "caption", "compitition", "deleted", "image", "latitude", "location", "longitude", "user");
        d.addProperty("created_on", str(p, "created_on"));
        return d;
    }

    private JsonElement competitionList(Req r) {
        return obj("compitiontlist", map(st.competitions.values(), c -> {
            JsonObject d = pick(c, "_id", "compititiontype", "created_on", "deleted", "enddate", "image", "isblock", "name",
                    "description", "rulesandregulation", "startdate");
            set(d, "competitiontypedetails", competitionType(c), "participants", map(postsOf(str(c, "_id")), Api::participant));
            return d;
        }), "message", "Competition list");
    }

    private JsonElement competitionDetails(Req r) {
        JsonObject u = optUser(r), c = need(st.competitions, r.s("competition_id"), "Competition not found.");
        List<JsonObject> posts = postsOf(str(c, "_id"));
        JsonObject d = pick(c, "_id", "compititiontype", "enddate", "image", "isblock", "name", "rulesandregulation", "startdate",
                "description");
        set(d, "compititiontypedetails", competitionType(c), "is_participated", u != null && posts.stream().anyMatch(eq("user", str(u, "_id"))),
                "totalentries", posts.size(), "participants", map(posts, p -> {
                    JsonObject x = participant(p);
                    x.add("userdetails", arr(List.of(pub(str(p, "user")))));
                    return x;
                }));
        return obj("competitiondetails", d, "message", "Competition details");
    }

    private JsonElement participants(Req r) {
        JsonObject u = optUser(r), c = need(st.competitions, r.s("competition_id"), "Competition not found.");
        List<JsonObject> all = postsOf(str(c, "_id"));
        String uid = u == null ? "" : str(u, "_id");
        List<JsonObject> ordered = where(all, p -> str(p, "user").equals(uid));
        boolean participated = !ordered.isEmpty();
        ordered.addAll(where(all, p -> !str(p, "user").equals(uid)));
        return obj("competitionParticipants", map(page(ordered, r.num("page", 1), r.num("limit", 10)), p -> entry(p, u)),
                "message", "Participants", "is_participate", participated ? 1 : 0,
                "startdate", str(c, "startdate"), "enddate", str(c, "enddate"), "totalcompetitionparticipantcount", all.size(),
                "isblock", num(c, "isblock"));
    }

    /** A post as the entries feed shows it. */
    private JsonObject entry(JsonObject p, JsonObject u) {
        String pid = str(p, "_id");
        List<JsonObject> likes = where(st.likes, eq("participant", pid));
        JsonObject d = participant(p);
        set(d, "created_on", num(p, "created_on"), "is_liked", u != null && likes.stream().anyMatch(eq("user", str(u, "_id"))),
                "own_post", u != null && str(p, "user").equals(str(u, "_id")) ? 1 : 0,
                "width", dbl(str(p, "width")), "height", dbl(str(p, "height")),
                "totalcomment", map(comments(pid, ""), c -> {
                    JsonObject x = pick(c, "_id", "commenttext", "competition", "participant", "user");
                    set(x, "created_on", str(c, "created_on"), "deleted", 0);
                    return x;
                }),
                "totallikes", map(likes, this::like), "totalpostlike", likes.size(), "isblock", num(p, "isblock"),
                "userdetails", pub(str(p, "user")));
        return d;
    }

    private JsonObject like(JsonObject l) {
        JsonObject x = pick(l, "_id", "competition", "participant", "user");
        set(x, "created_on", str(l, "created_on"), "deleted", 0, "userdetails", arr(List.of(pub(str(l, "user")))));
        return x;
    }

    /** Comments on a post ("" parent) or replies to a comment, oldest first. */
    private List<JsonObject> comments(String postId, String parentId) {
        List<JsonObject> l = where(st.comments, c -> (postId == null || str(c, "participant").equals(postId))
                && str(c, "comment_id").equals(parentId));
        l.sort(Comparator.comparingLong(c -> num(c, "created_on")));
        return l;
    }

    private JsonArray commentLikes(String commentId) {
        return map(where(st.commentLikes, eq("comment_id", commentId)), l -> {
            JsonObject x = pick(l, "_id", "comment_id", "user");
            set(x, "created_on", str(l, "created_on"), "deleted", 0);
            return x;
        });
    }

    private JsonArray likedBy(String commentId, JsonObject u) {
        return map(where(st.commentLikes, l -> u != null && str(l, "comment_id").equals(commentId) && str(l, "user").equals(str(u, "_id"))),
                l -> obj("_id", str(l, "_id")));
    }

    private JsonObject reply(JsonObject c, JsonObject u, String likesKey) {
        JsonObject x = pick(c, "_id", "comment_id", "commenttext", "competition", "participant", "taggeduser", "user");
        String tagged = str(c, "taggeduser");
        set(x, "created_on", str(c, "created_on"), "deleted", 0, "is_liked", likedBy(str(c, "_id"), u), likesKey, commentLikes(str(c, "_id")),
                "taggeduserdetails", st.users.containsKey(tagged) ? arr(List.of(pub(tagged))) : new JsonArray(),
                "userdetails", arr(List.of(pub(str(c, "user")))));
        return x;
    }

    private JsonObject livePost(String id) {
        JsonObject p = st.posts.get(id);
        if (p == null || num(p, "deleted") == 1) throw bad("Post not found.");
        return p;
    }

    private JsonElement postDetails(Req r) {
        JsonObject u = optUser(r), p = livePost(r.s("post_id")), d = entry(p, u);
        d.remove("totalcomment");
        d.add("totalcomments", map(comments(str(p, "_id"), ""), c -> {
            JsonObject x = pick(c, "_id", "commenttext", "competition");
            set(x, "created_on", str(c, "created_on"), "is_liked", likedBy(str(c, "_id"), u), "totalcommentlike", commentLikes(str(c, "_id")),
                    "totalcommentsreply", map(comments(null, str(c, "_id")), rc -> reply(rc, u, "totalcommentlike")),
                    "userdetails", pub(str(c, "user")));
            return x;
        }));
        return obj("message", "Post details", "post_details", d);
    }

    private JsonElement participate(Req r) {
        JsonObject u = user(r), c = need(st.competitions, r.s("competition_id"), "Competition not found.");
        JsonObject mine = first(where(st.posts, p -> str(p, "compitition").equals(str(c, "_id")) && str(p, "user").equals(str(u, "_id"))
                && num(p, "deleted") == 0));
        Req.Upload image = r.files.get("image");
        if (image == null) {
            if (mine == null) throw bad("Please select an image to post.");
            mine.addProperty("deleted", 1);
            return obj("message", "Your post has been deleted.", "status", 1);
        }
        if (mine != null) throw bad("You have already participated in this competition.");
        long now = System.currentTimeMillis() / 1000;
        if (now < num(c, "startdate")) throw bad("This competition has not started yet.");
        if (now > num(c, "enddate")) throw bad("This competition has ended.");
        String id = st.id();
        JsonObject p = obj("_id", id, "user", str(u, "_id"), "compitition", str(c, "_id"), "created_on", System.currentTimeMillis(),
                "deleted", 0, "isblock", 0, "image", st.store("posts", id, image), "caption", "", "location", "", "latitude", "",
                "longitude", "", "width", 0, "height", 0);
        postFields(p, r);
        st.posts.put(id, p);
        return obj("message", "Your post has been submitted.", "status", 1);
    }

    private JsonElement editPost(Req r) {
        JsonObject u = user(r);
        JsonObject p = first(where(st.posts, x -> str(x, "compitition").equals(r.s("competition_id")) && str(x, "user").equals(str(u, "_id"))
                && num(x, "deleted") == 0));
        if (p == null) throw bad("You have no post in this competition.");
        JsonElement width = p.get("width"), height = p.get("height");
        postFields(p, r);
        if (r.files.containsKey("image")) p.addProperty("image", st.store("posts", str(p, "_id") + "_" + st.id(), r.files.get("image")));
        else { p.add("width", width); p.add("height", height); } // the size is the stored picture's
        return obj("message", "Your post has been updated.", "status", 1);
    }

    private static void postFields(JsonObject p, Req r) {
        for (String k : new String[]{"caption", "location", "latitude", "longitude"}) if (r.str(k) != null) p.addProperty(k, r.s(k));
        for (String k : new String[]{"width", "height"}) if (r.str(k) != null) p.addProperty(k, dbl(r.s(k)));
    }

    private JsonElement likePost(Req r) {
        JsonObject u = user(r), p = livePost(r.s("post_id"));
        JsonObject mine = first(where(st.likes, l -> str(l, "participant").equals(str(p, "_id")) && str(l, "user").equals(str(u, "_id"))));
        if (mine != null) {
            st.likes.remove(str(mine, "_id"));
            unnotify(str(p, "user"), str(u, "_id"), 4, str(p, "_id"));
        } else {
            String id = st.id();
            st.likes.put(id, obj("_id", id, "user", str(u, "_id"), "participant", str(p, "_id"), "competition", str(p, "compitition"),
                    "created_on", System.currentTimeMillis()));
            notify(str(p, "user"), str(u, "_id"), 4, "liked your post", str(p, "image"), str(p, "_id"), "");
        }
        return obj("message", mine == null ? "Post liked." : "Post unliked.", "status", mine == null ? 1 : 0,
                "totallikecount", where(st.likes, eq("participant", str(p, "_id"))).size());
    }

    private JsonElement comment(Req r) {
        JsonObject u = user(r), p = livePost(r.s("post_id"));
        if (r.s("comment").isEmpty()) throw bad("Please enter a comment.");
        JsonObject parent = null;
        if (!r.s("comment_id").isEmpty()) {
            parent = st.comments.get(r.s("comment_id"));
            if (parent == null || !str(parent, "participant").equals(str(p, "_id")) || !str(parent, "comment_id").isEmpty())
                throw bad("Comment not found.");
        }
        String id = st.id(), tagged = st.users.containsKey(r.s("taggeduser")) ? r.s("taggeduser") : "";
        st.comments.put(id, obj("_id", id, "user", str(u, "_id"), "participant", str(p, "_id"), "competition", str(p, "compitition"),
                "commenttext", r.s("comment"), "comment_id", parent == null ? "" : str(parent, "_id"), "taggeduser", tagged,
                "created_on", System.currentTimeMillis()));
        if (parent == null) notify(str(p, "user"), str(u, "_id"), 5, "commented on your post", str(p, "image"), str(p, "_id"), "");
        else notify(str(parent, "user"), str(u, "_id"), 6, "replied to your comment", str(p, "image"), str(p, "_id"), "");
        return msg(parent == null ? "Comment posted." : "Reply posted.");
    }

    private JsonElement likeComment(Req r) {
        JsonObject u = user(r), c = st.comments.get(r.s("comment_id"));
        if (c == null || str(c, "comment_id").isEmpty() == (r.num("is_reply", 0) == 1)) throw bad("Comment not found.");
        JsonObject mine = first(where(st.commentLikes, l -> str(l, "comment_id").equals(str(c, "_id")) && str(l, "user").equals(str(u, "_id"))));
        if (mine != null) {
            st.commentLikes.remove(str(mine, "_id"));
            unnotify(str(c, "user"), str(u, "_id"), 6, str(c, "participant"));
            return obj("message", "Comment unliked.", "status", 0);
        }
        String id = st.id();
        st.commentLikes.put(id, obj("_id", id, "user", str(u, "_id"), "comment_id", str(c, "_id"), "is_reply", r.num("is_reply", 0),
                "created_on", System.currentTimeMillis()));
        JsonObject p = st.posts.get(str(c, "participant"));
        notify(str(c, "user"), str(u, "_id"), 6, "liked your comment", str(p, "image"), str(c, "participant"), "");
        return obj("message", "Comment liked.", "status", 1);
    }

    private JsonElement replies(Req r) {
        JsonObject u = optUser(r), c = st.comments.get(r.s("comment_id"));
        if (c == null || !str(c, "comment_id").isEmpty()) throw bad("Comment not found.");
        return obj("commentsreply", map(comments(null, str(c, "_id")), rc -> {
            JsonObject x = reply(rc, u, "totallikes");
            for (String k : new String[]{"competition", "participant", "taggeduser", "user", "deleted"}) x.remove(k);
            return x;
        }), "message", "Replies");
    }

    // ---------------------------------------------------------------- chat upload, profile

    private JsonElement uploadChatFile(Req r) {
        user(r);
        Req.Upload f = r.files.get("file");
        if (f == null) throw bad("Please choose a file to upload.");
        return obj("filepath", st.store("chat", st.id(), f), "message", "File uploaded successfully.");
    }

    private JsonElement editProfile(Req r) {
        JsonObject u = user(r);
        if (r.s("fullname").isEmpty()) throw bad("Please enter your full name.");
        u.addProperty("full_name", r.s("fullname"));
        Req.Upload pic = r.files.get("profile_pic");
        if (pic != null) u.addProperty("profilepic", st.store("profile", str(u, "_id") + "_" + st.id(), pic));
        return obj("message", "Profile updated successfully.", "userdetails", self(u));
    }

    // ---------------------------------------------------------------- blog (WordPress shape) and pages

    JsonArray blogPosts(Req r) {
        // Every post comes back in one list, newest date first, and no paging or filter parameter
        // is read. WordPress's posts endpoint instead returns 10 posts per page unless per_page
        // says otherwise, and reports the totals in the X-WP-Total and X-WP-TotalPages headers.
        List<JsonObject> posts = new ArrayList<>(st.blog.values());
        posts.sort(Comparator.comparing((JsonObject p) -> str(p, "date")).reversed());
        // Each post carries only id, date, slug, link, title, content, featured_media and
        // _embedded, far fewer fields than WordPress returns. _embedded is always present here,
        // while WordPress adds it only when the request asks for _embed. featured_media is the
        // post id times ten, where WordPress gives the id of a real media attachment.
        return map(posts, p -> obj("id", num(p, "id"), "date", str(p, "date"), "slug", str(p, "slug"),
                "link", r.origin() + "/blog/" + str(p, "slug"), "title", obj("rendered", str(p, "title")),
                "content", obj("rendered", str(p, "content")), "featured_media", num(p, "id") * 10,
                "_embedded", obj("wp:featuredmedia", arr(List.of(obj("id", num(p, "id") * 10, "media_type", "image",
                        "mime_type", "image/png", "source_url", r.origin() + str(p, "image")))))));
    }

    /** The HTML of a blog post by slug, or of a settings page by name; null when there is none. */
    String html(String kind, String name) {
        if (kind.equals("blog")) {
            JsonObject p = first(where(st.blog, eq("slug", name)));
            return p == null ? null : page(str(p, "title"), "<h2>" + str(p, "title") + "</h2>" + str(p, "content"));
        }
        JsonObject pages = st.seed.getAsJsonObject("pages");
        return pages.has(name) ? page(name, pages.get(name).getAsString()) : null;
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + title + "</title></head><body>" + body + "</body></html>";
    }

    /** The product manual PDF at its seed path, or null. */
    byte[] manual(String path) {
        JsonObject p = first(where(st.products, eq("manual", path)));
        return p == null || path.isEmpty() ? null : State.pdf(str(p, "product_name") + " - user manual");
    }

    // ---------------------------------------------------------------- JSON helpers

    static Fail bad(String message) {
        return new Fail(400, message);
    }

    private static JsonObject msg(String message) {
        return obj("message", message);
    }

    private JsonObject named(JsonObject o) {
        return pick(o, "_id", "created_on", "deleted", "name");
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        set(o, kv);
        return o;
    }

    /** Puts key/value pairs; null values are left out. */
    static void set(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v instanceof JsonElement e) o.add(k, e);
            else if (v instanceof Number n) o.addProperty(k, n);
            else if (v instanceof Boolean b) o.addProperty(k, b);
            else if (v != null) o.addProperty(k, v.toString());
        }
    }

    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (src.has(k)) o.add(k, src.get(k).deepCopy());
        return o;
    }

    static JsonArray arr(Collection<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(x -> a.add(x.deepCopy()));
        return a;
    }

    static <T> JsonArray map(Collection<T> items, Function<T, JsonElement> f) {
        JsonArray a = new JsonArray();
        items.forEach(x -> a.add(f.apply(x)));
        return a;
    }

    static JsonArray strings(List<String> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static List<String> strings(JsonArray a) {
        List<String> l = new ArrayList<>();
        if (a != null) a.forEach(e -> l.add(e.getAsString()));
        return l;
    }

    static <T> List<T> page(List<T> l, int page, int limit) {
        int from = (Math.max(1, page) - 1) * (limit < 1 ? 10 : limit);
        return from >= l.size() ? List.of() : l.subList(from, Math.min(l.size(), from + (limit < 1 ? 10 : limit)));
    }

    private static <T> T first(List<T> l) {
        return l.isEmpty() ? null : l.get(0);
    }

    private static JsonObject need(Map<String, JsonObject> m, String id, String notFound) {
        JsonObject o = m.get(id);
        if (o == null) throw bad(notFound);
        return o;
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        a.forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    static double dbl(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String norm(String s) {
        return s.replaceAll("\\s", "").toLowerCase(Locale.ROOT);
    }

    private static String blankToNull(String s) {
        return s == null || s.isEmpty() ? null : s;
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis());
    }
}
