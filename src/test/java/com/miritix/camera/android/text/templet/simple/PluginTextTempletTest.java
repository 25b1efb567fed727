/*
 * Robolectric tests of PluginTextTemplet. They check the default text, copying state from a base
 * templet, re-measuring after text and style edits, scales that multiply, and drawing under clips,
 * focus and horizontal flip. assertRect derives the expected valid rectangle from a fresh
 * TextPaint at the templet's font size, so each test needs only the font size and centre.
 */
package com.miritix.camera.android.text.templet.simple;

import static org.junit.Assert.*;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.TextPaint;

import com.miritix.camera.android.edit.text.core.TextStyle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PluginTextTempletTest {
    private final Resources res = RuntimeEnvironment.getApplication().getResources();
    /**
     * The centre (200, 150) of this 400×300 bound is where a templet that has not been moved is
     * expected to sit.
     */
    private final RectF bound = new RectF(0, 0, 400, 300);

    // Font size, and the text's size plus 10 dp on each side around the centre; 1 dp is 1 px here
    private void assertRect(PluginTextTemplet t, float fontSize, float centerX, float centerY) {
        // This is checked first because the measuring paint below takes the templet's own size.
        assertEquals(fontSize, t.getFontSize(), 0.01);
        TextPaint paint = new TextPaint();
        paint.setTextSize(t.getFontSize());
        RectF r = t.getValidRect();
        // The measured width is rounded up, then 20 is added for the 10 px on each side.
        assertEquals(Math.ceil(paint.measureText(t.getText())) + 20, r.width(), 0.01);
        // With a null argument, getFontMetricsInt returns the recommended line spacing in whole
        // pixels.
        assertEquals(paint.getFontMetricsInt(null) + 20, r.height(), 0.01);
        assertEquals(centerX, r.centerX(), 0.01);
        assertEquals(centerY, r.centerY(), 0.01);
    }

    @Test
    public void newTempletShowsDefaultText() {
        PluginTextTemplet t = new PluginTextTemplet(res, "given", bound);
        // A templet built from different text shows the same string, so the constructor's text is
        // expected to be ignored in favour of the default.
        assertEquals(new PluginTextTemplet(res, "other", bound).getText(), t.getText());
        assertRect(t, 24, 200, 150);
    }

    @Test
    public void takesBaseTemplet() {
        PluginTextTemplet base = new PluginTextTemplet(res, null, bound);
        base.setText("base");
        base.move(30, 20);
        base.setScale(2);
        base.rotate(45);
        // The new templet passes null text, so its text, offset, scale and rotation are all
        // expected to come from the base.
        PluginTextTemplet t = new PluginTextTemplet(res, null, bound, base);
        assertEquals("base", t.getText());
        assertEquals(45, t.getRotate(), 0);
        // Doubling 24 gives 48, and moving by (30, 20) shifts the centre from (200, 150) to (230,
        // 170).
        assertRect(t, 48, 230, 170);
    }

    @Test
    public void editingRemeasures() {
        PluginTextTemplet t = new PluginTextTemplet(res, null, bound);
        t.move(10, 0);
        // The earlier move is expected to survive the remeasure, so the centre stays at x = 210
        // while the width follows the longer text.
        t.setText("a longer text than the default");
        assertRect(t, 24, 210, 150);
        float width = t.getValidRect().width();
        t.setStyle(TextStyle.BOLD);
        // Bold glyphs measure wider, so the rectangle is expected to grow.
        assertTrue(t.getValidRect().width() > width);
    }

    @Test
    public void scalingCompounds() {
        PluginTextTemplet t = new PluginTextTemplet(res, null, bound);
        t.setScale(1.5f);
        t.setScale(2);
        // setScale is expected to multiply rather than replace: 1.5 × 2 = 3, and 24 × 3 = 72.
        assertRect(t, 72, 200, 150);
    }

    // The templet on a blank picture, mirrored about x = 200 when scaleX is -1
    private Bitmap draw(PluginTextTemplet t, RectF clip, float scaleX) {
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // With the pivot at (200, 150), scaleX = -1 maps x to 400 - x.
        canvas.scale(scaleX, 1, 200, 150);
        t.draw(canvas, clip);
        return bitmap;
    }

    @Test
    public void drawing() {
        PluginTextTemplet t = new PluginTextTemplet(res, null, bound);
        Bitmap blank = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        Bitmap plain = draw(t, bound, 1);
        assertFalse(plain.sameAs(blank));
        // Clipping to the valid rectangle leaves the picture unchanged, so nothing is expected to
        // be drawn outside that rectangle.
        assertTrue(plain.sameAs(draw(t, t.getValidRect(), 1)));
        RectF away = new RectF(0, 0, 10, 10);
        // The 10×10 corner lies outside the centred text rectangle, so clipping to it leaves the
        // picture blank.
        assertTrue(draw(t, away, 1).sameAs(blank));
        t.setOperationFocused(true);
        // Once focused, the templet is expected to draw inside that corner even though the clip
        // excludes its text.
        assertFalse(draw(t, away, 1).sameAs(blank));
        t.setFlipHorizontal(true);
        // The rectangle is centred on x = 200, so the flip and the mirrored canvas are expected to
        // cancel out.
        assertTrue(plain.sameAs(draw(t, bound, -1)));
    }
}
