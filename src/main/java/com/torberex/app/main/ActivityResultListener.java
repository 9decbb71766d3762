/*
 * Callback that receives an activity's result together with the activity itself.
 */
package com.torberex.app.main;

import android.app.Activity;
import android.content.Intent;

public interface ActivityResultListener {

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
