/*
 * Shows a confirmation dialog for an estimate. It displays the amount and, only when one is
 * present, a requested extended deadline date. Factory.create puts the EstimateConfirm into the
 * arguments under "data", and onCreateView reads it back, removes the title bar, and binds the
 * text and button handlers. Confirm notifies the listener given to setListener, if any, and then
 * dismisses. Cancel only dismisses. Each onResume widens the window to full width and wraps its
 * height.
 */
package com.torberex.app.ui.pro.common;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;

import com.torberex.app.databinding.DialogConfirmEstimateBinding;
import com.torberex.app.util.DialogUtils;
import com.torberex.app.ui.pro.common.model.EstimateConfirm;
import com.torberex.app.ui.pro.common.model.ExtendDeadline;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class EstimateConfirmDialog extends DialogFragment {

    /**
     * Null until setListener is called; the confirm handler skips the call while it is null.
     */
    private OnConfirmListener listener;

    public static final Factory FACTORY = new Factory(null);

    public static final class Factory {
        private Factory() {

        }

        /**
         * The "data" key must match the one onCreateView reads, or the dialog binds null and
         * leaves the texts unset.
         */
        public final EstimateConfirmDialog create(EstimateConfirm estimateConfirm) {
            Intrinsics.checkParameterIsNotNull(estimateConfirm, "estimateConfirm");

            EstimateConfirmDialog estimateConfirmDialog = new EstimateConfirmDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", estimateConfirm);
            estimateConfirmDialog.setArguments(bundle);

            return estimateConfirmDialog;
        }

        /**
         * Only delegates to the private constructor; FACTORY passes null for the marker.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    public final void setListener(OnConfirmListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.listener = listener;
    }

    /**
     * When data is null, the texts and the deadline group keep their layout defaults, but both
     * buttons are still wired so the dialog can be closed.
     */
    private final void bindEstimate(DialogConfirmEstimateBinding binding, EstimateConfirm data) {
        if (data != null) {
            TextView tvAmount = binding.tvAmount;
            Intrinsics.checkExpressionValueIsNotNull(tvAmount, "tvAmount");
            // The amount is appended to a "$ " prefix, so an amount of 120 shows as "$ 120".
            tvAmount.setText("$ " + data.getAmount());

            Group gpExtendDeadline = binding.gpExtendDeadline;
            Intrinsics.checkExpressionValueIsNotNull(gpExtendDeadline, "gpExtendDeadline");
            // The deadline group is visible only when the estimate carries an ExtendDeadline
            // object, even if that object's date is null.
            DialogUtils.setVisible(gpExtendDeadline, data.getExtendDeadline() != null);

            TextView tvReqExtendDate = binding.tvReqExtendDate;
            Intrinsics.checkExpressionValueIsNotNull(tvReqExtendDate, "tvReqExtendDate");

            ExtendDeadline extendDeadline = data.getExtendDeadline();
            String date;
            // Falls back to an empty string when either the deadline or its date is null, so
            // setText always gets a non-null value.
            if (extendDeadline == null || (date = extendDeadline.getDate()) == null) {
                date = "";
            }
            tvReqExtendDate.setText(date);
        }

        binding.btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                dismiss();
            }
        });

        // The listener runs before dismiss, so it sees the dialog still attached.
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                OnConfirmListener listener = EstimateConfirmDialog.this.listener;

                if (listener != null) {
                    listener.onConfirm();
                }

                dismiss();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // Inflated without attaching to the container; the dialog fragment adds the root view to
        // its own window.
        DialogConfirmEstimateBinding binding = DialogConfirmEstimateBinding.inflate(inflater, container, false);
        Dialog dialog = this.getDialog();

        if (dialog != null) {
            Window window = dialog.getWindow();

            if (window != null) {
                // The title feature has to be requested before the dialog's content is set, which
                // happens after onCreateView returns.
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
        }

        Intrinsics.checkExpressionValueIsNotNull(binding, "this");
        Bundle arguments = getArguments();
        // Arguments are null when the dialog is built without the factory; bindEstimate then gets
        // null data.
        bindEstimate(binding, arguments != null ? (EstimateConfirm) arguments.getParcelable("data") : null);
        binding.setLifecycleOwner(this.getViewLifecycleOwner());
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
                // Set on every resume, because the dialog's default width would otherwise apply to
                // the window.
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
