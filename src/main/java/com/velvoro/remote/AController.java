/*
 * Gives the rest of the app one shared object through which it reads configuration strings from
 * native code. The native library is loaded once, when the class is initialized. Apart from
 * getInstance, every method is native, takes no arguments and returns a String produced inside
 * that library. In the shown code, AuthSessionHandler reads through it the preferences file name,
 * the keys under which tokens are stored, the encryption keys and the Basic authorization
 * credentials.
 */
package com.velvoro.remote;

// Endpoints, keys and names are supplied by the native library.
public class AController {

    /**
     * Holds the single instance once getInstance has created it; it stays null until the first
     * call.
     */
    private static AController instance;

    static {
        // Runs once, when the class is initialized and before any instance exists, so every native
        // method below is bound by the time a caller can reach it. If the library cannot be
        // loaded, System.loadLibrary throws UnsatisfiedLinkError and class initialization fails.
        System.loadLibrary("daksh");
    }

    /**
     * Private, so callers can only get an instance through getInstance.
     */
    private AController() {

    }

    /**
     * Creates the instance lazily on the first call and returns the same object afterwards. The
     * class has no instance fields, so the object exists only to reach the native methods.
     */
    public static AController getInstance() {
        if (instance == null){
            instance = new AController();
        }
        return instance;
    }

    /**
     * Each native method has its body in the loaded library, and nothing is cached on the Java
     * side. Every call therefore goes into native code again.
     */
    public native String getRSaltv2();
    public native String getlogout();

    public native String getSecondaryKey();
    /**
     * AuthSessionHandler uses this result as the name of the private SharedPreferences file that
     * holds userId, randSalt and the stored tokens.
     */
    public native String getSp();

    /**
     * AuthSessionHandler uses this result as the key that encrypts tokens before they are written
     * to preferences and decrypts them when they are read back. A token written with one key can
     * only be read with the same one.
     */
    public native String getEk();
    public native String getRandSaltKeyName();
    /**
     * Key that CryptoUtil.encrypt and decrypt use for request and response bodies (for example the
     * user id sent in a token request).
     */
    public native String getEkAPI();

    public native String getUsernameKey();
    public native String getpasswordKeyName();
    public native String getRefreshtokenKeyName();
    public native String getAccesstokenKeyName();
    public native String getContentTypeKeyName();
    public native String getContentTypeValueKeyName();
    public native String getOsTypeText();
    public native String getHdrKey();
    public native String getHdrType();
    public native String getUid();
    public native String getOTPKeyName();
    public native String getgranttypeKeyName();
    public native String getAuthorizationKeyName();
    /**
     * AuthSessionHandler appends the stored randSalt preference to this value and hashes the
     * combination with CryptoUtil.hash. The hash becomes the password half of the Basic
     * Authorization header.
     */
    public native String getPasswordAuth();
    public native String getAuth();
    public native String getAuthBaseURL();
    public native String getAuthForRefreshToken();
    /**
     * AuthSessionHandler uses this value as the user half of the Basic Authorization header sent
     * with a refresh request.
     */
    public native String getUserNameAuth();
    /**
     * AuthSessionHandler uses this value as the preference key under which the encrypted access
     * token is stored.
     */
    public native String getAT();
    /**
     * AuthSessionHandler uses this value as the preference key for the encrypted refresh token. It
     * reads the key when building a refresh request and writes it after a successful one.
     */
    public native String getRT();
    public native String getBUrl();
    public native String getBtokkey();
    public native String getPassRecovery();
    public native String getResetPassword();

    /**
     * These getters and all the ones after them take no arguments, so any data that varies per
     * request has to be added by the caller, not passed here.
     */
    public native String getGETDISTRICTBYSTATES();
    public native String getGETPSBYDISTRICT();
    public native String getREGISTERCASE();

    public native String getGETCOURTCASETYPE();
    public native String getACTIVITYTYPELIST();
    public native String getACTIVITYCASETYPE();

    public native String getACTIVITYLIST();
    public native String getMenuBasedOnRole();
    public native String getGalleryPhotos();
    public native String getDepartments();
    public native String getOfficeList();
    public native String getMessageNotification();
    public native String getstages();


    public native String getUserdetails();
    public native String getSUBACTIVITY();
    public native String getupsertmiscform();
    public native String getUpsertfinalargumment();
    public native String getupsertadjournmentdetails();
    public native String getRSaltForOTP();
    public native String getTokenForOTPAuth();

    public native String getVERIFYOTP();
    public native String getOTPVerification();
    public native String getOTPVerificationV2();
    public native String getCHANGEPASS();
    public native String getUploadDocFile();
    public native String getVersionFromDB();
    public native String getOfficerList();
    public native String getRereply();
    public native String getSENTCASELIST();
    public native String getRECEIVEDCASELIST();
    public native String getCasetracking();
    public native String getFirFromICJS();
    public native String getFirFromState();
    public native String getInterop();
    public native String getCNRDETAILS();
    public native String getCNRINCASEREGISTRATION();
    public native String getDUTRCNRDETAILS();
    public native String getfirNODETAILS();
    public native String getLog();
    public native String getCaseTracker();



    public native String getRSalt();

    public native String getCASENODETAILS();

    public native String getDeleteDraft();
    public native String getDeleteDocFile();
    public native String getSaveforwardingoff();
    public native String getDRAFTLISTOFREQUEST();
    public native String getLEGALOPINIONALLCOUNT();
    public native String getDRAFTALLCOUNT();
    public native String getLEGALLISTOFREQUEST();


    public native String getDirectReplyToPoliceUser();
    public native String getGETOTP();


    public native String getMycrtandpolce();
    public native String getReassignppofficer();
    public native String getAssignPPOfficer();
    public native String getAccusednamelist();
    public native String getAssignedPs();
    public native String getCheckDuplicatefir();
    public native String getAssignedDistrict();
    public native String getCompletedCases();
    public native String getOtherLISTDUTRTODAY();
    public native String getRSaltForOTPV2();
    public native String getRSaltForOTPV3();
    public native String getStateOrg();
    public native String getCASEDISPOSALREGISTEREDCASELIST();
    public native String getCASEDISPOSALREGISTEREDCASES();
    public native String getDISPOSEDCASELIST();
    public native String getREGISTEREDCASEFORDUTR();
    public native String getREGISTEREDCNR();
    public native String getJudgementdeliverbysrnum();
    public native String getupsertchargedFrame();
    public native String getFINALARGUMENTbysrnum();

    public native String getSaveManualCaseEntry();
    public native String getPOLICESTATIONS();
    public native String getDistrictListByStateCode();
    public native String getMyactivitycount();
    public native String getAllExternalDepartments();

    public native String getCourtComplexList();
    public native String getcourtaffairscounter();

    public native String getSTATELISTBHARATAPI();
    public native String getSTATEForBHARATAPI();
    public native String getDistrictLISTBHARATAPI();
    public native String getCOURTLISTBHARATAPI();


    public native String getCAUSELIST();

    public native String getDELETECOMMONDUTR();
    public native String getDELETECHARGEDFRAMED();
    public native String getDELETEFINALARGUMENT();
    public native String getDELETEJUDGEMENTDELIVER();
    public native String getDELETEWITNESSEXAMINATION();
    public native String getdeletebailopposed();

    public native String getSAVEOtherDUTR();
    public native String getSAVElEGALOPINIONDUTR();
    public native String getSAVEBAILOPPOSEDDUTR();
    public native String getSAVEJUDGEMENTDELIVERDUTR();
    public native String getSAVEWITNESSEXAMINATIONDUTRv2();

    public native String getUPDATINGPROFILE();
    public native String getCaseCompletedExteranlFowd();

    public native String getCASEDETAILSBYDATERANGE();

    public native String getListOfTodaysActivitiesv2();
    public native String getCHARGEDFRAMEDLISTDUTRTODAY();
    public native String getFINALARGUMENTLISTDUTRTODAY();
    public native String getMiscelleneousLISTDUTRTODAY();
    public native String getUpdateProfilev2();
    public native String getAllTalukaByDistCode();
    public native String getAllDivisonByState();
    public native String getAllPoliceDesignation();
    public native String getDistrictByDivision();

    public native String getCASEDISPOSALREGISTEREDCASELISTV2();

    public native String getWITNESSEXAMINATIONLISTDUTRTODAYv2();
    public native String getlEGALOPINIONLISTDUTRTODAY();
    public native String getBAILOPPOSINGLISTDUTRTODAY();
    public native String getADJOURNMENTLISTDUTRTODAY();
    public native String getJudgementdeliverLISTDUTRTODAY();
    public native String getlEGALOPINIONDISTRICTHEADLIST();

    public native String getWITNESSEXAMINATIONbysrnumv2();
    public native String getBAILOPPOSEDBYSRNUM();

    public native String getDOWNLOADFILEINVIEWCASES();


    public native String getallManualDraftedCase();

    public native String getDesignationInLegalOpinion();

    public native String getLISTOFNAMESDUTRv2();

    public native String getCaseTypeManualCase();

    public native String getchargesheetcopy();

}
