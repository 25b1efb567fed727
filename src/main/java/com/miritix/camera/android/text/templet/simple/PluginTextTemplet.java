/*
 * Shows a single piece of text as one StaticLayout, kept inside a rectangle (mVaildRectF) that is
 * the laid-out text plus padding on every side. Setters that change the layout rebuild it through
 * refreshText, which resizes the rectangle but keeps its center. initBasedProperty sets the
 * default look. It then copies the text, position, scale and rotation from a base templet, or
 * centers the rectangle in the bound rect when there is none. draw turns the rectangle into canvas
 * rotation, flips and a translation before painting the layout.
 */
package com.miritix.camera.android.text.templet.simple;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;

import com.miritix.camera.android.edit.text.core.ITextTemplet;
import com.miritix.camera.android.edit.text.core.ShadowLayer;
import com.miritix.camera.android.edit.text.core.SingleTextTemplet;
import com.miritix.camera.android.edit.text.core.TextStyle;
import com.miritix.camera.android.edit.text.utils.Utils;

public class PluginTextTemplet extends SingleTextTemplet {
    private StaticLayout mTextLayout;
    private float mPadding;
    private Matrix mCacheMatrix;

    public PluginTextTemplet(Resources resources, String text, RectF boundRectF) {
        super(resources, text, boundRectF);
    }

    public PluginTextTemplet(Resources resources, String text, RectF rectF, ITextTemplet baseTemplet) {
        super(resources, text, rectF, baseTemplet);
    }

    public void initBasedProperty(ITextTemplet baseTemplet) {
        // The padding is added on both sides of each axis, so the rectangle is the text size plus
        // twice this value.
        mPadding = dip2px(getPluginResources(), 10.0f);
        mCacheMatrix = new Matrix();
        mDefaultString = "A + C A M E R A";
        setMaxFontSize(dip2px(getPluginResources(), 100.0f));
        setMinFontSize(dip2px(getPluginResources(), 7.0f));
        setFontSize(dip2px(getPluginResources(), 24.0f));
        setColor(Color.WHITE);

        setAlign(Layout.Alignment.ALIGN_CENTER);
        setShadow(false);
        setStyle(TextStyle.NORMAL);
        mDefaultFontPackageName = "default";
        mDefaultFontPath = "default";
        setFont(getDefaultFontPackageName(), getDefaultFontPath());
        setTextAlpha(1.0f);
        setBackgroundAlpha(1.0f);
        setSelected(false);
        setOperationFocused(false);
        setShaderLayer(new ShadowLayer(4.0f, 4.0f, 4.0f, Color.BLACK));

        // The layout width is the text's desired width rounded up, so the text stays on one line
        // unless it contains line breaks.
        int textWidth = (int) Math.ceil(StaticLayout.getDesiredWidth(getText(), mTextPaint));
        mTextLayout = new StaticLayout(getText(), mTextPaint, textWidth, getAlign(), 1, 0, false);
        int h = mTextLayout.getHeight();
        // The setters above have already sized the rectangle around its old center. This step
        // moves it onto the base templet's center or the bound rect's center.
        if (baseTemplet != null) {
            applyText(baseTemplet);
            RectF baseRectF = baseTemplet.getValidRect();
            Utils.countRectF(mVaildRectF, baseRectF.centerX(), baseRectF.centerY(), textWidth + 2 * mPadding, h + 2 * mPadding);
            setScale(baseTemplet.getScale());
            rotate(baseTemplet.getRotate());
        } else {
            setText(null);

            Utils.countRectF(mVaildRectF, mBoundRectF.centerX(), mBoundRectF.centerY(), textWidth + 2 * mPadding, h + 2 * mPadding);
            setScale(1f);
            rotate(0f);
        }


    }

    @Override
    public void setText(String text) {
        super.setText(text);
        refreshText();
    }

    @Override
    public float setScale(float scale) {
        float s = super.setScale(scale);
        // The font size is multiplied by the factor that super.setScale returns, and the layout is
        // then rebuilt at the new size.
        setFontSize(getFontSize() * s);
        refreshText();
        return s;
    }

    @Override
    public void setAlign(Layout.Alignment align) {
        super.setAlign(align);
        refreshText();
    }

    @Override
    public void setFont(String packageName, String fontPath) {
        super.setFont(packageName, fontPath);
        refreshText();
    }

    @Override
    public void setShadow(boolean shadow) {
        super.setShadow(shadow);
        refreshText();
    }

    @Override
    public void setStyle(TextStyle style) {
        super.setStyle(style);
        refreshText();
    }

    @Override
    public void move(float moveX, float moveY) {
        super.move(moveX, moveY);
    }

    // Rebuilds the text layout and resizes the valid rect around its current center
    private void refreshText() {
        // For example, a desired width of 120.3 gives 121, and with 30 px of padding the rectangle
        // becomes 181 wide.
        int textWidth = (int) Math.ceil(StaticLayout.getDesiredWidth(getText(), mTextPaint));
        mTextLayout = new StaticLayout(getText(), mTextPaint, textWidth, getAlign(), 1, 0, false);
        int h = mTextLayout.getHeight();
        Utils.countRectF(mVaildRectF, mVaildRectF.centerX(), mVaildRectF.centerY(), textWidth + 2 * mPadding, h + 2 * mPadding);
    }

    public boolean isSupportShadow() {
        return true;
    }

    public boolean isSupportTextStyle() {
        return true;
    }

    public boolean isSupportTextFont() {
        return true;
    }

    public void draw(Canvas canvas, RectF bound) {
        int saveCount = canvas.save();
        // Clipping to the bound is skipped while the templet has operation focus, so it can be
        // drawn outside the bound while focused.
        if (!getOperationFocused()) {
            canvas.clipRect(bound);
        }
        canvas.rotate(getRotate(), mVaildRectF.centerX(), mVaildRectF.centerY());
        mCacheMatrix.reset();
        // A scale of -1 about the center mirrors the text in place, after the rotation about that
        // same center.
        mCacheMatrix.setScale(isFlipHorizontal() ? -1 : 1, isFlipVertical() ? -1 : 1, mVaildRectF.centerX(), mVaildRectF.centerY());
        canvas.concat(mCacheMatrix);
        // The layout draws from its own origin, so this moves the origin to the rectangle's corner
        // inside the padding.
        canvas.translate(mVaildRectF.left + mPadding, mVaildRectF.top + mPadding);
        mTextLayout.draw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
