package com.prilavia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.provider.FirebaseInitProvider;
import com.prilavia.server.NewsServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Test helper: the server stand-in on a free port with the app pointed at it, and the host's part
 * of running the app (start activities, let requests answer, read the screen).
 */
public final class AppDriver {
    /** Requests (AsyncTasks) started and not yet run to their end, one at a time as on a device. */
    private static final AtomicInteger pending = new AtomicInteger();
    private static final ExecutorService requests = Executors.newSingleThreadExecutor();

    private AppDriver() {
    }

    public static NewsServer startServer(int port) throws Exception {
        NewsServer server = new NewsServer(port).start();
        System.setProperty("api.base", server.base());
        // This machine reaches no network but its own: what the libraries fetch from outside
        // (images, Firebase's token) goes to a closed local port, never to an outside address.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                boolean local = "127.0.0.1".equals(uri.getHost()) || "localhost".equals(uri.getHost());
                return Collections.singletonList(local ? Proxy.NO_PROXY : new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            pending.incrementAndGet();
            requests.execute(() -> {
                try {
                    task.run();
                } finally {
                    pending.decrementAndGet();
                }
            });
        });
        return server;
    }

    /** Runs the main looper until no request (AsyncTask) is running or queued. */
    public static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (pending.get() > 0) {
                Thread.sleep(5);
            }
        } while ((pending.get() > 0 || !shadowOf(Looper.getMainLooper()).isIdle()) && System.currentTimeMillis() < end);
    }

    /**
     * Starts the activity as the launcher would. The host first gives what a device has at process
     * start and Robolectric leaves to the test: an ANDROID_ID, and the manifest's Firebase init
     * provider run.
     */
    public static <T extends Activity> T launch(Class<T> type) throws InterruptedException {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f2c9e01a7b34d68");
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.prilavia.firebaseinitprovider");
        T activity = Robolectric.buildActivity(type).setup().get();
        settle();
        return activity;
    }

    /** Starts the activity the given one asked for, as the system would. */
    public static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, next).setup().get();
        settle();
        return activity;
    }

    /** The texts of the visible TextViews under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }
}
