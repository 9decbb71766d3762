/*
 * Base for detail pages that show one feed item above its comments, with a comment input bar. The
 * constructor inflates the list, input pan, send button and loading view, and puts an empty header
 * panel at the top of the list. initFeedDetailView then places the observer's view in that header,
 * shares one TwFeedObManager between the observer and the comment list, binds sending and sets the
 * input pan from openType. A successful send adds the parsed comment, recomputes the comment count
 * and notifies the manager's observers. The loading view's enabled flag doubles as the busy marker
 * read by isLoading.
 */
package com.torberex.app.ui.common;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.api.controller.CommentController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.model.AbsFeedItem;
import com.torberex.app.model.Comment;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.CustomLoading;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbsDetailListView extends AbsFeedView implements iActionBar, iNavigation, TwFeedObserver {

    public static enum OPEN_TYPE {
        DETAIL, COMMENT_NOT_OPEN, OPEN_COMMENT, TORBEREX // 상세 페이지, 코멘트 열지 않음, 코멘트 열기, torberex
    }

    private static final String TAG = "AbsDetailView";

    //view
    protected LayoutInflater inflater;
    protected CommentListView commentList;
    protected LinearLayout contentPan;

    protected LinearLayout commentInputPan;
    protected LinearLayout commentInputBgPan;
    protected EditText commentEdit;
    protected Button sendBtn;
    protected CustomLoading loading;

    //data
    protected String pageName;
    /**
     * Not set here; it must be assigned before initFeedDetailView, and a null value hides the
     * input pan.
     */
    protected OPEN_TYPE openType;
    protected TwFeedObManager obManager;

    public AbsDetailListView(Context context) {
        super(context , true);

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(R.layout.card_detail_layout, null);
        commentList = (CommentListView) root.findViewById(R.id.news_comment_list);
        // A transparent cache colour hint keeps the list background visible while it scrolls.
        commentList.setCacheColorHint(0);

        // make card content view place
        contentPan = new LinearLayout(context);
        contentPan.setOrientation(LinearLayout.VERTICAL);
        // The header panel keeps at least 150dp of height even before any content is added.
        contentPan.setMinimumHeight(UIUtil.getDpToPix(context, 150));
        commentList.addViewToHeader(contentPan);

        commentInputPan = (LinearLayout) root.findViewById(R.id.detail_comment_input_pan);
        commentEdit = (EditText) root.findViewById(R.id.comment_edit);
        sendBtn = (Button) root.findViewById(R.id.comment_send_btn);
        loading = (CustomLoading) root.findViewById(R.id.comment_loading);

        addView(root);

        // set View
        commentEdit.setHint(AppGlobalContainer.getLangSet("input_comment"));
    }

    /**
     * observer must be an AbsFeedView, since it is cast and shown as the header content; feedItem
     * must be non-null when no manager is passed.
     */
    public void initFeedDetailView(CodeBook.NEWSFEED feedType, TwFeedObManager feedObservManager, TwFeedObserver observer, AbsFeedItem feedItem) {

        // Without a manager, a new one starts from the item's comment count; a passed one keeps
        // counts shared with views already registered on it.
        if (feedObservManager == null) {
            feedObservManager = new TwFeedObManager(feedItem.getCommentCnt());
        }

        feedObservManager.registerObserver(observer);
        obManager = feedObservManager;

        //entity view
        contentPan.addView((AbsFeedView) observer);

        View border = UIUtil.makeBoarder(context);
        // Assumes makeBoarder gives the border LinearLayout params; the margin is set on that same
        // object, so it takes effect when the border is added.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) border.getLayoutParams();
        params.setMargins(0, (int) getResources().getDimension(R.dimen.standard_half_padding), 0, 0);
        contentPan.addView(border);

        commentList.init(this, feedType, obManager, feedItem);

        //comment send
        setCommentSendListener(feedType, obManager, feedItem);

        //relocate comment pan
        toggleCommentInputPan();
    }

    protected void setCommentSendListener(final CodeBook.NEWSFEED feedType, final TwFeedObManager feedObManager, final AbsFeedItem feedItem) {
        sendBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // An empty box sends nothing and shows no loading.
                if (commentEdit.getText().length() > 0) {

                    Response.Listener<String> listener = new Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {
                            hideLoading();

                            Comment item = new Comment();
                            JSONObject jObject = null;

                            try {
                                jObject = new JSONObject(response);
                                item.setModel(feedType, jObject);

                                commentList.addCommentItem(item);
                                commentEdit.setText("");
                                UIUtil.closeKeyBoard(context, commentEdit);
                                commentList.smoothScrollToPosition(2);
                                // The count leaves header and footer rows out of the adapter
                                // total: with 8 adapter rows, 1 header and 1 footer, the temporary
                                // count is 6.
                                feedObManager.setTempCommentCount(commentList.getAdapter().getCount()
                                        - commentList.getHeaderViewsCount() - commentList.getFooterViewsCount());
                                feedObManager.notifyObservers();
                            } catch (JSONException e) {
                                // On an unreadable response the loading view is already hidden and
                                // the typed text is kept.
                                e.printStackTrace();
                            }
                        }
                    };

                    Response.ErrorListener errorListener = new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            hideLoading();
                            TorberexException fe = new TorberexException(error);
                            Log.e(TAG, "addCommentItem error : " + fe.getCode() + " , " + fe.getMessage());
                            // Toasts only when the error carries a message; the log line is
                            // written either way.
                            if (fe.getMessage() != null) {
                                Toast.makeText(context, fe.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    };

                    // Loading is shown before the request, and both listeners hide it first.
                    showLoading();
                    CommentController.addCommentItem(context, listener, errorListener, feedType, feedItem.getId(), feedItem.getSubId(), commentEdit.getText().toString());
                }
            }
        });
    }


    public LinearLayout makeCommentInputBgPan() {
        LinearLayout pan = new LinearLayout(context);

        // List footers take AbsListView.LayoutParams; the height is 60dp converted to pixels.
        android.widget.AbsListView.LayoutParams params = new android.widget.AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                UIUtil.getDpToPix(context, 60));

        pan.setLayoutParams(params);

        return pan;
    }

    protected void toggleCommentInputPan() {
        // DETAIL and TORBEREX hide the input pan; only OPEN_COMMENT also opens the keyboard.
        if (openType == OPEN_TYPE.COMMENT_NOT_OPEN || openType == OPEN_TYPE.OPEN_COMMENT) {
            showCommentInputPan(openType);
        } else {
            hideCommentInputPan();
        }
    }


    protected void showCommentInputPan(OPEN_TYPE type) {
        commentEdit.requestFocus();

        if (type == OPEN_TYPE.OPEN_COMMENT) {
            UIUtil.openKeyboardToggle(context);
        }

        commentInputPan.setVisibility(View.VISIBLE);
        // Each call replaces the blank 60dp footer with a new one; hideCommentInputPan removes it.
        commentList.removeFooterView(commentInputBgPan);
        commentInputBgPan = makeCommentInputBgPan();
        commentList.addFooterView(commentInputBgPan);
    }

    protected void hideCommentInputPan() {
        commentInputPan.setVisibility(View.GONE);
        commentList.removeFooterView(commentInputBgPan);
    }

    /**
     * Shows the input pan with the keyboard, the same as OPEN_COMMENT.
     */
    protected View.OnClickListener commentClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            showCommentInputPan(AbsDetailListView.OPEN_TYPE.OPEN_COMMENT);
        }
    };

    /**
     * Busy while the loading view is disabled: showLoading disables it and hideLoading enables it
     * again.
     */
    public boolean isLoading() {
        return !loading.isEnabled();
    }

    public void showLoading() {
        loading.setVisibility(View.VISIBLE);
        loading.setEnabled(false);
    }

    public void hideLoading() {
        // INVISIBLE keeps the loading view's space in the layout.
        loading.setVisibility(View.INVISIBLE);
        loading.setEnabled(true);
    }
}
