/*
 * Shows one user's profile overview as a RecyclerView list and turns user actions into RxJava
 * events for a presenter. onViewCreated first builds the adapter, which receives six of the eight
 * PublishSubjects as click sinks. It then creates the presenter with two user APIs and emits the
 * user id to request a load; setItems later fills the shared BaseAdapterViewModel with rows
 * derived from the Profile. The Observable getters and the move*, showToast and refreshProfile
 * methods form the OverViewContract.View side that the presenter is given. The language-pair
 * dialog and onActivityResult share the selectLanguagePairView field, so a language delivered by
 * an activity result lands in the most recently opened dialog.
 */
package com.torberex.app.viewv2.profile.overview;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavArgsLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torberex.app.R;
import com.torberex.app.ViewIds;
import com.torberex.app.base.recyclerview.BaseAdapterViewModel;
import com.torberex.app.base.recyclerview.ViewHolderInfo;
import com.torberex.app.ext.ActivityLauncher;
import com.torberex.app.ext.LocalizedStrings;
import com.torberex.app.ext.NumberValidator;
import com.torberex.app.ext.ToastUtils;
import com.torberex.app.legacy.ui.SelectLanguageActivity;
import com.torberex.app.network.api.UserAPI;
import com.torberex.app.network.model.Language;
import com.torberex.app.network.model.MyProfile;
import com.torberex.app.network.model.Profile;
import com.torberex.app.util.ColorUtils;
import com.torberex.app.util.LanguageChecks;
import com.torberex.app.viewv2.decoration.SpacingItemDecoration;
import com.torberex.app.viewv2.profile.overview.adapter.OverViewAdapter;
import com.torberex.app.viewv2.profile.overview.presenter.OverViewContract;
import com.torberex.app.viewv2.profile.overview.presenter.OverViewPresenter;
import com.torberex.app.viewv2.profile.user.ProfileUserRoutes;
import com.torberex.app.widgets.SelectLanguagePairView;
import com.torberex.base.kodein.KodeinBaseFragment;
import com.torberex.entity.profile.CrowdTranslateLangPair;
import com.torberex.entity.profile.ProProofreadLanguage;
import com.torberex.entity.profile.ProTranslateLangPair;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.kodein.di.aj;
import org.kodein.di.j;
import org.kodein.di.p;

public final class OverViewFragment
extends KodeinBaseFragment
implements OverViewContract.View {
    public static final Companion Companion = new Companion(null);
    /**
     * Reads OverViewFragmentArgs from the argument Bundle on first access; FragmentArgsProvider
     * throws IllegalStateException if no arguments were set, so the fragment needs
     * Companion.newInstance or arguments set some other way.
     */
    private final NavArgsLazy<OverViewFragmentArgs> args$delegate = new NavArgsLazy<OverViewFragmentArgs>(Reflection.getOrCreateKotlinClass(OverViewFragmentArgs.class), new FragmentArgsProvider(this));
    /**
     * Replaced each time the language dialog opens and read by changeLanguage and the dialog's OK
     * handler; it stays null until the first dialog is shown.
     */
    private SelectLanguagePairView selectLanguagePairView;
    private final Lazy<List<Language>> supportLanguage$delegate;
    private final Lazy<Long> userId$delegate;
    /**
     * Empty until setItems runs; moveCrowdProofreadLangStatistics passes it on, so a click before
     * the first load sends an empty name.
     */
    private String profileUserName = "";
    private final Lazy<BaseAdapterViewModel> viewModel$delegate;
    /**
     * Maps view id to the View found under getView(); onDestroyView clears it so a recreated view
     * is searched afresh instead of returning views from the old hierarchy.
     */
    private HashMap viewCache;
    /**
     * Fed by onViewCreated and refreshProfile with the user id; a PublishSubject keeps no past
     * value, so only observers subscribed at emission time receive it.
     */
    private final PublishSubject<Long> onLoadProfileObservable = PublishSubject.create();
    /**
     * This and the next five subjects are passed to OverViewAdapter in initView, their only feeder
     * in this class; the presenter reaches them through the matching get...Observable methods.
     */
    private final PublishSubject<Pair<Integer, Profile>> onItemClickObservable = PublishSubject.create();
    private final PublishSubject<ProTranslateLangPair> onProTranslateLangPairStatisticBtnClickObservable = PublishSubject.create();
    private final PublishSubject<ProProofreadLanguage> onProProofreadLanguageStatisticBtnClickObservable = PublishSubject.create();
    private final PublishSubject<CrowdTranslateLangPair> onCrowdLangPairStatisticBtnClickObservable = PublishSubject.create();
    private final PublishSubject<Integer> onCrowdProofreadLangStatisticBtnClickObservable = PublishSubject.create();
    private final PublishSubject<Long> onDeletedLangPairBtnClickObservable = PublishSubject.create();
    /**
     * Fed only by the language dialog's OK button, with (fromLangId, toLangId), and only after all
     * of its checks pass.
     */
    private final PublishSubject<Pair<Integer, Integer>> onLanguageAddBtnClickObservable = PublishSubject.create();
    /**
     * Null until onViewCreated assigns it; onDestroyView calls detach on it.
     */
    private OverViewContract.Presenter presenter;

    /**
     * Only builds lazy holders: nothing here reads arguments or the database, which matters
     * because newInstance attaches the arguments after construction.
     */
    public OverViewFragment() {
        // Reads the user id from the navigation arguments on first use
        final class UserIdProvider
        extends Lambda
        implements Function0<Long> {
            UserIdProvider() {
                super(0);
            }

            @Override
            public Long invoke() {
                return getArgs().getUserId();
            }
        }
        // The id is read from the arguments on the first getUserId call and then cached for the
        // fragment's lifetime.
        this.userId$delegate = LazyKt.lazy(new UserIdProvider());
        this.viewModel$delegate = LazyKt.lazy(AdapterViewModelProvider.INSTANCE);
        // The language DAO query runs on the first getSupportLanguage call, that is, when the
        // first language dialog opens, and its list is reused afterwards.
        this.supportLanguage$delegate = LazyKt.lazy(SupportLanguageProvider.INSTANCE);
    }

    /**
     * True when fromLang→toLang already exists among the profile's crowd translate pairs or its
     * crowd apply pairs. Direction matters: ids 3→7 match a stored pair (3, 7) but not (7, 3).
     * Empty lists give false.
     */
    private final boolean checkDuplicateLangPair(Profile profile, Language fromLang, Language toLang) {
        for (CrowdTranslateLangPair pair : profile.getLanguageInfo().getTranslateLangPairInfo().getCrowdTranslateLangPairs()) {
            if (pair.getFromLangId() == fromLang.getId() && pair.getToLangId() == toLang.getId()) {
                return true;
            }
        }
        for (CrowdTranslateLangPair pair : profile.getLanguageInfo().getTranslateLangPairInfo().getCrowdTranslateApplyLangPairs()) {
            if (pair.getFromLangId() == fromLang.getId() && pair.getToLangId() == toLang.getId()) {
                return true;
            }
        }
        return false;
    }

    // selectType 0 sets the source language, 1 the target language
    private final void changeLanguage(int selectType, Language language) {
        // Picking the language already chosen on the other side shows select_other_lang and leaves
        // the view unchanged. For example, with target id 5, a source pick of 5 is rejected. Any
        // selectType other than 0 or 1 is ignored, and selectLanguagePairView must already exist.
        if (selectType == 0) {
            Language toLanguage = this.selectLanguagePairView.getToLanguage();
            if (toLanguage != null && language.getId() == toLanguage.getId()) {
                ToastUtils.show(this.requireContext(), LocalizedStrings.get("select_other_lang"));
                return;
            }
            this.selectLanguagePairView.setFromLanguage(language);
            return;
        }
        if (selectType != 1) {
            return;
        }
        Language fromLanguage = this.selectLanguagePairView.getFromLanguage();
        if (fromLanguage != null && language.getId() == fromLanguage.getId()) {
            ToastUtils.show(this.requireContext(), LocalizedStrings.get("select_other_lang"));
            return;
        }
        this.selectLanguagePairView.setToLanguage(language);
    }

    private final OverViewFragmentArgs getArgs() {
        return this.args$delegate.getValue();
    }

    private final List<Language> getSupportLanguage() {
        return this.supportLanguage$delegate.getValue();
    }

    /**
     * Unboxes the lazily read id; every call after the first returns the cached value without
     * touching the Bundle again.
     */
    private final long getUserId() {
        return this.userId$delegate.getValue();
    }

    private final BaseAdapterViewModel getViewModel() {
        return this.viewModel$delegate.getValue();
    }

    /**
     * Wires the list before the presenter exists: a vertical linear layout, an OverViewAdapter
     * sharing the view model and six click subjects, and a spacing decoration.
     */
    private final void initView() {
        RecyclerView recyclerView = (RecyclerView)this.findViewById(ViewIds.Id.recyclerView);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
        recyclerView.setLayoutManager(layoutManager);
        Context context = this.requireContext();
        BaseAdapterViewModel viewModel = this.getViewModel();
        // The flag passed to the adapter is true only when the viewed id equals the signed-in
        // user's id held by MyProfile.
        boolean isMyProfile = this.getUserId() == MyProfile.getInstance().getUserId();
        RecyclerView.Adapter adapter = new OverViewAdapter(context, viewModel, isMyProfile, this.onItemClickObservable, this.onProTranslateLangPairStatisticBtnClickObservable, this.onProProofreadLanguageStatisticBtnClickObservable, this.onCrowdLangPairStatisticBtnClickObservable, this.onCrowdProofreadLangStatisticBtnClickObservable, this.onDeletedLangPairBtnClickObservable);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpacingItemDecoration(null, 0, 3, null));
        this.getViewModel().setLoading(false);
    }

    /**
     * Chooses the rows for one profile in display order. Every row carries the Profile except type
     * 104, which carries profile.getBadges(). A pro profile yields five rows (100, 101, 102, 103,
     * 104); any other yields three (100, 101, 104), so 102 and 103 appear only for pro profiles.
     */
    private final List<Pair<ViewHolderInfo, Object>> getProfileOverViewList(Profile profile) {
        return profile.isPro()
                ? CollectionsKt.<Pair<ViewHolderInfo, Object>>mutableListOf(
                        TuplesKt.to(new ViewHolderInfo(100), profile),
                        TuplesKt.to(new ViewHolderInfo(101), profile),
                        TuplesKt.to(new ViewHolderInfo(102), profile),
                        TuplesKt.to(new ViewHolderInfo(103), profile),
                        TuplesKt.to(new ViewHolderInfo(104), profile.getBadges()))
                : CollectionsKt.<Pair<ViewHolderInfo, Object>>mutableListOf(
                        TuplesKt.to(new ViewHolderInfo(100), profile),
                        TuplesKt.to(new ViewHolderInfo(101), profile),
                        TuplesKt.to(new ViewHolderInfo(104), profile.getBadges()));
    }

    /**
     * Builds a fresh SelectLanguagePairView each time, offering the crowd-translation-supported
     * languages on both sides. It stores the view in selectLanguagePairView so that changeLanguage
     * can update this dialog when onActivityResult delivers a language, then shows it under the
     * lang_settings title.
     */
    private final void showSelectLanguageDialog(final Profile profile) {
        Context context = this.requireContext();
        SelectLanguagePairView pairView = new SelectLanguagePairView(context, null, 0, 6, null);
        pairView.setCharacterColor(ColorUtils.getColor(pairView.getContext(), R.color.black));
        pairView.setFromLanguages(this.getSupportLanguage());
        pairView.setToLanguages(this.getSupportLanguage());
        pairView.setRequest(false);
        this.selectLanguagePairView = pairView;
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.requireContext());
        builder.setTitle(LocalizedStrings.get("lang_settings"));
        builder.setView(this.selectLanguagePairView);
        builder.setPositiveButton(LocalizedStrings.get("ok"), new DialogInterface.OnClickListener() {

            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                // Reads the field, not a captured local, so it sees languages set through
                // changeLanguage after the dialog opened.
                Language fromLanguage = selectLanguagePairView.getFromLanguage();
                Language toLanguage = selectLanguagePairView.getToLanguage();
                // Checks run in order: a missing side, then both Chinese, then a duplicate, and
                // only a pair passing all three is emitted. AlertDialog closes on its positive
                // button anyway, so a rejected pair means reopening the dialog.
                if (fromLanguage != null && toLanguage != null) {
                    boolean bothChinese = LanguageChecks.isChinese(fromLanguage) && LanguageChecks.isChinese(toLanguage);
                    // Computed even when bothChinese is true, but the Chinese branch is tested
                    // first, so such a pair never shows already_exist_pair.
                    boolean duplicated = checkDuplicateLangPair(profile, fromLanguage, toLanguage);
                    if (bothChinese) {
                        // A pair of Simplified and Traditional Chinese cannot be registered
                        MyProfile myProfile = MyProfile.getInstance();
                        String string;
                        // The message is chosen by the system language code: zh-CN and ko each get
                        // their own text, and every other code gets the English one.
                        switch (myProfile.getSystemLanguage().getCode$torberex_android_chinaRelease()) {
                            case "zh-CN":
                                string = "\u4e0d\u652f\u6301\u6b64\u8bed\u8a00\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9.";
                                break;
                            case "ko":
                                string = "\uc911\uad6d\uc5b4(\uac04\uccb4)\uc640 \uc911\uad6d\uc5b4(\ubc88\uccb4) \uc5b8\uc5b4\uc30d\uc740 \ub4f1\ub85d\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.";
                                break;
                            default:
                                string = "Simplified Chinese and Traditional Chinese in pairs cannot be registered.";
                                break;
                        }
                        ToastUtils.show(builder.getContext(), string);
                    } else if (duplicated) {
                        ToastUtils.show(builder.getContext(), LocalizedStrings.get("already_exist_pair"));
                    } else {
                        // The boxed ids go out as a Kotlin Pair, exposed through
                        // getLanguageAddBtnClickObservable.
                        onLanguageAddBtnClickObservable.onNext(TuplesKt.to(fromLanguage.getId(), toLanguage.getId()));
                    }
                } else {
                    // Reached when either side is still unset.
                    ToastUtils.show(builder.getContext(), LocalizedStrings.get("did_lang_setting"));
                }
            }
        });
        builder.create().show();
    }

    @Override
    public View findViewById(int id) {
        // The cache is created on demand, so a lookup after clearViewCache still works.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View)this.viewCache.get(id);
        // A null from get counts as a miss, so an id missing from the layout is cached as null and
        // looked up again on every call.
        if (view == null) {
            View rootView = this.getView();
            // Without a root view nothing is cached, so the lookup is retried once the view
            // exists.
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Empties both rows and state so that a reload starts from an empty model rather than adding
     * to earlier rows.
     */
    public void clearViewModel() {
        this.getViewModel().clearItems();
        this.getViewModel().clearState();
    }

    @Override
    public Observable<Integer> getCrowdProofreadLangStatisticBtnClickObservable() {
        return this.onCrowdProofreadLangStatisticBtnClickObservable;
    }

    @Override
    public Observable<CrowdTranslateLangPair> getCrowdLangPairStatisticBtnClickObservable() {
        return this.onCrowdLangPairStatisticBtnClickObservable;
    }

    @Override
    public Observable<Long> getDeletedLangPairBtnClickObservable() {
        return this.onDeletedLangPairBtnClickObservable;
    }

    @Override
    public Observable<Pair<Integer, Profile>> getItemClickObservable() {
        return this.onItemClickObservable;
    }

    @Override
    public Observable<Long> getLoadProfileObservable() {
        return this.onLoadProfileObservable;
    }

    @Override
    public Observable<Pair<Integer, Integer>> getLanguageAddBtnClickObservable() {
        return this.onLanguageAddBtnClickObservable;
    }

    @Override
    public Observable<ProProofreadLanguage> getProProofreadLanguageStatisticBtnClickObservable() {
        return this.onProProofreadLanguageStatisticBtnClickObservable;
    }

    @Override
    public Observable<ProTranslateLangPair> getProTranslateLangPairStatisticBtnClickObservable() {
        return this.onProTranslateLangPairStatisticBtnClickObservable;
    }

    @Override
    public void moveCrowdLangPairStatistics(CrowdTranslateLangPair crowdLangPair) {
        // statisticIntent takes three optional subjects (a crowd pair, a pro translate pair and a
        // pro proofread language); each caller here fills exactly one and adds the viewed user's
        // id.
        ActivityLauncher.launch(this, ProfileUserRoutes.Companion.statisticIntent(crowdLangPair, null, null, this.getUserId()), null, 2, null);
    }

    @Override
    public void moveCrowdProofreadLangStatistics(int langId) {
        // Passes the name stored by setItems rather than the user id.
        ActivityLauncher.launch(this, ProfileUserRoutes.Companion.proofreadLangIntent(langId, this.profileUserName), null, 2, null);
    }

    @Override
    public void moveProProofreadLanguageStatistics(ProProofreadLanguage proProofreadLanguage) {
        ActivityLauncher.launch(this, ProfileUserRoutes.Companion.statisticIntent(null, null, proProofreadLanguage, this.getUserId()), null, 2, null);
    }

    @Override
    public void moveProTranslateLangPairStatistics(ProTranslateLangPair proTranslateLangPair) {
        ActivityLauncher.launch(this, ProfileUserRoutes.Companion.statisticIntent(null, proTranslateLangPair, null, this.getUserId()), null, 2, null);
    }

    @Override
    public void moveToViewHolderDetail(Pair<Integer, ? extends Profile> clickedItem) {
        // Routes by row type: 100 opens the self description, 101 the language dialog, 102 a
        // profile intent and 103 a badges intent. Type 104 and any unknown type do nothing here.
        int type = clickedItem.getFirst();
        Profile profile = clickedItem.getSecond();
        switch (type) {
            case 100: {
                ProfileUserRoutes.Companion companion = ProfileUserRoutes.Companion;
                String selfDesc = profile.getSelfDesc();
                ActivityLauncher.launch(this, companion.selfDescIntent(selfDesc), null, 2, null);
                break;
            }
            case 101:
                this.showSelectLanguageDialog(clickedItem.getSecond());
                break;
            case 102:
                ActivityLauncher.launch(this, ProfileUserRoutes.Companion.profileIntent(profile), null, 2, null);
                break;
            case 103:
                ActivityLauncher.launch(this, ProfileUserRoutes.Companion.badgesIntent(profile), null, 2, null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; results that are not OK are ignored entirely.
        if (resultCode == -1) {
            if (requestCode == SelectLanguageActivity.Companion.getRequestCode()) {
                if (data == null) return;
                // Falls back to -1 when the extra is absent; the type is checked with
                // NumberValidator and the language for null before changeLanguage runs.
                int selectType = data.getIntExtra(SelectLanguageActivity.Companion.getIdExtraKey(), -1);
                Language language = (Language)data.getParcelableExtra(SelectLanguageActivity.Companion.getLanguageExtraKey());
                if (!NumberValidator.isValid(Integer.valueOf(selectType))) return;
                if (language == null) return;
                this.changeLanguage(selectType, language);
                return;
            }
            // Any successful result with another request code reloads the profile.
            this.refreshProfile();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile_overview, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is rebuilt in the next onViewCreated, so each view lifetime gets its own
        // presenter.
        this.presenter.detach();
        // Drops the cached View references that belong to the destroyed hierarchy.
        this.clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before any setItems call: it creates the adapter that setItems notifies, and
        // without it setItems skips the redraw.
        this.initView();
        OverViewContract.View contractView = this;
        // Both APIs are resolved from the fragment's Kodein container, and each type-reference
        // class keys its lookup by its own UserAPI type.
        UserAPI userApi = (UserAPI)((j)p.a(this)).a().a(aj.a(new UserApiTypeRef()), null);
        com.torberex.app.network.api.v3.UserAPI userApiV3 = (com.torberex.app.network.api.v3.UserAPI)((j)p.a(this)).a().a(aj.a(new UserApiV3TypeRef()), null);
        this.setPresenter(new OverViewPresenter(contractView, userApi, userApiV3));
        // Presenter and fragment share this one lazily created view model instance.
        this.presenter.setAdapterViewModel(this.getViewModel());
        this.presenter.setInitialLoad(false);
        // Triggers the first load; because this is a PublishSubject, the emission reaches only
        // observers already subscribed, so the presenter must be wired up before this line.
        this.onLoadProfileObservable.onNext(this.getUserId());
    }

    @Override
    public void refreshProfile() {
        // Sends the same request as the initial load, reusing the cached user id.
        this.onLoadProfileObservable.onNext(this.getUserId());
    }

    @Override
    public void setItems(Profile profile) {
        // Clears first, so the new rows replace the old ones.
        this.clearViewModel();
        this.getViewModel().setItems(this.getProfileOverViewList(profile));
        this.profileUserName = profile.getUsername();
        RecyclerView recyclerView = (RecyclerView)this.findViewById(ViewIds.Id.recyclerView);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // A null adapter means initView has not run yet; the model is still updated but nothing is
        // redrawn.
        if (adapter == null) return;
        adapter.notifyDataSetChanged();
    }

    public void setPresenter(OverViewContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showToast(String message) {
        Context context = this.requireContext();
        ToastUtils.show(context, message);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Attaches the user id as navigation arguments. A fragment made with the bare constructor
         * has none, so its first getUserId throws IllegalStateException unless arguments are set
         * another way.
         */
        public final OverViewFragment newInstance(long userId) {
            OverViewFragment overViewFragment = new OverViewFragment();
            overViewFragment.setArguments(new OverViewFragmentArgs(userId).toBundle());
            return overViewFragment;
        }
    }

}
