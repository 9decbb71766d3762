/*
 * Static helpers that build themed dialog builders and a spinner progress dialog. Every
 * makeAlertDialog overload forwards to the seven-argument version, where a null title or button
 * text leaves that part out. A button given text but no listener falls back to
 * defaultClickListener, which only dismisses the dialog. Builders are returned without being
 * shown, so callers can add more options before calling show().
 */
package com.torberex.app.widgets;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AlertDialog.Builder;
import android.view.ContextThemeWrapper;

import com.torberex.app.util.CharUtil;

import java.util.List;

public class DialogFactory {

    /**
     * The fallback for any button that has text but no listener: the button just closes the
     * dialog.
     */
    public static OnClickListener defaultClickListener = new OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };

    /**
     * The dialog cannot be cancelled by the user, so the caller must dismiss it. It is returned
     * without being shown.
     */
    public static ProgressDialog makeLoadingDialog(Context context, String loadingMessage) {
        ProgressDialog pd = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
        pd.setCancelable(false);
        pd.setMessage(loadingMessage);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        return pd;
    }

    /**
     * The okButtonText argument fills the cancel-button slot, so the single button is added as the
     * negative button with the default dismiss listener.
     */
    public static Builder makeAlertDialog(Context context, String title, String message, String okButtonText) {
        return makeAlertDialog(context, title, message, null, null, okButtonText, null);
    }

    public static Builder makeAlertDialog(Context context, String message, String okButtonText, OnClickListener okButtonListener) {
        return makeAlertDialog(context, null, message, okButtonText, okButtonListener, null, null);
    }

    public static Builder makeAlertDialog(Context context, String title, String message, String okButtonText, OnClickListener okButtonListener) {
        return makeAlertDialog(context, title, message, okButtonText, okButtonListener, null, null);
    }

    /**
     * No title; the cancel button, if it has text, uses the default dismiss listener.
     */
    public static Builder makeAlertDialog(Context context, String message, String okButtonText,
                                          OnClickListener okButtonListener, String cancelButtonText) {
        return makeAlertDialog(context, null, message, okButtonText, okButtonListener, cancelButtonText, null);
    }

    public static Builder makeAlertDialog(Context context, String message, String okButtonText, OnClickListener okButtonListener,
                                          String cancelButtonText, OnClickListener cancelButtonListener) {
        return makeAlertDialog(context, null, message, okButtonText, okButtonListener, cancelButtonText, cancelButtonListener);
    }

    public static Builder makeAlertDialog(Context context, String title, String message, String okButtonText, OnClickListener okButtonListener,
                                          String cancelButtonText) {
        return makeAlertDialog(context, title, message, okButtonText, okButtonListener, cancelButtonText, null);
    }

    /**
     * On API 21 and above the builder uses the Material light dialog theme, and on older versions
     * Theme_Light_NoTitleBar. A null title is skipped, but an empty one is still set. The message
     * is always set, and each button is added only when its text is non-null.
     */
    public static Builder makeAlertDialog(Context context, String title, String message, String okButtonText, OnClickListener okButtonListener,
                                          String cancelButtonText, OnClickListener cancelButtonListener) {
        ContextThemeWrapper themedContext;
        if (Build.VERSION.SDK_INT >= 21) {
            themedContext = new ContextThemeWrapper(context, android.R.style.Theme_Material_Light_Dialog);
        } else {
            themedContext = new ContextThemeWrapper(context, android.R.style.Theme_Light_NoTitleBar);
        }
        Builder builder = new Builder(themedContext);
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        if (okButtonText != null) {
            builder.setPositiveButton(okButtonText, okButtonListener == null ? defaultClickListener : okButtonListener);
        }
        if (cancelButtonText != null) {
            builder.setNegativeButton(cancelButtonText, cancelButtonListener == null ? defaultClickListener : cancelButtonListener);
        }
        return builder;
    }


    /**
     * itemNameList must be non-null; it is copied to an array in list order, so the index the
     * listener receives matches the list position.
     */
    public static Builder makeSimpleSelectDialog(Context ctx, String title, List<String> itemNameList, DialogInterface.OnClickListener listener) {
        String[] itemNames = itemNameList.toArray(new String[itemNameList.size()]);
        return DialogFactory.makeSimpleSelectDialog(ctx, title, itemNames, listener);

    }

    /**
     * The title is set only when CharUtil.isValidString accepts it, which differs from the
     * null-only check in makeAlertDialog. With setItems, clicking an item calls the listener with
     * its index and closes the dialog.
     */
    public static Builder makeSimpleSelectDialog(Context ctx, String title, String[] itemNames, DialogInterface.OnClickListener listener) {
        ContextThemeWrapper themedContext;
        if (Build.VERSION.SDK_INT >= 21) {
            themedContext = new ContextThemeWrapper(ctx, android.R.style.Theme_Material_Light_Dialog);
        } else {
            themedContext = new ContextThemeWrapper(ctx, android.R.style.Theme_Light_NoTitleBar);
        }
        AlertDialog.Builder dialog = new Builder(themedContext);
        if (CharUtil.isValidString(title)) {
            dialog.setTitle(title);
        }
        dialog.setItems(itemNames, listener);
        return dialog;
    }

}
