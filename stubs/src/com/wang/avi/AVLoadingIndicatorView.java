// Stand-in for AVLoadingIndicatorView (com.wang.avi:library is not served): a small view that, while
// shown, draws five bars pulsing outwards from the middle (the "line scale pulse out" look) in white.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;

/**
 * Draws five white rounded bars whose heights pulse outward from the middle, redrawing every frame
 * while visible. Unlike the library, which reads indicator name and colour from XML attributes,
 * this stub ignores them and always draws this white style.
 */
public class AVLoadingIndicatorView extends View {
    private static final long PERIOD_MS = 900;
    private static final float[] DELAYS = {0.4f, 0.2f, 0f, 0.2f, 0.4f};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int defaultSize;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        defaultSize = Math.round(48 * getResources().getDisplayMetrics().density);
    }

    /** Fades in and shows the indicator. */
    public void smoothToShow() {
        startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in));
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(defaultSize, widthMeasureSpec), resolveSize(defaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float bar = width / 9;
        float phase = (SystemClock.uptimeMillis() % PERIOD_MS) / (float) PERIOD_MS;
        for (int i = 0; i < DELAYS.length; i++) {
            float t = (phase + 1 - DELAYS[i]) % 1f;
            float scale = 0.3f + 0.7f * (float) Math.abs(Math.cos(Math.PI * t));
            float left = getPaddingLeft() + bar * (2 * i);
            float half = height * scale / 2;
            float centreY = getPaddingTop() + height / 2;
            canvas.drawRoundRect(new RectF(left, centreY - half, left + bar, centreY + half), bar / 2, bar / 2, paint);
        }
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
