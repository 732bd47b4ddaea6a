/*
 * Drives each selector under Robolectric and pairs it with the editor it must open. Setup taps the
 * selector's only content view and captures the picker intent it starts. Each test answers that
 * intent through receiveResult. A PNG served from a registered content URI must start the paired
 * editor, which shows the decoded image in pickImage. A cancelled result must start nothing.
 */
package com.vallevan.men.photo.suit_editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

/** Job 2: the selector's button asks for an image, and a picked one starts the matching editor. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class SelectImageTest {
    /**
     * Bound to Select_image_c2 subclasses so the field can hold either selector.
     */
    private final Class<? extends Select_image_c2> selectorClass;
    private final Class<? extends Activity> editorClass;
    private Select_image_c2 selector;
    private ShadowActivity shadow;
    private Intent pick;

    public SelectImageTest(Class<? extends Select_image_c2> selectorClass, Class<? extends Activity> editorClass) {
        this.selectorClass = selectorClass;
        this.editorClass = editorClass;
    }

    @Parameters(name = "{0}")
    public static List<Object[]> selectors() {
        return Arrays.asList(new Object[][]{
                {Select_image_c2.class, MainActivity_c2.class},
                {Select_image_c6.class, MainActivity_c6.class}});
    }

    @Before
    public void pressGallery() {
        selector = Robolectric.buildActivity(selectorClass).setup().get();
        shadow = shadowOf(selector);
        ((ViewGroup) selector.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // The captured intent is kept so receiveResult can match the result to the selector's
        // request code.
        pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
    }

    @Test
    public void pickedImageStartsTheEditorShowingIt() {
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the blue survives encoding, and the quality argument has no effect
        // on it.
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // Makes openInputStream for this URI return the encoded bytes.
        shadowOf(selector.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));

        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));

        Intent started = shadow.getNextStartedActivity();
        assertEquals(editorClass.getName(), started.getComponent().getClassName());
        assertTrue(selector.isFinishing());
        // Building the editor from the started intent carries the Bitmap extra across, the same
        // way the real start would.
        Activity editor = Robolectric.buildActivity(editorClass, started).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.pickImage)).getDrawable()).getBitmap();
        assertEquals(40, shown.getWidth());
        assertEquals(30, shown.getHeight());
        // (20, 15) is the centre of the 40×30 image.
        assertEquals(Color.BLUE, shown.getPixel(20, 15));
    }

    @Test
    public void cancelledPickStartsNothing() {
        // The data is null, which is never read because the result code check fails first.
        shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);

        assertNull(shadow.getNextStartedActivity());
        // The selector stays open so the user can try again.
        assertFalse(selector.isFinishing());
    }
}
