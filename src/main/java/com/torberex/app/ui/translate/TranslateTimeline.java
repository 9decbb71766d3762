/*
 * Fragment that shows the user's translation history as a swipeable list and turns view-model
 * events into navigation, dialogs, permission prompts and snackbar warnings. On view creation,
 * SetupBinding obtains an activity-scoped TranslateViewModel and a fragment-scoped
 * TranslateTimelineViewModel built from it, then wires the list and subscribes to both models'
 * LiveData through small function-reference wrappers tied to the view lifecycle. Results from the
 * language picker and camera screens, and taps on history rows, go back to the view model through
 * the stored trigger. The options menu opens the archive or favorites for signed-in users and
 * sends guests to login.
 */
package com.torberex.app.ui.translate;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDirections;
import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.torberex.app.R;
import com.torberex.app.analytics.AnalyticsTracker;
import com.torberex.app.base.BaseViewModel;
import com.torberex.app.data.RequestType;
import com.torberex.app.databinding.FragmentTranslateTimelineBinding;
import com.torberex.app.event.EventObserver;
import com.torberex.app.ext.ActionObserver;
import com.torberex.app.ext.FragmentExtKt;
import com.torberex.app.ext.LambdaObserver;
import com.torberex.app.ext.NavigationUtils;
import com.torberex.app.ext.ToastObserver;
import com.torberex.app.network.model.UserCache;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.repository.UserSettingCache;
import com.torberex.app.room.entity.TranslateHistory;
import com.torberex.app.ui.archive.model.ArchiveFilterBundle;
import com.torberex.app.ui.auth.AuthActivity;
import com.torberex.app.ui.auth.AuthType;
import com.torberex.app.ui.camera.MultiCameraActivity;
import com.torberex.app.ui.common.CommonDialogs;
import com.torberex.app.ui.common.LanguagePickerActivity;
import com.torberex.app.ui.common.model.Focus;
import com.torberex.app.ui.main.MainDestinations;
import com.torberex.app.ui.translate.adapter.TranslateHistoryAdapter;
import com.torberex.app.ui.translate.model.PermissionSpec;
import com.torberex.app.ui.translate.model.TranslateRequestBundle;
import com.torberex.app.ui.translate.model.TranslateWarn;
import com.torberex.app.ui.translate.viewmodel.TranslateTimelineViewModel;
import com.torberex.app.ui.translate.viewmodel.TranslateViewModel;
import com.torberex.app.ui.widget.TranslateSnackbar;
import com.torberex.app.util.AuthNavigator;
import com.torberex.app.util.StringUtils;
import com.torberex.app.util.swipe.SwipeActionCallback;
import com.torberex.app.widgets.DialogHelper;
import com.torberex.base.mvvm.MVVMFragment;
import com.torberex.entity.AlertDialogSpec;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterBuilder;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import n.a.a.j0;

/**
 * Implements the adapter's Callback so a tapped history row comes back through onHistoryClick; the
 * MVVMFragment base supplies inflateBinding and getBinding, which the view setup below relies on.
 */
public final class TranslateTimeline
    extends MVVMFragment<FragmentTranslateTimelineBinding>
    implements TranslateHistoryAdapter.Callback {

    /**
     * Settings store resolved lazily on first read; the menu uses it to pick the archive icon, and
     * opening the archive clears its new-archive flag.
     */
    private final Lazy userSettingCache$delegate;
    /**
     * Holds a single entry, the metadata for the userSettingCache property. The static block fills
     * it, which finishes before any constructor runs, so the constructor's read of index 0 always
     * finds it set.
     */
    static final KProperty[] PROPERTIES;
    /**
     * Entry point for creating the fragment; set up in the static block after PROPERTIES.
     */
    public static final Factory FACTORY;
    /**
     * Created on first access by HistoryAdapterFactory, which calls requireActivity, so the first
     * access has to happen while the fragment is attached to an activity.
     */
    private final Lazy adapter$delegate;
    /**
     * Built on first access by SwipeCallbackFactory; building it also forces
     * seekListener$delegate.
     */
    private final Lazy swipeCallback$delegate;
    private final Lazy seekListener$delegate;
    /**
     * Null until onViewCreated creates it. While it is null, handleSnackbar drops warning and
     * error values without showing them.
     */
    private TranslateSnackbar snackbar;
    /**
     * Assigned at the end of SetupBinding. Both onActivityResult and onHistoryClick end in an
     * exception, not a refresh or selection, if they run before that assignment.
     */
    private TranslateTimelineViewModel.Trigger trigger;
    /**
     * Emptied by clearViewCache when the view is destroyed so entries do not outlive the view they
     * came from.
     */
    private HashMap viewCache;

    /**
     * Lazy initializer for the history adapter; the fragment passes itself as the adapter's
     * Callback, so row taps reach onHistoryClick.
     */
    final class HistoryAdapterFactory extends Lambda<TranslateHistoryAdapter> implements Function0<TranslateHistoryAdapter> {
        HistoryAdapterFactory() {
            super(0);
        }

        @Override
        public final TranslateHistoryAdapter invoke() {
            TranslateTimeline timeline = TranslateTimeline.this;
            FragmentActivity activity = timeline.requireActivity();
            TranslateHistoryAdapter adapter = new TranslateHistoryAdapter(timeline, activity);
            // RecyclerView only allows the stable-id setting to change while the adapter has no
            // observers, so it is set here, before setupRecyclerView attaches the adapter to a
            // list.
            adapter.setHasStableIds(true);
            return adapter;
        }
    }

    /**
     * Lazy initializer for the swipe handler that ItemTouchHelper drives in setupRecyclerView; the
     * seek listener passed in is itself built lazily on this first call.
     */
    final class SwipeCallbackFactory extends Lambda<SwipeActionCallback> implements Function0<SwipeActionCallback> {
        SwipeCallbackFactory() {
            super(0);
        }

        @Override
        public final SwipeActionCallback invoke() {
            return new SwipeActionCallback(0, 16, R.id.layout_foreground, getSeekListener());
        }
    }

    /**
     * Logs the analytics event first, then opens the audio request screen with request code 11.
     * Code 11 is not one of the codes onActivityResult refreshes on, so coming back from this
     * screen does not refresh the timeline.
     */
    private final void startAudioRequest() {
        trackAudioEnter();
        startActivityForResult(TranslateRequestActivity.Companion.createIntent$default(TranslateRequestActivity.COMPANION, requireContext(), RequestType.AUDIO, null, 4, null), 11);
    }

    /**
     * Opens the multi-camera screen with request code 16; onActivityResult refreshes the timeline
     * when that code comes back.
     */
    private final void startCameraRequest() {
        trackCameraEnter();
        startActivityForResult(new Intent(requireContext(), MultiCameraActivity.class), 16);
    }

    private final void moveToLogin() {
        AuthNavigator.moveToLogin(requireActivity());
    }

    /**
     * Runs on each emission of the history LiveData through SetHistoryRef and hands the whole list
     * to the adapter.
     */
    private final void setTranslateHistoryItems(List<TranslateHistory> list) {
        getHistoryAdapter().setItems(list);
    }

    private final void showEmailVerifyAlert() {
        // The alert's positive button runs EmailVerifyAlertAction, which calls verifyEmail.
        FragmentExtKt.showAlert(this, CommonDialogs.Factory.emailVerify().positiveClicked(new EmailVerifyAlertAction()).build());
    }

    private final void showLoginDialog() {
        // Tapping the dialog's positive button leads to moveToLogin, which hands the activity to
        // AuthNavigator.
        DialogHelper.positiveDialog(getContext(), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                moveToLogin();
            }
        }).x();
    }

    private final void showPhoneVerifyAlert() {
        // The alert's positive button runs PhoneVerifyAlertAction, which opens the phone
        // verification screen.
        FragmentExtKt.showAlert(this, CommonDialogs.Factory.phoneVerify().positiveClicked(new PhoneVerifyAlertAction()).build());
    }

    /**
     * Bound reference to handleSnackbar, used as the warnings observer. The name and signature
     * strings describe the target for Kotlin reflection, and invoke(Object) casts the value and
     * returns Unit as Function1 requires.
     */
    static final class HandleSnackbarRef extends FunctionReference implements Function1 {
        HandleSnackbarRef(TranslateTimeline translateTimeline) {
            super(1, translateTimeline);
        }

        @Override
        public final String getName() {
            return "handleSnackbar";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.b(TranslateTimeline.class);
        }

        @Override
        public final String getSignature() {
            return "handleSnackbar(Lcom/torberex/app/ui/translate/model/TranslateWarn;)V";
        }

        public final void invoke(TranslateWarn translateWarn) {
            ((TranslateTimeline) receiver).handleSnackbar(translateWarn);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((TranslateWarn) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Observer action for the focus-from event. It ignores its Unit payload and opens the language
     * picker with Focus.From.
     */
    final class FocusFromAction extends Lambda implements Function1 {
        FocusFromAction() {
            super(1);
        }

        public final void invoke(Unit unit) {
            moveToInputWithFocus(Focus.From);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((Unit) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Same as FocusFromAction, but opens the language picker with Focus.To.
     */
    final class FocusToAction extends Lambda implements Function1 {
        FocusToAction() {
            super(1);
        }

        public final void invoke(Unit unit) {
            moveToInputWithFocus(Focus.To);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((Unit) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Subscribes to the shared translate model. Warnings go to handleSnackbar, and the two focus
     * events open the language picker for the matching side. Each observer is tied to the view
     * lifecycle, so LiveData removes it in onDestroyView and a recreated view does not collect
     * duplicate observers.
     */
    private final void observeViewModel(TranslateViewModel translateViewModel) {
        LiveData warnings = translateViewModel.getWarnings();
        LambdaObserver lambdaObserver = new LambdaObserver(new HandleSnackbarRef(this));
        warnings.observe(getViewLifecycleOwner(), lambdaObserver);
        LiveData focusFrom = translateViewModel.getFocusFrom();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        FocusFromAction focusFromAction = new FocusFromAction();
        focusFrom.observe(viewLifecycleOwner, new EventObserver<>(focusFromAction));
        LiveData focusTo = translateViewModel.getFocusTo();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        FocusToAction focusToAction = new FocusToAction();
        focusTo.observe(viewLifecycleOwner2, new EventObserver<>(focusToAction));
    }

    /**
     * Bound reference to setTranslateHistoryItems, used as the history list observer;
     * invoke(Object) casts the value to a List before forwarding it.
     */
    static final class SetHistoryRef extends FunctionReference implements Function1 {
        SetHistoryRef(TranslateTimeline translateTimeline) {
            super(1, translateTimeline);
        }

        @Override
        public final String getName() {
            return "setTranslateHistoryItems";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.b(TranslateTimeline.class);
        }

        @Override
        public final String getSignature() {
            return "setTranslateHistoryItems(Ljava/util/List;)V";
        }

        public final void invoke(List<TranslateHistory> list) {
            ((TranslateTimeline) receiver).setTranslateHistoryItems(list);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((List) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Connects each timeline event stream to one fragment action through a bound reference.
     * Streams that need their payload (permissions, archive filter, alert spec) wrap the reference
     * directly in EventObserver. The others put an ActionObserver in between. Every observer uses
     * the view lifecycle owner.
     */
    private final void observeEvents(TranslateTimelineViewModel.Events events) {
        LiveData historyItems = events.getHistoryItems();
        LambdaObserver lambdaObserver = new LambdaObserver(new SetHistoryRef(this));
        historyItems.observe(getViewLifecycleOwner(), lambdaObserver);
        LiveData moveToInputEvent = events.getMoveToInputEvent();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        ActionObserver actionObserver = new ActionObserver(new MoveToInputRef(this));
        moveToInputEvent.observe(viewLifecycleOwner, new EventObserver<>(actionObserver));
        LiveData moveToInputFromLangEvent = events.getMoveToInputFromLangEvent();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        // This stream and the one above both end in moveToInput, so either event opens the input
        // screen with the same fade animations.
        ActionObserver actionObserver2 = new ActionObserver(new MoveToInputFromLangRef(this));
        moveToInputFromLangEvent.observe(viewLifecycleOwner2, new EventObserver<>(actionObserver2));
        LiveData permissionEvents = events.getPermissionEvents();
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        // The PermissionSpec payload reaches checkPermissions, and the spec's subtype later
        // decides whether camera or audio is started.
        EventObserver eventObserver = new EventObserver<>(new CheckPermissionsRef(this));
        permissionEvents.observe(viewLifecycleOwner3, eventObserver);
        LiveData archiveEvents = events.getArchiveEvents();
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        EventObserver eventObserver2 = new EventObserver<>(new MoveToArchiveRef(this));
        archiveEvents.observe(viewLifecycleOwner4, eventObserver2);
        LiveData loginDialogEvents = events.getLoginDialogEvents();
        LifecycleOwner viewLifecycleOwner5 = getViewLifecycleOwner();
        ActionObserver actionObserver3 = new ActionObserver(new ShowLoginRef(this));
        loginDialogEvents.observe(viewLifecycleOwner5, new EventObserver<>(actionObserver3));
        LiveData emailVerifyEvents = events.getEmailVerifyEvents();
        LifecycleOwner viewLifecycleOwner6 = getViewLifecycleOwner();
        ActionObserver actionObserver4 = new ActionObserver(new ShowEmailRef(this));
        emailVerifyEvents.observe(viewLifecycleOwner6, new EventObserver<>(actionObserver4));
        LiveData phoneVerifyEvents = events.getPhoneVerifyEvents();
        LifecycleOwner viewLifecycleOwner7 = getViewLifecycleOwner();
        ActionObserver actionObserver5 = new ActionObserver(new ShowPhoneRef(this));
        phoneVerifyEvents.observe(viewLifecycleOwner7, new EventObserver<>(actionObserver5));
        LiveData alertEvents = events.getAlertEvents();
        LifecycleOwner viewLifecycleOwner8 = getViewLifecycleOwner();
        // Here the target is the showAlert extension function rather than a method of this class,
        // so the alert spec carried by the event is shown as given.
        EventObserver eventObserver3 = new EventObserver<>(new ShowAlertRef(this));
        alertEvents.observe(viewLifecycleOwner8, eventObserver3);
        LiveData verifyPhoneEvents = events.getVerifyPhoneEvents();
        LifecycleOwner viewLifecycleOwner9 = getViewLifecycleOwner();
        ActionObserver actionObserver6 = new ActionObserver(new VerifyPhoneRef(this));
        verifyPhoneEvents.observe(viewLifecycleOwner9, new EventObserver<>(actionObserver6));
        LiveData verifyEmailEvents = events.getVerifyEmailEvents();
        LifecycleOwner viewLifecycleOwner10 = getViewLifecycleOwner();
        ActionObserver actionObserver7 = new ActionObserver(new VerifyEmailRef(this));
        verifyEmailEvents.observe(viewLifecycleOwner10, new EventObserver<>(actionObserver7));
        LiveData menuEvents = events.getMenuEvents();
        LifecycleOwner viewLifecycleOwner11 = getViewLifecycleOwner();
        ActionObserver actionObserver8 = new ActionObserver(new InvalidateMenuRef(this));
        menuEvents.observe(viewLifecycleOwner11, new EventObserver<>(actionObserver8));
    }

    /**
     * Positive-button action for the email verification alert; invoke() runs verifyEmail and
     * returns Unit.
     */
    final class EmailVerifyAlertAction extends Lambda implements Function0 {
        EmailVerifyAlertAction() {
            super(0);
        }

        public final void perform() {
            verifyEmail();
        }

        @Override
        public Object invoke() {
            perform();
            return Unit.INSTANCE;
        }
    }

    /**
     * Positive-button action for the phone verification alert; invoke() runs verifyPhone and
     * returns Unit.
     */
    final class PhoneVerifyAlertAction extends Lambda implements Function0 {
        PhoneVerifyAlertAction() {
            super(0);
        }

        public final void perform() {
            verifyPhone();
        }

        @Override
        public Object invoke() {
            perform();
            return Unit.INSTANCE;
        }
    }

    private final void verifyEmail() {
        String urlFromEmail = StringUtils.getUrlFromEmail(UserCache.INSTANCE.getInfo().getEmail());
        boolean invalidUrl = !StringsKt.D(urlFromEmail, "http://", false, 2, null) && !StringsKt.D(urlFromEmail, "https://", false, 2, null);
        FragmentActivity requireActivity = requireActivity();
        // The address-derived URL gets a scheme when it has none
        if (invalidUrl) {
            StringBuilder sb = new StringBuilder();
            sb.append("http://");
            sb.append(urlFromEmail);
            urlFromEmail = sb.toString();
        }
        // Opens the URL with the helper's default for its remaining option.
        NavigationUtils.openUrl$default(requireActivity, urlFromEmail, null, 2, null);
    }

    /**
     * Bound reference to verifyPhone, observed on the verify-phone event stream; perform()
     * forwards to the fragment and invoke() returns Unit.
     */
    static final class VerifyPhoneRef extends FunctionReference implements Function0 {
        VerifyPhoneRef(TranslateTimeline translateTimeline) {
            super(0, translateTimeline);
        }

        @Override
        public final String getName() {
            return "verifyPhone";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.b(TranslateTimeline.class);
        }

        @Override
        public final String getSignature() {
            return "verifyPhone()V";
        }

        public final void perform() {
            ((TranslateTimeline) receiver).verifyPhone();
        }

        @Override
        public Object invoke() {
            perform();
            return Unit.INSTANCE;
        }
    }

    /**
     * Bound reference to verifyEmail, observed on the verify-email event stream; it takes no
     * argument, so the URL always comes from the cached user info.
     */
    static final class VerifyEmailRef extends FunctionReference implements Function0 {
        VerifyEmailRef(TranslateTimeline translateTimeline) {
            super(0, translateTimeline);
        }

        @Override
        public final String getName() {
            return "verifyEmail";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.b(TranslateTimeline.class);
        }

        @Override
        public final String getSignature() {
            return "verifyEmail()V";
        }

        public final void perform() {
            ((TranslateTimeline) receiver).verifyEmail();
        }

        @Override
        public Object invoke() {
            perform();
            return Unit.INSTANCE;
        }
    }

    /**
     * Starts the auth screen in phone-verification mode. It uses startActivity, not
     * startActivityForResult, so its outcome does not reach onActivityResult.
     */
    private final void verifyPhone() {
        AuthActivity.Companion companion = AuthActivity.COMPANION;
        Context requireContext = requireContext();
        startActivity(companion.createIntent(requireContext, AuthType.VerifyPhone));
    }

    /**
     * Asks for every permission the spec lists, using the Dexter library. When all are granted, a
     * Camera spec starts the camera flow and an Audio spec starts the audio flow; any other
     * subtype does nothing. When any permission is refused, the localized not_grant_permission
     * message is shown instead.
     */
    private final void checkPermissions(final PermissionSpec permissionSpec) {
        DexterBuilder.Permission permission = Dexter.withActivity(requireActivity());
        String[] requestedPermissions = permissionSpec.getPermissions();
        // The permission names are copied into a fresh array for the varargs call. onSameThread
        // makes Dexter deliver the listener callbacks on the thread that called check(), so the
        // activity launches happen on that thread.
        permission.withPermissions(Arrays.copyOf(requestedPermissions, requestedPermissions.length))
            .withListener(new MultiplePermissionsListener() {
                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                    // No custom rationale is shown; continuing the token lets the system
                    // permission dialog appear straight away.
                    permissionToken.continuePermissionRequest();
                }

                @Override
                public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                    // Granting is all-or-nothing: one denied permission in the spec skips the
                    // branch below and shows a message instead.
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        PermissionSpec spec = permissionSpec;
                        if (spec instanceof PermissionSpec.Camera) {
                            TranslateTimeline.this.startCameraRequest();
                        } else if (spec instanceof PermissionSpec.Audio) {
                            TranslateTimeline.this.startAudioRequest();
                        }
                    } else if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                        // The permanently-denied branch and the plain-denied branch below both
                        // show the same message.
                        TranslateTimeline translateTimeline = TranslateTimeline.this;
                        FragmentExtKt.showMessage(translateTimeline, LangSet.INSTANCE.get("not_grant_permission"));
                    } else {
                        TranslateTimeline translateTimeline2 = TranslateTimeline.this;
                        FragmentExtKt.showMessage(translateTimeline2, LangSet.INSTANCE.get("not_grant_permission"));
                    }
                }
            })
            .onSameThread().check();
    }

    /**
     * Applies a warning value to the snackbar. Dismiss is passed to the snackbar when it exists.
     * Warning and Error update its message and show it only when it is not already showing, so
     * repeated warnings change the text without showing it again. Any other value, or any value
     * before onViewCreated, is ignored.
     */
    private final void handleSnackbar(TranslateWarn translateWarn) {
        if (Intrinsics.areEqual((Object) translateWarn, (Object) TranslateWarn.Dismiss.INSTANCE)) {
            BaseTransientBottomBar baseTransientBottomBar = this.snackbar;
            if (baseTransientBottomBar != null) {
                baseTransientBottomBar.t();
            }
        } else if ((Intrinsics.areEqual((Object) translateWarn, (Object) TranslateWarn.Warning.INSTANCE) || Intrinsics.areEqual((Object) translateWarn, (Object) TranslateWarn.Error.INSTANCE)) && this.snackbar != null) {
            TranslateSnackbar translateSnackbar = this.snackbar;
            if (translateSnackbar != null) {
                translateSnackbar.setMessage(translateWarn.getMessage());
                TranslateSnackbar translateSnackbar2 = this.snackbar;
                // valueOf is null only when the snackbar field is null, and the branch above
                // already checked that, so in practice this reads isShown.
                Boolean valueOf = translateSnackbar2 != null ? Boolean.valueOf(translateSnackbar2.isShown()) : null;
                if (valueOf != null && !valueOf.booleanValue()) {
                    translateSnackbar.show();
                }
            }
        }
    }

    /**
     * Prepares the history list: adds a row divider, turns off nested scrolling, attaches the
     * stable-id adapter, and attaches swipe handling through ItemTouchHelper. Reading the lazy
     * adapter and callback here may be their first access, which creates them.
     */
    private final void setupRecyclerView(FragmentTranslateTimelineBinding fragmentTranslateTimelineBinding) {
        RecyclerView recyclerView = fragmentTranslateTimelineBinding.content.recyclerView;
        // The orientation value 1 is DividerItemDecoration's VERTICAL constant, so a divider is
        // drawn between stacked rows.
        recyclerView.h(new DividerItemDecoration(recyclerView.getContext(), 1));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(getHistoryAdapter());
        new ItemTouchHelper(getSwipeCallback()).attachToRecyclerView(recyclerView);
    }

    /**
     * Bound reference to checkPermissions, observed on the permission event stream; invoke(Object)
     * casts the payload to PermissionSpec.
     */
    static final class CheckPermissionsRef extends FunctionReference implements Function1 {
        CheckPermissionsRef(TranslateTimeline translateTimeline) {
            super(1, translateTimeline);
        }

        @Override
        public final String getName() {
            return "checkPermissions";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.b(TranslateTimeline.class);
        }

        @Override
        public final String getSignature() {
            return "checkPermissions(Lcom/torberex/app/ui/translate/model/PermissionSpec;)V";
        }

        public final void invoke(PermissionSpec permissionSpec) {
            ((TranslateTimeline) receiver).checkPermissions(permissionSpec);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((PermissionSpec) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Invalidating the host activity's menu makes Android call onPrepareOptionsMenu again, which
     * re-evaluates the archive icon.
     */
    private final void invalidateOptionsMenu() {
        requireActivity().invalidateOptionsMenu();
    }

    /**
     * Sends the enter_crowd_translate event with request_type "A" and whether the current user is
     * a guest; the camera variant below differs only in sending "I".
     */
    private final void trackAudioEnter() {
        AnalyticsTracker.INSTANCE.logEvent("enter_crowd_translate", MapsKt.h(TuplesKt.to("request_type", "A"), TuplesKt.to("guest", Boolean.valueOf(UserCache.INSTANCE.isGuest()))));
    }

    private final void trackCameraEnter() {
        AnalyticsTracker.INSTANCE.logEvent("enter_crowd_translate", MapsKt.h(TuplesKt.to("request_type", "I"), TuplesKt.to("guest", Boolean.valueOf(UserCache.INSTANCE.isGuest()))));
    }

    /**
     * Navigates to the archive with the filter carried by the event, or with the filter built in
     * onOptionsItemSelected.
     */
    private final void moveToArchive(ArchiveFilterBundle archiveFilterBundle) {
        NavigationUtils.navigate$default(this, MainDestinations.Destinations.toArchive(archiveFilterBundle), null, 2, null);
    }

    private final void moveToFavorites() {
        NavigationUtils.navigate$default(this, MainDestinations.Destinations.toFavorites(), null, 2, null);
    }

    /**
     * Navigates to the input screen, setting fade_in_ai and fade_out_ai on four builder options,
     * alternating in and out.
     */
    private final void moveToInput() {
        NavDirections l = MainDestinations.Destinations.toInput();
        NavOptions.Builder builder = new NavOptions.Builder();
        builder.b(R.anim.fade_in_ai);
        builder.c(R.anim.fade_out_ai);
        builder.e(R.anim.fade_in_ai);
        builder.f(R.anim.fade_out_ai);
        NavOptions build = builder.build();
        NavigationUtils.navigate(this, l, build);
    }

    /**
     * Bound reference to moveToInput, observed on the move-to-input event stream.
     */
    static final class MoveToInputRef extends FunctionReference implements Function0 {
        MoveToInputRef(TranslateTimeline translateTimeline) {
            super(0, translateTimeline);
        }

        @Override
        public final String getName() {
            return "moveToInput";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.b(TranslateTimeline.class);
        }

        @Override
        public final String getSignature() {
            return "moveToInput()V";
        }

        public final void perform() {
            ((TranslateTimeline) receiver).moveToInput();
        }

        @Override
        public Object invoke() {
            perform();
            return Unit.INSTANCE;
        }
    }

    /**
     * Opens the language picker with the given focus side and request code 1; onActivityResult
     * refreshes the timeline when that code comes back.
     */
    private final void moveToInputWithFocus(Focus focus) {
        LanguagePickerActivity.Companion companion = LanguagePickerActivity.COMPANION;
        Context requireContext = requireContext();
        startActivityForResult(companion.createIntent(requireContext, focus), 1);
    }

    /**
     * Also targets moveToInput, not the language picker; it is used for the
     * move-to-input-from-language event stream.
     */
    static final class MoveToInputFromLangRef extends FunctionReference implements Function0 {
        MoveToInputFromLangRef(TranslateTimeline translateTimeline) {
            super(0, translateTimeline);
        }

        @Override
        public final String getName() {
            return "moveToInput";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.b(TranslateTimeline.class);
        }

        @Override
        public final String getSignature() {
            return "moveToInput()V";
        }

        public final void perform() {
            ((TranslateTimeline) receiver).moveToInput();
        }

        @Override
        public Object invoke() {
            perform();
            return Unit.INSTANCE;
        }
    }

    /**
     * Bound reference to moveToArchive; invoke(Object) casts the event payload to
     * ArchiveFilterBundle before forwarding it.
     */
    static final class MoveToArchiveRef extends FunctionReference implements Function1 {
        MoveToArchiveRef(TranslateTimeline translateTimeline) {
            super(1, translateTimeline);
        }

        @Override
        public final String getName() {
            return "moveToArchive";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.b(TranslateTimeline.class);
        }

        @Override
        public final String getSignature() {
            return "moveToArchive(Lcom/torberex/app/ui/archive/model/ArchiveFilterBundle;)V";
        }

        public final void invoke(ArchiveFilterBundle archiveFilterBundle) {
            ((TranslateTimeline) receiver).moveToArchive(archiveFilterBundle);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((ArchiveFilterBundle) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Bound reference to showLoginDialog, observed on the login-dialog event stream.
     */
    static final class ShowLoginRef extends FunctionReference implements Function0 {
        ShowLoginRef(TranslateTimeline translateTimeline) {
            super(0, translateTimeline);
        }

        @Override
        public final String getName() {
            return "showLoginDialog";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.b(TranslateTimeline.class);
        }

        @Override
        public final String getSignature() {
            return "showLoginDialog()V";
        }

        public final void perform() {
            ((TranslateTimeline) receiver).showLoginDialog();
        }

        @Override
        public Object invoke() {
            perform();
            return Unit.INSTANCE;
        }
    }

    /**
     * Bound reference to showEmailVerifyAlert, observed on the email-verify event stream.
     */
    static final class ShowEmailRef extends FunctionReference implements Function0 {
        ShowEmailRef(TranslateTimeline translateTimeline) {
            super(0, translateTimeline);
        }

        @Override
        public final String getName() {
            return "showEmailVerifyAlert";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.b(TranslateTimeline.class);
        }

        @Override
        public final String getSignature() {
            return "showEmailVerifyAlert()V";
        }

        public final void perform() {
            ((TranslateTimeline) receiver).showEmailVerifyAlert();
        }

        @Override
        public Object invoke() {
            perform();
            return Unit.INSTANCE;
        }
    }

    /**
     * Bound reference to showPhoneVerifyAlert, observed on the phone-verify event stream.
     */
    static final class ShowPhoneRef extends FunctionReference implements Function0 {
        ShowPhoneRef(TranslateTimeline translateTimeline) {
            super(0, translateTimeline);
        }

        @Override
        public final String getName() {
            return "showPhoneVerifyAlert";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.b(TranslateTimeline.class);
        }

        @Override
        public final String getSignature() {
            return "showPhoneVerifyAlert()V";
        }

        public final void perform() {
            ((TranslateTimeline) receiver).showPhoneVerifyAlert();
        }

        @Override
        public Object invoke() {
            perform();
            return Unit.INSTANCE;
        }
    }

    /**
     * Its owner is FragmentExtKt, not this class, because showAlert is an extension function
     * there; invoke passes the bound fragment as the receiver together with the alert spec.
     */
    static final class ShowAlertRef extends FunctionReference implements Function1 {
        ShowAlertRef(TranslateTimeline translateTimeline) {
            super(1, translateTimeline);
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.c(FragmentExtKt.class, "torberex-android_chinaRelease");
        }

        @Override
        public final String getName() {
            return "showAlert";
        }

        @Override
        public final String getSignature() {
            return "showAlert(Landroidx/fragment/app/Fragment;Lcom/torberex/entity/AlertDialogSpec;)V";
        }

        public final void invoke(AlertDialogSpec alertDialogSpec) {
            FragmentExtKt.showAlert((TranslateTimeline) receiver, alertDialogSpec);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((AlertDialogSpec) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Bound reference to invalidateOptionsMenu, observed on the menu event stream so that the view
     * model can ask for the archive icon to be checked again.
     */
    static final class InvalidateMenuRef extends FunctionReference implements Function0 {
        InvalidateMenuRef(TranslateTimeline translateTimeline) {
            super(0, translateTimeline);
        }

        @Override
        public final String getName() {
            return "invalidateOptionsMenu";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.b(TranslateTimeline.class);
        }

        @Override
        public final String getSignature() {
            return "invalidateOptionsMenu()V";
        }

        public final void perform() {
            ((TranslateTimeline) receiver).invalidateOptionsMenu();
        }

        @Override
        public Object invoke() {
            perform();
            return Unit.INSTANCE;
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // The result code and data are ignored, so the timeline is refreshed even when the
        // language picker or camera screen was cancelled.
        super.onActivityResult(i, i2, intent);
        // 1: language picker, 16: camera
        if (i == 1 || i == 16) {
            TranslateTimelineViewModel.Trigger trigger2 = this.trigger;
            if (trigger2 == null) {
                Intrinsics.k("trigger");
                throw null;
            } else {
                trigger2.refresh();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
        // called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.translate_timeline_menu, menu);
        MenuItem findItem = menu.findItem(R.id.menu_archive);
        if (findItem != null) {
            // Guests always see the plain archive icon. A signed-in user sees the new-archive icon
            // only while the settings flag is set; for example, isGuest false and hasNewArchive
            // true selects ic_archive_new.
            findItem.setIcon((UserCache.INSTANCE.isGuest() || !getUserSettingCache().hasNewArchive()) ? R.drawable.ic_archive : R.drawable.ic_archive_new);
        }
    }

    /**
     * Binding setup run when the view is inflated. It gets TranslateViewModel scoped to the
     * activity, so fragments of the same activity share one instance, and builds
     * TranslateTimelineViewModel scoped to this fragment through TimelineViewModelFactory with
     * that shared model. It then wires the list, observers, trigger and binding variable.
     */
    final class SetupBinding extends Lambda implements Function1 {
        SetupBinding() {
            super(1);
        }

        public final void invoke(FragmentTranslateTimelineBinding fragmentTranslateTimelineBinding) {
            TranslateTimeline timeline = TranslateTimeline.this;
            FragmentActivity activity = timeline.requireActivity();
            ViewModelProvider.Factory sharedFactory = n.a.a.p_2.e(timeline).d().b(j0.b(new ViewModelFactoryTypeRef()), null);
            ViewModel sharedModel = new ViewModelProvider(activity, sharedFactory).get(TranslateViewModel.class);
            TranslateViewModel translateViewModel = (TranslateViewModel) sharedModel;
            TranslateTimeline timeline1 = TranslateTimeline.this;
            LifecycleOwner owner = timeline1;
            n.a.a.i_2 kodein = n.a.a.p_2.e(timeline1);
            TimelineViewModelFactory viewModelFactory = new TimelineViewModelFactory(kodein, translateViewModel);
            ViewModel model = new ViewModelProvider(timeline1, viewModelFactory).get(TranslateTimelineViewModel.class);
            BaseViewModel baseViewModel = (BaseViewModel) model;
            LiveData toastEvent = baseViewModel.getToastEvent();
            ToastObserver toastObserver = new ToastObserver(timeline1);
            // The fragment is an MVVMFragment, so toasts are observed on the view lifecycle and
            // stop when the view is destroyed.
            toastEvent.observe(owner instanceof MVVMFragment ? timeline1.getViewLifecycleOwner() : owner,
                    new EventObserver<>(toastObserver));
            TranslateTimelineViewModel viewModel = (TranslateTimelineViewModel) baseViewModel;
            // The list gets its adapter before the history observers are registered.
            setupRecyclerView(fragmentTranslateTimelineBinding);
            observeEvents(viewModel.getEvents());
            observeViewModel(viewModel.getTranslateViewModel());
            // Until this line runs, onActivityResult and onHistoryClick would find the trigger
            // unassigned.
            trigger = viewModel.getTrigger();
            // Sets the timeline model as the layout's data-binding variable.
            fragmentTranslateTimelineBinding.setViewModel(viewModel);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((FragmentTranslateTimelineBinding) obj);
            return Unit.INSTANCE;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates fragment_translate_timeline; inflateBinding receives SetupBinding and is
        // expected to run it on the new binding.
        return inflateBinding(layoutInflater, viewGroup, R.layout.fragment_translate_timeline, new SetupBinding());
    }

    /**
     * Handles the archive and favorites items and returns true for them; any other item's result
     * comes from the superclass. Guests tapping either item are sent to login instead.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean z = true;
        switch (menuItem.getItemId()) {
            case R.id.menu_archive:
                if (UserCache.INSTANCE.isGuest()) {
                    moveToLogin();
                } else {
                    // Opening the archive clears the new-archive flag, so the next menu
                    // preparation shows the plain icon.
                    getUserSettingCache().setHasNewArchive(false);
                    // Built with the bundle's defaults: two zero characters and a null third
                    // field.
                    moveToArchive(new ArchiveFilterBundle('\0', '\0', null, 7, null));
                }
                break;
            case R.id.menu_favorite:
                if (UserCache.INSTANCE.isGuest()) {
                    moveToLogin();
                } else {
                    moveToFavorites();
                }
                break;
            default:
                z = super.onOptionsItemSelected(menuItem);
                break;
        }
        return z;
    }

    /**
     * Repeats the icon choice from onCreateOptionsMenu each time the menu is prepared, which
     * covers invalidation after the archive flag or guest state changes.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem findItem = menu.findItem(R.id.menu_archive);
        if (findItem != null) {
            findItem.setIcon((UserCache.INSTANCE.isGuest() || !getUserSettingCache().hasNewArchive()) ? R.drawable.ic_archive : R.drawable.ic_archive_new);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        TranslateSnackbar.Factory factory = TranslateSnackbar.FACTORY;
        View root = getBinding().x();
        // Creates the snackbar on the binding's root view; from this point handleSnackbar can show
        // warnings.
        this.snackbar = factory.create(root);
    }

    /**
     * Builds a request bundle from the tapped row's source text, target language id and history
     * id, and passes it to the trigger. This ends in an exception if SetupBinding has not yet
     * assigned the trigger.
     */
    @Override
    public void onHistoryClick(TranslateHistory translateHistory) {
        TranslateRequestBundle translateRequestBundle = new TranslateRequestBundle(translateHistory.getSource(), translateHistory.getTargetLangId(), translateHistory.getHistoryId());
        TranslateTimelineViewModel.Trigger trigger2 = this.trigger;
        if (trigger2 != null) {
            trigger2.selectHistory(translateRequestBundle);
        } else {
            Intrinsics.k("trigger");
            throw null;
        }
    }

    private final TranslateHistoryAdapter getHistoryAdapter() {
        return (TranslateHistoryAdapter) this.adapter$delegate.getValue();
    }

    private final SeekListener getSeekListener() {
        return (SeekListener) this.seekListener$delegate.getValue();
    }

    private final SwipeActionCallback getSwipeCallback() {
        return (SwipeActionCallback) this.swipeCallback$delegate.getValue();
    }

    /**
     * Reads the lazy settings store; the property metadata fetched from PROPERTIES is not needed
     * to get the value.
     */
    private final UserSettingCache getUserSettingCache() {
        Lazy lazy = this.userSettingCache$delegate;
        KProperty kProperty = PROPERTIES[0];
        return (UserSettingCache) lazy.getValue();
    }

    static {
        // Builds the userSettingCache metadata before FACTORY, so PROPERTIES[0] is in place before
        // the constructor reads it.
        KProperty[] kPropertyArr = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.b(TranslateTimeline.class), "userSettingCache", "getUserSettingCache()Lcom/torberex/app/repository/UserSettingCache;");
        kPropertyArr[0] = Reflection.property1(reference);
        PROPERTIES = kPropertyArr;
        FACTORY = new Factory(null);
    }

    public TranslateTimeline() {
        // Binds the settings store to the userSettingCache property metadata; the three lazies
        // below only create their objects on first access.
        this.userSettingCache$delegate = n.a.a.p_2.a(this, j0.b(new TimelineItemTypeRef()), null).c(this, PROPERTIES[0]);
        this.adapter$delegate = LazyKt.lazy(new HistoryAdapterFactory());
        this.swipeCallback$delegate = LazyKt.lazy(new SwipeCallbackFactory());
        this.seekListener$delegate = LazyKt.lazy(new SeekListenerProvider(this));
    }

    /**
     * Empties the view cache if it exists; a null map is left as null.
     */
    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Clears cached views after the superclass tears down the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Creates fragments; the public constructor that takes the marker argument delegates to the
     * private no-argument one and is the one the static block calls with null.
     */
    public static final class Factory {
        private Factory() {
        }

        /**
         * Returns a new fragment with no arguments bundle.
         */
        public final TranslateTimeline newInstance() {
            return new TranslateTimeline();
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
