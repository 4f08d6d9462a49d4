/*
 * Robolectric tests of the editor opened on a one-colour 40 by 50 PNG: the photo and back
 * navigation, adding items from the hairstyle and sticker panels, dragging and zooming a sticker,
 * pinch zoom on the photo, the text, font and colour dialogs, and saving. Native graphics mode
 * makes drawing produce real pixels, so many checks draw a view into a bitmap and read colours at
 * points taken from the sticker's mapped corners and centre.
 */
package com.drarilor.women.hairstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThiirdTest {

    /**
     * The photo's only colour, checked again in the saved JPEG.
     */
    private static final int PHOTO_COLOR = 0xFF3366CC;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Thiird thiird;

    @Before
    public void openPhoto() throws IOException {
        Bitmap photo = Bitmap.createBitmap(40, 50, Bitmap.Config.ARGB_8888);
        photo.eraseColor(PHOTO_COLOR);
        File file = folder.newFile("photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The photo reaches the editor as a file URI string in the same "uri" extra that Second
        // sends.
        thiird = Robolectric.buildActivity(Thiird.class,
                new Intent().putExtra("uri", Uri.fromFile(file).toString())).setup().get();
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(int id) {
        return (T) thiird.findViewById(id);
    }

    private static void idle() {
        // Runs the tasks posted to the main looper, such as work a click or a layout queued for
        // later.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    private static MotionEvent touch(int action, float x, float y) {
        // A single-pointer event at (x, y) with both times zero.
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }

    private static MotionEvent pinch(int action, float span) {
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        // Two pointers on y = 0, placed symmetrically about x = 160 so that their span is the
        // given value and the focus stays put.
        coords[0].x = 160 - span / 2;
        coords[1].x = 160 + span / 2;
        return MotionEvent.obtain(0, 0, action, 2, new int[]{0, 1}, coords, 0, 1, 1, 0, 0, 0, 0);
    }

    private static void drag(View view, float x, float y, float toX, float toY) {
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y));
        // One move jumps straight to the end point; with the same start and end no distance is
        // covered, so StickerView sees a tap.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, toX, toY));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, toX, toY));
    }

    private static int pixel(View view, float x, float y) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Coordinates are truncated to whole pixels.
        return bitmap.getPixel((int) x, (int) y);
    }

    private static void assertNear(int expected, int actual) {
        for (int shift = 0; shift < 24; shift += 8) {
            // Compares the blue, green and red bytes (shifts 0, 8, 16) within 12 each and ignores
            // alpha, leaving room for JPEG loss.
            assertEquals((expected >> shift) & 0xFF, (actual >> shift) & 0xFF, 12);
        }
    }

    private static boolean controlsShown(StickerView stickerView) {
        float[] corners = stickerView.getCurrentSticker().getMappedCorners();
        // Reads the bottom-right corner, where StickerView draws its border and icon in the
        // control colour; the check needs an exact match with that colour.
        return pixel(stickerView, corners[4], corners[5]) == Color.rgb(33, 150, 243);
    }

    /** opens the panel, closes it with its back button, then lays the item at position on the photo */
    private StickerView addFromPanel(int button, int panel, int back, int grid, int position, int drawable) {
        view(button).performClick();
        assertEquals(View.VISIBLE, view(panel).getVisibility());
        // The back button must hide the panel before it is reopened for the real pick.
        view(back).performClick();
        assertEquals(View.GONE, view(panel).getVisibility());
        view(button).performClick();
        ((GridView) view(grid)).performItemClick(null, position, position);
        assertEquals(View.GONE, view(panel).getVisibility());
        StickerView stickerView = view(R.id.sticker_view);
        float[] center = stickerView.getCurrentSticker().getMappedCenter();
        Bitmap item = BitmapFactory.decodeResource(thiird.getResources(), drawable);
        // The pixel at the new sticker's centre must equal the centre pixel of the expected
        // drawable, which ties the grid position to the picture laid down.
        assertEquals(item.getPixel(item.getWidth() / 2, item.getHeight() / 2), pixel(stickerView, center[0], center[1]));
        return stickerView;
    }

    private StickerView addHairstyle() {
        // Position 2, the third cell of the hairstyle grid, must lay drawable h3.
        return addFromPanel(R.id.gf, R.id.easterLayout, R.id.easterBackButton, R.id.easterGridView, 2, R.drawable.h3);
    }

    @Test
    public void opensThePickedPhotoAndBackGoesToSecond() {
        TouchImageView main = view(R.id.editorMainImage);
        // The drawable keeps the photo's 40 px width, so it is loaded unscaled.
        assertEquals(40, main.getDrawable().getIntrinsicWidth());
        assertEquals((int) (main.getWidth() * 1.1875), main.getHeight());

        thiird.onBackPressed();
        // Back opens a new Second and finishes the editor.
        assertEquals(Second.class.getName(), shadowOf(thiird).getNextStartedActivity().getComponent().getClassName());
        assertTrue(thiird.isFinishing());
    }

    @Test
    public void hairstyleTapLaysItOnThePhoto() {
        addHairstyle();
    }

    @Test
    public void loveStickerTapLaysItOnThePhoto() {
        addFromPanel(R.id.sticker, R.id.easterLayout1, R.id.easterBackButton1, R.id.easterGridView1, 10,
                R.drawable.love_sticker_11);
    }

    @Test
    public void dragMovesAStickerAndATapOnItShowsItsControls() {
        StickerView stickerView = addHairstyle();
        float[] center = stickerView.getCurrentSticker().getMappedCenter();
        drag(stickerView, center[0], center[1], center[0] + 30, center[1] + 20);
        float[] moved = stickerView.getCurrentSticker().getMappedCenter();
        assertEquals(center[0] + 30, moved[0], 0.01);
        // The drag offset of (30, 20) must move the centre by exactly that much.
        assertEquals(center[1] + 20, moved[1], 0.01);

        stickerView.showControls(false);
        assertFalse(controlsShown(stickerView));
        // A down and up at the same point is a click, which must bring the hidden controls back.
        drag(stickerView, moved[0], moved[1], moved[0], moved[1]);
        assertTrue(controlsShown(stickerView));
    }

    @Test
    public void dragOnTheZoomIconScalesAndTurnsTheSticker() {
        StickerView stickerView = addHairstyle();
        final Sticker[] zoomFinished = new Sticker[1];
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            public void onStickerClicked(Sticker sticker) { }
            public void onStickerDeleted(Sticker sticker) { }
            public void onStickerDragFinished(Sticker sticker) { }
            public void onStickerZoomFinished(Sticker sticker) { zoomFinished[0] = sticker; }
            public void onStickerFlipped(Sticker sticker) { }
            public void onStickerDoubleTapped(Sticker sticker) { }
        });
        Sticker sticker = stickerView.getCurrentSticker();
        float[] center = sticker.getMappedCenter();
        float[] corners = sticker.getMappedCorners();
        /* twice as far from the centre, a quarter turn on */
        float toX = center[0] - 2 * (corners[5] - center[1]);
        // The centre-to-corner vector (dx, dy) becomes (-dy, dx), clockwise on the y-down screen,
        // doubled: a corner at (50, 25) from the centre gives a target at (-50, 100).
        float toY = center[1] + 2 * (corners[4] - center[0]);
        drag(stickerView, corners[4], corners[5], toX, toY);

        float[] zoomed = sticker.getMappedCorners();
        // The corner must end under the finger within half a pixel with the centre left in place,
        // and the listener must hear the zoom finish for this sticker.
        assertEquals(toX, zoomed[4], 0.5);
        assertEquals(toY, zoomed[5], 0.5);
        assertEquals(center[0], sticker.getMappedCenter()[0], 0.5);
        assertSame(sticker, zoomFinished[0]);
    }

    @Test
    public void photoPinchZoomsAndATapBesideTheStickersHidesTheirControls() {
        StickerView stickerView = addHairstyle();
        TouchImageView main = view(R.id.editorMainImage);
        float[] before = new float[9];
        main.getImageMatrix().getValues(before);
        main.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 60, 0));
        // With a span of 200, pointer 0 sits at x = 60, where the down event put it.
        main.dispatchTouchEvent(pinch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200));
        main.dispatchTouchEvent(pinch(MotionEvent.ACTION_MOVE, 300));
        main.dispatchTouchEvent(pinch(MotionEvent.ACTION_MOVE, 400));
        float[] after = new float[9];
        main.getImageMatrix().getValues(after);
        // Element 0 is the x scale of the image matrix; the expected growth is 400 / 300, the
        // ratio of the last two spans.
        assertEquals(before[0] * 4 / 3, after[0], 0.01);

        assertTrue(controlsShown(stickerView));
        View imageLayout = view(R.id.imageLayout);
        // A tap at (2, 2), near the corner and clear of the centred sticker, must hide the
        // controls.
        imageLayout.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 2, 2));
        imageLayout.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 2, 2));
        assertFalse(controlsShown(stickerView));
    }

    @Test
    public void textDialogSetsTheTextAndTheBarsSizeAndTurnIt() {
        view(R.id.text).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.name)).setText(" Anna ");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        TextView text = view(R.id.showtext);
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals("Anna", text.getText().toString());
        // The confirmed text shows trimmed, at 30 px before any slider moves.
        assertEquals(30, text.getTextSize(), 0.01);

        ((SeekBar) view(R.id.seekbarsize)).setProgress(200);
        ((SeekBar) view(R.id.seekbarrotation)).setProgress(90);
        // The size and rotation sliders map their progress straight to pixels and degrees.
        assertEquals(200, text.getTextSize(), 0.01);
        assertEquals(90, text.getRotation(), 0.01);

        // Pending tasks run before the start x is read, so the check sees only the drag's effect.
        idle();
        float x = text.getX();
        drag(text, 10, 10, 60, 30);
        idle();
        // The drag goes from (10, 10) to (60, 30), so x must grow by 50.
        assertEquals(x + 50, text.getX(), 0.01);

        view(R.id.text).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void fontRowShowsItsFontAndATapGivesItToTheText() {
        view(R.id.font).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) dialog.findViewById(R.id.showfont);
        assertEquals(22, list.getAdapter().getCount());
        Typeface font = Typeface.createFromAsset(thiird.getApplicationContext().getAssets(), "fonts/font_8.ttf");
        TextView row = (TextView) list.getAdapter().getView(7, null, list);
        assertEquals("Women", row.getText().toString());
        assertSame(font, row.getTypeface());

        list.performItemClick(row, 7, 7);
        assertSame(font, ((TextView) view(R.id.showtext)).getTypeface());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void colourDialogGivesTheTextThePickedColour() {
        view(R.id.color).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Idling lets the dialog lay out so that the picker has a width to scale the touch by.
        idle();
        View picker = dialog.findViewById(R.id.color_picker_view);
        // Two thirds across the hue strip is hue 360 × 2 / 3 = 240, which HSV at full saturation
        // and value makes pure blue.
        picker.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, picker.getWidth() * 2 / 3f, 10));
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Color.BLUE, ((TextView) view(R.id.showtext)).getCurrentTextColor());
    }

    @Test
    public void saveWritesTheEditedPhotoAsAJpeg() {
        StickerView stickerView = addHairstyle();
        view(R.id.save).performClick();

        // Saving must leave exactly one .jpg in the app's folder under external storage.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Women Hairstyle 2019").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        Bitmap jpeg = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(view(R.id.imageLayout).getWidth(), jpeg.getWidth());
        // The photo colour must survive at (20, 20).
        assertNear(PHOTO_COLOR, jpeg.getPixel(20, 20));
        float[] center = stickerView.getCurrentSticker().getMappedCenter();
        // The saved picture must match what StickerView draws at the sticker's centre, so stickers
        // are saved at their screen positions.
        assertNear(pixel(stickerView, center[0], center[1]), jpeg.getPixel((int) center[0], (int) center[1]));
        assertEquals("File saved to " + Environment.getExternalStorageDirectory() + "/Women Hairstyle 2019",
                ShadowToast.getTextOfLatestToast());
    }
}
