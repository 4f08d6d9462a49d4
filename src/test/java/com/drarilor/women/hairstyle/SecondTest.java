/*
 * Robolectric tests of the launch screen: clicking the pick button must ask for an image, a
 * successful result must open the editor with the picked URI, and a cancelled one must open
 * nothing.
 */
package com.drarilor.women.hairstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SecondTest {

    private final Second second = Robolectric.setupActivity(Second.class);
    private final ShadowActivity shadow = shadowOf(second);

    private Intent pick() {
        second.findViewById(R.id.pick).performClick();
        // Returns the request recorded by the shadow, taking it off its queue so later checks see
        // only what follows.
        return shadow.getNextStartedActivity();
    }

    @Test
    public void pickedPhotoOpensTheEditorWithItsUri() {
        Intent request = pick();
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertEquals("image/*", request.getType());

        // receiveResult hands the result to onActivityResult as if the image picker had returned
        // it.
        shadow.receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/me.jpg")));
        Intent started = shadow.getNextStartedActivity();
        assertEquals(Thiird.class.getName(), started.getComponent().getClassName());
        assertEquals("file:///sdcard/me.jpg", started.getStringExtra("uri"));
    }

    @Test
    public void cancelledPickOpensNothing() {
        shadow.receiveResult(pick(), Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());
    }
}
