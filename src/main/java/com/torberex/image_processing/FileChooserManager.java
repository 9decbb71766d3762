/*
 * Static helpers and constants for launching FileChooser and naming its output files. Callers pass
 * a type and crop mode and either their own output URI or one built by getOutputMediaFileUri, a
 * timestamped JPEG path under imageDirectory. The edited image's URI comes back in the result
 * extras under RETURN_URI_KEY. requestSent is shared state that FileChooser reads and writes, and
 * removeImageCache clears MediaStore entries for the files in imageDirectory.
 */
package com.torberex.image_processing;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileChooserManager{
    /**
     * FileChooser opens the image at the given URI directly for any type other than CAMERA and
     * GALLERY.
     */
    public static final int CAMERA = 0;
    public static final int GALLERY = 1;
    public static final int REQUEST_AGAIN = 2;
    public static final int CAMERA_ERROR = 999;

    /**
     * Same value as Activity.RESULT_OK.
     */
    public static final int RESULT_OK = -1;
    /**
     * Extra key for both the URI sent in and the URI returned.
     */
    public static final String RETURN_URI_KEY = "uri";
    public static final String INTENT_TYPE_KEY = "type";
    public static final String REQUEST_CODE_KEY = "request_code";
    public static final String SQUARE_KEY = "square";
    public static final String PHOTO_DESC_KEY = "photo_desc";

    public static final int REQUEST_CODE = 222;

    private static String TAG = "FileChooserManager";

    /**
     * Set when FileChooser starts a capture or pick; cleared on cancel or when no bitmap loads.
     */
    public static Boolean requestSent = false;
    /**
     * Default folder for output files under the public Pictures directory.
     */
    public static String imageDirectory = Environment
            .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()
            + "/TorberexCamera";

    /*
     * Start image-adjusting activity
     * */
    public static void startImageActivity(int type, Boolean square, String uri,
            int REQUEST_CODE, Activity act){

        startImageActivity(type, square, uri, REQUEST_CODE, act, "");
    }

    public static void startImageActivity(int type, Boolean square, int REQUEST_CODE, Activity act){

        startImageActivity(type, square, REQUEST_CODE, act, "");
    }

    /**
     * The REQUEST_CODE parameter, not the class constant it shadows, is what reaches
     * act.onActivityResult.
     */
    public static void startImageActivity(int type, Boolean square, String uri,
            int REQUEST_CODE, Activity act, String photoDesc){

        Intent intent = new Intent(act, FileChooser.class);
        intent.putExtra(INTENT_TYPE_KEY, type);
        intent.putExtra(SQUARE_KEY, square);
        intent.putExtra(RETURN_URI_KEY, uri);
        intent.putExtra(PHOTO_DESC_KEY, photoDesc);
        act.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void startImageActivity(int type, Boolean square, int REQUEST_CODE, Activity act,
            String photoDesc){

        Intent intent = new Intent(act, FileChooser.class);
        intent.putExtra(INTENT_TYPE_KEY, type);
        intent.putExtra(SQUARE_KEY, square);
        // A fresh timestamped path in imageDirectory; nothing is written yet.
        Uri outputUri = getOutputMediaFileUri("");
        if (outputUri == null){
            // Nothing is started, so the caller gets no result.
            Log.d(TAG, "no output file available, image activity not started");
            return;
        }
        String newUri = outputUri.toString();
        intent.putExtra(RETURN_URI_KEY, newUri);
        intent.putExtra(PHOTO_DESC_KEY, photoDesc);
        act.startActivityForResult(intent, REQUEST_CODE);
    }

    /*
     * Remove all the cached image files from directory
     * */
    public static void removeImageCache(Activity act){
        File dir = new File(imageDirectory);

        if (dir.isDirectory()){
            String[] children = dir.list();

            for (int i = 0; i < children.length; i++){
                File temp = new File(dir, children[i]);

                if (temp.exists()){
                    String selection = MediaStore.Images.Media.DATA + " = ?";
                    String[] selectionArgs = {temp.getPath()};

                    // Deletes the MediaStore row whose DATA column equals this file's path.
                    act.getContentResolver()
                            .delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection,
                                    selectionArgs);
                }
            }
        }

        // File.delete fails on a non-empty directory, so the folder goes only if it is already
        // empty.
        if (dir.exists()){
            dir.delete();
        }
    }

    /*
     * Produce output to directory
     * */
    public static Uri getOutputMediaFileUri(String outputFilePath){
        File mediaFile = getOutputMediaFile(outputFilePath);
        // Null when the output directory could not be created.
        return mediaFile != null ? Uri.fromFile(mediaFile) : null;
    }

    @SuppressLint("SimpleDateFormat")
    public static File getOutputMediaFile(String outputFilePath){
        // An empty path selects imageDirectory.
        String defaultPath = outputFilePath.length() > 0 ? outputFilePath : imageDirectory;

        File mediaStorageDir = new File(defaultPath);

        File mediaFile = null;

        if (!mediaStorageDir.exists()){
            if (!mediaStorageDir.mkdirs()){
                // Returns null when the directory cannot be made.
                Log.d(TAG, "failed to create directory");
            }else{
                // Name is IMG_ plus a yyyyMMdd_HHmmss timestamp plus .jpg, so two calls in the
                // same second get the same name; only the File object is made, not the file.
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp
                        + ".jpg");
            }
        }else{
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp
                    + ".jpg");
        }

        return mediaFile;
    }
}
