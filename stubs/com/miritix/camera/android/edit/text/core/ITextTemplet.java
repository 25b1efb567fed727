// Stand-in for the host app's text SDK.
package com.miritix.camera.android.edit.text.core;

import android.graphics.RectF;

public interface ITextTemplet {
    String getText();
    RectF getValidRect();
    float getScale();
    float getRotate();
}
