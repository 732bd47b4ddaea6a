/*
 * A photo-editing screen that lays a chosen suit picture over a photo passed in by the previous
 * screen, lets the user move, pinch-zoom and rotate the suit with touch, and then saves or shares
 * the combined image. Suit pictures are listed in a horizontal RecyclerView; tapping one shows it
 * in the design view and shows the opacity bar. The touch listener and mergeBitmaps share one
 * Matrix, so the placement the user sets is the one used when the layers are drawn together.
 * Banner and interstitial ads are loaded at startup, and an interstitial is shown before saving,
 * before leaving with Back, and after every seventh bound list item.
 */
package com.vallevan.men.photo.suit_editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainActivity_c6 extends Activity implements View.OnClickListener {

    ImageView designImageView;
    ImageView selectedImageView;
    ImageView pickImageView;
    ImageView doneImageView;
    ImageView shareImageView;
    ImageView saveImageView;
    ImageView changeBackImageView;
    /**
     * Holds the file from the most recent successful save, and the share intent points at it.
     */
    File savedFile;
    // how many times the picture has been saved
    int savedCount = 0;

    RelativeLayout canvasLayout;
    LinearLayout alphaLayout;

    /**
     * The current transform of the design image; the touch listener writes it and mergeBitmaps
     * reads it.
     */
    Matrix matrix = new Matrix();
    /**
     * A copy of matrix taken when a gesture starts; each move step rebuilds matrix from it, so
     * changes never build on top of each other.
     */
    Matrix savedMatrix = new Matrix();
    SeekBar opacitySeekBar;

    /**
     * Filled when the done button is pressed with the merged bitmap.
     */
    Bitmap resultBitmap;

    AdView adView;
    Animation dropAnimation;

    InterstitialAd interstitialAd;
    RecyclerView recyclerView;
    SuitAdapter adapter;
    private List<IndexEntry> suitList;
    Animation buttonAnimation;

    /**
     * Returns a new bitmap with the same size and config as bitmap1: bitmap1 is drawn
     * untransformed at the origin, then bitmap2 is drawn through the shared touch matrix, so it
     * sits where the user placed it. It also puts bitmap1 into pickImageView.
     */
    private Bitmap mergeBitmaps(Bitmap bitmap1, Bitmap bitmap2) {
        Bitmap mutableBitmap = Bitmap.createBitmap(bitmap1.getWidth(), bitmap1.getHeight(), bitmap1.getConfig());
        Canvas canvas = new Canvas(mutableBitmap);
        pickImageView.setImageBitmap(bitmap1);
        //canvas holding the bitmap 1 which is picImageView bitmap
        canvas.drawBitmap(bitmap1, new Matrix(), null);
        //drawing second bitmap i.e selected image
        canvas.drawBitmap(bitmap2, matrix, null);
        return mutableBitmap;
    }

    /**
     * Must run after designImageView is assigned in onCreate, because the touch listener is
     * attached to it here.
     */
    private void setupViews() {
        doneImageView = (ImageView) findViewById(R.id.done);
        doneImageView.setOnClickListener(this);
        saveImageView = (ImageView) findViewById(R.id.save);
        saveImageView.setOnClickListener(this);
        shareImageView = (ImageView) findViewById(R.id.share);
        shareImageView.setOnClickListener(this);
        changeBackImageView = (ImageView) findViewById(R.id.change_back);
        changeBackImageView.setOnClickListener(this);
        // A small state machine for one- and two-finger gestures; each event rebuilds matrix from
        // savedMatrix and applies it to the touched view.
        designImageView.setOnTouchListener(new View.OnTouchListener() {
            // 0 means no gesture, 1 means one-finger drag, 2 means two-finger zoom and rotate.
            int touchMode = 0;
            PointF startPoint = new PointF();
            PointF midPoint = new PointF();
            float oldDistance = 1f;
            // Non-null only while a second finger is down, and rotation is applied only then.
            float[] pointerCoords = null;
            float startAngle = 0f;
            float currentAngle = 0f;

            // Angle in degrees of the line from pointer 1 to pointer 0; for pointer 0 at (100,100)
            // and pointer 1 at (0,0), atan2(100,100) gives 45. It needs at least two pointers in
            // the event.
            private float angleOf(MotionEvent event) {
                double deltaX = (event.getX(0) - event.getX(1));
                double deltaY = (event.getY(0) - event.getY(1));
                double radians = Math.atan2(deltaY, deltaX);
                return (float) Math.toDegrees(radians);
            }

            // Distance between the first two pointers; pointers 30 apart in x and 40 apart in y
            // give 50.
            @SuppressLint("FloatMath")
            private float spacing(MotionEvent event) {
                float distanceX = event.getX(0) - event.getX(1);
                float distanceY = event.getY(0) - event.getY(1);
                return ((float) Math.sqrt(distanceX * distanceX + distanceY * distanceY));
            }

            // Writes into the passed point to avoid a new allocation; pointers at (0,0) and
            // (100,200) give (50,100).
            private void setMidPoint(PointF point, MotionEvent event) {
                float posX = event.getX(0) + event.getX(1);
                float posY = event.getY(0) + event.getY(1);
                point.set(posX / 2, posY / 2);
            }

            // Always returns true, so the view keeps getting the rest of the gesture after
            // ACTION_DOWN.
            public boolean onTouch(View view, MotionEvent event) {
                designImageView.bringToFront();
                ImageView iv = (ImageView) view;

                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    //first finger
                    case MotionEvent.ACTION_DOWN:
                        // The drag is measured from this snapshot and from startPoint, not from
                        // the previous move event.
                        savedMatrix.set(matrix);
                        startPoint.set(event.getX(), event.getY());
                        touchMode = 1;
                        pointerCoords = null;
                        break;
                    //one finger up
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_POINTER_UP:
                        // Lifting any finger ends the gesture, so a finger left on the screen does
                        // not drag again until a new ACTION_DOWN.
                        touchMode = 0;
                        pointerCoords = null;
                        break;
                    //move, rotate or zoom
                    case MotionEvent.ACTION_MOVE:
                        //move
                        if (touchMode == 1) {
                            // Resetting to the snapshot first keeps the translation equal to the
                            // total finger offset from the start point.
                            matrix.set(savedMatrix);
                            matrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
                        }
                        //rotate or zoom
                        else if (touchMode == 2 && event.getPointerCount() == 2) {
                            // The event must still have two pointers here, because spacing and
                            // angleOf read pointer indexes 0 and 1.
                            float newDist = spacing(event);
                            matrix.set(savedMatrix);
                            //zoom
                            if (newDist > 10f) {
                                // The ratio to the distance at the start of the pinch; a start of
                                // 100 and a current 150 give a scale of 1.5 about the pinch
                                // midpoint. Distances of 10 or less are skipped, which keeps the
                                // ratio from jumping on very close fingers.
                                float scale = (newDist / oldDistance);
                                matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                            }
                            //rotate
                            if (pointerCoords != null) {
                                currentAngle = angleOf(event);
                                float deltaAngle = currentAngle - startAngle;
                                // The turn since the second finger went down is applied about the
                                // view's centre, not about the pinch midpoint.
                                matrix.postRotate(deltaAngle, iv.getMeasuredWidth() / 2, iv.getMeasuredHeight() / 2);
                            }
                        }
                        break;
                    //first and second finger
                    case MotionEvent.ACTION_POINTER_DOWN:
                        // The pinch is entered only when the fingers are more than 10 apart;
                        // otherwise touchMode stays as it was, and a drag carries on.
                        oldDistance = spacing(event);
                        if (oldDistance > 10f) {
                            savedMatrix.set(matrix);
                            setMidPoint(midPoint, event);
                            touchMode = 2;
                        }
                        // Set even when the pinch was not entered, so the start angle is always
                        // recorded for a second finger.
                        pointerCoords = new float[4];
                        pointerCoords[0] = event.getX(0);
                        pointerCoords[1] = event.getX(1);
                        pointerCoords[2] = event.getY(0);
                        pointerCoords[3] = event.getY(1);
                        startAngle = angleOf(event);
                        break;
                }
                // Applies the matrix on every event, including down and up, so the view always
                // shows the latest transform.
                iv.setImageMatrix(matrix);
                return true;
            }
        });
    }

    private void initLayouts() {
        canvasLayout = (RelativeLayout) findViewById(R.id.ral1);
        alphaLayout = (LinearLayout) findViewById(R.id.alpha);
    }
    /**
     * Shares the last saved file as an image stream; onClick only calls this after at least one
     * save has succeeded, so savedFile is set.
     */
    private  Intent createShareIntent() {
        Uri uri = Uri.fromFile(savedFile);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        return intent;
    }
    /**
     * Loads the banner with a request that marks the emulator as a test device, then creates and
     * loads the first interstitial, so that isLoaded checks elsewhere have an object to query.
     */
    private void setupAds() {
        // Look up the AdView as a resource and load a request.
        adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()

                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        adView.loadAd(adRequest);
        // Initialize interstitial AD
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_key));
        AdRequest adRequest2 = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest2);
    }

    /**
     * Replaces the interstitial with a fresh object and request; a shown interstitial is not shown
     * again, so a new one is needed after each save.
     */
    private void loadInterstitial() {
        //construct new Interstitial ad
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_key));
        //create ad request for interstitial
        AdRequest adRequest = new AdRequest.Builder().build();

        //load request
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Returns the 45 suit drawables h1 to h45 in order, each with an empty string, and list
     * position matches this order.
     */
    public List<IndexEntry> buildSuitList() {
        List<IndexEntry> suits = new ArrayList<>();
// adding images in Recycler View
        suits.add(new IndexEntry(
                R.drawable.h1, ""));

        suits.add(new IndexEntry(
                R.drawable.h2, ""));
        suits.add(new IndexEntry(
                R.drawable.h3, ""));
        suits.add(new IndexEntry(
                R.drawable.h4, ""));
        suits.add(new IndexEntry(
                R.drawable.h5, ""));
        suits.add(new IndexEntry(
                R.drawable.h6, ""));
        suits.add(new IndexEntry(
                R.drawable.h7, ""));
        suits.add(new IndexEntry(
                R.drawable.h8, ""));
        suits.add(new IndexEntry(
                R.drawable.h9, ""));
        suits.add(new IndexEntry(
                R.drawable.h10, ""));
        suits.add(new IndexEntry(
                R.drawable.h11, ""));
        suits.add(new IndexEntry(
                R.drawable.h12, ""));
        suits.add(new IndexEntry(
                R.drawable.h13, ""));
        suits.add(new IndexEntry(
                R.drawable.h14, ""));
        suits.add(new IndexEntry(
                R.drawable.h15, ""));
        suits.add(new IndexEntry(
                R.drawable.h16, ""));
        suits.add(new IndexEntry(
                R.drawable.h17, ""));
        suits.add(new IndexEntry(
                R.drawable.h18, ""));
        suits.add(new IndexEntry(
                R.drawable.h19, ""));
        suits.add(new IndexEntry(
                R.drawable.h20, ""));
        suits.add(new IndexEntry(
                R.drawable.h21, ""));
        suits.add(new IndexEntry(
                R.drawable.h22, ""));
        suits.add(new IndexEntry(
                R.drawable.h23, ""));
        suits.add(new IndexEntry(
                R.drawable.h24, ""));
        suits.add(new IndexEntry(
                R.drawable.h25, ""));
        suits.add(new IndexEntry(
                R.drawable.h26, ""));
        suits.add(new IndexEntry(
                R.drawable.h27, ""));
        suits.add(new IndexEntry(
                R.drawable.h28, ""));
        suits.add(new IndexEntry(
                R.drawable.h29, ""));
        suits.add(new IndexEntry(
                R.drawable.h30, ""));
        suits.add(new IndexEntry(
                R.drawable.h31, ""));
        suits.add(new IndexEntry(
                R.drawable.h32, ""));
        suits.add(new IndexEntry(
                R.drawable.h33, ""));
        suits.add(new IndexEntry(
                R.drawable.h34, ""));
        suits.add(new IndexEntry(
                R.drawable.h35, ""));
        suits.add(new IndexEntry(
                R.drawable.h36, ""));
        suits.add(new IndexEntry(
                R.drawable.h37, ""));
        suits.add(new IndexEntry(
                R.drawable.h38, ""));
        suits.add(new IndexEntry(
                R.drawable.h39, ""));
        suits.add(new IndexEntry(
                R.drawable.h40, ""));
        suits.add(new IndexEntry(
                R.drawable.h41, ""));
        suits.add(new IndexEntry(
                R.drawable.h42, ""));
        suits.add(new IndexEntry(
                R.drawable.h43, ""));
        suits.add(new IndexEntry(
                R.drawable.h44, ""));
        suits.add(new IndexEntry(
                R.drawable.h45, ""));

        return suits;
    }

    public boolean saveBitmap(Bitmap bitmap) {
        // The folder is created if it is missing; the result of mkdirs is not checked, and a
        // failure shows up as an exception when the file is opened.
        File folder = new File(Environment.getExternalStorageDirectory().toString() + "/Men Suits/");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // The millisecond timestamp gives each save its own file name, so earlier pictures are not
        // overwritten unless two saves fall in the same millisecond.
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + ".png");

        try {
            FileOutputStream fout = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
            fout.flush();
            fout.close();
            // savedFile is set only after the write, so it names the last picture that was saved.
            savedFile = file;
            return true;
        } catch (FileNotFoundException e) {
            Log.e("GREC", e.getMessage(), e);
        } catch (IOException e) {
            Log.e("GREC", e.getMessage(), e);
        }
        // Reached only after an exception; savedFile then keeps the file from the previous
        // successful save.
        return false;
    }

    /**
     * Saves the canvas and tells whether it worked. Only a picture that was written counts.
     */
    private void saveCanvas() {
        // savedCount goes up only on a successful write, and the share button checks this count.
        if (saveBitmap(getCanvasBitmap())) {
            savedCount++;
            Toast.makeText(this, "Picture saved to directory Men Suits!", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "Picture could not be saved!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Counts list item binds; showAdIfDue shows an interstitial on the seventh and then starts
     * again from zero.
     */
    int adCounter;
    public void showAdIfDue() {
        if (adCounter == 7) {
            interstitialAd.show();
            adCounter = 0;
            // create new interstitial ad object
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_key));
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Returns the layout's drawing cache itself and leaves the cache enabled, so the bitmap
     * belongs to the view.
     */
    public Bitmap getCanvasBitmap() {
        canvasLayout.setDrawingCacheEnabled(true);
        return canvasLayout.getDrawingCache();
    }

    /**
     * Goes back to Select_image_c6 and finishes this screen; if an interstitial is loaded, this
     * waits until the user closes it.
     */
    public void onBackPressed() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            //set ad listener for when the interstitial is closed
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Intent intent = new Intent(MainActivity_c6.this, Select_image_c6.class); // getting the first activity
                    startActivity(intent); //open new activity
                    finish(); //close current activity
                }
            });
        } else {
            startActivity(new Intent(MainActivity_c6.this, Select_image_c6.class));
            finish();
        }
    }

    /**
     * Each button starts buttonAnimation on itself before its action.
     */
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.done:
                view.startAnimation(buttonAnimation);
                // The cache bitmap is copied with createBitmap before the cache is disabled,
                // because disabling it drops the cached bitmap and b must stay valid.
                canvasLayout.setDrawingCacheEnabled(true);
                canvasLayout.buildDrawingCache(true);
                Bitmap b = Bitmap.createBitmap(canvasLayout.getDrawingCache());
                canvasLayout.setDrawingCacheEnabled(false);
                doneImageView.clearAnimation();
                selectedImageView.setImageBitmap(b);
                // By now selectedImageView holds b, so its drawable's bitmap is the one just
                // captured.
                resultBitmap = mergeBitmaps(b, ((BitmapDrawable) selectedImageView.getDrawable()).getBitmap());
                // Hiding done means this step runs once, until the done button is shown again.
                doneImageView.setVisibility(View.GONE);
                break;
            // Saving happens either in onAdClosed once the interstitial is closed, or at once when
            // none is loaded; a new interstitial is requested in both paths.
            case R.id.save:
                view.startAnimation(buttonAnimation);
                //first check if interstitialad is loaded
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show(); // present interstitial ad
                    // set ad listener
                    // for when the interstitial is closed
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            // save the image
                            saveCanvas();
                            //request a new interstitial ad
                            loadInterstitial();
                        }
                    });
                } else {
                    // save image right away
                    saveCanvas();
                    // request a new interstitial ad
                    loadInterstitial();
                }
                break;
            // Sharing needs at least one successful save, because the intent is built from
            // savedFile.
            case R.id.share:
                view.startAnimation(buttonAnimation);
                // save before sharing
                if (savedCount >= 1) {
                    startActivity(createShareIntent());
                    break;
                } else {
                    Toast.makeText(MainActivity_c6.this, "First save the picture then click share !", Toast.LENGTH_SHORT).show();
                    break;
                }
            // Opens the photo selection screen again and closes this one, which drops the current
            // editing state.
            case R.id.change_back:
                view.startAnimation(buttonAnimation);
                startActivity(new Intent(MainActivity_c6.this, Select_image_c6.class));
                finish();
                break;
        }
    }

    /**
     * setContentView must come first, since every findViewById below depends on it; the ads
     * library is started before setupAds makes any request.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        buttonAnimation = AnimationUtils.loadAnimation(this, R.anim.button_style);
        MobileAds.initialize(this, getString(R.string.app_id));
        setupAds();

        // These three views are looked up before setupViews, which attaches listeners that use
        // them.
        designImageView = (ImageView) findViewById(R.id.setimagedesign);
        selectedImageView = (ImageView) findViewById(R.id.selected_image);
        pickImageView = (ImageView) findViewById(R.id.pickImage);
        // The base photo comes from the starting intent as a Parcelable Bitmap under the key
        // "000"; if it is missing, pickImageView gets null.
        Bitmap gotBitmap = getIntent().getParcelableExtra("000");
        pickImageView.setImageBitmap(gotBitmap);
        opacitySeekBar = (SeekBar) findViewById(R.id.opacity);

        // The second setAlpha call decides the opacity: the design view's alpha becomes the seek
        // bar progress, on the 0 to 255 scale that ImageView.setAlpha(int) uses.
        opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                designImageView.setAlpha((progress << 24) | 0xFF0000);
                int opacity = opacitySeekBar.getProgress();
                designImageView.setAlpha(opacity);
            }
        });

        setupViews();
        initLayouts();


        // Fill-after keeps the done button at the end position of the drop animation rather than
        // jumping back.
        dropAnimation = AnimationUtils.loadAnimation(this, R.anim.animation_drop_button_a);
        dropAnimation.reset();
        dropAnimation.setFillAfter(true);
        recyclerView = (RecyclerView) findViewById(R.id.horizontal_recycler_view);
        suitList = buildSuitList();
        // The adapter gets the application context, and item views are inflated from the parent's
        // context in onCreateViewHolder.
        adapter = new SuitAdapter(suitList, getApplication());
        LinearLayoutManager horizontalLayoutManager
                = new LinearLayoutManager(MainActivity_c6.this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(horizontalLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * An inner class, so it can reach the activity's views and adCounter; each bind can trigger an
     * interstitial, and each tap on an item shows that suit in the design view.
     */
    public class SuitAdapter extends RecyclerView.Adapter<SuitAdapter.SuitViewHolder> {
        List<IndexEntry> list = Collections.emptyList();
        Context context;

        public SuitAdapter(List<IndexEntry> list, Context context) {
            this.list = list;
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public void onBindViewHolder(SuitViewHolder holder, final int position) {
            // ad banner counter
            adCounter++;
            // Counts every bind, including rebinds while scrolling, so how often the ad appears
            // depends on scrolling as well as on the number of items.
            showAdIfDue();
            holder.imageView.setImageResource(list.get(position).index);
            // The click listener captures position, so it loads the drawable from the list entry
            // this holder was bound to.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    designImageView.setVisibility(View.VISIBLE);
                    designImageView.setImageResource(list.get(position).index);

                    alphaLayout.setVisibility(View.VISIBLE);

                    // Dropping in the done button after a pick signals that the suit can now be
                    // placed and merged.
                    doneImageView.startAnimation(dropAnimation);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            });
        }

        /**
         * Inflates one list item from horizental_menu; the view holder then finds its image view
         * by id.
         */
        @Override
        public SuitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.
                    from(parent.getContext()).
                    inflate(R.layout.horizental_menu, parent, false);
            return new SuitViewHolder(itemView);
        }

        /**
         * Keeps the item's image view so bind does not search for it again.
         */
        public class SuitViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public SuitViewHolder(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView.findViewById(R.id.imageview);
            }
        }
    }
    /**
     * Releases the banner with the activity; adView is null only if setupAds did not run.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    /**
     * Pauses the banner before the activity goes to the background.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }
    /**
     * Resumes the banner after the activity's own resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
