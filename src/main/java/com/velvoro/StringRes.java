/*
 * Assigns a distinct int identifier to each name, written in decimal, through public static fields
 * that are not final. They can therefore be reassigned at run time and cannot be used as switch
 * case labels. Names are ordered by character code, so every name that starts with an uppercase
 * letter comes before every lowercase one. Values rise strictly through the whole list, so no
 * value repeats. The fields hold only int values.
 */
package com.velvoro;

public abstract class StringRes {
    /**
     * From here through UserName the values run consecutively, from 2131886080 to 2131886114, one
     * step per field across these 35 names.
     */
    public static int AccusedName = 2131886080;
    public static int Acquittal = 2131886081;
    public static int CNRNo = 2131886082;
    public static int CaseRefNo = 2131886083;
    public static int Change_Password = 2131886084;
    public static int Contact = 2131886085;
    public static int Convicted = 2131886086;
    public static int Daily_Activity = 2131886087;
    public static int Dashboard = 2131886088;
    public static int Email = 2131886089;
    public static int Feed_Back = 2131886090;
    public static int InfoADJ = 2131886091;
    public static int InfoBailOpposed = 2131886092;
    public static int InfoChrgedFr = 2131886093;
    public static int InfoFA = 2131886094;
    public static int InfoJD = 2131886095;
    public static int InfoWE = 2131886096;
    public static int Login = 2131886097;
    public static int LoginId = 2131886098;
    public static int LoginLogo = 2131886099;
    public static int LoginLogo2 = 2131886100;
    public static int Logo = 2131886101;
    public static int My_Report = 2131886102;
    public static int NoofDefenceWitnessExamined = 2131886103;
    public static int NoofWitnessExamined = 2131886104;
    public static int NumberofAccused = 2131886105;
    public static int NumberofAccusedChargedFramed = 2131886106;
    public static int NumberofAccusedDischarged = 2131886107;
    public static int NumberofChargesheetedWitness = 2131886108;
    public static int Password = 2131886109;
    public static int PoliceStaion = 2131886110;
    public static int State = 2131886111;
    public static int Track_Cases = 2131886112;
    public static int Update_Profile = 2131886113;
    public static int UserName = 2131886114;
    /**
     * action_logout jumps to 2131886142, which is 28 above UserName. Code must not derive one
     * identifier from another by arithmetic.
     */
    public static int action_logout = 2131886142;
    public static int addchargesheetwitnessesname = 2131886143;
    public static int addchargesheetwitnessesnameexamined = 2131886144;
    public static int addwitnessexaminedname = 2131886145;
    public static int adjrequestdate = 2131886146;
    public static int app_name = 2131886148;
    public static int approle = 2131886150;
    public static int appversion = 2131886151;
    public static int button_submit = 2131886159;
    public static int button_update = 2131886160;
    public static int case_compltd = 2131886168;
    public static int case_no = 2131886169;
    public static int caseregno = 2131886170;
    public static int ccn = 2131886171;
    public static int cen = 2131886172;
    public static int chargesheetwitnessesnexamination = 2131886176;
    public static int chragedaccused = 2131886177;
    public static int clientIp = 2131886179;
    public static int cn = 2131886180;
    public static int court_case_n = 2131886182;
    public static int courtname = 2131886183;
    public static int designationDesc = 2131886185;
    public static int developedby = 2131886186;
    public static int discharged = 2131886187;
    public static int districtDesc = 2131886188;
    public static int district_div_rep = 2131886189;
    public static int divisionDesc = 2131886190;
    public static int dowitnessexaminationname = 2131886191;
    public static int doyouwant_to = 2131886192;
    public static int dummy_button = 2131886193;
    public static int dummy_content = 2131886194;
    public static int dutr_reports = 2131886195;
    public static int eProsecutionuser = 2131886196;
    public static int edttxt_email_id = 2131886197;
    public static int edttxt_mobile_no = 2131886198;
    public static int edttxt_state = 2131886199;
    public static int edttxt_username = 2131886200;
    public static int emailerror = 2131886201;
    public static int enternexthearingDate = 2131886202;
    public static int enterreqDate = 2131886203;
    public static int external_forwarding = 2131886207;
    public static int finr_print = 2131886210;
    public static int fir_no = 2131886211;
    public static int fir_num = 2131886212;
    public static int fir_year = 2131886213;
    public static int forwardng_type = 2131886214;
    public static int graph_v = 2131886215;
    public static int hello_blank_fragment = 2131886216;
    public static int info = 2131886219;
    public static int internal_forwarding = 2131886220;
    public static int link_pass_recov = 2131886222;
    public static int link_text_manual = 2131886223;
    /**
     * LoginId (2131886098) and loginId (2131886225) differ only by case. Java treats them as
     * separate fields with different values, so a wrong capitalisation compiles and refers to the
     * other entry.
     */
    public static int loginId = 2131886225;
    public static int manual_case_entry = 2131886242;
    public static int mobileNo = 2131886265;
    public static int monitoring = 2131886266;
    public static int msg_cntr = 2131886267;
    /**
     * The value jumps from 2131886267 to 2131886330 here. The size of a step between neighbouring
     * values tells nothing about the surrounding fields.
     */
    public static int navigation_drawer_close = 2131886330;
    public static int navigation_drawer_open = 2131886331;
    public static int nexthearingdate = 2131886332;
    public static int officeAdd = 2131886333;
    public static int officeId = 2131886334;
    public static int other_no = 2131886335;
    public static int otp = 2131886336;
    public static int otp_SALT = 2131886337;
    public static int otp_code = 2131886338;
    public static int otp_msg = 2131886339;
    public static int passworderror = 2131886341;
    public static int phoneMobileNum = 2131886346;
    public static int phot_vdo = 2131886347;
    public static int plain_v = 2131886348;
    public static int police_user = 2131886349;
    public static int pp = 2131886350;
    public static int privacypolicy = 2131886351;
    public static int privacypolicy_title = 2131886352;
    public static int pu = 2131886353;
    public static int reason_of_adjrnment = 2131886354;
    public static int reason_of_discharged = 2131886355;
    public static int reenter_new_pass = 2131886356;
    public static int remark = 2131886357;
    public static int reports = 2131886358;
    public static int roleId = 2131886360;
    public static int show_pwd = 2131886368;
    public static int sp = 2131886371;
    public static int stateCode = 2131886372;
    public static int stateDesc = 2131886373;
    public static int stmnt = 2131886375;
    public static int talukaDesc = 2131886376;
    public static int textView_ActivityFromDate = 2131886377;
    public static int textView_ActivityToDate = 2131886378;
    public static int textView_ActivityType = 2131886379;
    public static int textView_MarqueeText = 2131886380;
    public static int textView_TrackCaseDistrict = 2131886381;
    public static int textView_TrackCaseFIRNumber = 2131886382;
    public static int textView_TrackCasePoliceStation = 2131886383;
    public static int textView_TrackCaseType = 2131886384;
    public static int text_DP = 2131886385;
    public static int text_MHA = 2131886386;
    public static int text_Prosecution = 2131886387;
    public static int text_create_new_password = 2131886388;
    public static int text_current_password = 2131886389;
    public static int text_feedback = 2131886390;
    public static int title_activity_activities = 2131886392;
    public static int track_case = 2131886393;
    /**
     * txt_email_id (2131886394) is a separate field from edttxt_email_id (2131886197). The same
     * pairing holds for the mobile number, state and username names, each with its own value.
     */
    public static int txt_email_id = 2131886394;
    public static int txt_mobile_no = 2131886395;
    public static int txt_officeaddresss = 2131886396;
    public static int txt_state = 2131886397;
    public static int txt_username = 2131886398;
    public static int type_sections = 2131886399;
    public static int u_name = 2131886400;
    public static int userId = 2131886401;
    public static int userLoginDetailsObject = 2131886402;
    public static int userPwd = 2131886403;
    public static int userType = 2131886404;
    public static int user_wise_rep = 2131886405;
    public static int user_wise_reps = 2131886406;
    public static int welcome = 2131886407;
    public static int withindept = 2131886408;
    /**
     * witnessnotappreared holds the largest value here, 2131886409, which is below the smallest
     * value in the style class, 2131951628. As a result, the value ranges of the four classes
     * never overlap.
     */
    public static int witnessnotappreared = 2131886409;
}
