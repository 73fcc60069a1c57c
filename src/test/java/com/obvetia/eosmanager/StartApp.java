/*
 * Boots the app under Robolectric from its manifest launch intent and captures its first screen.
 * The single test resolves the launcher activity from the package manager, drives it to resumed
 * and drains the main looper, so work posted during startup has run. It then reads the decor view
 * tree twice: once through printTexts for the visible texts, then by measuring, laying out and
 * drawing it into a bitmap written as PNG.
 */
package com.obvetia.eosmanager;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as Android does: Robolectric creates the manifest's application class, then the
 * launcher activity, brought to resumed. Prints the texts of the first screen and saves a picture
 * of it to target/start-screen.png. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        // Class.forName loads the component named in the launch intent, and asSubclass throws
        // ClassCastException if that class is not an Activity.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible in order, so the returned
        // activity has its window attached.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs messages posted during startup, so views filled in after onResume are set before
        // they are printed or drawn.
        ShadowLooper.idleMainLooper();

        System.out.println("Application: " + application.getClass().getName());
        System.out.println("Activity:    " + activity.getClass().getName());
        System.out.println("Texts on the first screen:");
        View root = activity.getWindow().getDecorView();
        printTexts(root);

        // The size of a 1080 x 1920 phone screen; the same numbers size the bitmap, so the drawing
        // fills it exactly.
        int width = 1080, height = 1920;
        // EXACTLY specs force the decor view to this size whatever its children ask for; without
        // measure and layout the views keep zero size and draw nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // With the NATIVE graphics mode on the class, drawing produces real pixels in the bitmap.
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory; FileOutputStream throws if the
        // target directory does not exist there.
        File file = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: " + file.getAbsolutePath());
    }

    /**
     * Walks the tree depth first, parents before children. A view that is not VISIBLE returns
     * before the recursion, so its whole subtree is skipped, and empty texts are never printed.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("  " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
