package com.vallevan.men.photo.suit_editor;

import android.app.Activity;

/**
 * The image selector of the second suit collection: the same screen, starting MainActivity_c6.
 */
public class Select_image_c6 extends Select_image_c2 {
    /**
     * Only the editor differs: the button, the picker and the result handling are inherited.
     */
    @Override
    protected Class<? extends Activity> editor() {
        return MainActivity_c6.class;
    }
}
