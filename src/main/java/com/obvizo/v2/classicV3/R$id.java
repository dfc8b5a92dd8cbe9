/*
 * Holds integer view ids for the account editing, password, login, signup, profile, push list,
 * push settings, settings and subscription screens. They are public static non-final fields on an
 * abstract class with no instance members. Values grow from field to field, mostly by one with a
 * few gaps, so every field here has its own value.
 */
package com.obvizo.v2.classicV3;

public abstract class R$id {

    /**
     * change_password_container, edit_account_container and edit_profile_container are separate
     * ids. A view lookup must name the exact one it needs, because the values are not
     * interchangeable.
     */
    public static int change_password_container = -2096955392;

    public static int change_password_main_background = -2096955391;

    public static int change_password_scroll_view = -2096955390;

    /**
     * confirm_password_edit, current_password_edit and new_password_edit each have their own
     * value. They are also distinct from the view_-prefixed password edits further down, such as
     * view_confirm_password_edit and view_login_password_edit.
     */
    public static int confirm_password_edit = -2096955389;

    public static int current_password_edit = -2096955388;

    public static int delete_account_btn = -2096955387;

    public static int edit_account_container = -2096955386;

    /**
     * The value skips by three after edit_account_container, one of the few gaps in the otherwise
     * step-by-one sequence.
     */
    public static int edit_profile_account_container = -2096955383;

    public static int edit_profile_avatar_text = -2096955382;

    public static int edit_profile_change_btn = -2096955381;

    public static int edit_profile_container = -2096955380;

    public static int edit_profile_fields_container = -2096955379;

    public static int edit_profile_image_avatar = -2096955378;

    public static int edit_profile_image_container = -2096955377;

    public static int edit_profile_main_background = -2096955376;

    public static int edit_profile_scroll_view = -2096955375;

    /**
     * email_edit is one of four email edit ids, alongside view_email_edit, view_login_email_edit
     * and view_signup_email_edit, and each of the four has a different value.
     */
    public static int email_edit = -2096955374;

    public static int empty_push_list_list = -2096955373;

    public static int first_name_edit = -2096955372;

    public static int landing_page_background = -2096955371;

    public static int landing_page_close_icon = -2096955370;

    public static int landing_page_footer_view = -2096955369;

    public static int landing_page_scroll_view = -2096955366;

    /**
     * layoutWPromoCellOverlay is the only camel-case name in the class, but it is still a plain
     * static int like the rest.
     */
    public static int layoutWPromoCellOverlay = -2096955365;

    public static int login_scrollview = -2096955364;

    public static int login_view = -2096955363;

    public static int name_edit = -2096955361;

    public static int navbar_container = -2096955360;

    public static int new_password_edit = -2096955359;

    /**
     * profile_avatar_text and edit_profile_avatar_text are different ids. Likewise
     * profile_scroll_view, edit_profile_scroll_view and the other scroll view ids each have their
     * own value.
     */
    public static int profile_avatar = -2096955358;

    public static int profile_avatar_text = -2096955357;

    public static int profile_banner_container = -2096955356;

    public static int profile_buttons_container = -2096955355;

    public static int profile_cell_icon = -2096955354;

    public static int profile_cell_title = -2096955353;

    public static int profile_container = -2096955352;

    public static int profile_edit_btn = -2096955351;

    public static int profile_email = -2096955350;

    public static int profile_logged_view = -2096955349;

    public static int profile_login_btn = -2096955348;

    public static int profile_not_logged_view = -2096955347;

    public static int profile_scroll_view = -2096955346;

    public static int profile_signup_text = -2096955345;

    public static int profile_username = -2096955344;

    public static int promo_button = -2096955343;

    public static int push_disabled_btn = -2096955342;

    public static int push_disabled_container = -2096955341;

    public static int push_disabled_description = -2096955340;

    public static int push_disabled_icon = -2096955339;

    public static int push_disabled_title = -2096955338;

    public static int push_empty_icon = -2096955337;

    public static int push_empty_title = -2096955336;

    public static int push_recycler_view = -2096955335;

    /**
     * Both name orders exist: push_settings_v3_ ids and push_v3_settings_ ids are separate groups
     * with separate values. Writing push_settings_v3_title instead of push_v3_settings_title still
     * compiles but refers to a different view.
     */
    public static int push_settings_v3_infos = -2096955334;

    public static int push_settings_v3_separator = -2096955333;

    public static int push_settings_v3_switch = -2096955332;

    public static int push_settings_v3_title = -2096955331;

    public static int push_v3_settings_container = -2096955330;

    public static int push_v3_settings_list = -2096955329;

    public static int push_v3_settings_loader = -2096955328;

    public static int push_v3_settings_scrollview = -2096955327;

    public static int push_v3_settings_title = -2096955326;

    public static int reset_password_btn = -2096955325;

    public static int save_button = -2096955324;

    public static int settings_cell_additional_container = -2096955323;

    public static int settings_cell_icon = -2096955322;

    public static int settings_cell_title = -2096955321;

    public static int settings_fragment_container = -2096955320;

    public static int settings_list_main_container = -2096955319;

    public static int settings_v3_scroll_view = -2096955318;

    public static int signup_view = -2096955317;

    public static int subscription_footer_links_container = -2096955316;

    public static int subscription_footer_terms = -2096955315;

    public static int subscription_footer_title = -2096955314;

    public static int subscription_header_description = -2096955313;

    public static int subscription_header_logo = -2096955312;

    public static int subscription_header_title = -2096955311;

    public static int subscriptions_recycler_view = -2096955310;

    /**
     * subtitle and title are bare names, while view_subtitle and view_title are separate fields
     * with other values.
     */
    public static int subtitle = -2096955309;

    public static int swipe_layout = -2096955308;

    public static int title = -2096955307;

    public static int tv_password = -2096955306;

    public static int tv_privacy = -2096955305;

    public static int tv_push_cell_date = -2096955304;

    public static int tv_push_cell_title = -2096955303;

    public static int vertical_drag_layout = -2096955302;

    public static int view_action_button = -2096955301;

    public static int view_background = -2096955300;

    public static int view_background_image = -2096955299;

    public static int view_btn_cancel = -2096955298;

    public static int view_btn_change_pass = -2096955297;

    public static int view_btn_send = -2096955296;

    public static int view_confirm_password_edit = -2096955294;

    public static int view_container = -2096955293;

    /**
     * view_cross, view_login_cross and view_signup_cross are three distinct ids. The same holds
     * for settings_fragment_container, view_fragment_container, view_login_fragment_container and
     * view_signup_fragment_container.
     */
    public static int view_cross = -2096955292;

    public static int view_description = -2096955291;

    public static int view_effect_container = -2096955290;

    public static int view_email_edit = -2096955289;

    public static int view_forgot_pass_button = -2096955288;

    public static int view_fragment_container = -2096955287;

    public static int view_login_background = -2096955286;

    public static int view_login_baseline = -2096955285;

    public static int view_login_break_container = -2096955284;

    public static int view_login_button = -2096955283;

    public static int view_login_container = -2096955282;

    public static int view_login_cross = -2096955281;

    public static int view_login_edit = -2096955280;

    public static int view_login_email_edit = -2096955279;

    public static int view_login_fields = -2096955278;

    public static int view_login_forgot_pass_button = -2096955277;

    public static int view_login_fragment_container = -2096955276;

    public static int view_login_left_line = -2096955275;

    public static int view_login_logo = -2096955274;

    public static int view_login_or_text = -2096955273;

    public static int view_login_password_edit = -2096955272;

    public static int view_login_right_line = -2096955271;

    public static int view_login_signup_button = -2096955270;

    public static int view_login_skip_button = -2096955269;

    public static int view_login_terms_of_service = -2096955268;

    public static int view_login_title = -2096955267;

    public static int view_password_edit = -2096955266;

    public static int view_product_container = -2096955265;

    public static int view_push_list_v3_container = -2096955264;

    public static int view_push_settings_v3_container = -2096955263;

    public static int view_separator = -2096955262;

    public static int view_signup_background = -2096955261;

    public static int view_signup_button = -2096955260;

    public static int view_signup_cross = -2096955259;

    public static int view_signup_email_edit = -2096955258;

    public static int view_signup_fragment_container = -2096955257;

    public static int view_signup_password_edit = -2096955256;

    public static int view_signup_terms_checkbox = -2096955255;

    public static int view_signup_terms_container = -2096955254;

    public static int view_signup_terms_text = -2096955253;

    public static int view_signup_title = -2096955252;

    public static int view_subscribed_label = -2096955251;

    public static int view_subscribed_label_text = -2096955250;

    public static int view_subtitle = -2096955249;

    public static int view_terms_of_service = -2096955248;

    public static int view_title = -2096955247;
}
