package com.drarilor.women.hairstyle;

import android.view.MotionEvent;

/**
 * What a sticker's icon does with the touch that began on it.
 */
public interface StickerIconEvent {

    /**
     * Called only when a down lands on the icon. Move and up then follow.
     */
    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
