package com.velvoro;

import static org.robolectric.Shadows.shadowOf;

import com.velvoro.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * What ./start runs (not part of the test suite): the app from its launcher activity against the stand-in server,
 * then the steps of the file named by -Dsteps, one a line:
 * {@code type <view> <text>}, {@code tap <view>}, {@code select <view> <item>}, {@code back}, {@code wait <seconds>},
 * {@code otp <user id>} (types the OTP that the stand-in sent to that user), {@code pick <file>} (answers the picker
 * or camera that the app last opened with that file, a path from the steps file's folder),
 * {@code open <Activity> [name=value ...]} (starts that screen by its intent) (a view is an id name, {@code id#n} for the
 * n-th shown view of that id, or the text it shows; # starts a comment). After each step it prints the screen's texts,
 * and at the end it writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {

    @Test
    public void run() throws Exception {
        Device phone = new Device();
        // the phone's user has allowed what the app asks for (camera, storage, microphone)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.RECORD_AUDIO);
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
                case "pick": {
                    Path picked = Paths.get(file).resolveSibling(line.trim().substring(5).trim());
                    phone.pick(picked.getFileName().toString(), Files.readAllBytes(picked));
                    break;
                }
                case "open": {
                    String[] words = line.trim().substring(5).trim().split("\\s+(?=[\\w:]+=)"); // a value may hold spaces
                    phone.open(words[0], Arrays.copyOfRange(words, 1, words.length));
                    break;
                }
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
