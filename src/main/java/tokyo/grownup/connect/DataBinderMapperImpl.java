/*
 * Turns Android layout resource ids into data-binding objects, and turns layout tags and BR ids
 * back into ids and names. A static SparseIntArray is filled once when the class loads. It maps
 * each R.layout id to a dense value from 1 to 110. getDataBinder divides that value into groups of
 * 50 to pick one of three switches. It then requires the root view's tag to equal the layout's
 * "layout/<name>_0" string before it builds a binding, either with a direct constructor or by
 * class name through bindByName. getLayoutId parses such a tag back to an R.layout field and
 * accepts it only if the table holds that id.
 */
package tokyo.grownup.connect;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.binding.SimpleItemBinding;
import app.binding.NotificationItemBinding;
import app.binding.ButtonGroupBinding;
import app.binding.TextInputDialogBinding;
import app.binding.MatchingListBinding;
import app.binding.TitleConstraintBinding;
import app.binding.ProgressContainerBinding;
import app.binding.DatePickerDialogBinding;
import app.binding.HeaderRecyclerBinding;
import app.binding.RecyclerSwipeRelativeBinding;
import app.binding.ProfileItemBinding;
import app.binding.ToastBinding;
import app.binding.WebPageBinding;
import app.binding.CardClickBinding;
import app.binding.RecyclerSwipeLinearBinding;
import app.binding.PagerContainerBinding;
import app.binding.NicknameItemBinding;
import app.binding.ViewUseCouponItemBinding;
import app.binding.ThumbnailItemBinding;
import app.binding.ChatMessageBinding;
import app.binding.ProfileItemBinding2;
import app.binding.ProductBannerBinding;
import app.binding.NumberPickerDialogBinding;
import app.binding.CropImageBindingImpl;
import app.binding.RewardBindingImpl;
import app.binding.CouponListBinding;
import app.binding.DialogActionsBinding;
import app.binding.ThumbnailBinding;
import app.binding.RefreshListBinding;
import app.binding.PlaceholderBinding;
import app.binding.BannerBinding;
import app.binding.ItemCardBinding;
import app.binding.UserRowBinding;
import app.binding.StatusBinding;
import app.binding.TitleContentBindingImpl;
import app.binding.CouponPointBindingImpl;
import app.binding.RadioSelectBindingImpl;
import app.binding.ItemPostBinding;
import app.binding.TabPagerBinding3;
import app.binding.ViewDialogCouponItemBinding;
import app.binding.MessageDialogBinding;
import app.binding.RecyclerBinding4;
import app.binding.ProfileCardBinding;
import app.binding.TitleDialogBinding;
import app.binding.MapBinding;
import app.binding.ThumbnailBindingImpl;
import app.binding.ImageReportGridBindingImpl;
import app.binding.DialogMessageBindingImpl;
import app.binding.RelativeRootBindingImpl;
import app.binding.SortDialogBinding;
import app.binding.ProfileItemBinding3;
import app.binding.SettingItemBinding;

/**
 * This class maps each layout resource id of this module to the binding class built for it. getDataBinder
 * builds a binding from a single root view, after checking that the view's tag names the expected
 * layout. The array form of getDataBinder checks only the tag of the first of several views and returns null.
 * collectDependencies lists the one other mapper that this one depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The LAYOUT_ constants run from 1 to 110 with no gaps and no 0, in the alphabetical order of
     * the layout names they stand for. Their values decide which group switch in getDataBinder holds each
     * case. Inserting a layout in the middle shifts every later value by one, which can push a
     * case across the 50 or 100 boundary into a different group.
     */
    private static final int LAYOUT_ACTIVITYMAIN = 1;
    /**
     * Each value is one more than the last. Only the numbers matter at run time, because the table
     * and the switches refer to these constants by name. Value 2 gives (2 - 1) / 50 = 0, so this
     * layout is handled by the first group switch.
     */
    private static final int LAYOUT_ACTIVITYSTARTUP = 2;
    private static final int LAYOUT_FRAGMENTALBUMVOICERECORDER = 3;
    private static final int LAYOUT_FRAGMENTARTICLE = 4;
    private static final int LAYOUT_FRAGMENTBILLING = 5;
    private static final int LAYOUT_FRAGMENTBILLINGTAB = 6;
    private static final int LAYOUT_FRAGMENTCOUPON = 7;
    private static final int LAYOUT_FRAGMENTCUSTOMDIALOGACTIONRESULT = 8;
    private static final int LAYOUT_FRAGMENTCUSTOMDIALOGACTIVITYALERT = 9;
    private static final int LAYOUT_FRAGMENTCUSTOMDIALOGAGERANGE = 10;
    private static final int LAYOUT_FRAGMENTCUSTOMDIALOGALERT = 11;
    private static final int LAYOUT_FRAGMENTCUSTOMDIALOGCONFIRM = 12;
    private static final int LAYOUT_FRAGMENTCUSTOMDIALOGCOUPONLIST = 13;
    private static final int LAYOUT_FRAGMENTCUSTOMDIALOGDAILYMATCHING = 14;
    private static final int LAYOUT_FRAGMENTCUSTOMDIALOGDATEPICKER = 15;
    private static final int LAYOUT_FRAGMENTCUSTOMDIALOGIMAGEVIEW = 16;
    private static final int LAYOUT_FRAGMENTCUSTOMDIALOGMATCHINGUSERS = 17;
    private static final int LAYOUT_FRAGMENTCUSTOMDIALOGMESSAGETEMPLATE = 18;
    private static final int LAYOUT_FRAGMENTCUSTOMDIALOGNUMBERPICKER = 19;
    private static final int LAYOUT_FRAGMENTCUSTOMDIALOGOPENPRESENT = 20;
    private static final int LAYOUT_FRAGMENTCUSTOMDIALOGPLAYVOICE = 21;
    private static final int LAYOUT_FRAGMENTCUSTOMDIALOGPOINTERROR = 22;
    private static final int LAYOUT_FRAGMENTCUSTOMDIALOGRADIO = 23;
    private static final int LAYOUT_FRAGMENTCUSTOMDIALOGSECESSIONCONFIRM = 24;
    private static final int LAYOUT_FRAGMENTCUSTOMDIALOGSENDLIKE = 25;
    private static final int LAYOUT_FRAGMENTCUSTOMDIALOGSENDPRESENT = 26;
    private static final int LAYOUT_FRAGMENTCUSTOMDIALOGSINGLEEDITTEXT = 27;
    private static final int LAYOUT_FRAGMENTFOOTPRINTS = 28;
    private static final int LAYOUT_FRAGMENTFOOTPRINTSTAB = 29;
    private static final int LAYOUT_FRAGMENTHELPDETAIL = 30;
    private static final int LAYOUT_FRAGMENTHELPLIST = 31;
    private static final int LAYOUT_FRAGMENTIMAGECROP = 32;
    private static final int LAYOUT_FRAGMENTINFORMATION = 33;
    private static final int LAYOUT_FRAGMENTINFORMATIONLIST = 34;
    private static final int LAYOUT_FRAGMENTINQUIRY = 35;
    private static final int LAYOUT_FRAGMENTLIKERANKING = 36;
    private static final int LAYOUT_FRAGMENTLIKETAB = 37;
    private static final int LAYOUT_FRAGMENTLOCATIONMAP = 38;
    private static final int LAYOUT_FRAGMENTLOGIN = 39;
    private static final int LAYOUT_FRAGMENTLOGINBONUS = 40;
    private static final int LAYOUT_FRAGMENTLPPROFILE = 41;
    private static final int LAYOUT_FRAGMENTMEMORYLIVEMENU = 42;
    private static final int LAYOUT_FRAGMENTMESSAGE = 43;
    private static final int LAYOUT_FRAGMENTMESSAGETAB = 44;
    private static final int LAYOUT_FRAGMENTMESSAGETEMPLATE = 45;
    private static final int LAYOUT_FRAGMENTMESSAGETHREAD = 46;
    private static final int LAYOUT_FRAGMENTMYALBUM = 47;
    private static final int LAYOUT_FRAGMENTMYALBUMCONTENT = 48;
    private static final int LAYOUT_FRAGMENTMYCOUPONS = 49;
    /**
     * 50 is the last value of the first group, since (50 - 1) / 50 = 0. Its case must therefore
     * sit in the index == 0 switch. A case for it placed in another switch would never be reached,
     * and getDataBinder would return null for this layout.
     */
    private static final int LAYOUT_FRAGMENTMYPAGE = 50;
    /**
     * 51 opens the second group, since (51 - 1) / 50 = 1. This constant and every one up to 100
     * must have its case in the index == 1 switch.
     */
    private static final int LAYOUT_FRAGMENTMYPROFILE = 51;
    private static final int LAYOUT_FRAGMENTPOSTALBUM = 52;
    private static final int LAYOUT_FRAGMENTPROFILE = 53;
    private static final int LAYOUT_FRAGMENTPROFILEALBUMCONTENT = 54;
    private static final int LAYOUT_FRAGMENTPROFILEALBUMTAB = 55;
    private static final int LAYOUT_FRAGMENTPROFILECONTAINER = 56;
    private static final int LAYOUT_FRAGMENTPROFILESENDLOCATION = 57;
    private static final int LAYOUT_FRAGMENTPROFILEVOICERECORDER = 58;
    private static final int LAYOUT_FRAGMENTRECEIVELIKE = 59;
    private static final int LAYOUT_FRAGMENTREGISTER = 60;
    private static final int LAYOUT_FRAGMENTREGISTEREMAIL = 61;
    private static final int LAYOUT_FRAGMENTREGISTERPOPUP = 62;
    private static final int LAYOUT_FRAGMENTREGISTERPROFILEIMAGE = 63;
    private static final int LAYOUT_FRAGMENTREGISTRATIONDENIED = 64;
    private static final int LAYOUT_FRAGMENTREGISTRATIONSUCCEED = 65;
    private static final int LAYOUT_FRAGMENTSEARCHALBUM = 66;
    private static final int LAYOUT_FRAGMENTSEARCHLOGIN = 67;
    private static final int LAYOUT_FRAGMENTSEARCHMATCHING = 68;
    private static final int LAYOUT_FRAGMENTSEARCHNEWCOMER = 69;
    private static final int LAYOUT_FRAGMENTSEARCHSETTING = 70;
    private static final int LAYOUT_FRAGMENTSEARCHTAB = 71;
    private static final int LAYOUT_FRAGMENTSECESSION = 72;
    private static final int LAYOUT_FRAGMENTSELECTPOSTALBUM = 73;
    private static final int LAYOUT_FRAGMENTSENDLIKE = 74;
    private static final int LAYOUT_FRAGMENTSENDLOCATION = 75;
    private static final int LAYOUT_FRAGMENTSETTING = 76;
    private static final int LAYOUT_FRAGMENTSHOWIMAGE = 77;
    private static final int LAYOUT_FRAGMENTSHOWLOCATION = 78;
    private static final int LAYOUT_FRAGMENTSORTFOOTPRINTS = 79;
    private static final int LAYOUT_FRAGMENTSTARTUP = 80;
    private static final int LAYOUT_FRAGMENTSUCCEED = 81;
    private static final int LAYOUT_FRAGMENTTUTORIAL = 82;
    private static final int LAYOUT_FRAGMENTVIDEOTHUMBNAIL = 83;
    private static final int LAYOUT_FRAGMENTVOICERECORDER = 84;
    private static final int LAYOUT_FRAGMENTWEBVIEW = 85;
    private static final int LAYOUT_FRAGMENTWEBVIEWWINDOW = 86;
    private static final int LAYOUT_FRAGMENTWELCOME = 87;
    private static final int LAYOUT_VIEWBLOCKLIST = 88;
    private static final int LAYOUT_VIEWBUYCOUPONITEM = 89;
    private static final int LAYOUT_VIEWDIALOGCOUPONITEM = 90;
    private static final int LAYOUT_VIEWDUMMYUSERITEM = 91;
    private static final int LAYOUT_VIEWHISTORYLIST = 92;
    private static final int LAYOUT_VIEWINFORMATIONLISTITEM = 93;
    private static final int LAYOUT_VIEWMATCHINGHORIZONTALLIST = 94;
    private static final int LAYOUT_VIEWMATCHINGHORIZONTALLISTITEM = 95;
    private static final int LAYOUT_VIEWMATCHINGLIST = 96;
    private static final int LAYOUT_VIEWMESSAGEITEM = 97;
    private static final int LAYOUT_VIEWMESSAGETHREAD = 98;
    private static final int LAYOUT_VIEWMISSIONLIST = 99;
    /**
     * 100 is still in the second group, because (100 - 1) / 50 = 1. The next value, 101, is the
     * first that reaches the third switch.
     */
    private static final int LAYOUT_VIEWPOINTMODELIST = 100;
    /**
     * 101 gives (101 - 1) / 50 = 2, the start of the third and last group. This group holds values
     * 101 to 110 only, ten cases instead of fifty.
     */
    private static final int LAYOUT_VIEWPRDUCTBANNERITEM = 101;
    private static final int LAYOUT_VIEWPROFILELIST = 102;
    private static final int LAYOUT_VIEWSEARCHALBUMVIEW = 103;
    private static final int LAYOUT_VIEWSEARCHCARDVIEW = 104;
    private static final int LAYOUT_VIEWSEARCHMULTIPLEGRIDVIEW = 105;
    private static final int LAYOUT_VIEWSEARCHSETTING = 106;
    private static final int LAYOUT_VIEWSELECTERITEM = 107;
    private static final int LAYOUT_VIEWSETTINGITEM = 108;
    private static final int LAYOUT_VIEWTOASTLIKE = 109;
    /**
     * 110 is the highest constant. It equals both the capacity given to layoutIdToIndex and the
     * number of cases across the three group switches in getDataBinder.
     */
    private static final int LAYOUT_VIEWUSECOUPONITEM = 110;

    /**
     * This table is the only lookup state of the class. SparseIntArray.get returns 0 for a key it
     * lacks, which is why no constant uses 0: a zero result means an unknown layout in both
     * getDataBinder methods and in getLayoutId. 110 is a starting capacity, not a limit. The field
     * is public and mutable, so an entry added elsewhere with a value of 111 would pass the > 0
     * test, land in group 2, match no case and yield null.
     */
    public static final SparseIntArray layoutIdToIndex = new SparseIntArray(110);
    static {
        // The keys are R.layout resource ids. R is not imported, so it resolves from this class's
        // own package. Each value is the LAYOUT_ constant that both getDataBinder methods use to pick a group and a
        // case.
        layoutIdToIndex.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        // The order of the put calls does not affect lookups. SparseIntArray keeps its keys sorted
        // and finds them by binary search. If two lines used the same key, the later put would
        // replace the earlier value.
        layoutIdToIndex.put(R.layout.activity_startup, LAYOUT_ACTIVITYSTARTUP);
        layoutIdToIndex.put(R.layout.fragment_album_voice_recorder, LAYOUT_FRAGMENTALBUMVOICERECORDER);
        layoutIdToIndex.put(R.layout.fragment_article, LAYOUT_FRAGMENTARTICLE);
        layoutIdToIndex.put(R.layout.fragment_billing, LAYOUT_FRAGMENTBILLING);
        layoutIdToIndex.put(R.layout.fragment_billing_tab, LAYOUT_FRAGMENTBILLINGTAB);
        layoutIdToIndex.put(R.layout.fragment_coupon, LAYOUT_FRAGMENTCOUPON);
        layoutIdToIndex.put(R.layout.fragment_custom_dialog_action_result, LAYOUT_FRAGMENTCUSTOMDIALOGACTIONRESULT);
        layoutIdToIndex.put(R.layout.fragment_custom_dialog_activity_alert, LAYOUT_FRAGMENTCUSTOMDIALOGACTIVITYALERT);
        layoutIdToIndex.put(R.layout.fragment_custom_dialog_age_range, LAYOUT_FRAGMENTCUSTOMDIALOGAGERANGE);
        layoutIdToIndex.put(R.layout.fragment_custom_dialog_alert, LAYOUT_FRAGMENTCUSTOMDIALOGALERT);
        layoutIdToIndex.put(R.layout.fragment_custom_dialog_confirm, LAYOUT_FRAGMENTCUSTOMDIALOGCONFIRM);
        layoutIdToIndex.put(R.layout.fragment_custom_dialog_coupon_list, LAYOUT_FRAGMENTCUSTOMDIALOGCOUPONLIST);
        layoutIdToIndex.put(R.layout.fragment_custom_dialog_daily_matching, LAYOUT_FRAGMENTCUSTOMDIALOGDAILYMATCHING);
        layoutIdToIndex.put(R.layout.fragment_custom_dialog_date_picker, LAYOUT_FRAGMENTCUSTOMDIALOGDATEPICKER);
        layoutIdToIndex.put(R.layout.fragment_custom_dialog_image_view, LAYOUT_FRAGMENTCUSTOMDIALOGIMAGEVIEW);
        layoutIdToIndex.put(R.layout.fragment_custom_dialog_matching_users, LAYOUT_FRAGMENTCUSTOMDIALOGMATCHINGUSERS);
        layoutIdToIndex.put(R.layout.fragment_custom_dialog_message_template, LAYOUT_FRAGMENTCUSTOMDIALOGMESSAGETEMPLATE);
        layoutIdToIndex.put(R.layout.fragment_custom_dialog_number_picker, LAYOUT_FRAGMENTCUSTOMDIALOGNUMBERPICKER);
        layoutIdToIndex.put(R.layout.fragment_custom_dialog_open_present, LAYOUT_FRAGMENTCUSTOMDIALOGOPENPRESENT);
        layoutIdToIndex.put(R.layout.fragment_custom_dialog_play_voice, LAYOUT_FRAGMENTCUSTOMDIALOGPLAYVOICE);
        layoutIdToIndex.put(R.layout.fragment_custom_dialog_point_error, LAYOUT_FRAGMENTCUSTOMDIALOGPOINTERROR);
        layoutIdToIndex.put(R.layout.fragment_custom_dialog_radio, LAYOUT_FRAGMENTCUSTOMDIALOGRADIO);
        layoutIdToIndex.put(R.layout.fragment_custom_dialog_secession_confirm, LAYOUT_FRAGMENTCUSTOMDIALOGSECESSIONCONFIRM);
        layoutIdToIndex.put(R.layout.fragment_custom_dialog_send_like, LAYOUT_FRAGMENTCUSTOMDIALOGSENDLIKE);
        layoutIdToIndex.put(R.layout.fragment_custom_dialog_send_present, LAYOUT_FRAGMENTCUSTOMDIALOGSENDPRESENT);
        layoutIdToIndex.put(R.layout.fragment_custom_dialog_single_edit_text, LAYOUT_FRAGMENTCUSTOMDIALOGSINGLEEDITTEXT);
        layoutIdToIndex.put(R.layout.fragment_footprints, LAYOUT_FRAGMENTFOOTPRINTS);
        layoutIdToIndex.put(R.layout.fragment_footprints_tab, LAYOUT_FRAGMENTFOOTPRINTSTAB);
        layoutIdToIndex.put(R.layout.fragment_help_detail, LAYOUT_FRAGMENTHELPDETAIL);
        layoutIdToIndex.put(R.layout.fragment_help_list, LAYOUT_FRAGMENTHELPLIST);
        layoutIdToIndex.put(R.layout.fragment_image_crop, LAYOUT_FRAGMENTIMAGECROP);
        layoutIdToIndex.put(R.layout.fragment_information, LAYOUT_FRAGMENTINFORMATION);
        layoutIdToIndex.put(R.layout.fragment_information_list, LAYOUT_FRAGMENTINFORMATIONLIST);
        layoutIdToIndex.put(R.layout.fragment_inquiry, LAYOUT_FRAGMENTINQUIRY);
        layoutIdToIndex.put(R.layout.fragment_like_ranking, LAYOUT_FRAGMENTLIKERANKING);
        layoutIdToIndex.put(R.layout.fragment_like_tab, LAYOUT_FRAGMENTLIKETAB);
        layoutIdToIndex.put(R.layout.fragment_location_map, LAYOUT_FRAGMENTLOCATIONMAP);
        layoutIdToIndex.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
        layoutIdToIndex.put(R.layout.fragment_login_bonus, LAYOUT_FRAGMENTLOGINBONUS);
        layoutIdToIndex.put(R.layout.fragment_lp_profile, LAYOUT_FRAGMENTLPPROFILE);
        layoutIdToIndex.put(R.layout.fragment_memory_live_menu, LAYOUT_FRAGMENTMEMORYLIVEMENU);
        layoutIdToIndex.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
        layoutIdToIndex.put(R.layout.fragment_message_tab, LAYOUT_FRAGMENTMESSAGETAB);
        layoutIdToIndex.put(R.layout.fragment_message_template, LAYOUT_FRAGMENTMESSAGETEMPLATE);
        layoutIdToIndex.put(R.layout.fragment_message_thread, LAYOUT_FRAGMENTMESSAGETHREAD);
        layoutIdToIndex.put(R.layout.fragment_my_album, LAYOUT_FRAGMENTMYALBUM);
        layoutIdToIndex.put(R.layout.fragment_my_album_content, LAYOUT_FRAGMENTMYALBUMCONTENT);
        layoutIdToIndex.put(R.layout.fragment_my_coupons, LAYOUT_FRAGMENTMYCOUPONS);
        layoutIdToIndex.put(R.layout.fragment_my_page, LAYOUT_FRAGMENTMYPAGE);
        layoutIdToIndex.put(R.layout.fragment_my_profile, LAYOUT_FRAGMENTMYPROFILE);
        layoutIdToIndex.put(R.layout.fragment_post_album, LAYOUT_FRAGMENTPOSTALBUM);
        layoutIdToIndex.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
        layoutIdToIndex.put(R.layout.fragment_profile_album_content, LAYOUT_FRAGMENTPROFILEALBUMCONTENT);
        layoutIdToIndex.put(R.layout.fragment_profile_album_tab, LAYOUT_FRAGMENTPROFILEALBUMTAB);
        layoutIdToIndex.put(R.layout.fragment_profile_container, LAYOUT_FRAGMENTPROFILECONTAINER);
        layoutIdToIndex.put(R.layout.fragment_profile_send_location, LAYOUT_FRAGMENTPROFILESENDLOCATION);
        layoutIdToIndex.put(R.layout.fragment_profile_voice_recorder, LAYOUT_FRAGMENTPROFILEVOICERECORDER);
        layoutIdToIndex.put(R.layout.fragment_receive_like, LAYOUT_FRAGMENTRECEIVELIKE);
        layoutIdToIndex.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
        layoutIdToIndex.put(R.layout.fragment_register_email, LAYOUT_FRAGMENTREGISTEREMAIL);
        layoutIdToIndex.put(R.layout.fragment_register_pop_up, LAYOUT_FRAGMENTREGISTERPOPUP);
        layoutIdToIndex.put(R.layout.fragment_register_profile_image, LAYOUT_FRAGMENTREGISTERPROFILEIMAGE);
        layoutIdToIndex.put(R.layout.fragment_registration_denied, LAYOUT_FRAGMENTREGISTRATIONDENIED);
        layoutIdToIndex.put(R.layout.fragment_registration_succeed, LAYOUT_FRAGMENTREGISTRATIONSUCCEED);
        layoutIdToIndex.put(R.layout.fragment_search_album, LAYOUT_FRAGMENTSEARCHALBUM);
        layoutIdToIndex.put(R.layout.fragment_search_login, LAYOUT_FRAGMENTSEARCHLOGIN);
        layoutIdToIndex.put(R.layout.fragment_search_matching, LAYOUT_FRAGMENTSEARCHMATCHING);
        layoutIdToIndex.put(R.layout.fragment_search_newcomer, LAYOUT_FRAGMENTSEARCHNEWCOMER);
        layoutIdToIndex.put(R.layout.fragment_search_setting, LAYOUT_FRAGMENTSEARCHSETTING);
        layoutIdToIndex.put(R.layout.fragment_search_tab, LAYOUT_FRAGMENTSEARCHTAB);
        layoutIdToIndex.put(R.layout.fragment_secession, LAYOUT_FRAGMENTSECESSION);
        layoutIdToIndex.put(R.layout.fragment_select_post_album, LAYOUT_FRAGMENTSELECTPOSTALBUM);
        layoutIdToIndex.put(R.layout.fragment_send_like, LAYOUT_FRAGMENTSENDLIKE);
        layoutIdToIndex.put(R.layout.fragment_send_location, LAYOUT_FRAGMENTSENDLOCATION);
        layoutIdToIndex.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
        layoutIdToIndex.put(R.layout.fragment_show_image, LAYOUT_FRAGMENTSHOWIMAGE);
        layoutIdToIndex.put(R.layout.fragment_show_location, LAYOUT_FRAGMENTSHOWLOCATION);
        layoutIdToIndex.put(R.layout.fragment_sort_footprints, LAYOUT_FRAGMENTSORTFOOTPRINTS);
        layoutIdToIndex.put(R.layout.fragment_startup, LAYOUT_FRAGMENTSTARTUP);
        layoutIdToIndex.put(R.layout.fragment_succeed, LAYOUT_FRAGMENTSUCCEED);
        layoutIdToIndex.put(R.layout.fragment_tutorial, LAYOUT_FRAGMENTTUTORIAL);
        layoutIdToIndex.put(R.layout.fragment_video_thumbnail, LAYOUT_FRAGMENTVIDEOTHUMBNAIL);
        layoutIdToIndex.put(R.layout.fragment_voice_recorder, LAYOUT_FRAGMENTVOICERECORDER);
        layoutIdToIndex.put(R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
        layoutIdToIndex.put(R.layout.fragment_web_view_window, LAYOUT_FRAGMENTWEBVIEWWINDOW);
        layoutIdToIndex.put(R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
        layoutIdToIndex.put(R.layout.view_block_list, LAYOUT_VIEWBLOCKLIST);
        layoutIdToIndex.put(R.layout.view_buy_coupon_item, LAYOUT_VIEWBUYCOUPONITEM);
        layoutIdToIndex.put(R.layout.view_dialog_coupon_item, LAYOUT_VIEWDIALOGCOUPONITEM);
        layoutIdToIndex.put(R.layout.view_dummy_user_item, LAYOUT_VIEWDUMMYUSERITEM);
        layoutIdToIndex.put(R.layout.view_history_list, LAYOUT_VIEWHISTORYLIST);
        layoutIdToIndex.put(R.layout.view_information_list_item, LAYOUT_VIEWINFORMATIONLISTITEM);
        layoutIdToIndex.put(R.layout.view_matching_horizontal_list, LAYOUT_VIEWMATCHINGHORIZONTALLIST);
        layoutIdToIndex.put(R.layout.view_matching_horizontal_list_item, LAYOUT_VIEWMATCHINGHORIZONTALLISTITEM);
        layoutIdToIndex.put(R.layout.view_matching_list, LAYOUT_VIEWMATCHINGLIST);
        layoutIdToIndex.put(R.layout.view_message_item, LAYOUT_VIEWMESSAGEITEM);
        layoutIdToIndex.put(R.layout.view_message_thread, LAYOUT_VIEWMESSAGETHREAD);
        layoutIdToIndex.put(R.layout.view_mission_list, LAYOUT_VIEWMISSIONLIST);
        layoutIdToIndex.put(R.layout.view_point_mode_list, LAYOUT_VIEWPOINTMODELIST);
        // The layout name must be spelled the same way here in the R.layout field and in the tag
        // string of its case. The tag check is an exact string comparison, and getLayoutId
        // rebuilds the field name from the tag text. Any spelling difference makes one of the two
        // lookups fail.
        layoutIdToIndex.put(R.layout.view_prduct_banner_item, LAYOUT_VIEWPRDUCTBANNERITEM);
        layoutIdToIndex.put(R.layout.view_profile_list, LAYOUT_VIEWPROFILELIST);
        layoutIdToIndex.put(R.layout.view_search_album_view, LAYOUT_VIEWSEARCHALBUMVIEW);
        layoutIdToIndex.put(R.layout.view_search_card_view, LAYOUT_VIEWSEARCHCARDVIEW);
        layoutIdToIndex.put(R.layout.view_search_multiple_grid_view, LAYOUT_VIEWSEARCHMULTIPLEGRIDVIEW);
        layoutIdToIndex.put(R.layout.view_search_setting, LAYOUT_VIEWSEARCHSETTING);
        layoutIdToIndex.put(R.layout.view_selecter_item, LAYOUT_VIEWSELECTERITEM);
        layoutIdToIndex.put(R.layout.view_setting_item, LAYOUT_VIEWSETTINGITEM);
        layoutIdToIndex.put(R.layout.view_toast_like, LAYOUT_VIEWTOASTLIKE);
        // This last entry makes 110 put calls, one for each constant from 1 to 110. Every constant
        // therefore has exactly one resource id pointing to it, and no value in the table falls
        // outside the cases below.
        layoutIdToIndex.put(R.layout.view_use_coupon_item, LAYOUT_VIEWUSECOUPONITEM);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id that was never put in the static block reads 0 here. The if below is then skipped
        // and the method returns null without calling view.getTag, so even a null view is not
        // touched on that path.
        int localizedLayoutId = layoutIdToIndex.get(layoutId);
        // Values from the static block are all from 1 to 110. Zero, and any negative value written
        // into the public table, skip straight to the null result.
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to the table. For a known layout, a
            // null view therefore fails here with NullPointerException before any tag check.
            final Object tag = view.getTag();
            // An untagged root view could never equal any case's tag string. It is rejected before
            // the group switch with a plain RuntimeException, not with the
            // IllegalArgumentException used when a tag is present but wrong.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // layouts are dispatched in groups of 50
            int index = (localizedLayoutId - 1) / 50;
            // Example: LAYOUT_FRAGMENTLOGIN is 39, and (39 - 1) / 50 = 0, so it is found in this
            // first switch. The three if blocks are separate rather than else-if. Because index
            // has only one value, at most one of them runs its switch.
            if(index == 0) {
                // Every case below either returns a binding or throws. No case falls through into
                // the next one, and for values 1 to 50 this switch never completes normally.
                switch(localizedLayoutId) {
                    case LAYOUT_ACTIVITYMAIN: {
                        // The constant is written first, so tag.equals is never called. A tag that
                        // is not a String, such as an Integer, simply fails equals and reaches the
                        // throw, and its toString text appears in the message.
                        if ("layout/activity_main_0".equals(tag)) {
                            // This binding is built by name at run time, so the compiler never
                            // checks the string. If the class cannot be loaded or constructed, the
                            // failure appears only when this layout is bound, as the
                            // IllegalStateException from bindByName.
                            return bindByName("MainNavigationBinding", view);
                        }
                        // A tag for a different layout, or one with another suffix such as _1,
                        // lands here. The message names the expected layout and quotes what was
                        // received, for example "Received: layout/activity_startup_0".
                        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                    }
                    case LAYOUT_ACTIVITYSTARTUP: {
                        if ("layout/activity_startup_0".equals(tag)) {
                            // Direct construction ties this case to a class imported above. If
                            // that class were missing, the build would stop, instead of the layout
                            // failing at bind time as the bindByName cases do.
                            return new ProgressContainerBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for activity_startup is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTALBUMVOICERECORDER: {
                        if ("layout/fragment_album_voice_recorder_0".equals(tag)) {
                            return bindByName("CaptionActionBinding", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_album_voice_recorder is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTARTICLE: {
                        if ("layout/fragment_article_0".equals(tag)) {
                            // The class name here is only a string. It is resolved separately from
                            // the imported TitleContentBindingImpl, which view_profile_list builds
                            // directly in the third group; the two cases never share a lookup.
                            return bindByName("TitleContentBinding", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_article is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTBILLING: {
                        if ("layout/fragment_billing_0".equals(tag)) {
                            return new ProductBannerBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_billing is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTBILLINGTAB: {
                        if ("layout/fragment_billing_tab_0".equals(tag)) {
                            return bindByName("MainPagerBindingImpl", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_billing_tab is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTCOUPON: {
                        if ("layout/fragment_coupon_0".equals(tag)) {
                            return new CouponListBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_coupon is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTCUSTOMDIALOGACTIONRESULT: {
                        if ("layout/fragment_custom_dialog_action_result_0".equals(tag)) {
                            return new ItemCardBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_custom_dialog_action_result is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTCUSTOMDIALOGACTIVITYALERT: {
                        if ("layout/fragment_custom_dialog_activity_alert_0".equals(tag)) {
                            return bindByName("DialogBinding", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_custom_dialog_activity_alert is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTCUSTOMDIALOGAGERANGE: {
                        if ("layout/fragment_custom_dialog_age_range_0".equals(tag)) {
                            return bindByName("AgeRangeDialogBinding", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_custom_dialog_age_range is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTCUSTOMDIALOGALERT: {
                        if ("layout/fragment_custom_dialog_alert_0".equals(tag)) {
                            return new TitleDialogBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_custom_dialog_alert is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTCUSTOMDIALOGCONFIRM: {
                        if ("layout/fragment_custom_dialog_confirm_0".equals(tag)) {
                            return new DialogMessageBindingImpl(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_custom_dialog_confirm is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTCUSTOMDIALOGCOUPONLIST: {
                        if ("layout/fragment_custom_dialog_coupon_list_0".equals(tag)) {
                            return bindByName("CouponDialogBinding", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_custom_dialog_coupon_list is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTCUSTOMDIALOGDAILYMATCHING: {
                        if ("layout/fragment_custom_dialog_daily_matching_0".equals(tag)) {
                            return bindByName("QuestionBinding", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_custom_dialog_daily_matching is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTCUSTOMDIALOGDATEPICKER: {
                        if ("layout/fragment_custom_dialog_date_picker_0".equals(tag)) {
                            return new DatePickerDialogBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_custom_dialog_date_picker is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTCUSTOMDIALOGIMAGEVIEW: {
                        if ("layout/fragment_custom_dialog_image_view_0".equals(tag)) {
                            return new CardClickBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_custom_dialog_image_view is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTCUSTOMDIALOGMATCHINGUSERS: {
                        if ("layout/fragment_custom_dialog_matching_users_0".equals(tag)) {
                            return bindByName("UserListBinding", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_custom_dialog_matching_users is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTCUSTOMDIALOGMESSAGETEMPLATE: {
                        if ("layout/fragment_custom_dialog_message_template_0".equals(tag)) {
                            return bindByName("ResultDialogBinding", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_custom_dialog_message_template is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTCUSTOMDIALOGNUMBERPICKER: {
                        if ("layout/fragment_custom_dialog_number_picker_0".equals(tag)) {
                            return new NumberPickerDialogBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_custom_dialog_number_picker is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTCUSTOMDIALOGOPENPRESENT: {
                        if ("layout/fragment_custom_dialog_open_present_0".equals(tag)) {
                            return new DialogActionsBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_custom_dialog_open_present is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTCUSTOMDIALOGPLAYVOICE: {
                        if ("layout/fragment_custom_dialog_play_voice_0".equals(tag)) {
                            return bindByName("VoiceDialogBinding", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_custom_dialog_play_voice is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTCUSTOMDIALOGPOINTERROR: {
                        if ("layout/fragment_custom_dialog_point_error_0".equals(tag)) {
                            return bindByName("ProfileDialogBinding", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_custom_dialog_point_error is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTCUSTOMDIALOGRADIO: {
                        if ("layout/fragment_custom_dialog_radio_0".equals(tag)) {
                            return new RadioSelectBindingImpl(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_custom_dialog_radio is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTCUSTOMDIALOGSECESSIONCONFIRM: {
                        if ("layout/fragment_custom_dialog_secession_confirm_0".equals(tag)) {
                            return new MessageDialogBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_custom_dialog_secession_confirm is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTCUSTOMDIALOGSENDLIKE: {
                        if ("layout/fragment_custom_dialog_send_like_0".equals(tag)) {
                            return bindByName("SendCountBindingImpl", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_custom_dialog_send_like is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTCUSTOMDIALOGSENDPRESENT: {
                        if ("layout/fragment_custom_dialog_send_present_0".equals(tag)) {
                            return bindByName("SpinnerDialogBinding", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_custom_dialog_send_present is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTCUSTOMDIALOGSINGLEEDITTEXT: {
                        if ("layout/fragment_custom_dialog_single_edit_text_0".equals(tag)) {
                            return new TextInputDialogBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_custom_dialog_single_edit_text is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTFOOTPRINTS: {
                        if ("layout/fragment_footprints_0".equals(tag)) {
                            return new HeaderRecyclerBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_footprints is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTFOOTPRINTSTAB: {
                        if ("layout/fragment_footprints_tab_0".equals(tag)) {
                            return new RecyclerSwipeLinearBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_footprints_tab is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTHELPDETAIL: {
                        if ("layout/fragment_help_detail_0".equals(tag)) {
                            return bindByName("ActivityContentBinding", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_help_detail is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTHELPLIST: {
                        if ("layout/fragment_help_list_0".equals(tag)) {
                            return bindByName("InquiryBinding", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_help_list is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTIMAGECROP: {
                        if ("layout/fragment_image_crop_0".equals(tag)) {
                            return new CropImageBindingImpl(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_image_crop is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTINFORMATION: {
                        if ("layout/fragment_information_0".equals(tag)) {
                            return bindByName("MessageItemBinding", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_information is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTINFORMATIONLIST: {
                        if ("layout/fragment_information_list_0".equals(tag)) {
                            return bindByName("WebBannerBinding", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_information_list is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTINQUIRY: {
                        if ("layout/fragment_inquiry_0".equals(tag)) {
                            return bindByName("InquiryBinding2", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_inquiry is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTLIKERANKING: {
                        if ("layout/fragment_like_ranking_0".equals(tag)) {
                            return bindByName("UserGridBinding", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_like_ranking is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTLIKETAB: {
                        if ("layout/fragment_like_tab_0".equals(tag)) {
                            return new TabPagerBinding3(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_like_tab is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTLOCATIONMAP: {
                        if ("layout/fragment_location_map_0".equals(tag)) {
                            return new MapBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_location_map is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTLOGIN: {
                        if ("layout/fragment_login_0".equals(tag)) {
                            // Worked path: a view tagged "layout/fragment_login_0" with the
                            // R.layout.fragment_login id reads 39 from the table. It falls in
                            // group 0, matches this case, and a RelativeRootBindingImpl is built
                            // around the view.
                            return new RelativeRootBindingImpl(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTLOGINBONUS: {
                        if ("layout/fragment_login_bonus_0".equals(tag)) {
                            return bindByName("WebViewBinding", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_login_bonus is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTLPPROFILE: {
                        if ("layout/fragment_lp_profile_0".equals(tag)) {
                            return bindByName("ProfileBinding", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_lp_profile is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTMEMORYLIVEMENU: {
                        if ("layout/fragment_memory_live_menu_0".equals(tag)) {
                            return bindByName("TabBarBinding", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_memory_live_menu is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTMESSAGE: {
                        if ("layout/fragment_message_0".equals(tag)) {
                            return bindByName("ChatInputBinding2", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTMESSAGETAB: {
                        if ("layout/fragment_message_tab_0".equals(tag)) {
                            return bindByName("TabbedWebBinding", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_message_tab is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTMESSAGETEMPLATE: {
                        if ("layout/fragment_message_template_0".equals(tag)) {
                            return bindByName("TemplateEditBinding", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_message_template is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTMESSAGETHREAD: {
                        if ("layout/fragment_message_thread_0".equals(tag)) {
                            return bindByName("MatchingBinding", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_message_thread is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTMYALBUM: {
                        if ("layout/fragment_my_album_0".equals(tag)) {
                            // Names that differ only by a digit, such as ProfileBinding for
                            // fragment_lp_profile and ProfileBinding3 here, are different classes.
                            // A wrong digit would still load without error if that class exists,
                            // and this view would then get the binding meant for another layout.
                            return bindByName("ProfileBinding3", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_my_album is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTMYALBUMCONTENT: {
                        if ("layout/fragment_my_album_content_0".equals(tag)) {
                            return bindByName("CommentBinding", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_my_album_content is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTMYCOUPONS: {
                        if ("layout/fragment_my_coupons_0".equals(tag)) {
                            return bindByName("MessageRecyclerBindingImpl", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_my_coupons is invalid. Received: " + tag);
                    }
                    // LAYOUT_FRAGMENTMYPAGE is 50, the highest value this switch can receive. (50
                    // - 1) / 50 = 0, while 51 already gives 1.
                    case LAYOUT_FRAGMENTMYPAGE: {
                        if ("layout/fragment_my_page_0".equals(tag)) {
                            return bindByName("MyPageFragmentBinding", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_my_page is invalid. Received: " + tag);
                    }
                }
            }
            // This block is reached only when the first if neither returned nor threw, which for a
            // table value means index was not 0. Values 51 to 100 come here; for example,
            // LAYOUT_FRAGMENTSEARCHMATCHING gives (68 - 1) / 50 = 1.
            if(index == 1) {
                switch(localizedLayoutId) {
                    // This is the first case of the second group, value 51. A case for any value
                    // outside 51 to 100 placed in this switch could never be reached.
                    case LAYOUT_FRAGMENTMYPROFILE: {
                        if ("layout/fragment_my_profile_0".equals(tag)) {
                            return bindByName("ProfileEditBinding", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_my_profile is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTPOSTALBUM: {
                        if ("layout/fragment_post_album_0".equals(tag)) {
                            return bindByName("PostAttachmentBinding", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_post_album is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTPROFILE: {
                        if ("layout/fragment_profile_0".equals(tag)) {
                            return bindByName("ProfileBinding2", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTPROFILEALBUMCONTENT: {
                        if ("layout/fragment_profile_album_content_0".equals(tag)) {
                            return bindByName("ProfileAlbumBinding", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_profile_album_content is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTPROFILEALBUMTAB: {
                        if ("layout/fragment_profile_album_tab_0".equals(tag)) {
                            return bindByName("ChatInputBinding", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_profile_album_tab is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTPROFILECONTAINER: {
                        if ("layout/fragment_profile_container_0".equals(tag)) {
                            return new PagerContainerBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_profile_container is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTPROFILESENDLOCATION: {
                        if ("layout/fragment_profile_send_location_0".equals(tag)) {
                            return bindByName("LocationPickerBinding", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_profile_send_location is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTPROFILEVOICERECORDER: {
                        if ("layout/fragment_profile_voice_recorder_0".equals(tag)) {
                            return bindByName("CaptionedImageBinding", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_profile_voice_recorder is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTRECEIVELIKE: {
                        if ("layout/fragment_receive_like_0".equals(tag)) {
                            return bindByName("MainTabBinding", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_receive_like is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTREGISTER: {
                        if ("layout/fragment_register_0".equals(tag)) {
                            return bindByName("ProfileFragmentBinding", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTREGISTEREMAIL: {
                        if ("layout/fragment_register_email_0".equals(tag)) {
                            return bindByName("LoginBinding", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_register_email is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTREGISTERPOPUP: {
                        if ("layout/fragment_register_pop_up_0".equals(tag)) {
                            return new StatusBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_register_pop_up is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTREGISTERPROFILEIMAGE: {
                        if ("layout/fragment_register_profile_image_0".equals(tag)) {
                            return bindByName("ProfilePhotoDialogBinding", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_register_profile_image is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTREGISTRATIONDENIED: {
                        if ("layout/fragment_registration_denied_0".equals(tag)) {
                            return new RecyclerBinding4(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_registration_denied is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTREGISTRATIONSUCCEED: {
                        if ("layout/fragment_registration_succeed_0".equals(tag)) {
                            return bindByName("LoginBinding2", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_registration_succeed is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTSEARCHALBUM: {
                        if ("layout/fragment_search_album_0".equals(tag)) {
                            return bindByName("MessageFragmentBinding", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_search_album is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTSEARCHLOGIN: {
                        if ("layout/fragment_search_login_0".equals(tag)) {
                            return bindByName("MainListBinding", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_search_login is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTSEARCHMATCHING: {
                        if ("layout/fragment_search_matching_0".equals(tag)) {
                            return new RecyclerSwipeRelativeBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_search_matching is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTSEARCHNEWCOMER: {
                        if ("layout/fragment_search_newcomer_0".equals(tag)) {
                            return bindByName("HeaderBinding", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_search_newcomer is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTSEARCHSETTING: {
                        if ("layout/fragment_search_setting_0".equals(tag)) {
                            return bindByName("SearchConditionBinding", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_search_setting is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTSEARCHTAB: {
                        if ("layout/fragment_search_tab_0".equals(tag)) {
                            return bindByName("ChatTabsBinding", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_search_tab is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTSECESSION: {
                        if ("layout/fragment_secession_0".equals(tag)) {
                            return bindByName("ConfirmSecessionBindingImpl", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_secession is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTSELECTPOSTALBUM: {
                        if ("layout/fragment_select_post_album_0".equals(tag)) {
                            return bindByName("MainMenuBinding", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_select_post_album is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTSENDLIKE: {
                        if ("layout/fragment_send_like_0".equals(tag)) {
                            return new RefreshListBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_send_like is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTSENDLOCATION: {
                        if ("layout/fragment_send_location_0".equals(tag)) {
                            return bindByName("MapDialogBinding", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_send_location is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTSETTING: {
                        if ("layout/fragment_setting_0".equals(tag)) {
                            // HeaderRecyclerBindingImpl is looked up by name here, while
                            // fragment_footprints constructs the imported HeaderRecyclerBinding
                            // directly. The two are separate classes, resolved independently of
                            // each other.
                            return bindByName("HeaderRecyclerBindingImpl", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTSHOWIMAGE: {
                        if ("layout/fragment_show_image_0".equals(tag)) {
                            return bindByName("HeaderImageBinding", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_show_image is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTSHOWLOCATION: {
                        if ("layout/fragment_show_location_0".equals(tag)) {
                            return bindByName("HeaderMapBinding", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_show_location is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTSORTFOOTPRINTS: {
                        if ("layout/fragment_sort_footprints_0".equals(tag)) {
                            return new SortDialogBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_sort_footprints is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTSTARTUP: {
                        if ("layout/fragment_startup_0".equals(tag)) {
                            return new SimpleItemBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_startup is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTSUCCEED: {
                        if ("layout/fragment_succeed_0".equals(tag)) {
                            return bindByName("SignInBinding", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_succeed is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTTUTORIAL: {
                        if ("layout/fragment_tutorial_0".equals(tag)) {
                            return new WebPageBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTVIDEOTHUMBNAIL: {
                        if ("layout/fragment_video_thumbnail_0".equals(tag)) {
                            return new ThumbnailItemBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_video_thumbnail is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTVOICERECORDER: {
                        if ("layout/fragment_voice_recorder_0".equals(tag)) {
                            return bindByName("CaptionPairBinding", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_voice_recorder is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTWEBVIEW: {
                        if ("layout/fragment_web_view_0".equals(tag)) {
                            return bindByName("WebHeaderBinding", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTWEBVIEWWINDOW: {
                        if ("layout/fragment_web_view_window_0".equals(tag)) {
                            return bindByName("WebViewBindingImpl", view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_web_view_window is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTWELCOME: {
                        if ("layout/fragment_welcome_0".equals(tag)) {
                            return new PlaceholderBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
                    }
                    case LAYOUT_VIEWBLOCKLIST: {
                        if ("layout/view_block_list_0".equals(tag)) {
                            return new UserRowBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for view_block_list is invalid. Received: " + tag);
                    }
                    case LAYOUT_VIEWBUYCOUPONITEM: {
                        if ("layout/view_buy_coupon_item_0".equals(tag)) {
                            return new CouponPointBindingImpl(view);
                        }
                        throw new IllegalArgumentException("The tag for view_buy_coupon_item is invalid. Received: " + tag);
                    }
                    case LAYOUT_VIEWDIALOGCOUPONITEM: {
                        if ("layout/view_dialog_coupon_item_0".equals(tag)) {
                            return new ViewDialogCouponItemBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for view_dialog_coupon_item is invalid. Received: " + tag);
                    }
                    case LAYOUT_VIEWDUMMYUSERITEM: {
                        if ("layout/view_dummy_user_item_0".equals(tag)) {
                            return new ThumbnailBindingImpl(view);
                        }
                        throw new IllegalArgumentException("The tag for view_dummy_user_item is invalid. Received: " + tag);
                    }
                    case LAYOUT_VIEWHISTORYLIST: {
                        if ("layout/view_history_list_0".equals(tag)) {
                            return new ProfileItemBinding3(view);
                        }
                        throw new IllegalArgumentException("The tag for view_history_list is invalid. Received: " + tag);
                    }
                    case LAYOUT_VIEWINFORMATIONLISTITEM: {
                        if ("layout/view_information_list_item_0".equals(tag)) {
                            return new NotificationItemBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for view_information_list_item is invalid. Received: " + tag);
                    }
                    case LAYOUT_VIEWMATCHINGHORIZONTALLIST: {
                        if ("layout/view_matching_horizontal_list_0".equals(tag)) {
                            return new MatchingListBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for view_matching_horizontal_list is invalid. Received: " + tag);
                    }
                    case LAYOUT_VIEWMATCHINGHORIZONTALLISTITEM: {
                        if ("layout/view_matching_horizontal_list_item_0".equals(tag)) {
                            return new ProfileItemBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for view_matching_horizontal_list_item is invalid. Received: " + tag);
                    }
                    case LAYOUT_VIEWMATCHINGLIST: {
                        if ("layout/view_matching_list_0".equals(tag)) {
                            return new NicknameItemBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for view_matching_list is invalid. Received: " + tag);
                    }
                    case LAYOUT_VIEWMESSAGEITEM: {
                        if ("layout/view_message_item_0".equals(tag)) {
                            return new ChatMessageBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for view_message_item is invalid. Received: " + tag);
                    }
                    case LAYOUT_VIEWMESSAGETHREAD: {
                        if ("layout/view_message_thread_0".equals(tag)) {
                            return new ProfileItemBinding2(view);
                        }
                        throw new IllegalArgumentException("The tag for view_message_thread is invalid. Received: " + tag);
                    }
                    case LAYOUT_VIEWMISSIONLIST: {
                        if ("layout/view_mission_list_0".equals(tag)) {
                            return new RewardBindingImpl(view);
                        }
                        throw new IllegalArgumentException("The tag for view_mission_list is invalid. Received: " + tag);
                    }
                    // Value 100 closes this group. (100 - 1) / 50 = 1, so it belongs in this
                    // switch and not in the third.
                    case LAYOUT_VIEWPOINTMODELIST: {
                        if ("layout/view_point_mode_list_0".equals(tag)) {
                            return new ThumbnailBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for view_point_mode_list is invalid. Received: " + tag);
                    }
                }
            }
            // Values 101 to 110 reach this switch, since (101 - 1) / 50 = 2 and (110 - 1) / 50 =
            // 2. A table value from 111 to 150 would also come here but match no case. A value of
            // 151 or more gives 3 or higher and reaches no switch at all; both drop through to
            // null.
            if(index == 2) {
                switch(localizedLayoutId) {
                    // The tag string keeps the layout's own spelling, view_prduct_banner_item,
                    // because it must equal the runtime tag exactly.
                    case LAYOUT_VIEWPRDUCTBANNERITEM: {
                        if ("layout/view_prduct_banner_item_0".equals(tag)) {
                            return new BannerBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for view_prduct_banner_item is invalid. Received: " + tag);
                    }
                    case LAYOUT_VIEWPROFILELIST: {
                        if ("layout/view_profile_list_0".equals(tag)) {
                            return new TitleContentBindingImpl(view);
                        }
                        throw new IllegalArgumentException("The tag for view_profile_list is invalid. Received: " + tag);
                    }
                    case LAYOUT_VIEWSEARCHALBUMVIEW: {
                        if ("layout/view_search_album_view_0".equals(tag)) {
                            return new ItemPostBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for view_search_album_view is invalid. Received: " + tag);
                    }
                    case LAYOUT_VIEWSEARCHCARDVIEW: {
                        if ("layout/view_search_card_view_0".equals(tag)) {
                            return new ProfileCardBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for view_search_card_view is invalid. Received: " + tag);
                    }
                    case LAYOUT_VIEWSEARCHMULTIPLEGRIDVIEW: {
                        if ("layout/view_search_multiple_grid_view_0".equals(tag)) {
                            return new ImageReportGridBindingImpl(view);
                        }
                        throw new IllegalArgumentException("The tag for view_search_multiple_grid_view is invalid. Received: " + tag);
                    }
                    case LAYOUT_VIEWSEARCHSETTING: {
                        if ("layout/view_search_setting_0".equals(tag)) {
                            return new SettingItemBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for view_search_setting is invalid. Received: " + tag);
                    }
                    case LAYOUT_VIEWSELECTERITEM: {
                        if ("layout/view_selecter_item_0".equals(tag)) {
                            return new ButtonGroupBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for view_selecter_item is invalid. Received: " + tag);
                    }
                    case LAYOUT_VIEWSETTINGITEM: {
                        if ("layout/view_setting_item_0".equals(tag)) {
                            return new TitleConstraintBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for view_setting_item is invalid. Received: " + tag);
                    }
                    case LAYOUT_VIEWTOASTLIKE: {
                        if ("layout/view_toast_like_0".equals(tag)) {
                            return new ToastBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for view_toast_like is invalid. Received: " + tag);
                    }
                    // This is the last case, value 110. Adding a layout after it needs a new
                    // constant 111, a table entry and a case in this same switch, because (111 -
                    // 1) / 50 = 2. A layout reaching 151 would need a fourth if block.
                    case LAYOUT_VIEWUSECOUPONITEM: {
                        if ("layout/view_use_coupon_item_0".equals(tag)) {
                            return new ViewUseCouponItemBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for view_use_coupon_item is invalid. Received: " + tag);
                    }
                }
            }
        }
        // Null here means the table gave 0 for an id never put in the static block, or gave a
        // positive value that no case in the chosen group matches. Every value from 1 to 110 has
        // returned or thrown before this point.
        return null;
    }

    /**
     * Builds a binding from its class name alone, for the binding classes that are not in the build
     * yet: the mapper compiles without them, and such a layout fails only when it is inflated.
     */
    private static ViewDataBinding bindByName(String bindingClass, View view) {
        // Class.forName loads and initialises the named class with this class's loader. The fixed
        // "app.binding." prefix supplies the package, so every name passed in is a bare class
        // name.
        try {
            // getConstructor finds only a public constructor whose single parameter type is
            // exactly View. The cast is not covered by the catch, so a class that loads but is not
            // a ViewDataBinding fails with ClassCastException instead of IllegalStateException.
            return (ViewDataBinding) Class.forName("app.binding." + bindingClass).getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            // ClassNotFoundException, NoSuchMethodException, IllegalAccessException,
            // InstantiationException and InvocationTargetException all extend
            // ReflectiveOperationException. Each one, including an exception thrown inside the
            // binding's own constructor, comes out as this IllegalStateException with the original
            // as its cause.
            throw new IllegalStateException("Binding class " + bindingClass + " is not in the build", e);
        }
    }

    /**
     * This runs the table lookup in reverse. It turns a tag such as "layout/fragment_login_0" back
     * into the R.layout id, or returns 0 when the tag cannot be read as one of the layouts in the
     * table.
     */
    @Override
    public int getLayoutId(String tag) {
        // null and any tag of another shape give 0, the same no-match value the table uses. A
        // string that starts with "layout/" and ends with "_0" has at least 9 characters, because
        // the '/' and the '_' cannot be the same character. The substring below therefore never
        // gets an inverted range.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        try {
            // 7 is the length of "layout/", and the 2 removed from the end is "_0". For example,
            // "layout/fragment_login_0" becomes "fragment_login", which getField finds on R.layout
            // and getInt(null) reads as a static field.
            int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
            // Existing as an R.layout field is not enough. A layout with no put line reads 0 from
            // the table and gives 0 here, so this method accepts exactly the ids that
            // getDataBinder would try to bind.
            return layoutIdToIndex.get(layoutId) > 0 ? layoutId : 0;
        } catch (ReflectiveOperationException e) {
            // A name with no R.layout field, such as the empty name cut from "layout/_0", throws
            // NoSuchFieldException and returns 0 here.
            return 0;
        }
    }

    /**
     * This finds the public BR field whose int value equals localId and returns its name. It scans
     * the fields on every call, with no cache, so each lookup costs time in proportion to the
     * number of BR fields.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // getFields returns fields in no particular order. If two BR fields held the same value,
        // which name comes back is not fixed by this code.
        for (java.lang.reflect.Field field : BR.class.getFields()) {
            try {
                // If a field's type cannot widen to int, such as a String field, getInt throws
                // IllegalArgumentException. That exception is not caught here and leaves the
                // method.
                if (field.getInt(null) == localId) {
                    return field.getName();
                }
            } catch (IllegalAccessException e) {
                // An inaccessible field ends the whole search with null at once, rather than
                // skipping on to the next field.
                return null;
            }
        }
        // Null when no public BR field holds this value, which includes a BR class with no public
        // fields.
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Each call builds a fresh one-element list holding a fresh mapper instance. Nothing is
        // shared between calls, and a caller may change the returned list without affecting later
        // results.
        ArrayList<DataBinderMapper> mappers = new ArrayList<>(1);
        // The single dependency is the base-adapters mapper from the data binding library. It is
        // created with its no-argument constructor.
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return mappers;
    }

    /**
     * This form takes several root views for one layout. views[0] is the only element it ever
     * reads.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The length check runs before the table lookup, so an empty array returns null even for a
        // known layout. A null array instead throws NullPointerException on views.length.
        if(views.length == 0) {
            return null;
        }
        // This uses the same table lookup and the same zero rule as the single-view getDataBinder. An unknown layout id
        // returns null without reading any view.
        int localizedLayoutId = layoutIdToIndex.get(layoutId);
        if(localizedLayoutId > 0) {
            // For a known layout, a null first element throws NullPointerException here. The
            // remaining elements are never examined, whether they are null or tagged.
            final Object tag = views[0].getTag();
            if(tag == null) {
                // This uses the same message as the single-view form, so an untagged first view fails here in the
                // same way as an untagged single view does there. The check is reached only for a
                // layout id that is in the table.
                throw new RuntimeException("view must have a tag");
            }
        }
        // The result is null for an unknown id. It is also null for a known id whose first view
        // has any non-null tag, matching or not.
        return null;
    }
}
