package selrolio.holavideo.videostatuspro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import videoapi.VideoApiServer;

/**
 * Starts the API stand-in on a free loopback port and points the app at it: the API base
 * address through "api.base.url", the fixed media URLs through the JVM's HTTP proxy setting.
 */
public final class TestSupport {
    private static VideoApiServer server;

    private TestSupport() {
    }

    /**
     * A fresh stand-in (the views, registrations and uploads of earlier tests gone), and a device
     * id such as a phone has.
     */
    public static synchronized VideoApiServer setUp() {
        // Butter Knife's click debounce is a static flag that a posted runnable sets back; a test
        // that ended right after a click would leave clicks off for the next test in this JVM.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // FileProvider keeps the roots it first read, but each test has its own storage folder.
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        if (server != null) {
            server.stop();
            server = null;
        }
        return server();
    }

    /**
     * Puts the device on Wi-Fi, or offline.
     */
    public static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    public static synchronized VideoApiServer server() {
        if (server == null) {
            server = VideoApiServer.start(0, new File("stubs/videoapi"));
            System.setProperty("api.base.url", "http://127.0.0.1:" + server.port() + "/");
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
        return server;
    }

    /**
     * Runs the main looper (and lets time pass) until the condition holds; fails after 10 s.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Every text shown in the activity's window that equals or contains the given text.
     */
    public static boolean showsText(Activity activity, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        return showsText(activity.getWindow().getDecorView(), text);
    }

    public static boolean showsText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The texts of each row the list shows, one string per row.
     */
    public static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            collectTexts(list.getChildAt(i), row);
            rows.add(row.toString().trim());
        }
        return rows;
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append(" | ");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** A loopback proxy to the stand-in that holds each answer after its first holdAfter bytes until released. */
    static ServerSocket holdingProxy(int target, long holdAfter, CountDownLatch release) throws Exception {
        ServerSocket proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            try {
                while (true) {
                    Socket client = proxy.accept();
                    Socket server = new Socket(InetAddress.getLoopbackAddress(), target);
                    pipe(client.getInputStream(), server.getOutputStream(), 0, null);
                    pipe(server.getInputStream(), client.getOutputStream(), holdAfter, release);
                }
            } catch (Exception closed) {
            }
        });
        accept.setDaemon(true);
        accept.start();
        return proxy;
    }

    private static void pipe(InputStream in, OutputStream out, long holdAfter, CountDownLatch release) {
        Thread thread = new Thread(() -> {
            byte[] buffer = new byte[4096];
            long done = 0;
            try {
                for (int n; (n = in.read(buffer)) > 0; done += n) {
                    if (release != null && done >= holdAfter) {
                        release.await();
                    }
                    out.write(buffer, 0, n);
                    out.flush();
                }
                out.close();
            } catch (Exception closed) {
            }
        });
        thread.setDaemon(true);
        thread.start();
    }
}
