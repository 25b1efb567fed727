// Stand-in for the host app's text SDK.
package com.miritix.camera.android.edit.text.core;

// Ordered as Typeface's styles, so ordinal() is the style
public enum TextStyle {
    NORMAL, BOLD, ITALIC, BOLD_ITALIC
}
