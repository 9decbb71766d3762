/*
 * Lists a board's notices, apart from the top ones, as a vertical column inside a ScrollView.
 * feedItem from the base class is the Board being shown. onCreateView builds the empty column, and
 * updateModelViews appends one NoticeItemView per non-top notice. reqUpdateModel is empty, so
 * nothing is fetched here.
 */
package com.torberex.app.ui.social.board;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.Board;
import com.torberex.app.model.BoardNotice;
import com.torberex.app.model.NoticeTranslation;
import com.torberex.app.ui.common.AbsFragment;
import com.torberex.app.ui.mypage.NoticeItemView;
import com.torberex.app.util.Util;

public class BoardNoticeListFragment extends AbsFragment<Board> {

    private LinearLayout mainView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView rootView = new ScrollView(getActivity());
        rootView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.setBackgroundResource(R.color.tab_bg);

        mainView = new LinearLayout(getActivity());
        mainView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mainView.setOrientation(LinearLayout.VERTICAL);
        // Centres the notice views in the column.
        mainView.setGravity(Gravity.CENTER);

        rootView.addView(mainView);

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The screen name is built from the board code, e.g. "NW" gives "NW_Board_Notice".
        Util.setGoogleTrakerScreen(feedItem.getCode() + "_Board_Notice");
    }

    @Override
    public String getTitle() {
        return AppGlobalContainer.getLangSet("notices");
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    public void updateModelViews(Board model) {
        // Top notices are already shown in the board header; list only the rest
        for (int i=0, li=feedItem.getNoticeItems().size(); i<li; i++) {
            // The model argument is not used; notices are read from feedItem.
            if (!((BoardNotice) feedItem.getNoticeItems().get(i)).isTop()) {
                NoticeTranslation translation = ((BoardNotice) feedItem.getNoticeItems().get(i)).getTranslationItem();
                NoticeItemView noticeItemView = new NoticeItemView(getActivity(), translation.getTitle(), translation.getContent());

                mainView.addView(noticeItemView);
            }
        }
    }

    /**
     * Empty: all notice data already comes with the board.
     */
    @Override
    public void reqUpdateModel() {

    }
}
