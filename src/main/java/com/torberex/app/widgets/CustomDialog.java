/*
 * Builds the app's dialogs and list loading views. The alert and select builders return an
 * AlertDialog.Builder that has not been shown, so the caller can add to it and show it. The two
 * shorter makeAlertDialog overloads pass null for the parts they lack and call the eight-argument
 * version, which does the work. makeSupportDialog turns the global language list into names and
 * hands them to makeSimpleSelectDialog. An instance pairs onStart with onStop. Calling onStop
 * before any onStart does nothing, because the stored dialog is still null.
 */
package com.torberex.app.widgets;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.Language;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Static factories for dialogs, dialog builders and loading views. The one instance member holds
 * the progress dialog that onStart builds and shows and onStop dismisses.
 */
public class CustomDialog {

    /**
     * Read and written only inside runnables posted to the UI thread. It is not cleared after a
     * dismiss, so a second onStop dismisses the same dialog again.
     */
    private ProgressDialog progressDialog;

    /**
     * Shared default for negative buttons when the caller gives no listener. It only dismisses the
     * dialog that was clicked.
     */
    public static DialogInterface.OnClickListener negativeClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };

    /**
     * Gives a full-width panel that is only as tall as its spinner plus margins. It uses
     * AbsListView layout params so it can be placed inside a list.
     */
    public static LinearLayout makeLoadingPanOfList(Context context) {
        LinearLayout loadingPan = new LinearLayout(context);
        loadingPan.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        loadingPan.setGravity(Gravity.CENTER_HORIZONTAL);

        ProgressBar loading = new ProgressBar(context);
        int loadingSize = (int) context.getResources().getDimension(R.dimen.loading_size_m);
        LinearLayout.LayoutParams loadingParams = new LinearLayout.LayoutParams(loadingSize, loadingSize);
        // Converts 5dp of top margin and 15dp of bottom margin to pixels for the current screen
        // density.
        loadingParams.setMargins(0, UIUtil.getDpToPix(context, 5), 0, UIUtil.getDpToPix(context, 15));

        loading.setLayoutParams(loadingParams);
        loadingPan.addView(loading);
        return loadingPan;
    }

    /**
     * Returns the dialog without showing it, so the caller must show and dismiss it. It cannot be
     * cancelled, so the back key does not close it.
     */
    public static ProgressDialog makeLoadingDialog(Context context, String TAG, String msg) {
        ProgressDialog progressDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(msg);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        return progressDialog;
    }

    /**
     * Message-only variant: no title and no positive button.
     */
    public static AlertDialog.Builder makeAlertDialog(Context context, String TAG, String msg, String negativeText, DialogInterface.OnClickListener negativeListener) {
        return makeAlertDialog(context, TAG, null, msg, null, negativeText, null, negativeListener);
    }

    /**
     * Same as the message-only variant, but with a title.
     */
    public static AlertDialog.Builder makeAlertDialog(Context context, String TAG, String title, String msg, String negativeText, DialogInterface.OnClickListener negativeListener) {
        return makeAlertDialog(context, TAG, title, msg, null, negativeText, null, negativeListener);
    }

    public static AlertDialog.Builder makeAlertDialog(Context context, String TAG, String title, String msg, String positiveText, String negativeText, DialogInterface.OnClickListener positivelistener, DialogInterface.OnClickListener negativeListener) {
        ContextThemeWrapper themeContext;
        // Wraps the context in a Material light dialog theme on API 21 and later, and in a light
        // no-title theme below that, so the builder uses that style.
        if (Build.VERSION.SDK_INT >= 21) {
            themeContext = new ContextThemeWrapper(context, android.R.style.Theme_Material_Light_Dialog);
        } else {
            themeContext = new ContextThemeWrapper(context, android.R.style.Theme_Light_NoTitleBar);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(themeContext);

        if (title != null) builder.setTitle(title);

        builder.setMessage(msg);
        // A positive button needs both its text and its listener. If the text is given but the
        // listener is null, no positive button is added.
        if (positiveText != null && positivelistener != null) {
            builder.setPositiveButton(positiveText, positivelistener);
        }

        if (negativeText != null) {
            // The negative button appears only when its text is non-null; a listener alone adds
            // nothing. If the text is given but the listener is null, the shared dismiss listener
            // is used.
            DialogInterface.OnClickListener listener = (negativeListener != null) ? negativeListener : negativeClickListener;
            builder.setNegativeButton(negativeText, listener);
        }
        return builder;
    }

    /**
     * Shows the list at once with the context's own theme, unlike the builders here that return
     * without showing.
     */
    public static void showActionDialog(Context context, CharSequence[] itemName, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder actTypeBuilder = new AlertDialog.Builder(context);
        actTypeBuilder.setItems(itemName, listener);

        actTypeBuilder.show();
    }

    public static AlertDialog.Builder makeSimpleSelectDialog(Context context, String title, List<String> nameList, DialogInterface.OnClickListener listener) {
        ContextThemeWrapper themeContext;
        if (Build.VERSION.SDK_INT >= 21) {
            themeContext = new ContextThemeWrapper(context, android.R.style.Theme_Material_Light_Dialog);
        } else {
            themeContext = new ContextThemeWrapper(context, android.R.style.Theme_Light_NoTitleBar);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(themeContext);
        // The title is set only when CharUtil.isValidString accepts it.
        if (CharUtil.isValidString(title)) builder.setTitle(title);

        // Copies the list into an array in the same order, so the index `which` passed to the
        // listener is the position in nameList.
        String[] selectNames = nameList.toArray(new String[nameList.size()]);
        builder.setItems(selectNames, listener);
        return builder;
    }

    public static AlertDialog.Builder makeSupportDialog(Context context, DialogInterface.OnClickListener clickListener) {
        ArrayList<String> langNames = new ArrayList<>();
        // The click index matches the position of the language in
        // AppGlobalContainer.supportLangItems.
        for(Language lang : AppGlobalContainer.supportLangItems) langNames.add(lang.getOrigin());
        return makeSimpleSelectDialog(context, "", langNames, clickListener);
    }

    /**
     * The dialog is built and shown on the UI thread, so this may be called from a worker thread.
     * Each call dismisses and replaces the stored dialog. Exceptions thrown while posting, or while running when
     * already on the UI thread, are logged under TAG and not rethrown.
     */
    public void onStart(final Activity activity, final String TAG, final String msg) {
        try {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Dismisses any dialog still showing before replacing the reference, so a
                    // repeated onStart does not leave an older spinner on screen with nothing able
                    // to close it.
                    if (progressDialog != null) progressDialog.dismiss();
                    // Built with the activity's own theme, unlike the Holo light dialog from
                    // makeLoadingDialog.
                    progressDialog = new ProgressDialog(activity);
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage(msg);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.show();
                }
            });
        }
        catch(Exception e) {
            Log.e(TAG, "CustomDialog / Exception: " + e.getLocalizedMessage());
        }
    }

    /**
     * Dismisses the dialog that onStart showed, on the UI thread.
     */
    public void onStop(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The null check covers onStop being called before any onStart has run.
                if (progressDialog != null) progressDialog.dismiss();
            }
        });
    }
}
