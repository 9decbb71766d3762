/*
 * Panel for one content item that lists its comments and lets the user post a new one. The list's
 * completion callback and the send button's success callback both copy the list's comment count
 * onto the content item and notify FeedObManager, so other observers see the new count. Sending
 * passes the typed text to CommentController and shows the spinner until the reply or error
 * arrives. A successful reply is parsed into a Comment and added to the list.
 */
package com.torberex.app.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.api.controller.CommentController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.model.Comment;
import com.torberex.app.model.Content;
import com.torberex.app.ui.common.CommentListView;
import com.torberex.app.ui.content.FeedObManager;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.UIUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The only constructor takes a Content, so there is no (Context, AttributeSet) constructor for
 * inflating this view from XML.
 */
@SuppressLint("ViewConstructor")
public class FloatingCommentListView extends LinearLayout {
	private static final String TAG = "FloatingCommentView";
	
	private LinearLayout emptyView;
	private TextView emptyText;
	private CommentListView commentList;
	private LinearLayout commentInputPan;
	private EditText commentEdit;
	private Button sendBtn;
	private CustomLoading loading;
	
	public FloatingCommentListView(final Context context, final Content contentItem) {
		super(context);
		
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflates with this view as the root, so the layout's views become children of this
		// LinearLayout.
		View rootView = inflater.inflate(R.layout.card_detail_layout, this);
		setBackgroundResource(R.drawable.torberex_view_white);
		
		commentList = (CommentListView) rootView.findViewById(R.id.news_comment_list);
		// Sets the list up for the NEWSFEED.CONTENT kind. The next line casts the list's layout
		// params to FrameLayout.LayoutParams, which throws ClassCastException if its parent in the
		// layout is not a FrameLayout.
		commentList.init(CodeBook.NEWSFEED.CONTENT, null, contentItem);
		
		((FrameLayout.LayoutParams)commentList.getLayoutParams()).setMargins(0, 0, 0, UIUtil.getDpToPix(context, 55));
		
		emptyView = (LinearLayout) rootView.findViewById(R.id.empty_view);
		emptyText = (TextView) rootView.findViewById(R.id.empty_comment);
		commentInputPan = (LinearLayout) rootView.findViewById(R.id.detail_comment_input_pan);
		commentEdit = (EditText) rootView.findViewById(R.id.comment_edit);
		
		sendBtn = (Button) rootView.findViewById(R.id.comment_send_btn);
		loading = (CustomLoading) rootView.findViewById(R.id.comment_loading);
		// Starts as GONE, but hideLoading uses INVISIBLE, so after the first request the spinner
		// keeps its space. isLoading treats both states as idle.
		loading.setVisibility(GONE);
		
		emptyText.setText(AppGlobalContainer.getLangSet("empty_comment"));
		commentEdit.setHint(AppGlobalContainer.getLangSet("input_comment"));

		commentList.setOnListListener(new CommentListView.onListListener() {
			@Override
			public void onComplete(int reqCnt, ArrayList<Comment> items) {
				// Any count above zero hides the empty message; zero shows it.
				if(reqCnt > 0) emptyView.setVisibility(View.GONE);
				else emptyView.setVisibility(View.VISIBLE);
				
				contentItem.setCommentCnt(commentList.getCommentCnt());
				FeedObManager.getInstance().notifyObservers(contentItem);
			}
		});
		
		sendBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the length is checked, so text made only of spaces is still sent.
				if(commentEdit.getText().length() > 0) {
					Response.Listener<String> listener = new Response.Listener<String>() {
						@Override
						public void onResponse(String response) {
							// The spinner is hidden before parsing, so a malformed reply still
							// clears it.
							hideLoading();
							
							Comment commentItem = new Comment();
							try {
								// If the JSON cannot be parsed, the comment is not added and the
								// typed text stays in the box; the count sync below still runs.
								commentItem.setModel(CodeBook.NEWSFEED.CONTENT, new JSONObject(response));
								commentList.addCommentItem(commentItem);
								commentEdit.setText("");
								UIUtil.closeKeyBoard(context, commentEdit);
								commentList.smoothScrollToPosition(2);
								
								emptyView.setVisibility(View.GONE);
								
							} catch (JSONException e) {
								e.printStackTrace();
							}
							
							// Runs whether or not parsing succeeded.
							contentItem.setCommentCnt(commentList.getCommentCnt());
							FeedObManager.getInstance().notifyObservers(contentItem);
						}
					};
					
					Response.ErrorListener errorListener = new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							hideLoading();
							final TorberexException exception = new TorberexException(error);
							LogUtil.e(TAG, error);
							// The error is always logged, but a toast appears only when the
							// wrapped exception has a message.
							if(exception.getMessage() != null) Toast.makeText(context, exception.getMessage(), Toast.LENGTH_LONG).show();
						}
					};
					
					// The text is read at call time and cleared only on success, so a failed send
					// leaves it in place for a retry.
					showLoading();
					CommentController.addCommentItem(context, listener, errorListener, CodeBook.NEWSFEED.CONTENT, contentItem.getId(), contentItem.getSubId(), commentEdit.getText().toString());
				}
			}
		});
	}
	
	public boolean isLoading() {
		return loading.getVisibility() == View.VISIBLE;
	}
	
	public void showLoading() {
		loading.setVisibility(View.VISIBLE);
	}
	
	public void hideLoading() {
		loading.setVisibility(View.INVISIBLE);
	}
}
