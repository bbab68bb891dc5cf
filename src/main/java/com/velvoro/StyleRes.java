/*
 * Gives each name a fixed int identifier, written in decimal, through public static non-final
 * fields. Values can be read or reassigned from any class and are not compile-time constants.
 * Unlike the other resource classes here, declaration order does not follow value order.
 */
package com.velvoro;

public abstract class StyleRes {
    /**
     * AppTheme is 2131951628, AppTheme_AppBarOverlay 2131951629 and AppTheme_PopupOverlay
     * 2131951630. AppTheme2 and AppTheme3, declared between them, hold 2131951631 and 2131951632,
     * so a field's position in the list does not determine its value.
     */
    public static int AppTheme = 2131951628;
    public static int AppTheme2 = 2131951631;
    public static int AppTheme3 = 2131951632;
    public static int AppTheme_AppBarOverlay = 2131951629;
    public static int AppTheme_PopupOverlay = 2131951630;
    public static int BaseTheme = 2131951909;
    public static int BottomNavigationViewStyle = 2131951910;
    public static int CalenderViewCustom = 2131951911;
    public static int CalenderViewDateCustomText = 2131951912;
    public static int CalenderViewWeekCustomText = 2131951913;
    public static int CustomDialogCardStyle = 2131951917;
    public static int DUTRStaticTextStyle = 2131951918;
    public static int DUTR_SAVE_STATIC_heading = 2131951919;
    public static int FullscreenActionBarStyle = 2131951921;
    public static int FullscreenTheme = 2131951922;
    public static int MyButtonsStyle = 2131951943;
    public static int MyCustomTabLayout = 2131951944;
    public static int MyCustomTabText = 2131951945;
    public static int MyDialogTheme = 2131951946;
    public static int MyTextViewStyle_below_heading = 2131951947;
    public static int MyTextViewStyle_below_heading_dashboard = 2131951948;
    public static int MyTextViewStyle_cnr_dialog = 2131951949;
    public static int MyTextViewStyle_head = 2131951950;
    public static int MyTextViewStyle_heading = 2131951951;
    public static int MyTextViewStyle_heading_changing_color = 2131951952;
    public static int MyTextViewStyle_heading_thematic = 2131951953;
    public static int MyTextViewStyle_profile = 2131951954;
    public static int MyTextViewStyle_table_head = 2131951955;
    public static int MyTextViewStyle_table_head_static = 2131951956;
    public static int MyTextViewStyle_table_head_withoutcopy = 2131951957;
    public static int MyTextViewStyle_table_head_withoutcopy_theme = 2131951958;
    public static int MyTextViewStyle_table_value = 2131951959;
    public static int MyTextViewStyle_table_value_without_copy = 2131951960;
    public static int MyTextViewStyle_table_value_without_copy_value = 2131951961;
    public static int MyTextViewStyle_value = 2131951962;
    public static int MyTextViewheading = 2131951963;
    public static int NavDrawerTextStyle = 2131951964;
    public static int TabLayout = 2131952058;
    public static int TabLayoutTextStyle = 2131952059;
    /**
     * These two names match well-known library style names, but they are ordinary fields of this
     * class with their own values. Reading them does not consult any library.
     */
    public static int TextAppearance_Material_Widget_ActionBar_Title = 2131952139;
    public static int Theme_AppCompat_Light_NoActionBar = 2131952201;
    public static int Toolbar_TitleText = 2131952401;
    /**
     * From here the lowercase names follow, and their values rise by one each, from 2131952786
     * through 2131952802, seventeen fields in all.
     */
    public static int button_background = 2131952786;
    public static int button_background_otp = 2131952787;
    public static int button_style = 2131952788;
    public static int buttons_style = 2131952789;
    public static int centralisedAppThemewithtoolbar = 2131952790;
    public static int datepicker = 2131952791;
    public static int dutr_small_cards = 2131952792;
    public static int edit_text = 2131952793;
    public static int edit_text_style = 2131952794;
    public static int my_head_txt_midum = 2131952795;
    public static int sidebar = 2131952796;
    public static int spinner_style = 2131952797;
    public static int text_no_records = 2131952798;
    public static int toobar_main = 2131952799;
    public static int viewcase_heading = 2131952800;
    public static int viewcase_heading_other = 2131952801;
    public static int viewcase_subheading = 2131952802;
}
