/*
 * Shows a user's statistics for one language pair, in one of two layouts chosen by which pair
 * object EventStore holds when the fragment is created. onCreate picks the crowd layout if a
 * CrowdLangPair is stored and the pro layout otherwise, and reads the user id from the arguments.
 * createPresenter then gives a StatisticsPresenter the API service, that id and the chosen pair.
 * Results come back through showProStatistics or showCrowdStatistics, which both fill the same
 * header, level panel and two info rows, and failures come back through onError. A missing or
 * non-positive user id closes the screen as soon as the view exists.
 */
package com.torberex.app.ui.profile.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberex.app.AppComponent;
import com.torberex.app.R;
import com.torberex.app.i.a.BaseOverviewPresenter;
import com.torberex.app.i.a.StatisticsPresenter;
import com.torberex.app.k.AppConfig;
import com.torberex.app.k.DisplayUtils;
import com.torberex.app.k.PermissionUtils;
import com.torberex.app.l.BaseCallback;
import com.torberex.app.l.StatisticsView;
import com.torberex.app.network.model.CrowdLangPair;
import com.torberex.app.network.model.ProLangPair;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.ui.base.BaseFragment;
import com.torberex.app.ui.base.BaseView;
import com.torberex.app.widgets.AppLanguages;
import com.torberex.app.widgets.AutoScaleTextView;
import com.torberex.app.widgets.EventStore;
import com.torberex.app.widgets.ScoreBar;

public class StatisticsFragment extends BaseFragment implements StatisticsView, BaseView {
    /**
     * Decides which pair field is filled and which StatisticsPresenter constructor createPresenter
     * uses; only one of proPair and crowdPair is set.
     */
    public enum PairType {
        PRO,
        CROWD
    }

    private PairType pairType;
    /**
     * Stays 0 when there are no arguments and becomes -1 when the arguments lack the key;
     * onViewCreated closes the screen for both values.
     */
    private long userId;
    private ProLangPair proPair;
    private CrowdLangPair crowdPair;

    @BindView(R.id.statistics_from_lang_txt)
    AutoScaleTextView fromLangTxt;
    @BindView(R.id.statistics_to_lang_txt)
    AutoScaleTextView toLangTxt;
    @BindView(R.id.statistics_level_pan)
    LinearLayout levelPan;
    @BindView(R.id.statistics_first_info_title_txt)
    TextView firstInfoTitleTxt;
    @BindView(R.id.statistics_first_info_value_txt)
    TextView firstInfoContentTxt;
    @BindView(R.id.statistics_second_info_title_txt)
    TextView secondInfoTitleTxt;
    @BindView(R.id.statistics_second_info_value_txt)
    TextView secondInfoContentTxt;
    @BindView(R.id.statistics_score_pan)
    LinearLayout scorePan;
    @BindView(R.id.statistics_accuracy_score)
    ScoreBar accuracyScore;
    @BindView(R.id.statistics_price_score)
    ScoreBar priceScore;
    @BindView(R.id.statistics_deadline_score)
    ScoreBar deadlineScore;
    @BindView(R.id.statistics_communications_score)
    ScoreBar communicationsScore;

    @Override
    protected BaseOverviewPresenter providePresenter() {
        return createPresenter();
    }

    @Override
    protected BaseCallback provideCallback() {
        return getCallback();
    }

    public StatisticsFragment() {
    }

    /**
     * Stores the id under the same "user_id" key that onCreate and onSaveInstanceState use.
     */
    public static StatisticsFragment newInstance(long userId) {
        StatisticsFragment fragment = new StatisticsFragment();
        Bundle args = new Bundle();
        args.putLong("user_id", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A stored CrowdLangPair takes priority. When none is stored, the PRO branch is taken even
        // if no ProLangPair is stored either, which leaves proPair null.
        Object object = EventStore.getInstance().get(CrowdLangPair.class);
        if (object == null) {
            pairType = PairType.PRO;
            proPair = (ProLangPair) EventStore.getInstance().get(ProLangPair.class);
        } else {
            pairType = PairType.CROWD;
            crowdPair = (CrowdLangPair) object;
        }

        // These fields are set before super.onCreate runs, and createPresenter reads all three of
        // them.
        if (getArguments() != null) {
            userId = getArguments().getLong("user_id", -1);
        }
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_statistics_detail, container, false);
        ButterKnife.bind(this, view);

        //Lang Set Field Set
        accuracyScore.setTitle(LangSet.getInstance().get("dt_accuracy"));
        priceScore.setTitle(LangSet.getInstance().get("pricing"));
        deadlineScore.setTitle(LangSet.getInstance().get("deadline"));
        communicationsScore.setTitle(LangSet.getInstance().get("dt_communication"));

        return view;
    }

    /**
     * Both branches pass the same user id; only the pair argument, and so the chosen overload,
     * differs.
     */
    protected StatisticsPresenter createPresenter() {
        if (pairType == PairType.PRO) {
            return new StatisticsPresenter(AppComponent.getInstance().getApiService(), userId, proPair);
        } else {
            return new StatisticsPresenter(AppComponent.getInstance().getApiService(), userId, crowdPair);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // After recreation the saved id replaces the argument value, and a saved state without the
        // key gives -1.
        if (savedInstanceState != null) {
            userId = savedInstanceState.getLong("user_id", -1);
        }

        // Example: newInstance(0) stores 0, which fails this test, so a request-failure toast
        // shows and DetailActivity navigates back. The cast requires the host activity to be a
        // DetailActivity.
        if (userId <= 0) {
            Toast.makeText(getActivity(), LangSet.getInstance().get("request_fail"), Toast.LENGTH_SHORT).show();
            ((DetailActivity) getActivity()).handleBackNavigation();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("user_id", userId);
    }

    /**
     * 1) 언어 명
     * 2) 지식인 평가
     * 3) 번역 완료 건수
     * 4) 평균 별점
     */
    @Override
    public void showProStatistics(ProLangPair data) {
        // A result can arrive after the fragment is detached; without a context no view is
        // touched.
        if (getContext() == null) return;

        // Each language id is looked up in the app-wide language list and shown by its getOrigin
        // text.
        fromLangTxt.setText(AppLanguages.getInstance().getLanguageList().getLanguage(data.getFromLangId()).getOrigin());
        toLangTxt.setText(AppLanguages.getInstance().getLanguageList().getLanguage(data.getToLangId()).getOrigin());

        // Clearing the panel first makes repeated calls replace the level view instead of stacking
        // a new one each time.
        levelPan.removeAllViews();
        levelPan.addView(DisplayUtils.createProLevelView(getContext()));

        firstInfoTitleTxt.setText(LangSet.getInstance().get("trans_comp_title"));
        secondInfoTitleTxt.setText(LangSet.getInstance().get("grade"));

        // The crowd layout hides this panel, so it must be made visible again here; the score bars
        // show only for the pro layout.
        scorePan.setVisibility(View.VISIBLE);
        firstInfoContentTxt.setText(PermissionUtils.formatNumber(data.getTrCnt()));
        // Example: an average of 4.56 prints as "4.6 / 5.0", with the decimal separator of the
        // default locale.
        secondInfoContentTxt.setText(String.format("%.1f", data.getSatisfactionAvg()) + " / 5.0");

        accuracyScore.setScore(data.getAccuracyAvg());
        priceScore.setScore(data.getPriceAvg());
        deadlineScore.setScore(data.getDeadlineAvg());
        communicationsScore.setScore(data.getCommunicationAvg());
    }

    /**
     * 1) 언어 명
     * 2) 획득 점수
     * 3) 추천 횟수
     */
    @Override
    public void showCrowdStatistics(CrowdLangPair data) {
        if (getContext() == null) return;

        fromLangTxt.setText(AppLanguages.getInstance().getLanguageList().getLanguage(data.getFromLangId()).getOrigin());
        toLangTxt.setText(AppLanguages.getInstance().getLanguageList().getLanguage(data.getToLangId()).getOrigin());

        levelPan.removeAllViews();
        // The panel is cleared for the same reason as in showProStatistics, and the returned level
        // text is aligned right and centred vertically.
        DisplayUtils.addLevelText(getContext(), levelPan, data.getLevel(), 13, R.dimen.font_micro, R.color.black_level2).setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        firstInfoTitleTxt.setText(LangSet.getInstance().get("e_earned_points"));
        secondInfoTitleTxt.setText(LangSet.getInstance().get("recommend_received"));

        // The points_unit string resource is appended after the formatted earned points, while the
        // recommend count below gets no unit.
        firstInfoContentTxt.setText(PermissionUtils.formatNumber(data.getSeletedScore()) + getContext().getResources().getString(R.string.points_unit));
        secondInfoContentTxt.setText(PermissionUtils.formatNumber(data.getRecommendScore()));

        scorePan.setVisibility(View.GONE);
    }

    @Override
    public String getTitle() {
        return LangSet.getInstance().get("stats");
    }

    @Override
    public void setLoading(boolean show) {
        throw new IllegalStateException("TermsFragment Should not use loading view");
    }

    @Override
    public void onError(Throwable throwable) {
        // The stack trace is printed only in debug builds. The toast and the back navigation
        // happen only while the fragment is attached to its activity.
        if (AppConfig.getInstance().isDebug()) {
            throwable.printStackTrace();
        }
        if (getActivity() == null) return;
        Toast.makeText(getActivity(), LangSet.getInstance().get("request_fail"), Toast.LENGTH_SHORT).show();
        ((DetailActivity) getActivity()).handleBackNavigation();
    }

    /**
     * provideCallback returns what this method gives, so a subclass can change which view the
     * presenter reports to.
     */
    protected StatisticsView getCallback() {
        return this;
    }
}
