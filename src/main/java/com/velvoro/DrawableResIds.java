/*
 * Maps drawable resource names to integer ids through public static int fields. The fields are
 * class-wide and mutable, so a reassignment in one place changes the id every later reader sees.
 * Values grow from the first field to the last, with gaps between some neighbours.
 */
package com.velvoro;

/**
 * Because no field is final, none is a constant expression, so these ids cannot serve as case
 * labels in a switch statement.
 */
public abstract class DrawableResIds {

    /**
     * add through avatar run from 2131230841 to 2131230848 with no gap.
     */
    public static int add = 2131230841;
    public static int add_case_icon = 2131230842;
    public static int animated_check = 2131230843;
    public static int application = 2131230844;
    public static int applicatn = 2131230845;
    public static int argument = 2131230846;
    public static int article = 2131230847;
    public static int avatar = 2131230848;

    /**
     * back_arrow resumes at 2131230851, two above avatar; blank lines here do not always mark such
     * gaps, as bg_rounded and bg_theme are adjacent ids.
     */
    public static int back_arrow = 2131230851;
    public static int back_btn_image = 2131230852;
    public static int background_cause_list = 2131230853;
    public static int background_image = 2131230854;
    public static int background_login_screen = 2131230855;
    /**
     * background_login_screen and background_login_screen_old hold adjacent but separate ids, so
     * reading one gives nothing of the other's value.
     */
    public static int background_login_screen_old = 2131230856;
    public static int background_tab = 2131230857;
    public static int background_tab_unselected = 2131230858;
    public static int background_ui = 2131230859;
    public static int bail = 2131230860;
    public static int bailop = 2131230861;
    public static int bckgrnd_card_icon = 2131230862;
    public static int bg_border_with_apptheme = 2131230863;
    public static int bg_button = 2131230864;
    public static int bg_close_btn = 2131230865;
    public static int bg_golden = 2131230866;
    public static int bg_homepage_icons = 2131230867;
    public static int bg_msg = 2131230868;
    public static int bg_orange = 2131230869;
    public static int bg_rec_reg_case = 2131230870;
    public static int bg_rec_theme = 2131230871;
    public static int bg_rect_silver = 2131230872;
    public static int bg_rect_white = 2131230873;
    public static int bg_rectangle = 2131230874;
    public static int bg_rectangle1 = 2131230875;
    public static int bg_rectangle2 = 2131230876;
    public static int bg_rectangle3 = 2131230877;
    public static int bg_rounded = 2131230878;


    public static int bg_theme = 2131230879;
    public static int bg_updated_butn_thematic = 2131230880;
    public static int bg_upper_rounded_corner_with_theme_color = 2131230881;
    public static int boppo = 2131230882;
    public static int browser = 2131230883;


    /**
     * buttn_bg at 2131230892 comes nine above browser at 2131230883.
     */
    public static int buttn_bg = 2131230892;
    public static int calendar_month = 2131230893;
    public static int calender = 2131230894;
    public static int call = 2131230895;
    public static int camera = 2131230896;
    public static int camera_icon = 2131230897;
    public static int card_bg_gradient = 2131230898;
    public static int case_disp_img = 2131230899;
    public static int cause_list_icon = 2131230900;
    /**
     * charge_framed, chargedframe, chrgfrme and dutr_chargeframed are four fields with four
     * different ids, so choosing the wrong spelling yields another id rather than a compile error.
     */
    public static int charge_framed = 2131230901;
    public static int chargedframe = 2131230902;
    public static int check_mark = 2131230903;
    public static int chrgfrme = 2131230904;
    public static int circulars = 2131230905;
    public static int circulars_vctr = 2131230906;
    public static int circulrs = 2131230907;
    /**
     * close, close_bottom, close_floating and close_white are four consecutive ids starting at
     * 2131230908.
     */
    public static int close = 2131230908;
    public static int close_bottom = 2131230909;
    public static int close_floating = 2131230910;
    public static int close_white = 2131230911;
    public static int comm = 2131230912;
    public static int contact = 2131230913;
    public static int contact_us = 2131230914;
    public static int corner_bg_rounded_tabs = 2131230915;
    public static int crt_affrs_icon_bg = 2131230916;
    public static int crt_affrs_img = 2131230917;
    public static int curved_backgrnd_dialogs = 2131230918;
    public static int curved_bg_table = 2131230919;
    public static int custom_dialog_cardstyle = 2131230920;
    public static int dailystatus = 2131230921;
    public static int dashb = 2131230922;
    public static int dashbrd = 2131230923;
    public static int date_fl = 2131230924;
    public static int date_icon_dutr = 2131230925;
    public static int date_icon_white = 2131230926;
    public static int dchomesquad2 = 2131230927;
    public static int delete_bg = 2131230928;
    public static int delete_icon = 2131230929;
    public static int delete_icon_red = 2131230930;
    /**
     * details at 2131230936 follows delete_icon_red at 2131230930, a step of six.
     */
    public static int details = 2131230936;
    public static int dg_ind = 2131230937;
    public static int dg_ind_black = 2131230938;
    public static int dg_india = 2131230939;
    public static int digital_india_logo = 2131230940;
    public static int digitalindia = 2131230941;
    public static int dop_logo = 2131230942;
    public static int down = 2131230943;
    public static int down_black = 2131230944;
    public static int down_black_arrow = 2131230945;
    public static int draft_ch_home_icon_bg = 2131230946;
    public static int drft_chg_img = 2131230947;
    /**
     * The dutr_ fields fill 2131230948 to 2131230965 without a break, eighteen ids in name order;
     * date_icon_dutr and the two ic_ dutr icons lie outside this run.
     */
    public static int dutr_aadj = 2131230948;
    public static int dutr_argument = 2131230949;
    public static int dutr_bail = 2131230950;
    public static int dutr_bckgrnd_frame = 2131230951;
    public static int dutr_bg = 2131230952;
    public static int dutr_chargeframed = 2131230953;
    public static int dutr_chargesheet = 2131230954;
    public static int dutr_home_icon_bg = 2131230955;
    public static int dutr_icon = 2131230956;
    public static int dutr_img = 2131230957;
    public static int dutr_jd = 2131230958;
    public static int dutr_jdd = 2131230959;
    public static int dutr_judgement = 2131230960;
    public static int dutr_leg_op = 2131230961;
    public static int dutr_legl_op = 2131230962;
    public static int dutr_misc = 2131230963;
    public static int dutr_others = 2131230964;
    public static int dutr_witness_xamined = 2131230965;
    public static int e_prosecution_logo = 2131230966;
    public static int edit_24px = 2131230967;
    public static int edt_qry_bg_new = 2131230968;
    public static int email = 2131230969;
    public static int emblm = 2131230970;
    public static int event = 2131230971;
    public static int events_vctr = 2131230972;
    public static int evnts = 2131230973;
    public static int example_otp = 2131230974;
    public static int exit_to_app = 2131230975;
    public static int exit_to_app_whote = 2131230976;
    public static int feedback = 2131230977;
    public static int filter_icon = 2131230978;
    public static int final_argument = 2131230979;
    public static int fir_clr_bg = 2131230980;
    public static int format_align_left = 2131230981;
    public static int forward_icon = 2131230982;
    public static int g20logo = 2131230983;
    public static int green_line_bg = 2131230984;
    public static int greentick = 2131230985;
    /**
     * home, home_icon and homeic take three adjacent ids, 2131230986 to 2131230988.
     */
    public static int home = 2131230986;
    public static int home_icon = 2131230987;
    public static int homeic = 2131230988;

    /**
     * ic_check_sqre_dutr_icon at 2131230996 and ic_edit_dutr_icon at 2131231001 sit among the ic_
     * names, after gaps of eight and five.
     */
    public static int ic_check_sqre_dutr_icon = 2131230996;

    public static int ic_edit_dutr_icon = 2131231001;
    public static int ic_globe = 2131231002;

    /**
     * ic_launcher_background holds 2131231005, unlike the same-named field in ColorResIds; both
     * classes share a package, so a caller must name the class to choose between them.
     */
    public static int ic_launcher_background = 2131231005;
    public static int ic_launcher_foreground = 2131231006;
    public static int ic_menu_share = 2131231010;
    public static int icjs_logo = 2131231016;
    public static int iconfinder_arrow_forward_1063879 = 2131231017;
    public static int iconfinder_date_1118214 = 2131231018;
    public static int iconfinder_icon_21_eye_hidden_314858 = 2131231019;
    public static int iconfinder_icon_22_eye_314277 = 2131231020;
    public static int iconfinder_jee_29_2180510 = 2131231021;
    public static int image = 2131231022;
    public static int image_icon = 2131231023;

    public static int info_btn = 2131231025;
    /**
     * jment_deliv, jud_delivrd, judgement and judgement_delivered take 2131231026 to 2131231029,
     * and dutr_judgement is a fifth, separate id at 2131230960.
     */
    public static int jment_deliv = 2131231026;
    public static int jud_delivrd = 2131231027;
    public static int judgement = 2131231028;
    public static int judgement_delivered = 2131231029;
    public static int law = 2131231030;
    public static int legal_opinion = 2131231031;
    public static int legalopinion2 = 2131231032;
    public static int legl_op_img = 2131231033;
    public static int line_bg = 2131231034;
    public static int line_bg_grey = 2131231035;
    public static int line_bg_image = 2131231036;
    public static int line_bgrnd = 2131231037;
    public static int line_silver = 2131231038;
    public static int list_icon = 2131231039;

    /**
     * lo_home_icon_bg at 2131231040 directly follows list_icon at 2131231039 despite the blank
     * line between them.
     */
    public static int lo_home_icon_bg = 2131231040;
    public static int loader = 2131231041;
    public static int loader_white = 2131231042;
    public static int lock = 2131231043;
    public static int lock_outline = 2131231044;
    public static int lodr = 2131231045;
    public static int login_edit_text_style = 2131231046;
    public static int logo_background = 2131231047;
    public static int logout = 2131231048;
    public static int lout = 2131231049;

    /**
     * map_marker at 2131231061 is twelve above lout at 2131231049.
     */
    public static int map_marker = 2131231061;
    public static int message_draw = 2131231072;
    public static int mic_icon = 2131231073;
    public static int mic_white = 2131231074;
    public static int minus = 2131231075;
    public static int miscellaneous = 2131231076;
    /**
     * mp_img_1 to mp_img_4 take the adjacent ids 2131231077 to 2131231080.
     */
    public static int mp_img_1 = 2131231077;
    public static int mp_img_2 = 2131231078;
    public static int mp_img_3 = 2131231079;
    public static int mp_img_4 = 2131231080;


    /**
     * my_visits jumps to 2131231118, thirty-eight above mp_img_4, the widest step between
     * neighbouring fields in this class.
     */
    public static int my_visits = 2131231118;
    public static int nav_background = 2131231119;

    /**
     * new_visit_registration at 2131231121 skips one value after nav_background at 2131231119.
     */
    public static int new_visit_registration = 2131231121;
    public static int news = 2131231122;
    public static int news_vctr = 2131231123;
    public static int next_icon = 2131231124;
    public static int nic_lgo = 2131231125;
    public static int nic_logo = 2131231126;
    public static int no_notifc_icon = 2131231127;
    public static int not_verified_btn = 2131231128;
    public static int notice = 2131231129;
    public static int notices = 2131231130;
    public static int notices_vctr = 2131231131;
    public static int notif = 2131231132;
    public static int notific = 2131231133;
    public static int notific_icon = 2131231134;

    /**
     * nws at 2131231148 comes fourteen above notific_icon and is a different id from news and
     * news_vctr at 2131231122 and 2131231123.
     */
    public static int nws = 2131231148;
    public static int order = 2131231149;
    public static int orders_vct = 2131231150;
    public static int ordr = 2131231151;
    public static int organisation = 2131231152;
    public static int others = 2131231153;
    public static int otp_bakgrond = 2131231154;
    public static int otp_icon = 2131231155;
    public static int password = 2131231156;
    public static int pdf_icon = 2131231157;
    public static int pencil_outline = 2131231158;
    public static int person = 2131231159;
    public static int pfle = 2131231160;
    public static int phone = 2131231161;
    public static int pie_chrt = 2131231162;
    public static int plus = 2131231163;
    public static int plus_px = 2131231164;
    public static int profile = 2131231165;
    public static int profile_img = 2131231166;
    public static int pss = 2131231167;
    public static int rec_dialog = 2131231168;
    public static int rectngle_white = 2131231169;
    public static int reg = 2131231170;
    public static int registrd_case_bg_frame = 2131231171;
    public static int remove_24px = 2131231172;
    public static int reply = 2131231173;
    public static int repo = 2131231174;
    public static int report = 2131231175;
    /**
     * rotate_pbar, rotating_prog_bat_white and rotating_progress_bar take three adjacent ids,
     * 2131231176 to 2131231178.
     */
    public static int rotate_pbar = 2131231176;
    public static int rotating_prog_bat_white = 2131231177;
    public static int rotating_progress_bar = 2131231178;
    public static int rounded_arrow = 2131231179;
    public static int rounded_bg = 2131231180;
    public static int rounded_edittext = 2131231181;
    public static int sample = 2131231182;
    public static int search_24px = 2131231183;
    public static int share = 2131231184;
    public static int shre = 2131231185;
    /**
     * spinner_background here is 2131231186, not the ColorResIds value of the same name.
     */
    public static int spinner_background = 2131231186;
    public static int splashlogo = 2131231187;
    /**
     * standard_back_btn at 2131231189 skips one value after splashlogo at 2131231187.
     */
    public static int standard_back_btn = 2131231189;
    public static int stateprosecution = 2131231190;
    public static int statusreport = 2131231191;
    public static int subtract = 2131231192;
    public static int tab_bg_color_rec = 2131231193;
    public static int tablayout_colors = 2131231194;

    /**
     * theme_gradient at 2131231196 follows tablayout_colors at 2131231194 with one value skipped.
     */
    public static int theme_gradient = 2131231196;

    /**
     * training, trainings_vctr and trngs are three distinct adjacent ids, 2131231199 to
     * 2131231201.
     */
    public static int training = 2131231199;
    public static int trainings_vctr = 2131231200;
    public static int trngs = 2131231201;
    public static int up = 2131231202;
    public static int up_black = 2131231203;
    public static int up_icon_black = 2131231204;
    public static int upprof = 2131231205;
    public static int user_profile_image_background = 2131231206;
    public static int userid = 2131231207;
    public static int verify_btn_bg = 2131231208;

    /**
     * visit through witnss close the class at 2131231211 to 2131231216 with no gaps, three above
     * verify_btn_bg; witness, witns and witnss are three distinct ids.
     */
    public static int visit = 2131231211;
    public static int visit_to_vc = 2131231212;
    public static int visit_us = 2131231213;
    public static int witness = 2131231214;
    public static int witns = 2131231215;
    public static int witnss = 2131231216;
}
