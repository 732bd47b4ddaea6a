/*
 * Runs both editor activities under Robolectric, parameterized by editor class, matching selector
 * class and expected suit count. Before each test, the editor is started with a 300×300 bitmap
 * filled with PHOTO under "000". Tests then drive views by id: thumbnails are gathered from the
 * recycler view, touch events go to the overlay, and buttons are clicked. idle() runs main-looper
 * work that has been posted, such as the interstitial close that save and back wait for. Saved
 * output is read back from the "Men Suits" folder in external storage.
 */
package com.vallevan.men.photo.suit_editor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Jobs 3 to 9 on both editors, each started as its selector starts it, with a photo under "000". */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class EditorTest {
    /**
     * Opaque colour for the whole photo, so any pixel of the photo's area in flattened or saved
     * output must equal it.
     */
    private static final int PHOTO = 0xFF3366CC;
    /**
     * Toast text a successful save must leave.
     */
    private static final String SAVED = "Picture saved to directory Men Suits!";

    private final Class<? extends Activity> editorClass;
    private final Class<? extends Activity> selectorClass;
    /**
     * Expected number of thumbnails: 82 for the c2 editor, 45 for c6.
     */
    private final int suits;
    private Activity editor;
    private ImageView design;
    private View canvas;

    public EditorTest(Class<? extends Activity> editorClass, Class<? extends Activity> selectorClass, int suits) {
        this.editorClass = editorClass;
        this.selectorClass = selectorClass;
        this.suits = suits;
    }

    /**
     * The name pattern labels each run with the editor class.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> editors() {
        return Arrays.asList(new Object[][]{
                {MainActivity_c2.class, Select_image_c2.class, 82},
                {MainActivity_c6.class, Select_image_c6.class, 45}});
    }

    @Before
    public void start() {
        Bitmap photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(PHOTO);
        // setup() takes the activity through create, start and resume, so its views are laid out
        // before the test reads them.
        editor = Robolectric.buildActivity(editorClass, new Intent().putExtra("000", photo)).setup().get();
        // Lets posted work settle before views are looked up.
        idle();
        design = editor.findViewById(R.id.setimagedesign);
        // The canvas view whose width and height the flattened and saved images must match.
        canvas = editor.findViewById(R.id.ral1);
    }

    private static void idle() {
        // Runs every main-looper task due within the next 10 ms, which includes tasks posted with
        // no delay such as the interstitial's close callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    private List<ImageView> thumbnails() {
        List<ImageView> found = new ArrayList<>();
        // The walk is depth-first in child order, so the list follows the order in which
        // thumbnails appear in the view tree.
        collect(editor.findViewById(R.id.horizontal_recycler_view), found);
        return found;
    }

    private static void collect(View view, List<ImageView> found) {
        // Stops at a view with this id and does not search inside it.
        if (view.getId() == R.id.imageview) {
            found.add((ImageView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    private static Bitmap bitmapOf(ImageView view) {
        // Throws ClassCastException if the drawable is not a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Taps the last thumbnail and returns its suit picture. */
    private Bitmap pickLastSuit() {
        List<ImageView> thumbnails = thumbnails();
        // Throws if the strip has no thumbnails.
        ImageView last = thumbnails.get(thumbnails.size() - 1);
        last.performClick();
        idle();
        // Returns the thumbnail's bitmap, which the tests expect to match the overlay's bitmap.
        return bitmapOf(last);
    }

    /** Sends one touch event to the overlay, with a pointer for each x, y pair. */
    private void touch(int action, float... xy) {
        // Integer division ignores a trailing unpaired coordinate.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids run 0, 1, ... in argument order, so a pair keeps its id from one event
            // to the next.
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Event and down times, meta and button state, device, edge flags, source and flags are
        // all 0, and precision is 1. Dispatching through the view reaches its touch listener the
        // same way a real touch would.
        design.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private float[] mapped(float... points) {
        float[] out = points.clone();
        // Maps through the overlay's image matrix, so mapped(0, 0) is where the image's top-left
        // corner lands in the view.
        design.getImageMatrix().mapPoints(out);
        return out;
    }

    private List<File> savedFiles() {
        // listFiles returns null when the folder is missing or is not a directory, and that case
        // becomes an empty list.
        File[] files = new File(Environment.getExternalStorageDirectory(), "Men Suits").listFiles();
        List<File> list = files == null ? new ArrayList<File>() : new ArrayList<>(Arrays.asList(files));
        // Sorting by path keeps the order the same from one call to the next.
        Collections.sort(list);
        return list;
    }

    private void save() {
        editor.findViewById(R.id.save).performClick();
        idle();
    }

    @Test
    public void everySuitHasItsOwnThumbnailAndTappingOneOverlaysIt() {
        List<ImageView> thumbnails = thumbnails();
        assertEquals(suits, thumbnails.size());
        for (int i = 0; i < suits; i++) {
            for (int j = i + 1; j < suits; j++) {
                // Each pair is compared once, for n(n-1)/2 checks, which is 3321 when n is 82.
                assertFalse("thumbnails " + i + " and " + j, bitmapOf(thumbnails.get(i)).sameAs(bitmapOf(thumbnails.get(j))));
            }
        }
        // The overlay stays hidden until a suit is picked.
        assertEquals(View.GONE, design.getVisibility());

        Bitmap suit = pickLastSuit();

        assertEquals(View.VISIBLE, design.getVisibility());
        // The opacity control appears together with the overlay.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.alpha).getVisibility());
        assertTrue(bitmapOf(design).sameAs(suit));
    }

    @Test
    public void gesturesMoveScaleAndTurnTheOverlay() {
        pickLastSuit();
        // one finger drags by its offset
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        touch(MotionEvent.ACTION_MOVE, 40, 30);
        touch(MotionEvent.ACTION_UP, 40, 30);
        // Moving from (10, 10) to (40, 30) is an offset of (30, 20), so a corner that starts at
        // the origin ends at (30, 20).
        assertArrayEquals(new float[]{30, 20}, mapped(0, 0), 0.01f);

        // spreading two fingers from 100 px to 200 px apart doubles it about their midpoint (150, 100),
        // so the corner at (30, 20) goes to (150 - 2 * 120, 100 - 2 * 80)
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        // The pointer index 1 is packed into the action bits, marking the second finger as going
        // down, 100 px from the first.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100);
        // The fingers are now 200 px apart while the midpoint stays at (150, 100).
        touch(MotionEvent.ACTION_MOVE, 50, 100, 250, 100);
        touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50, 100, 250, 100);
        // These expressions give (-90, -60).
        assertArrayEquals(new float[]{150 - 2 * 120, 100 - 2 * 80}, mapped(0, 0), 0.01f);

        // turning the fingers from level to upright, same spread, turns it a quarter
        float[] before = {1, 0};
        // mapVectors ignores translation, so only scale and rotation are compared.
        design.getImageMatrix().mapVectors(before);
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100);
        // Both fingers move from level to upright, still 100 px apart, around the same midpoint
        // (150, 100), which is a 90° turn with no change of scale.
        touch(MotionEvent.ACTION_MOVE, 150, 50, 150, 150);
        touch(MotionEvent.ACTION_UP, 150, 50);
        float[] after = {1, 0};
        design.getImageMatrix().mapVectors(after);
        // A quarter turn maps (x, y) to (-y, x).
        assertArrayEquals(new float[]{-before[1], before[0]}, after, 0.01f);

        // fingers 10 px or less apart start no pinch
        Matrix settled = new Matrix(design.getImageMatrix());
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        // The second finger lands only 10 px from the first.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 110, 100);
        // Had a pinch started, spreading the fingers to 200 px apart would have scaled the
        // overlay.
        touch(MotionEvent.ACTION_MOVE, 100, 100, 300, 100);
        assertEquals(settled, design.getImageMatrix());
    }

    @Test
    public void opacityBarSetsTheOverlayAlpha() {
        pickLastSuit();
        ((SeekBar) editor.findViewById(R.id.opacity)).setProgress(100);
        // The overlay's image alpha follows the bar's progress value.
        assertEquals(100, design.getImageAlpha());
    }

    @Test
    public void doneFlattensTheCanvasIntoSelectedImage() {
        // No suit is picked here, so only the photo is flattened.
        editor.findViewById(R.id.done).performClick();

        Bitmap flat = bitmapOf(editor.findViewById(R.id.selected_image));
        assertEquals(canvas.getWidth(), flat.getWidth());
        assertEquals(canvas.getHeight(), flat.getHeight());
        // The centre pixel must come from the photo.
        assertEquals(PHOTO, flat.getPixel(canvas.getWidth() / 2, canvas.getHeight() / 2));
        // Done hides its own button after use.
        assertEquals(View.GONE, editor.findViewById(R.id.done).getVisibility());
    }

    @Test
    public void saveWritesThePngAfterTheInterstitialCloses() {
        Bitmap suit = pickLastSuit();
        touch(MotionEvent.ACTION_DOWN, 0, 0);
        touch(MotionEvent.ACTION_MOVE, 10, 10);
        // Drags the overlay by (10, 10).
        touch(MotionEvent.ACTION_UP, 10, 10);

        // Clicked directly instead of through save(), so the folder can be checked before the
        // looper runs.
        editor.findViewById(R.id.save).performClick();
        // Nothing is written until the interstitial's close callback runs on the main looper.
        assertTrue(savedFiles().isEmpty());
        idle();

        List<File> files = savedFiles();
        assertEquals(1, files.size());
        assertTrue(files.get(0).getName().matches("IMG_\\d+\\.png"));
        Bitmap png = BitmapFactory.decodeFile(files.get(0).getPath());
        assertEquals(canvas.getWidth(), png.getWidth());
        assertEquals(canvas.getHeight(), png.getHeight());
        assertEquals(PHOTO, png.getPixel(canvas.getWidth() / 2, canvas.getHeight() / 2));
        int middle = suit.getPixel(suit.getWidth() / 2, suit.getHeight() / 2);
        // The suit is expected at its own pixel size, moved by the drag, so its centre pixel
        // appears 10 px right and 10 px down.
        assertEquals(middle, png.getPixel(10 + suit.getWidth() / 2, 10 + suit.getHeight() / 2));
        assertEquals(SAVED, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSaveThatFailsIsNeitherShownAsSavedNorShared() throws Exception {
        // a file where the folder would go makes writing the picture fail
        File storage = Environment.getExternalStorageDirectory();
        // createNewFile returns true only when it creates a new file, so the assertion on the next
        // line confirms nothing was already there.
        storage.mkdirs();
        assertTrue(new File(storage, "Men Suits").createNewFile());

        save();
        // The failure message replaces the success toast.
        assertEquals("Picture could not be saved!", ShadowToast.getTextOfLatestToast());
        editor.findViewById(R.id.share).performClick();
        assertEquals("First save the picture then click share !", ShadowToast.getTextOfLatestToast());
        // A failed save leaves share refusing, and no activity is started.
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void shareAsksForASaveFirstThenSendsTheNewestPicture() {
        // Share before any save is refused.
        editor.findViewById(R.id.share).performClick();
        assertEquals("First save the picture then click share !", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());

        save();
        // Each save() idles, so both interstitial closes run and two files are written.
        save();
        editor.findViewById(R.id.share).performClick();

        List<File> files = savedFiles();
        assertEquals(2, files.size());
        Intent send = shadowOf(editor).getNextStartedActivity();
        assertNotNull(send);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The second file in sorted order is sent as a file Uri.
        assertEquals(Uri.fromFile(files.get(1)), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void changeBackgroundReturnsToTheSelector() {
        // Change background does not wait for an interstitial; the selector is started and the
        // editor finishes straight away.
        editor.findViewById(R.id.change_back).performClick();

        assertEquals(selectorClass.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void backReturnsToTheSelectorOnceTheInterstitialCloses() {
        editor.onBackPressed();
        // Back first shows the interstitial, so the editor keeps running until the close callback
        // runs.
        assertFalse(editor.isFinishing());
        idle();

        assertEquals(selectorClass.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertTrue(editor.isFinishing());
    }
}
