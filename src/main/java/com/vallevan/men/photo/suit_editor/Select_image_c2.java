/*
 * Lets the user pick a photo with the system content picker and opens an editor showing it. The
 * button built in onCreate fires an ACTION_GET_CONTENT request for any image type under
 * PICK_IMAGE. onActivityResult decodes the returned content into a Bitmap, passes it as extra
 * "000" to whichever class editor() returns, then finishes. A subclass changes only editor() to
 * open a different editor.
 */
package com.vallevan.men.photo.suit_editor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import java.io.FileNotFoundException;

/**
 * Image selector: its button opens the system's image picker, and the picked photo is handed to
 * the editor as a Bitmap extra under "000".
 */
public class Select_image_c2 extends Activity implements View.OnClickListener {
    /**
     * Request code that ties a result in onActivityResult back to the picker request started in
     * onClick.
     */
    static final int PICK_IMAGE = 1;

    /**
     * Hook that subclasses override to choose which editor receives the picked photo.
     */
    protected Class<? extends Activity> editor() {
        return MainActivity_c2.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button galleryButton = new Button(this);
        galleryButton.setText(R.string.gallery);
        galleryButton.setOnClickListener(this);
        setContentView(galleryButton);
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result for another request, starts nothing and leaves the
        // selector open.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK) {
            try {
                // The whole image is decoded at full size before it is put into the intent extra.
                Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
                startActivity(new Intent(this, editor()).putExtra("000", bitmap));
                // Finishing here means pressing back in the editor does not return to this
                // selector.
                finish();
            } catch (FileNotFoundException e) {
                // If the picked content cannot be opened, the error is logged and the selector
                // stays on screen.
                Log.e("GREC", e.getMessage(), e);
            }
        }
    }
}
