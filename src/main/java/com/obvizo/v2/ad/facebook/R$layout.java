/*
 * Holds integer ids for the ad cell layouts named after article list styles (checkerboard,
 * classic, classicune, grid, gridune, slideshow, visuel), as public static non-final fields of an
 * abstract class.
 */
package com.obvizo.v2.ad.facebook;

public abstract class R$layout {

    /**
     * The two checkerboard entries differ only by image side, yet each has its own value.
     */
    public static int article_list_checkerboard_ad_left_image = -2046689280;

    public static int article_list_checkerboard_ad_right_image = -2046689279;

    public static int article_list_classic_ad_cell = -2046689278;

    public static int article_list_classicune_ad_cell = -2046689277;

    public static int article_list_grid_ad_cell = -2046689276;

    public static int article_list_gridune_ad_cell_1 = -2046689275;

    public static int article_list_slideshow_ad_cell_1_page = -2046689274;

    public static int article_list_visuel_ad_cell = -2046689273;
}
