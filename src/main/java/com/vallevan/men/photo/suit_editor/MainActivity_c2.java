/*
 * Lets the user place a chosen overlay design over a picked photo, move, scale and rotate it by
 * touch, and fade it with a slider. It can then save the composed layout as a PNG and share it.
 * The photo arrives as a bitmap extra in the launching intent, and a horizontal list of drawable
 * thumbnails picks the overlay shown in the design view. Touch events rebuild one shared Matrix
 * from a snapshot taken at each gesture start, and that matrix is applied to the design view.
 * Sharing sends the last written file, so it only works after a successful save. Banner and
 * interstitial ads load at start, and interstitials are shown, when loaded, before saving or
 * leaving and at intervals while the list binds.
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

/**
 * Acts as both the screen and the click handler for the done, save, share and change-background
 * buttons. Editor state lives in its fields and is shared between the touch listener, the list
 * adapter and the button handlers.
 */
public class MainActivity_c2 extends Activity implements View.OnClickListener {
    Animation buttonAnim, dropAnim;
    RecyclerView recyclerView;
    ImageView pickedImage, shareButton, doneButton, saveButton, selectedImage, designView, changeBackButton;
    Bitmap resultBitmap;
    SeekBar opacityBar;
    LinearLayout alphaLayout;
    File savedFile;
    AdView adView;
    RelativeLayout canvasLayout;
    /**
     * Current transform of the design view. Touch moves rebuild it, and combineBitmaps draws the
     * foreground through it.
     */
    Matrix matrix = new Matrix();
    /**
     * Snapshot of matrix taken when a gesture starts, so each move applies its total offset, scale
     * or angle to this base instead of piling increments onto the last frame.
     */
    Matrix savedMatrix = new Matrix();
    /**
     * Where the first finger went down; drag offsets are measured from here.
     */
    PointF startPoint = new PointF();
    PointF midPoint = new PointF();
    /**
     * Finger spacing when the second finger went down, used as the denominator of the pinch scale.
     */
    float oldDist = 1f;
    // 0 = idle, 1 = dragging with one finger, 2 = scaling/rotating with two fingers
    int touchMode = 0;
    /**
     * Holds the two fingers' coordinates from the second finger's down event and is null at other
     * times. Moves only rotate while it is non-null.
     */
    float[] lastPoints = null;
    float oldRotation = 0;
    float newRotation = 0;
    /**
     * Counts list item binds since the last interstitial; bindItem raises it and showAdIfDue
     * resets it.
     */
    int adCounter;
    /**
     * Number of successful saves. Share is allowed only when it is above zero, which also means
     * savedFile has been set.
     */
    int saveCount = 0;
    InterstitialAd interstitialAd;
    private List<IndexEntry> menuItems;
    MenuAdapter adapter;

    /**
     * Draws the background at its own size with no transform, then the foreground through the
     * current touch matrix, so the overlay lands where the user placed it. The result takes the
     * background's width, height and pixel config, so any foreground outside that area is cut off.
     * It also shows the background in pickedImage.
     */
    private Bitmap combineBitmaps(Bitmap backgroundBitmap, Bitmap foregroundBitmap) {
        Bitmap resultBitmap = Bitmap.createBitmap(backgroundBitmap.getWidth(), backgroundBitmap.getHeight(), backgroundBitmap.getConfig());
        Canvas canvas = new Canvas(resultBitmap);
        pickedImage.setImageBitmap(backgroundBitmap);
        canvas.drawBitmap(backgroundBitmap, new Matrix(), null);
        canvas.drawBitmap(foregroundBitmap, matrix, null);
        return resultBitmap;
    }

    private void setupViews() {
        doneButton = (ImageView) findViewById(R.id.done);
        doneButton.setOnClickListener(this);
        saveButton = (ImageView) findViewById(R.id.save);
        saveButton.setOnClickListener(this);
        shareButton = (ImageView) findViewById(R.id.share);
        shareButton.setOnClickListener(this);
        changeBackButton = (ImageView) findViewById(R.id.change_back);
        changeBackButton.setOnClickListener(this);
        // Needs designView to be assigned first, which onCreate does before calling this method.
        designView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Raised above its siblings on every touch so the overlay stays on top of the
                // photo while being handled.
                designView.bringToFront();
                ImageView view = (ImageView) v;
                switch ((event.getAction())
                        & MotionEvent.ACTION_MASK) {
                    // One finger down: snapshot the matrix and start point and enter drag mode,
                    // dropping any old rotation data.
                    case MotionEvent.ACTION_DOWN:
                        savedMatrix.set(matrix);
                        startPoint.set(event.getX(), event.getY());
                        touchMode = 1;
                        lastPoints = null;
                        break;
                    // Second finger down switches to scale mode only when the fingers are more
                    // than 10 pixels apart, which keeps the ratio newDist / oldDist away from a
                    // near-zero divisor. Otherwise the mode stays as it was and moves keep
                    // dragging. The rotation baseline is taken here either way.
                    case MotionEvent.ACTION_POINTER_DOWN:
                        oldDist = calculateSpacing(event);
                        if (oldDist > 10f) {
                            savedMatrix.set(matrix);
                            calculateMidPoint(midPoint, event);
                            touchMode = 2;
                        }
                        lastPoints = new float[4];
                        lastPoints[0] = event.getX(0);
                        lastPoints[1] = event.getX(1);
                        lastPoints[2] = event.getY(0);
                        lastPoints[3] = event.getY(1);
                        oldRotation = calculateRotation(event);
                        break;
                    // Lifting any finger ends the gesture. A finger left on screen does nothing
                    // until a fresh down event starts a new one.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_POINTER_UP:
                        touchMode = 0;
                        lastPoints = null;
                        break;
                    // Each move resets matrix to the snapshot and applies the full change since
                    // the gesture start. Example drag: down at (100, 200) and move to (130, 180)
                    // give a translate of (30, -20) from the saved matrix.
                    case MotionEvent.ACTION_MOVE:
                        if (touchMode == 1) {
                            matrix.set(savedMatrix);
                            matrix.postTranslate(event.getX() - startPoint.x,
                                    event.getY() - startPoint.y);
                        } else if (touchMode == 2) {
                            // Moves with a third finger down leave the matrix as it is, since only
                            // pointers 0 and 1 are read.
                            if (event.getPointerCount() == 2) {
                                float newDist = calculateSpacing(event);
                                matrix.set(savedMatrix);
                                if (newDist > 10f) {
                                    // Pinch example: fingers 100 pixels apart at the start and 150
                                    // now give a scale of 1.5 around the midpoint saved when the
                                    // second finger went down.
                                    float scale = (newDist / oldDist);
                                    matrix.postScale(scale, scale,
                                            midPoint.x, midPoint.y);
                                }
                                if (lastPoints != null) {
                                    // Angle change since the second finger went down, applied
                                    // around the view's centre rather than the finger midpoint.
                                    // Example: 30 degrees at the start and 75 now rotate by 45.
                                    // Going from 170 to -170 gives -340, which turns the view the
                                    // same as +20.
                                    newRotation = calculateRotation(event);
                                    float r = newRotation - oldRotation;
                                    matrix.postRotate(r, view.getMeasuredWidth() / 2, view.getMeasuredHeight() / 2);
                                }
                            }
                        }
                        break;
                }
                // Applied on every event, including down and up, so the view always shows the
                // latest matrix. Returning true keeps this view receiving the rest of the gesture.
                view.setImageMatrix(matrix);
                return true;
            }

            @SuppressLint("FloatMath")
            private float calculateSpacing(MotionEvent event) {
                // Straight-line distance between the first two pointers; for example, (0, 0) and
                // (30, 40) give 50.
                float x = event.getX(0) - event.getX(1);
                float y = event.getY(0) - event.getY(1);
                return (float) Math.sqrt(x * x + y * y);
            }

            // Writes the average of the first two pointers into the given point instead of
            // returning a new one.
            private void calculateMidPoint(PointF point, MotionEvent event) {
                float x = event.getX(0) + event.getX(1);
                float y = event.getY(0) + event.getY(1);
                point.set(x / 2, y / 2);
            }

            // Angle of the pointer 0 minus pointer 1 offset, in degrees from -180 to 180. Only
            // differences of this value are used, so the pointer order matters but the zero
            // direction does not.
            private float calculateRotation(MotionEvent event) {
                double y = event.getY(0) - event.getY(1);
                double x = event.getX(0) - event.getX(1);
                double radians = Math.atan2(y, x);
                return (float) Math.toDegrees(radians);
            }
        });
    }

    private void findLayouts() {
        canvasLayout = (RelativeLayout) findViewById(R.id.ral1);
        alphaLayout = (LinearLayout) findViewById(R.id.alpha);
    }

    /**
     * Relies on savedFile being set, which the share handler ensures by checking saveCount first.
     * The file is passed as a file Uri with a generic image type.
     */
    private Intent createShareIntent() {
        Uri uri = Uri.fromFile(savedFile);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        return shareIntent;
    }

    /**
     * Loads the banner, with the emulator registered as a test device, and the first interstitial.
     * loadInterstitial repeats only the interstitial part.
     */
    private void initBannerAds() {
        adView = (AdView) this.findViewById(R.id.adView);
        final AdRequest adRequest = new
                AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        adView.loadAd(adRequest);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_key));
        AdRequest adRequest1 = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest1);
    }

    /**
     * Replaces the interstitial with a new instance and starts loading it, since each
     * InterstitialAd object is shown once. Both save paths call it after saving.
     */
    private void loadInterstitial() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_key));

        AdRequest adRequest1 = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest1);
    }

    /**
     * Thumbnail list in display order. The adapter uses each entry's index as a drawable resource
     * id for both the thumbnail and the overlay. There are 82 entries, with no j12.
     */
    public List<IndexEntry> createMenuItems() {
        List<IndexEntry> items = new ArrayList<IndexEntry>();
        items.add(new IndexEntry(R.drawable.j1, ""));
        items.add(new IndexEntry(R.drawable.j2, ""));
        items.add(new IndexEntry(R.drawable.j3, ""));
        items.add(new IndexEntry(R.drawable.j4, ""));
        items.add(new IndexEntry(R.drawable.j5, ""));
        items.add(new IndexEntry(R.drawable.j6, ""));
        items.add(new IndexEntry(R.drawable.j7, ""));
        items.add(new IndexEntry(R.drawable.j8, ""));
        items.add(new IndexEntry(R.drawable.j9, ""));
        items.add(new IndexEntry(R.drawable.j10, ""));
        items.add(new IndexEntry(R.drawable.j11, ""));
        items.add(new IndexEntry(R.drawable.j13, ""));
        items.add(new IndexEntry(R.drawable.j14, ""));
        items.add(new IndexEntry(R.drawable.j15, ""));
        items.add(new IndexEntry(R.drawable.j16, ""));
        items.add(new IndexEntry(R.drawable.j17, ""));
        items.add(new IndexEntry(R.drawable.j18, ""));
        items.add(new IndexEntry(R.drawable.j19, ""));
        items.add(new IndexEntry(R.drawable.j20, ""));
        items.add(new IndexEntry(R.drawable.j21, ""));
        items.add(new IndexEntry(R.drawable.j22, ""));
        items.add(new IndexEntry(R.drawable.j23, ""));
        items.add(new IndexEntry(R.drawable.j24, ""));
        items.add(new IndexEntry(R.drawable.j25, ""));
        items.add(new IndexEntry(R.drawable.j26, ""));
        items.add(new IndexEntry(R.drawable.j27, ""));
        items.add(new IndexEntry(R.drawable.j28, ""));
        items.add(new IndexEntry(R.drawable.j29, ""));
        items.add(new IndexEntry(R.drawable.j30, ""));
        items.add(new IndexEntry(R.drawable.j31, ""));
        items.add(new IndexEntry(R.drawable.j32, ""));
        items.add(new IndexEntry(R.drawable.j33, ""));
        items.add(new IndexEntry(R.drawable.j34, ""));
        items.add(new IndexEntry(R.drawable.j35, ""));
        items.add(new IndexEntry(R.drawable.j36, ""));
        items.add(new IndexEntry(R.drawable.j37, ""));
        items.add(new IndexEntry(R.drawable.j38, ""));
        items.add(new IndexEntry(R.drawable.j39, ""));
        items.add(new IndexEntry(R.drawable.j40, ""));
        items.add(new IndexEntry(R.drawable.j41, ""));
        items.add(new IndexEntry(R.drawable.j42, ""));
        items.add(new IndexEntry(R.drawable.j43, ""));
        items.add(new IndexEntry(R.drawable.j44, ""));
        items.add(new IndexEntry(R.drawable.j45, ""));
        items.add(new IndexEntry(R.drawable.j46, ""));
        items.add(new IndexEntry(R.drawable.j47, ""));
        items.add(new IndexEntry(R.drawable.j48, ""));
        items.add(new IndexEntry(R.drawable.j49, ""));
        items.add(new IndexEntry(R.drawable.j50, ""));
        items.add(new IndexEntry(R.drawable.j51, ""));
        items.add(new IndexEntry(R.drawable.j52, ""));
        items.add(new IndexEntry(R.drawable.j53, ""));
        items.add(new IndexEntry(R.drawable.j54, ""));
        items.add(new IndexEntry(R.drawable.j55, ""));
        items.add(new IndexEntry(R.drawable.j56, ""));
        items.add(new IndexEntry(R.drawable.j57, ""));
        items.add(new IndexEntry(R.drawable.j58, ""));
        items.add(new IndexEntry(R.drawable.j59, ""));
        items.add(new IndexEntry(R.drawable.j60, ""));
        items.add(new IndexEntry(R.drawable.j61, ""));
        items.add(new IndexEntry(R.drawable.j62, ""));
        items.add(new IndexEntry(R.drawable.j63, ""));
        items.add(new IndexEntry(R.drawable.j64, ""));
        items.add(new IndexEntry(R.drawable.j65, ""));
        items.add(new IndexEntry(R.drawable.j66, ""));
        items.add(new IndexEntry(R.drawable.j67, ""));
        items.add(new IndexEntry(R.drawable.j68, ""));
        items.add(new IndexEntry(R.drawable.j69, ""));
        items.add(new IndexEntry(R.drawable.j70, ""));
        items.add(new IndexEntry(R.drawable.j71, ""));
        items.add(new IndexEntry(R.drawable.j72, ""));
        items.add(new IndexEntry(R.drawable.j73, ""));
        items.add(new IndexEntry(R.drawable.j74, ""));
        items.add(new IndexEntry(R.drawable.j75, ""));
        items.add(new IndexEntry(R.drawable.j76, ""));
        items.add(new IndexEntry(R.drawable.j77, ""));
        items.add(new IndexEntry(R.drawable.j78, ""));
        items.add(new IndexEntry(R.drawable.j79, ""));
        items.add(new IndexEntry(R.drawable.j80, ""));
        items.add(new IndexEntry(R.drawable.j81, ""));
        items.add(new IndexEntry(R.drawable.j82, ""));
        items.add(new IndexEntry(R.drawable.j83, ""));
        return items;
    }

    /**
     * The file name uses the current time in milliseconds, so two saves in the same millisecond
     * would target the same file. savedFile is updated only once the file is written, so share
     * points to the newest picture that was saved. Returns whether the picture was saved.
     */
    public boolean saveBitmap(Bitmap bitmap) {
        // The folder sits directly under external storage. If it cannot be made, opening the
        // stream below throws FileNotFoundException and the method returns false.
        File folder = new File(Environment.getExternalStorageDirectory().toString() + "/Men Suits/");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            savedFile = file;
            return true;
        } catch (FileNotFoundException e) {
            // Failures are logged under the tag GREC, and the caller learns of them through the
            // false return.
            Log.e("GREC", e.getMessage(), e);
        } catch (IOException e) {
            Log.e("GREC", e.getMessage(), e);
        }
        return false;
    }

    /**
     * Saves the canvas and tells whether it worked. Only a picture that was written counts.
     */
    private void saveCanvas() {
        // saveCount rises only when the write succeeds, so a failed save cannot unlock sharing.
        if (saveBitmap(getCanvasBitmap())) {
            saveCount++;
            Toast.makeText(this, "Picture saved to directory Men Suits!", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "Picture could not be saved!", Toast.LENGTH_LONG).show();
        }
    }

    // Shows the interstitial after every 7 bound menu items and loads a new one
    public void showAdIfDue() {
        // The check is for equality, so it relies on the counter being reset here each time it
        // reaches 7. A fresh interstitial is then requested whether or not the old one was ready.
        if (adCounter == 7) {
            interstitialAd.show();
            adCounter = 0;
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_key));
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Returns the layout's drawing cache itself rather than a copy, so it reflects the photo,
     * overlay and alpha as they look at that moment.
     */
    public Bitmap getCanvasBitmap() {
        canvasLayout.setDrawingCacheEnabled(true);
        return canvasLayout.getDrawingCache();
    }

    @Override
    public void onBackPressed() {

        // With an ad ready, the move back to the image picker waits until the ad is closed;
        // without one, it happens at once. Either way this screen finishes, so returning starts a
        // fresh picker.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();

                    Intent intent = new Intent(MainActivity_c2.this, Select_image_c2.class);
                    startActivity(intent);
                    finish();
                }
            });
        } else {

            Intent intent = new Intent(this, Select_image_c2.class);
            startActivity(intent);
            finish();


        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Copies the canvas cache before the cache is turned off, so the bitmap survives, and
            // shows the copy in selectedImage. combineBitmaps then gets that copy as background
            // and selectedImage's bitmap as foreground, and the done button is hidden afterwards.
            case R.id.done:
                view.startAnimation(buttonAnim);

                canvasLayout.setDrawingCacheEnabled(true);
                canvasLayout.buildDrawingCache(true);
                Bitmap b = Bitmap.createBitmap(canvasLayout.getDrawingCache());
                canvasLayout.setDrawingCacheEnabled(false);
                doneButton.clearAnimation();
                selectedImage.setImageBitmap(b);
                resultBitmap = combineBitmaps(b, ((BitmapDrawable) selectedImage.getDrawable()).getBitmap());
                doneButton.setVisibility(View.GONE);
                break;

            case R.id.save:
                view.startAnimation(buttonAnim);
                // When an ad is ready, the save waits for it to close. In both branches a new
                // interstitial is requested after saving.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            saveCanvas();
                            loadInterstitial();
                        }
                    });
                } else {
                    saveCanvas();
                    loadInterstitial();
                }


                break;
            case R.id.share:
                view.startAnimation(buttonAnim);
                // A positive saveCount means savedFile has been written at least once, so the
                // share goes to the most recent successful save.
                if (saveCount > 0) {
                    startActivity(createShareIntent());
                } else {
                    Toast.makeText(MainActivity_c2.this, "First save the picture then click share !", Toast.LENGTH_SHORT).show();
                }

                break;
            // Goes back to the image picker and ends this screen, as back does when no ad is
            // ready.
            case R.id.change_back:
                view.startAnimation(buttonAnim);
                startActivity(new Intent(this, Select_image_c2.class));
                finish();

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        buttonAnim = AnimationUtils.loadAnimation(this, R.anim.button_style);
        // The ads SDK is set up before initBannerAds so the banner and interstitial requests run
        // against an initialised SDK.
        MobileAds.initialize(this, getString(R.string.app_id));
        initBannerAds();
        // Views are looked up before setupViews, which attaches the touch listener to designView.
        designView = (ImageView) findViewById(R.id.setimagedesign);

        selectedImage = (ImageView) findViewById(R.id.selected_image);

        pickedImage = (ImageView) findViewById(R.id.pickImage);

        Intent intent = getIntent();
        // The photo to edit comes from the launching intent as a Bitmap extra. If it is absent,
        // pickedImage gets null and stays empty.
        Bitmap bitmap = intent.getParcelableExtra("000");
        pickedImage.setImageBitmap(bitmap);
        opacityBar = (SeekBar) findViewById(R.id.opacity);
        opacityBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Change the opacity of the View
                designView.setAlpha((progress << 24) | (0xFF0000));
                // Progress is read back from the bar and set last, so it is the alpha the view
                // keeps. ImageView's int alpha runs from 0 to 255, so the view is fully opaque
                // only if the bar reaches 255.
                int opacity = opacityBar.getProgress();

                designView.setAlpha(opacity); //Change view alpha here

            }

            @Override
            public void onStartTrackingTouch(SeekBar arg0) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // findLayouts fills canvasLayout and alphaLayout, which the buttons and list clicks use
        // later.
        setupViews();
        findLayouts();
        // Drop animation for the done button, reset and set to keep its end state so the button
        // stays where it lands after a thumbnail click.
        dropAnim = AnimationUtils.loadAnimation(this, R.anim.animation_drop_button_a);
        dropAnim.reset();
        dropAnim.setFillAfter(true);
        recyclerView = (RecyclerView) findViewById(R.id.horizontal_recycler_view);
        menuItems = createMenuItems();
        // The adapter gets the application context and keeps the same list. The horizontal manager
        // lays thumbnails out in one scrolling row.
        adapter = new MenuAdapter(menuItems, getApplication());
        LinearLayoutManager horizontalLayoutManager
                = new LinearLayoutManager(MainActivity_c2.this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(horizontalLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Inner class, so binds and clicks can reach the activity's ad counter, design view and
     * buttons directly.
     */
    public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {
        /**
         * Empty default that the constructor replaces with the given list.
         */
        List<IndexEntry> items = Collections.emptyList();
        Context context;

        public MenuAdapter(List<IndexEntry> items, Context context) {
            this.items = items;
            this.context = context;

        }

        @Override
        public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(MenuViewHolder holder, int position) {
            bindItem(holder, position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Runs on every bind, including rebinds while scrolling, so the ad counter counts binds
         * rather than distinct items. The listener captures the bind position to choose the
         * overlay.
         */
        public void bindItem(MenuViewHolder holder, final int position) {
            adCounter++;
            showAdIfDue();
            holder.thumbnail.setImageResource(items.get(position).index);

            holder.thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shows the chosen design as the overlay and reveals the opacity controls. The
                    // matrix is not reset, so a new design keeps the previous placement.
                    designView.setVisibility(View.VISIBLE);

                    designView.setImageResource(items.get(position).index);
                    alphaLayout.setVisibility(View.VISIBLE);
                    doneButton.startAnimation(dropAnim);
                    recyclerView.setVisibility(View.VISIBLE);

                }
            });
        }

        /**
         * Inflates one row item without attaching it, since RecyclerView attaches holders itself.
         */
        public MenuViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.horizental_menu, parent, false);
            return new MenuViewHolder(view);
        }

        /**
         * Keeps the thumbnail ImageView so each bind skips the findViewById lookup.
         */
        public class MenuViewHolder extends RecyclerView.ViewHolder {
            ImageView thumbnail;

            public MenuViewHolder(View view) {
                super(view);
                thumbnail = (ImageView) view.findViewById(R.id.imageview);

            }
        }
    }

    @Override
    public void onDestroy() {
        // Forwards destroy to the banner before the activity tears down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses banner work while the screen is hidden; onResume restarts it after the activity
        // itself resumes.
        if (adView != null) {
            adView.pause();

        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();

        }
    }
}
