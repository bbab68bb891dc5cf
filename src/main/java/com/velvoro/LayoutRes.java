/*
 * Maps each name to a fixed int value, written in hexadecimal, for code elsewhere to pass around
 * as an identifier. The class holds no logic and no instance state. Every field is public static
 * and not final, so any class can read or overwrite a value at run time, and a write is seen by
 * every later reader. Because the fields are not constant expressions, they cannot serve as switch
 * case labels, and the compiler does not inline them into other classes, so each use reads the
 * field when it runs. Names are sorted alphabetically and the values rise strictly with them, so
 * no two fields share a value.
 */
package com.velvoro;

/**
 * Abstract with no abstract members, so it cannot be instantiated and serves only to hold static
 * fields. A subclass would gain nothing but access to the same shared fields.
 */
public abstract class LayoutRes {
    /**
     * The first value, 0x7f0c001c, is 2131492892 in decimal. Hex and decimal literals produce the
     * same int, so it can be compared directly with the decimal values in the other resource
     * classes. None of their ranges overlap with this class's range.
     */
    public static int accused_list_item_lyt = 0x7f0c001c;
    public static int acknowledge_dialog = 0x7f0c001d;
    public static int act_item = 0x7f0c001e;
    public static int act_sec_item_lyt = 0x7f0c001f;
    public static int activity_activities = 0x7f0c0020;
    public static int activity_after_case_registration_on_click = 0x7f0c0021;
    public static int activity_all_registered_cases = 0x7f0c0022;
    public static int activity_case_details = 0x7f0c0023;
    public static int activity_case_registration = 0x7f0c0024;
    public static int activity_court_affairs_counts_list = 0x7f0c0025;
    /**
     * The value jumps from 0x7f0c0025 to 0x7f0c0027 here, so numbering is not contiguous. Nothing
     * in this class relies on consecutive values, and code must not compute one identifier from
     * another by adding an offset.
     */
    public static int activity_district_division_reports = 0x7f0c0027;
    public static int activity_fill_type = 0x7f0c0028;
    public static int activity_firand_case_number = 0x7f0c0029;
    public static int activity_important_info = 0x7f0c002a;
    public static int activity_list_of_daily_actitiy = 0x7f0c002b;
    public static int activity_list_of_dutrentry_daily = 0x7f0c002c;
    public static int activity_list_of_received_sent = 0x7f0c002d;
    public static int activity_list_of_users_for_reports = 0x7f0c002e;
    public static int activity_login = 0x7f0c002f;
    public static int activity_main = 0x7f0c0030;
    public static int activity_manual_case_entry = 0x7f0c0031;
    public static int activity_notification = 0x7f0c0032;
    public static int activity_otpverify = 0x7f0c0033;
    public static int activity_profile = 0x7f0c0034;
    public static int activity_reports = 0x7f0c0035;
    public static int activity_splash = 0x7f0c0036;
    public static int activity_submit_dutrentry_module_on_case_registration = 0x7f0c0037;
    public static int activity_todays_list = 0x7f0c0038;
    public static int activity_view_cases = 0x7f0c0039;
    public static int activity_web_view = 0x7f0c003a;
    public static int add_multiple_witness_def_name_fnl_args_item = 0x7f0c003b;
    public static int add_multiple_witness_examined_name_item = 0x7f0c003c;
    public static int add_multiple_witness_name_item = 0x7f0c003d;
    public static int alert_manual_case_save = 0x7f0c003e;
    public static int app_bar_main = 0x7f0c003f;
    public static int app_for_adj_item_report_tble = 0x7f0c0040;
    public static int app_for_adjrnmnt_dutr_entry_layout_separation = 0x7f0c0041;
    public static int arrest_details_list_lyt = 0x7f0c0042;
    public static int bailopposed_dutr_entry_lyt = 0x7f0c0043;
    public static int bailopposed_table_item_in_reports = 0x7f0c0044;
    public static int bottom_sheet = 0x7f0c0045;
    public static int case_forwarding_dialog = 0x7f0c0046;
    public static int case_hearing = 0x7f0c0047;
    public static int case_numbr_frag = 0x7f0c0048;
    public static int cases_list_item = 0x7f0c0049;
    public static int centralised_activity_info = 0x7f0c004a;
    public static int centralised_entry_details = 0x7f0c004b;
    public static int centralised_entry_table = 0x7f0c004c;
    public static int centralised_reports_table = 0x7f0c004d;
    public static int centralised_table_report_summary = 0x7f0c004e;
    public static int charged_framed_table_item_lyt_reports = 0x7f0c004f;
    public static int chargedframed_dutr_lut = 0x7f0c0050;
    public static int chrgesheeted_list_lyt = 0x7f0c0051;
    public static int complainant_list_lyt = 0x7f0c0052;
    public static int content_main = 0x7f0c0053;
    public static int court_info_dutr_trackcase = 0x7f0c0054;
    public static int court_mapped_item_profile = 0x7f0c0055;
    /**
     * Another step of two, from 0x7f0c0055 to 0x7f0c0057. This shows again that a field's position
     * in the list does not fix its value.
     */
    public static int custom_progress_bar = 0x7f0c0057;
    public static int custome_spinner = 0x7f0c0058;
    public static int dialog_communications = 0x7f0c0068;
    public static int dialog_dutr_update = 0x7f0c0069;
    public static int dialog_for_draft_filter = 0x7f0c006a;
    public static int disposed_case_disposal_list_list = 0x7f0c006b;
    public static int division_district_reports = 0x7f0c006c;
    public static int division_district_table_item = 0x7f0c006d;
    public static int dutr_other_misc_legal_opp_form_entry = 0x7f0c006e;
    public static int file_name_lyt = 0x7f0c006f;
    public static int final_arguments_dutr_entry_lyt_separation = 0x7f0c0070;
    public static int final_jd_report_item_tble = 0x7f0c0071;
    public static int fir_from_icjs = 0x7f0c0072;
    public static int fir_from_state = 0x7f0c0073;
    public static int fragment__contact = 0x7f0c0074;
    /**
     * fragment_add_case is 0x7f0c0075, while the next field differs only by a trailing 2 and holds
     * 0x7f0c0076. Choosing the wrong one compiles without error and silently refers to a different
     * entry.
     */
    public static int fragment_add_case = 0x7f0c0075;
    public static int fragment_add_case2 = 0x7f0c0076;
    public static int fragment_adj = 0x7f0c0077;
    public static int fragment_bail_opposed = 0x7f0c0078;
    public static int fragment_blank = 0x7f0c0079;
    public static int fragment_bottom_sheet_dialog_list_dialog = 0x7f0c007a;
    public static int fragment_bottom_sheet_dialog_list_dialog_item = 0x7f0c007b;
    public static int fragment_case_disposal_list = 0x7f0c007c;
    public static int fragment_case_forwarding = 0x7f0c007d;
    public static int fragment_case_received = 0x7f0c007e;
    public static int fragment_case_registration = 0x7f0c007f;
    public static int fragment_cause_list = 0x7f0c0080;
    public static int fragment_change_password = 0x7f0c0081;
    /**
     * fragment_charged_frame (0x7f0c0082) and fragment_chargeframed (0x7f0c0083) differ only in
     * spelling, yet they are separate fields with separate values. The same holds for
     * fragment_final_args and fragment_final_argument just below.
     */
    public static int fragment_charged_frame = 0x7f0c0082;
    public static int fragment_chargeframed = 0x7f0c0083;
    public static int fragment_completed = 0x7f0c0084;
    public static int fragment_daily_activity = 0x7f0c0085;
    public static int fragment_draft_list = 0x7f0c0086;
    public static int fragment_dutrall_counts_date_wise = 0x7f0c0087;
    public static int fragment_dutrcount_graphical_dashboard = 0x7f0c0088;
    public static int fragment_dutrentry_and_todays_activity = 0x7f0c0089;
    public static int fragment_feedback = 0x7f0c008a;
    public static int fragment_final_args = 0x7f0c008b;
    public static int fragment_final_argument = 0x7f0c008c;
    public static int fragment_home = 0x7f0c008d;
    public static int fragment_info = 0x7f0c008e;
    /**
     * fragment_judgement_delivered (0x7f0c008f) and the next field (0x7f0c0090) are distinct
     * despite near-identical names. A text search for one spelling will not find uses of the
     * other.
     */
    public static int fragment_judgement_delivered = 0x7f0c008f;
    public static int fragment_judgement_devlier = 0x7f0c0090;
    public static int fragment_legal_opinion = 0x7f0c0091;
    public static int fragment_manual_case = 0x7f0c0092;
    public static int fragment_misc = 0x7f0c0093;
    public static int fragment_my_report = 0x7f0c0094;
    public static int fragment_other = 0x7f0c0095;
    public static int fragment_profile = 0x7f0c0096;
    public static int fragment_recieved = 0x7f0c0097;
    /**
     * fragment_registered_cases holds 0x7f0c0098 and its variant with a trailing 2 holds
     * 0x7f0c0099. Each name resolves to exactly one of these values, never both.
     */
    public static int fragment_registered_cases = 0x7f0c0098;
    public static int fragment_registered_cases2 = 0x7f0c0099;
    public static int fragment_registered_court_affairs_list = 0x7f0c009a;
    public static int fragment_select_date = 0x7f0c009b;
    public static int fragment_sent = 0x7f0c009c;
    public static int fragment_todays_activity = 0x7f0c009d;
    public static int fragment_track_cases = 0x7f0c009e;
    public static int fragment_web_view = 0x7f0c009f;
    public static int fragment_witness_examination = 0x7f0c00a0;
    public static int fragment_witness_examined = 0x7f0c00a1;
    public static int home_page_ui = 0x7f0c00a2;
    public static int homepage_statistics_2 = 0x7f0c00a3;
    public static int homepage_stats_cards_single_for_all_layout = 0x7f0c00a4;
    public static int item_cse_history_in_case_registration = 0x7f0c00a7;
    public static int item_for_fir_and_case_typee_common = 0x7f0c00a8;
    public static int item_manual_case_draft = 0x7f0c00a9;
    public static int item_reg_dialog_list = 0x7f0c00aa;
    public static int judgement_deliver_dutr_entry_lyt_separation = 0x7f0c00ab;
    public static int judgemnt_deliv_report_item_table = 0x7f0c00ac;
    public static int layout_dialog_select_activity_type = 0x7f0c00ad;
    public static int lglopinion_reply_lyt = 0x7f0c00ae;
    public static int list_item = 0x7f0c00af;
    public static int list_item_for_cause_list = 0x7f0c00b0;
    public static int list_item_for_office_name = 0x7f0c00b1;
    /**
     * The step from list_item_for_office_name at 0x7f0c00b1 to 0x7f0c00c5 is twenty. The
     * difference between two values here says nothing about how many fields lie between them.
     */
    public static int miscell_form_addition = 0x7f0c00c5;
    public static int multiple_accused_name_bail_opposed = 0x7f0c00e6;
    public static int multiple_file_name_selection = 0x7f0c00e7;
    public static int name_item_dutr_list = 0x7f0c00e8;
    public static int nav_header_main = 0x7f0c00e9;
    /**
     * None of these fields is final, so code elsewhere could reassign any of them. Reassigning one
     * to a value another field already holds would break the one-value-per-name property that the
     * declarations otherwise keep.
     */
    public static int notification_dialog = 0x7f0c00ec;
    public static int notification_model = 0x7f0c00ed;
    public static int pager_item = 0x7f0c00f2;
    public static int police_cases_lyt = 0x7f0c00f3;
    public static int police_station_mapped = 0x7f0c00f4;
    public static int privacy_policy = 0x7f0c00f5;
    public static int progres_bar_custom = 0x7f0c00f6;
    public static int prop_of_intrst_lyt = 0x7f0c00f7;
    public static int re_design_profile_fragment = 0x7f0c00f8;
    public static int recvd_sent_case_list_item = 0x7f0c00f9;
    public static int reeg_case_item_dutr = 0x7f0c00fa;
    public static int registred_case_disposal_list_item = 0x7f0c00fb;
    public static int row_layout = 0x7f0c00fc;
    /**
     * The low part of the value grows from two to three hex digits here, from 0x7f0c00fc to
     * 0x7f0c0100, a step of four. The leading zeros in the literals are cosmetic, and both are
     * ordinary positive ints.
     */
    public static int sent_cases_disposal_list_item = 0x7f0c0100;
    public static int speech_dialog_layout = 0x7f0c0101;
    public static int spinner_custom_length_wise = 0x7f0c0102;
    public static int spinner_item = 0x7f0c0103;
    public static int spinner_item_legl_op_misc_others = 0x7f0c0104;
    public static int table_for_user_wise_report_top = 0x7f0c0106;
    public static int test = 0x7f0c0107;
    public static int toolbar = 0x7f0c0108;
    public static int toolbar_with_menu = 0x7f0c0109;
    public static int track_case_item = 0x7f0c010a;
    public static int track_case_layout_other = 0x7f0c010b;
    public static int user_wise_report_item = 0x7f0c010c;
    public static int victim_list_lyt = 0x7f0c010d;
    public static int witness_exam_item_report_table = 0x7f0c010e;
    public static int witness_examination_dutr_entry_layout_separation = 0x7f0c010f;
    public static int witness_list_lyt = 0x7f0c0110;
    public static int witness_name_dutr_list_item = 0x7f0c0111;
    /**
     * The last and largest value in the class is 0x7f0c0112, which is 2131493138 in decimal. It is
     * still below the smallest value in the menu class, 2131623936.
     */
    public static int year_dialog = 0x7f0c0112;
}
