/*
 * Shows a caution dialog with two choices that differ in how long the warning stays hidden. The OK
 * choice only sets the static skipWarning flag, which is held in memory and never saved. The other
 * choice stores setHideNetworkWarning(true) in AppPreferences, so it outlasts the flag. Both
 * choices then call N3, and all three strings come from the shared text providers.
 */
package com.torberex.app.viewv2.dialog;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.torberex.app.data.AppPreferences;

import j.h_2;
import j.j_2;

import java.util.HashMap;

public final class NetworkWarningDialog extends DialogFragment {

    /**
     * Static, so it is shared by every instance of this dialog; it starts false and the OK choice
     * sets it to true.
     */
    private static boolean skipWarning;

    public static final Companion Companion = new Companion();

    public static final class Companion {

        public final boolean getSkipWarning() {
            return NetworkWarningDialog.getSkipWarning();
        }

        public final void setSkipWarning(boolean value) {
            NetworkWarningDialog.setSkipWarning(value);
        }

        private Companion() {
        }
    }

    private HashMap viewCache;

    /**
     * Each text field wraps one shared provider instance, and the getters below cast its getValue
     * result to String.
     */
    private final h_2 titleText = j_2.b(TitleTextProvider.instance);

    private final h_2 dontShowAgainText = j_2.b(DontShowAgainTextProvider.instance);

    private final h_2 okText = j_2.b(OkTextProvider.instance);

    public static final boolean getSkipWarning() {
        return skipWarning;
    }

    public static final void setSkipWarning(boolean value) {
        NetworkWarningDialog.skipWarning = value;
    }

    private final String getTitleText() {
        return (String)this.titleText.getValue();
    }

    private final String getDontShowAgainText() {
        return (String)this.dontShowAgainText.getValue();
    }

    private final String getOkText() {
        return (String)this.okText.getValue();
    }

    @Override
    public AlertDialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.l(this.getTitleText());
        // Hides the warning only through the static flag, leaving stored preferences untouched,
        // then calls N3.
        builder.s(this.getOkText(), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                NetworkWarningDialog.Companion.setSkipWarning(true);
                NetworkWarningDialog.this.N3();
            }
        });
        // Stores the choice in AppPreferences so it persists beyond the static flag, then calls
        // N3; skipWarning itself is left unchanged.
        builder.n(this.getDontShowAgainText(), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                AppPreferences.INSTANCE.setHideNetworkWarning(true);
                NetworkWarningDialog.this.N3();
            }
        });
        AlertDialog dialog = builder.b();
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    /**
     * Does nothing while viewCache is null; onDestroyView calls it only after the base teardown
     * has run.
     */
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
