/*
 * Starts FileChooser for a result and manages image files under a TorberexCamera folder in the
 * public Pictures directory. Each startImageActivity overload puts the picker type, the
 * square-crop flag, an output URI and a photo description into extras under the key constants
 * below. The overloads without a description pass an empty one. The AppBaseActivity variants first
 * request READ_EXTERNAL_STORAGE, and only once it is granted do they build a new timestamped file
 * URI through getOutputMediaFileUri. removeImageCache deletes MediaStore rows for the files in
 * that folder and then the folder itself.
 */
package com.torberex.app.widgets.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.torberex.app.main.AppBaseActivity;
import com.torberex.app.ui.common.OnPermssionCallBackListener;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.Util;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileChooserManager {
	private static String TAG = "FileChooserManager";
	
	/**
	 * Default folder for new files and the one removeImageCache clears; it is resolved once, when
	 * the class loads.
	 */
	public static String imageDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/TorberexCamera";
	
	public static final int CAMERA_ERROR = 999;
	/**
	 * Matches the value of Activity.RESULT_OK; CAMERA, GALLERY and REQUEST_AGAIN are values for
	 * the type extra.
	 */
	public static final int RESULT_OK = -1;
	public static final int CAMERA = 0;
	public static final int GALLERY = 1;
    public static final int REQUEST_AGAIN = 2;
	public static final int REQUEST_CODE = 222;
	/**
	 * The launchers here write the type, square, uri and photo_desc keys into the intent.
	 */
	public static final String INTENT_TYPE_KEY = "type";
	public static final String REQUEST_CODE_KEY = "request_code";
	public static final String SQUARE_KEY = "square";
    public static final String RETURN_URI_KEY = "uri";
    public static final String RETURN_LATLONG_KEY = "lat_long";
	public static final String PHOTO_DESC_KEY = "photo_desc";
	
	public static void startImageActivity(int type, Boolean square, String uri, int REQUEST_CODE, Activity act){
		// Passes the caller's URI through unchanged with an empty description.
		startImageActivity( type,  square,  uri,  REQUEST_CODE,  act,  "");
	}

	public static void startImageActivity(int type, Boolean square, int REQUEST_CODE, AppBaseActivity act){
		// Uses the permission-checking variant with an empty description, so the output URI is
		// generated rather than supplied.
		startImageActivity( type,  square,REQUEST_CODE, act,  "");
	}




	public static void startImageActivity(int type, Boolean square, String uri, int REQUEST_CODE, Activity act, String photoDesc){
		
        Intent intent = new Intent(act, FileChooser.class);
        intent.putExtra(INTENT_TYPE_KEY, type);
        intent.putExtra(SQUARE_KEY, square);
        intent.putExtra(RETURN_URI_KEY, uri);
		intent.putExtra(PHOTO_DESC_KEY, photoDesc);
        act.startActivityForResult(intent, REQUEST_CODE);
	}

	public static void startImageActivity(final int type, final Boolean square, int REQUEST_CODE, final AppBaseActivity act, String photoDesc){

		// The intent is built only inside the grant callback, so nothing starts until
		// READ_EXTERNAL_STORAGE is granted.
		Util.checkPermission(act, Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_CODE, new OnPermssionCallBackListener() {
			@Override
			public void OnGrantPermission() {
				Intent intent = new Intent(act, FileChooser.class);
				intent.putExtra(INTENT_TYPE_KEY, type);
				intent.putExtra(SQUARE_KEY, square);
				// An empty path selects imageDirectory; a null result means the folder could not
				// be made, and then no activity starts.
				Uri outputUri = getOutputMediaFileUri("");
				if (outputUri == null) {
					return;
				}
				String newUri = outputUri.toString();
				intent.putExtra(RETURN_URI_KEY, newUri);
				intent.putExtra(PHOTO_DESC_KEY, photoDesc);
				act.startActivityForResult(intent, REQUEST_CODE);
			}

		});
	}


	public static void removeImageCache(Activity act){
		File dir = new File(imageDirectory);
		// For each entry, deletes MediaStore rows whose DATA column equals that file's path, which
		// removes the gallery entries for cached images.
		if (dir.isDirectory()){
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++){
				File temp = new File(dir, children[i]);
				if (temp.exists()){
					String where = MediaStore.Images.Media.DATA + " = ?";
					String[] params = {temp.getPath()};
					act.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, where, params);
				}
			}
		}
		if (dir.exists()){
			dir.delete();
		}
	}

	/**  HERE TO SAVE FILE **/ 
	public static Uri getOutputMediaFileUri(String outputFilePath){
      // Returns the file as a file URI, or null when getOutputMediaFile returns null.
      File mediaFile = getOutputMediaFile(outputFilePath);
      return mediaFile == null ? null : Uri.fromFile(mediaFile);
	}

	public static File getOutputMediaFile(String outputFilePath){
		// outputFilePath must not be null; an empty one falls back to imageDirectory.
		if(outputFilePath.length() <= 0){
			outputFilePath = imageDirectory;
		}

		File mediaStorageDir = new File(outputFilePath);

	    File mediaFile = null;
		String timeStamp;
		// Create the storage directory if it does not exist
	    if (! mediaStorageDir.exists()){
	        // Returns null when the folder is missing and cannot be created, and callers must
	        // check for this.
	        if (! mediaStorageDir.mkdirs()){
	        	LogUtil.d("failed to create directory");
	            return null;
	        }
	    }
		// Names the file IMG_ plus the date and time to the second, in the default time zone,
		// ending in .jpg. Only the path is built, not the file, and two calls within the same
		// second return the same path.
		timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
	    mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_"+ timeStamp + ".jpg");
	    return mediaFile;
	}
}
