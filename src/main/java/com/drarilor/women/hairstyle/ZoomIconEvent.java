/*
 * Handles the zoom icon of a sticker: each move zooms and rotates the current sticker, and on
 * release the view's operation listener, if one is set, hears that zooming finished.
 */
package com.drarilor.women.hairstyle;

import android.view.MotionEvent;

/**
 * 缩放
 *
 */
public class ZoomIconEvent implements StickerIconEvent {

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        stickerView.zoomAndRotateCurrentSticker(event);
    }

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        if (stickerView.getOnStickerOperationListener() != null) {
            stickerView.getOnStickerOperationListener()
                    .onStickerZoomFinished(stickerView.getCurrentSticker());
        }
    }
}
