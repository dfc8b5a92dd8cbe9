/*
 * Holds integer dimension ids for profile, landing page, subscription footer and settings list
 * spacing, as public static non-final fields of an abstract class with no instance members.
 */
package com.obvizo.v2.classicV3;

public abstract class R$dimen {

    /**
     * Values are distinct but not consecutive: edit_profile_advanced_avatar_size and
     * footer_subscription_link_separator_height differ by six, so one id cannot be derived from
     * its neighbour in field order.
     */
    public static int edit_profile_advanced_avatar_size = -2097086462;

    public static int footer_subscription_link_separator_height = -2097086456;

    public static int footer_subscription_link_vertical_padding = -2097086455;

    public static int footer_subscription_separator_vertical_margin = -2097086454;

    public static int landing_page_common_margin = -2097086449;

    public static int landing_small_padding = -2097086447;

    public static int profile_advanced_links_horizontal_padding = -2097086439;

    public static int profile_advanced_links_separator_margin = -2097086436;

    public static int profile_advanced_links_separator_size = -2097086435;

    public static int profile_advanced_links_vertical_padding = -2097086434;

    public static int push_settings_cell_additional_padding = -2097086433;

    public static int settings_list_cell_side_padding = -2097086430;

    public static int settings_list_cell_top_bottom_padding = -2097086429;

    public static int settings_list_separator_height = -2097086428;

    public static int settings_list_separator_top_bottom_margin = -2097086427;
}
