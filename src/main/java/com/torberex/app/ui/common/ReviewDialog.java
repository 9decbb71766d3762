/*
 * A dialog that asks the user to rate the app in the Play Store, gated by ReviewPolicy.
 * Companion.shouldShowReview is true only when the store name contains "googleplay", fewer than
 * three reviews are recorded, and the last review time is not today. onCreateView builds a
 * ReviewViewModel from an injected factory and observes two events. The move-to-store event opens
 * a market: link, falls back to an https link, and then dismisses; the other event only dismisses.
 * The window has a transparent background, no title, cannot be cancelled, and is widened to full
 * width in onResume.
 */
package com.torberex.app.ui.common;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.torberex.app.data.AppPreferences;
import com.torberex.app.databinding.DialogReviewBinding;
import com.torberex.app.event.EventObserver;
import com.torberex.app.ui.common.viewmodel.ReviewViewModel;
import com.torberex.app.util.ActionAdapter;
import com.torberex.base.mvvm.MVVMFragment;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import n.a.a.j0;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;

public final class ReviewDialog extends DialogFragment implements KodeinAware {
    static final KProperty[] propertyDelegates = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ReviewDialog.class), "kodein", "getKodein()Lorg/kodein/di/Kodein;"))};
    /**
     * Holds the showing policy; callers check Companion.shouldShowReview before creating the
     * dialog.
     */
    public static final ReviewPolicy Companion = new ReviewPolicy(null);
    private HashMap viewCache;
    private final Lazy kodeinDelegate = org.kodein.di.android.x.a.a(this).a(this, propertyDelegates[0]);

    public static final class ReviewPolicy {
        private ReviewPolicy() {
        }

        public ReviewPolicy(DefaultConstructorMarker marker) {
            this();
        }

        // true when the stored review timestamp falls on the current day
        private final boolean wasShownToday() {
            // Both calendars use the default time zone. Field 6 is DAY_OF_YEAR and field 1 is
            // YEAR, so the same date in different years does not match. For example, a review
            // stored at 23:50 on day 100 compared with 00:10 on day 101 counts as not today.
            Calendar instance = Calendar.getInstance();
            Calendar instance2 = Calendar.getInstance();
            instance.setTime(new Date(AppPreferences.INSTANCE.getLastReviewTime()));
            instance2.setTime(new Date());
            return instance.get(6) == instance2.get(6) && instance.get(1) == instance2.get(1);
        }

        public final boolean shouldShowReview(String storeName) {
            Intrinsics.checkNotNullParameter(storeName, "storeName");
            // Evaluation short-circuits in order, and the name match is case-sensitive. For
            // example, "googleplay_release" with a count of 2 and the last review yesterday gives
            // true; the same name with a count of 3 gives false; "GooglePlay" gives false without
            // reading the preferences.
            return StringsKt.contains$default(storeName, "googleplay", false, 2, null) && AppPreferences.INSTANCE.getReviewCount() < 3 && !wasShownToday();
        }
    }

    @Override
    public KodeinContext<?> getKodeinContext() {
        return KodeinAware.DefaultImpls.getKodeinContext(this);
    }

    @Override
    public KodeinTrigger getKodeinTrigger() {
        return KodeinAware.DefaultImpls.getKodeinTrigger(this);
    }

    /**
     * The market: scheme needs an installed store app; when none handles it, startActivity throws
     * ActivityNotFoundException and the https address is opened instead.
     */
    private final void moveToPlayStore() {
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        String packageName = context.getPackageName();
        try {
            launchViewIntent("market://details?id=" + packageName);
        } catch (ActivityNotFoundException e) {
            launchViewIntent("https://play.google.com/store/apps/details?id=" + packageName);
        }
        // Reached after either launch succeeds, so the dialog closes once the user has been sent
        // to the store.
        dismiss();
    }

    private final void launchViewIntent(String uri) {
        // startActivity throws ActivityNotFoundException when no activity handles the intent, and
        // moveToPlayStore depends on that to choose the fallback.
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(uri)));
    }

    private final void bindViewModel(ReviewViewModel.Events events) {
        LiveData moveToPlayStoreEvent = events.getMoveToPlayStoreEvent();
        Function0<Unit> moveToPlayStoreAction = () -> {
            openPlayStoreOf(this);
            return Unit.INSTANCE;
        };
        // a dialog is never an MVVMFragment, so the dialog itself serves as lifecycle owner
        boolean isMvvmFragment = (Object) this instanceof MVVMFragment;
        moveToPlayStoreEvent.observe(isMvvmFragment ? ((MVVMFragment) (Object) this).getViewLifecycleOwner() : this,
                new EventObserver<>(new ActionAdapter(moveToPlayStoreAction)));
        LiveData dismissEvent = events.getDismissEvent();
        Function0<Unit> dismissAction = () -> {
            dismiss();
            return Unit.INSTANCE;
        };
        dismissEvent.observe(isMvvmFragment ? ((MVVMFragment) (Object) this).getViewLifecycleOwner() : this,
                new EventObserver<>(new ActionAdapter(dismissAction)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        DialogReviewBinding binding = DialogReviewBinding.inflate(inflater, container, false);
        // The ReviewModule type reference selects which injected ViewModelProvider.Factory is
        // resolved.
        ViewModelProvider.Factory factory = n.a.a.p_2.e(this).d().b(j0.b(new ReviewModule()), null);
        ViewModel model = new ViewModelProvider(this, factory).get(ReviewViewModel.class);
        ReviewViewModel viewModel = (ReviewViewModel) model;
        // Observers are attached before the binding gets the view model, so events raised from
        // layout actions are already being watched.
        bindViewModel(viewModel.getEvents());
        binding.setVm(viewModel);
        binding.setLifecycleOwner(this);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // FEATURE_NO_TITLE (1) removes the title bar, and ColorDrawable(0) is a
                // transparent color, so only the layout's own drawing is visible.
                window.requestFeature(1);
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            dialog.requestWindowFeature(1);
            // Back presses and outside touches no longer dismiss the dialog; only the view model's
            // two events close it.
            setCancelable(false);
        }
        Intrinsics.checkNotNullExpressionValue(binding, "DialogReviewBinding.infl\u2026e = false\n        }\n    }");
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                Intrinsics.checkNotNullExpressionValue(attributes, "attributes");
                // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, applied on each resume so the window
                // is full width and as tall as its content.
                attributes.width = -1;
                attributes.height = -2;
                window.setAttributes(attributes);
            }
        }
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public Kodein getKodein() {
        Lazy lazy = this.kodeinDelegate;
        KProperty property = propertyDelegates[0];
        // The Kodein container is resolved through the lazy on first access and reused after that.
        return (Kodein) lazy.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Static bridge so the move-to-store lambda can call the private method.
     */
    public static final void openPlayStoreOf(ReviewDialog dialog) {
        dialog.moveToPlayStore();
    }
}
