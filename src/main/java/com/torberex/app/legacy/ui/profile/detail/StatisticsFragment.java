package com.torberex.app.legacy.ui.profile.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.FragmentKt;

import com.torberex.app.R;
import com.torberex.app.ViewIds;
import com.torberex.app.ext.ViewUtils;
import com.torberex.app.ext.ViewVisibility;
import com.torberex.app.legacy.ui.base.MVPFragment;
import com.torberex.app.network.api.UserAPI;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.presenter.v2.StatisticsPresenter;
import com.torberex.app.repository.LangListRepository;
import com.torberex.app.ui.style.ViewStyler;
import com.torberex.app.ui.widget.TagStyle;
import com.torberex.app.util.BuildUtil;
import com.torberex.app.util.NumberFormatUtil;
import com.torberex.app.view.StatisticsView;
import com.torberex.app.widgets.AutoScaleTextView;
import com.torberex.app.widgets.DatabaseHelper;
import com.torberex.app.widgets.ScoreBar;
import com.torberex.entity.profile.CrowdTranslateLangPair;
import com.torberex.entity.profile.ProProofreadLanguage;
import com.torberex.entity.profile.ProTranslateLangPair;

import d.f.b.g_2;
import d.f.b.k;
import d.f.b.w;
import d.f.b.z;
import d.h_2;
import d.n;

import java.util.Arrays;
import java.util.HashMap;

import org.kodein.di.aj;
import org.kodein.di.j;
import org.kodein.di.p;

@n(a = {1, 1, 16}, b = "\0\u009e\u0001\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\t\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0003\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 @2\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u00012\u00020\u0002:\u0002@AB\u0005\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010'\u001a\u00020(2\u0006\u0010)\u001a\u00020*H\u0002J\b\u0010+\u001a\u00020\u0003H\u0014J\b\u0010,\u001a\u00020\u0002H\u0014J\u0010\u0010-\u001a\u00020(2\u0006\u0010.\u001a\u00020/H\u0016J\u0012\u00100\u001a\u00020(2\b\u00101\u001a\u0004\u0018\u000102H\u0016J&\u00103\u001a\u0004\u0018\u00010*2\u0006\u00104\u001a\u0002052\b\u00106\u001a\u0004\u0018\u0001072\b\u00101\u001a\u0004\u0018\u000102H\u0016J\u0010\u00108\u001a\u00020(2\u0006\u00101\u001a\u000202H\u0016J\u001a\u00109\u001a\u00020(2\u0006\u0010)\u001a\u00020*2\b\u00101\u001a\u0004\u0018\u000102H\u0016J\u0010\u0010:\u001a\u00020(2\u0006\u0010;\u001a\u00020<H\u0016J\u0010\u0010=\u001a\u00020(2\u0006\u0010>\u001a\u00020?H\u0016J\u0010\u0010=\u001a\u00020(2\u0006\u0010\u000e\u001a\u00020\u000fH\u0016J\u0010\u0010=\u001a\u00020(2\u0006\u0010\u001b\u001a\u00020\u001cH\u0016J\u0010\u0010=\u001a\u00020(2\u0006\u0010\u001d\u001a\u00020\u001eH\u0016R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082.\u00a2\u0006\u0002\n\0R\u001b\u0010\u0007\u001a\u00020\b8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u000b\u0010\f\u001a\u0004\b\t\u0010\nR\u000e\u0010\r\u001a\u00020\u0006X\u0082.\u00a2\u0006\u0002\n\0R\u0010\u0010\u000e\u001a\u0004\u0018\u00010\u000fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u0006X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u0012X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0013\u001a\u00020\u0012X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0014\u001a\u00020\u0015X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0016\u001a\u00020\u0017X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0018\u001a\u00020\u0019X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u001a\u001a\u00020\u0006X\u0082.\u00a2\u0006\u0002\n\0R\u0010\u0010\u001b\u001a\u0004\u0018\u00010\u001cX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u001d\u001a\u0004\u0018\u00010\u001eX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u001f\u001a\u00020\u0019X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010 \u001a\u00020\u0012X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010!\u001a\u00020\u0012X\u0082.\u00a2\u0006\u0002\n\0R\u0010\u0010\"\u001a\u0004\u0018\u00010#X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010$\u001a\u00020\u0015X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010%\u001a\u00020&X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006B", c = {"Lcom/torberex/app/legacy/ui/profile/detail/StatisticsFragment;", "Lcom/torberex/app/legacy/ui/base/MVPFragment;", "Lcom/torberex/app/view/StatisticsView;", "Lcom/torberex/app/presenter/v2/StatisticsPresenter;", "()V", "accuracyScore", "Lcom/torberex/app/widgets/ScoreBar;", "args", "Lcom/torberex/app/legacy/ui/profile/detail/StatisticsFragmentArgs;", "getArgs", "()Lcom/torberex/app/legacy/ui/profile/detail/StatisticsFragmentArgs;", "args$delegate", "Landroidx/navigation/NavArgsLazy;", "communicationsScore", "crowdLangPair", "Lcom/torberex/entity/profile/CrowdTranslateLangPair;", "deadlineScore", "firstInfoContentTxt", "Landroid/widget/TextView;", "firstInfoTitleTxt", "fromLangTxt", "Lcom/torberex/app/widgets/AutoScaleTextView;", "langArrowImg", "Landroid/widget/ImageView;", "levelPan", "Landroid/widget/LinearLayout;", "priceScore", "proProofreadLanguage", "Lcom/torberex/entity/profile/ProProofreadLanguage;", "proTranslateLangPair", "Lcom/torberex/entity/profile/ProTranslateLangPair;", "scorePan", "secondInfoContentTxt", "secondInfoTitleTxt", "statisticType", "Lcom/torberex/app/legacy/ui/profile/detail/StatisticsFragment$StatisticType;", "toLangTxt", "userId", "", "bindView", "", "view", "Landroid/view/View;", "createPresenter", "createView", "handleError", "error", "", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onCreateView", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "onSaveInstanceState", "onViewCreated", "showLoading", "isLoading", "", "updateModelViews", "crowdProofreadStatistics", "Lcom/torberex/entity/CrowdProofreadStatistics;", "Companion", "StatisticType", "torberex-android_chinaRelease"})
public final class StatisticsFragment extends MVPFragment<StatisticsView, StatisticsPresenter> implements StatisticsView {
    public static final Companion Companion = new Companion((g_2) null);
    private AutoScaleTextView fromLangTxt;
    private ImageView langArrowImg;
    private AutoScaleTextView toLangTxt;
    private LinearLayout levelPan;
    private TextView firstInfoTitleTxt;
    private TextView firstInfoContentTxt;
    private TextView secondInfoTitleTxt;
    private TextView secondInfoContentTxt;
    private LinearLayout scorePan;
    private ScoreBar accuracyScore;
    private ScoreBar priceScore;
    private ScoreBar deadlineScore;
    private ScoreBar communicationsScore;
    private StatisticType statisticType;
    private long userId;
    private ProTranslateLangPair proTranslateLangPair;
    private ProProofreadLanguage proProofreadLanguage;
    private CrowdTranslateLangPair crowdLangPair;
    private final NavArgsLazy argsLazy = new NavArgsLazy<>(w.a(StatisticsFragmentArgs.class), new ArgsLazyInitializer(this));
    private HashMap viewsCache;

    @Override
    protected StatisticsPresenter createPresenter() {
        return this.statisticType == StatisticType.PRO ? this.proTranslateLangPair != null ? new StatisticsPresenter((UserAPI) ((j) p.a(this)).a().a(aj.a(new ProUserApiTypeRef()), (Object) null), this.userId, this.proTranslateLangPair) : new StatisticsPresenter((com.torberex.app.network.api.v3.UserAPI) ((j) p.a(this)).a().a(aj.a(new ProV3UserApiTypeRef()), (Object) null), this.userId, this.proProofreadLanguage) : new StatisticsPresenter((UserAPI) ((j) p.a(this)).a().a(aj.a(new CrowdUserApiTypeRef()), (Object) null), this.userId, this.crowdLangPair);
    }

    @Override
    protected StatisticsView createView() {
        return this;
    }

    private final StatisticsFragmentArgs getArgs() {
        return (StatisticsFragmentArgs) ((h_2) this.argsLazy).getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getArgs().getCrowdLangPair() != null) {
            this.crowdLangPair = getArgs().getCrowdLangPair();
            this.statisticType = StatisticType.CROWD;
        } else {
            this.proTranslateLangPair = getArgs().getProTranslateLangPair();
            this.proProofreadLanguage = getArgs().getProProofreadLanguage();
            this.statisticType = StatisticType.PRO;
        }
        this.userId = getArgs().getUserId();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        k.b(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_profile_statistics_detail, container, false);
        k.a((Object) view, "view");
        bindView(view);
        ScoreBar scoreBar = this.accuracyScore;
        if (scoreBar == null) {
            k.b("accuracyScore");
        }
        scoreBar.setTitle(LangSet.INSTANCE.get("dt_accuracy"));
        ScoreBar scoreBar2 = this.priceScore;
        if (scoreBar2 == null) {
            k.b("priceScore");
        }
        scoreBar2.setTitle(LangSet.INSTANCE.get("pricing"));
        ScoreBar scoreBar3 = this.communicationsScore;
        if (scoreBar3 == null) {
            k.b("communicationsScore");
        }
        scoreBar3.setTitle(LangSet.INSTANCE.get("dt_communication"));
        // mask 6: the last two parameters take their default values
        ViewUtils.setToolbarTitle$default(this, LangSet.INSTANCE.get("stats"), null, false, 6, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        k.b(view, "view");
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            this.userId = savedInstanceState.getLong("id", -1);
        }
        if (this.userId <= 0) {
            Toast.makeText(getActivity(), LangSet.INSTANCE.get("request_fail"), 0).show();
            FragmentKt.findNavController(this).popBackStack();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        k.b(savedInstanceState, "savedInstanceState");
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putLong("id", this.userId);
    }

    @Override
    public void updateModelViews(ProTranslateLangPair proTranslateLangPair2) {
        k.b(proTranslateLangPair2, "proTranslateLangPair");
        if (getContext() != null) {
            LangListRepository repository = DatabaseHelper.getInstance().getLangListRepository();
            AutoScaleTextView autoScaleTextView = this.fromLangTxt;
            if (autoScaleTextView == null) {
                k.b("fromLangTxt");
            }
            autoScaleTextView.setText(repository.getLanguage(proTranslateLangPair2.getFromLangId()).getOrigin());
            AutoScaleTextView autoScaleTextView2 = this.toLangTxt;
            if (autoScaleTextView2 == null) {
                k.b("toLangTxt");
            }
            autoScaleTextView2.setText(repository.getLanguage(proTranslateLangPair2.getToLangId()).getOrigin());
            LinearLayout linearLayout = this.levelPan;
            if (linearLayout == null) {
                k.b("levelPan");
            }
            linearLayout.removeAllViews();
            TextView tv = new TextView(new ContextThemeWrapper(linearLayout.getContext(), R.style.LevelTag));
            ViewStyler.apply(tv, (TagStyle) TagStyle.Pro.INSTANCE);
            linearLayout.addView(tv);
            ViewVisibility.show((View) linearLayout);
            AppCompatTextView appCompatTextView = (AppCompatTextView) findViewById(ViewIds.Id.tv_level);
            k.a((Object) appCompatTextView, "tv_level");
            ViewStyler.apply((TextView) appCompatTextView, (TagStyle) new TagStyle.Expert(true));
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) findViewById(ViewIds.Id.tv_level);
            k.a((Object) appCompatTextView2, "tv_level");
            ViewVisibility.show((View) appCompatTextView2);
            TextView textView = this.firstInfoTitleTxt;
            if (textView == null) {
                k.b("firstInfoTitleTxt");
            }
            textView.setText(LangSet.INSTANCE.get("trans_comp_title"));
            TextView textView2 = this.secondInfoTitleTxt;
            if (textView2 == null) {
                k.b("secondInfoTitleTxt");
            }
            textView2.setText(LangSet.INSTANCE.get("grade"));
            LinearLayout linearLayout2 = this.scorePan;
            if (linearLayout2 == null) {
                k.b("scorePan");
            }
            linearLayout2.setVisibility(0);
            TextView textView3 = this.firstInfoContentTxt;
            if (textView3 == null) {
                k.b("firstInfoContentTxt");
            }
            textView3.setText(NumberFormatUtil.Companion.format(proTranslateLangPair2.getTrCnt()));
            TextView textView4 = this.secondInfoContentTxt;
            if (textView4 == null) {
                k.b("secondInfoContentTxt");
            }
            z zVar = z.a;
            String format = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(proTranslateLangPair2.getSatisfactionAvg())}, 1));
            k.a((Object) format, "java.lang.String.format(format, *args)");
            textView4.setText(format + " / 5.0");
            ScoreBar scoreBar = this.accuracyScore;
            if (scoreBar == null) {
                k.b("accuracyScore");
            }
            scoreBar.setScore(proTranslateLangPair2.getAccuracyAvg());
            ScoreBar scoreBar2 = this.priceScore;
            if (scoreBar2 == null) {
                k.b("priceScore");
            }
            scoreBar2.setScore(proTranslateLangPair2.getPriceAvg());
            ScoreBar scoreBar3 = this.deadlineScore;
            if (scoreBar3 == null) {
                k.b("deadlineScore");
            }
            scoreBar3.setTitle(LangSet.INSTANCE.get("deadline"));
            scoreBar3.setScore(proTranslateLangPair2.getDeadlineAvg());
            ScoreBar scoreBar4 = this.communicationsScore;
            if (scoreBar4 == null) {
                k.b("communicationsScore");
            }
            scoreBar4.setScore(proTranslateLangPair2.getCommunicationAvg());
        }
    }

    @Override
    public void updateModelViews(ProProofreadLanguage proProofreadLanguage2) {
        k.b(proProofreadLanguage2, "proProofreadLanguage");
        if (getContext() != null) {
            LangListRepository repository = DatabaseHelper.getInstance().getLangListRepository();
            AutoScaleTextView autoScaleTextView = this.fromLangTxt;
            if (autoScaleTextView == null) {
                k.b("fromLangTxt");
            }
            autoScaleTextView.setText(repository.getLanguage(proProofreadLanguage2.getLangId()).getOrigin());
            ImageView imageView = this.langArrowImg;
            if (imageView == null) {
                k.b("langArrowImg");
            }
            ViewVisibility.hide((View) imageView);
            AutoScaleTextView autoScaleTextView2 = this.toLangTxt;
            if (autoScaleTextView2 == null) {
                k.b("toLangTxt");
            }
            ViewVisibility.hide((View) autoScaleTextView2);
            LinearLayout linearLayout = this.levelPan;
            if (linearLayout == null) {
                k.b("levelPan");
            }
            linearLayout.removeAllViews();
            TextView tv = new TextView(new ContextThemeWrapper(linearLayout.getContext(), R.style.LevelTag));
            ViewStyler.apply(tv, (TagStyle) TagStyle.Pro.INSTANCE);
            linearLayout.addView(tv);
            ViewVisibility.show((View) linearLayout);
            TextView textView = this.firstInfoTitleTxt;
            if (textView == null) {
                k.b("firstInfoTitleTxt");
            }
            textView.setText(LangSet.INSTANCE.get("myact_ppf_done"));
            TextView textView2 = this.secondInfoTitleTxt;
            if (textView2 == null) {
                k.b("secondInfoTitleTxt");
            }
            textView2.setText(LangSet.INSTANCE.get("grade"));
            LinearLayout linearLayout2 = this.scorePan;
            if (linearLayout2 == null) {
                k.b("scorePan");
            }
            linearLayout2.setVisibility(0);
            TextView textView3 = this.firstInfoContentTxt;
            if (textView3 == null) {
                k.b("firstInfoContentTxt");
            }
            textView3.setText(NumberFormatUtil.Companion.format(proProofreadLanguage2.getPfCnt()));
            TextView textView4 = this.secondInfoContentTxt;
            if (textView4 == null) {
                k.b("secondInfoContentTxt");
            }
            z zVar = z.a;
            String format = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(proProofreadLanguage2.getSatisfactionAvg())}, 1));
            k.a((Object) format, "java.lang.String.format(format, *args)");
            textView4.setText(format + " / 5.0");
            ScoreBar scoreBar = this.accuracyScore;
            if (scoreBar == null) {
                k.b("accuracyScore");
            }
            scoreBar.setScore(proProofreadLanguage2.getAccuracyAvg());
            ScoreBar scoreBar2 = this.priceScore;
            if (scoreBar2 == null) {
                k.b("priceScore");
            }
            scoreBar2.setScore(proProofreadLanguage2.getPriceAvg());
            ScoreBar scoreBar3 = this.deadlineScore;
            if (scoreBar3 == null) {
                k.b("deadlineScore");
            }
            scoreBar3.setTitle(LangSet.INSTANCE.get("ppf_deadline"));
            scoreBar3.setScore(proProofreadLanguage2.getDeadlineAvg());
            ScoreBar scoreBar4 = this.communicationsScore;
            if (scoreBar4 == null) {
                k.b("communicationsScore");
            }
            scoreBar4.setScore(proProofreadLanguage2.getCommunicationAvg());
        }
    }

    @Override
    public void updateModelViews(CrowdTranslateLangPair crowdLangPair2) {
        k.b(crowdLangPair2, "crowdLangPair");
        if (getContext() != null) {
            AutoScaleTextView autoScaleTextView = this.fromLangTxt;
            if (autoScaleTextView == null) {
                k.b("fromLangTxt");
            }
            autoScaleTextView.setText(DatabaseHelper.getInstance().getLangListRepository().getLanguage(crowdLangPair2.getFromLangId()).getOrigin());
            AutoScaleTextView autoScaleTextView2 = this.toLangTxt;
            if (autoScaleTextView2 == null) {
                k.b("toLangTxt");
            }
            autoScaleTextView2.setText(DatabaseHelper.getInstance().getLangListRepository().getLanguage(crowdLangPair2.getToLangId()).getOrigin());
            LinearLayout linearLayout = this.levelPan;
            if (linearLayout == null) {
                k.b("levelPan");
            }
            linearLayout.removeAllViews();
            LinearLayout linearLayout2 = this.levelPan;
            if (linearLayout2 == null) {
                k.b("levelPan");
            }
            ViewVisibility.hide((View) linearLayout2);
            AppCompatTextView appCompatTextView = (AppCompatTextView) findViewById(ViewIds.Id.tv_level);
            k.a((Object) appCompatTextView, "tv_level");
            TagStyle tagStyle = null;
            switch (crowdLangPair2.getLevel()) {
                case 0:
                    tagStyle = (TagStyle) TagStyle.Basic.INSTANCE;
                    break;
                case 1:
                case 2:
                    tagStyle = (TagStyle) new TagStyle.Highlight(true);
                    break;
                case 3:
                    tagStyle = (TagStyle) new TagStyle.Advanced(true);
                    break;
                default:
                    tagStyle = (TagStyle) new TagStyle.Expert(true);
                    break;
            }
            ViewStyler.apply((TextView) appCompatTextView, tagStyle);
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) findViewById(ViewIds.Id.tv_level);
            k.a((Object) appCompatTextView2, "tv_level");
            ViewVisibility.show((View) appCompatTextView2);
            TextView textView = this.firstInfoTitleTxt;
            if (textView == null) {
                k.b("firstInfoTitleTxt");
            }
            textView.setText(LangSet.INSTANCE.get("e_earned_points"));
            TextView textView2 = this.secondInfoTitleTxt;
            if (textView2 == null) {
                k.b("secondInfoTitleTxt");
            }
            textView2.setText(LangSet.INSTANCE.get("recommend_received"));
            TextView textView3 = this.firstInfoContentTxt;
            if (textView3 == null) {
                k.b("firstInfoContentTxt");
            }
            StringBuilder sb = new StringBuilder();
            StringBuilder append = sb.append(NumberFormatUtil.Companion.format(crowdLangPair2.getSelectedScore()));
            Context context = getContext();
            if (context == null) {
                k.a();
            }
            k.a((Object) context, "context!!");
            append.append(context.getResources().getString(R.string.points_unit));
            textView3.setText(sb.toString());
            TextView textView4 = this.secondInfoContentTxt;
            if (textView4 == null) {
                k.b("secondInfoContentTxt");
            }
            textView4.setText(NumberFormatUtil.Companion.format(crowdLangPair2.getRecommendScore()));
            LinearLayout linearLayout3 = this.scorePan;
            if (linearLayout3 == null) {
                k.b("scorePan");
            }
            linearLayout3.setVisibility(8);
        }
    }

    @Override
    public void showLoading(boolean isLoading) {
        throw new IllegalStateException("TermsFragment Should not use loading view");
    }

    @Override
    public void handleError(Throwable error) {
        k.b(error, "error");
        BuildUtil buildUtil = BuildUtil.getInstance();
        k.a((Object) buildUtil, "BuildUtil.getInstance()");
        if (buildUtil.isDebug()) {
            error.printStackTrace();
        }
        Toast.makeText(getActivity(), LangSet.INSTANCE.get("request_fail"), 0).show();
        FragmentKt.findNavController(this).popBackStack();
    }

    private final void bindView(View view) {
        AutoScaleTextView autoScaleTextView = (AutoScaleTextView) view.findViewById(ViewIds.Id.statistics_from_lang_txt);
        k.a((Object) autoScaleTextView, "view.statistics_from_lang_txt");
        this.fromLangTxt = autoScaleTextView;
        ImageView imageView = (ImageView) view.findViewById(ViewIds.Id.lang_arrow);
        k.a((Object) imageView, "view.lang_arrow");
        this.langArrowImg = imageView;
        AutoScaleTextView autoScaleTextView2 = (AutoScaleTextView) view.findViewById(ViewIds.Id.statistics_to_lang_txt);
        k.a((Object) autoScaleTextView2, "view.statistics_to_lang_txt");
        this.toLangTxt = autoScaleTextView2;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(ViewIds.Id.statistics_level_pan);
        k.a((Object) linearLayout, "view.statistics_level_pan");
        this.levelPan = linearLayout;
        TextView textView = (TextView) view.findViewById(ViewIds.Id.statistics_first_info_title_txt);
        k.a((Object) textView, "view.statistics_first_info_title_txt");
        this.firstInfoTitleTxt = textView;
        TextView textView2 = (TextView) view.findViewById(ViewIds.Id.statistics_first_info_value_txt);
        k.a((Object) textView2, "view.statistics_first_info_value_txt");
        this.firstInfoContentTxt = textView2;
        TextView textView3 = (TextView) view.findViewById(ViewIds.Id.statistics_second_info_title_txt);
        k.a((Object) textView3, "view.statistics_second_info_title_txt");
        this.secondInfoTitleTxt = textView3;
        TextView textView4 = (TextView) view.findViewById(ViewIds.Id.statistics_second_info_value_txt);
        k.a((Object) textView4, "view.statistics_second_info_value_txt");
        this.secondInfoContentTxt = textView4;
        LinearLayout linearLayout2 = (LinearLayout) view.findViewById(ViewIds.Id.statistics_score_pan);
        k.a((Object) linearLayout2, "view.statistics_score_pan");
        this.scorePan = linearLayout2;
        ScoreBar scoreBar = (ScoreBar) view.findViewById(ViewIds.Id.statistics_accuracy_score);
        k.a((Object) scoreBar, "view.statistics_accuracy_score");
        this.accuracyScore = scoreBar;
        ScoreBar scoreBar2 = (ScoreBar) view.findViewById(ViewIds.Id.statistics_price_score);
        k.a((Object) scoreBar2, "view.statistics_price_score");
        this.priceScore = scoreBar2;
        ScoreBar scoreBar3 = (ScoreBar) view.findViewById(ViewIds.Id.statistics_deadline_score);
        k.a((Object) scoreBar3, "view.statistics_deadline_score");
        this.deadlineScore = scoreBar3;
        ScoreBar scoreBar4 = (ScoreBar) view.findViewById(ViewIds.Id.statistics_communications_score);
        k.a((Object) scoreBar4, "view.statistics_communications_score");
        this.communicationsScore = scoreBar4;
    }

    @Override
    public View findViewById(int i) {
        if (this.viewsCache == null) {
            this.viewsCache = new HashMap<>();
        }
        View view = (View) this.viewsCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewsCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewsCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @n(a = {1, 1, 16}, b = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\u0002\b\u0004\b\u0086\u0001\u0018\u00002\b\u0012\u0004\u0012\u00020\u00000\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002j\u0002\b\u0003j\u0002\b\u0004\u00a8\u0006\u0005", c = {"Lcom/torberex/app/legacy/ui/profile/detail/StatisticsFragment$StatisticType;", "", "(Ljava/lang/String;I)V", "PRO", "CROWD", "torberex-android_chinaRelease"})
    public enum StatisticType {
        PRO,
        CROWD
    }

    @n(a = {1, 1, 16}, b = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006\u00a8\u0006\u0007", c = {"Lcom/torberex/app/legacy/ui/profile/detail/StatisticsFragment$Companion;", "", "()V", "newInstance", "Lcom/torberex/app/legacy/ui/profile/detail/StatisticsFragment;", "intent", "Landroid/content/Intent;", "torberex-android_chinaRelease"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(g_2 marker) {
            this();
        }
    }
}
