/*
 * Launches CameraChooser for a result, passing the picker type, the square-crop flag and an empty
 * photo description as intent extras.
 */
package com.torberex.app.widgets.camera;

import android.app.Activity;
import android.content.Intent;

public class CameraUtil {
    private static final String TAG = CameraUtil.class.getSimpleName();

    public static void startImageActivity(Activity act, int type, Boolean square, int REQUEST_CODE){
        Intent intent = new Intent(act, CameraChooser.class);
        intent.putExtra("type", type);
        intent.putExtra("square", square);
        intent.putExtra("photo_desc", "");
        act.startActivityForResult(intent, REQUEST_CODE);
    }
}
