// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served on Maven Central):
// a line: its drawing settings are kept as given.
package com.github.mikephil.charting.data;

import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Unlike the library, the width and radius setters store their arguments unchanged, without
 * converting them from dp to pixels.
 */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    public enum Mode {
        LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER
    }

    private Mode mMode = Mode.LINEAR;
    private int mCircleColor = 0xFF8CEAFF;
    private Drawable mFillDrawable;
    private int mFillColor = 0xFF8CEAFF;
    private float mLineWidth = 2.5f;
    private float mCircleRadius = 8f;
    private boolean mDrawCircles = true;
    private boolean mDrawCircleHole = true;
    private boolean mDrawFilled;
    private DashPathEffect mHighlightDashPathEffect;

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    public Mode getMode() {
        return mMode;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    /**
     * The index is ignored and the single colour from setCircleColor is returned; the library
     * keeps a list of circle colours and picks one by index.
     */
    public int getCircleColor(int index) {
        return mCircleColor;
    }

    public Drawable getFillDrawable() {
        return mFillDrawable;
    }

    public void setFillDrawable(Drawable drawable) {
        mFillDrawable = drawable;
    }

    public int getFillColor() {
        return mFillColor;
    }

    public void setFillColor(int color) {
        mFillColor = color;
        mFillDrawable = null;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    public float getCircleRadius() {
        return mCircleRadius;
    }

    public void setCircleRadius(float radius) {
        mCircleRadius = radius;
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    public boolean isDrawCirclesEnabled() {
        return mDrawCircles;
    }

    public void setDrawCircleHole(boolean enabled) {
        mDrawCircleHole = enabled;
    }

    public boolean isDrawCircleHoleEnabled() {
        return mDrawCircleHole;
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }

    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
        mHighlightDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getDashPathEffectHighlight() {
        return mHighlightDashPathEffect;
    }
}
