/*
 * Holds the 35 integer layout ids for the account editing, subscription, login, password, profile,
 * push and settings screens. They are public static non-final fields of an abstract class with no
 * instance members, and their values run exactly one apart in field order without gaps.
 */
package com.obvizo.v2.classicV3;

public abstract class R$layout {

    public static int change_password_advanced_activity = -2096889856;

    public static int edit_advanced_profile_activity = -2096889855;

    public static int edit_profile_account_settings_container = -2096889854;

    public static int edit_profile_user_fields_container = -2096889853;

    public static int edit_profile_user_image_container = -2096889852;

    public static int footer_subscription_view = -2096889851;

    public static int header_subscription_view = -2096889850;

    public static int login_change_passwordv3_fragment = -2096889849;

    public static int login_forgot_passwordv3_activity = -2096889848;

    public static int login_forgot_passwordv3_fragment = -2096889847;

    /**
     * Activity and fragment layouts have separate ids, for example loginv3_activity and
     * loginv3_fragment. loginv3_long_view, loginv3_short_view and loginv3_social_view are three
     * further layouts with their own values.
     */
    public static int loginv3_activity = -2096889846;

    public static int loginv3_fragment = -2096889845;

    public static int loginv3_long_view = -2096889844;

    public static int loginv3_short_view = -2096889843;

    public static int loginv3_social_view = -2096889842;

    public static int product_subscription_view = -2096889841;

    public static int profile_list_advanced = -2096889840;

    /**
     * profile_list_advanced_logged_view and profile_list_advanced_not_logged_view are ids of their
     * own, one and two steps after profile_list_advanced.
     */
    public static int profile_list_advanced_logged_view = -2096889839;

    public static int profile_list_advanced_not_logged_view = -2096889838;

    public static int profile_list_cell = -2096889837;

    public static int profile_login_v3_activity = -2096889836;

    public static int push_disabled_v3_fragment = -2096889835;

    public static int push_list_v3_activity = -2096889834;

    public static int push_list_v3_cell = -2096889833;

    public static int push_list_v3_fragment = -2096889832;

    public static int push_settings_v3_activity = -2096889831;

    public static int push_settings_v3_cell = -2096889830;

    public static int push_settings_v3_fragment = -2096889829;

    public static int settings_listv3_cell = -2096889828;

    public static int settingsv3_activity = -2096889827;

    public static int settingsv3_fragment = -2096889826;

    public static int signupv3_activity = -2096889825;

    public static int signupv3_fragment = -2096889824;

    public static int subscription_landing_page_activity = -2096889823;

    public static int widget_promo_banner_subscription = -2096889822;
}
