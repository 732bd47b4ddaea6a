/*
 * Finds the app's launcher entries by asking the PackageManager with a launcher intent limited to
 * this package. For each entry it builds an explicit intent, loads the activity class by name and
 * runs it through setup. It then checks that the window is shown, prints the label and button
 * text, and records the class name. The recorded names must equal the two selector classes, in
 * that order.
 */
package com.vallevan.men.photo.suit_editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts the app the way a launcher does: every MAIN/LAUNCHER activity of the manifest, resolved
 * through the PackageManager, is started and shown. The README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherEntriesAreTheTwoImageSelectorsAndEachOpens() throws Exception {
        // setPackage keeps activities of other packages out of the query.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<String> started = new ArrayList<>();
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0)) {
            // Copies the launcher action and category, and adds an explicit component so the
            // intent reaches this one activity.
            Intent intent = new Intent(launcher).setClassName(info.activityInfo.packageName, info.activityInfo.name);
            // asSubclass throws if the entry does not name an Activity.
            Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            assertFalse(activity.isFinishing());
            assertTrue(activity.getWindow().getDecorView().isShown());
            // Assumes the first content child is a Button, which holds for the selectors.
            Button gallery = (Button) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            System.out.println("started " + info.loadLabel(activity.getPackageManager()) + " (" + info.activityInfo.name
                    + "), showing the button " + gallery.getText());
            started.add(info.activityInfo.name);
        }
        // List equality checks the count and the order of the entries.
        assertEquals(Arrays.asList(Select_image_c2.class.getName(), Select_image_c6.class.getName()), started);
    }
}
