/*
 * Profile section that lists language pairs in two groups. Registered pairs (pro, then crowd)
 * always show, and pending pairs (pro applications with status R, then crowd applications) show
 * only for the owner. Each group puts up to five rows in its container and the rest in a hidden
 * panel. Counters, reset on every bind, decide which panels, the divider, the empty text and the
 * more button are visible. Removing a crowd row updates the same counters, and when no rows remain
 * it shows the empty text and sets the activity result.
 */
package com.torberex.app.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberex.app.R;
import com.torberex.app.common.RequestCodes;
import com.torberex.app.network.model.CrowdLangPair;
import com.torberex.app.network.model.LangPair;
import com.torberex.app.network.model.ProLangPair;
import com.torberex.app.network.model.Profile;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.ui.test.TestActivity;
import com.torberex.app.util.DisplayUtils;
import com.torberex.app.widgets.ProfileSubTitle;

public class LangPairViewHolder extends ProfileSectionViewHolder {
    private static final String TAG = "LangPairViewHolder";

    @BindView(R.id.empty_txt)
    TextView emptyTxt;
    @BindView(R.id.registered_pan)
    LinearLayout registeredRootPan;
    @BindView(R.id.registered_title_txt)
    ProfileSubTitle registeredTitleTxt;
    @BindView(R.id.registered_lang_pan)
    LinearLayout registeredContainer;
    @BindView(R.id.registered_lang_hide_pan)
    LinearLayout registeredHidePan;
    @BindView(R.id.nonregistered_pan)
    LinearLayout nonRegisteredRootPan;
    @BindView(R.id.nonregistered_divider)
    View nonRegisteredDivder;
    @BindView(R.id.nonregistered_title_txt)
    ProfileSubTitle nonRegisteredTitleTxt;
    @BindView(R.id.nonregistered_lang_pan)
    LinearLayout nonRegisteredContainer;
    @BindView(R.id.nonregistered_lang_hide_pan)
    LinearLayout nonRegisteredHidePan;
    @BindView(R.id.more_btn)
    LinearLayout moreBtn;
    @BindView(R.id.more_txt)
    TextView moreTxt;

    /**
     * createProListener and createCrowdListener forward to this listener directly, so it must be
     * non-null by the time rows are clicked.
     */
    private LangPairListener listener;

    /**
     * Read when pro rows are bound, so setEditable must be called before bind to take effect.
     */
    private boolean editable;

    /**
     * View count
     */
    private int visibleCount;
    /**
     * visibleCount counts every row added to either group. The two VisibleCount fields count rows
     * placed in the always-shown containers, five at most each. registeredCount and
     * nonRegisteredCount count all rows of their group, hidden ones included.
     */
    private int registeredVisibleCount;
    private int nonRegisteredVisibleCount;

    private int registeredCount;
    private int nonRegisteredCount;


    public LangPairViewHolder(View itemView, LangPairListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
        emptyTxt.setText(LangSet.getInstance().get("no_lang_pair"));
        registeredTitleTxt.setTitle(LangSet.getInstance().get("reg_lang_msg"));
        nonRegisteredTitleTxt.setTitle(LangSet.getInstance().get("pend_lang_msg"));
        moreTxt.setText(LangSet.getInstance().get("more"));
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public void bind(Profile profile) {
        super.bind(profile);
        // All counters are reset, because bind can run again on the same holder and the add
        // methods only ever increment them.
        visibleCount = 0;
        registeredVisibleCount = 0;
        nonRegisteredVisibleCount = 0;
        registeredCount = 0;
        nonRegisteredCount = 0;

        if (profile.getLangPair() != null) {
            LangPair langPair = profile.getLangPair();

            this.addRegisteredItems(langPair);
            // When no registered row is shown, the divider above the pending group is INVISIBLE
            // rather than GONE, so its space stays reserved.
            nonRegisteredDivder.setVisibility(registeredVisibleCount > 0 ? View.VISIBLE : View.INVISIBLE);

            // isOwner is inherited; pending rows are built only for the owner.
            if (isOwner) {
                this.addNonRegisteredItems(langPair);
                nonRegisteredRootPan.setVisibility(View.VISIBLE);
            } else
                nonRegisteredRootPan.setVisibility(View.GONE);
        }

        emptyTxt.setVisibility(visibleCount > 0 ? View.GONE : View.VISIBLE);
        registeredRootPan.setVisibility(registeredVisibleCount > 0 ? View.VISIBLE : View.GONE);
        // These lines override the visibility set above: nonRegisteredRootPan ends up VISIBLE only
        // when at least one pending row sits in its container.
        nonRegisteredRootPan.setVisibility(nonRegisteredVisibleCount > 0 ? View.VISIBLE : View.GONE);

        // The more button appears when either group has more than five rows and the registered
        // hidden panel is not already open. For example, 7 registered rows put 5 in the container
        // and 2 in the hidden panel, so the button shows until it is tapped.
        if (!isHidePanVisible() && (registeredCount > 5 || nonRegisteredCount > 5)) {
            moreBtn.setVisibility(View.VISIBLE);

            moreBtn.setOnClickListener((view) -> {
                // The pending hidden panel is expanded only for the owner, matching the only case
                // in which it was filled.
                DisplayUtils.expand(registeredHidePan);
                DisplayUtils.collapse(moreBtn);
                if (isOwner)
                    DisplayUtils.expand(nonRegisteredHidePan);
            });
        } else
            moreBtn.setVisibility(View.GONE);
    }

    @Override
    public void onActionClick() {
        // With no listener set, the section's action does nothing.
        if (listener != null) {
            listener.onRefresh();
        }
    }

    private boolean isHidePanVisible() {
        // The registered hidden panel stands for both groups here, since the more button opens
        // them together.
        return registeredHidePan.getVisibility() == View.VISIBLE;
    }

    private void addRegisteredItems(LangPair langPair) {
        registeredContainer.removeAllViews();
        registeredHidePan.removeAllViews();

        // Pro pairs are placed by index: indexes 0 to 4 go to the container and the rest go to the
        // hidden panel.
        for (int i = 0; i < langPair.getPros().size(); i++) {
            LangPairItemView ld = new LangPairItemView(itemView.getContext());
            ld.bind(langPair.getPros().get(i)
                    , editable
                    , createProListener());
            if (i < 5) {
                registeredContainer.addView(ld);
                registeredVisibleCount++;
            } else
                registeredHidePan.addView(ld);
            visibleCount++;
            registeredCount++;
        }

        // 동일하게 crowd의 경우에도 5개 초과시에는 숨기는 뷰에 추가한다.
        if (registeredVisibleCount > 5) {
            for (CrowdLangPair cld : langPair.getCrowds()) {
                LangPairItemView ld = new LangPairItemView(itemView.getContext());
                ld.bind(cld, createCrowdListener());
                registeredHidePan.addView(ld);
                visibleCount++;
                registeredCount++;
            }
        } else {
            // Crowd pairs top up the container until five rows are shown. For example, 3 pro pairs
            // and 4 crowd pairs put 3 + 2 rows in the container and the other 2 crowd rows in the
            // hidden panel.
            for (CrowdLangPair cld : langPair.getCrowds()) {
                LangPairItemView ld = new LangPairItemView(itemView.getContext());
                ld.bind(cld, createCrowdListener());
                if (registeredVisibleCount < 5) {
                    registeredContainer.addView(ld);
                    registeredVisibleCount++;
                } else {
                    registeredHidePan.addView(ld);
                }
                visibleCount++;
                registeredCount++;
            }
        }
    }

    private void addNonRegisteredItems(LangPair langPair) {
        nonRegisteredContainer.removeAllViews();
        nonRegisteredHidePan.removeAllViews();

        for (int i = 0; i < langPair.getProApply().size(); i++) {
            // Only pro applications whose status equals R, ignoring case, are listed; any other
            // status is skipped and not counted.
            if (!langPair.getProApply().get(i).getStatus().equalsIgnoreCase("R"))
                continue;
            LangPairItemView ld = new LangPairItemView(itemView.getContext());
            ld.bind(langPair.getProApply().get(i)
                    , editable
                    , createProListener());
            if (nonRegisteredVisibleCount < 5) {
                nonRegisteredContainer.addView(ld);
                nonRegisteredVisibleCount++;
            } else {
                nonRegisteredHidePan.addView(ld);
            }
            nonRegisteredCount++;
            visibleCount++;
        }

        if (nonRegisteredVisibleCount > 5) {
            for (CrowdLangPair cld : langPair.getCrowdApply()) {
                LangPairItemView ld = new LangPairItemView(itemView.getContext());
                ld.bind(cld, createCrowdListener());
                nonRegisteredHidePan.addView(ld);
                visibleCount++;
                nonRegisteredCount++;
            }
        } else {
            for (CrowdLangPair cld : langPair.getCrowdApply()) {
                LangPairItemView ld = new LangPairItemView(itemView.getContext());
                ld.bind(cld, createCrowdListener());
                // Same top-up rule as the registered group, using the pending counter that the pro
                // applications left behind.
                if (nonRegisteredVisibleCount < 5) {
                    nonRegisteredContainer.addView(ld);
                    nonRegisteredVisibleCount++;
                } else {
                    nonRegisteredHidePan.addView(ld);
                }

                visibleCount++;
                nonRegisteredCount++;
            }
        }
    }

    private LangPairItemView.ProLangPairListener createProListener() {
        // Pro row clicks go straight to listener.onProItemClick.
        return (view, data) -> listener.onProItemClick(view, data);
    }

    private LangPairItemView.CrowdLangPairListener createCrowdListener() {
        return new LangPairItemView.CrowdLangPairListener() {
            @Override
            public void onItemClick(View view, CrowdLangPair data) {
                listener.onCrowdItemClick(view, data);
            }

            @Override
            public void onTestClick(CrowdLangPair data) {
                // The test screen receives the crowd pair's id and both language ids and reports
                // back under the CROWD_TR_TEST request code; the holder's context must be an
                // Activity for the cast.
                Intent intent = new Intent(itemView.getContext(), TestActivity.class);
                intent.putExtra("ct_lang_id", data.getId());
                intent.putExtra("from_lang_id", data.getFromLangId());
                intent.putExtra("to_lang_id", data.getToLangId());
                ((Activity) itemView.getContext()).startActivityForResult(intent
                        , RequestCodes.RequestCode.CROWD_TR_TEST.getCode());
            }

            @Override
            public void onItemRemoved(View view, CrowdLangPair data) {
                // The removed row is collapsed and the pending counters are lowered. When the
                // pending group has no rows left it collapses, and when no rows remain at
                // all the empty text appears and the count is reported.
                boolean inPendingShown = view.getParent() == nonRegisteredContainer;
                boolean inPendingHidden = view.getParent() == nonRegisteredHidePan;
                // Only rows whose parent is the pending container or the pending hidden panel
                // lower the pending counters; a registered row lowers visibleCount alone.
                DisplayUtils.collapse(view);
                visibleCount--;
                if (inPendingShown)
                    nonRegisteredVisibleCount--;
                if (inPendingShown || inPendingHidden)
                    nonRegisteredCount--;

                if (nonRegisteredCount <= 0) {
                    DisplayUtils.collapse(nonRegisteredRootPan);

                    if (visibleCount <= 0) {
                        emptyTxt.setVisibility(View.VISIBLE);

                        notifyLanguageCount();
                    }
                }

                // The listener is told only after the local views and counters have been updated.
                if (listener != null)
                    listener.onCrowdItemRemoved(data);
            }
        };
    }

    private void notifyLanguageCount() {
        // Sets a RESULT_OK result with a language_count extra on the hosting activity, so whoever
        // started that activity receives it; the context must be an Activity.
        Intent data = new Intent();
        data.putExtra("language_count", visibleCount + 1);
        ((Activity) itemView.getContext()).setResult(Activity.RESULT_OK, data);
    }

    @Override
    public String getTitle() {
        return LangSet.getInstance().get("lang_pair");
    }

    @Override
    public int getActionIcon() {
        return R.drawable.ic_mypage_plus;
    }


    /**
     * Implemented by the host of this holder; onCrowdItemRemoved runs after the row has collapsed
     * and the counters are updated.
     */
    public interface LangPairListener {
        void onRefresh();

        void onCrowdItemClick(View view, CrowdLangPair data);

        void onProItemClick(View view, ProLangPair data);

        void onCrowdItemRemoved(CrowdLangPair data);
    }
}
