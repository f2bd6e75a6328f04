/*
 * Resolves which binding class to build for an inflated layout, and translates between root tags,
 * layout resource ids and binding property ids. A static table first turns the R.layout resource
 * id into a small dense local id from 1 to 42. getDataBinder switches on that local id, checks the
 * root view's tag against the expected "layout/<name>_0" string and constructs the matching
 * binding. getLayoutId runs the other way, from a tag string back to the resource id, and
 * convertBrIdToString names a numeric property id. Every table is static, filled once during class
 * initialization and afterwards only read; collectDependencies supplies one further mapper from
 * the androidx base adapters library.
 */
package com.app.futureforward;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.futureforward.databinding.ActivityAddAddressBindingImpl;
import com.app.futureforward.databinding.ActivityBrandsBindingImpl;
import com.app.futureforward.databinding.ActivityCartBindingImpl;
import com.app.futureforward.databinding.ActivityCategoryListBindingImpl;
import com.app.futureforward.databinding.ActivityChatBindingImpl;
import com.app.futureforward.databinding.ActivityCommentsBindingImpl;
import com.app.futureforward.databinding.ActivityCompetitionBindingImpl;
import com.app.futureforward.databinding.ActivityCompetitionDetailsBindingImpl;
import com.app.futureforward.databinding.ActivityCouponsBindingImpl;
import com.app.futureforward.databinding.ActivityForgotPasswordBindingImpl;
import com.app.futureforward.databinding.ActivityHomeBindingImpl;
import com.app.futureforward.databinding.ActivityHomeSpreadBindingImpl;
import com.app.futureforward.databinding.ActivityInterestBindingImpl;
import com.app.futureforward.databinding.ActivityLocation2BindingImpl;
import com.app.futureforward.databinding.ActivityLoginBindingImpl;
import com.app.futureforward.databinding.ActivityMyOrdersBindingImpl;
import com.app.futureforward.databinding.ActivityMyWalletBindingImpl;
import com.app.futureforward.databinding.ActivityMyWalletDetailsBindingImpl;
import com.app.futureforward.databinding.ActivityNewHomeBindingImpl;
import com.app.futureforward.databinding.ActivityNotificationsBindingImpl;
import com.app.futureforward.databinding.ActivityOrderdetailsBindingImpl;
import com.app.futureforward.databinding.ActivityOtpBindingImpl;
import com.app.futureforward.databinding.ActivityPlaceorderBindingImpl;
import com.app.futureforward.databinding.ActivityPostCompetitionBindingImpl;
import com.app.futureforward.databinding.ActivityPreOrderBindingImpl;
import com.app.futureforward.databinding.ActivityProductdetailsBindingImpl;
import com.app.futureforward.databinding.ActivityProductlistBindingImpl;
import com.app.futureforward.databinding.ActivityProfileBindingImpl;
import com.app.futureforward.databinding.ActivityProfileEditBindingImpl;
import com.app.futureforward.databinding.ActivityRatingNreviewsBindingImpl;
import com.app.futureforward.databinding.ActivityRecentSearchBindingImpl;
import com.app.futureforward.databinding.ActivitySavedAddressBindingImpl;
import com.app.futureforward.databinding.ActivitySettingsBindingImpl;
import com.app.futureforward.databinding.ActivitySignupBindingImpl;
import com.app.futureforward.databinding.ActivitySubCategoryListBindingImpl;
import com.app.futureforward.databinding.ActivityUserLikesBindingImpl;
import com.app.futureforward.databinding.ActivityViewEntriesBindingImpl;
import com.app.futureforward.databinding.ActivityWishlistBindingImpl;
import com.app.futureforward.databinding.DialogAttachementBindingImpl;
import com.app.futureforward.databinding.LayoutCommonToolbarBindingImpl;
import com.app.futureforward.databinding.ProgressDialogLayoutBindingImpl;
import com.app.futureforward.databinding.SidebarContentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper, so the overrides below are the points where the data
 * binding library calls in. The class has no instance fields, so every instance behaves the same
 * and all state lives in the static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout ids run from 1 to 42 with no gaps and none equal to 0. Zero is kept free because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not one of these
   * layouts". Adding a layout means a new unused positive constant here plus matching entries in
   * INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch of getDataBinder and a key in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYADDADDRESS = 1;

  private static final int LAYOUT_ACTIVITYBRANDS = 2;

  private static final int LAYOUT_ACTIVITYCART = 3;

  private static final int LAYOUT_ACTIVITYCATEGORYLIST = 4;

  private static final int LAYOUT_ACTIVITYCHAT = 5;

  private static final int LAYOUT_ACTIVITYCOMMENTS = 6;

  private static final int LAYOUT_ACTIVITYCOMPETITION = 7;

  private static final int LAYOUT_ACTIVITYCOMPETITIONDETAILS = 8;

  private static final int LAYOUT_ACTIVITYCOUPONS = 9;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 10;

  private static final int LAYOUT_ACTIVITYHOME = 11;

  private static final int LAYOUT_ACTIVITYHOMESPREAD = 12;

  private static final int LAYOUT_ACTIVITYINTEREST = 13;

  private static final int LAYOUT_ACTIVITYLOCATION2 = 14;

  private static final int LAYOUT_ACTIVITYLOGIN = 15;

  private static final int LAYOUT_ACTIVITYMYORDERS = 16;

  private static final int LAYOUT_ACTIVITYMYWALLET = 17;

  private static final int LAYOUT_ACTIVITYMYWALLETDETAILS = 18;

  private static final int LAYOUT_ACTIVITYNEWHOME = 19;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONS = 20;

  private static final int LAYOUT_ACTIVITYORDERDETAILS = 21;

  private static final int LAYOUT_ACTIVITYOTP = 22;

  private static final int LAYOUT_ACTIVITYPLACEORDER = 23;

  private static final int LAYOUT_ACTIVITYPOSTCOMPETITION = 24;

  private static final int LAYOUT_ACTIVITYPREORDER = 25;

  private static final int LAYOUT_ACTIVITYPRODUCTDETAILS = 26;

  private static final int LAYOUT_ACTIVITYPRODUCTLIST = 27;

  private static final int LAYOUT_ACTIVITYPROFILE = 28;

  private static final int LAYOUT_ACTIVITYPROFILEEDIT = 29;

  private static final int LAYOUT_ACTIVITYRATINGNREVIEWS = 30;

  private static final int LAYOUT_ACTIVITYRECENTSEARCH = 31;

  private static final int LAYOUT_ACTIVITYSAVEDADDRESS = 32;

  private static final int LAYOUT_ACTIVITYSETTINGS = 33;

  private static final int LAYOUT_ACTIVITYSIGNUP = 34;

  private static final int LAYOUT_ACTIVITYSUBCATEGORYLIST = 35;

  private static final int LAYOUT_ACTIVITYUSERLIKES = 36;

  private static final int LAYOUT_ACTIVITYVIEWENTRIES = 37;

  private static final int LAYOUT_ACTIVITYWISHLIST = 38;

  private static final int LAYOUT_DIALOGATTACHEMENT = 39;

  private static final int LAYOUT_LAYOUTCOMMONTOOLBAR = 40;

  private static final int LAYOUT_PROGRESSDIALOGLAYOUT = 41;

  /**
   * Highest local id. Its value, 42, equals the number of layouts and the initial capacity given
   * to both layout lookup tables.
   */
  private static final int LAYOUT_SIDEBARCONTENT = 42;

  /**
   * Maps each R.layout resource id to its local id. SparseIntArray keeps its int keys sorted and
   * finds them by binary search, so a lookup among 42 keys takes about six comparisons and needs
   * no boxing. The capacity of 42 matches the number of entries put below, so the backing arrays
   * are sized for them from the start.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(42);

  static {
    // Runs in the class's static initializer, so the table is complete before any method of this
    // class can read it. Keys are R.layout values and values are the constants above, one put per
    // layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.futureforward.R.layout.activity_add_address, LAYOUT_ACTIVITYADDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.futureforward.R.layout.activity_brands, LAYOUT_ACTIVITYBRANDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.futureforward.R.layout.activity_cart, LAYOUT_ACTIVITYCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.futureforward.R.layout.activity_category_list, LAYOUT_ACTIVITYCATEGORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.futureforward.R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.futureforward.R.layout.activity_comments, LAYOUT_ACTIVITYCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.futureforward.R.layout.activity_competition, LAYOUT_ACTIVITYCOMPETITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.futureforward.R.layout.activity_competition_details, LAYOUT_ACTIVITYCOMPETITIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.futureforward.R.layout.activity_coupons, LAYOUT_ACTIVITYCOUPONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.futureforward.R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.futureforward.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.futureforward.R.layout.activity_home_spread, LAYOUT_ACTIVITYHOMESPREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.futureforward.R.layout.activity_interest, LAYOUT_ACTIVITYINTEREST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.futureforward.R.layout.activity_location2, LAYOUT_ACTIVITYLOCATION2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.futureforward.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.futureforward.R.layout.activity_my_orders, LAYOUT_ACTIVITYMYORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.futureforward.R.layout.activity_my_wallet, LAYOUT_ACTIVITYMYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.futureforward.R.layout.activity_my_wallet_details, LAYOUT_ACTIVITYMYWALLETDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.futureforward.R.layout.activity_new_home, LAYOUT_ACTIVITYNEWHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.futureforward.R.layout.activity_notifications, LAYOUT_ACTIVITYNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.futureforward.R.layout.activity_orderdetails, LAYOUT_ACTIVITYORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.futureforward.R.layout.activity_otp, LAYOUT_ACTIVITYOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.futureforward.R.layout.activity_placeorder, LAYOUT_ACTIVITYPLACEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.futureforward.R.layout.activity_post_competition, LAYOUT_ACTIVITYPOSTCOMPETITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.futureforward.R.layout.activity_pre_order, LAYOUT_ACTIVITYPREORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.futureforward.R.layout.activity_productdetails, LAYOUT_ACTIVITYPRODUCTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.futureforward.R.layout.activity_productlist, LAYOUT_ACTIVITYPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.futureforward.R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.futureforward.R.layout.activity_profile_edit, LAYOUT_ACTIVITYPROFILEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.futureforward.R.layout.activity_rating_nreviews, LAYOUT_ACTIVITYRATINGNREVIEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.futureforward.R.layout.activity_recent_search, LAYOUT_ACTIVITYRECENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.futureforward.R.layout.activity_saved_address, LAYOUT_ACTIVITYSAVEDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.futureforward.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.futureforward.R.layout.activity_signup, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.futureforward.R.layout.activity_sub_category_list, LAYOUT_ACTIVITYSUBCATEGORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.futureforward.R.layout.activity_user_likes, LAYOUT_ACTIVITYUSERLIKES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.futureforward.R.layout.activity_view_entries, LAYOUT_ACTIVITYVIEWENTRIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.futureforward.R.layout.activity_wishlist, LAYOUT_ACTIVITYWISHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.futureforward.R.layout.dialog_attachement, LAYOUT_DIALOGATTACHEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.futureforward.R.layout.layout_common_toolbar, LAYOUT_LAYOUTCOMMONTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.futureforward.R.layout.progress_dialog_layout, LAYOUT_PROGRESSDIALOGLAYOUT);
    // After this last put the table holds all 42 pairs and is never written again; every later
    // access is a read.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.futureforward.R.layout.sidebar_content, LAYOUT_SIDEBARCONTENT);
  }

  /**
   * Builds the binding for a single root view inflated from layoutId. There are three outcomes:
   * null when layoutId is not one of the 42 listed layouts, a new binding when the tag matches, or
   * an exception when a listed layout's view has no tag or the wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id into the dense local id. Any resource id not put in the static
    // block comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Local ids start at 1, so this test fails for unknown layouts only. In that case the view is
    // never touched and the method goes straight to its final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of ours. It is an Object and need
      // not be a String.
      final Object tag = view.getTag();
      // A listed layout with an untagged root counts as an error, not a miss. Such a view fails
      // here with an exception instead of quietly getting null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is one case for each local id from 1 to 42, which covers every value the lookup
      // table can return. Each case either returns a new binding or throws, so no case falls
      // through into the next.
      switch(localizedLayoutId) {
        // Worked path: a view inflated from activity_add_address arrives with that R.layout id.
        // The lookup yields 1, this case is taken, and a root tagged
        // "layout/activity_add_address_0" produces an ActivityAddAddressBindingImpl built from
        // component and view.
        case  LAYOUT_ACTIVITYADDADDRESS: {
          // equals is called on the string literal, not on the tag. A tag of another type, such as
          // an Integer, therefore compares unequal and reaches the throw below rather than causing
          // a ClassCastException. The same pattern holds in every case.
          if ("layout/activity_add_address_0".equals(tag)) {
            return new ActivityAddAddressBindingImpl(component, view);
          }
          // Reached when the resource id matched this layout but the tag did not, for example a
          // root tagged "layout/activity_cart_0". The received tag is put in the message so the
          // mismatch can be seen.
          throw new IllegalArgumentException("The tag for activity_add_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBRANDS: {
          if ("layout/activity_brands_0".equals(tag)) {
            return new ActivityBrandsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_brands is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCART: {
          if ("layout/activity_cart_0".equals(tag)) {
            return new ActivityCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCATEGORYLIST: {
          if ("layout/activity_category_list_0".equals(tag)) {
            return new ActivityCategoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_category_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHAT: {
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMENTS: {
          if ("layout/activity_comments_0".equals(tag)) {
            return new ActivityCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPETITION: {
          if ("layout/activity_competition_0".equals(tag)) {
            return new ActivityCompetitionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_competition is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPETITIONDETAILS: {
          if ("layout/activity_competition_details_0".equals(tag)) {
            return new ActivityCompetitionDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_competition_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPONS: {
          if ("layout/activity_coupons_0".equals(tag)) {
            return new ActivityCouponsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupons is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMESPREAD: {
          if ("layout/activity_home_spread_0".equals(tag)) {
            return new ActivityHomeSpreadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_spread is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTEREST: {
          if ("layout/activity_interest_0".equals(tag)) {
            return new ActivityInterestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_interest is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATION2: {
          if ("layout/activity_location2_0".equals(tag)) {
            return new ActivityLocation2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYORDERS: {
          if ("layout/activity_my_orders_0".equals(tag)) {
            return new ActivityMyOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYWALLET: {
          if ("layout/activity_my_wallet_0".equals(tag)) {
            return new ActivityMyWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYWALLETDETAILS: {
          if ("layout/activity_my_wallet_details_0".equals(tag)) {
            return new ActivityMyWalletDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_wallet_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWHOME: {
          if ("layout/activity_new_home_0".equals(tag)) {
            return new ActivityNewHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONS: {
          if ("layout/activity_notifications_0".equals(tag)) {
            return new ActivityNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAILS: {
          if ("layout/activity_orderdetails_0".equals(tag)) {
            return new ActivityOrderdetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_orderdetails is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTP: {
          if ("layout/activity_otp_0".equals(tag)) {
            return new ActivityOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLACEORDER: {
          if ("layout/activity_placeorder_0".equals(tag)) {
            return new ActivityPlaceorderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_placeorder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOSTCOMPETITION: {
          if ("layout/activity_post_competition_0".equals(tag)) {
            return new ActivityPostCompetitionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_post_competition is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREORDER: {
          if ("layout/activity_pre_order_0".equals(tag)) {
            return new ActivityPreOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pre_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTDETAILS: {
          if ("layout/activity_productdetails_0".equals(tag)) {
            return new ActivityProductdetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_productdetails is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTLIST: {
          if ("layout/activity_productlist_0".equals(tag)) {
            return new ActivityProductlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_productlist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILEEDIT: {
          if ("layout/activity_profile_edit_0".equals(tag)) {
            return new ActivityProfileEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRATINGNREVIEWS: {
          if ("layout/activity_rating_nreviews_0".equals(tag)) {
            return new ActivityRatingNreviewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rating_nreviews is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECENTSEARCH: {
          if ("layout/activity_recent_search_0".equals(tag)) {
            return new ActivityRecentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recent_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAVEDADDRESS: {
          if ("layout/activity_saved_address_0".equals(tag)) {
            return new ActivitySavedAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_saved_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_signup_0".equals(tag)) {
            return new ActivitySignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBCATEGORYLIST: {
          if ("layout/activity_sub_category_list_0".equals(tag)) {
            return new ActivitySubCategoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sub_category_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERLIKES: {
          if ("layout/activity_user_likes_0".equals(tag)) {
            return new ActivityUserLikesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_likes is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWENTRIES: {
          if ("layout/activity_view_entries_0".equals(tag)) {
            return new ActivityViewEntriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_entries is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWISHLIST: {
          if ("layout/activity_wishlist_0".equals(tag)) {
            return new ActivityWishlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wishlist is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGATTACHEMENT: {
          if ("layout/dialog_attachement_0".equals(tag)) {
            return new DialogAttachementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_attachement is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONTOOLBAR: {
          if ("layout/layout_common_toolbar_0".equals(tag)) {
            return new LayoutCommonToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRESSDIALOGLAYOUT: {
          if ("layout/progress_dialog_layout_0".equals(tag)) {
            return new ProgressDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for progress_dialog_layout is invalid. Received: " + tag);
        }
        // Final case, local id 42. Each case has the same three parts: the tag literal, the
        // binding class and the layout name in the message. Renaming a layout means changing all
        // three together here and the matching key in InnerLayoutIdLookup.
        case  LAYOUT_SIDEBARCONTENT: {
          if ("layout/sidebar_content_0".equals(tag)) {
            return new SidebarContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sidebar_content is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, because every positive local id either returns or
    // throws inside the switch.
    return null;
  }

  /**
   * Overload that receives an array of root views instead of one view. Only the element at index 0
   * is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. This also keeps views[0] below from
    // being read past the end of an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation from resource id to local id as in the single-view overload. A result of 0
    // again means the layout is not listed.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is checked. If index 0 holds null, calling getTag on it
      // throws a NullPointerException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. For a listed layout whose first view is tagged, control passes
      // straight through and the method returns null below, so this overload constructs no binding
      // for any layout.
      switch(localizedLayoutId) {
      }
    }
    // Every path through this overload that does not throw ends here.
    return null;
  }

  /**
   * Reverse of the binding lookup: turns a root tag such as "layout/activity_login_0" into the
   * resource id R.layout.activity_login by way of InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, so 0 is this method's single answer for "no such layout".
    if (tag == null) {
      return 0;
    }
    // This is the first reference to InnerLayoutIdLookup, so its static initializer runs on the
    // first call to getLayoutId and not when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check. Unboxing a missing entry directly would
    // throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a numeric binding property id. For example, 14 gives "viewModel" and 17 gives
   * "clickListener". Any id without an entry, such as 19 or a negative number, returns null,
   * because SparseArray.get returns null for a missing key. The first call also triggers the
   * initialization of InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh one-element list on every call, so a caller that changes the returned list
   * affects no later call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance of the base adapters mapper from the androidx data binding library is created
    // each time this method runs. It is the only dependency listed.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from property id to property name, read only by convertBrIdToString. As a separate
   * nested class it is initialized on first use rather than together with the outer class.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 20 leaves room for the 19 entries put below, ids 0 through 18.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(20);

    static {
      // Id 0 maps to "_all" and ids 1 to 18 map to property names. Each id is a unique key, so a
      // second put of the same id would replace the first. Names that differ only in case, like
      // "errorpassword" at 2 and "errorPassword" at 15, are separate entries with separate ids.
      sKeys.put(0, "_all");
      sKeys.put(1, "erroremail");
      sKeys.put(2, "errorpassword");
      sKeys.put(3, "errorname");
      sKeys.put(4, "emailMobile");
      sKeys.put(5, "mobile");
      sKeys.put(6, "choose_brand");
      sKeys.put(7, "errormobile");
      sKeys.put(8, "viewSinupModel");
      sKeys.put(9, "password");
      sKeys.put(10, "repassword");
      sKeys.put(11, "viewModel1");
      sKeys.put(12, "choose_interest");
      sKeys.put(13, "name");
      sKeys.put(14, "viewModel");
      sKeys.put(15, "errorPassword");
      sKeys.put(16, "email");
      sKeys.put(17, "clickListener");
      sKeys.put(18, "errorrepassword");
    }
  }

  /**
   * Table from root tag string to R.layout id, read only by getLayoutId and initialized on first
   * use. Together with INTERNAL_LAYOUT_ID_LOOKUP and the tag literals in the switch, it must list
   * the same 42 layouts with identical "layout/<name>_0" tags.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap(42) rounds its table up to 64 buckets. With the default load factor of 0.75 the
     * resize threshold is 48, so the 42 entries below fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(42);

    static {
      // Each key is the exact tag string that getDataBinder compares against. If a key here and
      // the matching case literal differ, getLayoutId and getDataBinder disagree about that
      // layout.
      sKeys.put("layout/activity_add_address_0", com.app.futureforward.R.layout.activity_add_address);
      sKeys.put("layout/activity_brands_0", com.app.futureforward.R.layout.activity_brands);
      sKeys.put("layout/activity_cart_0", com.app.futureforward.R.layout.activity_cart);
      sKeys.put("layout/activity_category_list_0", com.app.futureforward.R.layout.activity_category_list);
      sKeys.put("layout/activity_chat_0", com.app.futureforward.R.layout.activity_chat);
      sKeys.put("layout/activity_comments_0", com.app.futureforward.R.layout.activity_comments);
      sKeys.put("layout/activity_competition_0", com.app.futureforward.R.layout.activity_competition);
      sKeys.put("layout/activity_competition_details_0", com.app.futureforward.R.layout.activity_competition_details);
      sKeys.put("layout/activity_coupons_0", com.app.futureforward.R.layout.activity_coupons);
      sKeys.put("layout/activity_forgot_password_0", com.app.futureforward.R.layout.activity_forgot_password);
      sKeys.put("layout/activity_home_0", com.app.futureforward.R.layout.activity_home);
      sKeys.put("layout/activity_home_spread_0", com.app.futureforward.R.layout.activity_home_spread);
      sKeys.put("layout/activity_interest_0", com.app.futureforward.R.layout.activity_interest);
      sKeys.put("layout/activity_location2_0", com.app.futureforward.R.layout.activity_location2);
      sKeys.put("layout/activity_login_0", com.app.futureforward.R.layout.activity_login);
      sKeys.put("layout/activity_my_orders_0", com.app.futureforward.R.layout.activity_my_orders);
      sKeys.put("layout/activity_my_wallet_0", com.app.futureforward.R.layout.activity_my_wallet);
      sKeys.put("layout/activity_my_wallet_details_0", com.app.futureforward.R.layout.activity_my_wallet_details);
      sKeys.put("layout/activity_new_home_0", com.app.futureforward.R.layout.activity_new_home);
      sKeys.put("layout/activity_notifications_0", com.app.futureforward.R.layout.activity_notifications);
      sKeys.put("layout/activity_orderdetails_0", com.app.futureforward.R.layout.activity_orderdetails);
      sKeys.put("layout/activity_otp_0", com.app.futureforward.R.layout.activity_otp);
      sKeys.put("layout/activity_placeorder_0", com.app.futureforward.R.layout.activity_placeorder);
      sKeys.put("layout/activity_post_competition_0", com.app.futureforward.R.layout.activity_post_competition);
      sKeys.put("layout/activity_pre_order_0", com.app.futureforward.R.layout.activity_pre_order);
      sKeys.put("layout/activity_productdetails_0", com.app.futureforward.R.layout.activity_productdetails);
      sKeys.put("layout/activity_productlist_0", com.app.futureforward.R.layout.activity_productlist);
      sKeys.put("layout/activity_profile_0", com.app.futureforward.R.layout.activity_profile);
      sKeys.put("layout/activity_profile_edit_0", com.app.futureforward.R.layout.activity_profile_edit);
      sKeys.put("layout/activity_rating_nreviews_0", com.app.futureforward.R.layout.activity_rating_nreviews);
      sKeys.put("layout/activity_recent_search_0", com.app.futureforward.R.layout.activity_recent_search);
      sKeys.put("layout/activity_saved_address_0", com.app.futureforward.R.layout.activity_saved_address);
      sKeys.put("layout/activity_settings_0", com.app.futureforward.R.layout.activity_settings);
      sKeys.put("layout/activity_signup_0", com.app.futureforward.R.layout.activity_signup);
      sKeys.put("layout/activity_sub_category_list_0", com.app.futureforward.R.layout.activity_sub_category_list);
      sKeys.put("layout/activity_user_likes_0", com.app.futureforward.R.layout.activity_user_likes);
      sKeys.put("layout/activity_view_entries_0", com.app.futureforward.R.layout.activity_view_entries);
      sKeys.put("layout/activity_wishlist_0", com.app.futureforward.R.layout.activity_wishlist);
      sKeys.put("layout/dialog_attachement_0", com.app.futureforward.R.layout.dialog_attachement);
      sKeys.put("layout/layout_common_toolbar_0", com.app.futureforward.R.layout.layout_common_toolbar);
      sKeys.put("layout/progress_dialog_layout_0", com.app.futureforward.R.layout.progress_dialog_layout);
      // Last of the 42 entries. Keys are unique, so putting a repeated tag would silently replace
      // the earlier mapping instead of adding one.
      sKeys.put("layout/sidebar_content_0", com.app.futureforward.R.layout.sidebar_content);
    }
  }
}
