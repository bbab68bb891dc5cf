/*
 * STAND-IN for the native library "daksh" (libdaksh.so) behind com.velvoro.remote.AController.
 * It returns the endpoint paths, key names and keys of the stand-in server in stubs/server
 * (127.0.0.1:18080). The three roots (getBUrl, getInterop, getAuthBaseURL) are returned
 * encrypted with crypto.CryptoUtil.encrypt(root, getEk()), as ApiEndpoints decrypts them:
 *   getBUrl        -> http://127.0.0.1:18080/eprosecution/
 *   getInterop     -> http://127.0.0.1:18080/interop/
 *   getAuthBaseURL -> http://127.0.0.1:18080/auth/
 * (If getEk changes, these three must be encrypted again.)
 * Build: gcc -shared -fPIC -I$JAVA_HOME/include -I$JAVA_HOME/include/linux daksh.c -o libdaksh.so
 */
#include <jni.h>

#define G(name, value) \
    JNIEXPORT jstring JNICALL Java_com_velvoro_remote_AController_##name(JNIEnv *env, jobject self) { \
        return (*env)->NewStringUTF(env, value); }

/* roots (encrypted) and the password-recovery page (plain, complete URL) */
G(getBUrl, "IpsGqUO3ZMxAM5sbeyb6JdOYSQzdA8axpDuLrf5ndqZVgyIvBIytLc/EM/oMFPffrbCq4Eh0vN6XYwwWgTJ0+Q==")
G(getInterop, "D4ISm8BJAd6lAPK9CFqiBKG9DsS5BO95J2T4FOfpcatlZFsOXx/vzf8OyDYG4Up4")
G(getAuthBaseURL, "BH12d4qqzJecYx6Um0ADoQruZiILS/KhEZfFBtbI7JxvyDRurGLPSmTZXGDVKgRP")
G(getPassRecovery, "http://127.0.0.1:18080/eprosecution/passwordRecovery")

/* keys */
G(getEk, "stand-in.ek.7Qm2vX9c")
G(getEkAPI, "stand-in.api.K4tR8wZp")
G(getSecondaryKey, "stand-in.interop.N3sJ6yLd")

/* preference file and preference key names */
G(getSp, "eprosecution.prefs")
G(getAT, "accessToken")
G(getRT, "refreshToken")
G(getRandSaltKeyName, "randSalt")

/* request/response key names and header values */
G(getUsernameKey, "username")
G(getpasswordKeyName, "password")
G(getgranttypeKeyName, "grant_type")
G(getAccesstokenKeyName, "access_token")
G(getRefreshtokenKeyName, "refresh_token")
G(getContentTypeKeyName, "Content-Type")
G(getContentTypeValueKeyName, "application/x-www-form-urlencoded")
G(getAuthorizationKeyName, "Authorization")
G(getBtokkey, "Basic ")
G(getHdrKey, "Authorization")
G(getHdrType, "Bearer ")
G(getUid, "userId")
G(getOTPKeyName, "otp")
G(getOsTypeText, "android")
G(getUserNameAuth, "eprosecution-mobile")
G(getPasswordAuth, "mobile-client-secret")

/* auth root paths */
G(getAuth, "oauth/token")
G(getAuthForRefreshToken, "oauth/refresh")
G(getTokenForOTPAuth, "oauth/otpToken")

/* interop root path */
G(getCNRDETAILS, "api/cnrDetails")

/* resource root paths: sign-in, session, version */
G(getRSalt, "api/getSalt")
G(getRSaltv2, "api/getSaltV2")
G(getRSaltForOTP, "api/getSaltForOtp")
G(getRSaltForOTPV2, "api/getSaltForOtpV2")
G(getRSaltForOTPV3, "api/getSaltForOtpV3")
G(getOTPVerification, "api/otpVerification")
G(getOTPVerificationV2, "api/otpVerificationV2")
G(getGETOTP, "api/getOtp")
G(getVERIFYOTP, "api/verifyOtp")
G(getResetPassword, "api/resetPassword")
G(getUserdetails, "api/getUserDetails")
G(getlogout, "api/logout")
G(getLog, "api/log")
G(getVersionFromDB, "api/getVersion")
G(getCHANGEPASS, "api/changePassword")
G(getUPDATINGPROFILE, "api/updateProfile")
G(getUpdateProfilev2, "api/updateProfileV2")
G(getMenuBasedOnRole, "api/menuBasedOnRole")
G(getGalleryPhotos, "api/galleryPhotos")
G(getMessageNotification, "api/messages")

/* places, offices, departments */
G(getGETDISTRICTBYSTATES, "api/districtsByState")
G(getGETPSBYDISTRICT, "api/policeStationsByDistrict")
G(getDistrictListByStateCode, "api/districtListByStateCode")
G(getAllTalukaByDistCode, "api/talukasByDistrict")
G(getAllDivisonByState, "api/divisionsByState")
G(getDistrictByDivision, "api/districtsByDivision")
G(getStateOrg, "api/stateOrg")
G(getDepartments, "api/departments")
G(getAllExternalDepartments, "api/externalDepartments")
G(getDesignationInLegalOpinion, "api/designations")
G(getAllPoliceDesignation, "api/policeDesignations")
G(getOfficeList, "api/offices")
G(getOfficerList, "api/officers")
G(getMycrtandpolce, "api/myCourtsAndPoliceStations")

/* dashboard counts and request lists */
G(getMyactivitycount, "api/myActivityCount")
G(getLEGALOPINIONALLCOUNT, "api/legalOpinionAllCount")
G(getDRAFTALLCOUNT, "api/draftAllCount")
G(getDRAFTLISTOFREQUEST, "api/draftListOfRequest")
G(getLEGALLISTOFREQUEST, "api/legalListOfRequest")
G(getCompletedCases, "api/completedCases")
G(getcourtaffairscounter, "api/courtAffairsCounter")
G(getSENTCASELIST, "api/sentCaseList")
G(getRECEIVEDCASELIST, "api/receivedCaseList")
G(getDISPOSEDCASELIST, "api/disposedCaseList")
G(getCASEDISPOSALREGISTEREDCASELIST, "api/registeredCaseList")
G(getCASEDISPOSALREGISTEREDCASELISTV2, "api/registeredCaseListV2")
G(getCASEDISPOSALREGISTEREDCASES, "api/registeredCasesCd")

/* case tracking, replies, forwarding, documents */
G(getCasetracking, "api/caseTracking")
G(getCaseTracker, "api/caseTracker")
G(getRereply, "api/rereply")
G(getReassignppofficer, "api/reassignPpOfficer")
G(getAssignPPOfficer, "api/assignPpOfficer")
G(getCaseCompletedExteranlFowd, "api/caseCompletedExternalForward")
G(getDirectReplyToPoliceUser, "api/directReplyToPoliceUser")
G(getSaveforwardingoff, "api/saveForwardingOfficer")
G(getDOWNLOADFILEINVIEWCASES, "api/downloadFile")
G(getUploadDocFile, "api/uploadDocFile")
G(getDeleteDocFile, "api/deleteDocFile")
G(getchargesheetcopy, "api/chargesheetCopy")

/* FIR and court-case lookups, registration */
G(getFirFromICJS, "api/firFromIcjs")
G(getFirFromState, "api/firFromState")
G(getCNRINCASEREGISTRATION, "api/cnrInCaseRegistration")
G(getDUTRCNRDETAILS, "api/dutrCnrDetails")
G(getfirNODETAILS, "api/firNoDetails")
G(getCASENODETAILS, "api/caseNoDetails")
G(getCASEDETAILSBYDATERANGE, "api/caseDetailsByDateRange")
G(getGETCOURTCASETYPE, "api/courtCaseTypes")
G(getPOLICESTATIONS, "api/policeStations/")
G(getREGISTERCASE, "api/registerCase")
G(getREGISTEREDCNR, "api/registeredCnr")
G(getREGISTEREDCASEFORDUTR, "api/registeredCaseForDutr")

/* cause list (court directory) */
G(getSTATELISTBHARATAPI, "api/causeList/stateList")
G(getSTATEForBHARATAPI, "api/causeList/states")
G(getDistrictLISTBHARATAPI, "api/causeList/districts")
G(getCourtComplexList, "api/causeList/courtComplexes")
G(getCOURTLISTBHARATAPI, "api/causeList/courts")
G(getCAUSELIST, "api/causeList/cases")

/* manual cases and drafts */
G(getAssignedDistrict, "api/manualCase/assignedDistricts")
G(getAssignedPs, "api/manualCase/assignedPoliceStations")
G(getCheckDuplicatefir, "api/manualCase/checkDuplicateFir")
G(getCaseTypeManualCase, "api/manualCase/caseTypes")
G(getSaveManualCaseEntry, "api/manualCase/save")
G(getallManualDraftedCase, "api/manualCase/drafts")
G(getDeleteDraft, "api/manualCase/deleteDraft")
G(getAccusednamelist, "api/accusedNameList")

/* DUTR: lookups */
G(getACTIVITYTYPELIST, "api/dutr/activityTypes")
G(getACTIVITYCASETYPE, "api/dutr/activityCaseTypes")
G(getSUBACTIVITY, "api/dutr/subActivities")
G(getACTIVITYLIST, "api/dutr/activityList")
G(getstages, "api/dutr/caseStages")
G(getlEGALOPINIONDISTRICTHEADLIST, "api/dutr/districtHeads")
G(getListOfTodaysActivitiesv2, "api/dutr/todaysActivitiesV2")
G(getLISTOFNAMESDUTRv2, "api/dutr/namesV2")

/* DUTR: saves */
G(getSAVEBAILOPPOSEDDUTR, "api/dutr/saveBailOpposed")
G(getupsertchargedFrame, "api/dutr/upsertChargeFramed")
G(getSAVEWITNESSEXAMINATIONDUTRv2, "api/dutr/saveWitnessExaminationV2")
G(getUpsertfinalargumment, "api/dutr/upsertFinalArgument")
G(getSAVEJUDGEMENTDELIVERDUTR, "api/dutr/saveJudgementDelivered")
G(getupsertadjournmentdetails, "api/dutr/upsertAdjournment")
G(getSAVElEGALOPINIONDUTR, "api/dutr/saveLegalOpinion")
G(getupsertmiscform, "api/dutr/upsertMiscellaneous")
G(getSAVEOtherDUTR, "api/dutr/saveOther")

/* DUTR: today's lists (superseded by todaysActivitiesV2) */
G(getBAILOPPOSINGLISTDUTRTODAY, "api/dutr/today/bailOpposed")
G(getCHARGEDFRAMEDLISTDUTRTODAY, "api/dutr/today/chargeFramed")
G(getWITNESSEXAMINATIONLISTDUTRTODAYv2, "api/dutr/today/witnessExaminationV2")
G(getFINALARGUMENTLISTDUTRTODAY, "api/dutr/today/finalArgument")
G(getJudgementdeliverLISTDUTRTODAY, "api/dutr/today/judgementDelivered")
G(getADJOURNMENTLISTDUTRTODAY, "api/dutr/today/adjournment")
G(getlEGALOPINIONLISTDUTRTODAY, "api/dutr/today/legalOpinion")
G(getMiscelleneousLISTDUTRTODAY, "api/dutr/today/miscellaneous")
G(getOtherLISTDUTRTODAY, "api/dutr/today/other")

/* DUTR: records by serial number, deletes */
G(getBAILOPPOSEDBYSRNUM, "api/dutr/bailOpposedBySrNo")
G(getWITNESSEXAMINATIONbysrnumv2, "api/dutr/witnessExaminationBySrNoV2")
G(getFINALARGUMENTbysrnum, "api/dutr/finalArgumentBySrNo")
G(getJudgementdeliverbysrnum, "api/dutr/judgementDeliveredBySrNo")
G(getdeletebailopposed, "api/dutr/deleteBailOpposed")
G(getDELETECHARGEDFRAMED, "api/dutr/deleteChargeFramed")
G(getDELETEWITNESSEXAMINATION, "api/dutr/deleteWitnessExamination")
G(getDELETEFINALARGUMENT, "api/dutr/deleteFinalArgument")
G(getDELETEJUDGEMENTDELIVER, "api/dutr/deleteJudgementDelivered")
G(getDELETECOMMONDUTR, "api/dutr/deleteCommon")
