/*
 * Runs the text input screen for a crowd translation request and serves as the RequestTextView for
 * a TextRequestPresenter. getPresenter builds a new presenter from the API service, the language
 * and request stores, the realtime translation layout and this fragment, and getViewContract
 * returns the fragment itself. The fragment gives out Observables for text changes, clear clicks,
 * banner close clicks and the text to submit. It also offers methods that show or hide the clear
 * button, the guide card, snackbars and loading. Text to submit reaches textSubject from the
 * realtime layout's request button and, after email validation succeeds, from onActivityResult.
 * The subjects are created in onCreate, and the bound views exist only from onCreateView until
 * onDestroyView.
 */
package com.torberex.app.ui.request;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberex.app.AppComponent;
import com.torberex.app.R;
import com.torberex.app.common.RequestCodes;
import com.torberex.app.data.PromoBanner;
import com.torberex.app.presentation.presenter.BaseOverviewPresenter;
import com.torberex.app.presentation.presenter.TextRequestPresenter;
import com.torberex.app.repository.LanguageRepository;
import com.torberex.app.repository.LanguageSettings;
import com.torberex.app.repository.RequestStore;
import com.torberex.app.util.ColorResolver;
import com.torberex.app.util.DisplayUtils;
import com.torberex.app.util.Logger;
import com.torberex.app.util.LoginNavigator;
import com.torberex.app.util.PermissionUtils;
import com.torberex.app.util.ToastHelper;
import com.torberex.app.util.analytics.AnalyticsTracker;
import com.torberex.app.view.BaseCallback;
import com.torberex.app.view.RequestTextView;
import com.torberex.app.network.api.ApiService2;
import com.torberex.app.network.client.ApiFactory;
import com.torberex.app.network.model.Language;
import com.torberex.app.network.model.LocalLangSet;
import com.torberex.app.network.model.MyProfile;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.ui.GuideImageCardView;
import com.torberex.app.ui.base.ActionTitleProvider;
import com.torberex.app.ui.base.BaseFragment;
import com.torberex.app.web.WebNavigator;
import com.torberex.app.widgets.ConfirmDialog;
import com.torberex.app.widgets.DetectableEditText;
import com.torberex.app.widgets.SelectLanguagePairView;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.a.c.d_2;

import java.net.UnknownHostException;

import rx.Observable;

public class CrowdSourcingTextRequestFragment extends BaseFragment implements RequestTextView, ActionTitleProvider, SelectLanguagePairView.LanguageChangeListener {
    /**
     * Created in onCreate and handed out only through reverseSubject; nothing in this class passes
     * values to it.
     */
    private rx.h.b_2<Void> initSubject;
    /**
     * Holds the text to submit; getRequestTextSubject returns whatever instance is current, and
     * resetRequestTextSubject replaces it, so a caller holding an earlier instance keeps the old
     * one.
     */
    private rx.h.a_2<String> textSubject;
    /**
     * Receives a null Void in onActivityCreated and is returned by languageSubject.
     */
    private rx.h.a_2<Void> activityCreatedSubject;
    /**
     * Receives a null Void each time the guide card's close control is tapped; getCloseGuideClicks
     * returns it.
     */
    private rx.h.b_2<Void> closeBannerSubject;

    private ApiFactory requestSubmitter;
    private LanguageRepository languageRepository;
    private LanguageSettings userRepository;
    private RequestStore requestStore;

    @BindView(R.id.scroll_view) ScrollView scrollView;
    @BindView(R.id.content_edit) DetectableEditText requestContentEditText;
    @BindView(R.id.content_erase_iv) ImageView clearImageView;
    @BindView(R.id.pro_request_web_link_guide_cv) GuideImageCardView proRequestWebLinkGuideCardView;
    @BindView(R.id.divider) LinearLayout dividerLayout;
    @BindView(R.id.content_length_tv) TextView contentLengthTextView;
    @BindView(R.id.rtt_layout) RealtimeTextTranslationLayout rttLayout;
    @BindView(R.id.dim_cover) View dimCoverView;

    private SelectLanguagePairView languagePairView;
    /**
     * Scroll position from the previous scroll callback, starting at 0; compared with the current
     * position to detect downward scrolling.
     */
    private int lastScrollY;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    /**
     * Kept so showWarning can skip creating a second snackbar while one is on screen, and so
     * dismissWarning can close it.
     */
    private Snackbar warningSnackbar;
    /**
     * Plays the same role for showActionSnackbar and dismissActionSnackbar.
     */
    private Snackbar actionSnackbar;

    @Override
    protected BaseOverviewPresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected BaseCallback getViewContract() {
        return getRequestView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These come from the app-wide component, so they are ready before onCreateView and
        // createPresenter use them.
        requestSubmitter = AppComponent.getInstance().getApiFactory();
        languageRepository = AppComponent.getInstance().getRepositoryComponent().getLanguageRepository();
        userRepository = AppComponent.getInstance().getLanguageSettings();
        requestStore = AppComponent.getInstance().getRequestStore();

        // All four subjects are created here, before any view exists, so getters called from
        // onCreate onward return non-null instances.
        initSubject = rx.h.b_2.m();
        activityCreatedSubject = rx.h.a_2.m();
        textSubject = rx.h.a_2.m();
        closeBannerSubject = rx.h.b_2.m();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_request_text, container, false);
        ButterKnife.bind(this, view);

        // The language pair picker lives in the activity's layout, not in this fragment's. The
        // activity must contain select_lang_pair_view, or the cast or the calls after it fail.
        languagePairView = (SelectLanguagePairView) getActivity().findViewById(R.id.select_lang_pair_view);
        languagePairView.setVisibility(View.VISIBLE);
        languagePairView.setActivity(getActivity());
        languagePairView.setRequestType(1222);

        // The from and to lists use the same crowd translation support type, so both spinners
        // offer the same languages.
        languagePairView.setFromLanguages(languageRepository.getSupportedLanguages(RequestCodes.LanguageSupportType.CROWD_TRANSLATION_SUPPORTED));
        languagePairView.setToLanguages(languageRepository.getSupportedLanguages(RequestCodes.LanguageSupportType.CROWD_TRANSLATION_SUPPORTED));
        languagePairView.setCharacterColor(ColorResolver.getColor(getContext(), R.color.black_level1));
        languagePairView.setLanguageChangeListener(this);

        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                view.getWindowVisibleDisplayFrame(r);

                // The root view height minus the visible frame height; for example a root of 1920
                // and a frame from 0 to 1100 gives 820.
                int heightDiff = view.getRootView().getHeight() - (r.bottom - r.top);

                // The layout listener may fire while the bound fields are null. This check skips
                // that case.
                if (requestContentEditText != null) {
                    // The cover shows only when the difference exceeds 500 and the edit text has
                    // focus; 820 with focus shows it, while 820 without focus or 400 with focus
                    // hides it.
                    dimCoverView.setVisibility((heightDiff > 500) && (requestContentEditText.hasFocus()) ? View.VISIBLE : View.GONE);
                }
            }
        };
        view.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Done before super.onDestroyView() while getView() still returns the view. This removes
        // the listener from the observer it was added to, so it stops firing for a view this
        // fragment no longer shows.
        if (getView() != null && globalLayoutListener != null) {
            getView().getViewTreeObserver().removeGlobalOnLayoutListener(globalLayoutListener);
        }
        globalLayoutListener = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //최대 글자수 제한
        InputFilter[] FilterArray = new InputFilter[1];
        // setFilters replaces any filters set in the layout, so this 260-character LengthFilter is
        // the only one. Typed or pasted text beyond 260 characters is cut off.
        FilterArray[0] = new InputFilter.LengthFilter(260);
        requestContentEditText.setFilters(FilterArray);
        // The edit text takes focus when the view is created, so the dim-cover check and
        // hideKeyboard start from a focused state.
        requestContentEditText.requestFocus();

        requestContentEditText.setListener(new DetectableEditText.TextListener() {
            @Override
            public void onEditStarted() {
            }

            @Override
            public void onEditFinished() {
                // Finishing an edit hides the keyboard first, while the field still has focus,
                // because hideKeyboard acts only on a focused field; clearing focus afterwards
                // ends editing.
                hideKeyboard();
                requestContentEditText.clearFocus();
            }

            @Override
            public void onEditCancelled() {
            }
        });

        // Tapping request in the realtime layout sends the edit text's current contents into
        // textSubject.
        rttLayout.setOnRequestClickListener(() -> textSubject.a(requestContentEditText.getText().toString()));

        PromoBanner promoBanner;
        // Chooses the banner variant: the CN title key, image and link when isChinaLocale() is
        // true, otherwise the global ones.
        if (PermissionUtils.isChinaLocale()) {
            promoBanner = new PromoBanner(PromoBanner.Type.CHINA, LangSet.getInstance().get("pro_banner_app_cn"),
                    R.drawable.banner_pro_tr_guide_china, "https://promo.example/CNbanner");
        } else {
            String title = LangSet.getInstance().get("pro_banner_app");
            int index = title.indexOf("www.");
            if (index >= 0) {
                String webUrl = title.substring(0, index);
                String urlText = title.substring(index);
                title = webUrl + "\n" + urlText;
            }
            promoBanner = new PromoBanner(PromoBanner.Type.GLOBAL, title,
                    R.drawable.banner_pro_tr_guide, "https://promo.example/banner");
        }

        proRequestWebLinkGuideCardView.setTitleVisible(true);
        proRequestWebLinkGuideCardView.setTitle(promoBanner.getTitle());
        proRequestWebLinkGuideCardView.setBackgroundResource(promoBanner.getBackgroundRes());
        // The close tap does not hide the card here; it only reports the tap through
        // closeBannerSubject, and hideGuideCard does the hiding.
        proRequestWebLinkGuideCardView.setCloseClickListener(v -> closeBannerSubject.a((Void) null));
        // Tapping the card opens the banner's link and records a Guide/Click/Pro_On_Web analytics
        // event.
        proRequestWebLinkGuideCardView.setCardViewClickListener(v -> {
            WebNavigator.open(getContext(), promoBanner.getUrl());
            AnalyticsTracker.getInstance().trackEvent("Guide", "Click", "Pro_On_Web");
        });

        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Only downward scrolling hides the keyboard. If the last Y was 120, a new Y of
                // 180 posts hideKeyboard, while 100 does not; in both cases lastScrollY then
                // becomes the new value.
                if (lastScrollY < scrollView.getScrollY()) {
                    // The Handler is created on the thread running the callback, and post defers
                    // hideKeyboard until this callback has returned.
                    Handler handler = new Handler();
                    handler.post(() -> hideKeyboard());
                }
                lastScrollY = scrollView.getScrollY();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reports through activityCreatedSubject that the host activity has finished creation.
        activityCreatedSubject.a((Void) null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9939 is the request code passed to openEmailValidation in showEmailValidationDialog.
        // After that screen, or one using the EMAIL_VALIDATION code, returns RESULT_OK, the
        // current text is sent again for submission. Any other code or result is ignored.
        if (requestCode == 9939
                || requestCode == RequestCodes.RequestCode.EMAIL_VALIDATION.getCode()) {
            if (resultCode == Activity.RESULT_OK) {
                textSubject.a(requestContentEditText.getText().toString());
            }
        }
    }

    /**
     * Builds a new presenter on every call. The rttLayout argument is a bound view, so this must
     * run after onCreateView.
     */
    protected TextRequestPresenter createPresenter() {
        return new TextRequestPresenter(
                requestSubmitter.create(ApiService2.class),
                new LanguageRepository(),
                rttLayout,
                MyProfile.getInstance(),
                LangSet.getInstance(),
                userRepository,
                requestStore,
                this);
    }

    protected RequestTextView getRequestView() {
        return this;
    }

    @Override
    public Observable<String> getRequestTextChanges() {
        // Builds a new Observable on each call from RxTextView.b over the edit text; each item
        // goes through d_2::b and then toString, so subscribers receive Strings.
        return RxTextView.b(requestContentEditText)
                .map((d_2::b))
                .map(Object::toString);
    }

    @Override
    public Observable<String> getRequestTextSubject() {
        return textSubject;
    }

    @Override
    public Observable<Void> getClearClicks() {
        return RxView.a(clearImageView);
    }

    @Override
    public Observable<Void> getCloseGuideClicks() {
        return closeBannerSubject;
    }

    @Override
    public String getRequestText() {
        return requestContentEditText.getText().toString();
    }

    @Override
    public void showClearButton() {
        clearImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideClearButton() {
        clearImageView.setVisibility(View.GONE);
    }

    @Override
    public void setContentLengthText(String text) {
        contentLengthTextView.setText(text);
    }

    @Override
    public void openRequestPointOption(Bundle args) {
        // Opens the next step by swapping main_fragment in the activity for the point-option
        // fragment with the given arguments. It is added to the back stack under the same tag, so
        // going back returns here.
        CrowdSourcingRequestPointFragment fragment = new CrowdSourcingRequestPointFragment();
        fragment.setArguments(args);

        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.main_fragment, fragment, "RequestPointOptionFragment");
        transaction.addToBackStack("RequestPointOptionFragment");
        transaction.commit();
    }

    @Override
    public void hideKeyboard() {
        // Does nothing unless the edit text has focus, so the onEditFinished listener and
        // handleTouchOutside call this before clearing focus.
        if(requestContentEditText.hasFocus()) {
            DisplayUtils.hideKeyboard(getContext(), (View) requestContentEditText);
        }
    }

    @Override
    public void onFromLanguageSelected(Language language) {
        // The listener feeds the selection straight back into the same picker that reported it.
        languagePairView.setFromLanguage(language);
    }

    @Override
    public void onToLanguageSelected(Language language) {
        languagePairView.setToLanguage(language);
    }

    @Override
    public void showWarning(String message) {
        // A new snackbar is made only when none exists or the last one is no longer shown. A
        // second call while a warning is visible keeps the old message. LENGTH_INDEFINITE keeps it
        // up until dismissWarning runs.
        if (warningSnackbar == null || !warningSnackbar.isShown()) {
            warningSnackbar = Snackbar.make(
                    getActivity().findViewById(android.R.id.content),
                    message,
                    Snackbar.LENGTH_INDEFINITE)
                    .setActionTextColor(ColorResolver.getColor(getContext(), R.color.white));
            warningSnackbar.getView().setBackgroundColor(ColorResolver.getColor(getContext(), R.color.warning_snackbar_color));
            warningSnackbar.show();
        }
    }

    @Override
    public void dismissWarning() {
        if (warningSnackbar != null && warningSnackbar.isShown()) {
            warningSnackbar.dismiss();
        }
    }

    @Override
    public void showActionSnackbar(String message, String action, final String url) {
        // Same guard as showWarning: while an action snackbar is showing, later messages and URLs
        // are ignored.
        if (actionSnackbar == null || !actionSnackbar.isShown()) {
            actionSnackbar = Snackbar.make(getActivity().getWindow().getDecorView().findViewById(android.R.id.content),
                    message,
                    Snackbar.LENGTH_INDEFINITE)
                    .setActionTextColor(ColorResolver.getColor(getContext(), R.color.warning_snackbar_color))
                    .setAction(action, v -> {
                        String guideUrl = url;
                        if (!url.startsWith("http://") && !url.startsWith("https://")) {
                            guideUrl = "http://" + url;
                        }
                        WebNavigator.open(getContext(), guideUrl);
                    });
            actionSnackbar.show();
        }
    }

    @Override
    public void dismissActionSnackbar() {
        if (actionSnackbar != null && actionSnackbar.isShown()) {
            actionSnackbar.dismiss();
        }
    }

    @Override
    public void showGuideCard() {
        proRequestWebLinkGuideCardView.setVisibility(GuideImageCardView.VISIBLE);
    }

    @Override
    public void hideGuideCard() {
        proRequestWebLinkGuideCardView.setVisibility(GuideImageCardView.GONE);
    }

    @Override
    public void resetRequestTextSubject() {
        // Replaces the instance rather than clearing it; anything subscribed to the old instance
        // receives nothing sent later through textSubject.
        textSubject = rx.h.a_2.m();
    }

    @Override
    public void showEmailValidationDialog() {
        ConfirmDialog
                .create(getContext(), (dialog, which) -> {
                    // The subject is renewed before the validation screen opens, so the resend in
                    // onActivityResult goes into the new instance. The context must be an
                    // AppCompatActivity for the cast to succeed.
                    resetRequestTextSubject();
                    LoginNavigator.openEmailValidation((AppCompatActivity) getContext(), 9939);
                })
                .show();
    }

    @Override
    public void clearRequestText() {
        requestContentEditText.setText("");
    }

    @Override
    public void resetRealtimeTranslation() {
        rttLayout.reset();
    }

    @Override
    public rx.h.b_2<Void> reverseSubject() {
        return initSubject;
    }

    @Override
    public rx.h.a_2<Void> languageSubject() {
        return activityCreatedSubject;
    }

    @Override
    public void setLoadingVisible(boolean isVisible) {
        rttLayout.setLoadingViewVisibility(isVisible);
    }

    @Override
    public void onError(Throwable e) {
        // Only a failed host lookup gets a toast, using the server-connect-failure text for the
        // user's native language code; every error, including that one, is logged.
        if (e instanceof UnknownHostException) {
            ToastHelper.showToast(getContext(),
                    LocalLangSet.getServerConnectFail(MyProfile.getInstance().getNativeLanguage().getCode()));
        }
        Logger.error("CrowdSourcingTextRequestFragment", e);
    }

    @Override
    public void onBackPressed() {
        hideKeyboard();
        // Back finishes the whole host activity instead of popping this fragment off the back
        // stack.
        getActivity().finish();
    }

    /**
     * Called with a touch event. If the edit text has focus and the raw touch point lies outside
     * its global visible rectangle, it hides the keyboard and then clears focus. Touches inside
     * the field, or any touch while it has no focus, change nothing.
     */
    public void handleTouchOutside(MotionEvent event) {
        if(requestContentEditText.hasFocus()) {
            Rect outRect = new Rect();
            requestContentEditText.getGlobalVisibleRect(outRect);

            if (!outRect.contains((int)event.getRawX(), (int)event.getRawY())) {
                hideKeyboard();
                requestContentEditText.clearFocus();
            }
        }
    }
}
