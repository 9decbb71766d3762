/*
 * Shows a titled, horizontally paged strip of board translator rankings. It inflates its layout
 * into itself and feeds the given rank items to a RankAdapter on a CustomViewPager. getPager
 * exposes the pager to callers.
 */
package com.torberex.app.ui.social.board;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.adapter.RankAdapter;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.BoardRank;
import com.torberex.app.ui.common.CustomViewPager;

import java.util.ArrayList;

public class RankHoriScrollView extends FrameLayout{

	private static final String TAG = RankHoriScrollView.class.getSimpleName();

    private RankAdapter adapter;

    private CustomViewPager pager;

    public RankHoriScrollView(Context context, ArrayList<BoardRank> rankItems) {
        
        super(context);

        int PROFILE_SIZE = (int) context.getResources().getDimension(R.dimen.profile_medium);
        int OUTER_MARGIN = getResources().getDimensionPixelOffset(R.dimen.card_outer_margin);
        int INNER_PADDING = getResources().getDimensionPixelOffset(R.dimen.standard_padding);

        // A rank card is a profile image plus padding above and below, and the background is one
        // padding taller. Example: a 48px profile and 16px padding give 80px cards and a 96px
        // background.
        int childViewHeight = PROFILE_SIZE + (INNER_PADDING * 2);
        int pagerRightMargin = OUTER_MARGIN + (INNER_PADDING * 2);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_board_rank, this);

        adapter = new RankAdapter(context, rankItems);

        pager = (CustomViewPager) findViewById(R.id.rank_pager);
        // The left and right padding are the same value, and with clipToPadding off, neighbouring
        // pages show inside that padding. The offscreen page limit is set to 3.
        pager.setPadding(OUTER_MARGIN + (2 * INNER_PADDING), 0, pagerRightMargin, 0);
        pager.setPageMargin(INNER_PADDING);
        pager.setOffscreenPageLimit(3);
        pager.setClipToPadding(false);
        pager.setAdapter(adapter);

        LinearLayout bgPan = (LinearLayout) findViewById(R.id.rank_bg_pan);
        bgPan.getLayoutParams().height = childViewHeight + INNER_PADDING;

        TextView titleTxt = (TextView) findViewById(R.id.rank_title_txt);
        titleTxt.setText(AppGlobalContainer.getLangSet("translator_ranking"));
    }

    public CustomViewPager getPager(){
        return pager;
    }
}
