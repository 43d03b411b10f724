/*
 * Draws a right triangle in one corner of the view, with its two short sides along the view edges
 * and its long edge cutting across, then writes one or two centred lines of text parallel to that
 * long edge. The constructor reads every colour, size, style and padding from the styled
 * attributes into three paints and three padding fields. onMeasure and onDraw both use bandHeight,
 * so the size the view asks for and the text band it draws agree. onDraw moves the canvas origin
 * to the corner and rotates it, so each text line is placed with plain x and y offsets.
 */
package com.cs.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import dk.telvetro.clubsalling.R;

/**
 * A triangle filling one corner of the view, with a primary (and optional secondary) text laid
 * along its long edge. Attr corner: 1 left_top, 2 right_top, 3 left_bottom, 4 right_bottom;
 * text styles as android:textStyle (0 normal, 1 bold, 2 italic, 3 bold|italic).
 */
public class TriangleLabelView extends View {

    public static final int LEFT_TOP = 1, RIGHT_TOP = 2, LEFT_BOTTOM = 3, RIGHT_BOTTOM = 4;

    /**
     * Fills the triangle; the two text paints are set up in the constructor through setUp.
     */
    private final Paint trianglePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint primaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on each draw and reset first, so no shape from an earlier size remains.
     */
    private final Path path = new Path();
    /**
     * Any value other than 1 to 4 makes both left and top false in onDraw, so it draws like
     * RIGHT_BOTTOM.
     */
    private final int corner;
    /**
     * In pixels, already converted from dimensions or from the dp defaults.
     */
    private final float topPadding, centerPadding, bottomPadding;
    private String primaryText;
    private String secondaryText;

    public TriangleLabelView(Context context) {
        this(context, null);
    }

    public TriangleLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TriangleLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float dp = getResources().getDisplayMetrics().density;
        // Text sizes default to scaled pixels, so they follow the user's font scale, while the
        // paddings use plain dp.
        float sp = getResources().getDisplayMetrics().scaledDensity;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TriangleLabelView, defStyleAttr, 0);
        trianglePaint.setColor(a.getColor(R.styleable.TriangleLabelView_backgroundColor, Color.parseColor("#66C2A5")));
        corner = a.getInt(R.styleable.TriangleLabelView_corner, LEFT_TOP);
        topPadding = a.getDimension(R.styleable.TriangleLabelView_labelTopPadding, 7 * dp);
        centerPadding = a.getDimension(R.styleable.TriangleLabelView_labelCenterPadding, 3 * dp);
        bottomPadding = a.getDimension(R.styleable.TriangleLabelView_labelBottomPadding, 3 * dp);
        primaryText = a.getString(R.styleable.TriangleLabelView_primaryText);
        secondaryText = a.getString(R.styleable.TriangleLabelView_secondaryText);
        setUp(primaryPaint, a.getColor(R.styleable.TriangleLabelView_primaryTextColor, Color.WHITE),
                a.getDimension(R.styleable.TriangleLabelView_primaryTextSize, 11 * sp),
                a.getInt(R.styleable.TriangleLabelView_primaryTextStyle, Typeface.BOLD));
        setUp(secondaryPaint, a.getColor(R.styleable.TriangleLabelView_secondaryTextColor, Color.WHITE),
                a.getDimension(R.styleable.TriangleLabelView_secondaryTextSize, 8 * sp),
                a.getInt(R.styleable.TriangleLabelView_secondaryTextStyle, Typeface.NORMAL));
        // Every value has been read by now, so the array can go back to the pool.
        a.recycle();
    }

    /**
     * Centre alignment makes drawText at x = 0 centre each line on the normal through the corner.
     */
    private static void setUp(Paint paint, int color, float size, int style) {
        paint.setColor(color);
        paint.setTextSize(size);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.defaultFromStyle(style));
    }

    public String getPrimaryText() {
        return primaryText;
    }

    public void setPrimaryText(String text) {
        primaryText = text;
        requestLayout();
        invalidate();
    }

    /**
     * A null or empty secondary text leaves out its line and also its centre padding from the
     * band.
     */
    private boolean hasSecondary() {
        return secondaryText != null && !secondaryText.isEmpty();
    }

    /** Height of the text band across the triangle: paddings and the text line(s). */
    private float bandHeight() {
        float h = topPadding + primaryPaint.getFontSpacing() + bottomPadding;
        return hasSecondary() ? h + centerPadding + secondaryPaint.getFontSpacing() : h;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a square side s, the distance from the corner to the long edge is s / √2, so side =
        // band · 2√2 makes that distance twice the band; a 30 px band gives ceil(84.85) = 85 px
        // and a band starting about 30 px out from the corner.
        int side = (int) Math.ceil(bandHeight() * 2 * Math.sqrt(2));
        // resolveSize keeps this size unless the spec is EXACTLY, or AT_MOST with a smaller limit.
        setMeasuredDimension(resolveSize(side, widthMeasureSpec), resolveSize(side, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        boolean left = corner == LEFT_TOP || corner == LEFT_BOTTOM;
        boolean top = corner == LEFT_TOP || corner == RIGHT_TOP;
        // (cx, cy) is the chosen corner; the other vertices mirror it along one axis each.
        float cx = left ? 0 : w, cy = top ? 0 : h;
        path.reset();
        path.moveTo(cx, cy);
        path.lineTo(w - cx, cy);
        path.lineTo(cx, h - cy);
        path.close();
        canvas.drawPath(path, trianglePaint);

        // Rotate so that x runs along the long edge and y along the normal from the corner to it.
        float angle = (float) Math.toDegrees(Math.atan2(h, w));
        // Height of the triangle over its long edge; for a 100 × 100 view about 70.7 px.
        float distance = (float) (w * h / Math.hypot(w, h));
        canvas.save();
        canvas.translate(cx, cy);
        // For LEFT_TOP and RIGHT_BOTTOM (left equals top) the edge falls from left to right, so it
        // rotates the opposite way to the other two corners.
        canvas.rotate(left == top ? -angle : angle);
        // Top corners: the long edge lies below the text (y = +distance); bottom corners: above it.
        float y = (top ? distance - bandHeight() : -distance) + topPadding;
        // A null primary text draws nothing but still keeps its line in the band.
        if (primaryText != null) {
            // ascent is negative, so subtracting it moves the baseline down and puts the top of
            // the glyphs at y.
            canvas.drawText(primaryText, 0, y - primaryPaint.ascent(), primaryPaint);
        }
        if (hasSecondary()) {
            y += primaryPaint.getFontSpacing() + centerPadding;
            canvas.drawText(secondaryText, 0, y - secondaryPaint.ascent(), secondaryPaint);
        }
        // Undoes the translate and rotate so later drawing on this canvas is unaffected.
        canvas.restore();
    }
}
