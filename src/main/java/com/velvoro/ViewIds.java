/*
 * Holds a flat table of named int values as public static fields of one abstract class that
 * declares no methods and no instance state, so other code reads them as ViewIds.name. Each field
 * gets its number from its own initializer when the class is initialized, and the first read of
 * any field triggers that, because none of them is final. No field is final, so any code can
 * assign a new number to one, and every later reader in the same class loader sees that new
 * number. Nothing here checks, groups or relates the values; every rule about them comes from Java
 * itself and from the numbers as written.
 */
package com.velvoro;

/**
 * Because the class is abstract, new ViewIds() does not compile. The compiler still supplies a
 * default constructor, so an anonymous subclass such as new ViewIds() {} compiles, but it carries
 * nothing, since every member is static. Reading a field through an instance or a subclass reaches
 * the same single static slot, so ViewIds.name is the plainest form.
 */
public abstract class ViewIds {

    /**
     * Static initializers run in textual order, so this first field is assigned before all others.
     * Code that runs before ViewIds finishes initializing sees the default 0, and that can only
     * happen inside a cycle of class initializations. The value leaves 2147483647 - 2131296261 =
     * 16187386 below Integer.MAX_VALUE, so adding more than that in int arithmetic wraps to a
     * negative number.
     */
    public static int Email_text_input_layout = 2131296261;

    /**
     * Adding two of these values overflows int. For example, 2131296261 + 2131296265 = 4262592526,
     * which wraps to 4262592526 - 4294967296 = -32374770. A sum or average of two fields needs
     * long arithmetic, where widening keeps each value exact. Subtraction stays small: this field
     * minus Email_text_input_layout is 4.
     */
    public static int Phonenumber_text_input_layout = 2131296265;

    /**
     * A float keeps 24 significant bits, so it cannot hold every value here. Values between 2^30
     * and 2^31 fall on multiples of 128. This field, 2131296274, lies 18 above 2131296256 and
     * rounds down to it. _office_name_tv (2131296275) and Email_text_input_layout (2131296261)
     * round to the same float, so three distinct ints become equal once passed through a float. A
     * double holds all three exactly.
     */
    public static int _lo_count = 2131296274;

    /**
     * A leading underscore is legal in a Java identifier as long as the whole name is not a single
     * underscore. This field and _lo_count (2131296275 and 2131296274) must be written with that
     * underscore; without it the name refers to nothing in this class.
     */
    public static int _office_name_tv = 2131296275;

    /**
     * In these first lines the values rise in character-code order of the names.
     * Email_text_input_layout and Phonenumber_text_input_layout start with uppercase letters
     * (codes 65 to 90), _lo_count and _office_name_tv with '_' (95), and ac_sections_lyt with a
     * lowercase letter (97 to 122). Their values run from 2131296261 to 2131296276 in that order.
     */
    public static int ac_sections_lyt = 2131296276;

    /**
     * The values are not contiguous. ac_sections_tv holds 2131296277, but the next field,
     * accsd_addrs, holds 2131296312, a jump of 35. Adding 1 to one field's value therefore does
     * not give the next declared field. Go by field name, not by arithmetic on the numbers.
     */
    public static int ac_sections_tv = 2131296277;

    public static int accsd_addrs = 2131296312;

    /**
     * None of these fields is final, so none is a constant expression. That means none can be a
     * case label in a switch or an annotation element value; dispatch on them needs == comparisons
     * in if/else chains. For the same reason the compiler does not copy 2131296313 into other
     * classes, so every reader fetches the field's current value.
     */
    public static int accsd_age = 2131296313;

    public static int accsd_desc = 2131296314;

    public static int accsd_dob = 2131296315;

    public static int accsd_file_namee = 2131296316;

    public static int accsd_gendr = 2131296317;

    public static int accsd_image = 2131296318;

    public static int accsd_mobile = 2131296319;

    /**
     * accsd_name (2131296320) and accused_name (2131296328) differ by 8 despite their similar
     * names. Both are plain int, so passing one where the other is meant compiles and runs with
     * the wrong number. Use the exact spelling the receiving code compares against.
     */
    public static int accsd_name = 2131296320;

    public static int accsd_rel_name = 2131296321;

    public static int accsd_sr_num = 2131296322;

    public static int accused_add_substract_bail_opp = 2131296323;

    public static int accused_chargedframed = 2131296324;

    public static int accused_discharged = 2131296325;

    public static int accused_lyt = 2131296326;

    public static int accused_lyt_hide = 2131296327;

    /**
     * None of these fields is volatile. A later write to one from one thread is therefore not
     * guaranteed to be seen by another thread without synchronization. The initial numbers are the
     * exception: class initialization completes before any thread can use the class, so each
     * thread sees them.
     */
    public static int accused_name = 2131296328;

    public static int accused_name_bail_opp = 2131296329;

    public static int accused_name_expand_layout_in_bail_opposed = 2131296330;

    public static int accused_name_jdgmnt_delv = 2131296331;

    public static int accused_name_legalop = 2131296332;

    public static int accused_name_lo_mis_oth = 2131296333;

    public static int accused_name_lyt_bo = 2131296334;

    public static int accused_name_parent_lyt_judgemnt_delivr_parent = 2131296335;

    public static int accused_name_tv = 2131296336;

    public static int accused_number = 2131296337;

    public static int accused_tv = 2131296338;

    public static int act = 2131296339;

    /**
     * actSection (2131296340), act_sec (2131296344) and act_section (2131296349) are three
     * separate values. The camel-case form comes first because 'S' (83) precedes '_' (95),
     * matching where it is declared ahead of act_code_act_sec (2131296341).
     */
    public static int actSection = 2131296340;

    public static int act_code_act_sec = 2131296341;

    public static int act_date = 2131296342;

    public static int act_dte = 2131296343;

    public static int act_sec = 2131296344;

    public static int act_sec_lyt = 2131296345;

    public static int act_sec_lyt_to_add = 2131296346;

    public static int act_sec_lyt_tv = 2131296347;

    public static int act_sec_tv = 2131296348;

    public static int act_section = 2131296349;

    public static int act_sections_ed = 2131296350;

    public static int act_type = 2131296351;

    /**
     * Reflection reaches these fields by name. ViewIds.class.getField("actionLogout").getInt(null)
     * returns 2131296352, and the null receiver is accepted because the field is static.
     * setInt(null, v) replaces the number, since no final modifier blocks the write. getFields()
     * promises no particular order, so pair names with values through each Field object, not by
     * array position.
     */
    public static int actionLogout = 2131296352;

    public static int activities = 2131296371;

    public static int activity_date = 2131296373;

    public static int activity_info_lyt = 2131296374;

    public static int activity_info_lyt_application_for_adjournment = 2131296375;

    public static int activity_info_lyt_bail_opposed = 2131296376;

    public static int activity_info_lyt_charged_framed = 2131296377;

    public static int activity_info_lyt_final_arguments = 2131296378;

    public static int activity_info_lyt_judgement_delivered = 2131296379;

    public static int activity_info_tv = 2131296380;

    /**
     * Java identifiers are case-sensitive. activity_info_tv_STAT (2131296381) directly follows
     * activity_info_tv (2131296380), and a lowercase activity_info_tv_stat names nothing in this
     * class. fir_detail_tv_stat, by contrast, is spelled in lowercase, so suffixes here do not
     * follow a single capitalisation.
     */
    public static int activity_info_tv_STAT = 2131296381;

    public static int activity_name = 2131296382;

    public static int acts_lyt = 2131296383;

    public static int acts_tv = 2131296384;

    public static int add_accused = 2131296386;

    public static int add_accused_name_jdgmnt_delv = 2131296387;

    public static int add_case = 2131296388;

    public static int add_cases_show_form = 2131296389;

    public static int add_def_witness_finl_args = 2131296390;

    public static int add_defence_witness_examined_name_plus_sign = 2131296391;

    public static int add_defence_witness_name_plus_sign = 2131296392;

    public static int add_more_file = 2131296393;

    public static int add_witness_added_by_court_name_dynamic_lyt = 2131296394;

    public static int add_witness_added_by_court_name_plus_sign = 2131296395;

    public static int add_witness_apprd_but_not_examined_name_plus_sign = 2131296396;

    public static int add_witness_examined_name_plus_sign = 2131296397;

    public static int add_witness_finl_args = 2131296398;

    public static int add_witness_givenup_name_dynamic_lyt = 2131296399;

    public static int add_witness_givenup_name_plus_sign = 2131296400;

    public static int add_witness_hostile_name_dynamic_lyt = 2131296401;

    public static int add_witness_hostile_name_plus_sign = 2131296402;

    public static int add_witness_name_plus_sign = 2131296403;

    public static int additionalWitnessExamined = 2131296404;

    /**
     * address1 to address4 hold the consecutive values 2131296405 to 2131296408. For k from 1 to
     * 4, address1 + (k - 1) equals the field addressk. That holds only within this run; prog_1 and
     * linearLayout1 show numbered names whose offsets do not follow their suffixes.
     */
    public static int address1 = 2131296405;

    public static int address2 = 2131296406;

    public static int address3 = 2131296407;

    public static int address4 = 2131296408;

    public static int adj_count = 2131296409;

    public static int adj_lyt = 2131296410;

    public static int adjournmentReqDate = 2131296411;

    public static int adjournment_lyt_display = 2131296412;

    public static int adjrnmet_count = 2131296413;

    public static int adjrnmnt_next_hring_dte = 2131296414;

    public static int adjrnmnt_remarks = 2131296415;

    public static int adjrnmnt_req_dte = 2131296416;

    public static int advocate = 2131296417;

    public static int all_district_spinner = 2131296421;

    public static int all_record_tv = 2131296422;

    public static int app_bar = 2131296426;

    public static int app_for_adj_count_dutr = 2131296427;

    public static int app_for_adjmnt_adj_req_date = 2131296428;

    public static int app_for_adjmnt_next_hrng_date = 2131296429;

    public static int app_for_adjmnt_reason_for_adj = 2131296430;

    public static int app_for_adjrnment_lyt = 2131296431;

    public static int app_fromadj_heading = 2131296432;

    /**
     * app_role (2131296433) and approle (2131296437) differ only by an underscore, yet their
     * values are 4 apart. A name typed from memory can pick the other field without any compile
     * error.
     */
    public static int app_role = 2131296433;

    public static int app_update_btn = 2131296434;

    public static int appforadj_pdf_download = 2131296435;

    public static int apply = 2131296436;

    public static int approle = 2131296437;

    public static int arrest_actn = 2131296439;

    public static int arrest_actn_tkn_code = 2131296440;

    public static int arrest_by_pis_code = 2131296441;

    public static int arrest_by_ps = 2131296442;

    public static int arrest_detls_lyt = 2131296443;

    public static int arrest_sur_ps_code = 2131296444;

    public static int arrest_surr_date = 2131296445;

    public static int arrest_surr_sr_num = 2131296446;

    public static int arrest_yr = 2131296447;

    public static int arrst_det_lyt = 2131296448;

    public static int arrst_det_tv = 2131296449;

    public static int assign_forward_btn = 2131296451;

    public static int assign_to_self_rd = 2131296452;

    public static int assigned_ps_spnr = 2131296453;

    public static int assigned_rd = 2131296454;

    public static int assngd_io_code = 2131296455;

    public static int attach_name = 2131296457;

    public static int back = 2131296462;

    public static int back_btn = 2131296463;

    public static int back_btn_bail_opp = 2131296464;

    public static int back_btn_image = 2131296465;

    public static int back_btn_witns_exmd = 2131296466;

    /**
     * background1 to background3 are 2131296467, 2131296468 and 2131296469. Each is one above the
     * last, so offsets 0 to 2 from background1 reach them in suffix order.
     */
    public static int background1 = 2131296467;

    public static int background2 = 2131296468;

    public static int background3 = 2131296469;

    public static int bail_count = 2131296470;

    public static int bail_op_heading = 2131296471;

    public static int bailopped_pdf_download = 2131296472;

    /**
     * bailopposed__count has two underscores, and Java treats that as an identifier distinct from
     * any single-underscore spelling. Only the exact form reads 2131296473. cnr__num_verify and
     * prop_of_int__lyt carry the same double underscore.
     */
    public static int bailopposed__count = 2131296473;

    public static int bailopposed_lyt_display = 2131296474;

    public static int bailopposed_table = 2131296475;

    public static int bailoppsed_count_dutr = 2131296476;

    public static int belong_to = 2131296481;

    /**
     * bottom_sheet (2131296484) and bottomsheet (2131296485) are adjacent but separate values. A
     * comparison against one never matches the other.
     */
    public static int bottom_sheet = 2131296484;

    public static int bottomsheet = 2131296485;

    public static int brief_cases_btn_lyt = 2131296487;

    public static int brief_details_buttons_lyt = 2131296488;

    public static int brief_facts = 2131296489;

    public static int brief_facts_ed_txt = 2131296490;

    public static int brief_facts_tv = 2131296491;

    public static int brief_fcts = 2131296492;

    public static int btm = 2131296493;

    public static int btn_brief = 2131296494;

    public static int btn_detailed = 2131296495;

    public static int btn_lyt = 2131296496;

    public static int btn_request_sms = 2131296497;

    public static int business_on_date = 2131296498;

    public static int buttn_lyt = 2131296499;

    /**
     * button1 and button2 are 2131296500 and 2131296501. The next declared field,
     * button_BailOpposedSave, is 2131296503, so 2131296502 is skipped between these consecutive
     * declarations.
     */
    public static int button1 = 2131296500;

    public static int button2 = 2131296501;

    public static int button_BailOpposedSave = 2131296503;

    public static int button_ChargedFrameSave = 2131296504;

    public static int button_CreatePassSubmit = 2131296505;

    public static int button_FeedBackSubmitForm = 2131296506;

    public static int button_FinalArgumentSave = 2131296507;

    public static int button_JudgmentDeliveredSave = 2131296508;

    /**
     * Putting these values into a collection boxes them as Integer. Integer.valueOf caches only
     * -128 to 127 unless the cache is enlarged, so two boxes of 2131296509 made separately can be
     * different objects, and == between them can be false. Compare boxed values with equals, or
     * unbox them first.
     */
    public static int button_Login = 2131296509;

    public static int button_MyReportSearch = 2131296510;

    public static int button_TraclCasesSearch = 2131296511;

    public static int button_WitnessExaminationSave = 2131296512;

    public static int button_for_password_lyt_visibility = 2131296513;

    public static int button_otp = 2131296514;

    public static int buttons_lyt = 2131296515;

    public static int buttons_selection_login_lyt = 2131296516;

    public static int by_assigned_crt_lyt = 2131296517;

    public static int by_court_examine_tv = 2131296518;

    public static int by_ps_lyt = 2131296519;

    public static int calendarView_to = 2131296520;

    public static int cancel_request_otp = 2131296522;

    public static int capture_wel = 2131296523;

    public static int card_view_header1 = 2131296524;

    public static int card_view_layt = 2131296525;

    public static int case_de_tv = 2131296526;

    public static int case_dec_date = 2131296527;

    public static int case_det_lyt = 2131296528;

    public static int case_det_tv = 2131296529;

    public static int case_details_table = 2131296530;

    public static int case_disposal = 2131296531;

    public static int case_hearing_table = 2131296532;

    public static int case_history_list = 2131296533;

    public static int case_history_tv = 2131296534;

    public static int case_no = 2131296535;

    public static int case_no_cnr_to_verify = 2131296536;

    public static int case_num = 2131296537;

    public static int case_num_yr = 2131296538;

    public static int case_police_lyt = 2131296539;

    public static int case_ref_no = 2131296540;

    public static int case_ref_num_spinner = 2131296541;

    public static int case_reg = 2131296542;

    public static int case_reg_date = 2131296543;

    public static int case_reg_no = 2131296544;

    public static int case_reg_no_yr_date = 2131296545;

    public static int case_reg_number = 2131296546;

    public static int case_reply_lyt = 2131296547;

    public static int case_reply_lyt_card = 2131296548;

    public static int case_status = 2131296549;

    public static int case_status_lyt = 2131296550;

    public static int case_status_table = 2131296551;

    public static int case_status_tv = 2131296552;

    public static int case_tracker = 2131296553;

    public static int case_type = 2131296554;

    public static int case_type_fr = 2131296555;

    public static int case_type_lyt = 2131296556;

    /**
     * case_type_spinnr (2131296557) and case_type_spnnr (2131296558) differ by one letter in the
     * name and by one in value. Both are int, so the compiler cannot catch a swap between them.
     */
    public static int case_type_spinnr = 2131296557;

    public static int case_type_spnnr = 2131296558;

    public static int case_type_tv = 2131296559;

    public static int case_yr = 2131296560;

    public static int case_yr_tv = 2131296561;

    public static int cases_list_view = 2131296562;

    public static int casetype = 2131296563;

    public static int cause_list = 2131296564;

    public static int cause_list_table = 2131296565;

    public static int chargedFramed = 2131296573;

    public static int charged_frame_count = 2131296574;

    public static int charged_frame_lyt1 = 2131296575;

    public static int charged_frame_lyt2 = 2131296576;

    public static int charged_framed_count_dutr = 2131296577;

    public static int charged_framed_lyt_display = 2131296578;

    public static int charged_frm_lyt = 2131296579;

    public static int chargesheet_witness_lyt_display = 2131296580;

    public static int chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt = 2131296581;

    public static int chargesheetwitness_apprd_but_not_examined_name_parent_lyt = 2131296582;

    public static int chargesheetwitness_examined_name_dynamic_lyt = 2131296583;

    public static int chargesheetwitness_examined_name_parent_lyt = 2131296584;

    public static int chargesheetwitness_name_dynamic_lyt = 2131296585;

    public static int chargesheetwitness_name_parent_lyt = 2131296586;

    public static int checkBox_ShowOTP = 2131296587;

    public static int checkBox_ShowPassword = 2131296588;

    public static int chfrmed_pdf_download = 2131296591;

    public static int child_fragment_container = 2131296592;

    public static int choose_file_btn = 2131296593;

    public static int choose_file_btn_in_case = 2131296594;

    public static int choose_file_btn_police = 2131296595;

    public static int chragesheeted_lyt = 2131296596;

    public static int chrged_framed_accused_charged_framed = 2131296597;

    public static int chrged_framed_accused_discharged = 2131296598;

    public static int chrged_frmd_heading = 2131296599;

    public static int chrgeshted_lyt = 2131296600;

    public static int chrgeshted_tv = 2131296601;

    public static int chrgsheet_witness = 2131296602;

    public static int chrgshtwitnss_examination = 2131296603;

    public static int chsheet_witness_exammnd = 2131296605;

    public static int chshted_accsd_status_code = 2131296606;

    public static int chshted_accssd_status = 2131296607;

    public static int chshted_case_brf_facts = 2131296608;

    public static int chshted_date = 2131296609;

    public static int chshted_finl_rep_sr_num = 2131296610;

    public static int chshted_is_cgshted = 2131296611;

    public static int chshted_number = 2131296612;

    public static int chshted_sr_num = 2131296613;

    public static int cino = 2131296614;

    public static int circulars_icon = 2131296616;

    public static int civil_btn = 2131296617;

    /**
     * The names from close through close_yr fill 2131296622 to 2131296631 without a gap: ten names
     * for ten values. Within that run close_btn (2131296626) sits between
     * close_bottom_without_register and close_date, not next to close_bottom_btn.
     */
    public static int close = 2131296622;

    public static int close_bottom = 2131296623;

    public static int close_bottom_btn = 2131296624;

    public static int close_bottom_without_register = 2131296625;

    public static int close_btn = 2131296626;

    public static int close_date = 2131296627;

    public static int close_dialog = 2131296628;

    public static int close_img = 2131296629;

    public static int close_up_btn = 2131296630;

    public static int close_yr = 2131296631;

    public static int clr_btn = 2131296632;

    /**
     * Because these are non-final static fields, other classes reach them by name when they run
     * rather than by a copied number. Renaming or deleting one makes callers compiled against the
     * old name fail with NoSuchFieldError. Changing only the number, say cnr from 2131296633,
     * takes effect without recompiling those callers.
     */
    public static int cnr = 2131296633;

    public static int cnr__num_verify = 2131296634;

    public static int cnr_case_ref = 2131296635;

    public static int cnr_lyt = 2131296636;

    public static int cnr_no = 2131296637;

    public static int cnr_num = 2131296638;

    public static int cnr_num_fr = 2131296639;

    public static int cnr_ref = 2131296640;

    public static int cnr_tv = 2131296641;

    public static int cnr_txt_verify = 2131296642;

    public static int comm_histry_tv = 2131296644;

    public static int communctn_lyt_card = 2131296645;

    public static int complainant_lyt = 2131296646;

    public static int complainant_lyt_hide = 2131296647;

    public static int complainant_name = 2131296648;

    public static int complainant_tv = 2131296649;

    public static int complaint_addrss = 2131296650;

    public static int complaint_age = 2131296651;

    public static int complaint_dob = 2131296652;

    public static int complaint_gendr = 2131296653;

    public static int complaint_mob = 2131296654;

    public static int complaint_name = 2131296655;

    public static int complaint_rel_type = 2131296656;

    public static int complaint_religion = 2131296657;

    public static int complaint_sr_num = 2131296658;

    public static int complex_spinner = 2131296659;

    public static int container = 2131296662;

    public static int container_graph = 2131296663;

    public static int copyright = 2131296668;

    public static int count = 2131296670;

    public static int count_cases_entred_ada = 2131296671;

    public static int count_cases_entred_bo = 2131296672;

    public static int count_cases_entred_cf = 2131296673;

    public static int count_cases_entred_fa = 2131296674;

    public static int count_cases_entred_jd = 2131296675;

    public static int count_cases_entred_we = 2131296676;

    public static int count_on_states = 2131296677;

    public static int counts_dutr_expand_lyt = 2131296679;

    /**
     * courtName (2131296680), court_name (2131296696) and courtname (2131296705) are three values
     * spread over 25 numbers. Only capitalisation and the underscore tell them apart.
     */
    public static int courtName = 2131296680;

    public static int courtRegDate = 2131296681;

    public static int court_affairs_lyt = 2131296682;

    public static int court_case_n = 2131296683;

    public static int court_case_no = 2131296684;

    public static int court_complex_name = 2131296685;

    public static int court_complex_spinner = 2131296686;

    public static int court_desc_stat = 2131296687;

    public static int court_estb_name = 2131296688;

    public static int court_estb_spinner = 2131296689;

    public static int court_fir = 2131296690;

    public static int court_fir_num_year = 2131296691;

    public static int court_fir_num_yr = 2131296692;

    public static int court_info_lyt = 2131296693;

    public static int court_info_tv = 2131296694;

    public static int court_mapped_table = 2131296695;

    public static int court_name = 2131296696;

    public static int court_name_spinner = 2131296697;

    public static int court_num_name = 2131296698;

    public static int court_police_station = 2131296699;

    public static int court_ps = 2131296700;

    public static int court_ps_api = 2131296701;

    public static int court_spinner = 2131296702;

    public static int court_spinner_lyt = 2131296703;

    public static int court_table = 2131296704;

    public static int courtname = 2131296705;

    public static int courts_selected = 2131296706;

    public static int created_by = 2131296708;

    public static int crime_dtl_sr_num = 2131296709;

    public static int crime_mthd_srnum = 2131296710;

    public static int criminal_btn = 2131296711;

    public static int crme_mods_mthd = 2131296712;

    public static int crme_motv = 2131296713;

    public static int crme_mthd_type = 2131296714;

    public static int crt_desc = 2131296715;

    public static int crt_name = 2131296716;

    public static int crt_no_judge = 2131296717;

    public static int crtaff_click_lyt_arrow = 2131296718;

    public static int customise_mnth_date = 2131296721;

    /**
     * Integer.toString on a value of this size gives ten digits, for example "2131296723", so text
     * that stores these numbers needs ten characters. Integer.parseInt reads them back.
     * Short.parseShort and Byte.parseByte throw NumberFormatException because the value is out of
     * their range.
     */
    public static int daily_activity_info_lyt = 2131296723;

    public static int date_ed_txt = 2131296724;

    public static int date_listed = 2131296725;

    public static int date_lyt = 2131296726;

    public static int date_of_filing = 2131296727;

    public static int date_of_registration = 2131296728;

    public static int date_range_lyt = 2131296730;

    public static int date_range_record_tv = 2131296731;

    public static int date_range_tv_check = 2131296732;

    public static int date_static = 2131296733;

    public static int date_time = 2131296734;

    public static int dated = 2131296735;

    public static int dateofbirth_text_input_layout = 2131296736;

    public static int decision_date = 2131296739;

    public static int def_witness_exmined_name_fa = 2131296741;

    public static int defence_witn = 2131296743;

    public static int defence_witn_examined = 2131296744;

    public static int defence_witness_examin_tv = 2131296745;

    public static int defence_witness_examined_name_dynamic_lyt = 2131296746;

    public static int defence_witness_examined_name_parent_lyt = 2131296747;

    public static int defence_witness_name_dynamic_lyt = 2131296748;

    public static int defence_witness_name_parent_lyt = 2131296749;

    /**
     * Integer.hashCode returns the int itself, so a boxed 2131296750 hashes to 2131296750. Two
     * fields with different values therefore never share a hashCode, though a HashMap may still
     * put them in the same bucket.
     */
    public static int defence_witness_tv = 2131296750;

    public static int defence_witnss_exmind = 2131296751;

    public static int delete = 2131296752;

    public static int delete_btn = 2131296753;

    public static int delete_case = 2131296754;

    public static int department_spin = 2131296756;

    public static int dept_name = 2131296757;

    public static int desig = 2131296758;

    public static int desig_lyt = 2131296759;

    public static int design_spin = 2131296765;

    public static int design_spin_in_case = 2131296766;

    public static int designation = 2131296767;

    public static int designation_sp = 2131296768;

    public static int designation_spinner = 2131296769;

    public static int dfc_count = 2131296770;

    public static int diary_date = 2131296772;

    public static int diary_date_tv = 2131296773;

    public static int diary_lyt = 2131296774;

    public static int diary_no = 2131296775;

    public static int diary_num_tv = 2131296776;

    public static int disp_count = 2131296783;

    public static int disposal_date = 2131296784;

    public static int disposal_type = 2131296785;

    public static int disposal_type_tv = 2131296786;

    public static int dispose_rd = 2131296787;

    public static int disposed_case_count = 2131296788;

    public static int district = 2131296789;

    public static int district_lyt = 2131296790;

    public static int district_sp = 2131296791;

    public static int district_spin = 2131296792;

    /**
     * Several district names exist side by side, each with its own number: district 2131296789,
     * district_sp 2131296791, district_spin 2131296792, district_spinner 2131296793 and
     * district_spnr 2131296794. all_district_spinner (2131296421) and spinner_district_head
     * (2131297738) sit elsewhere. Matching one of them never matches the rest.
     */
    public static int district_spinner = 2131296793;

    public static int district_spnr = 2131296794;

    public static int district_static = 2131296795;

    public static int district_tv = 2131296796;

    public static int division = 2131296797;

    public static int divisionCode = 2131296798;

    public static int division_lyt = 2131296799;

    public static int division_spin = 2131296800;

    public static int division_spinner = 2131296801;

    public static int done = 2131296802;

    public static int done_btn = 2131296803;

    public static int down_btn = 2131296804;

    public static int down_btn_other = 2131296805;

    public static int down_lyt_click_icon = 2131296806;

    public static int draft_cgsth = 2131296807;

    public static int draft_chsheet_lyt = 2131296808;

    public static int draftc_click_lyt_arrow = 2131296809;

    public static int drawer_layout = 2131296816;

    public static int drft_ch_hide_more = 2131296817;

    public static int drft_ch_show_more = 2131296818;

    public static int dutr_click_lyt = 2131296820;

    public static int dutr_click_lyt_arrow = 2131296821;

    public static int dutr_count = 2131296822;

    public static int dutr_counts_lyt = 2131296823;

    public static int dutr_entry = 2131296824;

    public static int dutr_head = 2131296825;

    public static int dynamic_accused_list_bailopp = 2131296826;

    public static int dynamic_lyt_list_by_court = 2131296827;

    public static int dynamic_lyt_list_def_witness_fa = 2131296828;

    public static int dynamic_lyt_list_defence_witness = 2131296829;

    public static int dynamic_lyt_list_defence_witness_examined = 2131296830;

    public static int dynamic_lyt_list_given_up = 2131296831;

    public static int dynamic_lyt_list_hostile = 2131296832;

    public static int dynamic_lyt_list_witness = 2131296833;

    public static int dynamic_lyt_list_witness_examined = 2131296834;

    public static int dynamic_lyt_list_witness_examined_fa = 2131296835;

    public static int dynamic_lyt_list_witness_not_examined = 2131296836;

    /**
     * e_proc_id (2131296837) and eproc_id (2131296929) are 92 apart. The underscore places them
     * far from each other in the list.
     */
    public static int e_proc_id = 2131296837;

    public static int ed_email = 2131296841;

    public static int ed_fir_year_in_fir_lyt = 2131296842;

    public static int ed_mob = 2131296843;

    public static int ed_new_cnr = 2131296844;

    public static int ed_office_add = 2131296845;

    public static int ed_state = 2131296846;

    public static int ed_txt_chargesheetwitness_name = 2131296847;

    public static int ed_txt_def_witness_examined_name = 2131296848;

    public static int ed_txt_def_witness_name = 2131296849;

    public static int ed_txt_witness_added_by_court_name = 2131296850;

    public static int ed_txt_witness_givenup = 2131296851;

    public static int ed_txt_witness_hostile = 2131296852;

    public static int editTextFromDate = 2131296854;

    public static int editTextToDate = 2131296855;

    public static int editText_BailOpposedActivityType = 2131296856;

    public static int editText_BailOpposedActsSection = 2131296857;

    public static int editText_BailOpposedFIRNumber = 2131296858;

    public static int editText_BailOpposedFIRYear = 2131296859;

    public static int editText_BailOpposedNumberofAccused = 2131296860;

    public static int editText_BailOpposedRemark = 2131296861;

    public static int editText_ChargedFrameActivityType = 2131296862;

    public static int editText_ChargedFrameActsSection = 2131296863;

    public static int editText_ChargedFrameFIRNumber = 2131296864;

    public static int editText_ChargedFrameFIRYear = 2131296865;

    public static int editText_ChargedFrameNumberofAccused = 2131296866;

    public static int editText_ChargedFrameNumberofAccusedChargedFrame = 2131296867;

    public static int editText_ChargedFrameNumberofAccusedDischarged = 2131296868;

    public static int editText_ChargedFrameRemark = 2131296869;

    public static int editText_CurrentPassword = 2131296870;

    public static int editText_FeedBackCommentMessage = 2131296871;

    public static int editText_FinalArgumentActivityType = 2131296872;

    public static int editText_FinalArgumentActsSection = 2131296873;

    public static int editText_FinalArgumentDefenceWitnessExamined = 2131296874;

    public static int editText_FinalArgumentFIRNumber = 2131296875;

    public static int editText_FinalArgumentFIRYear = 2131296876;

    public static int editText_FinalArgumentRemark = 2131296877;

    public static int editText_FinalArgumentWitnessExamined = 2131296878;

    public static int editText_JudgmentDeliveredActivityType = 2131296879;

    public static int editText_JudgmentDeliveredActsSection = 2131296880;

    public static int editText_JudgmentDeliveredFIRNumber = 2131296881;

    public static int editText_JudgmentDeliveredFIRYear = 2131296882;

    public static int editText_JudgmentDeliveredRemark = 2131296883;

    public static int editText_JudgmentDeliveredWitnessExamined = 2131296884;

    public static int editText_NewPassword = 2131296885;

    public static int editText_Password = 2131296886;

    public static int editText_ReEnterNewPassword = 2131296887;

    public static int editText_TrackCaseFIRYear = 2131296888;

    public static int editText_TrackCasesEprocid = 2131296889;

    public static int editText_TrackCasesFIRNumber = 2131296890;

    public static int editText_WitnessExaminationActivityType = 2131296891;

    public static int editText_WitnessExaminationActsSection = 2131296892;

    public static int editText_WitnessExaminationChargeSheetWitnessesExamined = 2131296893;

    public static int editText_WitnessExaminationChargeSheetWitnessesnotAppeared = 2131296894;

    public static int editText_WitnessExaminationFIRNumber = 2131296895;

    public static int editText_WitnessExaminationFIRYear = 2131296896;

    public static int editText_WitnessExaminationNumberofAccused = 2131296897;

    public static int editText_WitnessExaminationRemark = 2131296898;

    /**
     * Every field is public and static, so any class can write ViewIds.editText_username = n. That
     * number replaces 2131296899 for all later readers, and nothing in this class restores it.
     */
    public static int editText_username = 2131296899;

    public static int edit_case = 2131296900;

    public static int edit_image = 2131296901;

    public static int edtxt_no_of_chrgsheet_witnss = 2131296904;

    public static int edtxt_no_of_chrgsheet_witnss_exmined = 2131296905;

    public static int edtxt_no_of_defence_witness_final_args = 2131296906;

    public static int edtxt_no_of_defence_witnss = 2131296907;

    public static int edtxt_no_of_defence_witnss_examined = 2131296908;

    public static int edtxt_no_of_witnss_Added_by_court = 2131296909;

    public static int edtxt_no_of_witnss_apprd_bt_not_exmined = 2131296910;

    public static int edtxt_no_of_witnss_givenup = 2131296911;

    public static int edtxt_no_of_witnss_hostile = 2131296912;

    public static int edtxt_no_of_witnss_not_apprd = 2131296913;

    /**
     * A comparator written as a - b on these values gives small results. Between the first and
     * last fields, 2131296261 and 2131298129, the difference is only 1868, far inside int. Once a
     * field is reassigned to a distant number, a negative one for instance, a - b can wrap;
     * Integer.compare returns the right sign for any two ints.
     */
    public static int email = 2131296915;

    public static int email_icon = 2131296916;

    public static int email_id = 2131296917;

    public static int email_title = 2131296918;

    public static int entrd_by = 2131296924;

    public static int entred_on = 2131296925;

    public static int entry_save_buttn = 2131296926;

    public static int entry_save_buttn_bailOpposed = 2131296927;

    public static int entry_type = 2131296928;

    /**
     * eproc_id is the spelling without the inner underscore. Its value, 2131296929, is unrelated
     * to e_proc_id's 2131296837 except for their shared leading digits.
     */
    public static int eproc_id = 2131296929;

    public static int error_date = 2131296930;

    public static int error_date_top = 2131296931;

    public static int error_image_size = 2131296932;

    public static int error_image_type = 2131296933;

    public static int estb_spinner = 2131296935;

    public static int events_icon = 2131296936;

    public static int externl_forward_rd = 2131296940;

    public static int fab = 2131296941;

    public static int fab_butn_top = 2131296942;

    public static int fab_custom = 2131296943;

    public static int fab_one_month = 2131296944;

    public static int facts_remarks_tv = 2131296945;

    public static int facts_tv = 2131296946;

    public static int fathername_text_input_layout = 2131296948;

    /**
     * The row names are not in row order by value. fifthRow is 2131296949, firstRow 2131297007,
     * frthRow 2131297036, secRow 2131297650 and thirdRow 2131297921. Ranking rows by these ints
     * gives fifth, first, fourth, second, third.
     */
    public static int fifthRow = 2131296949;

    public static int file_name = 2131296950;

    public static int file_name_lyt = 2131296951;

    public static int file_type_spinr = 2131296952;

    public static int filledArgument = 2131296957;

    public static int filling_no = 2131296958;

    public static int filter_btn = 2131296959;

    public static int final_args_count_dutr = 2131296960;

    public static int final_args_def_witness_exammnd = 2131296961;

    public static int final_args_defence_examined_parent_lyt = 2131296962;

    public static int final_args_lyt = 2131296963;

    public static int final_args_lyt_display = 2131296964;

    public static int final_args_witness_examined_dynamic_lyt = 2131296965;

    public static int final_args_witness_exammnd = 2131296966;

    public static int final_args_witness_exmnd_def_name_dynamic_lyt = 2131296967;

    public static int final_argu_count = 2131296968;

    public static int final_arguments_parent_layt = 2131296969;

    public static int finalargs_count = 2131296970;

    public static int finl_arg_lyt = 2131296971;

    public static int finl_args_witness_exmind_parent_lyt = 2131296972;

    public static int finl_rgs_heading = 2131296973;

    public static int finlargs_pdf_download = 2131296974;

    public static int firDate = 2131296975;

    public static int fir_case_lyt = 2131296976;

    public static int fir_cntntv = 2131296977;

    public static int fir_contnt = 2131296978;

    public static int fir_date = 2131296979;

    public static int fir_detail_lyt = 2131296980;

    public static int fir_detail_tv = 2131296981;

    public static int fir_detail_tv_stat = 2131296982;

    public static int fir_details_table = 2131296983;

    public static int fir_info_court_layot = 2131296984;

    public static int fir_info_lyt = 2131296985;

    public static int fir_info_tv = 2131296986;

    public static int fir_no = 2131296987;

    public static int fir_no_cnr_to_verify = 2131296988;

    public static int fir_no_non_cas = 2131296989;

    public static int fir_no_tv = 2131296990;

    public static int fir_no_yr = 2131296991;

    public static int fir_num = 2131296992;

    public static int fir_num_diary_num = 2131296993;

    public static int fir_num_lyt = 2131296994;

    public static int fir_num_search = 2131296995;

    public static int fir_num_tv = 2131296996;

    public static int fir_reg_date = 2131296997;

    public static int fir_sr_num = 2131296998;

    public static int fir_status = 2131296999;

    public static int fir_tv = 2131297000;

    public static int fir_year_txtinput = 2131297001;

    public static int fir_yr = 2131297002;

    public static int fir_yr_below_ed = 2131297003;

    public static int fir_yr_no = 2131297004;

    public static int fir_yr_no_from_icjs = 2131297005;

    public static int fir_yr_tv = 2131297006;

    public static int firstRow = 2131297007;

    public static int first_hrng_date = 2131297008;

    public static int floating_parentlyt = 2131297017;

    public static int forgot_password = 2131297019;

    public static int forgot_password_lyt = 2131297020;

    public static int form_to_add = 2131297021;

    public static int forward = 2131297022;

    public static int forward_case_img = 2131297023;

    public static int forward_icon_lyt = 2131297024;

    public static int forward_layout = 2131297025;

    public static int forward_rd = 2131297026;

    public static int forword_case_btn = 2131297027;

    /**
     * A lookup array indexed by value minus 2131296261, the first field's value, needs 1869 slots
     * to reach 2131298129, the last. Here frame, 2131297029, lands at index 768. A field
     * reassigned below the base would give a negative index and an ArrayIndexOutOfBoundsException.
     */
    public static int frame = 2131297029;

    public static int frament_layout = 2131297030;

    public static int from = 2131297031;

    public static int from_date = 2131297032;

    public static int from_date_lyt = 2131297033;

    public static int from_officer = 2131297034;

    public static int from_to = 2131297035;

    public static int frthRow = 2131297036;

    public static int full_name = 2131297037;

    public static int gen_dir_dte = 2131297039;

    public static int gen_dir_num = 2131297040;

    public static int given_up_tv = 2131297043;

    public static int graph_view = 2131297046;

    public static int green_tick = 2131297048;

    public static int green_tick_for_new_cnr = 2131297049;

    public static int grounds_ed_txt = 2131297050;

    public static int grounds_tv = 2131297051;

    /**
     * group_4 (2131297052) and group_7 (2131297053) are adjacent numbers although their suffixes
     * are 3 apart. Their suffixes cannot be turned into offsets.
     */
    public static int group_4 = 2131297052;

    public static int group_7 = 2131297053;

    /**
     * grp through grp9 run from 2131297056 to 2131297065 with no gaps. grp1 + (k - 1) gives grpk
     * for k from 1 to 9, and grp itself sits one below grp1.
     */
    public static int grp = 2131297056;

    public static int grp1 = 2131297057;

    public static int grp2 = 2131297058;

    public static int grp3 = 2131297059;

    public static int grp4 = 2131297060;

    public static int grp5 = 2131297061;

    public static int grp6 = 2131297062;

    public static int grp7 = 2131297063;

    public static int grp8 = 2131297064;

    public static int grp9 = 2131297065;

    public static int hearing_date = 2131297067;

    public static int history_tv = 2131297070;

    public static int histry_lyt = 2131297071;

    public static int histry_tble = 2131297072;

    public static int home_desig = 2131297075;

    public static int home_user_image = 2131297076;

    public static int home_user_name = 2131297077;

    public static int horizontalView = 2131297079;

    public static int horizontalView_history_case_hrng = 2131297080;

    public static int horizontalView_summrytble = 2131297081;

    public static int horizontl_scrl_vie = 2131297082;

    public static int hostile_tv = 2131297083;

    public static int icn_legl_opnion_case_reply_tv = 2131297084;

    public static int icn_police_case_reply_tv = 2131297085;

    public static int icn_reply = 2131297086;

    public static int imageView = 2131297093;

    public static int imageViewButton = 2131297094;

    public static int imageViewFromDate = 2131297095;

    public static int imageViewToDate = 2131297096;

    public static int imageView_BailOpposedActivityType = 2131297097;

    public static int imageView_ChangePassword = 2131297098;

    public static int imageView_ChargedFrameActivityType = 2131297099;

    public static int imageView_DailyActivty = 2131297100;

    public static int imageView_FIRYear = 2131297101;

    public static int imageView_FinalArgumentActivityType = 2131297102;

    public static int imageView_JudgmentDeliveredActivityType = 2131297103;

    public static int imageView_TrackCases = 2131297104;

    public static int imageView_UpdateProfile = 2131297105;

    public static int imageView_WitnessExaminationActivityType = 2131297106;

    public static int images_card_view = 2131297107;

    public static int img1 = 2131297108;

    public static int img_header_bg = 2131297109;

    public static int index_num = 2131297111;

    public static int info_btn = 2131297113;

    public static int injury_details = 2131297114;

    public static int inputName = 2131297115;

    public static int io_desig_tv = 2131297118;

    public static int io_designation = 2131297119;

    public static int io_detail_lyt = 2131297120;

    public static int io_detail_tv = 2131297121;

    public static int io_mob_num = 2131297122;

    public static int io_name = 2131297123;

    public static int io_name_tv = 2131297124;

    public static int is_arrst_surrnd = 2131297125;

    public static int jdelivrd_pdf_download = 2131297129;

    public static int judge = 2131297130;

    public static int judge_name = 2131297131;

    public static int judge_name_stat = 2131297132;

    public static int judgement_del_count_dutr = 2131297133;

    public static int judgement_deliv_count = 2131297134;

    public static int judgement_delivr_lyt_display = 2131297135;

    public static int judgement_delivrd_accused = 2131297136;

    public static int judgement_delivrd_lyt = 2131297137;

    public static int judgement_delivrd_type_of_judgement = 2131297138;

    public static int judgement_delvr_dynamic_lyt = 2131297139;

    public static int judgemnt_heading = 2131297140;

    public static int keep = 2131297143;

    public static int layout_edit_field = 2131297146;

    public static int layout_edit_mobile = 2131297147;

    public static int layout_show_when_response_comes = 2131297148;

    public static int layout_sms = 2131297149;

    public static int legal_opinion = 2131297153;

    public static int legal_opinion_misc_other_lyt = 2131297154;

    public static int legal_opp_accused_name = 2131297155;

    public static int legal_opp_count_dutr = 2131297156;

    public static int legal_opp_facts = 2131297157;

    public static int legal_opp_grounds = 2131297158;

    public static int legal_opp_witness_name = 2131297159;

    public static int legalop_count = 2131297160;

    public static int legalopinionclick_lyt = 2131297161;

    public static int legalopp_lyt = 2131297162;

    public static int legl_opnion_case_reply_lyt = 2131297163;

    public static int legl_opnion_case_reply_lyt_card = 2131297164;

    public static int legl_opnion_case_reply_tv = 2131297165;

    public static int legl_opp_lyt_display = 2131297166;

    public static int legl_opp_misc_other_static_head_tv = 2131297167;

    public static int lgl_opp_click_lyt_arrow = 2131297168;

    /**
     * linearLayout1, linearLayout11, linearLayout2 and linearLayout3 hold 2131297172 to 2131297175
     * in that order. linearLayout1 + 1 is therefore linearLayout11, not linearLayout2. Offsets
     * here follow the string order of the names, not the numeric order of their suffixes.
     */
    public static int linearLayout1 = 2131297172;

    public static int linearLayout11 = 2131297173;

    public static int linearLayout2 = 2131297174;

    public static int linearLayout3 = 2131297175;

    public static int linearLayoutActivity = 2131297176;

    public static int list_cases = 2131297178;

    public static int list_lyt = 2131297180;

    public static int list_notification = 2131297181;

    public static int list_of_Activites = 2131297182;

    public static int list_of_cases = 2131297183;

    public static int list_of_rec_sent = 2131297184;

    public static int list_v_office = 2131297185;

    public static int list_view = 2131297186;

    public static int ll = 2131297187;

    public static int lnr_lyt = 2131297188;

    public static int lnr_lyt_bailopp = 2131297189;

    public static int lo_reply_facts_remakrs_ed = 2131297190;

    public static int login_text = 2131297191;

    public static int logoSplash = 2131297192;

    public static int logo_dg_ind = 2131297193;

    public static int logo_image = 2131297194;

    public static int logo_nic = 2131297195;

    public static int lyt_court_name = 2131297196;

    public static int lyt_hide_sent_case_count = 2131297197;

    public static int lyt_leglop_mis_oth1 = 2131297198;

    public static int lyt_leglop_mis_oth2 = 2131297199;

    public static int mScrollViewLayout = 2131297201;

    public static int mainGrid = 2131297202;

    public static int manual_case_entry = 2131297203;

    public static int map_icon = 2131297204;

    public static int menu_item_date_select = 2131297229;

    public static int menu_item_new_dutr = 2131297230;

    public static int mir_hd = 2131297234;

    public static int misc_count = 2131297235;

    public static int misc_lyt = 2131297236;

    public static int miscellens_count_dutr = 2131297237;

    public static int miscl_lyt_addition = 2131297238;

    public static int mjr_hd = 2131297239;

    public static int mjr_mnr_lyt = 2131297240;

    public static int mjr_mnr_tv = 2131297241;

    public static int mob_no = 2131297242;

    public static int more_reg_cases = 2131297249;

    public static int motiv_cd = 2131297251;

    public static int motv_lyt = 2131297252;

    public static int motv_tv = 2131297253;

    public static int msg = 2131297254;

    public static int msg_count = 2131297255;

    public static int mthd_lyt = 2131297256;

    public static int mthd_tv = 2131297257;

    public static int multiple_file_reply_lglop = 2131297281;

    public static int multiple_file_reply_lglop_police = 2131297282;

    public static int multiple_file_reply_lglop_with_in_case_lyt = 2131297283;

    public static int mywidget = 2131297285;

    /**
     * name (2131297286) is one of several plain name fields, and each holds a different value:
     * full_name 2131297037, inputName 2131297115, u_name 2131297967 and user_name 2131297985. The
     * shortest name is not shared with the others.
     */
    public static int name = 2131297286;

    public static int name_desig = 2131297287;

    public static int name_lyt1 = 2131297288;

    public static int name_lyt2 = 2131297289;

    public static int name_lyt3 = 2131297290;

    public static int name_of_complainaint = 2131297291;

    public static int name_of_complainaint_tv = 2131297292;

    public static int name_witness_legalopp = 2131297293;

    public static int nature_f_disposal = 2131297294;

    /**
     * The nav_ names fill 2131297295 to 2131297305 without a gap. Capitalised suffixes come first,
     * so nav_VisitUS (2131297302) precedes nav_bars_do (2131297303), and nav_UpdateProfile
     * (2131297301) and nav_updateapp (2131297304) are three apart.
     */
    public static int nav_ChangePassword = 2131297295;

    public static int nav_Contact = 2131297296;

    public static int nav_FeedBack = 2131297297;

    public static int nav_Home = 2131297298;

    public static int nav_Image = 2131297299;

    public static int nav_Share = 2131297300;

    public static int nav_UpdateProfile = 2131297301;

    public static int nav_VisitUS = 2131297302;

    public static int nav_bars_do = 2131297303;

    public static int nav_updateapp = 2131297304;

    public static int nav_view = 2131297305;

    public static int new_cnr_lyt = 2131297314;

    public static int new_cnr_rd = 2131297315;

    public static int new_entry = 2131297316;

    public static int news_icon = 2131297317;

    public static int nextHearingDate = 2131297318;

    public static int next_btn = 2131297319;

    public static int next_hearing_date = 2131297320;

    public static int next_to_case_forwarding = 2131297321;

    public static int noOfCharge = 2131297322;

    public static int noOfDischarge = 2131297323;

    public static int no_attch = 2131297325;

    /**
     * no_f_accusd (2131297326) and no_f_accused (2131297327) differ by one letter and by one in
     * value. no_f_accused_judgement_del follows at 2131297328, so the three are neighbours only in
     * these declarations.
     */
    public static int no_f_accusd = 2131297326;

    public static int no_f_accused = 2131297327;

    public static int no_f_accused_judgement_del = 2131297328;

    public static int no_f_chrgedaccusd = 2131297329;

    public static int no_notif_image = 2131297330;

    public static int no_notif_tv = 2131297331;

    public static int no_of_Accused_in_ch_frmed_discharged = 2131297332;

    public static int no_of_accused = 2131297333;

    public static int no_of_accused_bail_opp = 2131297334;

    public static int no_of_accused_ch_frmd = 2131297335;

    public static int no_of_accused_in_ch_frmd = 2131297336;

    public static int no_of_dischrgaccusd = 2131297337;

    public static int no_of_witnss_exmind_in_fnl_argmts = 2131297338;

    /**
     * no_rd_btn (2131297339) and yes_rd_btn (2131298127) are 788 apart. A code path that treats
     * them as a pair must name both; one cannot be derived from the other.
     */
    public static int no_rd_btn = 2131297339;

    public static int no_rec_fnd = 2131297340;

    public static int no_rec_history = 2131297341;

    public static int no_recrds_fnd = 2131297342;

    public static int not_verify_btn = 2131297345;

    public static int notices_icon = 2131297346;

    public static int notification_icon = 2131297348;

    public static int numberPicker1 = 2131297351;

    public static int numberofAccused = 2131297352;

    public static int nxt_hrng_date = 2131297353;

    public static int off_remarks = 2131297355;

    public static int office = 2131297356;

    public static int office_add = 2131297357;

    public static int office_name_lyt = 2131297358;

    public static int office_sp = 2131297359;

    public static int office_spin = 2131297360;

    public static int officename_spinner = 2131297361;

    public static int officer_name = 2131297362;

    public static int officer_name_sp = 2131297363;

    public static int officer_name_spinner = 2131297364;

    public static int officer_spin = 2131297365;

    public static int officer_spin_in_case = 2131297366;

    public static int one_mnth_date = 2131297368;

    public static int one_week_record_tv = 2131297369;

    public static int opinion_on = 2131297384;

    public static int opinion_on_tv = 2131297385;

    public static int orders_icon = 2131297386;

    public static int other = 2131297387;

    public static int other_case_type_reg_num = 2131297388;

    public static int other_count_dutr = 2131297389;

    public static int other_lyt = 2131297390;

    public static int other_num_lyt = 2131297391;

    public static int other_ps_spnr = 2131297392;

    public static int other_rd = 2131297393;

    public static int others_count = 2131297394;

    public static int otp = 2131297395;

    public static int otp_card_view = 2131297396;

    /**
     * otp_edit_box1 to otp_edit_box6 hold 2131297397 to 2131297402 with no gaps. A loop over k =
     * 1..6 using otp_edit_box1 + k - 1 visits exactly these six values, and k = 7 would give
     * otp_message (2131297403).
     */
    public static int otp_edit_box1 = 2131297397;

    public static int otp_edit_box2 = 2131297398;

    public static int otp_edit_box3 = 2131297399;

    public static int otp_edit_box4 = 2131297400;

    public static int otp_edit_box5 = 2131297401;

    public static int otp_edit_box6 = 2131297402;

    public static int otp_message = 2131297403;

    public static int otp_nt_rcvd = 2131297404;

    public static int parent_list_lyt_bailopp = 2131297412;

    public static int parent_list_lyt_fnlargs = 2131297413;

    public static int parent_list_lyt_witness = 2131297414;

    public static int party_name = 2131297416;

    public static int pass_lyt = 2131297417;

    public static int pdf_download = 2131297421;

    public static int pending_rd = 2131297423;

    public static int peti_tv = 2131297425;

    public static int petinr = 2131297426;

    public static int petinr_adv = 2131297427;

    public static int petitinr_lyt = 2131297428;

    public static int petitionr_lyt = 2131297429;

    public static int phone_icon = 2131297430;

    public static int phone_title = 2131297431;

    public static int place_f_occ = 2131297433;

    public static int plain_container = 2131297434;

    public static int plain_view = 2131297435;

    public static int police_case_reply_lyt_card = 2131297436;

    public static int police_case_reply_tv = 2131297437;

    public static int police_facts = 2131297438;

    public static int police_remarks = 2131297439;

    public static int police_stat_spinner = 2131297440;

    public static int police_station = 2131297441;

    public static int printed_by = 2131297446;

    public static int proceed = 2131297447;

    public static int profile = 2131297448;

    /**
     * The numbered names follow string order. prog_1 (2131297449) is followed by prog_10 through
     * prog_18 (2131297450 to 2131297458), and only then by prog_2 to prog_9 (2131297459 to
     * 2131297466). So prog_1 + 1 is prog_10, and prog_1 + 8 is prog_17 rather than prog_9. Read
     * each field by name.
     */
    public static int prog_1 = 2131297449;

    public static int prog_10 = 2131297450;

    public static int prog_11 = 2131297451;

    public static int prog_12 = 2131297452;

    public static int prog_13 = 2131297453;

    public static int prog_14 = 2131297454;

    public static int prog_15 = 2131297455;

    public static int prog_16 = 2131297456;

    public static int prog_17 = 2131297457;

    public static int prog_18 = 2131297458;

    /**
     * prog_2 is larger than prog_18 (2131297459 against 2131297458). Sorting these values
     * ascending gives prog_1, prog_10 to prog_18, then prog_2 to prog_9.
     */
    public static int prog_2 = 2131297459;

    public static int prog_3 = 2131297460;

    public static int prog_4 = 2131297461;

    public static int prog_5 = 2131297462;

    public static int prog_6 = 2131297463;

    public static int prog_7 = 2131297464;

    public static int prog_8 = 2131297465;

    public static int prog_9 = 2131297466;

    public static int progressBar = 2131297467;

    public static int progress_bar_layout = 2131297468;

    public static int prop_belng_to_code = 2131297471;

    public static int prop_f_intr_lyt = 2131297472;

    public static int prop_nature = 2131297473;

    public static int prop_of_int__lyt = 2131297474;

    public static int prop_of_int_tv = 2131297475;

    public static int prop_sub_typ_cd = 2131297476;

    public static int prsn_cd = 2131297477;

    public static int ps = 2131297478;

    public static int ps_lyt = 2131297479;

    public static int ps_lyt_tv = 2131297480;

    public static int ps_name = 2131297481;

    public static int ps_spinner = 2131297482;

    public static int ps_stff_cd = 2131297483;

    public static int ps_table = 2131297484;

    public static int ps_tv = 2131297485;

    public static int purpose = 2131297486;

    public static int purpose_f_hrng = 2131297487;

    public static int pvcy_pol = 2131297488;

    public static int radioButton = 2131297490;

    public static int radioButton1 = 2131297491;

    public static int radioButton2 = 2131297492;

    /**
     * radioFemale (2131297493) sits one below radioMale (2131297494), in the same order as the
     * letters F and M. Code that branches on them must compare against the exact field.
     */
    public static int radioFemale = 2131297493;

    public static int radioMale = 2131297494;

    /**
     * The yes and no fields are grouped by word, not by pair. radioNo1 and radioNo2 are 2131297495
     * and 2131297496, radioYes1 and radioYes2 are 2131297497 and 2131297498. So radioNo1 and
     * radioYes1 are 2 apart, not 1.
     */
    public static int radioNo1 = 2131297495;

    public static int radioNo2 = 2131297496;

    public static int radioYes1 = 2131297497;

    public static int radioYes2 = 2131297498;

    public static int radio_group_accused_name_status_bailopposed = 2131297499;

    public static int radio_grp_assign_other = 2131297500;

    public static int radio_grp_top = 2131297501;

    public static int radiogrop_top = 2131297502;

    public static int rcvd_case_count = 2131297504;

    public static int rd_btn_chief_examination = 2131297505;

    public static int rd_btn_cross_examination = 2131297506;

    public static int rd_btn_no_accused_name_jdgmnt_delvr = 2131297507;

    public static int rd_btn_no_def_witn_name_finl_args = 2131297508;

    public static int rd_btn_no_defence_wtiness = 2131297509;

    public static int rd_btn_no_defence_wtiness_examined = 2131297510;

    public static int rd_btn_no_witn_name_finl_args = 2131297511;

    public static int rd_btn_no_witness_added_by_court = 2131297512;

    public static int rd_btn_no_witness_apprd_not_exmined = 2131297513;

    public static int rd_btn_no_witness_givenup = 2131297514;

    public static int rd_btn_no_witness_hostile = 2131297515;

    public static int rd_btn_re_examination = 2131297516;

    public static int rd_btn_yes_accused_name_jdgmnt_delvr = 2131297517;

    public static int rd_btn_yes_def_witn_name_finl_args = 2131297518;

    public static int rd_btn_yes_defence_wtiness = 2131297519;

    public static int rd_btn_yes_defence_wtiness_examined = 2131297520;

    public static int rd_btn_yes_witn_name_finl_args = 2131297521;

    public static int rd_btn_yes_witness_added_by_court = 2131297522;

    public static int rd_btn_yes_witness_apprd_not_exmined = 2131297523;

    public static int rd_btn_yes_witness_givenup = 2131297524;

    public static int rd_btn_yes_witness_hostile = 2131297525;

    public static int rd_case_compltd = 2131297526;

    public static int rd_case_n = 2131297527;

    public static int rd_chrgesheet_type_post = 2131297528;

    public static int rd_chrgesheet_type_pre = 2131297529;

    public static int rd_cnr_n = 2131297530;

    public static int rd_dc = 2131297531;

    public static int rd_fr_n = 2131297532;

    public static int rd_group_fir = 2131297533;

    public static int rd_grp = 2131297534;

    public static int rd_lo = 2131297535;

    public static int rd_other_n = 2131297536;

    public static int rd_reply_within_dept = 2131297537;

    public static int rdio_btn_acquital_jd = 2131297538;

    public static int rdio_btn_convicted_jd = 2131297539;

    public static int rdio_btn_other_jd = 2131297540;

    public static int rdiogroup_no_of_chargesheet_witness_appeard_but_nt_exmined = 2131297541;

    public static int rdiogroup_no_of_chargesheet_witness_examined_namee = 2131297542;

    public static int rdiogroup_no_of_chargesheet_witness_name = 2131297543;

    public static int rdiogroup_no_of_defence_witness = 2131297544;

    public static int rdiogroup_no_of_defence_witness_examined = 2131297545;

    public static int rdiogroup_no_of_witness_added_by_court = 2131297546;

    public static int rdiogroup_no_of_witness_givenup = 2131297547;

    public static int rdiogroup_no_of_witness_hostile = 2131297548;

    public static int rdiogroup_top_jd = 2131297549;

    public static int rdiogrp_accused_name_judgement_del = 2131297550;

    public static int rdiogrp_witness_defence_examined = 2131297551;

    public static int rdiogrp_witness_examined = 2131297552;

    public static int reason = 2131297553;

    public static int reason_for_discharged_in_chrgd_frmd = 2131297554;

    public static int reason_in_finl_args = 2131297555;

    public static int record_view_lyt = 2131297556;

    public static int record_view_tv = 2131297557;

    public static int recved_dc_count = 2131297559;

    public static int recved_legl_op_count = 2131297560;

    public static int recycler_vi = 2131297561;

    public static int reg_case_list_lyt = 2131297562;

    public static int reg_cnr_lyt = 2131297563;

    public static int reg_cnr_rd = 2131297564;

    public static int reg_cnr_updation = 2131297565;

    public static int reg_date = 2131297566;

    public static int reg_date_fr = 2131297567;

    public static int reg_no = 2131297568;

    public static int reg_no_tv = 2131297569;

    public static int reg_num_fr = 2131297570;

    public static int reg_title = 2131297571;

    public static int register_case = 2131297572;

    public static int registered_cnr_spinnr = 2131297573;

    public static int registered_on = 2131297574;

    public static int registred_case_count = 2131297575;

    public static int regno_info = 2131297576;

    public static int rel = 2131297577;

    public static int rel_name = 2131297578;

    public static int rel_typ = 2131297579;

    public static int rel_typ_code = 2131297580;

    public static int remarks = 2131297581;

    public static int remarks_bail_opp = 2131297582;

    public static int remarks_ed = 2131297583;

    public static int remarks_judgemtn_delvr = 2131297584;

    public static int remarks_legal_opp = 2131297585;

    public static int remarks_static = 2131297586;

    public static int remarks_tv = 2131297587;

    public static int remarks_witness_examin = 2131297588;

    public static int reports = 2131297590;

    public static int req_for = 2131297591;

    public static int resend_otp = 2131297592;

    public static int reson_stat_witness = 2131297593;

    public static int respond_lyt = 2131297594;

    public static int respondant_lyt = 2131297595;

    public static int respondi_tv = 2131297596;

    public static int respondnt = 2131297597;

    public static int respondnt_adv = 2131297598;

    public static int response_lyt_for_list = 2131297599;

    public static int rgroup = 2131297601;

    public static int role = 2131297606;

    public static int root_layout = 2131297607;

    public static int root_otp_layout = 2131297608;

    public static int roundImage = 2131297609;

    public static int row_num = 2131297612;

    public static int row_seq = 2131297613;

    public static int rsn_head_tv = 2131297614;

    public static int save_draft_case = 2131297615;

    public static int save_update_static_text = 2131297618;

    public static int scroll_linear_lyt = 2131297626;

    /**
     * scroll_linear_lyt (2131297626), scroll_v (2131297627) and scroll_view (2131297628) are
     * consecutive. mScrollViewLayout (2131297201) and horizontl_scrl_vie (2131297082) are far from
     * them, so similar names do not mean nearby values.
     */
    public static int scroll_v = 2131297627;

    public static int scroll_view = 2131297628;

    public static int sdc_count = 2131297630;

    public static int search_bar = 2131297632;

    public static int search_by_case_no = 2131297634;

    public static int search_by_date_range_btn = 2131297635;

    public static int search_by_fir_num = 2131297636;

    public static int search_crn_btn = 2131297638;

    public static int search_fir_btn = 2131297640;

    public static int search_registrd_cnr_view__lyt = 2131297644;

    public static int search_registrd_cnr_view_btn = 2131297645;

    public static int search_report_btn = 2131297646;

    public static int search_tv = 2131297648;

    public static int secRow = 2131297650;

    public static int sec_code = 2131297651;

    public static int section = 2131297652;

    /**
     * The sixteen seizure_ names fill 2131297653 to 2131297668. seizure_prop_sr_num (2131297664)
     * comes before seizure_property (2131297665) because at the first differing character '_' (95)
     * precedes 'e' (101).
     */
    public static int seizure_city = 2131297653;

    public static int seizure_date = 2131297654;

    public static int seizure_dist_cde = 2131297655;

    public static int seizure_is_from_home = 2131297656;

    public static int seizure_nature_cde = 2131297657;

    public static int seizure_num = 2131297658;

    public static int seizure_person_sr_num = 2131297659;

    public static int seizure_place = 2131297660;

    public static int seizure_prop_desc = 2131297661;

    public static int seizure_prop_details = 2131297662;

    public static int seizure_prop_reg_num = 2131297663;

    public static int seizure_prop_sr_num = 2131297664;

    public static int seizure_property = 2131297665;

    public static int seizure_ps_cde = 2131297666;

    public static int seizure_state_cde = 2131297667;

    public static int seizure_type_code = 2131297668;

    public static int select_date_menu = 2131297669;

    public static int select_usr = 2131297671;

    public static int selected_act_type = 2131297673;

    public static int self_designation = 2131297675;

    public static int self_lyt = 2131297676;

    public static int self_officer_name = 2131297677;

    public static int send_reply_btn = 2131297678;

    public static int send_reply_btn_police_cases = 2131297679;

    public static int sent = 2131297680;

    /**
     * sent_Date_tv (2131297681) comes before sent_case_count (2131297682) because 'D' (68)
     * precedes 'c' (99). sent_date, spelled in lowercase, is a separate field at 2131297684.
     */
    public static int sent_Date_tv = 2131297681;

    public static int sent_case_count = 2131297682;

    public static int sent_case_count_more = 2131297683;

    public static int sent_date = 2131297684;

    public static int sent_dc_count = 2131297685;

    public static int sent_legl_op_count = 2131297686;

    public static int show_full_card_dutr_lyt = 2131297691;

    public static int show_lyt = 2131297692;

    public static int show_more_dshgsht = 2131297693;

    public static int single_file_name_in_case_tv = 2131297695;

    public static int single_file_name_in_case_tv_police = 2131297696;

    public static int speech_icon = 2131297705;

    public static int speech_icon_adj = 2131297706;

    public static int speech_icon_bf_lo = 2131297707;

    public static int speech_icon_bo = 2131297708;

    public static int speech_icon_cf = 2131297709;

    public static int speech_icon_fa = 2131297710;

    public static int speech_icon_grnds_lo = 2131297711;

    public static int speech_icon_jd = 2131297712;

    public static int speech_icon_remks_lo = 2131297713;

    public static int speech_icon_we = 2131297714;

    public static int spinner = 2131297715;

    public static int spinner_ActivityType = 2131297716;

    public static int spinner_BailOpposedCaseRefNo = 2131297717;

    public static int spinner_BailOpposedPoliceStationType = 2131297718;

    public static int spinner_BailOpposedSelectCourt = 2131297719;

    public static int spinner_ChargedFrameCaseRefNo = 2131297720;

    public static int spinner_ChargedFramePoliceStationType = 2131297721;

    public static int spinner_ChargedFrameSelectCourt = 2131297722;

    public static int spinner_DailyActivityType = 2131297723;

    public static int spinner_FeedBackList = 2131297724;

    public static int spinner_FinalArgumentCaseRefNo = 2131297725;

    public static int spinner_FinalArgumentPoliceStationType = 2131297726;

    public static int spinner_FinalArgumentSelectCourt = 2131297727;

    public static int spinner_JudgmentDeliveredCaseRefNo = 2131297728;

    public static int spinner_JudgmentDeliveredPoliceStationType = 2131297729;

    public static int spinner_JudgmentDeliveredSelectCourt = 2131297730;

    public static int spinner_TrackCaseDistrict = 2131297731;

    public static int spinner_TrackCasePoliceStation = 2131297732;

    public static int spinner_WitnessExaminationCaseRefNo = 2131297733;

    public static int spinner_WitnessExaminationPoliceStationType = 2131297734;

    public static int spinner_WitnessExaminationSelectCourt = 2131297735;

    public static int spinner_act_type = 2131297736;

    public static int spinner_casetype_court_info = 2131297737;

    public static int spinner_district_head = 2131297738;

    public static int spinner_filter = 2131297739;

    public static int spinner_lyt = 2131297740;

    public static int spinner_ps_list_type = 2131297741;

    public static int spinner_stage = 2131297742;

    /**
     * sr_num and the nine sr_num_ fields after it fill 2131297748 to 2131297757 without a gap. The
     * run ends at sr_num_witness_name, and the next declared value, stage_f_case, is 2131297761.
     */
    public static int sr_num = 2131297748;

    public static int sr_num_accsed = 2131297749;

    public static int sr_num_act_sec = 2131297750;

    public static int sr_num_chshted = 2131297751;

    public static int sr_num_complaint = 2131297752;

    public static int sr_num_def_witness_name = 2131297753;

    public static int sr_num_tv = 2131297754;

    public static int sr_num_victm = 2131297755;

    public static int sr_num_wit = 2131297756;

    public static int sr_num_witness_name = 2131297757;

    public static int stage_f_case = 2131297761;

    public static int stage_tv = 2131297762;

    /**
     * stat1 to stat3 are 2131297768, 2131297769 and 2131297770. stat1 + (k - 1) gives statk for k
     * from 1 to 3, and state follows at 2131297771.
     */
    public static int stat1 = 2131297768;

    public static int stat2 = 2131297769;

    public static int stat3 = 2131297770;

    public static int state = 2131297771;

    public static int state_dist_ps = 2131297772;

    public static int state_lyt = 2131297773;

    public static int state_sp = 2131297774;

    public static int state_spinner = 2131297775;

    public static int sub_act_type_spinnr = 2131297780;

    public static int sub_activity_name = 2131297781;

    public static int sub_by = 2131297782;

    public static int sub_to = 2131297783;

    public static int subact_type_stat = 2131297784;

    public static int subject = 2131297785;

    public static int subject_tv = 2131297786;

    public static int submit_case = 2131297789;

    public static int submit_reply_btn = 2131297790;

    public static int summrytble = 2131297791;

    public static int summrytble_lyt = 2131297792;

    public static int surrnd_in_crt_code = 2131297793;

    public static int surrnd_magistrate = 2131297794;

    public static int swipeToRefresh = 2131297795;

    public static int tabLayout = 2131297796;

    public static int table_application_for_adjournment = 2131297798;

    public static int table_bailopposed = 2131297799;

    public static int table_charged_frame = 2131297800;

    public static int table_district_div = 2131297801;

    public static int table_division_reports = 2131297802;

    public static int table_final_arguments = 2131297803;

    public static int table_judgement_delivered = 2131297804;

    public static int table_user_wise_reports = 2131297805;

    public static int table_witness_examined = 2131297806;

    public static int tables_linr_lyt = 2131297807;

    public static int taluk_lyt = 2131297821;

    public static int taluk_spinner = 2131297822;

    public static int taluka = 2131297823;

    public static int talukaCode = 2131297824;

    public static int taluka_spin = 2131297825;

    public static int tble_row = 2131297826;

    public static int text = 2131297827;

    public static int textView_ActivityFromDate = 2131297834;

    public static int textView_ActivityToDate = 2131297835;

    public static int textView_ActivityType = 2131297836;

    public static int textView_BailOpposedAccusedName = 2131297837;

    public static int textView_BailOpposedActivityType = 2131297838;

    public static int textView_BailOpposedActsSection = 2131297839;

    public static int textView_BailOpposedCaseRefNo = 2131297840;

    public static int textView_BailOpposedFIRNumber = 2131297841;

    public static int textView_BailOpposedFIRYear = 2131297842;

    public static int textView_BailOpposedNumberofAccused = 2131297843;

    public static int textView_BailOpposedPoliceStationType = 2131297844;

    public static int textView_BailOpposedRemark = 2131297845;

    public static int textView_BailOpposedSelectCourt = 2131297846;

    public static int textView_CaseType = 2131297847;

    public static int textView_ChargedFrameAccusedName = 2131297848;

    public static int textView_ChargedFrameActivityType = 2131297849;

    public static int textView_ChargedFrameActsSection = 2131297850;

    public static int textView_ChargedFrameCaseRefNo = 2131297851;

    public static int textView_ChargedFrameFIRNumber = 2131297852;

    public static int textView_ChargedFrameFIRYear = 2131297853;

    public static int textView_ChargedFrameNumberofAccused = 2131297854;

    public static int textView_ChargedFrameNumberofAccusedDischarged = 2131297855;

    public static int textView_ChargedFramePoliceStationType = 2131297856;

    public static int textView_ChargedFrameRemark = 2131297857;

    public static int textView_ChargedFrameSelectCourt = 2131297858;

    public static int textView_DOProsecution = 2131297859;

    public static int textView_FeedBack = 2131297860;

    public static int textView_FeedBackMSG = 2131297861;

    public static int textView_FinalArgumentAaddadditionalwitnessesname = 2131297862;

    public static int textView_FinalArgumentActivityType = 2131297863;

    public static int textView_FinalArgumentActsSection = 2131297864;

    public static int textView_FinalArgumentCaseRefNo = 2131297865;

    public static int textView_FinalArgumentDefenceWitnessExamined = 2131297866;

    public static int textView_FinalArgumentFIRNumber = 2131297867;

    public static int textView_FinalArgumentFIRYear = 2131297868;

    public static int textView_FinalArgumentPoliceStationType = 2131297869;

    public static int textView_FinalArgumentRemark = 2131297870;

    public static int textView_FinalArgumentSelectCourt = 2131297871;

    public static int textView_FinalArgumentWitnessExamined = 2131297872;

    public static int textView_FinalArgumentWitnessesName = 2131297873;

    public static int textView_JudgmentDeliveredActivityType = 2131297874;

    public static int textView_JudgmentDeliveredActsSection = 2131297875;

    public static int textView_JudgmentDeliveredCaseRefNo = 2131297876;

    public static int textView_JudgmentDeliveredFIRNumber = 2131297877;

    public static int textView_JudgmentDeliveredFIRYear = 2131297878;

    public static int textView_JudgmentDeliveredNumberofAccused = 2131297879;

    public static int textView_JudgmentDeliveredPoliceStationType = 2131297880;

    public static int textView_JudgmentDeliveredRemark = 2131297881;

    public static int textView_JudgmentDeliveredSelectCourt = 2131297882;

    public static int textView_JudgmentDeliveredaccusedname = 2131297883;

    public static int textView_MHA = 2131297884;

    public static int textView_PositionName = 2131297885;

    public static int textView_TrackCaseDistrict = 2131297886;

    public static int textView_TrackCaseEprocid = 2131297887;

    public static int textView_TrackCaseFIRNumber = 2131297888;

    public static int textView_TrackCaseFIRYear = 2131297889;

    public static int textView_TrackCaseOR = 2131297890;

    public static int textView_TrackCasePoliceStation = 2131297891;

    public static int textView_UserName = 2131297892;

    public static int textView_User_id = 2131297893;

    public static int textView_WitnessExaminationActivityType = 2131297894;

    public static int textView_WitnessExaminationActsSection = 2131297895;

    public static int textView_WitnessExaminationCaseRefNo = 2131297896;

    public static int textView_WitnessExaminationFIRNumber = 2131297897;

    public static int textView_WitnessExaminationFIRYear = 2131297898;

    public static int textView_WitnessExaminationNumberofChargesheetWitnesses = 2131297899;

    public static int textView_WitnessExaminationNumberofChargesheetWitnessesExamined = 2131297900;

    public static int textView_WitnessExaminationNumberofChargesheetWitnessesnotAppeared = 2131297901;

    public static int textView_WitnessExaminationPoliceStationType = 2131297902;

    public static int textView_WitnessExaminationRemark = 2131297903;

    public static int textView_WitnessExaminationSelectCourt = 2131297904;

    public static int textView_WitnessExaminationaaddadditionalwitnessesname = 2131297905;

    public static int textView_WitnessExaminationaddwitnessesname = 2131297906;

    public static int textView_eProsecution = 2131297907;

    public static int textView_state = 2131297908;

    public static int text_WebView = 2131297909;

    public static int text_msg_for_already_reg_cnr = 2131297913;

    public static int text_progress = 2131297914;

    public static int thirdRow = 2131297921;

    public static int time = 2131297922;

    public static int timer = 2131297923;

    public static int timer_stat = 2131297924;

    public static int title = 2131297925;

    public static int title_one = 2131297927;

    public static int title_two = 2131297929;

    public static int tittle = 2131297930;

    public static int to = 2131297931;

    public static int to_date = 2131297932;

    public static int to_date_lyt = 2131297933;

    public static int todays_record_tv = 2131297934;

    public static int toolbar = 2131297936;

    public static int toolbar_title = 2131297937;

    public static int top_fixed = 2131297940;

    public static int top_linear_lyt = 2131297941;

    public static int top_lyt = 2131297942;

    /**
     * top_table_for_visibility_lut (2131297943) and top_table_for_visibility_lyt (2131297944)
     * differ by one letter and by one in value. Each is a separate field, and assigning to one
     * leaves the other as written.
     */
    public static int top_table_for_visibility_lut = 2131297943;

    public static int top_table_for_visibility_lyt = 2131297944;

    public static int top_title_three = 2131297945;

    public static int total = 2131297946;

    public static int training_icon = 2131297948;

    public static int transfer_we = 2131297949;

    public static int tv_district = 2131297961;

    public static int tv_ps = 2131297962;

    public static int txtInLayoutEmail = 2131297963;

    public static int txtInLayoutPassword = 2131297964;

    public static int txt_edit_mobile = 2131297965;

    public static int type_of_disposal = 2131297966;

    public static int u_name = 2131297967;

    public static int up_lyt_click_icon = 2131297972;

    public static int update = 2131297973;

    public static int update_features = 2131297974;

    public static int update_msg = 2131297975;

    public static int update_profile = 2131297976;

    public static int upload_btn = 2131297977;

    public static int upload_files_lyt = 2131297978;

    public static int user = 2131297980;

    public static int user_id = 2131297981;

    public static int user_id_lyt = 2131297982;

    public static int user_image = 2131297983;

    public static int user_lyt = 2131297984;

    public static int user_name = 2131297985;

    public static int user_wise_rep = 2131297986;

    public static int username_text_input_layout = 2131297987;

    public static int users_sp = 2131297988;

    public static int values_lyt = 2131297989;

    public static int verify_btn = 2131297990;

    public static int verify_cnr_lyt = 2131297991;

    public static int version_msg = 2131297992;

    public static int version_update_lyt = 2131297993;

    public static int victim_lyt = 2131297994;

    public static int victim_lyt_hide = 2131297995;

    public static int victim_tv = 2131297996;

    public static int victm_address = 2131297997;

    public static int victm_age = 2131297998;

    public static int victm_dob = 2131297999;

    public static int victm_fir_statemnt = 2131298000;

    public static int victm_gendr = 2131298001;

    public static int victm_inj_desc = 2131298002;

    public static int victm_injurycode = 2131298003;

    public static int victm_is_complainent = 2131298004;

    public static int victm_is_juv = 2131298005;

    public static int victm_mob = 2131298006;

    public static int victm_name = 2131298007;

    public static int victm_religion = 2131298008;

    public static int victm_relname = 2131298009;

    public static int victm_reltype = 2131298010;

    public static int victm_sr_num = 2131298011;

    public static int victm_type_code = 2131298012;

    public static int viewContainer = 2131298013;

    public static int viewPager = 2131298014;

    public static int view_accused_name = 2131298015;

    public static int view_ack = 2131298016;

    public static int view_applcn_for_adjrn_case_rep = 2131298017;

    public static int view_bailopp_case_rep = 2131298018;

    public static int view_case = 2131298019;

    public static int view_ch_frame_case_rep = 2131298020;

    public static int view_chframed = 2131298021;

    public static int view_fnlarg_case_rep = 2131298022;

    public static int view_from_icjs = 2131298023;

    public static int view_from_state = 2131298024;

    public static int view_judgemnt_delv_case_rep = 2131298025;

    public static int view_lo = 2131298026;

    public static int view_more_data = 2131298027;

    public static int view_pager_images = 2131298029;

    public static int view_remarks = 2131298030;

    public static int view_selected_cnr = 2131298031;

    public static int view_witness = 2131298036;

    public static int view_witness_exam_case_rep = 2131298037;

    public static int visitor = 2131298040;

    public static int vlue = 2131298041;

    /**
     * web_v (2131298042) and web_view (2131298043) are adjacent, while text_WebView (2131297909)
     * is 133 below web_v. The three never compare equal.
     */
    public static int web_v = 2131298042;

    public static int web_view = 2131298043;

    public static int welcome_not = 2131298044;

    public static int whole_item_lyut = 2131298045;

    public static int witn_not_app_stat = 2131298049;

    public static int witn_not_exmnd_stat_witness = 2131298050;

    public static int witnessAppeared = 2131298051;

    public static int witnessExamined = 2131298052;

    /**
     * witnessName (2131298053), witness_name (2131298088) and witnessname (2131298106) span 53
     * numbers. Only capitalisation and the underscore separate their spellings.
     */
    public static int witnessName = 2131298053;

    public static int witnessNotExamined = 2131298054;

    public static int witness_added_by_court = 2131298055;

    public static int witness_added_by_court_name_parent_lyt = 2131298056;

    public static int witness_count = 2131298057;

    public static int witness_count_dutr = 2131298058;

    public static int witness_def_name_finl_args = 2131298059;

    public static int witness_ex_lyt2 = 2131298060;

    public static int witness_exam_added_by_court = 2131298061;

    public static int witness_exam_chrgesheeet_wtness = 2131298062;

    public static int witness_exam_chrgesheeet_wtness_examined = 2131298063;

    public static int witness_exam_chrgesheeet_wtness_not_apprd = 2131298064;

    public static int witness_exam_defence_witness = 2131298065;

    public static int witness_exam_defence_witness_examin = 2131298066;

    public static int witness_exam_given_up = 2131298067;

    public static int witness_exam_hostile_tv = 2131298068;

    public static int witness_exam_hostile_witness = 2131298069;

    public static int witness_examination_parent_layt = 2131298070;

    public static int witness_examind_name_no_rd_btn = 2131298071;

    public static int witness_examind_name_yes_rd_btn = 2131298072;

    public static int witness_examined = 2131298073;

    public static int witness_examined_name_expand_layout = 2131298074;

    public static int witness_examined_name_lyt_parent = 2131298075;

    public static int witness_examined_ntry = 2131298076;

    public static int witness_exm_lyt = 2131298077;

    public static int witness_exmd_stat_witness = 2131298078;

    public static int witness_exmined_name = 2131298079;

    public static int witness_exmined_name_fa = 2131298080;

    public static int witness_given_up = 2131298081;

    public static int witness_givenup_name_parent_lyt = 2131298082;

    public static int witness_heading = 2131298083;

    public static int witness_hostile = 2131298084;

    public static int witness_hostile_name_parent_lyt = 2131298085;

    public static int witness_lyt = 2131298086;

    public static int witness_lyt1 = 2131298087;

    public static int witness_name = 2131298088;

    public static int witness_name_add_substract = 2131298089;

    public static int witness_name_examined = 2131298090;

    public static int witness_name_expand_layout = 2131298091;

    public static int witness_name_finl_args = 2131298092;

    public static int witness_name_lo_mis_oth = 2131298093;

    public static int witness_name_lyt_parent = 2131298094;

    public static int witness_name_no_rd_btn = 2131298095;

    public static int witness_name_stat_witness = 2131298096;

    public static int witness_name_tv = 2131298097;

    public static int witness_name_yes_rd_btn = 2131298098;

    public static int witness_not_appeared_edtxt = 2131298099;

    public static int witness_not_apprd = 2131298100;

    public static int witness_not_examined = 2131298101;

    public static int witness_not_exmined_name = 2131298102;

    public static int witness_pdf_download = 2131298103;

    public static int witnesses_lyt = 2131298104;

    public static int witnesses_tv = 2131298105;

    public static int witnessname = 2131298106;

    public static int witnss_Hea_srNum = 2131298107;

    public static int witnss_addrss = 2131298108;

    public static int witnss_age = 2131298109;

    public static int witnss_caseNum = 2131298110;

    public static int witnss_case_hr_detl = 2131298111;

    public static int witnss_dob = 2131298112;

    public static int witnss_exmine_remark = 2131298113;

    public static int witnss_exmine_sts = 2131298114;

    public static int witnss_exmnd = 2131298115;

    public static int witnss_gendr = 2131298116;

    public static int witnss_mob_num = 2131298117;

    public static int witnss_name = 2131298118;

    public static int witnss_relation_name = 2131298119;

    public static int witnss_relative = 2131298120;

    public static int witnss_religion = 2131298121;

    public static int witnss_sr_num = 2131298122;

    public static int witnss_statement = 2131298123;

    public static int year_text = 2131298126;

    public static int yes_rd_btn = 2131298127;

    public static int yesterdy_record_tv = 2131298128;

    /**
     * This last declaration is assigned last during class initialization, so once any field can be
     * read, this one already holds 2131298129. Integer.MAX_VALUE is 16185518 above it, and an int
     * field in this class cannot exceed that limit.
     */
    public static int your_court_spinner = 2131298129;
}
