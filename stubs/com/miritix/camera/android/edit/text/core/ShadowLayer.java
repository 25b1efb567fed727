// Stand-in for the host app's text SDK.
package com.miritix.camera.android.edit.text.core;

public record ShadowLayer(float radius, float dx, float dy, int color) {
}
