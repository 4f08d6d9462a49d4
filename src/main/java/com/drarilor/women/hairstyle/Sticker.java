package com.drarilor.women.hairstyle;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * An item laid on the photo, drawn through its own matrix.
 */
public abstract class Sticker {

    private final Matrix matrix = new Matrix();

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    public Matrix getMatrix() {
        return matrix;
    }

    public void setMatrix(Matrix matrix) {
        // Copies the values in, so the caller may pass a scratch matrix and keep reusing it.
        this.matrix.set(matrix);
    }

    /** corners in view coordinates: top left, top right, bottom right, bottom left */
    public float[] getMappedCorners() {
        float[] corners = {0, 0, getWidth(), 0, getWidth(), getHeight(), 0, getHeight()};
        matrix.mapPoints(corners);
        return corners;
    }

    public float[] getMappedCenter() {
        float[] center = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(center);
        return center;
    }

    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        // If the matrix cannot be inverted (zero scale), invert returns false and leaves the
        // identity, so the unmapped box is tested.
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        // The edges count as inside.
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }
}
