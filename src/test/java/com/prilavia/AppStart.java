package com.prilavia;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.prilavia.activity.SplashActivity;
import com.prilavia.server.NewsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: the host's part of running the app. Starts the server stand-in, points the app at it,
 * launches SplashActivity, follows each activity it starts, prints the screen reached and writes it
 * to target/screens/<Activity>.png. Run by the README's start command, not by `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        NewsServer server = AppDriver.startServer(Integer.getInteger("server.port", 0));
        try {
            Activity screen = AppDriver.launch(SplashActivity.class);
            for (Activity next = AppDriver.follow(screen); next != null; next = AppDriver.follow(next)) {
                screen = next;
            }
            String name = screen.getClass().getSimpleName();
            View root = screen.getWindow().getDecorView();
            System.out.println("== " + name);
            for (String text : AppDriver.texts(root)) {
                System.out.println(text);
            }
            File dir = new File("target/screens");
            dir.mkdirs();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== written target/screens/" + name + ".png");
        } finally {
            server.stop();
        }
    }
}
