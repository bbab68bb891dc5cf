/*
 * Builds the complete service URLs the app calls, as static strings fixed once when the class is
 * first initialized. A static block decrypts three base roots from encrypted values held by the
 * AController singleton, all with the same key from that singleton, and copies the
 * password-recovery value as given. Each later field appends an endpoint path from the same
 * singleton to one of those roots. Three token and OTP-auth URLs use the auth root, one CNR lookup
 * uses the interop root, and every other field uses the resource root. Java runs static
 * initializers in textual order, so the decryption block must stay above every field that reads a
 * root.
 */
package com.velvoro.remote;

import crypto.CryptoUtil;

/**
 * Declared abstract and holding only static members, so callers read each URL through the class
 * name and no instance is ever needed.
 */
public abstract class ApiEndpoints {
    /**
     * Decrypted root for the token endpoints, read only through AUTH_SERVER. It stays null when
     * its own decryption throws, or when an earlier step in the static block throws.
     */
    private static String AUTH_ROOT;
    /**
     * Decrypted first in the static block and copied into RESOURCE_SERVER, which nearly every
     * field below builds on.
     */
    private static String PARENT_URL_SERVER;
    /**
     * Interop root, read directly by GET_CNR_DETAILS rather than through a final copy. Because
     * that field is declared after the static block, it still sees the decrypted value.
     */
    private static String  ICJS_ROOT;
    /**
     * Public and not final, so any class can reassign it after initialization. Unlike the three
     * roots it is stored as returned, without decryption, and no URL here is built from it.
     */
    public static String Get_Pass_Recovery;

    static {
        // One try covers all four assignments, so an exception stops at the failing step. Earlier
        // values are kept, while that value and every later one stay null. For example, if the
        // interop decryption throws, PARENT_URL_SERVER is set but ICJS_ROOT, AUTH_ROOT and
        // Get_Pass_Recovery remain null. The catch swallows the exception, so class initialization
        // still completes.
        try {
            // Each root is decrypted with the same key from getEk, and the result is what later
            // concatenations use as the URL prefix.
            PARENT_URL_SERVER = CryptoUtil.decrypt(AController.getInstance().getBUrl(), AController.getInstance().getEk());
            ICJS_ROOT = CryptoUtil.decrypt(AController.getInstance().getInterop(), AController.getInstance().getEk());
            AUTH_ROOT = CryptoUtil.decrypt(AController.getInstance().getAuthBaseURL(), AController.getInstance().getEk());
            // The only value in the block taken without decryption, and the last to be assigned,
            // so a failure in any decryption above leaves it null as well.
            Get_Pass_Recovery = AController.getInstance().getPassRecovery();
        } catch (Exception e) {
            // base URLs stay unset when the configuration cannot be decrypted
        }
    }

    /**
     * This snapshot is taken after the static block because it is declared below it. If the block
     * were moved beneath this line, the copy would capture null and every resource URL would be
     * built from that.
     */
    private static final String RESOURCE_SERVER = PARENT_URL_SERVER;
    /**
     * Same ordering rule as RESOURCE_SERVER: the copy only holds the decrypted auth root because
     * the static block has already run.
     */
    private static final String AUTH_SERVER = AUTH_ROOT;


    /**
     * Each URL is the root followed directly by the path, with no separator added. A root "A" and
     * a path "b" give "Ab", so any slash must already be part of one of the two strings. If the
     * root is null, Java string concatenation yields text starting with "null". These getter calls
     * sit outside the try, so an exception here aborts class initialization with
     * ExceptionInInitializerError, and later uses of the class then fail with
     * NoClassDefFoundError.
     */
    public static final String before_lo = AUTH_SERVER + AController.getInstance().getAuth();

    /**
     * Uses the auth root, like the two fields beside it, rather than the resource root used by
     * most endpoints.
     */
    public static final String REFRESH_TOKEN = AUTH_SERVER + AController.getInstance().getAuthForRefreshToken();
    public static final String token_for_otp_auth_before_lo = AUTH_SERVER + AController.getInstance().getTokenForOTPAuth();
    /**
     * First field built on the resource root. Every field after it uses RESOURCE_SERVER except
     * GET_CNR_DETAILS, which uses the interop root.
     */
    public static final String list_Of_Todays_Activities_Performed = RESOURCE_SERVER + AController.getInstance().getListOfTodaysActivitiesv2();

    public static final String lo = RESOURCE_SERVER + AController.getInstance().getLog();

    /**
     * AController.getInstance() is called again for every field, but only during class
     * initialization. Values the singleton returns afterwards never change these strings.
     */
    public static final String MY_ACTIVITY_COUNTS = RESOURCE_SERVER + AController.getInstance().getMyactivitycount();
    public static final String GetCaseTracker = RESOURCE_SERVER + AController.getInstance().getCaseTracker();
    /**
     * The salt paths come in several versions, each with its own getter and field. Old and new
     * paths coexist, and callers choose one by field name.
     */
    public static final String GET_SALT = RESOURCE_SERVER + AController.getInstance().getRSalt();
    public static final String GET_SALT_v2 = RESOURCE_SERVER + AController.getInstance().getRSaltv2();
    public static final String GET_SALT_FOR_OTP = RESOURCE_SERVER + AController.getInstance().getRSaltForOTP();
    public static final String GET_SALT_FOR_OTP_V2 = RESOURCE_SERVER + AController.getInstance().getRSaltForOTPV2();
    public static final String GET_SALT_FOR_OTP_V3 = RESOURCE_SERVER + AController.getInstance().getRSaltForOTPV3();
    /**
     * The unversioned and V2 verification URLs are separate fields, so switching a caller between
     * them changes only which constant it reads.
     */
    public static final String OTP_VERIFICATION = RESOURCE_SERVER + AController.getInstance().getOTPVerification();
    public static final String OTP_VERIFICATIONV2 = RESOURCE_SERVER + AController.getInstance().getOTPVerificationV2();

    public static final String MY_COURTS_AND_POLICE_STATION = RESOURCE_SERVER + AController.getInstance().getMycrtandpolce();
    public static final String ACTIVITY_LIST = RESOURCE_SERVER + AController.getInstance().getACTIVITYLIST();
    /**
     * The only endpoint on the interop root. If that root's decryption failed, this URL alone
     * starts with "null" while the resource URLs may still be complete.
     */
    public static final String GET_CNR_DETAILS = ICJS_ROOT + AController.getInstance().getCNRDETAILS();
    public static final String GET_CASE_NO_DETAILS = RESOURCE_SERVER + AController.getInstance().getCASENODETAILS();
    public static final String GET_COURT_AFFAIRS_COUNTER = RESOURCE_SERVER + AController.getInstance().getcourtaffairscounter();
    public static final String GET_CASE_DETAILS_BY_DATE_RANGE = RESOURCE_SERVER + AController.getInstance().getCASEDETAILSBYDATERANGE();
    public static final String GET_fir_NO_DETAILS = RESOURCE_SERVER + AController.getInstance().getfirNODETAILS();
    public static final String GET_POLICESTATIONS = RESOURCE_SERVER + AController.getInstance().getPOLICESTATIONS();
    public static final String ACTIVITY_TYPE_LIST = RESOURCE_SERVER + AController.getInstance().getACTIVITYTYPELIST();
    public static final String GET_SUB_ACTIVITY = RESOURCE_SERVER + AController.getInstance().getSUBACTIVITY();
    public static final String GET_ACTIVITY_CASE_TYPE = RESOURCE_SERVER + AController.getInstance().getACTIVITYCASETYPE();
    public static final String GET_COURT_CASE_TYPE = RESOURCE_SERVER + AController.getInstance().getGETCOURTCASETYPE();
    public static final String GET_DISTRICT_BY_STATES = RESOURCE_SERVER + AController.getInstance().getGETDISTRICTBYSTATES();
    public static final String GET_PS_BY_DISTRICT = RESOURCE_SERVER + AController.getInstance().getGETPSBYDISTRICT();
    public static final String GET_OTP = RESOURCE_SERVER + AController.getInstance().getGETOTP();
    public static final String VERIFY_OTP = RESOURCE_SERVER + AController.getInstance().getVERIFYOTP();
    public static final String CHANGE_PASS = RESOURCE_SERVER + AController.getInstance().getCHANGEPASS();
    public static final String RESET_PASS = RESOURCE_SERVER + AController.getInstance().getResetPassword();
    /**
     * Logout is built on the resource root, even though token refresh uses the auth root.
     */
    public static final String LOGOUT = RESOURCE_SERVER + AController.getInstance().getlogout();
    public static final String UPDATING_PROFILE = RESOURCE_SERVER + AController.getInstance().getUPDATINGPROFILE();
    /**
     * Kept alongside UPDATING_PROFILE with a separate getter, so both profile-update paths resolve
     * independently.
     */
    public static final String UPDATE_PROFILE_v2 = RESOURCE_SERVER + AController.getInstance().getUpdateProfilev2();

    public static final String GET_ACCUSED_NAME_LIST = RESOURCE_SERVER + AController.getInstance().getAccusednamelist();

    public static final String GET_USER_DETAILS = RESOURCE_SERVER + AController.getInstance().getUserdetails();

    public static final String GET_DRAFT_ALL_COUNT = RESOURCE_SERVER + AController.getInstance().getDRAFTALLCOUNT();

    public static final String GET_LEGALOPINION_ALL_COUNT = RESOURCE_SERVER + AController.getInstance().getLEGALOPINIONALLCOUNT();

    public static final String GET_DRAFT_LIST_OF_REQUEST = RESOURCE_SERVER + AController.getInstance().getDRAFTLISTOFREQUEST();

    public static final String GET_LEGAL_LIST_OF_REQUEST = RESOURCE_SERVER + AController.getInstance().getLEGALLISTOFREQUEST();

    public static final String GET_DISPOSED_CASE_LIST = RESOURCE_SERVER + AController.getInstance().getDISPOSEDCASELIST();
    public static final String GET_CASE_DISPOSAL_REGISTERED_CASE_LIST = RESOURCE_SERVER + AController.getInstance().getCASEDISPOSALREGISTEREDCASELIST();
    public static final String GET_CASE_DISPOSAL_REGISTERED_CASE_LIST_V2 = RESOURCE_SERVER + AController.getInstance().getCASEDISPOSALREGISTEREDCASELISTV2();
    public static final String GET_REGISTERED_CASE_LIST_CD = RESOURCE_SERVER + AController.getInstance().getCASEDISPOSALREGISTEREDCASES();
    public static final String GET_RECEIVED_CASE_LIST = RESOURCE_SERVER + AController.getInstance().getRECEIVEDCASELIST();
    public static final String GET_SENT_CASE_LIST = RESOURCE_SERVER + AController.getInstance().getSENTCASELIST();
    public static final String GET_CASE_TRACKING = RESOURCE_SERVER + AController.getInstance().getCasetracking();
    /**
     * Despite its name, this URL is built on the resource root, not ICJS_ROOT.
     */
    public static final String GET_FIR_FROM_ICJS = RESOURCE_SERVER + AController.getInstance().getFirFromICJS();
    public static final String GET_FIR_FROM_STATE = RESOURCE_SERVER + AController.getInstance().getFirFromState();

    public static final String DOWNLOAD_FILE_IN_VIEWCASES = RESOURCE_SERVER + AController.getInstance().getDOWNLOADFILEINVIEWCASES();


    //--------------------------------------------------- Cases -------------------------------------------------

    public static final String GET_CNR_IN_CASE_REGISTRATION = RESOURCE_SERVER + AController.getInstance().getCNRINCASEREGISTRATION();
    /**
     * Built on the resource root like its neighbours, so these state, district and court lists are
     * all requested from the same base as the rest of the app.
     */
    public static final String GET_STATE_LIST_BHARAT_API = RESOURCE_SERVER + AController.getInstance().getSTATELISTBHARATAPI();

    public static final String GET_STATE_For_BHARAT_API = RESOURCE_SERVER + AController.getInstance().getSTATEForBHARATAPI();
    public static final String GET_District_LIST_BHARAT_API = RESOURCE_SERVER + AController.getInstance().getDistrictLISTBHARATAPI();
    public static final String GET_COURT_COMPLEX_LIST_BHARAT_API = RESOURCE_SERVER + AController.getInstance().getCourtComplexList();
    public static final String GET_COURT_LIST_BHARAT_API = RESOURCE_SERVER + AController.getInstance().getCOURTLISTBHARATAPI();
    public static final String GET_CAUSE_LIST = RESOURCE_SERVER + AController.getInstance().getCAUSELIST();
    public static final String REGISTER_CASE = RESOURCE_SERVER + AController.getInstance().getREGISTERCASE();


    // ------------------------------------------------- DUTR ---------------------------------------------------

    public static final String GET_REGISTERED_CNR = RESOURCE_SERVER + AController.getInstance().getREGISTEREDCNR();
    public static final String GET_DUTR_CNR_DETAILS = RESOURCE_SERVER + AController.getInstance().getDUTRCNRDETAILS();
    public static final String GET_REGISTEREDCASE_FOR_DUTR = RESOURCE_SERVER + AController.getInstance().getREGISTEREDCASEFORDUTR();
    public static final String SAVE_BAIL_OPPOSED_DUTR = RESOURCE_SERVER + AController.getInstance().getSAVEBAILOPPOSEDDUTR();
    public static final String BAIL_OPPOSING_LIST_DUTR_TODAY = RESOURCE_SERVER + AController.getInstance().getBAILOPPOSINGLISTDUTRTODAY();
    public static final String GET_BAILOPPOSEDBY_SRNUM = RESOURCE_SERVER + AController.getInstance().getBAILOPPOSEDBYSRNUM();
    public static final String DELETE_BAILOPPOSED = RESOURCE_SERVER + AController.getInstance().getdeletebailopposed();
    /**
     * The path comes from getupsertchargedFrame. Field names and getter names here do not always
     * match, so trace a URL by its getter rather than by the field name.
     */
    public static final String SAVE_CHARGED_FRAMED_DUTR = RESOURCE_SERVER + AController.getInstance().getupsertchargedFrame();
    public static final String CHARGEDFRAMED_LIST_DUTR_TODAY = RESOURCE_SERVER + AController.getInstance().getCHARGEDFRAMEDLISTDUTRTODAY();
    public static final String DELETE_CHARGED_FRAMED = RESOURCE_SERVER + AController.getInstance().getDELETECHARGEDFRAMED();

    /**
     * Save and list endpoints for each proceeding type come in pairs of fields, each pair built
     * from two separate getters on the resource root.
     */
    public static final String SAVE_ADJOURNMENT_DUTR = RESOURCE_SERVER + AController.getInstance().getupsertadjournmentdetails();
    public static final String ADJOURNMENT_LIST_DUTR_TODAY = RESOURCE_SERVER + AController.getInstance().getADJOURNMENTLISTDUTRTODAY();

    public static final String SAVE_FINAL_ARGUMENT_DUTR = RESOURCE_SERVER + AController.getInstance().getUpsertfinalargumment();
    public static final String FINAL_ARGUMENT_LIST_DUTR_TODAY = RESOURCE_SERVER + AController.getInstance().getFINALARGUMENTLISTDUTRTODAY();
    public static final String FINAL_ARGUMENT_by_sr_num = RESOURCE_SERVER + AController.getInstance().getFINALARGUMENTbysrnum();
    public static final String DELETE_FINAL_ARGUMENT = RESOURCE_SERVER + AController.getInstance().getDELETEFINALARGUMENT();

    /**
     * These unversioned field names resolve through the v2 getters, so callers reading them get
     * whichever path those getters return.
     */
    public static final String SAVE_WITNESS_EXAMINATION_DUTR = RESOURCE_SERVER + AController.getInstance().getSAVEWITNESSEXAMINATIONDUTRv2();
    public static final String WITNESS_EXAMINATION_LIST_DUTR_TODAY = RESOURCE_SERVER + AController.getInstance().getWITNESSEXAMINATIONLISTDUTRTODAYv2();
    public static final String WITNESS_EXAMINATION_by_sr_num = RESOURCE_SERVER + AController.getInstance().getWITNESSEXAMINATIONbysrnumv2();
    public static final String DELETE_WITNESS_EXAMINATION = RESOURCE_SERVER + AController.getInstance().getDELETEWITNESSEXAMINATION();


    public static final String SAVE_lEGALOPINION_DUTR = RESOURCE_SERVER + AController.getInstance().getSAVElEGALOPINIONDUTR();
    public static final String lEGALOPINION_LIST_DUTR_TODAY = RESOURCE_SERVER + AController.getInstance().getlEGALOPINIONLISTDUTRTODAY();
    public static final String lEGALOPINION_DISTRICTHEADLIST = RESOURCE_SERVER + AController.getInstance().getlEGALOPINIONDISTRICTHEADLIST();
    /**
     * The case-stage list path comes from getstages, a getter whose name does not follow the
     * pattern of the fields around it.
     */
    public static final String lEGALOPINION_CASESTAGELIST = RESOURCE_SERVER + AController.getInstance().getstages();

    public static final String SAVE_Miscelleneous_DUTR = RESOURCE_SERVER + AController.getInstance().getupsertmiscform();
    public static final String Miscelleneous_LIST_DUTR_TODAY = RESOURCE_SERVER + AController.getInstance().getMiscelleneousLISTDUTRTODAY();

    public static final String SAVE_Other_DUTR = RESOURCE_SERVER + AController.getInstance().getSAVEOtherDUTR();
    public static final String Other_LIST_DUTR_TODAY = RESOURCE_SERVER + AController.getInstance().getOtherLISTDUTRTODAY();


    public static final String SAVE_JUDGEMENT_DELIVER_DUTR = RESOURCE_SERVER + AController.getInstance().getSAVEJUDGEMENTDELIVERDUTR();
    public static final String Judgement_deliver_LIST_DUTR_TODAY = RESOURCE_SERVER + AController.getInstance().getJudgementdeliverLISTDUTRTODAY();
    public static final String Judgement_deliver_by_sr_num = RESOURCE_SERVER + AController.getInstance().getJudgementdeliverbysrnum();
    public static final String DELETE_JUDGEMENT_DELIVER = RESOURCE_SERVER + AController.getInstance().getDELETEJUDGEMENTDELIVER();


    /**
     * A single delete URL, kept apart from the type-specific delete fields above it.
     */
    public static final String DELETE_COMMON_DUTR = RESOURCE_SERVER + AController.getInstance().getDELETECOMMONDUTR();

    /**
     * Like the witness-examination fields, this unversioned name is backed by a v2 getter.
     */
    public static final String LIST_OF_NAMES_DUTR = RESOURCE_SERVER + AController.getInstance().getLISTOFNAMESDUTRv2();

    //-------------------------------Other-------------------------------------
    public static final String LIST_OF_Menu_Based_On_Role = RESOURCE_SERVER + AController.getInstance().getMenuBasedOnRole();
    /**
     * Resolved once at class initialization like every other field, so a different path returned
     * by the singleton later is not picked up.
     */
    public static final String VERSION_FROM_DB = RESOURCE_SERVER + AController.getInstance().getVersionFromDB();
    public static final String GET_MSG = RESOURCE_SERVER + AController.getInstance().getMessageNotification();
    public static final String GET_GALLERY_Photos = RESOURCE_SERVER + AController.getInstance().getGalleryPhotos();


    //------------------------------------Forwarded Case Manual --------------------

    public static final String GET_DESIGNATION = RESOURCE_SERVER + AController.getInstance().getDesignationInLegalOpinion();
    /**
     * Internal and external department lists are separate fields built from separate getters on
     * the resource root.
     */
    public static final String GET_DEPARTMENTS = RESOURCE_SERVER + AController.getInstance().getDepartments();
    public static final String GET_External_DEPARTMENTS = RESOURCE_SERVER + AController.getInstance().getAllExternalDepartments();
    public static final String GET_DISTRICT_LIST_BY_STATE_CODE = RESOURCE_SERVER + AController.getInstance().getDistrictListByStateCode();
    public static final String GET_OFFICE_LIST = RESOURCE_SERVER + AController.getInstance().getOfficeList();
    public static final String GET_OFFICER_LIST = RESOURCE_SERVER + AController.getInstance().getOfficerList();
    public static final String GET_STATE_ORG = RESOURCE_SERVER + AController.getInstance().getStateOrg();
    public static final String GET_DIVISION_BY_STATE = RESOURCE_SERVER + AController.getInstance().getAllDivisonByState();
    public static final String GET_DISTRICT_BY_DIVISION = RESOURCE_SERVER + AController.getInstance().getDistrictByDivision();
    public static final String GET_ALL_TALUKA_BY_DIST_CODE = RESOURCE_SERVER + AController.getInstance().getAllTalukaByDistCode();
    public static final String GET_ALL_IO_DESIGNATION = RESOURCE_SERVER + AController.getInstance().getAllPoliceDesignation();
    public static final String GET_CASE_TYPE_MANUAL_CASE = RESOURCE_SERVER + AController.getInstance().getCaseTypeManualCase();
    public static final String GET_ASSIGNED_DISTRICT_MANUAL_CASE = RESOURCE_SERVER + AController.getInstance().getAssignedDistrict();
    public static final String GET_ASSIGNED_PS_MANUAL_CASE = RESOURCE_SERVER + AController.getInstance().getAssignedPs();
    /**
     * Built from getCheckDuplicatefir, so the field name and the getter name differ in wording.
     */
    public static final String GET_DUPLICATE_FIR = RESOURCE_SERVER + AController.getInstance().getCheckDuplicatefir();
    public static final String GET_SAVE_MANUAL_CASE = RESOURCE_SERVER + AController.getInstance().getSaveManualCaseEntry();
    public static final String GET_ALL_MANUAL_DRAFT_CASES = RESOURCE_SERVER + AController.getInstance().getallManualDraftedCase();
    public static final String Delete_Draft = RESOURCE_SERVER + AController.getInstance().getDeleteDraft();
    public static final String SAVE_Forwarding_off = RESOURCE_SERVER + AController.getInstance().getSaveforwardingoff();
    /**
     * Upload and delete of document files are two fields resolved from two separate getters.
     */
    public static final String UPLOAD_DOC_FILE = RESOURCE_SERVER + AController.getInstance().getUploadDocFile();
    public static final String DELETE_DOC_FILE = RESOURCE_SERVER + AController.getInstance().getDeleteDocFile();

    //-------------------------------IN-For-Your-Opinion-------------------------------------

    public static final String REREPLY = RESOURCE_SERVER + AController.getInstance().getRereply();
    /**
     * Assignment and reassignment of an officer are two distinct URLs, each with its own getter.
     */
    public static final String ASSIGN_PP_OFFICER_FORWARDING = RESOURCE_SERVER + AController.getInstance().getAssignPPOfficer();
    public static final String REASSIGN_PP_OFFICER_FORWARDING = RESOURCE_SERVER + AController.getInstance().getReassignppofficer();
    public static final String SAVE_DIRECT_REPLY_TO_POLICE_USER = RESOURCE_SERVER + AController.getInstance().getDirectReplyToPoliceUser();
    public static final String CASE_COMPLETED_EXTERNAL_FWD = RESOURCE_SERVER + AController.getInstance().getCaseCompletedExteranlFowd();
    /**
     * Like every other field here, this is the resource root followed directly by the getter's
     * path, fixed when the class was initialized.
     */
    public static final String COMPLETED_CASES = RESOURCE_SERVER + AController.getInstance().getCompletedCases();
    //-------------------------------Chargesheet Copy-------------------------------------
    public static final String GET_Chargesheet_Copy = RESOURCE_SERVER + AController.getInstance().getchargesheetcopy();

}
