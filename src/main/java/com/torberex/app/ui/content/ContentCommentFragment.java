/*
 * Shows the comment list for one Content item using the shared FeedDetailFragment comment screen.
 * onCreate takes the item from DataCache, by the "position" argument when arguments exist or by
 * the Content class otherwise, and sets the inherited code, id and subId from it. onViewCreated
 * then either hides the comment input and, for an item with no comments, supplies a built-in empty
 * view (the transparent gallery style), or shows the input. Deleting or writing a comment is
 * reported to onDataChangeListener as a count change of -1 or +1.
 */
package com.torberex.app.ui.content;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.Content;
import com.torberex.app.ui.common.FeedDetailFragment;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.UIUtil;

/**
 * Content - Comment
 */
public class ContentCommentFragment extends FeedDetailFragment<Content>{

    private static final String TAG = ContentCommentFragment.class.getSimpleName();
    private static final String POSITION = "position";
    public static final String CHECK_GALLERY_COMMENT_KEY = "check_gallery_comment";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before the item lookup, so it holds whichever branch below runs.
        hasComment = true;
        // Cache에서 컨텐츠 가져오기
        if(getArguments() != null){
            // A missing "position" key makes getInt return 0, so cache slot 0 is read.
            feedItem = (Content)DataCache.getInstance().get(getArguments().getInt(POSITION));

            // A missing key reads as false, so only callers that pass it get the input-less,
            // transparent layout.
            isTransparentBg = getArguments().getBoolean(CHECK_GALLERY_COMMENT_KEY);
        }else{
            // Without arguments the item is looked up in the cache by its class instead of by
            // position.
            feedItem = (Content)DataCache.getInstance().get(Content.class);
        }

        code = "CO";
        // Both branches above must leave feedItem non-null, because it is dereferenced here.
        id = feedItem.getId();
        subId = feedItem.getSubId();
    }

    @Override
    public String getTitle() {
        return AppGlobalContainer.getLangSet("comments");
    }

    @Override
    protected String getScreenName() {
        return "CO_Comment";
    }

    @Override
    protected void shareFeed() {

    }

    @Override
    protected int getCommentCnt() {
        // Counts rows currently held by the adapter rather than feedItem.getCommentCnt(), so it
        // follows what has been loaded and changed on screen.
        return adapter.getCount();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if(isTransparentBg){
            showCommentInputView(false);

            // The empty view is built only when the item has zero comments; with, say, 3 comments
            // the method returns right after hiding the input.
            if(feedItem.getCommentCnt() > 0){
                return;
            }

            LinearLayout noCommentAlertView = new LinearLayout(getContext());
            noCommentAlertView.setOrientation(LinearLayout.VERTICAL);
            noCommentAlertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            noCommentAlertView.setGravity(Gravity.CENTER_HORIZONTAL);

            ImageView  commentImg = new ImageView(getContext());
            // A 48dp square icon with 36dp above and 16dp below, converted to pixels for the
            // current density.
            commentImg.setLayoutParams(new LinearLayout.LayoutParams((int) UIUtil.getDpToPix(getContext(), 48), (int) UIUtil.getDpToPix(getContext(), 48)));
            ((LinearLayout.LayoutParams) commentImg.getLayoutParams()).topMargin = (int) UIUtil.getDpToPix(getContext(), 36);
            ((LinearLayout.LayoutParams) commentImg.getLayoutParams()).bottomMargin = (int) UIUtil.getDpToPix(getContext(), 16);
            commentImg.setImageResource(R.drawable.ic_gallery_comment);
            noCommentAlertView.addView(commentImg);

            TextView  noCommentTxt = new TextView(getContext());
            noCommentTxt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            noCommentTxt.setText(AppGlobalContainer.getLangSet("leave_first_comment"));
            // getDimensionPixelSize already returns pixels, so COMPLEX_UNIT_PX keeps the size from
            // being scaled a second time.
            noCommentTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_small));
            noCommentTxt.setTextColor(getResources().getColor(R.color.white));
            noCommentAlertView.addView(noCommentTxt);


            setEmptyAlertView(noCommentAlertView);
        }else{
            showCommentInputView(true);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Removes whatever the superclass added, so this screen shows no options menu items.
        menu.clear();
    }

    @Override
    public void onDeleteComment() {
        if(onDataChangeListener != null){
            // -1 tells the listener the comment count dropped by one; onWriterComment sends +1 in
            // the same way.
            onDataChangeListener.onChanged(-1);
        }
    }

    @Override
    public void onWriterComment() {
        if(onDataChangeListener != null){
            onDataChangeListener.onChanged(1);
        }
    }
}
