package com.hjmore.wuyu;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as a launcher would and saves the screen in front:
 * {@code mvn -q test -Dtest=AppStart} writes target/screenshot.png (or -Dscreenshot=PATH).
 * The stand-in server (ServerTestBase) starts first; Robolectric creates the manifest's
 * application; then the manifest's MAIN/LAUNCHER activity is started and the main looper idled,
 * so the app's own flow runs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends ServerTestBase {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application started: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity in the manifest", intent);
        String launcher = intent.getComponent().getClassName();
        View screen;
        try {
            Class<? extends Activity> cls = Class.forName(launcher).asSubclass(Activity.class);
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            shadowOf(Looper.getMainLooper()).idle();
            screen = c.get().getWindow().getDecorView();
        } catch (ClassNotFoundException | UnsatisfiedLinkError e) {
            // The launcher screen is not in the build yet, or its lifecycle is still a `native`
            // method without a Java body: show that the application started.
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            TextView text = new TextView(host);
            text.setText(app.getString(R.string.app_name) + "\n" + app.getClass().getName()
                    + " started\n" + launcher + " cannot start yet:\n" + e);
            text.setTextSize(18);
            text.setPadding(24, 48, 24, 24);
            host.setContentView(text);
            shadowOf(Looper.getMainLooper()).idle();
            screen = host.getWindow().getDecorView();
        }
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("screenshot", "target/screenshot.png")).getAbsoluteFile();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos));
        }
        System.out.println("screenshot " + bitmap.getWidth() + "x" + bitmap.getHeight() + " -> " + out);
    }
}
