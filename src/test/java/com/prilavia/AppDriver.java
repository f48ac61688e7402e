package com.prilavia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.provider.FirebaseInitProvider;
import com.prilavia.server.NewsServer;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Test helper: the server stand-in on a free port with the app pointed at it, and the host's part
 * of running the app (start activities, let requests answer, read the screen).
 */
public final class AppDriver {
    private AppDriver() {
    }

    public static NewsServer startServer(int port) throws Exception {
        NewsServer server = new NewsServer(port).start();
        System.setProperty("api.base", server.base());
        return server;
    }

    /** Runs the main looper until no request (AsyncTask) is running or queued. */
    public static void settle() throws InterruptedException {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        long end = System.currentTimeMillis() + 20_000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
            quiet = busy ? 0 : quiet + 1;
            Thread.sleep(busy ? 20 : 5);
        }
    }

    /**
     * Starts the activity as the launcher would. The host first runs the manifest's Firebase init
     * provider, as Android does at process start (Robolectric leaves providers to the test).
     */
    public static <T extends Activity> T launch(Class<T> type) throws InterruptedException {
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
