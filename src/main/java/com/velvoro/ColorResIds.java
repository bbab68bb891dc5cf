/*
 * Maps color resource names to integer ids. Every field is a public static int without final, so
 * the values are read at run time rather than inlined by the compiler, and a reassignment anywhere
 * changes the id every later reader sees.
 */
package com.velvoro;

public abstract class ColorResIds {

    /**
     * Values climb from top to bottom; from appbar to babygreen each field is exactly one above
     * the previous.
     */
    public static int appbar = 2131099677;
    public static int baby_bl = 2131099678;
    public static int baby_blue = 2131099679;
    public static int baby_color_blue = 2131099680;
    public static int baby_color_green = 2131099681;
    public static int baby_color_orange = 2131099682;
    public static int baby_color_purple = 2131099683;
    /**
     * baby_green, babygreen and green_baby are separate fields holding 2131099684, 2131099686 and
     * 2131099793, so editing one leaves the others as they are.
     */
    public static int baby_green = 2131099684;
    public static int baby_pink = 2131099685;
    public static int babygreen = 2131099686;

    /**
     * The jump from babygreen at 2131099686 to background_new_color at 2131099691 shows the ids
     * are not contiguous across the class.
     */
    public static int background_new_color = 2131099691;
    public static int background_tab_color = 2131099692;
    public static int background_toolbar_color = 2131099693;
    public static int bgBottomNavigation = 2131099694;
    public static int bgBottomNavigation_trans = 2131099695;
    public static int black = 2131099696;
    public static int black_overlay = 2131099697;
    public static int blackother = 2131099698;
    public static int blue = 2131099699;
    public static int blue_light = 2131099700;
    public static int bottom_nav_color = 2131099701;

    public static int buttons_clr = 2131099710;

    public static int card_bg = 2131099713;
    public static int card_clr = 2131099714;
    public static int cardview_clr_1 = 2131099715;
    public static int cardview_clr_2 = 2131099716;
    public static int colorAccent = 2131099721;
    public static int colorPrimary = 2131099722;
    public static int colorPrimaryDark = 2131099723;
    public static int cream_color = 2131099724;
    public static int crt_aff_home__clr_1 = 2131099725;
    public static int crt_aff_home__clr_2 = 2131099726;
    public static int d_blue = 2131099727;
    public static int d_blue1 = 2131099728;
    public static int d_silver = 2131099729;
    public static int dark_blue = 2131099730;
    public static int dark_grey = 2131099731;
    public static int dark_grey1 = 2131099732;
    public static int dark_orange = 2131099733;
    public static int dark_orng = 2131099734;
    public static int darkblue = 2131099735;
    public static int darkgreen = 2131099736;


    /**
     * dc_red takes the next value after darkgreen, 2131099737, even though blank lines set it
     * apart.
     */
    public static int dc_red = 2131099737;
    
    /**
     * dft_home__clr_1 and dft_home__clr_2 are adjacent ids, as are the crt_aff_, dutr_ and lo_
     * home pairs.
     */
    public static int dft_home__clr_1 = 2131099776;
    public static int dft_home__clr_2 = 2131099777;

    public static int dutr_home__clr_1 = 2131099782;
    public static int dutr_home__clr_2 = 2131099783;
    public static int edt_qry_border = 2131099784;
    public static int edt_qry_solid = 2131099785;
    public static int et_indide = 2131099788;
    public static int fir_colr = 2131099789;

    public static int green = 2131099792;
    public static int green_baby = 2131099793;
    public static int grethmem = 2131099794;
    public static int grey = 2131099795;
    /**
     * ic_launcher_background here holds 2131099798, not the value of the same-named field in
     * DrawableResIds, so the class name decides which id a caller gets.
     */
    public static int ic_launcher_background = 2131099798;
    public static int lavender = 2131099799;
    public static int lgt_blue = 2131099800;
    public static int light_grey = 2131099801;
    public static int lo_home__clr_1 = 2131099802;
    public static int lo_home__clr_2 = 2131099803;
    /**
     * navigation_background at 2131100458 sits 655 above lo_home__clr_2 at 2131099803, the widest
     * step between neighbouring fields in this class.
     */
    public static int navigation_background = 2131100458;
    public static int navigation_bottom_color = 2131100459;

    public static int red_c = 2131100470;
    public static int red_light = 2131100471;
    public static int reg_case_clr = 2131100472;

    public static int salmon = 2131100475;

    public static int shinyblack = 2131100480;
    public static int shinyblack1 = 2131100481;
    public static int silver = 2131100482;
    public static int skyblue = 2131100483;
    /**
     * spinner_background likewise differs from its namesake in DrawableResIds.
     */
    public static int spinner_background = 2131100484;
    public static int steel_blue = 2131100485;
    public static int steel_green = 2131100486;
    public static int steel_purple = 2131100487;

    public static int text_color = 2131100494;
    public static int theme_blue = 2131100495;
    public static int theme_blue1 = 2131100496;
    public static int theme_blue2 = 2131100497;
    public static int theme_dialogs_heading = 2131100498;
    public static int theme_grad_2 = 2131100499;
    /**
     * trans_black and transparent_black are separate fields from black; nothing ties a variant's
     * value to its base colour.
     */
    public static int trans_black = 2131100502;
    public static int transparent_black = 2131100503;
    public static int transwhite = 2131100504;
    public static int txt_qry_hint = 2131100505;
    public static int voilet = 2131100506;
    public static int white = 2131100507;
    public static int white_light = 2131100508;
}
