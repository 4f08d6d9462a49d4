/*
 * Image view that fits its photo inside itself and lays a zoom and pan on top: a pinch scales
 * about the fingers' focus within one to four times, a one-finger scroll pans, and a single tap is
 * a click. Each change goes through applyZoom, which pulls the zoomed area back over the whole
 * view and rebuilds the image matrix as fit, then zoom.
 */
package com.drarilor.women.hairstyle;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * The photo: two fingers pinch to zoom it, one finger pans it once zoomed, a tap is a click.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MAX_ZOOM = 4;

    /** zoom and pan in view coordinates, applied after fitting the photo in the view */
    private final Matrix zoomMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private float zoom = 1;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the resulting zoom, not the step: at zoom 3 a step of 2 would give 6, is
                // held to 4, so the factor applied is 4 / 3.
                float factor = Math.max(1, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor())) / zoom;
                zoom *= factor;
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyZoom();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // GestureDetector gives scroll distances as old minus new position, so negating
                // them makes the photo follow the finger.
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                applyZoom();
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // The scroll detector is skipped during a pinch, so two fingers only zoom and never pan as
        // well.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyZoom();
    }

    /** keeps the zoomed view covering the view, then draws the fitted photo through it */
    private void applyZoom() {
        RectF zoomed = new RectF(0, 0, getWidth(), getHeight());
        zoomMatrix.mapRect(zoomed);
        // Example: in a 300 px wide view zoomed twice about its centre the area spans -150..450; a
        // pan of 200 moves it to 50..650, and this shift of -50 puts its left edge back at 0. At
        // zoom 1 any pan is undone entirely.
        zoomMatrix.postTranslate(Math.min(0, -zoomed.left) + Math.max(0, getWidth() - zoomed.right),
                Math.min(0, -zoomed.top) + Math.max(0, getHeight() - zoomed.bottom));
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        matrix.postConcat(zoomMatrix);
        setImageMatrix(matrix);
    }
}
