// Stand-in for the host app's text SDK.
package com.miritix.camera.android.edit.text.core;

import android.content.res.Resources;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;

public abstract class SingleTextTemplet implements ITextTemplet {
    protected final RectF mBoundRectF;
    protected final RectF mVaildRectF = new RectF();
    protected final TextPaint mTextPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    protected String mDefaultString, mDefaultFontPackageName, mDefaultFontPath;
    private final Resources mResources;
    private String mText;
    private float mMinFontSize, mMaxFontSize, mScale = 1f, mRotate, mBackgroundAlpha;
    private boolean mShadow, mSelected, mOperationFocused, mFlipHorizontal, mFlipVertical;
    private ShadowLayer mShadowLayer;
    private TextStyle mStyle = TextStyle.NORMAL;
    private Layout.Alignment mAlign;

    public SingleTextTemplet(Resources resources, String text, RectF boundRectF) {
        this(resources, text, boundRectF, null);
    }

    public SingleTextTemplet(Resources resources, String text, RectF boundRectF, ITextTemplet baseTemplet) {
        mResources = resources;
        mText = text;
        mBoundRectF = boundRectF;
        initBasedProperty(baseTemplet);
    }

    public abstract void initBasedProperty(ITextTemplet baseTemplet);

    public static float dip2px(Resources resources, float dp) { return dp * resources.getDisplayMetrics().density; }
    public Resources getPluginResources() { return mResources; }
    public String getDefaultFontPackageName() { return mDefaultFontPackageName; }
    public String getDefaultFontPath() { return mDefaultFontPath; }
    public String getText() { return TextUtils.isEmpty(mText) ? mDefaultString : mText; }
    public void setText(String text) { mText = text; }
    public void applyText(ITextTemplet baseTemplet) { setText(baseTemplet.getText()); }
    public void setMinFontSize(float size) { mMinFontSize = size; }
    public void setMaxFontSize(float size) { mMaxFontSize = size; }
    public void setFontSize(float size) { mTextPaint.setTextSize(Math.max(mMinFontSize, Math.min(mMaxFontSize, size))); }
    public float getFontSize() { return mTextPaint.getTextSize(); }
    public void setColor(int color) { mTextPaint.setColor(color); }
    public void setTextAlpha(float alpha) { mTextPaint.setAlpha(Math.round(alpha * 255)); }
    public void setBackgroundAlpha(float alpha) { mBackgroundAlpha = alpha; }
    public void setSelected(boolean selected) { mSelected = selected; }

    public void setShadow(boolean shadow) {
        mShadow = shadow;
        setShaderLayer(mShadowLayer);
    }

    public void setShaderLayer(ShadowLayer layer) {
        mShadowLayer = layer;
        if (mShadow && layer != null) {
            mTextPaint.setShadowLayer(layer.radius(), layer.dx(), layer.dy(), layer.color());
        } else {
            mTextPaint.clearShadowLayer();
        }
    }

    public void setStyle(TextStyle style) {
        mStyle = style;
        mTextPaint.setTypeface(Typeface.create(mTextPaint.getTypeface(), style.ordinal()));
    }

    public void setFont(String packageName, String fontPath) {
        Typeface font = "default".equals(fontPath) ? Typeface.DEFAULT : Typeface.createFromFile(fontPath);
        mTextPaint.setTypeface(Typeface.create(font, mStyle.ordinal()));
    }

    public void setAlign(Layout.Alignment align) { mAlign = align; }
    public Layout.Alignment getAlign() { return mAlign; }

    public float setScale(float scale) {
        mScale *= scale;
        return scale;
    }

    public float getScale() { return mScale; }
    public void rotate(float degrees) { mRotate += degrees; }
    public float getRotate() { return mRotate; }
    public void move(float moveX, float moveY) { mVaildRectF.offset(moveX, moveY); }
    public RectF getValidRect() { return mVaildRectF; }
    public void setOperationFocused(boolean focused) { mOperationFocused = focused; }
    public boolean getOperationFocused() { return mOperationFocused; }
    public boolean isFlipHorizontal() { return mFlipHorizontal; }
    public void setFlipHorizontal(boolean flip) { mFlipHorizontal = flip; }
    public boolean isFlipVertical() { return mFlipVertical; }
    public void setFlipVertical(boolean flip) { mFlipVertical = flip; }
}
