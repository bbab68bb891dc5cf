/*
 * Holds eight int identifiers as public static non-final fields whose decimal values run
 * consecutively from 2131623936 to 2131623943, one per name.
 */
package com.velvoro;

public abstract class MenuRes {
    public static int activities_navigation = 2131623936;
    public static int activity_main_drawer = 2131623937;
    public static int dashboard_menu = 2131623938;
    public static int date_icon_menu = 2131623939;
    public static int main = 2131623940;
    public static int menu_main = 2131623941;
    public static int navigation = 2131623942;
    public static int toolbar_menu_date = 2131623943;
}
