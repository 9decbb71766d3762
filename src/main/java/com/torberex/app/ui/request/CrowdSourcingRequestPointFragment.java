/*
 * Runs the points step of a crowd-sourced request: the user picks a point amount, sees their
 * balance and alerts, can turn on re-send, secret and SNS-share options, and then moves to the
 * option screen. The fragment serves as the RequestPointView for a RequestPointPresenter. Spinner
 * positions and Next taps go to the presenter through two subjects, and the presenter drives the
 * show, hide and set methods below. Request data comes from the fragment arguments in onCreate,
 * and type and content also come from saved state. That data, plus the current selections, is
 * packed into a Bundle when the option fragment is opened.
 */
package com.torberex.app.ui.request;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberex.app.AppComponent;
import com.torberex.app.R;
import com.torberex.app.constants.ContentTypes.RequestContentType;
import com.torberex.app.constants.RequestCodes;
import com.torberex.app.contract.BaseCallback;
import com.torberex.app.contract.RequestPointView;
import com.torberex.app.network.api.ApiConfig;
import com.torberex.app.network.api.ApiService2;
import com.torberex.app.network.client.ApiFactory;
import com.torberex.app.network.model.Language;
import com.torberex.app.network.model.MyProfile;
import com.torberex.app.network.model.RecommendedPoint;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.presenter.impl.BaseOverviewPresenter;
import com.torberex.app.presenter.impl.RequestPointPresenter;
import com.torberex.app.ui.base.BaseFragment;
import com.torberex.app.ui.payment.PurchasePointActivity;
import com.torberex.app.util.ColorResolver;
import com.torberex.app.util.Logger;
import com.torberex.app.util.PermissionUtils;
import com.torberex.app.util.ToastHelper;
import com.torberex.app.widgets.PointSelectView;
import com.torberex.app.widgets.SelectLanguagePairView;
import com.torberex.app.widgets.WebViewActivity;

import rx.Observable;

/**
 * The presenter reaches the screen only through the RequestPointView overrides, and each of them
 * reads or writes one bound widget or field.
 */
public class CrowdSourcingRequestPointFragment extends BaseFragment implements RequestPointView {

    @BindView(R.id.point_select_view)
    PointSelectView pointSelectView;

    @BindView(R.id.available_points_label)
    TextView availablePointLabel;

    @BindView(R.id.available_points_tv)
    TextView availablePointTextView;

    @BindView(R.id.free_image_text_limit)
    TextView freeImageLimitTextView;

    @BindView(R.id.alert_message_tv)
    TextView pointAlertMessageTextView;

    @BindView(R.id.alert_message_sub_tv)
    TextView pointAlertMessageSubTextView;

    @BindView(R.id.share_sns_layout)
    SNSShareView snsShareView;

    @BindView(R.id.twice_resend_check)
    CheckBox twiceResendCheckBox;

    @BindView(R.id.secret_request_check)
    CheckBox secretRequestCheckBox;

    @BindView(R.id.puchase_points_btn)
    Button purchasePointsButton;

    @BindView(R.id.recommend_points_faq_text)
    TextView recommendedPointsFAQTextView;

    @BindView(R.id.recommend_points_faq)
    LinearLayout recommendedPointsFAQPanel;

    /**
     * Takes the adapter position from onItemSelected, and getPointSelectObservable hands it out as
     * an Observable.
     */
    private rx.h.b_2<Integer> pointSelectSubject;

    /**
     * Takes the selected point count each time the Next menu item is tapped, and getNextClicks
     * hands it out.
     */
    private rx.h.b_2<Integer> nextSubject;

    private ApiFactory serviceFactory;

    private RequestContentType requestContentType;
    private String requestContent;
    /**
     * onPrepareOptionsMenu reads this flag; hideNextMenu and showNextMenu set it and then rebuild
     * the menu.
     */
    private boolean nextHidden;
    private RecommendedPoint recommendedPoint;
    /**
     * Set by the presenter through setFreeRequestType and copied into the option bundle as
     * "request_free_req_type".
     */
    private String freeRequestType;
    private long requestRudId;
    private String sttText;
    private String sttType;
    /**
     * Captured from the activity's language pair view in onCreateView, and returned as an id by
     * getFromLanguageId.
     */
    private Language fromLanguage;

    @Override
    protected BaseOverviewPresenter createPresenter() {
        return createRequestPresenter();
    }

    @Override
    protected BaseCallback createBasePresenter() {
        return createViewContract();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both subjects are created here, before onViewCreated attaches the spinner listener and
        // before anything asks for the observables.
        pointSelectSubject = rx.h.b_2.m();
        nextSubject = rx.h.b_2.m();

        // Arguments are optional; when a key is absent the string fields stay null and getLong
        // leaves requestRudId at 0.
        if (getArguments() != null) {
            requestContentType = RequestContentType.get(getArguments().getString("request_content_type"));
            requestContent = getArguments().getString("request_content");
            requestRudId = getArguments().getLong("request_rud_id");
            sttText = getArguments().getString("request_stt_text");
            sttType = getArguments().getString("request_stt_type");
        }

        // Without this call onCreateOptionsMenu never runs and no Next item appears.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_request_point, container, false);
        ButterKnife.bind(this, root);

        // createRequestPresenter calls create on this factory, so it must be set before the
        // presenter is built.
        serviceFactory = AppComponent.getInstance().getApiFactory();

        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle(LangSet.getInstance().get("points"));

        recommendedPointsFAQTextView.setText(LangSet.getInstance().get("rec_point_title"));

        // The language pair view belongs to the activity; its from-language is read first and then
        // the view is hidden for this step.
        SelectLanguagePairView languagePairView = getActivity().findViewById(R.id.select_lang_pair_view);
        fromLanguage = languagePairView.getFromLanguage();
        languagePairView.setVisibility(View.GONE);

        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recommendedPointsFAQPanel.setOnClickListener(clickedView -> {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            // The guide URL carries the user's native language id, so an id of 3 ends in
            // "point_word_guide?os=a&lang_id=3".
            intent.putExtra("URL", ApiConfig.BASE_URL + "/webview/point_word_guide?os=a&lang_id=" + MyProfile.getInstance().getNativeLanguage().getId());
            getActivity().startActivity(intent);
        });

        pointSelectView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The adapter position is passed on as it is, not a point amount.
                pointSelectSubject.a(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read from the profile on each resume, so the shown balance is refreshed when the user
        // comes back from another screen such as the purchase activity.
        setAvailablePointText(MyProfile.getInstance().getPointInfo().getAvailablePoints());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Saved state overrides the argument values for type and content only; rud id and STT
        // values are read again from the arguments in onCreate.
        if (savedInstanceState != null) {
            requestContentType = RequestContentType.get(savedInstanceState.getString("request_content_type"));
            requestContent = savedInstanceState.getString("request_content");
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.next_menu, menu);

        MenuItem nextMenuItem = menu.findItem(R.id.menu_next);
        nextMenuItem.setTitle(LangSet.getInstance().get("next"));
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem nextMenuItem = menu.findItem(R.id.menu_next);
        // Runs again after invalidateOptionsMenu, so the Next item follows the latest nextHidden
        // value.
        nextMenuItem.setVisible(!nextHidden);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_next) {
            // The value sent is the selected point count, where 0 means a free request (see
            // isFreeRequest).
            nextSubject.a(pointSelectView.getSelectedPoints());
            return false;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onActivityCreated reads these two keys back when the fragment is recreated.
        outState.putString("request_content_type", requestContentType.toString());
        outState.putString("request_content", requestContent);
    }

    /**
     * Reads pointSelectView and serviceFactory, and both are only set in onCreateView, so this
     * must not run before the view exists.
     */
    protected RequestPointPresenter createRequestPresenter() {
        return new RequestPointPresenter(MyProfile.getInstance(), LangSet.getInstance(), pointSelectView, serviceFactory.create(ApiService2.class));
    }

    protected RequestPointView createViewContract() {
        return this;
    }

    @Override
    public void showError(Throwable e) {
        Logger.error("RequestPointOptionFragment", e);
    }

    @Override
    public Observable<Integer> getPointSelectObservable() {
        return pointSelectSubject;
    }

    @Override
    public Observable<Void> getPurchaseClicks() {
        return com.jakewharton.a.b.a_2.a(purchasePointsButton);
    }

    @Override
    public Observable<Integer> getNextClicks() {
        return nextSubject;
    }

    @Override
    public RequestContentType getRequestContentType() {
        return requestContentType;
    }

    @Override
    public int getRequestPoints() {
        // A selection of 0 counts as free and uses the view's free-request point value instead; a
        // selection of 30 returns 30.
        return pointSelectView.getSelectedPoints() == 0 ? pointSelectView.getRequestPointWhenFreeRequest() : pointSelectView.getSelectedPoints();
    }

    @Override
    public boolean isFreeRequest() {
        return pointSelectView.getSelectedPoints() == 0;
    }

    @Override
    public String getRequestContent() {
        return requestContent;
    }

    @Override
    public String getFreeRequestType() {
        return freeRequestType;
    }

    @Override
    public void setFreeRequestType(String requestType) {
        this.freeRequestType = requestType;
    }

    @Override
    public RecommendedPoint getRecommendedPoint() {
        return recommendedPoint;
    }

    @Override
    public long getRequestRudId() {
        return requestRudId;
    }

    @Override
    public String getSttText() {
        return sttText;
    }

    @Override
    public String getSttType() {
        return sttType;
    }

    @Override
    public void setRecommendedPoint(RecommendedPoint recommendedPoint) {
        this.recommendedPoint = recommendedPoint;
    }

    @Override
    public void setAvailablePointLabelText(String text) {
        availablePointLabel.setText(text);
    }

    @Override
    public void showAvailablePointLabel() {
        availablePointLabel.setVisibility(View.VISIBLE);
    }

    @Override
    public void setAvailablePointText(int point) {
        availablePointTextView.setText(PermissionUtils.formatPoint(getContext(), point));
    }

    @Override
    public void setAvailablePointColor(int resId) {
        availablePointTextView.setTextColor(ColorResolver.getColor(getContext(), resId));
    }

    @Override
    public void showAvailablePoint() {
        availablePointTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPointAlertMessage(String message) {
        // When the selection equals the recommended amount, the leading part of the message is
        // colored; the colored length equals the length of the "rec_point_feedback" text, so a
        // 12-character text colors characters 0 to 11.
        if (pointSelectView.getSelectedPoints() == getRecommendedPoint().getRecommendPoint()) {
            SpannableString spannableString = new SpannableString(message);

            spannableString.setSpan(new ForegroundColorSpan(ColorResolver.getColor(getContext(), R.color.color_primary)), 0, LangSet.getInstance().get("rec_point_feedback").length(), 0);
            pointAlertMessageTextView.setText(spannableString);
        } else {
            pointAlertMessageTextView.setText(message);
        }
    }

    @Override
    public void setPointAlertSubMessage(String message) {
        pointAlertMessageSubTextView.setText(message);
    }

    @Override
    public void showPointAlertSubMessage() {
        pointAlertMessageSubTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePointAlertSubMessage() {
        pointAlertMessageSubTextView.setVisibility(View.GONE);
    }

    @Override
    public void setTwiceResendText(String text) {
        twiceResendCheckBox.setText(text);
    }

    @Override
    public void setTwiceResendChecked(boolean checked) {
        twiceResendCheckBox.setChecked(checked);
    }

    @Override
    public void showTwiceResend() {
        twiceResendCheckBox.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTwiceResend() {
        twiceResendCheckBox.setVisibility(View.GONE);
    }

    @Override
    public void showSecretRequest() {
        secretRequestCheckBox.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSecretRequest() {
        secretRequestCheckBox.setVisibility(View.GONE);
    }

    @Override
    public void showFreeImageLimit() {
        freeImageLimitTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFreeImageLimit() {
        freeImageLimitTextView.setVisibility(View.GONE);
    }

    @Override
    public void setFreeImageLimitText(String text) {
        freeImageLimitTextView.setText(text);
    }

    @Override
    public boolean isTwiceResendChecked() {
        return twiceResendCheckBox.isChecked();
    }

    @Override
    public void setSecretRequestText(String text) {
        secretRequestCheckBox.setText(text);
    }

    @Override
    public boolean isSecretRequestChecked() {
        return secretRequestCheckBox.isChecked();
    }

    @Override
    public void showSnsShare() {
        snsShareView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSnsShare() {
        snsShareView.setVisibility(View.GONE);
    }

    @Override
    public String getSnsType() {
        return snsShareView.getSnsType();
    }

    @Override
    public boolean isSnsShareSelected() {
        // Both conditions must hold: with no SNS type chosen this returns false even if isShared
        // is true.
        return snsShareView.getSnsType() != null && snsShareView.isShared();
    }

    @Override
    public void setPurchaseButtonText(String text) {
        purchasePointsButton.setText(text);
    }

    @Override
    public void openRequestOption(Bundle bundle) {
        CrowdSourcingRequestOptionFragment fragment = new CrowdSourcingRequestOptionFragment();
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.main_fragment, fragment, CrowdSourcingRequestOptionFragment.class.getSimpleName());
        // Adding to the back stack lets Back return to this points screen after the replace.
        fragmentTransaction.addToBackStack(CrowdSourcingRequestOptionFragment.class.getSimpleName());
        fragmentTransaction.commit();
    }

    @Override
    public void openPurchasePoints() {
        Intent intent = new Intent(getContext(), PurchasePointActivity.class);
        ((AppCompatActivity) getContext()).startActivityForResult(intent, RequestCodes.RequestCode.BUY_POINTS.getCode());
    }

    @Override
    public void showToast(String message) {
        ToastHelper.show(getContext(), message);
    }

    @Override
    public int getFromLanguageId() {
        return fromLanguage.getId();
    }

    @Override
    public void setFreeImageLimitColor(int colorId) {
        freeImageLimitTextView.setTextColor(ColorResolver.getColor(getContext(), colorId));
    }

    @Override
    public void hideRecommendedPointsFaq() {
        recommendedPointsFAQPanel.setVisibility(View.GONE);
    }

    @Override
    public void hideNextMenu() {
        // invalidateOptionsMenu makes onPrepareOptionsMenu run again and hide the item.
        nextHidden = true;
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void showNextMenu() {
        nextHidden = false;
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void showRecommendedPointsFaq() {
        recommendedPointsFAQPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePointAlertMessage() {
        pointAlertMessageTextView.setVisibility(View.GONE);
    }

    @Override
    public void showPointAlertMessage() {
        pointAlertMessageTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The option screen opens only for request code 525, and only once the SNS view reports a
        // share; otherwise nothing happens.
        if (requestCode == 525) {
            if (snsShareView.isShared()) {
                // The keys match the ones onCreate reads for type, content, rud id and STT, and
                // add the current point, free, SNS, re-send and secret choices.
                Bundle args = new Bundle();
                args.putString("request_content_type", getRequestContentType().toString());
                args.putString("request_content", getRequestContent());
                args.putInt("request_points", getRequestPoints());
                args.putBoolean("request_free", isFreeRequest());
                args.putString("request_free_req_type", getFreeRequestType());
                args.putString("request_free_sns_type", getSnsType());
                args.putBoolean("request_twice_resend", isTwiceResendChecked());
                args.putBoolean("request_secret", isSecretRequestChecked());
                args.putLong("request_rud_id", getRequestRudId());
                args.putString("request_stt_text", getSttText());
                args.putString("request_stt_type", getSttType());

                openRequestOption(args);
            }
        }
    }
}
