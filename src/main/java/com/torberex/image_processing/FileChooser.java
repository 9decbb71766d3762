/*
 * Lets the user take a camera photo, pick a gallery image or open an image at a given URI, then
 * rotate, reset, zoom and crop it and save the result as a JPEG. onCreate or a camera or gallery
 * result leads to initializeView. It loads the bitmap through drawFile, builds the button bar and
 * description, and after two layout passes sizes the ImageView and lays a DrawView crop overlay
 * over the shown image. The bitmapImage field is the working copy that rotateCW, resizeImg and
 * crop replace and that save writes out. The static FileChooserManager.requestSent flag marks a
 * capture or pick under way and is cleared on cancel or when the image can't be loaded.
 */
package com.torberex.image_processing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import uk.co.senab.photoview.PhotoViewAttacher;

public class FileChooser extends Activity{
    private final static String TAG = "FileChooser";
    /**
     * Source image URI: a file URI for camera shots or direct edits, or the URI returned by the
     * picker for gallery picks; save writes here except for gallery picks.
     */
    private Uri outputFileUri;
    /**
     * Empty, so getOutputMediaFileUri falls back to FileChooserManager.imageDirectory when a
     * gallery result is saved.
     */
    private String outputFilePath = "";
    /**
     * Working bitmap: loaded by drawFile, replaced by rotateCW, resizeImg and crop, and compressed
     * by save.
     */
    private Bitmap bitmapImage;

    /**
     * cropMenu builds a new overlay each time, so callers remove the old one from fcLayout before
     * calling it.
     */
    private DrawView cropView;
    /**
     * Gives imageView pinch-zoom and panning; update() must follow every new drawable.
     */
    private PhotoViewAttacher mAttacher;

    /**
     * Request codes that tell gallery and camera results apart in onActivityResult.
     */
    private int SELECT_PICTURE_REQUEST_CODE = 10;
    private int CAMERA_REQUEST = 2;
    private final int sdkVersion = Build.VERSION.SDK_INT;
    /**
     * True while the crop overlay is removed and the image is only zoomed; ok then saves the whole
     * bitmap without cropping.
     */
    private Boolean inZoom = false;
    /**
     * Passed to DrawView to choose its crop mode.
     */
    private Boolean square;

    /**
     * One of FileChooserManager.CAMERA or GALLERY, or another value that skips picking and edits
     * outputFileUri directly.
     */
    private int type;
    private String photoDesc = "";

    private ImageView imageView;
    private TextView descView;

    private FrameLayout fcLayout;
    LinearLayout bottomButtons;
    ImageButton okBtn;
    ImageButton resetBtn;
    ImageButton rotateBtn;
    ImageButton zoomBtn;

    /**
     * Set once the resize dialog's seek bar is touched, so pressing OK on an untouched bar changes
     * nothing.
     */
    Boolean touched;
    /**
     * Percentage from 0 to 100 chosen in the resize dialog.
     */
    int reduceScale;
    /**
     * Longest side in pixels a loaded bitmap may keep; drawFile scales larger images down.
     */
    float reqLength = 3600;
    /**
     * Rotation in degrees read from EXIF or MediaStore; -1 means none found.
     */
    int degree = -1;

    /**
     * Pixel height reserved for the description text, measured after the first layout.
     */
    int textScale = 0;
    /**
     * Gap above imageView; crop coordinates are shifted by it to convert between fcLayout and
     * imageView space.
     */
    int topMargin = 0;
    /**
     * Last {left, top, right, bottom} from computeBounds, in fcLayout pixels.
     */
    int[] imageBounds;

    /**
     * Two entry paths chosen by the static requestSent flag: if it is already set, only the camera
     * path can run and the activity finishes afterwards; otherwise the flag is set and the
     * requested type is opened.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // requestWindowFeature must come before any content is added, which initializeView does
        // later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (FileChooserManager.requestSent){
            Intent intent = getIntent();
            outputFileUri = Uri.parse(intent.getExtras().getString("uri"));
            File f = new File(outputFileUri.getPath());
            // File.getTotalSpace returns 0 for a path that does not exist, so this branch runs
            // only when something exists at the passed path.
            if (f.getTotalSpace() != 0){
                type = FileChooserManager.CAMERA;
                square = intent.getExtras().getBoolean("square");
                photoDesc = intent.getExtras().getString("photo_desc");
                openImageIntent();
            }
            finish();
        }else{
            // Cleared again by onActivityResult on a non-OK result and by drawFile when no bitmap
            // loads.
            FileChooserManager.requestSent = true;
            Intent intent = getIntent();
            type = intent.getExtras().getInt("type");
            square = intent.getExtras().getBoolean("square");
            outputFileUri = Uri.parse(intent.getExtras().getString("uri"));
            photoDesc = intent.getExtras().getString("photo_desc");
            openImageIntent();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        return super.onOptionsItemSelected(item);
    }

    private FrameLayout.LayoutParams getBbParam(){
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }

    private FrameLayout.LayoutParams getTbParam(){
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP);
    }

    /**
     * Rounds to the nearest pixel: 48dp at density 2.75 is 48*2.75+0.5=132.5, cast to 132.
     */
    private int fromDPtoPX(int val){
        float scale = getResources().getDisplayMetrics().density;
        return (int) (val * scale + 0.5);
    }

    /**
     * Weight 1 on each of the four buttons splits the bar's width equally; height is fixed at
     * 48dp.
     */
    private LinearLayout.LayoutParams getMenuParam(){
        return new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, fromDPtoPX(48), 1);
    }

    private void setIvParam(){
        // Leaves room for margins, button bar and description: a 1920px screen at density 3 with a
        // 100dp text area gives 1920-252-300=1368px.
        int height = getDeviceSize()[1] - fromDPtoPX(84) - textScale;
        FrameLayout.LayoutParams ivParam = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, height, Gravity.TOP);
        topMargin = fromDPtoPX(15);
        ivParam.setMargins(0, topMargin, 0, fromDPtoPX(60));
        imageView.setLayoutParams(ivParam);
    }

    private void initializeView(){
        // Children go straight into the window's content frame, so views added later draw over
        // earlier ones.
        fcLayout = findViewById(android.R.id.content);

        imageView = new ImageView(this);

        imageView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        mAttacher = new PhotoViewAttacher(imageView);

        fcLayout.addView(imageView);

        // May finish the activity if no bitmap can be loaded.
        drawFile();

        bottomButtons = new LinearLayout(this);

        okBtn = new ImageButton(this);
        resetBtn = new ImageButton(this);
        rotateBtn = new ImageButton(this);
        zoomBtn = new ImageButton(this);

        okBtn.setImageResource(R.drawable.ic_action_accept);
        resetBtn.setImageResource(R.drawable.ic_action_refresh);
        rotateBtn.setImageResource(R.drawable.ic_action_rotate_right);
        zoomBtn.setImageResource(R.drawable.ic_action_resize);

        bottomButtons.addView(resetBtn, getMenuParam());
        bottomButtons.addView(rotateBtn, getMenuParam());
        bottomButtons.addView(zoomBtn, getMenuParam());
        bottomButtons.addView(okBtn, getMenuParam());

        okBtn.setOnClickListener(new View.OnClickListener(){
            @Override public void onClick(View v){
                ok();
            }
        });

        resetBtn.setOnClickListener(new View.OnClickListener(){
            @Override public void onClick(View v){
                // Reloads from outputFileUri, discarding rotations and resizes.
                drawFile();

                // In zoom mode there is no overlay and exitZoomMenu rebuilds it later; otherwise a
                // new overlay fits the reloaded image and the buttons are re-added so they stay
                // above it.
                if (!inZoom){
                    fcLayout.removeView(bottomButtons);
                    fcLayout.removeView(cropView);
                    cropMenu();
                    fcLayout.addView(bottomButtons, getBbParam());
                }
            }
        });

        rotateBtn.setOnClickListener(new View.OnClickListener(){
            @Override public void onClick(View v){
                // Rebuilt overlay follows, since rotation swaps the shown width and height.
                rotateCW();
                if (!inZoom){
                    fcLayout.removeView(bottomButtons);
                    fcLayout.removeView(cropView);
                    cropMenu();
                    fcLayout.addView(bottomButtons, getBbParam());
                }
            }
        });

        zoomBtn.setOnClickListener(new View.OnClickListener(){
            @Override public void onClick(View v){
                // The icon shows the mode the next tap switches to.
                if (inZoom){
                    zoomBtn.setImageResource(R.drawable.ic_action_resize);
                    exitZoomMenu();
                    inZoom = false;
                }else{
                    zoomBtn.setImageResource(R.drawable.ic_action_crop);
                    zoomMenu();
                    inZoom = true;
                }
            }
        });

        FrameLayout.LayoutParams descParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        // Docks the description just above the 48dp button bar.
        descParams.bottomMargin = fromDPtoPX(48);

        int padding = fromDPtoPX(10);

        descView = new TextView(this);
        descView.setLayoutParams(descParams);
        descView.setGravity(Gravity.CENTER);
        descView.setPadding(padding, padding, padding, padding);
        descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        descView.setText(photoDesc);
        fcLayout.addView(descView);

        // Waits for the first layout so the description's real height is known before imageView is
        // sized; removing itself makes it run once.
        descView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
            public void onGlobalLayout(){
                descView.getViewTreeObserver()
                        .removeGlobalOnLayoutListener(this);
                textScale = descView.getHeight();

                // basic textview height is 20's
                if (textScale <= fromDPtoPX(20)){
                    // Heights up to 20dp are replaced by a fixed 100dp reserve.
                    textScale = fromDPtoPX(100);
                }

                setIvParam();
                // Must come after setIvParam, because the overlay needs imageView's new size from
                // the next layout pass.
                setCropLayout();
            }
        });
    }

    /**
     * A second one-shot layout listener waits until imageView has its new size and image matrix,
     * then builds the crop overlay and re-adds the button bar last so it draws above the overlay
     * and gets touches first.
     */
    private void setCropLayout(){
        imageView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
                    public void onGlobalLayout(){
                        imageView.getViewTreeObserver()
                                .removeGlobalOnLayoutListener(this);
                        cropMenu();

                        fcLayout.removeView(bottomButtons);
                        fcLayout.addView(bottomButtons, getBbParam());
                    }
                });
    }

    private void cropMenu(){
        // Bounds depend on imageView's width, height and image matrix, so this only works after
        // layout; the minimum crop side is a quarter of the screen width.
        imageBounds = computeBounds();
        cropView = new DrawView(this, imageBounds, square);
        cropView.setMinSize(getMinCropSize());

        fcLayout.addView(cropView);
    }

    private void zoomMenu(){
        // Leaves imageView with its pinch-zoom and panning and no overlay on top.
        fcLayout.removeView(cropView);
    }

    /**
     * A fresh overlay fits the image as currently zoomed; bottomButtons keeps the layout params
     * set earlier, so re-adding it without params still docks it at the bottom, above the overlay.
     */
    private void exitZoomMenu(){
        fcLayout.removeView(bottomButtons);

        cropMenu();

        fcLayout.addView(bottomButtons);
    }

    private void ok(){
        if (!inZoom){
            crop();
        }
        save();
    }

    /**
     * Camera writes straight to outputFileUri through EXTRA_OUTPUT; gallery asks for any openable
     * image; any other type skips picking and edits the image already at outputFileUri.
     */
    private void openImageIntent(){

        // Camera.
        if (type == FileChooserManager.CAMERA){
            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            i.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
            File dir = new File(outputFileUri.getPath());
            startActivityForResult(i, CAMERA_REQUEST);

            // Gallery.
        }else if (type == FileChooserManager.GALLERY){
            Intent galleryIntent = new Intent();
            galleryIntent.setType("image/*");
            galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
            galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(galleryIntent, SELECT_PICTURE_REQUEST_CODE);
        }else{
            initializeView();
        }
    }

    private void save(){

        // A picked image is never written over: the result goes to a new timestamped file in the
        // default directory.
        if (type == FileChooserManager.GALLERY){
            Uri galleryOutputUri = FileChooserManager.getOutputMediaFileUri(outputFilePath);
            if (galleryOutputUri == null){
                // Returns with the activity still open and no result set.
                Log.d(TAG, "no output file available, image not saved");
                return;
            }
            outputFileUri = galleryOutputUri;
        }

        OutputStream output = null;
        try{
            output = new FileOutputStream(outputFileUri.getPath());

            bitmapImage.compress(Bitmap.CompressFormat.JPEG, 90, output);
            output.close();
            // Nulled so the finally block does not close the stream a second time.
            output = null;

            // Lets the media scanner index the new or changed file.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, outputFileUri));

            Intent data = new Intent();
            data.putExtra(FileChooserManager.RETURN_URI_KEY, outputFileUri.toString());

            setResult(RESULT_OK, data);
            finish();
        }catch (Exception e){
            e.printStackTrace();
        }finally{
            if (output != null){
                try{
                    output.close();
                }catch (IOException e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns the shown image's edges in fcLayout pixels, assuming it is centred in imageView: a
     * 1080x1368 view showing 1080x810 gives left 0 and top 279, then top moves down by topMargin
     * 45 to 324 and bottom becomes 1134.
     */
    private int[] computeBounds(){
        int[] imgDim = getImgDisplaySize();

        int ivWidth = imageView.getWidth();
        int ivHeight = imageView.getHeight();
        int imgWidth = imgDim[0];
        int imgHeight = imgDim[1];
        int left = (ivWidth - imgWidth) / 2;
        int top = (ivHeight - imgHeight) / 2;

        int right = left + imgWidth;
        int bottom = top + imgHeight;

        // An image wider than the view, as when zoomed in, is clamped to the view's horizontal
        // extent.
        if (left < imageView.getLeft()){
            left = imageView.getLeft();
            right = left + ivWidth;
        }

        // An image exactly as tall as the view spans the full view height; otherwise only the
        // topMargin offset is added.
        if (top == 0){
            top = topMargin;
            bottom = top + ivHeight;
        }else{
            top += topMargin;
            bottom = top + imgHeight;
        }

        int[] bounds = {left, top, right, bottom};

        return bounds;
    }

    /**
     * Applies the image matrix's X scale to both sides: a 2400x1800 drawable at scale 0.45 gives
     * 1080x810.
     */
    private int[] getImgDisplaySize(){
        int origH = imageView.getDrawable().getIntrinsicHeight();
        int origW = imageView.getDrawable().getIntrinsicWidth();

        float[] f = new float[9];
        Matrix mat = new Matrix(imageView.getImageMatrix());
        mat.getValues(f);

        float scale = f[Matrix.MSCALE_X];

        int[] dimension = {Math.round(origW * scale), Math.round(origH * scale)};

        return dimension;
    }

    /**
     * Full default-display size in pixels.
     */
    private int[] getDeviceSize(){
        Point p = new Point();

        Display displayMetrics = ((WindowManager) this.getSystemService(WINDOW_SERVICE))
                .getDefaultDisplay();

        p.x = displayMetrics.getWidth();
        p.y = displayMetrics.getHeight();

        int[] dimension = {p.x, p.y};

        return dimension;
    }

    /**
     * For example 270px on a 1080px-wide screen.
     */
    private int getMinCropSize(){
        int[] dSize = getDeviceSize();

        return dSize[0] / 4;
    }

    /**
     * Renders imageView as shown, zoom included, into a view-sized RGB_565 bitmap, so the saved
     * image has screen resolution and no alpha; the DrawView rectangle is used as {x, y, width,
     * height}, with topMargin subtracted to turn fcLayout y into imageView y.
     */
    private void crop(){
        bitmapImage = Bitmap.createBitmap(imageView.getWidth(), imageView.getHeight(),
                Bitmap.Config.RGB_565);

        Canvas c = new Canvas(bitmapImage);
        imageView.draw(c);

        int[] params = cropView.getCropParams();
        bitmapImage = Bitmap.createBitmap(bitmapImage, params[0], params[1] - topMargin, params[2],
                params[3]);
    }

    private void rotateCW(){
        Matrix matrix = new Matrix();
        // Positive angles turn clockwise in Android's y-down coordinates; width and height swap.
        matrix.postRotate(90);
        bitmapImage = Bitmap
                .createBitmap(bitmapImage, 0, 0, bitmapImage.getWidth(), bitmapImage.getHeight(),
                        matrix, false);
        showImage();
    }

    private void showImage(){
        Drawable mImage = new BitmapDrawable(getResources(), bitmapImage);
        imageView.setImageDrawable(mImage);
        // Makes PhotoViewAttacher recompute its matrix for the new drawable's size.
        mAttacher.update();
    }

    /**
     * On success, a gallery pick replaces outputFileUri with the returned URI, while a camera shot
     * already sits at outputFileUri and is only announced to the media scanner; any other result
     * clears requestSent and finishes without setResult, so the caller sees RESULT_CANCELED.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK){

            // Gallery.
            if (requestCode == SELECT_PICTURE_REQUEST_CODE){
                outputFileUri = data.getData();

                // Camera.
            }else if (requestCode == CAMERA_REQUEST){
                sendBroadcast(
                        new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, outputFileUri));
            }

            if (outputFileUri != null){
                initializeView();
            }
        }else{
            FileChooserManager.requestSent = false;
            finish();
        }
    }

    /**
     * Two passes over the URI's file path: the first fills only outWidth and outHeight, the second
     * decodes at the power-of-two reduction chosen from them.
     */
    public static Bitmap decodeSampledBitmapFromResource(Uri imageUri, int reqWidth, int reqHeight){

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageUri.getPath(), options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(imageUri.getPath(), options);
    }

    /**
     * Largest power of two that keeps both decoded sides above the requested ones: for 4000x3000
     * and 1000x1000 the halves are 2000 and 1500, 1 doubles to 2, then 1500/2=750 fails, so 2
     * gives a 2000x1500 decode; images already within the request get 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth,
            int reqHeight){

        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth){

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Double inSampleSize while both halved dimensions still exceed the requested size
            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth){
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Loads the full image through the content resolver, caps its longest side at reqLength,
     * applies any rotation recorded in EXIF or MediaStore and shows it; if the load leaves
     * bitmapImage null it clears requestSent and finishes.
     */
    private void drawFile(){
        try{
            bitmapImage = MediaStore.Images.Media.getBitmap(getContentResolver(),
                    outputFileUri);
        }catch (IOException e){
            e.printStackTrace();
        }

        if (bitmapImage == null){
            FileChooserManager.requestSent = false;
            finish();
            return;
        }

        if (bitmapImage.getHeight() >= reqLength || bitmapImage.getWidth() >= reqLength){
            // Factor from the longer side: 7200x5400 gives max(1.5, 2.0)=2.0 and becomes
            // 3600x2700. This local shadows the reduceScale field.
            float reduceScale = Math.max(bitmapImage.getHeight() / reqLength,
                    bitmapImage.getWidth() / reqLength);

            int newWidth = (int) Math.floor(bitmapImage.getWidth() / reduceScale);
            int newHeight = (int) Math.floor(bitmapImage.getHeight() / reduceScale);

            bitmapImage = Bitmap.createScaledBitmap(bitmapImage, newWidth, newHeight, false);
        }

        try{
            // Reads EXIF from the URI's path; if that cannot be opened the error is logged and the
            // MediaStore lookup below still runs.
            ExifInterface ei = new ExifInterface(outputFileUri.getPath());

            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            // Flip and transpose values match no case and leave degree as it was.
            switch (orientation){
            case ExifInterface.ORIENTATION_ROTATE_90:
                degree = 90;
                break;

            case ExifInterface.ORIENTATION_ROTATE_180:
                degree = 180;
                break;

            case ExifInterface.ORIENTATION_ROTATE_270:
                degree = 270;
                break;

            case ExifInterface.ORIENTATION_NORMAL:
                degree = 0;
                break;
            }
        }catch (IOException e){
            Log.e(TAG, "Unable to get image exif orientation", e);
        }

        // With no rotation found, asks MediaStore for the ORIENTATION column; a null or empty
        // cursor leaves degree unchanged.
        if (degree == 0 || degree == -1){
            String[] orientationColumn = {MediaStore.Images.Media.ORIENTATION};

            Cursor cur = getContentResolver().query(outputFileUri, orientationColumn, null, null,
                    null);

            if (cur != null && cur.moveToFirst()){
                degree = cur.getInt(cur.getColumnIndex(orientationColumn[0]));
            }
            if (cur != null){
                cur.close();
            }
        }

        if (degree != -1 && degree != 0){
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            bitmapImage = Bitmap.createBitmap(bitmapImage, 0, 0, bitmapImage.getWidth(),
                    bitmapImage.getHeight(), matrix, false);
        }

        showImage();
    }

    /**
     * Shows a 0–100 percent seek bar whose OK button calls resizeImg with the last value, but only
     * once the bar was touched.
     */
    private void resizeDialog(){
        touched = false;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        final View layout = inflater.inflate(R.layout.prompt, null);

        builder.setView(layout).setTitle("Resize image")
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener(){
                    public void onClick(DialogInterface dialog, int id){
                        // Cancel button was clicked.
                    }
                }).setPositiveButton("OK", new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int id){

                // Only resize once the seek bar has been touched
                if (touched){
                    resizeImg(reduceScale);
                }
            }
        });

        AlertDialog yourDialog = builder.create();
        yourDialog.show();

        SeekBar yourDialogSeekBar = layout.findViewById(R.id.your_dialog_seekbar);
        OnSeekBarChangeListener yourSeekBarListener;

        yourSeekBarListener = new OnSeekBarChangeListener(){

            public void onStopTrackingTouch(SeekBar seekBar){

            }

            public void onStartTrackingTouch(SeekBar seekBar){
                touched = true;
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser){
                TextView text = layout.findViewById(R.id.current_scale);
                text.setText(Integer.toString(progress));

                reduceScale = progress;
            }
        };

        // The listener is attached after setProgress(100), so that initial value never reaches it,
        // which is why the label is set to 100 by hand.
        yourDialogSeekBar.setMax(100);
        yourDialogSeekBar.setProgress(100);

        TextView text = layout.findViewById(R.id.current_scale);
        text.setText("100");

        yourDialogSeekBar.setOnSeekBarChangeListener(yourSeekBarListener);
    }

    private void resizeImg(int scale){
        // Integer division truncates before Math.round sees the value: 1080 at 33% is
        // 35640/100=356.
        int newWidth = Math.round(bitmapImage.getWidth() * scale / 100);
        int newHeight = Math.round(bitmapImage.getHeight() * scale / 100);

        // Sizes are held at 1 or more because createScaledBitmap rejects zero, which a 0% scale
        // would give.
        if (newWidth <= 0){
            newWidth = 1;
        }

        if (newHeight <= 0){
            newHeight = 1;
        }

        bitmapImage = Bitmap.createScaledBitmap(bitmapImage, newWidth, newHeight, false);

        showImage();
    }
}
