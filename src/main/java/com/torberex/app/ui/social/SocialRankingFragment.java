/*
 * Shows the translator ranking for one profile as a single-page pull-to-refresh list with a header
 * that shows the ranking period. The profile id comes from the arguments and is kept across state
 * saves; requestListItemsToServer sends it to the ranking endpoint. addListItems turns the JSON
 * array into rank models, fills the header from the first entry's dates and hands the list to the
 * adapter, which binds each row through SocialTranslatorView. adjustScroll lets the hosting
 * profile screen keep this list's scroll in step with its shared header.
 */
package com.torberex.app.ui.social;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.adapter.AbsAdapter;
import com.torberex.app.api.DiscoveryController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.TranlatorRank;
import com.torberex.app.ui.common.AbsOverlayFragment;
import com.torberex.app.ui.common.AbsPullToRefreshFragment;
import com.torberex.app.util.TimeUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class SocialRankingFragment extends AbsOverlayFragment{

    private static final String TAG = SocialRankingFragment.class.getSimpleName();
    /**
     * Key used both for the arguments bundle and for saved state.
     */
    private static final String TWITTER_ID = "twitter_id";

    private View headerView;
    private TextView headerTxt;
    private long twitterId;

    /**
     * index is stored under "position", which the base class reads for the page's place in the
     * pager.
     */
    public static SocialRankingFragment newInstance(int index, long twitterId){
        SocialRankingFragment f = new SocialRankingFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("position", index);
        bundle.putLong(TWITTER_ID, twitterId);
        f.setArguments(bundle);
        return f;
    }

    private String twitterName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        twitterId = getArguments().getLong(TWITTER_ID, -1);

        setEmptyAlertMessage(AppGlobalContainer.getLangSet("empty_rank"));
        // Bottom loading is turned off, so the list loads only the one page the server returns.
        disableBottomLoading();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putLong(TWITTER_ID, twitterId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A restored id replaces the one read from the arguments in onCreate.
        if(savedInstanceState != null){
            twitterId = savedInstanceState.getLong(TWITTER_ID, -1);
        }

        headerView = makePeriodHeader(getContext());
        // The period header starts hidden and only shows once a non-empty ranking arrives.
        listView.addHeaderView(headerView);
    }

    /**
     * Builds a full-width vertical block of right-aligned period text over a 1-pixel border line;
     * -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
     */
    private View makePeriodHeader(Context context){
        int INNER_PADDING = context.getResources().getDimensionPixelSize(R.dimen.standard_padding);

        LinearLayout rootPan = new LinearLayout(context);
        rootPan.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
        rootPan.setOrientation(LinearLayout.VERTICAL);
        rootPan.setVisibility(View.GONE);

        headerTxt = new TextView(context);
        headerTxt.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        headerTxt.setPadding(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING);
        headerTxt.setBackgroundColor(Color.WHITE);
        headerTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_small));
        headerTxt.setTextColor(context.getResources().getColor(R.color.black_level3));
        headerTxt.setGravity(Gravity.RIGHT);
        rootPan.addView(headerTxt);

        View boarder = new View(context);
        boarder.setLayoutParams(new LinearLayout.LayoutParams(-1, 1));
        boarder.setBackgroundColor(context.getResources().getColor(R.color.border));
        rootPan.addView(boarder);

        return rootPan;
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    public String getTitle() {
        return AppGlobalContainer.getLangSet("translator_ranking");
    }

    // 리스트 아답터 초기화
    @Override
    public void initAdapter() {
        adapter = new ListViewAdapter(getActivity());
        setListAdapter(adapter);
    }

    @Override
    protected void addListItems(AbsPullToRefreshFragment.ACTION action, JSONArray listJA) {
        // feedItems에 인서트, 어답터 notify 시켜줌
        if(listJA.length() <= 0){
            headerView.setVisibility(View.GONE);
        }else{
            ArrayList<TranlatorRank> rankList = new ArrayList<TranlatorRank>();
            for(int i =0; i< listJA.length(); i++) {
                try {
                    // An entry that fails to parse is logged and skipped, so rankList can be
                    // shorter than the array or even empty.
                    rankList.add(new TranlatorRank(listJA.getJSONObject(i)));
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }

            // 랭킹 기간 표시
            try {
                headerView.setVisibility(View.VISIBLE);
                // The period comes from the first ranking entry only, shown as start ~ end in
                // month-day format.
                headerTxt.setText(
                        TimeUtils.getTimeByType(TimeUtils.FORMAT_MONTH_DAY, rankList.get(0).getStartDate())
                                + " ~ " +
                        TimeUtils.getTimeByType(TimeUtils.FORMAT_MONTH_DAY, rankList.get(0).getEndDate())
                );
            }catch(Exception e){
                headerView.setVisibility(View.GONE);
            }

            adapter.addItemsByAction(action, rankList);
            updateFillView();
        }
    }

    @Override
    protected void requestListItemsToServer(String lastId) {
        // The request depends only on twitterId; the reply goes to the base class's response
        // listener.
        DiscoveryController.getTrRankItems(getActivity(), getResponseListener(), twitterId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private class ListViewAdapter extends AbsAdapter<TranlatorRank> {

        public ListViewAdapter(Context context) {
            super(context);
        }

        @Override
        public Object getItem(int i) {
            return feedItems.get(i);
        }

        @Override
        public long getItemId(int i) {
            return feedItems.get(i).getId();
        }

        @Override
        public View getView(int i, View temp, ViewGroup viewGroup) {

            // Reuses the recycled view only when it is a SocialTranslatorView, so any other view
            // type is replaced with a new row.
            if(temp == null || !(temp instanceof SocialTranslatorView)){
                temp = new SocialTranslatorView(getActivity());
            }

            ((SocialTranslatorView) temp).setItem(feedItems.get(i));


            return temp;
        }

        @Override
        public long getLastId() {
            // Returns the id of the last loaded entry, so it needs at least one item in feedItems.
            return feedItems.get(getCount() - 1).getId();
        }
    }

    @Override
    public void adjustScroll(boolean isHeader, int scrollHeight) {
        if(isHeader){
            getHeaderView().setLayoutParams(new AbsListView.LayoutParams(-1, scrollHeight));
        }else if(listView != null && (scrollHeight != 0 || listView.getFirstVisiblePosition() < 1)){
            listView.setSelectionFromTop(1, scrollHeight);
            setHeaderScroll();
        }
    }

    public void setTwitterName(String twitterName) {
        this.twitterName = twitterName;
    }
}
