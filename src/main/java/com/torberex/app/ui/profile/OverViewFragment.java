/*
 * Shows one user's profile overview as a RecyclerView list and lets the user add, open, remove and
 * inspect language pairs. The lifecycle hooks create three things: a ProfileAdapter that starts on
 * a loading row, an OverviewPresenter for the user id read from the arguments, and the fragment
 * itself as the callback. Refreshing opens a language-pair dialog whose SelectLanguagePairView is
 * shared with onActivityResult, which fills its sides from a picker result. Edits made elsewhere
 * arrive through updateSelfDesc, updateProfile and onTestPassed, all ending in showProfile, which
 * also forwards header fields to an optional ProfileChangeListener.
 */
package com.torberex.app.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberex.app.R;
import com.torberex.app.AppComponent;
import com.torberex.app.adapter.ProfileAdapter;
import com.torberex.app.adapter.base.RecyclerAdapter;
import com.torberex.app.constants.RequestCodes;
import com.torberex.app.presentation.presenter.BaseOverviewPresenter;
import com.torberex.app.presentation.presenter.OverviewPresenter;
import com.torberex.app.util.AppConfig;
import com.torberex.app.util.ColorResolver;
import com.torberex.app.util.LoginNavigator;
import com.torberex.app.contract.BaseCallback;
import com.torberex.app.contract.LangPairCallback;
import com.torberex.app.network.model.CrowdLangPair;
import com.torberex.app.network.model.Language;
import com.torberex.app.network.model.ProLangPair;
import com.torberex.app.network.model.ProTranslator;
import com.torberex.app.network.model.Profile;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.ui.base.recyclerview.RecyclerViewFragment;
import com.torberex.app.widgets.AppLanguages;
import com.torberex.app.widgets.SelectLanguagePairView;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.List;

public class OverViewFragment extends RecyclerViewFragment implements LangPairCallback, LangPairViewHolder.LangPairListener {
    private static final String TAG = "OverViewFragment";

    /**
     * Handed to the presenter when it is created; the profile actually displayed is the one held
     * by the adapter.
     */
    private Profile profile;

    /**
     * User whose profile is shown, read from the "id" argument in onCreate; it is -1 when that
     * argument or the whole bundle is missing.
     */
    protected long userId;

    /**
     * Languages offered on both sides of the pair dialog, limited to those marked as
     * crowd-translation supported and loaded once in onCreate.
     */
    private List<Language> languages;

    /**
     * Rebuilt by each onRefresh; onActivityResult writes the picked language into the most recent
     * instance, so it relies on onRefresh having run first.
     */
    private SelectLanguagePairView langPairView;

    /**
     * Optional; while null, showProfile only updates the list.
     */
    private ProfileChangeListener listener;

    public interface ProfileChangeListener {
        /**
         * Called after each showProfile with the header values taken from the newly shown profile.
         */
        void onProfileChanged(String photoUrl, String profileName, String countryName, Language nativeLang, ProTranslator getProTransltor);
    }

    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;

    @Override
    protected BaseOverviewPresenter createPresenter() {
        return createDefaultPresenter();
    }

    @Override
    protected BaseCallback createCallback() {
        return createCallbackProvider();
    }

    @Override
    protected RecyclerAdapter createAdapter() {
        return createLoadingAdapter();
    }

    /**
     * Stores the user id under "id" in the arguments so it survives re-creation and is read back
     * in onCreate.
     */
    public static OverViewFragment newInstance(long userId) {
        OverViewFragment fragment = new OverViewFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("id", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        languages = AppLanguages.getInstance().getLanguageSet().getLanguages(RequestCodes.LanguageSupportType.CROWD_TRANSLATION_SUPPORTED);

        Bundle bundle = getArguments();
        if (bundle != null) {
            userId = bundle.getLong("id", -1);
        }else{
            userId = -1l;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_profile_overview, container, false);
        unbinder = ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 8004 with RESULT_OK is handled. Type 0 puts the picked language on the
        // "from" side and any other non-negative type on the "to" side; -1 or a missing language
        // is ignored.
        if(requestCode == 8004 && resultCode == Activity.RESULT_OK){
            int type = data.getIntExtra("select_type_key", -1);
            Language language = data.getParcelableExtra("language_key");

            if(type >= 0 && language != null){
                if(type == 0){
                    // A language whose id equals the other side's is rejected with an
                    // "already_exist_pair" toast, so a pair never has the same language twice;
                    // e.g. to-side id 5 and picked id 5 shows the toast and leaves the from side
                    // unchanged.
                    if(langPairView.getToLanguage() == null || !(language.getId() == langPairView.getToLanguage().getId()))
                        langPairView.setFromLanguage(language);
                    else
                        Toast.makeText(getContext(), LangSet.getInstance().get("already_exist_pair"), Toast.LENGTH_SHORT).show();

                }else{
                    // Mirror of the from-side check: the to side may not take the id already
                    // chosen on the from side.
                    if(langPairView.getFromLanguage() == null || !(language.getId() == langPairView.getFromLanguage().getId()))
                        langPairView.setToLanguage(language);
                    else
                        Toast.makeText(getContext(), LangSet.getInstance().get("already_exist_pair"), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    protected OverviewPresenter createDefaultPresenter() {
        // Built from the app-wide pro repository, the profile field and userId; the casts to
        // OverviewPresenter elsewhere in this class hold because this is what createPresenter
        // returns.
        return new OverviewPresenter(AppComponent.getInstance().getProRepository(), profile, userId);
    }

    protected ProfileAdapter createLoadingAdapter() {
        // The adapter starts on the loading row layout and gets this fragment as its listener for
        // item clicks, removals and statistics taps.
        return new ProfileAdapter(R.layout.view_loading, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    /**
     * The fragment itself receives presenter callbacks such as showProfile and handleError.
     */
    protected LangPairCallback createCallbackProvider() {
        return this;
    }

    @Override
    public void onRefresh() {

        // A fresh view on every call, so the dialog opens with no languages chosen and later
        // picker results go to this new instance.
        langPairView = new SelectLanguagePairView(getActivity());
        langPairView.setCharacterColor(ColorResolver.resolve(getContext(), R.color.black_level1));
        langPairView.setFromLanguages(languages);
        langPairView.setToLanguages(languages);
        langPairView.setRequest(false);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(LangSet.getInstance().get("lang_settings"));
        builder.setView(langPairView);
        builder.setPositiveButton(LangSet.getInstance().get("ok"), (dialog, which) -> {
            // Both sides must be chosen, otherwise a "did_lang_setting" toast is shown and nothing
            // is sent; the dialog still closes, as a positive button dismisses it by default.
            if(langPairView.getFromLanguage() == null || langPairView.getToLanguage() == null){
                Toast.makeText(getContext(), LangSet.getInstance().get("did_lang_setting"), Toast.LENGTH_SHORT).show();
                return;
            }

            ((OverviewPresenter) presenter).addLangPair(langPairView.getFromLanguage().getId(), langPairView.getToLanguage().getId());
        });

        builder.create();
        builder.show();
    }

    /**
     * Removing and opening pairs are delegated to the presenter; the fragment keeps no list of
     * pairs of its own.
     */
    @Override
    public void onCrowdItemRemoved(CrowdLangPair langPair) {
        ((OverviewPresenter) presenter).removeLangPair(langPair);
    }

    @Override
    public void onProItemClick(View v, ProLangPair langUpdate) {
        ((OverviewPresenter) presenter).openLangPair(v, langUpdate);
    }

    @Override
    public void onCrowdItemClick(View v, CrowdLangPair langPair) {
        ((OverviewPresenter) presenter).openLangPair(v, langPair);
    }

    @Override
    public void onProStatisticsClicked(Profile profile, View transitionView, ProLangPair langPair) {
        // Opens the statistics screen with the profile owner's user id, the clicked pair and the
        // view used for the shared transition; the crowd variant below does the same with a
        // CrowdLangPair. The cast requires the host to be an AppCompatActivity.
        LoginNavigator.navigate((AppCompatActivity)getContext(), 2,
                RequestCodes.RequestCode.PROFILE_STATISTICS.getCode(), profile.getUserId(), langPair, transitionView);
    }

    @Override
    public void onCrowdStatisticsClicked(Profile profile, View transitionView, CrowdLangPair langPair) {
        LoginNavigator.navigate((AppCompatActivity)getContext(), 2,
                RequestCodes.RequestCode.PROFILE_STATISTICS.getCode(), profile.getUserId(), langPair, transitionView);
    }

    public void updateSelfDesc(String newSelfDesc){
        // Edits the profile object the adapter already holds in place and rebinds it, so the
        // listener is handed that same instance.
        Profile profile = ((ProfileAdapter) adapter).getProfile();
        profile.setSelfDesc(newSelfDesc);
        showProfile(profile);
    }

    public void updateProfile(Profile profile){
        showProfile(profile);
    }

    public void onTestPassed(long langPairId, int score){
        Profile profile = ((ProfileAdapter) adapter).getProfile();
        // Records the score for the pair with this id on the held profile, then rebinds so the
        // list and listener see the change.
        profile.passedTest(langPairId, score);

        showProfile(profile);
    }

    @Override
    public void showProfile(Profile profile) {
        ((ProfileAdapter) adapter).setProfile(profile);

        // Header values are read from the new profile, so a profile without a pro translator still
        // reaches the listener with whatever getProTranslator returns.
        if(listener != null){
            listener.onProfileChanged(profile.getPhotoUrl(), profile.getUsername(), profile.getCountryName(), profile.getNativeLanguage(), profile.getProTranslator());
        }
    }

    @Override
    public void showLoading(boolean show) {
        // Throws IllegalStateException on every call, so nothing may ask this fragment to show a
        // loading view; loading is shown by the adapter's view_loading row instead.
        throw new IllegalStateException("TermsFragment Should not use loading view");
    }

    @Override
    public void handleError(Throwable e) {
        // Errors are only printed, and only in debug mode; otherwise they are dropped with no
        // message to the user.
        if (AppConfig.getInstance().isDebugMode())
            ThrowableExtension.printStackTrace(e);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void setProfileChangeListener(ProfileChangeListener listener){
        this.listener = listener;
    }
}
