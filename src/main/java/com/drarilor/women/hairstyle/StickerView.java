/*
 * Custom view that keeps an ordered list of stickers, draws them with a border and corner icon
 * around the current one, and turns touches into moves, zooms and turns. A touch down picks the
 * mode: on the icon it hands the gesture to zoomIconEvent, on a sticker it drags the topmost one,
 * which becomes current, and elsewhere it declines the gesture. Each move rebuilds the matrix from
 * the one saved at touch down, and the listener hears of finished drags and taps on lift.
 */
package com.drarilor.women.hairstyle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the stickers laid on the photo: drag one to move it, drag the zoom icon
 * at the current sticker's corner to zoom and rotate it.
 */
public class StickerView extends View {

    public interface OnStickerOperationListener {
        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);
    }

    /**
     * Gesture modes, set on touch down and reset to NONE on lift; moves and lifts act only on the
     * mode they find.
     */
    private static final int NONE = 0, DRAG = 1, ZOOM_ICON = 2;

    private final List<Sticker> stickers = new ArrayList<>();
    private final StickerIconEvent zoomIconEvent = new ZoomIconEvent();
    private final Paint controlPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * moveMatrix is scratch space shared by addSticker, dragging and zooming; reusing it works
     * because Sticker.setMatrix copies its values.
     */
    private final Matrix downMatrix = new Matrix();
    private final Matrix moveMatrix = new Matrix();
    private final float iconRadius;
    private final int touchSlop;

    private Sticker currentSticker;
    private OnStickerOperationListener onStickerOperationListener;
    private boolean showControls = true;
    private int mode = NONE;
    private boolean moved;
    private float downX, downY, oldDistance, oldRotation;
    private float[] midPoint;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        iconRadius = 12 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        controlPaint.setColor(Color.rgb(33, 150, 243));
        controlPaint.setStrokeWidth(2 * density);
    }

    /** lays the sticker in the middle at half the size that fits the view, as the current one */
    public void addSticker(Sticker sticker) {
        // Example: in a 400 by 600 view a 100 by 100 sticker gets min(4, 6) / 2 = 2; translating
        // to (150, 250) centres it, and scaling about (200, 300) keeps it centred at 200 by 200.
        float scale = Math.min((float) getWidth() / sticker.getWidth(),
                (float) getHeight() / sticker.getHeight()) / 2;
        moveMatrix.setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        moveMatrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        sticker.setMatrix(moveMatrix);
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
    }

    public void showControls(boolean show) {
        showControls = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // List order is stacking order: later stickers draw on top, which findStickerAt mirrors by
        // searching from the end.
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (showControls && currentSticker != null) {
            float[] c = currentSticker.getMappedCorners();
            for (int i = 0; i < 8; i += 2) {
                // Joins each corner to the next; the modulo wraps the last pass, i = 6, back to
                // corner 0 to close the outline.
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], controlPaint);
            }
            // The icon sits on the bottom-right corner, elements 4 and 5 of the mapped corners.
            canvas.drawCircle(c[4], c[5], iconRadius, controlPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                moved = false;
                if (isOnZoomIcon(downX, downY)) {
                    mode = ZOOM_ICON;
                    midPoint = currentSticker.getMappedCenter();
                    oldDistance = distanceToMid(event);
                    oldRotation = rotationToMid(event);
                    zoomIconEvent.onActionDown(this, event);
                } else {
                    Sticker touched = findStickerAt(downX, downY);
                    if (touched == null) {
                        // Returning false on a down that hits nothing lets the rest of the gesture
                        // go to the views below.
                        return false;
                    }
                    currentSticker = touched;
                    mode = DRAG;
                }
                // Runs after either branch, so both dragging and zooming rebuild from the matrix
                // at touch down.
                downMatrix.set(currentSticker.getMatrix());
                break;
            case MotionEvent.ACTION_MOVE:
                // The OR keeps moved true once the finger has left the slop circle, even if it
                // comes back, so such a gesture ends as a drag, not a click.
                moved |= Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop;
                if (mode == ZOOM_ICON) {
                    zoomIconEvent.onActionMove(this, event);
                } else if (mode == DRAG) {
                    moveMatrix.set(downMatrix);
                    // The offset is the total since touch down, not since the last move, so
                    // rounding never builds up.
                    moveMatrix.postTranslate(event.getX() - downX, event.getY() - downY);
                    currentSticker.setMatrix(moveMatrix);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mode == ZOOM_ICON) {
                    zoomIconEvent.onActionUp(this, event);
                } else if (mode == DRAG && onStickerOperationListener != null) {
                    if (moved) {
                        onStickerOperationListener.onStickerDragFinished(currentSticker);
                    } else {
                        onStickerOperationListener.onStickerClicked(currentSticker);
                    }
                }
                mode = NONE;
                break;
        }
        invalidate();
        return true;
    }

    /** scales and turns the current sticker about its centre so that the icon's corner follows the finger */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        // Needs midPoint, oldDistance, oldRotation and downMatrix from a touch down on the icon.
        // Example: with the corner 50 px from the centre at down and the finger now 100 px away a
        // quarter turn on, scale is 2 and the turn 90 degrees about the centre, so the corner
        // lands under the finger.
        float scale = distanceToMid(event) / oldDistance;
        moveMatrix.set(downMatrix);
        moveMatrix.postScale(scale, scale, midPoint[0], midPoint[1]);
        moveMatrix.postRotate(rotationToMid(event) - oldRotation, midPoint[0], midPoint[1]);
        currentSticker.setMatrix(moveMatrix);
    }

    private boolean isOnZoomIcon(float x, float y) {
        if (!showControls || currentSticker == null) {
            return false;
        }
        float[] c = currentSticker.getMappedCorners();
        // The hit circle has twice the drawn radius, so the icon is easier to grab than it looks.
        return Math.hypot(x - c[4], y - c[5]) <= 2 * iconRadius;
    }

    private Sticker findStickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    private float distanceToMid(MotionEvent event) {
        return (float) Math.hypot(event.getX() - midPoint[0], event.getY() - midPoint[1]);
    }

    private float rotationToMid(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY() - midPoint[1], event.getX() - midPoint[0]));
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public OnStickerOperationListener getOnStickerOperationListener() {
        return onStickerOperationListener;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        onStickerOperationListener = listener;
    }
}
