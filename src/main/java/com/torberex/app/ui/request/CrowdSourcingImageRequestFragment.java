/*
 * Drives the image translation request screen: it builds its dependencies through
 * FragmentComponent, attaches itself as the view of the injected ImagePresenter, and exposes its
 * widgets and state to that presenter through setters and getters. User and system events, such as
 * the next button, login or e-mail validation results and a chosen location, become calls on the
 * subject fields. Those fields are handed out as observables through getRequestSignal,
 * getOriginSignal, reverseSubject and languageSubject. They are created in onCreate and
 * onActivityCreated, before presenter.start runs. The language pair widget lives in the hosting
 * activity's layout rather than in this fragment's own view.
 */
package com.torberex.app.ui.request;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torberex.app.AppComponent;
import com.torberex.app.R;
import com.torberex.app.b.ContentTypes;
import com.torberex.app.b.RequestCodes;
import com.torberex.app.c.a.FragmentComponent;
import com.torberex.app.c.b.FragmentModule;
import com.torberex.app.e.WebNavigator;
import com.torberex.app.i.a.BaseOverviewPresenter;
import com.torberex.app.i.a.CrowdSourcingImagePresenter;
import com.torberex.app.j.LanguageRepository;
import com.torberex.app.j.LanguageSettings;
import com.torberex.app.k.ColorResolver;
import com.torberex.app.k.DisplayUtils;
import com.torberex.app.k.LoginNavigator;
import com.torberex.app.k.Logger;
import com.torberex.app.k.ToastHelper;
import com.torberex.app.l.BaseCallback;
import com.torberex.app.l.RequestViewContract;
import com.torberex.app.network.a.ApiService2;
import com.torberex.app.network.d.ApiFactory;
import com.torberex.app.network.model.Language;
import com.torberex.app.network.model.LocalLangSet;
import com.torberex.app.network.model.MyProfile;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.ui.base.ActionTitleProvider;
import com.torberex.app.ui.base.BaseFragment;
import com.torberex.app.widgets.AppLanguages;
import com.torberex.app.widgets.ConfirmDialog;
import com.torberex.app.widgets.ImageLoader;
import com.torberex.app.widgets.ImagePresenter;
import com.torberex.app.widgets.SelectLanguagePairView;
import com.torberex.app.widgets.camera.ImageCache;

import java.io.IOException;
import java.net.UnknownHostException;

import rx.Observable;
import rx.h.a_2;
import rx.h.b_2;

public class CrowdSourcingImageRequestFragment extends BaseFragment implements RequestViewContract, ActionTitleProvider, SelectLanguagePairView.LanguageChangeListener, ImagePresenter.View {

    /**
     * Receives permission and activity results; attached in onCreate, started in onActivityCreated
     * and destroyed in onDestroy.
     */
    @Inject
    ImagePresenter presenter;
    @Inject
    ImageCache cameraHelper;
    @Inject
    ApiFactory serviceProvider;
    @Inject
    LanguageSettings preferences;
    @Inject
    AppLanguages layoutHelper;

    /**
     * Taken from layoutHelper in onCreate; it supplies the language lists for the language pair
     * widget, so it must be set before onCreateView runs.
     */
    private LanguageRepository stringProvider;

    @BindView(R.id.main_scroll_layout)
    ScrollView mainScrollLayout;

    @BindView(R.id.content_iv)
    ImageView contentImageView;

    @BindView(R.id.rit_layout)
    RelativeLayout realtimeImageTranslationLayout;

    @BindView(R.id.rit_label)
    TextView translationLabel;

    @BindView(R.id.rit_translation_txt)
    TextView translationTextView;

    @BindView(R.id.rit_alert_txt)
    TextView alertTextView;

    @BindView(R.id.rit_ct_content_txt)
    TextView originContentTextView;

    @BindView(R.id.rit_ct_origin_label)
    TextView originLabelView;

    @BindView(R.id.rit_ct_origin_layout)
    RelativeLayout originLayout;

    @BindView(R.id.rit_ct_iv)
    ImageView originImageView;

    @BindView(R.id.loading)
    ContentLoadingProgressBar loading;

    @BindView(R.id.next_button)
    TextView nextButtonTextView;

    /**
     * Stored by onToLanguageSelectedLocation and returned by getLocation; it stays null until a
     * location arrives.
     */
    private Location location;
    private String requestText;
    /**
     * permissionSubject, originSubject and locationSubject get new instances on every
     * onActivityCreated, while requestSubject is created in onCreate and replaced only by
     * resetRequestSignal; code holding an older instance does not see calls made on the new one.
     */
    private a_2<Void> permissionSubject;
    private a_2<Void> requestSubject;
    private a_2<Void> originSubject;
    private b_2<Void> locationSubject;
    private long pointId;
    private long originId;

    private SelectLanguagePairView languagePairView;

    /**
     * Builds a new CrowdSourcingImagePresenter on every call, separate from the injected presenter
     * field that this fragment attaches and starts.
     */
    @Override
    protected BaseOverviewPresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected BaseCallback getViewCallback() {
        return getRequestView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to finish before the next lines, which read presenter and layoutHelper.
        FragmentComponent.builder()
                .fragmentModule(new FragmentModule(getActivity()))
                .appComponent(AppComponent.get())
                .build()
                .inject(this);
        Logger.log("CrowdSourcingImageRequestFragment , " + presenter);
        stringProvider = layoutHelper.getLanguageRepository();
        // Created here, before the view exists, so the next button and activity results always
        // have a request subject to call.
        requestSubject = a_2.m();
        // Attached now but started only in onActivityCreated, after the remaining subjects exist.
        presenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_request_image, container, false);
        ButterKnife.bind(this, view);

        // Looked up in the activity rather than in the inflated view, so the hosting layout must
        // contain select_lang_pair_view; the cast fails if that id holds another widget type.
        languagePairView = (SelectLanguagePairView) getActivity().findViewById(R.id.select_lang_pair_view);
        languagePairView.setVisibility(View.VISIBLE);
        languagePairView.setActivity(getActivity());
        languagePairView.setRequestType(1223);
        // Source and target lists come from the same crowd-translation language set, so any
        // supported language can appear on either side.
        languagePairView.setFromLanguages(stringProvider.getLanguages(RequestCodes.LanguageSupportType.CROWD_TRANSLATION_SUPPORTED));
        languagePairView.setToLanguages(stringProvider.getLanguages(RequestCodes.LanguageSupportType.CROWD_TRANSLATION_SUPPORTED));
        languagePairView.setCharacterColor(ColorResolver.getColor(getContext(), R.color.black_level1));
        languagePairView.setLanguageChangeListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fades from black_gradient_low at the bottom to transparent at the top; it is set as the
        // background of the realtime translation overlay.
        GradientDrawable gd = new GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{ColorResolver.getColor(getContext(), R.color.black_gradient_low), ColorResolver.getColor(getContext(), R.color.transparent)}
        );
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        realtimeImageTranslationLayout.setBackgroundDrawable(gd);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        locationSubject = b_2.m();
        permissionSubject = a_2.m();
        originSubject = a_2.m();

        permissionSubject.a((Void) null);
        // Runs after all four subjects exist, so reverseSubject, languageSubject and
        // getOriginSignal return non-null objects from here on.
        presenter.start(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful login or e-mail validation re-sends the pending request
        if ((requestCode != 9939 &&
                requestCode != RequestCodes.RequestCode.EMAIL_VALIDATION.getCode()) ||
                resultCode != Activity.RESULT_OK) {
            // Reached for every other request code, and also for 9939 or e-mail validation when
            // the result is not RESULT_OK; for example, 9939 with RESULT_CANCELED lands here.
            presenter.onFragmentResult(requestCode, resultCode, data);
        } else {
            // Calls whichever request subject exists now; showPermissionDialog resets it just
            // before it starts login with 9939.
            requestSubject.a((Void) null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Permission handling is left entirely to the presenter.
        presenter.onPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void setLoadingVisible(boolean isVisible) {
        loading.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(Throwable e) {
        // Only a failed host lookup reaches the user, as a toast in the profile's native language;
        // every other error is only logged.
        if (e instanceof UnknownHostException) {
            ToastHelper.show(getContext(), LocalLangSet.getServerConnectFail(MyProfile.getInstance().getNativeLanguage().getCode()));
            return;
        }
        Logger.log("CrowdSourcingImageRequestFragment", e);
    }

    /**
     * Reads the injected serviceProvider, preferences and cameraHelper, so it works only after
     * onCreate has injected them; the language repository passed in is a new one, not
     * stringProvider.
     */
    protected CrowdSourcingImagePresenter createPresenter() {
        return new CrowdSourcingImagePresenter(serviceProvider.create(ApiService2.class), this, MyProfile.getInstance(), preferences, new LanguageRepository(), cameraHelper, LangSet.getInstance());
    }

    /**
     * Decodes the image at cameraHelper's current URI immediately, on the calling thread, not on
     * subscription; an IOException comes back as an error observable, while other exceptions are
     * thrown to the caller.
     */
    @Override
    public Observable<Bitmap> getContentBitmap() {
        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), cameraHelper.getImageUri());
        } catch (IOException e) {
            e.printStackTrace();
            return Observable.error(e);
        }

        return Observable.just(bitmap);
    }

    @Override
    public Observable<Void> getOriginSignal() {
        return originSubject;
    }

    @Override
    public Observable<Void> getRequestSignal() {
        return requestSubject;
    }

    /**
     * Swaps in a new instance instead of reusing the old one, so code that took the previous one
     * from getRequestSignal has to fetch it again to see later clicks.
     */
    @Override
    public void resetRequestSignal() {
        requestSubject = a_2.m();
    }

    /**
     * Wired by the view binding's debouncing listener; each accepted tap makes one call on
     * requestSubject.
     */
    @OnClick(R.id.next_button)
    public void onRequestClicked() {
        requestSubject.a((Void) null);
    }

    @Override
    public ContentTypes.RequestContentType getContentType() {
        return ContentTypes.RequestContentType.IMAGE;
    }

    @Override
    public void setTranslationLabel(String text) {
        translationLabel.setText(text);
    }

    @Override
    public void setContentImage(Bitmap bitmap) {
        contentImageView.setImageBitmap(bitmap);
    }

    @Override
    public void setTranslationText(String text) {
        translationTextView.setText(text);
    }

    @Override
    public void setOriginLabel(String label) {
        originLabelView.setText(label);
    }

    @Override
    public void setOriginContent(String content) {
        originContentTextView.setText(content);
    }

    @Override
    public void showAlert(String alertText) {
        int size = DisplayUtils.dpToPx(getContext(), 10.0);
        // The leading space is replaced by the alert icon
        SpannableString content = new SpannableString("  " + alertText);
        Drawable d = ColorResolver.getDrawable(getContext(), R.drawable.ic_alert_white);
        d.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        d.setBounds(0, 0, size, size);
        // Only index 0 becomes the icon; the second space stays as a gap, so an alert "X" renders
        // as icon, space, X, with the icon sized 10 dp square from the bounds above.
        content.setSpan(new ImageSpan(d, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        alertTextView.setText(content);
    }

    @Override
    public void loadOriginImage(String imagePath) {
        ImageLoader.load(getActivity(), originImageView, imagePath);
    }

    @Override
    public void setOriginVisible(boolean isVisible) {
        originLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setOriginId(long id) {
        originId = id;
    }

    @Override
    public void showRealtimeLayout() {
        realtimeImageTranslationLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setNextButtonText(String text) {
        nextButtonTextView.setText(text);
    }

    @Override
    public void showNextButton() {
        nextButtonTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNextButton() {
        nextButtonTextView.setVisibility(View.GONE);
    }

    @Override
    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    @Override
    public long getPointId() {
        return pointId;
    }

    @Override
    public String getRequestText() {
        return requestText;
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public void setRequestText(String requestText) {
        this.requestText = requestText;
    }

    /**
     * Replaces this fragment in the activity's main_fragment container and records the change on
     * the back stack under the same tag.
     */
    @Override
    public void openRequestPointFragment(Bundle bundle) {
        CrowdSourcingRequestPointFragment fragment = new CrowdSourcingRequestPointFragment();
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.main_fragment, fragment, "RequestPointOptionFragment");
        fragmentTransaction.addToBackStack("RequestPointOptionFragment");
        fragmentTransaction.commit();
    }

    @Override
    public void showToast(String error) {
        ToastHelper.show(getContext(), error);
    }

    @Override
    public void showPermissionDialog() {
        // On confirm, the request subject is reset first and login then starts with request code
        // 9939; a RESULT_OK for 9939 in onActivityResult then calls the new request subject.
        ConfirmDialog.create(getContext(), (dialog, which) -> {
            resetRequestSignal();
            LoginNavigator.startLogin((AppCompatActivity) getContext(), 9939);
        }).show();
    }

    @Override
    public void scrollToBottom() {
        mainScrollLayout.fullScroll(ScrollView.FOCUS_DOWN);
    }

    @Override
    public void emitOriginReady() {
        originSubject.a((Void) null);
    }

    @Override
    public void onFromLanguageSelected(Language language) {
        languagePairView.setFromLanguage(language);
    }

    @Override
    public void onToLanguageSelected(Language language) {
        languagePairView.setToLanguage(language);
    }

    private Snackbar warningSnackbar;
    private Snackbar actionSnackbar;

    @Override
    public void showWarningSnackbar(String message) {
        // A new snackbar is built only when none exists or the last one is no longer showing, so a
        // second call while one is visible keeps the first message; with an indefinite duration it
        // stays until dismissWarningSnackbar.
        if (warningSnackbar == null || warningSnackbar.isShown() == false) {
            warningSnackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE)
                    .setActionTextColor(ColorResolver.getColor(getContext(), R.color.white));
            warningSnackbar.getView().setBackgroundColor(ColorResolver.getColor(getContext(), R.color.warning_snackbar_color));
            warningSnackbar.show();
        }
    }

    @Override
    public void dismissWarningSnackbar() {
        if (warningSnackbar != null && warningSnackbar.isShown()) {
            warningSnackbar.dismiss();
        }
    }

    @Override
    public void showActionSnackbar(String message, String actionMessage, String actionUrl) {
        if (actionSnackbar == null || actionSnackbar.isShown() == false) {
            actionSnackbar = Snackbar.make(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE)
                    .setActionTextColor(ColorResolver.getColor(getContext(), R.color.warning_snackbar_color))
                    .setAction(actionMessage, (view -> {
                        String url = (actionUrl.startsWith("http://") || actionUrl.startsWith("https://")) ? actionUrl : "http://" + actionUrl;
                        WebNavigator.open(getContext(), url);
                    }));
            actionSnackbar.show();
        }
    }

    @Override
    public void dismissActionSnackbar() {
        if (actionSnackbar != null && actionSnackbar.isShown()) {
            actionSnackbar.dismiss();
        }
    }

    /**
     * Closes the whole activity instead of popping the back stack; the activity routes back
     * presses here because this fragment is an ActionTitleProvider.
     */
    @Override
    public void onBackPressed() {
        getActivity().finish();
    }

    /**
     * Returns locationSubject, which onActivityCreated recreates.
     */
    @Override
    public b_2<Void> reverseSubject() {
        return locationSubject;
    }

    /**
     * Returns permissionSubject, the one called just before presenter.start.
     */
    @Override
    public a_2<Void> languageSubject() {
        return permissionSubject;
    }

    @Override
    public void onToLanguageSelectedLocation(Location location) {
        this.location = location;

        // A null location is stored but gives no origin signal; a non-null one calls
        // originSubject, the same object getOriginSignal returns.
        if (location != null) {
            originSubject.a((Void) null);
        }
    }

    /**
     * Overridable hook; getViewCallback returns whatever this method returns.
     */
    protected RequestViewContract getRequestView() {
        return this;
    }
}
