/*
 * Starts the app on a Robolectric device through Device and checks where the start flow leads:
 * from the splash to the login screen when no user is stored, nowhere after back on the splash,
 * and to MainActivity after a password-and-OTP sign-in.
 */
package com.velvoro;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velvoro.activity.LoginActivity;
import com.velvoro.activity.MainActivity;
import com.velvoro.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void withNoStoredUserTheSplashLeadsToTheLoginScreen() {
        Device phone = new Device();
        phone.launch(SplashActivity.class);
        assertTrue(phone.top() instanceof SplashActivity);
        // After 5500 ms of waiting, the splash is expected to have handed over to the login
        // screen.
        phone.waitFor(5500);
        assertTrue(phone.top() instanceof LoginActivity);
        assertTrue(phone.find("user_id").isShown());
    }

    @Test
    public void backOnTheSplashOpensNoScreenLater() {
        Device phone = new Device();
        phone.launch(SplashActivity.class);
        phone.back();
        phone.waitFor(5500);
        // Leaving the splash with back must cancel the later hand-over, so no screen is on top
        // even after the same wait.
        assertNull(phone.top());
    }

    @Test
    public void aUserSignsInWithPasswordAndOtp() {
        Device phone = new Device();
        assertTrue(phone.signIn("PPNG0001", "Test@1234") instanceof MainActivity);
    }
}
