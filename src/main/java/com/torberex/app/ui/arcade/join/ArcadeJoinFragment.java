/*
 * Runs the arcade sign-up screen. Inflating the layout builds ArcadeJoinViewModel, stores its
 * trigger and subscribes to its event streams on the view lifecycle. Those events open the
 * player-info picker (request 3), the study-language picker (request 13), the arcade play screen
 * or an alert dialog. Each goes through a FunctionReference handler that calls a static forwarder,
 * which calls a private method. Picker results return in onActivityResult and are pushed into the
 * stored trigger, so the binding step must set the trigger before any result arrives.
 */
package com.torberex.app.ui.arcade.join;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.torberex.app.R;
import com.torberex.app.legacy.ui.base.ClearableFragment;
import com.torberex.app.databinding.ArcadeJoinBinding;
import com.torberex.app.network.model.arcade.ArcadeCardResult;
import com.torberex.app.network.model.arcade.ArcadeModel;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.util.DialogUtils;
import com.torberex.app.util.LambdaObserver;
import com.torberex.app.event.EventObserver;
import com.torberex.app.viewmodel.BaseViewModel;
import com.torberex.app.ui.arcade.join.model.AvailableLanguageListInfo;
import com.torberex.app.ui.arcade.join.model.PlayerInfo;
import com.torberex.app.ui.arcade.join.viewmodel.ArcadeJoinViewModel;
import com.torberex.app.ui.arcade.join.viewmodel.ArcadeJoinViewModel.ArcadeJoinEvents;
import com.torberex.app.ui.arcade.join.viewmodel.ArcadeJoinViewModel.ArcadeJoinTrigger;
import com.torberex.app.analytics.AnalyticsTracker;
import com.torberex.app.ui.arcade.language.ArcadeSelectLanguageActivity;
import com.torberex.app.ui.arcade.play.ArcadePlayActivity;
import com.torberex.app.ui.arcade.playerinfo.SelectPlayerInfoActivity;
import com.torberex.base.mvvm.MVVMFragment;
import com.torberex.entity.AlertDialogSpec;
import com.torberex.entity.arcade.ArcadeUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import java.util.HashMap;

import n.a.a.j0;

public final class ArcadeJoinFragment extends MVVMFragment<ArcadeJoinBinding> implements ClearableFragment {
    /**
     * Shared factory; the null argument only picks Factory's public constructor, which delegates
     * to the private one.
     */
    public static final Factory factory = new Factory(null);
    /**
     * Cleared by clearViewCache when the view is destroyed; the null check there lets that run
     * before any map exists.
     */
    private HashMap viewCache13;
    /**
     * Set from the view model during binding and read in onActivityResult; reading it while unset
     * throws an uninitialized-property exception.
     */
    private ArcadeJoinTrigger trigger;

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Each call returns a new fragment with no arguments.
         */
        public final ArcadeJoinFragment create() {
            return new ArcadeJoinFragment();
        }
    }

    @Override
    public String getTitle() {
        // The title is the localized text for this key, not a resource string.
        return LangSet.INSTANCE.get("arcade_user_setting");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opts the fragment into options-menu callbacks from its host.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // Binding setup, including view model creation and event subscriptions, runs inside
        // InflateBindingAction once the layout is inflated.
        return inflateBinding(inflater, container, R.layout.fragment_arcade_join, (Function1<ArcadeJoinBinding, Unit>) new InflateBindingAction());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
        FragmentActivity activity = requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
        // Logs the screen under the fixed name "arcade_join" each time a view is created.
        analyticsTracker.trackScreen(activity, "arcade_join");
    }

    /**
     * Launches play with the native and learning language ids taken from the result's user, then
     * closes the host activity.
     */
    private final void startArcadePlay(ArcadeCardResult result) {
        ArcadeUser arcadeUser = result.getArcadeUser();
        ArcadePlayActivity.Companion activityManager = ArcadePlayActivity.Companion;
        Context contextOfFragment = requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(contextOfFragment, "requireActivity()");
        // Both ids are boxed because newIntent takes nullable Integers.
        Intent arcadePlayIntent = activityManager.newIntent(contextOfFragment,
                Integer.valueOf(arcadeUser.getNativeLangId()),
                Integer.valueOf(arcadeUser.getLearningLangId()));
        // The play screen is started before finish() so the launch comes from a still-running
        // activity.
        startActivity(arcadePlayIntent);
        FragmentActivity parentActivity = requireActivity();
        Intent parentIntent = new Intent();
        parentIntent.putExtra("register_completed", true);
        // Sets -1 (Activity.RESULT_OK) with register_completed=true so the caller of the host
        // activity can tell sign-up finished.
        parentActivity.setResult(-1, parentIntent);
        parentActivity.finish();
    }

    private final void openPlayerInfo(PlayerInfo registerSource) {
        SelectPlayerInfoActivity.Companion activityManager = SelectPlayerInfoActivity.Companion;
        Context contextOfFragment = requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(contextOfFragment, "requireActivity()");
        // The current age and gender are passed so the picker opens with them preselected.
        Intent playerInfoIntent = activityManager.newIntent(contextOfFragment, registerSource.getAge(), registerSource.getGender());
        // Request code 3 ties the reply to the player-info branch of onActivityResult.
        startActivityForResult(playerInfoIntent, 3);
    }

    private final void openSelectLanguage(AvailableLanguageListInfo registerSource) {
        ArcadeSelectLanguageActivity.Companion activityManager = ArcadeSelectLanguageActivity.Companion;
        Context contextOfFragment = requireContext();
        Intrinsics.checkExpressionValueIsNotNull(contextOfFragment, "requireContext()");
        // Hands over the selectable languages and both current language ids; request code 13
        // routes the reply below.
        Intent selectLanguageIntent = activityManager.newIntent(contextOfFragment, registerSource.getLanguages(), registerSource.getNativeLangId(), registerSource.getLearningLangId());
        startActivityForResult(selectLanguageIntent, 13);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the presence of data decides whether the trigger is updated; a picker that returns
        // no intent leaves it untouched.
        if (requestCode == 3) {
            if (data != null) {
                // A missing age extra becomes 10, while a missing gender becomes null, so
                // PlayerInfo can get a null gender.
                Integer age = Integer.valueOf(data.getIntExtra("age", 10));
                String gender = data.getStringExtra("gender");
                PlayerInfo playerInfo = new PlayerInfo(age, gender);
                ArcadeJoinTrigger arcadeJoinTrigger = this.trigger;
                if (arcadeJoinTrigger == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("trigger");
                    throw null;
                }
                arcadeJoinTrigger.setPlayerInfo(playerInfo);
            }
        } else if (requestCode == 13 && data != null) {
            // A missing learning_lang_id extra arrives as -1 and is passed to the trigger
            // unchanged.
            int langId = data.getIntExtra("learning_lang_id", -1);
            ArcadeJoinTrigger arcadeJoinTrigger = this.trigger;
            if (arcadeJoinTrigger == null) {
                Intrinsics.throwUninitializedPropertyAccessException("trigger");
                throw null;
            }
            arcadeJoinTrigger.selectLearningLanguage(langId);
        }
    }

    private final void showAlertDialog(AlertDialogSpec dialogSpec) {
        Context contextOfFragment = requireContext();
        Intrinsics.checkExpressionValueIsNotNull(contextOfFragment, "requireContext()");
        // The dialog is built from the spec against the fragment's context and shown at once;
        // nothing here keeps a reference to it.
        DialogUtils.createDialog(dialogSpec, contextOfFragment).show();
    }

    /**
     * Subscribes to the five view model streams, all bound to the view lifecycle, so the observers
     * drop off in onDestroyView and are added again on the next binding.
     */
    private final void observeViewModel(ArcadeJoinEvents event) {
        LiveData<ArcadeModel> arcadeModelData = event.getArcadeModel();
        ArcadeModelSink sink = ArcadeModelSink.instance;
        Object sinkObserver = sink;
        // ArcadeModelSink.instance is a non-null static, so the ternary always wraps it in a
        // LambdaObserver; the model values themselves are discarded.
        arcadeModelData.observe(getViewLifecycleOwner(), (Observer) (sinkObserver != null ? new LambdaObserver(sink) : sinkObserver));
        LiveData playerInfoData = event.getMoveToPlayerInfo();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Function1 invokable = new PlayerInfoHandler(this);
        // Player-info events open the picker through PlayerInfoHandler, the same pattern used by
        // the three streams below.
        playerInfoData.observe(viewLifecycleOwner, new EventObserver(invokable));
        LiveData languageData = event.getMoveToSelectStudyLanguage();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        Function1 invokable2 = new LanguageHandler(this);
        languageData.observe(viewLifecycleOwner2, new EventObserver(invokable2));
        LiveData arcadePlayData = event.getMoveToArcadePlay();
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        Function1 invokable3 = new ArcadePlayHandler(this);
        arcadePlayData.observe(viewLifecycleOwner3, new EventObserver(invokable3));
        LiveData alertData = event.getShowDialog();
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        Function1 invokable4 = new AlertHandler(this);
        alertData.observe(viewLifecycleOwner4, new EventObserver(invokable4));
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache13;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass so the cache is cleared once the view is torn down.
        clearViewCache();
    }

    /**
     * The four forwarders and setTrigger are static and public so the handler classes can reach
     * private members with only a fragment reference.
     */
    public static final void forwardToSelectLanguage(ArcadeJoinFragment fragment, AvailableLanguageListInfo availableLanguageListInfo) {
        fragment.openSelectLanguage(availableLanguageListInfo);
    }

    public static final void forwardToPlayerInfo(ArcadeJoinFragment fragment, PlayerInfo playerInfo) {
        fragment.openPlayerInfo(playerInfo);
    }

    public static final void forwardToArcadePlay(ArcadeJoinFragment fragment, ArcadeCardResult arcadeCardResult) {
        fragment.startArcadePlay(arcadeCardResult);
    }

    public static final void forwardViewModelEvents(ArcadeJoinFragment fragment, ArcadeJoinEvents arcadeJoinEvents) {
        fragment.observeViewModel(arcadeJoinEvents);
    }

    public static final void setTrigger(ArcadeJoinFragment fragment, ArcadeJoinTrigger arcadeJoinTrigger) {
        fragment.trigger = arcadeJoinTrigger;
    }

    public static final void forwardToAlertDialog(ArcadeJoinFragment fragment, AlertDialogSpec alertDialogSpec) {
        fragment.showAlertDialog(alertDialogSpec);
    }

    /**
     * Runs once per inflated binding; its steps must stay in this order because the trigger and
     * event subscriptions have to exist before the binding exposes the view model.
     */
    final class InflateBindingAction extends Lambda implements Function1<ArcadeJoinBinding, Unit> {
        InflateBindingAction() {
            super(1);
        }

        public final void bind(ArcadeJoinBinding binding) {
            Intrinsics.checkParameterIsNotNull(binding, "$receiver");
            ArcadeJoinFragment itself = ArcadeJoinFragment.this;
            LifecycleOwner lifecycleOwner = itself;
            // The factory comes from a lookup on the fragment, keyed by FactoryTypeReference; the
            // provider then reuses or creates the fragment-scoped ArcadeJoinViewModel with it.
            ViewModelProvider.Factory factory = n.a.a.p_2.e(itself).d().b(j0.b(new FactoryTypeReference()), null);
            ViewModel viewModelInstance = new ViewModelProvider(itself, factory).get(ArcadeJoinViewModel.class);
            BaseViewModel baseViewModel = (BaseViewModel) viewModelInstance;
            LiveData toastData = baseViewModel.getToastEvent();
            ToastObserver toastObserver = new ToastObserver(itself);
            // The fragment is always an MVVMFragment, so toasts are observed on the view lifecycle
            // rather than the fragment's own lifecycle.
            toastData.observe(lifecycleOwner instanceof MVVMFragment ? itself.getViewLifecycleOwner() : lifecycleOwner,
                    new EventObserver<>(toastObserver));
            // Throws if the provider returned null; the text is only the message for that error.
            Intrinsics.checkExpressionValueIsNotNull(viewModelInstance, "ViewModelProvider(this, \u2026oast(msg)\n        }\n    }");
            ArcadeJoinViewModel viewModel = (ArcadeJoinViewModel) baseViewModel;
            ArcadeJoinTrigger trigger = viewModel.getTrigger();
            // Must run before any picker result can reach onActivityResult, which reads the
            // trigger without waiting.
            ArcadeJoinFragment.setTrigger(ArcadeJoinFragment.this, trigger);
            ArcadeJoinEvents event = viewModel.getEvents();
            ArcadeJoinFragment.forwardViewModelEvents(ArcadeJoinFragment.this, event);
            // Set last, so the layout's bindings see a view model whose outputs are already
            // observed.
            binding.setVm(viewModel);
        }

        @Override
        public Unit invoke(ArcadeJoinBinding binding) {
            bind(binding);
            return Unit.INSTANCE;
        }
    }

    /**
     * Wraps a reference to the fragment's private player-info launcher; the fragment is stored as
     * the reference's receiver.
     */
    static final class PlayerInfoHandler extends FunctionReference implements Function1<PlayerInfo, Unit> {
        PlayerInfoHandler(ArcadeJoinFragment arcadeJoinFragment) {
            super(1, arcadeJoinFragment);
        }

        @Override // kotlin.jvm.internal.CallableReference
        public final String getName() {
            // The name, owner and signature only describe the reference to Kotlin reflection;
            // calls go through handle.
            return "moveToPlayerInfo";
        }

        @Override // kotlin.jvm.internal.CallableReference
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(ArcadeJoinFragment.class);
        }

        @Override // kotlin.jvm.internal.CallableReference
        public final String getSignature() {
            return "moveToPlayerInfo(Lcom/torberex/app/ui/arcade/join/model/PlayerInfo;)V";
        }

        public final void handle(PlayerInfo p1) {
            Intrinsics.checkParameterIsNotNull(p1, "p1");
            // Casts the receiver back to the fragment and forwards; a null value fails the check
            // above before this point.
            ArcadeJoinFragment.forwardToPlayerInfo((ArcadeJoinFragment) this.receiver, p1);
        }

        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(PlayerInfo playerInfo) {
            handle(playerInfo);
            return Unit.INSTANCE;
        }
    }

    /**
     * Same shape as PlayerInfoHandler, routing language-list events to the language picker.
     */
    static final class LanguageHandler extends FunctionReference implements Function1<AvailableLanguageListInfo, Unit> {
        LanguageHandler(ArcadeJoinFragment arcadeJoinFragment) {
            super(1, arcadeJoinFragment);
        }

        @Override // kotlin.jvm.internal.CallableReference
        public final String getName() {
            return "moveToSelectStudyLanguage";
        }

        @Override // kotlin.jvm.internal.CallableReference
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(ArcadeJoinFragment.class);
        }

        @Override // kotlin.jvm.internal.CallableReference
        public final String getSignature() {
            return "moveToSelectStudyLanguage(Lcom/torberex/app/ui/arcade/join/model/AvailableLanguageListInfo;)V";
        }

        public final void handle(AvailableLanguageListInfo p1) {
            Intrinsics.checkParameterIsNotNull(p1, "p1");
            ArcadeJoinFragment.forwardToSelectLanguage((ArcadeJoinFragment) this.receiver, p1);
        }

        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(AvailableLanguageListInfo availableLanguageListInfo) {
            handle(availableLanguageListInfo);
            return Unit.INSTANCE;
        }
    }

    /**
     * Same shape as PlayerInfoHandler, routing a card result to startArcadePlay, which also
     * finishes the host.
     */
    static final class ArcadePlayHandler extends FunctionReference implements Function1<ArcadeCardResult, Unit> {
        ArcadePlayHandler(ArcadeJoinFragment arcadeJoinFragment) {
            super(1, arcadeJoinFragment);
        }

        @Override // kotlin.jvm.internal.CallableReference
        public final String getName() {
            return "moveToArcadePlay";
        }

        @Override // kotlin.jvm.internal.CallableReference
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(ArcadeJoinFragment.class);
        }

        @Override // kotlin.jvm.internal.CallableReference
        public final String getSignature() {
            return "moveToArcadePlay(Lcom/torberex/app/network/model/arcade/ArcadeCardResult;)V";
        }

        public final void handle(ArcadeCardResult p1) {
            Intrinsics.checkParameterIsNotNull(p1, "p1");
            ArcadeJoinFragment.forwardToArcadePlay((ArcadeJoinFragment) this.receiver, p1);
        }

        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(ArcadeCardResult arcadeCardResult) {
            handle(arcadeCardResult);
            return Unit.INSTANCE;
        }
    }

    /**
     * Same shape as PlayerInfoHandler, routing dialog specs to showAlertDialog.
     */
    static final class AlertHandler extends FunctionReference implements Function1<AlertDialogSpec, Unit> {
        AlertHandler(ArcadeJoinFragment arcadeJoinFragment) {
            super(1, arcadeJoinFragment);
        }

        @Override // kotlin.jvm.internal.CallableReference
        public final String getName() {
            return "showDialog";
        }

        @Override // kotlin.jvm.internal.CallableReference
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(ArcadeJoinFragment.class);
        }

        @Override // kotlin.jvm.internal.CallableReference
        public final String getSignature() {
            return "showDialog(Lcom/torberex/entity/AlertDialogSpec;)V";
        }

        public final void handle(AlertDialogSpec p1) {
            Intrinsics.checkParameterIsNotNull(p1, "p1");
            ArcadeJoinFragment.forwardToAlertDialog((ArcadeJoinFragment) this.receiver, p1);
        }

        @Override // kotlin.jvm.functions.Function1
        public Unit invoke(AlertDialogSpec alertDialogSpec) {
            handle(alertDialogSpec);
            return Unit.INSTANCE;
        }
    }
}
