/*
 * Shows a yes/no confirmation dialog titled with the app name, whose message and button labels
 * come from the localized language set under cancel_text, yes and no. Choosing yes pops the given
 * navigation controller, and no has no listener of its own.
 */
package com.torberex.app.util;

import android.app.Activity;
import android.content.DialogInterface;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.main.NaviController;
import com.torberex.app.widgets.CustomDialog;

public class DialogUtil {

	public static void showCancelInputDialog(Activity act, final NaviController naviController) {
		CustomDialog.makeAlertDialog(act,
				act.getResources().getString(R.string.app_name),
				null,
                AppGlobalContainer.getLangSet("cancel_text"),
                AppGlobalContainer.getLangSet("yes"),
                AppGlobalContainer.getLangSet("no"),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
                        // With a null controller, yes just closes the dialog.
                        if (naviController != null) {
                            naviController.pop();
                        }
					}
				}, null).show();
	}

}
