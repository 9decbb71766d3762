/*
 * Builds one feed row for a single translation of a request: the author header with a state icon,
 * the translated text, an optional memo, like and report buttons, and a bar of listen, copy and
 * share actions shown once the translation is selected. The constructor builds the whole view tree
 * and then calls updateViews, which is where the Translation and its parent request (trItem) are
 * turned into visibility, icons and click listeners. Later refreshes, after a selection succeeds
 * or after an edit, go back through updateViews. The owner of an open request can pick a pending
 * translation through a confirm dialog; on success the item is marked selected,
 * onDataChangeListener is told and a refresh broadcast is sent. A TextToSpeech engine is created
 * on the first listen tap and shut down when the view is detached.
 */
package com.torberex.app.ui.request;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torberex.app.BaseApplication;
import com.torberex.app.R;
import com.torberex.app.api.APIController;
import com.torberex.app.api.TrController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.BaseRequest;
import com.torberex.app.model.TrReceive;
import com.torberex.app.model.TrRequest;
import com.torberex.app.model.Translation;
import com.torberex.app.ui.common.AbsFeedView;
import com.torberex.app.ui.common.OnDataChangeListener;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.LangUtil;
import com.torberex.app.util.LinkUtils;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.AbsCustomBtn;
import com.torberex.app.widgets.CustomRectBtnView;
import com.torberex.app.widgets.DialogFactory;
import com.torberex.app.widgets.LikeButton;
import com.torberex.app.widgets.ReportButton;
import com.torberex.app.widgets.ReportHistoryBtn;
import com.torberex.app.widgets.ReportManager;
import com.torberex.app.widgets.TopProfileView;

import java.util.Date;

import org.json.JSONObject;

public class TranslationItemView extends AbsFeedView implements iViewUpdate<Translation> {
	@SuppressWarnings("unused")
	private static final String TAG = TranslationItemView.class.getSimpleName();

	private Translation transltionItem;
	/**
	 * Parent request of this translation; after an edit it is replaced by the TrReceive the edit
	 * screen returns.
	 */
	private BaseRequest trItem;

	private LinearLayout profilePan;
	private TopProfileView profileView;

	private LinearLayout selectedPan;
	private LinearLayout statePan;
	private ImageView stateImg;
	private ImageView editBtn;	//수정

	private LinearLayout memoPan;

	private LinearLayout btnPan;
	private LikeButton likeBtn;
	private ReportButton reportBtn;
	private AbsCustomBtn reportHistoryBtn;

	private LinearLayout listenBtnPan;
	private LinearLayout copyBtnPan;
	private LinearLayout shareBtnPan;

	/**
	 * Null until the first listen tap; onDetachedFromWindow shuts it down and clears it so the
	 * next tap builds a new engine.
	 */
	private TextToSpeech tts;

	private ImageView memoImg;
	private TextView memoTxt;

	public TranslationItemView(Context context, Translation transltionItem, BaseRequest trItem) {
		super(context, true);

		this.trItem = trItem;
		this.transltionItem = transltionItem;

		setOrientation(LinearLayout.VERTICAL);
		setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		setBackgroundResource(R.drawable.custom_view_white_rect_bottom_shadow);

		LinearLayout mainPan = UIUtil.makeLinearLayout(context);
		mainPan.setPadding(FEED_PADDING, FEED_PADDING, FEED_PADDING, FEED_PADDING);

		profilePan = makeHoriPanWithBottomMargin();
		profileView = new TopProfileView(context);
		profileView.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		profileView.setWriterImgSize(TopProfileView.WRITER_BIG_IMAGE);
		
		profilePan.addView(profileView);
		statePan = initStatePan();
		profilePan.addView(statePan);

		contentTxt = makeContentTxt(false);
		contentTxt.setAutoLinkMask(0);
		// contentTxt must stay child 0 of contentPan, because updateViews removes every child
		// after index 0 to clear an old blind overlay.
		contentPan = new FrameLayout(context);
		contentPan.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.standard_padding)); // bottom
		contentPan.addView(contentTxt);

		pronunciationTxt = makeContentTxt(false);
		pronunciationTxt.setVisibility(View.GONE);
		if (BaseApplication.isChinaMode) {
			pronunciationTxt.setVisibility(View.GONE);
		}

		mainPan.addView(profilePan);
		mainPan.addView(contentPan);
		mainPan.addView(pronunciationTxt);
		
		// makeMemoPan also assigns memoImg and memoTxt, which updateViews writes to.
		memoPan = makeMemoPan();
		mainPan.addView(memoPan);
		
		addView(mainPan);
		// addEvaluatePan, initStatePan and makeSelectedPan must all run before updateViews, which
		// calls into likeBtn, reportBtn, reportHistoryBtn, stateImg, editBtn and selectedPan
		// without null checks.
		addEvaluatePan(mainPan);
		
		selectedPan = makeSelectedPan();
		addView(selectedPan);

		updateViews(transltionItem);
	}

	@Override
	public void updateViews(Translation model) {
		// A null model is ignored and the last bound item stays on screen.
		if (model != null) {
			transltionItem = model;

			if (profileView != null) {
				profileView.updateToViews(transltionItem.getUserItem(), transltionItem.getCreatedDate());
			}

			contentTxt.setText(transltionItem.getContent());

			if (trItem.isMyRequest() || trItem.isCompleted()) {
				enableCopyText();
			}

			if( CharUtil.isValidString(transltionItem.getMemo())){
				memoPan.setVisibility(View.VISIBLE);
				memoTxt.setText(transltionItem.getMemo());
				LinkUtils.autoLink(memoTxt, null);
			}else{
				memoPan.setVisibility(View.GONE);
			}
			
			// Hidden by default; only the last branch below can show it again, so a selected or
			// pending item never offers editing.
			editBtn.setVisibility(View.GONE);

			// Branch order matters: first the owner of an open TrRequest sees a tappable select
			// icon on a pending item; then a selected item on a TrRequest gets the selected icon
			// and the action bar; then a selected item on any other request type; otherwise there
			// is no icon.
			if (trItem instanceof TrRequest && transltionItem.isPending() && trItem.isCompleted() == false
					&& trItem.getUserItem().getId() == UserProfileModel.userId) {
				stateImg.setBackgroundResource(R.drawable.icon_tr_select);

				stateImg.setOnClickListener(getSelectClickListener(trItem.getReqId(), transltionItem.getTredId()));
				selectedPan.setVisibility(View.GONE);
				
			} else if (trItem instanceof TrRequest && transltionItem.isSelected()) {
				stateImg.setBackgroundResource(R.drawable.icon_tr_selected);
				stateImg.setOnClickListener(null);
				selectedPan.setVisibility(View.VISIBLE);

			} else if (transltionItem.isSelected()) {
				stateImg.setBackgroundResource(R.drawable.icon_tr_selected);
				selectedPan.setVisibility(View.VISIBLE);

			} else {
				stateImg.setBackgroundResource(0);
				stateImg.setOnClickListener(null);
				selectedPan.setVisibility(View.GONE);
				
				if (transltionItem.isMyResItem() && canEdit(transltionItem.getCreatedDate())) {
					// Edit is offered only when the item is the user's own, was created within the
					// canEdit window and the request has a positive id.
					if (trItem.getId() > 0) {
						//내 번역일 때,
						editBtn.setVisibility(View.VISIBLE);
						editBtn.setOnClickListener(getEditListener());
					}
				}
			}

			// Without this loop each call to updateViews would stack another blind overlay on top
			// of the content.
			while (contentPan.getChildCount() > 1) {
				contentPan.removeViewAt(1);
			}

			if (transltionItem.isBlinded()) {
				// Tapping the overlay hides it and shows the text beneath; it comes back on the
				// next updateViews.
				contentPan.addView(makeBlindTxt(new OnClickListener() {
					@Override
					public void onClick(View v) {
						v.setVisibility(View.GONE);
					}
				}, trItem.getCancelReason()));
			}
			
			// The report history button starts hidden in addEvaluatePan and is shown only when the
			// item has at least one report.
			if( transltionItem.getReportCnt() > 0 ){
				reportHistoryBtn.setVisibility(View.VISIBLE);
			}
			
			
			likeBtn.updateState(transltionItem.getLikeCnt(), transltionItem.isLiked());
			
			reportBtn.updateViews(
									transltionItem.getCode(), 
									trItem.getReqId(), 
									transltionItem.getTredId(), 
									transltionItem.getReportCnt(), 
									new ReportButton.ReportListener(){
										@Override
										public void onReported(int reportCnt, boolean isBlinded) {
											// Only the model is updated here; the row is not
											// redrawn until updateViews runs again.
											transltionItem.setReportStatus(isBlinded, reportCnt);
										}
									});

			// On the user's own translation or a completed request the click listeners are
			// cleared, so the buttons show counts but take no taps.
			if (transltionItem.isMyResItem() || trItem.isCompleted()) {
				reportBtn.setOnClickListener(null);
				likeBtn.setOnClickListener(null);
			}
		}
	}
	
	@Override
	public void reqUpdateModel() {

	}

	/**
	 * Puts trItem into DataCache before opening ModifyTranslationView; when the edit reports a
	 * change, the returned TrReceive becomes trItem and its own translation is bound again.
	 */
	private OnClickListener getEditListener(){
		return new OnClickListener() {
			@Override
			public void onClick(View v) {
				DataCache.getInstance().put(trItem);

				ModifyTranslationView fragment = new ModifyTranslationView();
				fragment.setOnDataChangeListener(new OnDataChangeListener<TrReceive>() {
					@Override
					public void onChanged(TrReceive data) {
						trItem = data;
						updateViews(data.getMyTranslation());
					}
				});
				NaviUtil.addFragment(getContext(), fragment);
			}
		};
	}
	
	
	/**
	 * Builds the right-hand header column: a 24dp state icon followed by a 20dp edit icon,
	 * assigning both fields that updateViews later configures.
	 */
	public LinearLayout initStatePan() {
		LinearLayout statePan = new LinearLayout(context);
		statePan.setOrientation(LinearLayout.HORIZONTAL);
		statePan.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		statePan.setGravity(Gravity.TOP);

		stateImg = new ImageView(context);
		stateImg.setLayoutParams(new LinearLayout.LayoutParams(UIUtil.getDpToPix(context, 24), UIUtil.getDpToPix(
				context, 24)));
		statePan.addView(stateImg);
		
		editBtn = new ImageView(context);
		editBtn.setLayoutParams(new LinearLayout.LayoutParams(UIUtil.getDpToPix(context, 20), UIUtil.getDpToPix(
				context, 20)));
		editBtn.setImageResource(R.drawable.ic_edit_gray);
		statePan.addView(editBtn);
		
		return statePan;
	}

	/**
	 * Lays out the row left to right as like button, flexible spacer, report history button,
	 * report button, so the two report buttons sit at the right edge.
	 */
	private void addEvaluatePan(LinearLayout mainPan) {
		btnPan = UIUtil.makeLinearLayout(context, LinearLayout.HORIZONTAL);
		
		likeBtn = new LikeButton(context, transltionItem, trItem.isCompleted(), true, true);
		likeBtn.enableRightMargin();
		likeBtn.build();
		
		btnPan.addView(likeBtn);
		
		//Empty Space 
		btnPan.addView(UIUtil.makeEmptyLayout(context, LinearLayout.HORIZONTAL));
		
		reportHistoryBtn = new ReportHistoryBtn(context, "RP", trItem.getReqId(), transltionItem.getTredId());
		reportHistoryBtn.setVisibility(View.GONE);
		
		btnPan.addView(reportHistoryBtn);
		
		reportBtn = new ReportButton(context, ReportManager.ReportType.RESPONSE);
		btnPan.addView(reportBtn);
		
		mainPan.addView(btnPan);
	}

	/**
	 * reqId and resId are captured when updateViews binds the listener, not when it is tapped.
	 * Flow: tap, confirm dialog, "yes", network call; on success the item becomes SELECTED and
	 * updateViews moves it into the selected branch, which shows the action bar.
	 */
	private OnClickListener getSelectClickListener(final long reqId, final long resId) {
		return new OnClickListener() {
			@Override
			public void onClick(View v) {
				final DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						FLNetwork.ResponseListener<JSONObject> listener = new FLNetwork.ResponseListener<JSONObject>() {

							@Override
							public void onResponse(JSONObject response) {
								transltionItem.setState(CodeBook.TR_RESPONSE_STATUS.SELECTED);
								updateViews(transltionItem);

								if (onDataChangeListener != null)
									onDataChangeListener.onChanged(transltionItem);

								// The context may be gone if the view was detached while the
								// request was in flight.
								if (getContext() != null) {
									Intent intent = new Intent("com.torberex.broadcastreceiver.REFRESH");
									getContext().sendBroadcast(intent);
								}
							}
						};

						FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
							@Override
							public void onError(TorberexException ex) {
								ex.printError(getContext(), ex.getMessage());
							}
						};

						TrController.selectTranslation(context, listener, errorListener, reqId, resId);
					}
				};

				AlertDialog dialog = DialogFactory.makeAlertDialog(context, AppGlobalContainer
						.getLangSet("tr_selected"), AppGlobalContainer.getLangSet("select_this_tr"), AppGlobalContainer
						.getLangSet("yes"), listener, AppGlobalContainer.getLangSet("no")).show();

				// getButton returns buttons only after show(); any failure here is only logged and
				// the dialog stays open.
				try {
					Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
					Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
					positive.setEnabled(true);
					negative.setEnabled(true);

				} catch (Exception e) {
					LogUtil.e(TAG, e);
				}
			}
		};
	}

	public LinearLayout getProfilePan() {
		return profilePan;
	}

	/**
	 * If the view is detached while the engine is still starting, onInit never re-enables the
	 * listen button, so it is re-enabled here.
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (tts != null) {
			tts.shutdown();
			tts = null;
			listenBtnPan.setEnabled(true);
		}
	}

	/**
	 * Right-aligned row of a memo icon and a memo text that takes all remaining width through its
	 * weight of 1.
	 */
	protected LinearLayout makeMemoPan() {
		LinearLayout memoPan = UIUtil.makeLinearLayout(context, LinearLayout.HORIZONTAL);
		memoPan.setGravity(Gravity.RIGHT|Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
		memoPan.setPadding(0,0,0,FEED_PADDING/2);
		
		memoImg = new ImageView(context);
		memoImg.setLayoutParams(new LinearLayout.LayoutParams(UIUtil.getDpToPix(context,9),
															  UIUtil.getDpToPix(context,10)));
		memoImg.setBackgroundResource(R.drawable.icon_tr_memo);
		memoPan.addView(memoImg);
		
		memoTxt = new TextView(context);
		memoTxt.setLayoutParams( new LinearLayout.LayoutParams(0,LayoutParams.WRAP_CONTENT,1));
		memoTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.font_small));
		memoTxt.setLinkTextColor(getResources().getColor(R.color.link_txt));
		memoTxt.setTextColor(getResources().getColor(R.color.black_level3));

		memoTxt.setPadding((int)getResources().getDimension(R.dimen.standard_half_padding), 0, 0, 0);
		memoPan.addView(memoTxt);
		
		return memoPan;
	}
	
	/**
	 * The difference is divided by 60000, so sec holds whole minutes. Example: created 4 min 59 s
	 * ago gives 4 and returns true; 5 min 0 s ago gives 5 and returns false.
	 */
	private boolean canEdit(Date createDate){
		long sec = (new Date().getTime() - createDate.getTime()) / (60 * 1000);
		if( sec <= 4 ){
			return true;
		}
		
		return false;
	}

	/**
	 * Starts hidden; updateViews shows it only for a selected translation. All three actions use
	 * trItem.getSelectedTranslation(), not transltionItem.
	 */
	private LinearLayout makeSelectedPan() {
		LinearLayout selectedPan = UIUtil.makeLinearLayout(getContext(), LinearLayout.HORIZONTAL);
		selectedPan.setVisibility(View.GONE);
		
		listenBtnPan = new CustomRectBtnView(getContext(), CustomRectBtnView.BTN_LOCATION.LEFT, R.drawable.icon_listen, "", true);
		selectedPan.addView(listenBtnPan);

		listenBtnPan.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				// The button stays disabled until the engine has started or speech has been
				// queued, which blocks repeated taps during start-up.
				v.setEnabled(false);
				
				// Stops the app-wide player so audio does not overlap the speech.
				if( BaseApplication.player.isPlaying() ){
					BaseApplication.player.stop();
				}
				
				if (tts == null) {
					tts = new TextToSpeech(getContext(), new TextToSpeech.OnInitListener() {
						@Override
						public void onInit(int status) {
							if (status == TextToSpeech.SUCCESS) {
								// The voice language comes from the request's target language
								// code; a missing or unsupported voice shows a toast instead of
								// speaking.
								int result = tts.setLanguage(LangUtil.getLocaleFromLangCode(trItem.getToLangItem().getCode()));

								if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
									Toast.makeText(getContext(), AppGlobalContainer.getLangSet("speak_error"),
											Toast.LENGTH_LONG).show();
								} else {
									tts.speak(trItem.getSelectedTranslation().getContent(),
											TextToSpeech.QUEUE_FLUSH, null);
								}
							} else {
								LogUtil.d(TAG, "TTS : Initilization Failed!");
							}
							v.setEnabled(true);
						}
					});
				} else {
					// QUEUE_FLUSH already drops queued speech, so a later tap restarts the text
					// from the beginning.
					if (tts.isSpeaking()) {
						tts.stop();
					}

					tts.speak(trItem.getSelectedTranslation().getContent(), TextToSpeech.QUEUE_FLUSH, null);
					v.setEnabled(true);
				}

			}
		});
		
		copyBtnPan = new CustomRectBtnView(getContext(), CustomRectBtnView.BTN_LOCATION.MID, R.drawable.icon_copy, "", true);
		selectedPan.addView(copyBtnPan);

		copyBtnPan.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				UIUtil.copyText(getContext(), trItem.getSelectedTranslation().getContent());
			}
		});
		
		shareBtnPan = new CustomRectBtnView(getContext(), CustomRectBtnView.BTN_LOCATION.RIGHT, R.drawable.com_share_nor, "", false);
		selectedPan.addView(shareBtnPan);

		shareBtnPan.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Disabled before sharing so a second tap cannot start another share.
				v.setEnabled(false);
				shareFeed(v);
			}
		});
		
		return selectedPan;
	}
	
	private void shareFeed(View target) {
		// Wraps the app name in brackets, for example "[Name]" for an app named Name.
		String headerTxt = "[" + getResources().getString(R.string.app_name) + "]";
		String text = trItem.getSelectedTranslation().getContent();
		// Built from the domain and the request id. For request 123 this is the domain followed by
		// "/torberex/123".
		String callBackUrl = APIController.getDomain() + "/torberex/" + trItem.getReqId();
		Util.shareWithText(getContext(), target, headerTxt, text, callBackUrl);
	}
	
}
