// Stand-in for the host app's text SDK.
package com.miritix.camera.android.edit.text.utils;

import android.graphics.RectF;

public class Utils {
    public static void countRectF(RectF rectF, float centerX, float centerY, float width, float height) {
        rectF.set(centerX - width / 2, centerY - height / 2, centerX + width / 2, centerY + height / 2);
    }
}
