/*
 * Holds integer ids for animation resources as public static fields, read by name rather than
 * through any instance.
 */
package com.velvoro;

/**
 * Abstract with no abstract members, so it is never instantiated directly; its fields are not
 * final, so any code can reassign them.
 */
public abstract class AnimationResIds {

    public static int blink = 2130771980;
    public static int check_animation = 2130771993;
    public static int fragment_trans_down = 2130771999;
    public static int fragment_trans_up = 2130772000;
    public static int hide_view = 2130772001;
    public static int mysplashanimation = 2130772017;
    public static int show_view = 2130772018;
    public static int slide_from_left = 2130772019;
    public static int slide_from_right = 2130772020;
    public static int slide_in_top = 2130772021;
    public static int slide_out_bottom = 2130772022;
    public static int slide_to_left = 2130772023;
    public static int slide_to_right = 2130772024;
}
