/*
 * Holds integer view ids for the ad cell views, such as ad_choices_icon, article_ad_cta and the
 * sponsored labels. Each is a public static field of an abstract class that has no instance
 * members.
 */
package com.obvizo.v2.ad.facebook;

public abstract class R$id {

    /**
     * The fields are static but not final, so they are not compile-time constants. They cannot
     * serve as switch case labels, and code holding a copied value will not see a later
     * reassignment.
     */
    public static int ad_choices_icon = -2046754816;

    public static int article_ad_advertiser = -2046754814;

    public static int article_ad_cta = -2046754813;

    public static int article_ad_icon = -2046754812;

    public static int article_ad_icon_left = -2046754811;

    public static int article_ad_icon_right = -2046754810;

    public static int article_ad_sponsored = -2046754808;

    public static int article_ad_sponsored_bottom = -2046754807;

    public static int article_ad_sponsored_top = -2046754806;

    public static int article_ad_thumbnail_top = -2046754805;

    public static int article_separator = -2046754804;

    public static int cell_infos_container = -2046754803;

    public static int cell_overlay_effect = -2046754802;

    public static int native_ad_container = -2046754801;

    public static int text_container = -2046754800;
}
