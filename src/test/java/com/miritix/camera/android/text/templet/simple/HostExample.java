/*
 * Renders a PluginTextTemplet onto a 640×480 dark grey bitmap under Robolectric, using the text
 * given in the "text" system property. It saves the result as a PNG and prints the templet's text
 * and valid rectangle. The templet is built with the same text that setText then applies, and the
 * same rectangle serves as both its bound and the draw clip.
 */
package com.miritix.camera.android.text.templet.simple;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;

// The host app's part, run by the README's start command
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    @Test
    public void run() throws Exception {
        // Null when no text property is passed on the command line.
        String text = System.getProperty("text");
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.DKGRAY);
        RectF bound = new RectF(0, 0, 640, 480);
        PluginTextTemplet templet = new PluginTextTemplet(RuntimeEnvironment.getApplication().getResources(), text, bound);
        templet.setText(text);
        templet.draw(new Canvas(bitmap), bound);
        // The path is relative to the working directory, and the target folder must already exist
        // or the stream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/templet.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(templet.getText() + " " + templet.getValidRect());
    }
}
