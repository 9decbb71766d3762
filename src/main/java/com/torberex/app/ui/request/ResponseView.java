/*
 * Builds the card for one translation response: author profile, content text, optional
 * pronunciation, an optional memo with web links, and, unless built as a simple response, a row of
 * like, dislike and report buttons. Every constructor goes through initViews, which only creates
 * the views; updateViews later fills them from a TrResponse. updateViews also picks the state
 * icon: a select button for a pending response on a TrRequest, a selected mark, or a more button
 * for the user's own response within about five minutes of creation. Selecting asks for
 * confirmation, calls TRRequestController.selectTranslation and, on success, notifies the
 * TrObManager observers. The edit option pushes a TranslatePage onto the navigation stack.
 */
package com.torberex.app.ui.request;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.api.controller.TRRequestController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.main.NaviController;
import com.torberex.app.model.AbsTrRequest;
import com.torberex.app.model.TrReceive;
import com.torberex.app.model.TrRequest;
import com.torberex.app.model.TrResponse;
import com.torberex.app.ui.common.AbsFeedView;
import com.torberex.app.ui.common.TrObManager;
import com.torberex.app.ui.common.TranslatePage;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.CustomDialog;
import com.torberex.app.widgets.CustomLoading;
import com.torberex.app.widgets.LikeStateManager;
import com.torberex.app.widgets.LikeView;
import com.torberex.app.widgets.ReportManager;
import com.torberex.app.widgets.ReportView;
import com.torberex.app.widgets.TopProfileView;

import java.util.Date;

public class ResponseView extends AbsFeedView implements iViewUpdate {		
	private static final String TAG = ResponseView.class.getSimpleName();	
	
	//component
	private LinearLayout statePan;
	private LikeView likeBtn, dislikeBtn;
	private ReportView reportBtn;
	private TrObManager obManager;
	private LikeStateManager likeStateManager;
	private ImageView stateImg, moreBtn;
	private LinearLayout btnPan;
	private TopProfileView profileView;
	private CustomLoading loading;
	private TrResponse responseItem;
	/**
	 * When true, addEvaluatePan is skipped, so likeStateManager, reportBtn, dislikeBtn and btnPan
	 * stay unset; updateViews guards their use with the same flag.
	 */
	private boolean isSimpleResponse = false;
	
	//data
	private AbsTrRequest trItem;
	
	/**
	 * When false, updateViews never fills the profile view, so the caller can hide it or fill it
	 * another way.
	 */
	private boolean isProfileLoad = true;
	
	private LinearLayout profilePan;
	private LinearLayout memoPan;
	
	/**
	 * Full card with evaluation buttons. trItem must be non-null here, because addEvaluatePan
	 * calls trItem.isReqCompleted().
	 */
	public ResponseView(Context context, NaviController navigation, TrObManager obManager, AbsTrRequest trItem,
			TrResponse responseItem, CustomLoading loading, boolean isDetail) {
		super(context, isDetail);
		this.navigation = navigation;
		
		isProfileLoad = true;

		initViews(obManager, trItem, responseItem, loading, false);
	}
	
	/**
	 * Simple card without a manager, request or loading view. With trItem null, both instanceof
	 * checks in updateViews fail, so no select button or dislike toast is set up.
	 */
	public ResponseView(Context context, TrResponse responseItem) {
		super(context, false);
		isProfileLoad = true;
		initViews(null, null, responseItem, null, true);
	}
	
	public ResponseView(Context context, TrResponse responseItem, boolean isProfileLoad) {
		super(context, false);		
		this.isProfileLoad = isProfileLoad;
		initViews(null, null, responseItem, null, true);
	}
	
	private void initViews(TrObManager obManager, AbsTrRequest trItem, TrResponse responseItem, CustomLoading loading, boolean isSimpleResponse) {
		this.obManager = obManager;
		this.trItem = trItem;
		this.responseItem = responseItem;
		this.loading = loading;
		this.isSimpleResponse = isSimpleResponse;				
						
		//main pan
		setOrientation(LinearLayout.VERTICAL);
		setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// Padding on the top and sides only; the bottom spacing comes from the inner panels.
		setPadding(NEWSFEED_INNER_PADDING, NEWSFEED_INNER_PADDING, NEWSFEED_INNER_PADDING, 0);
		
		LinearLayout mainPan = UIUtil.makeLinearLayout(context);		
		
		//profile + state
		profilePan = makeHoriPanWithBottomMargin();
		
		profileView = new TopProfileView(context);
		// Zero width with weight 1 lets the profile fill the row up to the state icons.
		profileView.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		profileView.setWriterImgSize(TopProfileView.WRITER_BIG_IMAGE);
		profilePan.addView(profileView);
							
		statePan = initStatePan();
		profilePan.addView(statePan);
		
		//content
		contentTxt = makeContentTxt(true);
		// Auto-linking is turned off for the content, while the memo below turns it on for web
		// URLs.
		contentTxt.setAutoLinkMask(0);
		
		contentPan = new FrameLayout(context);
		contentPan.setPadding(0, 0, 0, (int)getResources().getDimension(R.dimen.standard_padding));
		contentPan.addView(contentTxt);
		
		//pronunciation
		pronunciationTxt = makeContentTxt(false);	
		// Pronunciation starts hidden on every device, and only showPronuciationView makes it
		// visible.
		pronunciationTxt.setVisibility(View.GONE);
		if( Util.isChinaMode(context) ) {
			pronunciationTxt.setVisibility(View.GONE);
		}
		
		mainPan.addView(profilePan);
		mainPan.addView(contentPan);
		mainPan.addView(pronunciationTxt);
		
		memoPan = makeMemoPan();
		mainPan.addView(memoPan);
		
		addView(mainPan);
		
		if(!isSimpleResponse) {
			addEvaluatePan(mainPan);
		}
	}
	
	@Override
	public void updateViews(Object model) {
		// Null models or models of any other type are ignored, leaving the current display as it
		// is.
		if(model == null || !(model instanceof TrResponse))
			return;
			
		this.responseItem = (TrResponse)model;
		
		if(profileView != null) { 
			if(isProfileLoad) {
				profileView.updateToViews(responseItem.getUserItem(), responseItem.getCreatedDate());
			}
		}
		
		contentTxt.setText(responseItem.getContent());
		
		if(CharUtil.isValidString(responseItem.getMemo())) {
			memoPan.setVisibility(View.VISIBLE);			
			memoTxt.setText(responseItem.getMemo());
		}else {
			memoPan.setVisibility(View.GONE);
		}
		// The more button is hidden on each update and shown again only when the edit rule still
		// holds, because the same view may be updated again with another response.
		moreBtn.setVisibility(View.GONE);
		
		// A pending response shown under the user's own TrRequest gets a select icon, whose tap
		// asks for confirmation before choosing it.
		if(trItem instanceof TrRequest && responseItem.isPending()) {			
			stateImg.setBackgroundResource(R.drawable.icon_tr_select);
			stateImg.setOnClickListener(getSelectClickListener(trItem.getReqId(), responseItem.getId()));
		} else {
			if(responseItem.isSelected()) {
				stateImg.setBackgroundResource(R.drawable.icon_tr_selected);
			} else {
				stateImg.setBackgroundResource(0);
				
				//own response can be edited for a few minutes
				if(navigation != null && responseItem.isMyResponseItem() && canEdit(responseItem.getCreatedDate())) {
					moreBtn.setVisibility(View.VISIBLE);
					moreBtn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							showOptionsDialog();
						}
					});
				}
			}
		}
		
		// contentTxt is child 0. Any blind overlay from an earlier update is removed, so at most
		// one overlay is present after this call.
		while(contentPan.getChildCount() > 1) {
			contentPan.removeViewAt(1);
		}
		
		if(responseItem.isBlinded()) {
			OnClickListener clickListener = new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Tapping the overlay hides it and shows the content underneath.
					v.setVisibility(View.GONE);
				}
			};
			
			// The cancel reason is passed only when a request item exists.
			contentPan.addView(makeBlindTxt(clickListener, trItem != null ? trItem.getCancelReason() : null));
		}
		
		if(!isSimpleResponse) {
			
			//only liked
			if(trItem instanceof TrReceive){
				// On an attended TrReceive, another user's response on an unfinished request gets
				// a dislike tap that only shows a message; Toast duration 1 is LENGTH_LONG.
				if(((TrReceive)trItem).isAttended()) {
					if(!responseItem.isMyResponseItem()) {
						if(!trItem.isReqCompleted()) {							
							dislikeBtn.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									Toast.makeText(getContext(), AppGlobalContainer.getLangSet("only_thumbsup"), 1).show();
								}
							});
						}
					}
				}
			}
			
			// Report state and like counts are refreshed from the model on every update.
			reportBtn.updateState(responseItem.getReportCnt(), responseItem.isMyResponseItem());
			likeStateManager.updateLikeBtns(responseItem.isLiked(), responseItem.isDisliked(), responseItem.getLikeCnt(), responseItem.getDislikeCnt());
			
			requestLayout();
		}
	}
	
	@Override
	public void reqUpdateModel() {
	}

	/**
	 * Holds two 24dp icons: the state image first and the more button after it.
	 */
	public LinearLayout initStatePan() {
        LinearLayout statePan = new LinearLayout(context);
        statePan.setOrientation(LinearLayout.HORIZONTAL);
        statePan.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        statePan.setGravity(Gravity.TOP);

        stateImg = new ImageView(context);
        stateImg.setLayoutParams(new LinearLayout.LayoutParams(UIUtil.getDpToPix(context, 24), UIUtil.getDpToPix(context, 24)));
        statePan.addView(stateImg);
        
        moreBtn = new ImageView(context);
        moreBtn.setLayoutParams(new LinearLayout.LayoutParams(UIUtil.getDpToPix(context, 24), UIUtil.getDpToPix(context, 24)));
		moreBtn.setImageResource(R.drawable.com_more);
		statePan.addView(moreBtn);

        return statePan;
    }
	
	private void addEvaluatePan(LinearLayout mainPan) {
		btnPan = makeHoriPanWithBottomMargin();	
		
		likeStateManager = new LikeStateManager();		
		// Both buttons share likeStateManager so their states are updated as a pair. The fifth
		// argument is the only one that differs between them.
		likeBtn = new LikeView(context, likeStateManager, responseItem, trItem.isReqCompleted(), true, true);
		likeBtn.enableRightMargin();
		likeBtn.create();
		
		btnPan.addView(likeBtn);		
		likeStateManager.addLikeBtn(likeBtn);
		
		dislikeBtn = new LikeView(context, likeStateManager, responseItem, trItem.isReqCompleted(), false, true);
		dislikeBtn.create();
		btnPan.addView(dislikeBtn);
		likeStateManager.addLikeBtn(dislikeBtn);
				
		btnPan.addView(makeEmptyWeightPan());
		
		// The last argument is false for the user's own response.
		reportBtn = new ReportView(context, ReportManager.ReportType.RESPONSE, trItem, R.drawable.icon_report_off, responseItem.getId(), !responseItem.isMyResponseItem());
		btnPan.addView(reportBtn);
		
		mainPan.addView(btnPan);
	}
	
	/**
	 * btnPan exists only on full cards, so this must not be called on a simple response.
	 */
	public void disableEvaluateViews() {
		btnPan.setVisibility(View.GONE);
	}
	
	private OnClickListener getSelectClickListener(final long reqId, final long resId) {
		return new OnClickListener() {
			@Override
			public void onClick(View v) {
				DialogInterface.OnClickListener positiveClickListener = new DialogInterface.OnClickListener() {					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Loading is shown before the request and hidden again in both the success
						// and error listeners.
						setLoading(true);
						
						Response.Listener<String> listener = new Response.Listener<String>() {
							@Override
							public void onResponse(String response) {
								// On success, true is passed to every observer registered with
								// obManager, and the loading view is hidden afterwards.
								obManager.notifyObservers(true);
								setLoading(false);
							}
						};
						
						Response.ErrorListener errorListener = new Response.ErrorListener() {
							@Override
							public void onErrorResponse(VolleyError error) {
								TorberexException torberexException = new TorberexException(error);
								torberexException.printError(TAG);
								setLoading(false);
							}
						};
						
						TRRequestController.selectTranslation(context, listener, errorListener, reqId, resId);					
					}
				};
				
				CustomDialog.makeAlertDialog(context, TAG, null, AppGlobalContainer.getLangSet("select_this_tr"), AppGlobalContainer.getLangSet("yes"), 
						AppGlobalContainer.getLangSet("no"), positiveClickListener, null).show();
			}
		};
	}
	
	public void setLoading(boolean isLoading) {
		// Simple cards have no loading view, so this does nothing for them.
		if(loading != null) {
			if(isLoading) {
				loading.setVisibility(View.VISIBLE);
			}else {
				loading.setVisibility(View.GONE);
			}
		}
	}
	
	public void setTextIsSelectable(boolean selectable) {
		// TextView.setTextIsSelectable exists only from API 11.
		if(Build.VERSION.SDK_INT >= 11) {
			contentTxt.setTextIsSelectable(selectable);
		}
	}
	
	public void setProfileViewVisibility(int value) {
		profileView.setVisibility(value);
	}
	
	public void setMoreBtnVisibility(int value) {
		moreBtn.setVisibility(value);
	}
	
	public LinearLayout getProfilePan() {
		return profilePan;
	}
	
	public ImageView getStateImageView() {
		return stateImg;
	}
	
	public void showPronuciationView(String pronuciation) {		
		// A null argument would throw here; an empty string hides the pronunciation line.
		if(pronuciation.length() > 0) {
			pronunciationTxt.setText(pronuciation);
			pronunciationTxt.setVisibility(View.VISIBLE);
		}else {
			pronunciationTxt.setVisibility(View.GONE);
		}
	}

	protected LinearLayout makeMemoPan() {
		LinearLayout memoPan = UIUtil.makeLinearLayout(context, LinearLayout.HORIZONTAL);
		memoPan.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
		// Half padding under the memo keeps it close to the content above it.
		memoPan.setPadding(0,0,0, NEWSFEED_INNER_PADDING/2);

		memoImg = new ImageView(context);
		memoImg.setLayoutParams(new LinearLayout.LayoutParams(UIUtil.getDpToPix(context, 9), UIUtil.getDpToPix(context, 10)));
		memoImg.setBackgroundResource(R.drawable.icon_tr_memo);

		memoTxt = new TextView(context);
		// Zero width with weight 1 lets the memo text fill the row after the 9x10dp icon.
		memoTxt.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		memoTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_small));
		memoTxt.setAutoLinkMask(Linkify.WEB_URLS);
		memoTxt.setLinkTextColor(getResources().getColor(R.color.link_txt));
		memoTxt.setTextColor(getResources().getColor(R.color.black_level3));
		memoTxt.setPadding((int)(getResources().getDimension(R.dimen.standard_half_padding)),0,0,0);
		
		memoPan.addView(memoImg);
		memoPan.addView(memoTxt);
		
		return memoPan;
	}
	
	private void showOptionsDialog() {
		CharSequence[] btnNames = new CharSequence[] {
				AppGlobalContainer.getLangSet("edit"), AppGlobalContainer.getLangSet("cancel")
		};
		
		DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The index follows the order of btnNames: 0 is edit and 1 is cancel.
				switch(which) {
				case 0: //edit
					// The edit page reopens the same request under the TR_RECEIVE feed type with
					// the shared obManager.
					TranslatePage page = new TranslatePage(context, navigation, CodeBook.NEWSFEED.TR_RECEIVE, obManager, trItem, true, false);
					navigation.push(page);	
					break;
				case 1:
					dialog.dismiss();
				}
			}
		};
		CustomDialog.showActionDialog(context, btnNames, clickListener);
	}
	
	private boolean canEdit(Date createDate) {
		Date today = new Date();
		// Integer division truncates to whole minutes. At 4 min 59 s the difference is 4 and the
		// response is still editable; at 5 min 0 s it is 5 and editing is refused. A creation time
		// in the future gives a negative difference, which counts as editable.
		long diffMin = (today.getTime() - createDate.getTime()) / (60 * 1000);
		
		if(diffMin > 4) {
			return false;
		}
		return true;
	}
}
