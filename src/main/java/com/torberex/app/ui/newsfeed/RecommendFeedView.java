/*
 * Shows a titled, horizontally paged row of recommended items, each half a screen wide, with a
 * "more" link that switches main tabs. The constructor inflates the layout and sizes the pager so
 * that neighboring pages peek in. It then calls updateViews, which feeds the adapter, restores the
 * saved page and binds the title and link. The page index lives in the RecommendFeed model: the
 * page listener writes it and updateViews reads it back, so a rebuilt view returns to the same
 * page.
 */
package com.torberex.app.ui.newsfeed;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.adapter.RecommendAdapter;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.main.NaviController;
import com.torberex.app.model.AbsFeedItem;
import com.torberex.app.model.RecommendFeed;
import com.torberex.app.ui.common.AbsFeedView;
import com.torberex.app.ui.common.CustomViewPager;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.util.TabUtil;
import com.torberex.app.util.UIUtil;

public class RecommendFeedView extends AbsFeedView implements iViewUpdate {

    private static final String TAG = RecommendFeedView.class.getSimpleName();

    // 아덥터
    private RecommendAdapter adapter;
    // 뷰페이저
    private CustomViewPager pager;

    // 추천 아이템
    private RecommendFeed recommendFeedItem;

    // 타이틀
    private TextView titleTxt;
    // 더보기 버튼
    private TextView rightTxt;

    public RecommendFeedView(Context context, RecommendFeed item, NaviController nav) {
        super(context, false);

        this.recommendFeedItem = item;
        this.navigation = nav;

        // 리스트뷰에 들어가는 사이즈 사각형 (화면 사이즈의 절반)
        int CHILDVIEW_SIZE = UIUtil.getScreenWidth(context) / 2;
        // 타이틀 포함 전체 높이 구하기
        int CHILDVIEW_HEIGHT = CHILDVIEW_SIZE * 4 / 3;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.recommendfeed_layout, this);

        // 아텝터 생성
        adapter = new RecommendAdapter(context, nav);

        // 뷰페이저 생성
        pager = (CustomViewPager) findViewById(R.id.recommand_pager);
        // 좌우 여백
        int RIGHT_MARGIN = UIUtil.getScreenWidth(context) - (NEWSFEED_OUTER_MARGIN + NEWSFEED_INNER_PADDING + NEWSFEED_INNER_HALF_PADDING + CHILDVIEW_SIZE);
        // A left padding L and a right padding of width - L - CHILDVIEW_SIZE leave exactly
        // CHILDVIEW_SIZE for each page. On a 1080px screen CHILDVIEW_SIZE is 540, so a page is
        // 1080 - L - (540 - L) = 540 wide. With clipToPadding off, the next page is drawn inside
        // the right padding.
        pager.setPadding(NEWSFEED_OUTER_MARGIN + NEWSFEED_INNER_PADDING + NEWSFEED_INNER_HALF_PADDING, 0, RIGHT_MARGIN, 0);
        pager.setPageMargin(NEWSFEED_INNER_PADDING);
        // Keeps three pages on each side of the current one alive, so nearby cards are not rebuilt
        // while swiping through a short row.
        pager.setOffscreenPageLimit(3);
        pager.setClipToPadding(false);

        pager.setAdapter(adapter);

        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Saves the position in the model so the setCurrentItem call in updateViews can
                // restore it.
                recommendFeedItem.setCurIndex(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        LinearLayout frame = (LinearLayout) findViewById(R.id.recomand_bg);
        // The frame height is one page margin plus CHILDVIEW_HEIGHT. For a 540px page that is 540
        // * 4 / 3 = 720, plus NEWSFEED_INNER_PADDING.
        frame.getLayoutParams().height = NEWSFEED_INNER_PADDING + CHILDVIEW_HEIGHT;

        // 타이틀 생성
        titleTxt = (TextView) findViewById(R.id.recommand_title);
        rightTxt = (TextView) findViewById(R.id.recommand_right);

        // This call must stay last, because updateViews uses adapter, pager, titleTxt and
        // rightTxt, which are only assigned above.
        updateViews(item);
    }

    @Override
    public void updateViews(Object item) {
        if (item instanceof RecommendFeed) {
            this.recommendFeedItem = (RecommendFeed) item;

            adapter.setFeedItems(this.recommendFeedItem.getRecomFeedItems());
            pager.setCurrentItem(recommendFeedItem.getCurIndex());

            titleTxt.setText(recommendFeedItem.getTitle());

            rightTxt.setText(AppGlobalContainer.getLangSet("more"));

            // 클릭 이벤트
            rightTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the first item's code picks the tab: TW moves to the SNS tab and CO to
                    // the content tab. Any other code, or an empty list, does nothing. The first
                    // item must be an AbsFeedItem for the cast to succeed.
                    if (recommendFeedItem.getRecomFeedItems().size()>0) {
                        AbsFeedItem feedItem = (AbsFeedItem) recommendFeedItem.getRecomFeedItems().get(0);

                        if (feedItem.getCode().equalsIgnoreCase("TW")) {

                            // sns 탭
                            TabUtil.moveTab(getContext(), CodeBook.MAIN_TAB.SNS);

                        }
                        else if (feedItem.getCode().equalsIgnoreCase("CO")) {

                            // 컨텐츠 탭
                            TabUtil.moveTab(getContext(), CodeBook.MAIN_TAB.CONTENT);

                        }
                    }
                }
            });
        }
    }

    @Override
    public void reqUpdateModel() {

    }

}
