/*
 * Offers a bottom sheet with two choices, phone and email, whose button labels come from
 * ContentIdParser text keys. Callers register callbacks through setters that return the sheet, so
 * calls can be chained before it is shown. Tapping either button dismisses the sheet and then runs
 * the matching callback, if one was set. Buttons are found through findCachedViewById, which keeps
 * found views in a map by id until onDestroyView clears it.
 */
package com.torberex.app.viewv2.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.torberex.app.R;
import com.torberex.app.ViewIds;
import com.torberex.app.util.ContentIdParser;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import j.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class SelectVerificationBottomSheet extends BottomSheetDialogFragment {
    /**
     * Both callbacks stay null until set; a tap with no callback set only dismisses the sheet.
     */
    private Function0<Unit> phoneCallback;
    private Function0<Unit> emailCallback;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Passes getTheme() so the sheet uses Theme_Torberex_BottomSheetDialog.
        return (Dialog)(new BottomSheetDialog(this.requireContext(), this.getTheme()));
    }

    /**
     * Returns this, so sheet.setEmailCallback(a).setPhoneCallback(b) sets both callbacks in one
     * expression.
     */
    public final SelectVerificationBottomSheet setEmailCallback(Function0<Unit> value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.emailCallback = value;
        return this;
    }

    public final SelectVerificationBottomSheet setPhoneCallback(Function0<Unit> value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.phoneCallback = value;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_select_verification, container, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou…cation, container, false)");
        return view;
    }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // getView is already set when onViewCreated runs, so the lookup finds the button in the
        // inflated layout.
        TextView phoneButton = (AppCompatTextView) this.findCachedViewById(ViewIds.btn_phone);
        phoneButton.setText((CharSequence)this.getPhoneLabel());
        phoneButton.setOnClickListener((android.view.View.OnClickListener)(new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The callback runs after dismissal is requested, so any screen it opens does not
                // sit under the sheet.
                dismiss();
                Function0 callback = phoneCallback;
                if (callback != null) {
                    Unit result = (Unit)callback.invoke();
                }

            }
        }));
        TextView emailButton = (AppCompatTextView) this.findCachedViewById(ViewIds.btn_email);
        emailButton.setText((CharSequence)this.getEmailLabel());
        emailButton.setOnClickListener((android.view.View.OnClickListener)(new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                dismiss();
                Function0 callback = emailCallback;
                if (callback != null) {
                    Unit result = (Unit)callback.invoke();
                }

            }
        }));
    }
   private final String getEmailLabel() {
      return (String) this.emailLabel.getValue();
   }

   private final String getPhoneLabel() {
      return (String) this.phoneLabel.getValue();
   }

   /**
    * The labels are held as Lazy values and read through getValue in the label getters.
    */
   private final Lazy emailLabel = ContentIdParser.lazyText("find_password_email");
   private final Lazy phoneLabel = ContentIdParser.lazyText("find_password_phone");

    @Override
    public int getTheme() {
        return R.style.Theme_Torberex_BottomSheetDialog;
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Creates the map on first use and looks the id up in it. On a miss, it searches the root view
     * and stores the result. For example, the first call for btn_phone finds the view and caches
     * it, and a second call returns the cached entry. When there is no root view yet, it returns
     * null without storing anything.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the map means that, after the view is recreated, a lookup cannot return a view
        // from the destroyed layout.
        this.clearViewCache();
    }

    private HashMap viewCache;
}
