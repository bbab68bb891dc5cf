package com.velvoro;

import com.velvoro.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

/**
 * What ./start runs (not part of the test suite): the app from its launcher activity against the stand-in server,
 * then the steps of the file named by -Dsteps, one a line:
 * {@code type <view> <text>}, {@code tap <view>}, {@code select <view> <item>}, {@code back}, {@code wait <seconds>},
 * {@code otp <user id>} (types the OTP that the stand-in sent to that user) (a view is an id name or the text it
 * shows; # starts a comment). After each step it prints the screen's texts,
 * and at the end it writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {

    @Test
    public void run() throws Exception {
        Device phone = new Device();
        phone.launch(SplashActivity.class);
        print(phone, "start");
        phone.waitFor(6000);
        print(phone, "after the splash");
        String file = System.getProperty("steps", "");
        List<String> steps = file.isEmpty() ? Collections.emptyList() : Files.readAllLines(Paths.get(file));
        for (String line : steps) {
            String[] w = line.trim().split("\\s+", 3);
            if (line.trim().isEmpty() || w[0].startsWith("#")) {
                continue;
            }
            switch (w[0]) {
                case "type": phone.type(w[1], w.length > 2 ? w[2] : ""); break;
                case "tap": phone.tap(line.trim().substring(4).trim()); break;
                case "select": phone.select(w[1], w[2]); break;
                case "back": phone.back(); break;
                case "otp": phone.typeOtp(w[1]); break;
                case "wait": phone.waitFor((long) (Double.parseDouble(w[1]) * 1000)); break;
                default: throw new IllegalArgumentException("unknown step: " + line);
            }
            phone.waitFor(1500);
            print(phone, line.trim());
        }
        phone.screenshot("target/screen.png");
        System.out.println("screenshot: target/screen.png");
    }

    private static void print(Device phone, String step) {
        System.out.println("== " + step + " -> " + phone.top().getClass().getSimpleName()
                + (phone.toast() != null ? "  (toast: " + phone.toast() + ")" : ""));
        for (String text : phone.texts()) {
            System.out.println("   " + text);
        }
    }
}
