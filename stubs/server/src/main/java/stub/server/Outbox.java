package stub.server;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * STAND-IN for the SMS gateway: messages (OTPs) the server "sends" to a user's mobile. Read them
 * with {@link #latestOtp(String)} / {@link #all()} in the same JVM, GET /stub/outbox over HTTP,
 * or the file named by -Dstub.outbox (default target/stub-outbox.txt), one tab-separated line per
 * message: time, user id, mobile, OTP, text.
 */
public final class Outbox {
    public static final class Message {
        public final String time;
        public final String userId;
        public final String mobile;
        public final String otp;
        public final String text;

        Message(String userId, String mobile, String otp, String text) {
            this.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            this.userId = userId;
            this.mobile = mobile;
            this.otp = otp;
            this.text = text;
        }

        public String line() {
            return time + "\t" + userId + "\t" + mobile + "\t" + (otp == null ? "" : otp) + "\t" + text;
        }
    }

    private static final List<Message> messages = new ArrayList<>();

    private Outbox() {
    }

    public static File file() {
        return new File(System.getProperty("stub.outbox", "target/stub-outbox.txt"));
    }

    /** Puts a message in the outbox (memory and file). */
    public static synchronized void send(String userId, String mobile, String otp, String text) {
        Message m = new Message(userId, mobile, otp, text);
        messages.add(m);
        File f = file().getAbsoluteFile();
        f.getParentFile().mkdirs();
        try (Writer w = new FileWriter(f, true)) {
            w.write(m.line() + "\n");
        } catch (IOException e) {
            System.err.println("stub outbox: cannot write " + f + ": " + e);
        }
    }

    /** The last OTP sent to this user, or null. */
    public static synchronized String latestOtp(String userId) {
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message m = messages.get(i);
            if (m.userId.equals(userId) && m.otp != null) {
                return m.otp;
            }
        }
        return null;
    }

    public static synchronized List<Message> all() {
        return new ArrayList<>(messages);
    }

    static synchronized void clear() {
        messages.clear();
    }
}
