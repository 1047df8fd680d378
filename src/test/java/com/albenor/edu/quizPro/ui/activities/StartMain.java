/*
 * Starts the app, signs in, and only then draws the window, so the saved picture shows the
 * signed-in first screen. The NATIVE graphics mode matters here: under it, Robolectric's Canvas
 * actually paints pixels into the bitmap. The output path comes from the startShot property.
 */
package com.albenor.edu.quizPro.ui.activities;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The app's start (scripts/start.sh): MainActivity signed in as -DstartName/-DstartEmail, its screen saved as PNG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartMain {
    @Test
    public void start() throws IOException {
        ActivityController<MainActivity> controller = MainActivityTest.launch();
        MainActivityTest.signIn(controller, System.getProperty("startName", "Ada Lovelace"),
                System.getProperty("startEmail", "ada@example.com"));
        View screen = controller.get().getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. A view that had not been laid out would
        // report 0 × 0, and Bitmap.createBitmap throws IllegalArgumentException for a zero width
        // or height.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        File file = new File(System.getProperty("startShot", "target/start.png"));
        // Try-with-resources closes the file even if compress fails. The quality of 100 has no
        // effect, because PNG is lossless.
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("MainActivity started, signed in as " + FirebaseAuth.getInstance().getCurrentUser().getEmail()
                + "; first screen saved to " + file.getAbsolutePath());
    }
}
