/*
 * Maps Android layout resource ids and root-view tags to the ViewDataBinding classes that bind
 * each layout, for 38 layouts. A static block fills a SparseIntArray from each R.layout id to a
 * local constant 1..38. getDataBinder turns the caller's layout id into that constant, checks the
 * view's tag against the one string expected for that layout, and builds the matching binding.
 * getLayoutId does the reverse lookup from tag string to layout id, and convertBrIdToString turns
 * a binding-variable id into its name. Two nested holder classes keep those last two tables apart
 * from the layout table.
 */
package fm.qingting.app;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import fm.qingting.app.databinding.ActivityAlbumBindingImpl;
import fm.qingting.app.databinding.ActivityAlbumPaymentBindingImpl;
import fm.qingting.app.databinding.ActivityCategoryBindingImpl;
import fm.qingting.app.databinding.ActivityFilterBindingImpl;
import fm.qingting.app.databinding.ActivityLogin1BindingImpl;
import fm.qingting.app.databinding.ActivityLoginBindingImpl;
import fm.qingting.app.databinding.ActivityMainBindingImpl;
import fm.qingting.app.databinding.ActivityMainFavorBindingImpl;
import fm.qingting.app.databinding.ActivityMainRankBindingImpl;
import fm.qingting.app.databinding.ActivityPaymentChargeBindingImpl;
import fm.qingting.app.databinding.ActivityPlayBindingImpl;
import fm.qingting.app.databinding.ActivityQtcoinChargeBindingImpl;
import fm.qingting.app.databinding.ActivityTextPlainBindingImpl;
import fm.qingting.app.databinding.ActivityUser0BindingImpl;
import fm.qingting.app.databinding.ActivityUserBindingImpl;
import fm.qingting.app.databinding.ActivityUserFavorBindingImpl;
import fm.qingting.app.databinding.ActivityVipNewBindingImpl;
import fm.qingting.app.databinding.FragmentAlbumProgramListBindingImpl;
import fm.qingting.app.databinding.FragmentAlbumVipButtonBindingImpl;
import fm.qingting.app.databinding.FragmentLoginBindingImpl;
import fm.qingting.app.databinding.FragmentLoginForgotBindingImpl;
import fm.qingting.app.databinding.FragmentLoginRegisterBindingImpl;
import fm.qingting.app.databinding.FragmentMainHomeBindingImpl;
import fm.qingting.app.databinding.FragmentMainTabItemBindingImpl;
import fm.qingting.app.databinding.FragmentMainVipButtonBindingImpl;
import fm.qingting.app.databinding.FragmentMediaButtonBindingImpl;
import fm.qingting.app.databinding.FragmentPlayListBindingImpl;
import fm.qingting.app.databinding.FragmentPlayVipButtonBindingImpl;
import fm.qingting.app.databinding.FragmentUserButtonBindingImpl;
import fm.qingting.app.databinding.HomeMainBindingImpl;
import fm.qingting.app.databinding.ItemAmountPaymentChargeBindingImpl;
import fm.qingting.app.databinding.ItemListAlbumBindingImpl;
import fm.qingting.app.databinding.ItemQtcoinChargeBindingImpl;
import fm.qingting.app.databinding.ItemVipSelectBindingImpl;
import fm.qingting.app.databinding.PopPlayListBindingImpl;
import fm.qingting.app.databinding.WidgetEmptyViewBindingImpl;
import fm.qingting.app.databinding.WidgetErrorViewBindingImpl;
import fm.qingting.app.databinding.WidgetLoadingViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Four tables must agree for each layout: the LAYOUT_ constant, its entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, its switch case with tag literal and binding class, and its tag entry
 * in InnerLayoutIdLookup. Adding or renaming a layout means touching all four, or getDataBinder
 * and getLayoutId will disagree.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Each LAYOUT_ constant only has to be unique and nonzero, since the switch matches on the
     * value alone. They run densely from 1 to 38 in alphabetical order of the layout names. Zero
     * is kept out because INTERNAL_LAYOUT_ID_LOOKUP reports a missing key as 0.
     */
    private static final int LAYOUT_ACTIVITYALBUM = 1;

    private static final int LAYOUT_ACTIVITYALBUMPAYMENT = 2;

    private static final int LAYOUT_ACTIVITYCATEGORY = 3;

    private static final int LAYOUT_ACTIVITYFILTER = 4;

    private static final int LAYOUT_ACTIVITYLOGIN = 5;

    /**
     * activity_login_1 sorts right after activity_login, so it takes 6 and pushes activity_main to
     * 7. Renumbering is harmless as long as the switch uses the constants and not literal numbers.
     */
    private static final int LAYOUT_ACTIVITYLOGIN1 = 6;

    private static final int LAYOUT_ACTIVITYMAIN = 7;

    private static final int LAYOUT_ACTIVITYMAINFAVOR = 8;

    private static final int LAYOUT_ACTIVITYMAINRANK = 9;

    private static final int LAYOUT_ACTIVITYPAYMENTCHARGE = 10;

    private static final int LAYOUT_ACTIVITYPLAY = 11;

    private static final int LAYOUT_ACTIVITYQTCOINCHARGE = 12;

    private static final int LAYOUT_ACTIVITYTEXTPLAIN = 13;

    private static final int LAYOUT_ACTIVITYUSER = 14;

    /**
     * activity_user_0 is a separate layout from activity_user (14), with its own binding class and
     * its own tag string.
     */
    private static final int LAYOUT_ACTIVITYUSER0 = 15;

    private static final int LAYOUT_ACTIVITYUSERFAVOR = 16;

    private static final int LAYOUT_ACTIVITYVIPNEW = 17;

    private static final int LAYOUT_FRAGMENTALBUMPROGRAMLIST = 18;

    private static final int LAYOUT_FRAGMENTALBUMVIPBUTTON = 19;

    private static final int LAYOUT_FRAGMENTLOGIN = 20;

    private static final int LAYOUT_FRAGMENTLOGINFORGOT = 21;

    private static final int LAYOUT_FRAGMENTLOGINREGISTER = 22;

    private static final int LAYOUT_FRAGMENTMAINHOME = 23;

    private static final int LAYOUT_FRAGMENTMAINTABITEM = 24;

    private static final int LAYOUT_FRAGMENTMAINVIPBUTTON = 25;

    private static final int LAYOUT_FRAGMENTMEDIABUTTON = 26;

    private static final int LAYOUT_FRAGMENTPLAYLIST = 27;

    private static final int LAYOUT_FRAGMENTPLAYVIPBUTTON = 28;

    private static final int LAYOUT_FRAGMENTUSERBUTTON = 29;

    private static final int LAYOUT_HOMEMAIN = 30;

    private static final int LAYOUT_ITEMAMOUNTPAYMENTCHARGE = 31;

    private static final int LAYOUT_ITEMLISTALBUM = 32;

    private static final int LAYOUT_ITEMQTCOINCHARGE = 33;

    private static final int LAYOUT_ITEMVIPSELECT = 34;

    private static final int LAYOUT_POPPLAYLIST = 35;

    private static final int LAYOUT_WIDGETEMPTYVIEW = 36;

    private static final int LAYOUT_WIDGETERRORVIEW = 37;

    /**
     * The highest constant, 38, equals the number of layouts, which is also the initial capacity
     * given to both lookup tables below.
     */
    private static final int LAYOUT_WIDGETLOADINGVIEW = 38;

    /**
     * SparseIntArray.get(key) returns 0 for a key that was never put. That is why getDataBinder
     * treats 0 as "not a layout of this mapper" and why every constant starts at 1. The capacity
     * 38 fits every entry put by the static block.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

    static {
        // Runs once during class initialization, before any method can read the table. A second
        // put with the same R.layout key would silently overwrite the first, so each layout id
        // must appear once.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album, LAYOUT_ACTIVITYALBUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album_payment, LAYOUT_ACTIVITYALBUMPAYMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_category, LAYOUT_ACTIVITYCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter, LAYOUT_ACTIVITYFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_1, LAYOUT_ACTIVITYLOGIN1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_favor, LAYOUT_ACTIVITYMAINFAVOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_rank, LAYOUT_ACTIVITYMAINRANK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_charge, LAYOUT_ACTIVITYPAYMENTCHARGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play, LAYOUT_ACTIVITYPLAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qtcoin_charge, LAYOUT_ACTIVITYQTCOINCHARGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text_plain, LAYOUT_ACTIVITYTEXTPLAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user, LAYOUT_ACTIVITYUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_0, LAYOUT_ACTIVITYUSER0);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_favor, LAYOUT_ACTIVITYUSERFAVOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_new, LAYOUT_ACTIVITYVIPNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_album_program_list, LAYOUT_FRAGMENTALBUMPROGRAMLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_album_vip_button, LAYOUT_FRAGMENTALBUMVIPBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_forgot, LAYOUT_FRAGMENTLOGINFORGOT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_register, LAYOUT_FRAGMENTLOGINREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_home, LAYOUT_FRAGMENTMAINHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_tab_item, LAYOUT_FRAGMENTMAINTABITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_vip_button, LAYOUT_FRAGMENTMAINVIPBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media_button, LAYOUT_FRAGMENTMEDIABUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_play_list, LAYOUT_FRAGMENTPLAYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_play_vip_button, LAYOUT_FRAGMENTPLAYVIPBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_button, LAYOUT_FRAGMENTUSERBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_main, LAYOUT_HOMEMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_amount_payment_charge, LAYOUT_ITEMAMOUNTPAYMENTCHARGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_album, LAYOUT_ITEMLISTALBUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_qtcoin_charge, LAYOUT_ITEMQTCOINCHARGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_select, LAYOUT_ITEMVIPSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_play_list, LAYOUT_POPPLAYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_empty_view, LAYOUT_WIDGETEMPTYVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_error_view, LAYOUT_WIDGETERRORVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_loading_view, LAYOUT_WIDGETLOADINGVIEW);
    }

    /**
     * Builds the binding for a single root view. The caller's layoutId is an R.layout id, not a
     * LAYOUT_ constant. The method returns a new binding, throws if the view's tag is missing or
     * wrong, or returns null when the layout id is unknown here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: passing R.layout.activity_album yields 1 (LAYOUT_ACTIVITYALBUM). Passing a
        // layout id never put in the table yields 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A result of 0 skips all tag checks and falls through to return null, so a view without a
        // tag is only an error for layouts this mapper knows.
        if(localizedLayoutId > 0) {
            // The root view's tag is the only thing that ties the inflated view to its layout. A
            // known layout whose view carries no tag fails with a RuntimeException rather than
            // returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case pairs one LAYOUT_ constant with one exact tag literal and one binding
            // class, so only that combination produces a binding.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYALBUM: {
                    // The literal sits on the left of equals, so a tag that is not a String fails
                    // the comparison instead of throwing. The expected tag is "layout/" plus the
                    // layout name plus "_0".
                    if("layout/activity_album_0".equals(tag)) {
                        return new ActivityAlbumBindingImpl(component, view);
                    }
                    // Reached when the layout id is known but the tag differs. The message
                    // includes the received tag to show which layout the view actually came from.
                    throw new IllegalArgumentException("The tag for activity_album is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYALBUMPAYMENT: {
                    if("layout/activity_album_payment_0".equals(tag)) {
                        return new ActivityAlbumPaymentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_album_payment is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCATEGORY: {
                    if("layout/activity_category_0".equals(tag)) {
                        return new ActivityCategoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_category is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFILTER: {
                    if("layout/activity_filter_0".equals(tag)) {
                        return new ActivityFilterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOGIN: {
                    if("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                // For activity_login_1 the suffix rule gives "layout/activity_login_1_0". That is
                // also why the tag for activity_login, "layout/activity_login_0", cannot collide
                // with it.
                case  LAYOUT_ACTIVITYLOGIN1: {
                    if("layout/activity_login_1_0".equals(tag)) {
                        return new ActivityLogin1BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login_1 is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAINFAVOR: {
                    if("layout/activity_main_favor_0".equals(tag)) {
                        return new ActivityMainFavorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main_favor is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAINRANK: {
                    if("layout/activity_main_rank_0".equals(tag)) {
                        return new ActivityMainRankBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main_rank is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPAYMENTCHARGE: {
                    if("layout/activity_payment_charge_0".equals(tag)) {
                        return new ActivityPaymentChargeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_payment_charge is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPLAY: {
                    if("layout/activity_play_0".equals(tag)) {
                        return new ActivityPlayBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_play is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYQTCOINCHARGE: {
                    if("layout/activity_qtcoin_charge_0".equals(tag)) {
                        return new ActivityQtcoinChargeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_qtcoin_charge is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTEXTPLAIN: {
                    if("layout/activity_text_plain_0".equals(tag)) {
                        return new ActivityTextPlainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_text_plain is invalid. Received: " + tag);
                }
                // Here the tag "layout/activity_user_0" belongs to activity_user, because the "_0"
                // is the suffix, not part of the layout name.
                case  LAYOUT_ACTIVITYUSER: {
                    if("layout/activity_user_0".equals(tag)) {
                        return new ActivityUserBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_user is invalid. Received: " + tag);
                }
                // For activity_user_0 the suffix is appended again, giving
                // "layout/activity_user_0_0". A view tagged "layout/activity_user_0" passed with
                // this layout id is rejected with IllegalArgumentException.
                case  LAYOUT_ACTIVITYUSER0: {
                    if("layout/activity_user_0_0".equals(tag)) {
                        return new ActivityUser0BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_user_0 is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYUSERFAVOR: {
                    if("layout/activity_user_favor_0".equals(tag)) {
                        return new ActivityUserFavorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_user_favor is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVIPNEW: {
                    if("layout/activity_vip_new_0".equals(tag)) {
                        return new ActivityVipNewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_vip_new is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTALBUMPROGRAMLIST: {
                    if("layout/fragment_album_program_list_0".equals(tag)) {
                        return new FragmentAlbumProgramListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_album_program_list is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTALBUMVIPBUTTON: {
                    if("layout/fragment_album_vip_button_0".equals(tag)) {
                        return new FragmentAlbumVipButtonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_album_vip_button is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLOGIN: {
                    if("layout/fragment_login_0".equals(tag)) {
                        return new FragmentLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLOGINFORGOT: {
                    if("layout/fragment_login_forgot_0".equals(tag)) {
                        return new FragmentLoginForgotBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login_forgot is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLOGINREGISTER: {
                    if("layout/fragment_login_register_0".equals(tag)) {
                        return new FragmentLoginRegisterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login_register is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMAINHOME: {
                    if("layout/fragment_main_home_0".equals(tag)) {
                        return new FragmentMainHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main_home is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMAINTABITEM: {
                    if("layout/fragment_main_tab_item_0".equals(tag)) {
                        return new FragmentMainTabItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main_tab_item is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMAINVIPBUTTON: {
                    if("layout/fragment_main_vip_button_0".equals(tag)) {
                        return new FragmentMainVipButtonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main_vip_button is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMEDIABUTTON: {
                    if("layout/fragment_media_button_0".equals(tag)) {
                        return new FragmentMediaButtonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_media_button is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPLAYLIST: {
                    if("layout/fragment_play_list_0".equals(tag)) {
                        return new FragmentPlayListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_play_list is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPLAYVIPBUTTON: {
                    if("layout/fragment_play_vip_button_0".equals(tag)) {
                        return new FragmentPlayVipButtonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_play_vip_button is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTUSERBUTTON: {
                    if("layout/fragment_user_button_0".equals(tag)) {
                        return new FragmentUserButtonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_button is invalid. Received: " + tag);
                }
                // home_main has no activity, fragment or item prefix, but its tag follows the same
                // rule: "layout/home_main_0".
                case  LAYOUT_HOMEMAIN: {
                    if("layout/home_main_0".equals(tag)) {
                        return new HomeMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMAMOUNTPAYMENTCHARGE: {
                    if("layout/item_amount_payment_charge_0".equals(tag)) {
                        return new ItemAmountPaymentChargeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_amount_payment_charge is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMLISTALBUM: {
                    if("layout/item_list_album_0".equals(tag)) {
                        return new ItemListAlbumBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_list_album is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMQTCOINCHARGE: {
                    if("layout/item_qtcoin_charge_0".equals(tag)) {
                        return new ItemQtcoinChargeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_qtcoin_charge is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMVIPSELECT: {
                    if("layout/item_vip_select_0".equals(tag)) {
                        return new ItemVipSelectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_vip_select is invalid. Received: " + tag);
                }
                case  LAYOUT_POPPLAYLIST: {
                    if("layout/pop_play_list_0".equals(tag)) {
                        return new PopPlayListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pop_play_list is invalid. Received: " + tag);
                }
                case  LAYOUT_WIDGETEMPTYVIEW: {
                    if("layout/widget_empty_view_0".equals(tag)) {
                        return new WidgetEmptyViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_empty_view is invalid. Received: " + tag);
                }
                case  LAYOUT_WIDGETERRORVIEW: {
                    if("layout/widget_error_view_0".equals(tag)) {
                        return new WidgetErrorViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_error_view is invalid. Received: " + tag);
                }
                // Last case. A constant put in INTERNAL_LAYOUT_ID_LOOKUP without a matching case
                // here would leave the switch and reach return null.
                case  LAYOUT_WIDGETLOADINGVIEW: {
                    if("layout/widget_loading_view_0".equals(tag)) {
                        return new WidgetLoadingViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_loading_view is invalid. Received: " + tag);
                }
            }
        }
        // Reached for any layout id missing from INTERNAL_LAYOUT_ID_LOOKUP, and for any mapped
        // constant with no switch case.
        return null;
    }

    /**
     * Variant for a layout inflated into several root views. Here the tag is read from the first
     * view only.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is always
        // present.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // For a known layout, a missing tag on the first view still throws a RuntimeException,
            // matching the single-view method.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // No case in this method builds a binding from an array of views, so every path that does
        // not throw returns null.
        return null;
    }

    /**
     * Reverse of the switch above: turns a root-view tag string into its R.layout id. It returns 0
     * for a null tag and for any tag it does not know.
     */
    @Override
    public int getLayoutId(String tag) {
        // HashMap would accept a null key, but returning early keeps null mapped to 0 without
        // touching the holder class.
        if (tag == null) {
            return 0;
        }
        // The first call here triggers class initialization of InnerLayoutIdLookup, so its map is
        // built only when getLayoutId is first used.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check avoids a NullPointerException from unboxing. For example,
        // "layout/activity_user_0_0" returns R.layout.activity_user_0, while an unknown tag
        // returns 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a binding-variable id into its name. SparseArray.get returns null for an id with no
     * entry, and that null is passed straight back to the caller.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Builds a new list with two new mapper instances on every call, nothing cached. The
     * base-adapters mapper is added first and the fm.qingting.base mapper second.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new fm.qingting.base.DataBinderMapperImpl());
        return result;
    }

    /**
     * A static nested holder is initialized only on its first use, which the Java language
     * guarantees. This keeps the tag map out of DataBinderMapperImpl's own static initialization.
     */
    private static class InnerLayoutIdLookup {
        /**
         * An initial capacity of 38 rounds up to 64 buckets with a resize threshold of 48, so the
         * 38 tags below fit without rehashing.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

        static {
            // Every key must equal the literal tested in the matching getDataBinder case, and
            // every value must be the same R.layout id put in INTERNAL_LAYOUT_ID_LOOKUP. Otherwise
            // a tag would resolve to a layout that getDataBinder then rejects.
            sKeys.put("layout/activity_album_0", R.layout.activity_album);
            sKeys.put("layout/activity_album_payment_0", R.layout.activity_album_payment);
            sKeys.put("layout/activity_category_0", R.layout.activity_category);
            sKeys.put("layout/activity_filter_0", R.layout.activity_filter);
            sKeys.put("layout/activity_login_0", R.layout.activity_login);
            sKeys.put("layout/activity_login_1_0", R.layout.activity_login_1);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_main_favor_0", R.layout.activity_main_favor);
            sKeys.put("layout/activity_main_rank_0", R.layout.activity_main_rank);
            sKeys.put("layout/activity_payment_charge_0", R.layout.activity_payment_charge);
            sKeys.put("layout/activity_play_0", R.layout.activity_play);
            sKeys.put("layout/activity_qtcoin_charge_0", R.layout.activity_qtcoin_charge);
            sKeys.put("layout/activity_text_plain_0", R.layout.activity_text_plain);
            // This key and the next differ only by the extra "_0". They map to two different
            // layouts, activity_user and activity_user_0, so swapping them would bind views to the
            // wrong classes.
            sKeys.put("layout/activity_user_0", R.layout.activity_user);
            sKeys.put("layout/activity_user_0_0", R.layout.activity_user_0);
            sKeys.put("layout/activity_user_favor_0", R.layout.activity_user_favor);
            sKeys.put("layout/activity_vip_new_0", R.layout.activity_vip_new);
            sKeys.put("layout/fragment_album_program_list_0", R.layout.fragment_album_program_list);
            sKeys.put("layout/fragment_album_vip_button_0", R.layout.fragment_album_vip_button);
            sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
            sKeys.put("layout/fragment_login_forgot_0", R.layout.fragment_login_forgot);
            sKeys.put("layout/fragment_login_register_0", R.layout.fragment_login_register);
            sKeys.put("layout/fragment_main_home_0", R.layout.fragment_main_home);
            sKeys.put("layout/fragment_main_tab_item_0", R.layout.fragment_main_tab_item);
            sKeys.put("layout/fragment_main_vip_button_0", R.layout.fragment_main_vip_button);
            sKeys.put("layout/fragment_media_button_0", R.layout.fragment_media_button);
            sKeys.put("layout/fragment_play_list_0", R.layout.fragment_play_list);
            sKeys.put("layout/fragment_play_vip_button_0", R.layout.fragment_play_vip_button);
            sKeys.put("layout/fragment_user_button_0", R.layout.fragment_user_button);
            sKeys.put("layout/home_main_0", R.layout.home_main);
            sKeys.put("layout/item_amount_payment_charge_0", R.layout.item_amount_payment_charge);
            sKeys.put("layout/item_list_album_0", R.layout.item_list_album);
            sKeys.put("layout/item_qtcoin_charge_0", R.layout.item_qtcoin_charge);
            sKeys.put("layout/item_vip_select_0", R.layout.item_vip_select);
            sKeys.put("layout/pop_play_list_0", R.layout.pop_play_list);
            sKeys.put("layout/widget_empty_view_0", R.layout.widget_empty_view);
            sKeys.put("layout/widget_error_view_0", R.layout.widget_error_view);
            sKeys.put("layout/widget_loading_view_0", R.layout.widget_loading_view);
        }
    }

    /**
     * Holder for the table behind convertBrIdToString. It is built on the first call,
     * independently of InnerLayoutIdLookup.
     */
    private static class InnerBrLookup {
        /**
         * Holds 29 entries (ids 0 through 28) within a capacity of 30. The capacity is only an
         * initial size, so further entries would still be accepted.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(30);

        static {
            // Id 0 maps to "_all", the first of a contiguous range of ids. Each id has one name,
            // and a repeated put would replace the earlier name.
            sKeys.put(0, "_all");
            sKeys.put(1, "name");
            sKeys.put(2, "vipEntry");
            sKeys.put(3, "tickets");
            sKeys.put(4, "data");
            sKeys.put(5, "albumVM");
            sKeys.put(6, "main");
            sKeys.put(7, "program");
            sKeys.put(8, "login");
            sKeys.put(9, "lastProgram");
            sKeys.put(10, "balance");
            sKeys.put(11, "playVM");
            sKeys.put(12, "price");
            sKeys.put(13, "record");
            sKeys.put(14, "coinItems");
            sKeys.put(15, "text");
            sKeys.put(16, "item");
            sKeys.put(17, "album");
            sKeys.put(18, "userVM");
            sKeys.put(19, "paymentVM");
            sKeys.put(20, "filterVM");
            sKeys.put(21, "home");
            sKeys.put(22, "vipItems");
            sKeys.put(23, "rankVM");
            sKeys.put(24, "vipInfo");
            sKeys.put(25, "itemVM");
            sKeys.put(26, "vm");
            sKeys.put(27, "user");
            // 28 is the highest id with a name, so convertBrIdToString returns null for 29 and
            // above and for any negative id.
            sKeys.put(28, "account");
        }
    }
}
