package com.velvoro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.velvoro.activity.LoginActivity;
import com.velvoro.activity.MainActivity;
import com.velvoro.activity.NotificationActivity;
import com.velvoro.activity.OTPVerifyActivity;
import com.velvoro.activity.SplashActivity;
import com.velvoro.fragment.dutrcountsmodule.activity.ListOfReceivedSentActivity;
import com.velvoro.remote.AController;
import com.velvoro.remote.ApiEndpoints;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.util.List;
import java.util.stream.Collectors;

import crypto.CryptoUtil;
import stub.server.AppRoutes;
import stub.server.Outbox;
import stub.server.Reply;
import stub.server.Sessions;
import stub.server.Store;

/** Sign-in rules, the version gate, the session, the main screen, profile, password and messages against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    private Device phone;

    @Before
    public void cleanServer() {
        phone = new Device();
        Store.reset();
    }

    /** Leaves the server as seeded for the next test class (passwords, version, profile changed here). */
    @After
    public void resetServer() {
        Store.reset();
    }

    /** A wrong password is refused and resets the form; a wrong OTP is refused; the right one stores the tokens encrypted. */
    @Test
    public void wrongPasswordAndWrongOtp() {
        phone.launch(LoginActivity.class);
        login("PPNG0001", "Wrong@123");
        phone.waitUntil(() -> ShadowToast.showedToast("Invalid password, please try again"));
        phone.waitUntil(() -> phone.top() instanceof LoginActivity && "".equals(text("user_id")));
        login("PPNG0001", "Test@1234");
        phone.waitUntil(() -> phone.top() instanceof OTPVerifyActivity);
        String otp = Outbox.latestOtp("PPNG0001");
        typeOtp(otp.equals("000000") ? "111111" : "000000");
        phone.waitUntil(() -> "Invalid OTP".equals(phone.toast()));
        assertTrue(phone.top() instanceof OTPVerifyActivity);
        typeOtp(otp);
        phone.waitUntil(() -> phone.top() instanceof MainActivity);
        String stored = prefs().getString(AController.getInstance().getAT(), null);
        assertEquals("PPNG0001", Sessions.check(token(), true).userId);
        assertNotEquals(token(), stored);
    }

    /** The forgot-password link, shown once the user id is known, opens the recovery page in the browser. */
    @Test
    public void forgotPasswordOpensRecoveryPage() {
        phone.launch(LoginActivity.class);
        phone.type("user_id", "PPNG0001");
        phone.waitUntil(() -> phone.top().findViewById(R.id.forgot_password).isShown());
        phone.tap("forgot_password");
        phone.tap("Okay");
        Intent browser = phone.external.get(phone.external.size() - 1);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(ApiEndpoints.Get_Pass_Recovery, browser.getDataString());
    }

    /** A newer "Force" version blocks the login screen with a sheet that has no close button and cannot be cancelled, also after a turn. */
    @Test
    public void forceUpdateBlocksLogin() {
        AppRoutes.setVersion("android", "2.0", "Force");
        phone.launch(LoginActivity.class);
        phone.waitUntil(() -> sheet() != null && sheet().getView() != null);
        assertFalse(sheet().isCancelable());
        assertEquals(View.GONE, sheet().getView().findViewById(R.id.close).getVisibility());
        assertTrue(phone.texts().contains("A new version of the app is available."));
        sheet().getDialog().onBackPressed();
        phone.settle();
        assertTrue(sheet().getDialog().isShowing());
        phone.rotate();
        assertEquals(View.GONE, sheet().getView().findViewById(R.id.close).getVisibility());
        assertTrue(phone.texts().contains("A new version of the app is available."));
    }

    /** Offline, one "No internet" dialog shows and Refresh keeps it; it leaves when the network returns. */
    @Test
    public void noInternetDialogLeavesWhenTheNetworkReturns() {
        phone.launch(LoginActivity.class);
        NetworkInfo online = connectivity().getActiveNetworkInfo();
        network(null);
        assertTrue(phone.texts().contains("No internet Connection"));
        phone.tap("Refresh");
        assertTrue(phone.texts().contains("No internet Connection"));
        network(online);
        assertFalse(phone.texts().contains("No internet Connection"));
    }

    /** An expired token is refreshed once (the next call works); a login elsewhere (422) logs this phone out. */
    @Test
    public void refreshThenForcedLogout() {
        signIn("PPNG0001", "Test@1234");
        String before = token();
        Sessions.expireAccessTokens("PPNG0001");
        phone.tap("notification_icon");
        phone.waitUntil(() -> !before.equals(token()));
        phone.back();
        phone.tap("notification_icon");
        phone.waitUntil(() -> phone.texts().contains("DUTR entries for November must be completed by 5 December"));
        phone.back();
        Sessions.login("PPNG0001");
        phone.tap("notification_icon");
        phone.waitUntil(() -> phone.top() instanceof LoginActivity);
        assertEquals("Authentication failed, someone has logged In on other device with the same account", phone.toast());
        assertFalse(prefs().contains("userId"));
    }

    /** The dashboard shows the counts the stand-in computes for the picked range (the Summary row's DUTR too), and none for a range over 30 days. */
    @Test
    public void dashboardCountsForRange() {
        signIn("PPNG0001", "Test@1234");
        assertTrue(phone.texts().contains("Welcome, Anita Kamat"));
        pickDate("from_date", LocalDate.now().minusDays(40));
        pickDate("to_date", LocalDate.now());
        assertEquals("Date must be in range of 30 days", text("error_date"));
        pickDate("from_date", LocalDate.now().minusDays(30));
        pickDate("to_date", LocalDate.now());
        String[] ids = {"bailoppsed_count_dutr", "app_for_adj_count_dutr", "recved_legl_op_count", "sent_legl_op_count", "recved_dc_count",
            "sent_dc_count", "registred_case_count", "disposed_case_count", "rcvd_case_count", "sent_case_count"};
        phone.waitUntil(() -> java.util.Arrays.stream(ids).map(this::label).collect(Collectors.joining(" ")).equals("1 0 2 2 1 0 2 1 1 1"));
        assertEquals("3", label("dutr_count"));
    }

    /** The registered-cases tile lists the court cases it counted. */
    @Test
    public void registeredCasesTileListsItsCases() {
        openTile("registred_case_count", "2", "GANG010001232025", "GANG020000142025");
    }

    /** The sent legal-opinion tile lists the legal opinions on the Outbox tab. */
    @Test
    public void sentLegalOpinionTileOpensOutbox() {
        openTile("sent_legl_op_count", "2", "LO-30-2026-0003");
        assertEquals(2, ((ViewPager) phone.find("viewPager")).getCurrentItem());
    }

    /** Signs in, picks today as the to-date, taps the tile once it shows its count and waits for the list screen to show these texts. */
    private void openTile(String tile, String count, String... shows) {
        signIn("PPNG0001", "Test@1234");
        pickDate("to_date", LocalDate.now());
        phone.waitUntil(() -> count.equals(label(tile)));
        phone.tap(tile);
        phone.waitUntil(() -> phone.top() instanceof ListOfReceivedSentActivity && phone.texts().containsAll(List.of(shows)));
    }

    /** The header shows the user; share, visit us and the exit prompt; logout ends the token and the next start asks to sign in. */
    @Test
    public void headerShareLogoutAndRestart() {
        signIn("PPNG0001", "Test@1234");
        phone.waitUntil(() -> "Anita Kamat".equals(label("textView_UserName")));
        assertEquals("Goa-Prosecution", label("textView_state"));
        assertEquals("PPNG0001", label("textView_User_id"));
        assertEquals("Public Prosecutor", label("textView_PositionName"));
        phone.tap("nav_Share");
        Intent share = phone.external.get(phone.external.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Download Eprosecution App", share.getStringExtra(Intent.EXTRA_TEXT));
        phone.tap("nav_VisitUS");
        assertEquals(Intent.ACTION_VIEW, phone.external.get(phone.external.size() - 1).getAction());
        phone.back();
        assertTrue(phone.texts().contains("Do you want to exit the app? "));
        phone.tap("No");
        assertTrue(phone.top() instanceof MainActivity);
        String old = token();
        phone.tap("actionLogout");
        phone.tap("Yes");
        phone.waitUntil(() -> phone.top() instanceof LoginActivity);
        assertEquals("Logged out successfully", phone.toast());
        try {
            Sessions.check(old, true);
            fail("old token accepted");
        } catch (Reply.Fail refused) {
            assertEquals(401, refused.reply.status);
        }
        phone.launch(SplashActivity.class);
        phone.waitFor(5500);
        assertTrue(phone.top() instanceof LoginActivity);
    }

    /** The profile shows the office and mapped courts; a gallery photo and edits are saved and shown again. */
    @Test
    public void profileEditWithGalleryPhoto() throws Exception {
        signIn("PPNG0001", "Test@1234");
        phone.tap("nav_UpdateProfile");
        phone.waitUntil(() -> phone.texts().contains("Court of Judicial Magistrate First Class, Panaji"));
        assertTrue(phone.texts().contains("North Goa"));
        phone.type("editText_username", "Ani");
        phone.tap("update_profile");
        assertEquals("Username must be greater than 3 characters", String.valueOf(((TextView) phone.find("editText_username")).getError()));
        phone.type("editText_username", "Anita R. Kamat");
        phone.type("ed_email", "anita.kamat");
        phone.tap("update_profile");
        assertEquals("Please enter a valid email", String.valueOf(((TextView) phone.find("ed_email")).getError()));
        phone.type("ed_email", "anita.r.kamat@prosecution.example");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        phone.tap("edit_image");
        phone.tap("Select photo from gallery");
        phone.pick("photo.jpg", jpeg(32));
        phone.tap("update_profile");
        phone.waitUntil(() -> phone.top() instanceof MainActivity);
        assertEquals("Profile Updated Successfully", phone.toast());
        phone.waitUntil(() -> "Anita R. Kamat".equals(label("textView_UserName")));
        assertNotNull(Store.str(Store.user("PPNG0001"), "userimage"));
        phone.tap("nav_UpdateProfile");
        phone.waitUntil(() -> "anita.r.kamat@prosecution.example".equals(text("ed_email")));
        assertEquals("Anita R. Kamat", text("editText_username"));
    }

    /** A camera photo goes to the crop, and the cropped square is the profile's photo. */
    @Test
    public void cameraPhotoIsCropped() {
        signIn("PPNG0001", "Test@1234");
        phone.tap("nav_UpdateProfile");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        phone.tap("edit_image");
        phone.tap("Capture photo from camera");
        phone.pick("photo.jpg", jpeg(32));
        phone.pick("cropped.jpg", jpeg(128));
        assertEquals(128, ((BitmapDrawable) ((ImageView) phone.find("roundImage")).getDrawable()).getBitmap().getWidth());
    }

    /** A wrong current password is refused; after a change the old password is refused and the new one signs in. */
    @Test
    public void changePassword() {
        signIn("PPNG0001", "Test@1234");
        phone.tap("nav_ChangePassword");
        passwords("Wrong@123", "New@2026x");
        phone.waitUntil(() -> "Current password is incorrect".equals(phone.toast()));
        passwords("Test@1234", "New@2026x");
        phone.waitUntil(() -> phone.top() instanceof LoginActivity);
        login("PPNG0001", "Test@1234");
        phone.waitUntil(() -> ShadowToast.showedToast("Invalid password, please try again"));
        signIn("PPNG0001", "New@2026x");
    }

    /** The bell lists the stand-in's messages for the user, newest first; with none the empty state shows. */
    @Test
    public void notifications() {
        signIn("PPNG0001", "Test@1234");
        phone.tap("notification_icon");
        phone.waitUntil(() -> phone.texts().contains("Legal opinion requested in FIR 0130/2026, Panaji Police Station"));
        List<String> t = phone.texts();
        assertTrue(t.indexOf(Device.day("2026-12-14 11:05:00")) < t.indexOf(Device.day("2026-12-10 16:40:00")));
        phone.back();
        Store.table("messages").clear();
        phone.tap("notification_icon");
        phone.waitUntil(() -> phone.texts().contains("No records found"));
        assertTrue(phone.top() instanceof NotificationActivity);
    }

    /** Signs in from the login screen (user id, password, the OTP from the stand-in's outbox). */
    private void signIn(String userId, String password) {
        if (!(phone.top() instanceof LoginActivity)) {
            phone.launch(LoginActivity.class);
        }
        login(userId, password);
        phone.waitUntil(() -> phone.top() instanceof OTPVerifyActivity);
        typeOtp(Outbox.latestOtp(userId));
        phone.waitUntil(() -> phone.top() instanceof MainActivity);
    }

    private void login(String userId, String password) {
        phone.type("user_id", userId);
        phone.waitUntil(() -> phone.top().findViewById(R.id.editText_Password).isShown());
        phone.type("editText_Password", password);
        phone.tap("button_Login");
    }

    private void typeOtp(String otp) {
        for (int i = 0; i < 6; i++) {
            phone.type("otp_edit_box" + (i + 1), otp.substring(i, i + 1));
        }
        phone.tap("btn_request_sms");
    }

    private void passwords(String current, String next) {
        for (String[] f : new String[][] {{"editText_CurrentPassword", current}, {"editText_NewPassword", next}, {"editText_ReEnterNewPassword", next}}) {
            phone.type(f[0], f[1]);
        }
        phone.tap("button_CreatePassSubmit");
    }

    private void pickDate(String id, LocalDate d) {
        phone.tap(id);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        phone.settle();
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Sets the active network (null: none) and delivers the change broadcast as the system does, with the screen that
     * registered the receiver as its context (Robolectric would pass its bare base context, which has no AppCompat theme).
     */
    private void network(NetworkInfo info) {
        shadowOf(connectivity()).setActiveNetworkInfo(info);
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        for (android.content.BroadcastReceiver r : shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(change)) {
            r.onReceive(phone.top(), change);
        }
        phone.settle();
    }

    private BottomSheetDialogFragment sheet() {
        return (BottomSheetDialogFragment) ((FragmentActivity) phone.top()).getSupportFragmentManager().findFragmentByTag("ModalBottomSheet");
    }

    /** A view's text whether or not it is on screen now (e.g. the header of the closed drawer). */
    private String label(String id) {
        return String.valueOf(((TextView) phone.top().findViewById(phone.top().getResources().getIdentifier(id, "id", phone.top().getPackageName()))).getText());
    }

    private String text(String id) {
        return String.valueOf(((TextView) phone.find(id)).getText());
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(AController.getInstance().getSp(), Context.MODE_PRIVATE);
    }

    /** The access token as the server issued it (stored encrypted with getEk()). */
    private static String token() {
        try {
            return CryptoUtil.decrypt(prefs().getString(AController.getInstance().getAT(), null), AController.getInstance().getEk());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static byte[] jpeg(int size) {
        Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
