/*
 * Shows a guide dialog with a single close button. It takes no arguments, removes the title bar
 * when its view is created, and each time it resumes it sets the window to full width and wrapped
 * height.
 */
package com.torberex.app.ui.translate;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.torberex.app.databinding.DialogLevelVerifyGuideBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class LevelVerifyGuideDialog extends DialogFragment {
    public static final Factory FACTORY = new Factory(null);

    public static final class Factory {
        private Factory() {
        }

        /**
         * Takes no input; the guide layout carries all of its content.
         */
        public final LevelVerifyGuideDialog create() {
            return new LevelVerifyGuideDialog();
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        DialogLevelVerifyGuideBinding binding = DialogLevelVerifyGuideBinding.inflate(inflater, container, false);
        Dialog dialog = this.getDialog();

        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Requested here, before the dialog receives its content view, because the window
                // rejects feature requests after that point.
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
        }

        // The close button only dismisses; no result is reported to the caller.
        binding.btnClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                dismiss();
            }
        });
        // Only checks that the inflated binding is non-null before its root view is returned.
        Intrinsics.checkExpressionValueIsNotNull(binding, "DialogLevelVerifyGuideBi…tener { dismiss() }\n    }");
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();

        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                Intrinsics.checkExpressionValueIsNotNull(layoutParams, "attributes");
                // Reapplied on each resume so the dialog fills the screen's width and is only as
                // tall as its content.
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(layoutParams);
            }
        }
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    private HashMap viewCache;
}
