/*
 * Shows a pop-up window with the details of one event, loaded by id, and lets the user join it.
 * The constructor builds a scrolling container holding an AbsEventView in its loading state and a
 * share button, then requests the event from EventController. Only the success callback shows the
 * window. It fills the event from the JSON, builds the banner, texts, video thumbnails and one
 * JoinLanguageView per language pair, and wires the register button. Registering collects the
 * chosen language pairs (plus gender and age for read events) into a parameter map and posts it
 * through joinEvent. On success, joinEvent closes the pop-up and opens an EventFragment on the
 * translate tab.
 */
package com.torberex.app.ui.event;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.torberex.app.TorberexApplication;
import com.torberex.app.R;
import com.torberex.app.api.APIController;
import com.torberex.app.api.EventController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.Event;
import com.torberex.app.model.JoinLanguage;
import com.torberex.app.model.media.ImageItem;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.DialogFactory;
import com.torberex.app.widgets.PopView;
import com.torberex.app.widgets.YoutubeThumbView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements iViewUpdate: reqUpdateModel fetches the event and updateViews applies it to the view,
 * while the anchor handed to PopView is used by show() to place the window.
 */
public class EventPopUp extends PopView implements iViewUpdate {

	private final String TAG = EventPopUp.class.getSimpleName();

	private Context context;
	private LinearLayout shareBtn;
	private AbsEventView mainView;
	private ScrollView scrollView;

	/**
	 * One row per language pair, kept in the same order as event.getJoinLangItems(); index 0 is
	 * the pair the read-event branch of the register button submits.
	 */
	private ArrayList<JoinLanguageView> joinLangViews = new ArrayList<JoinLanguageView>();

	/**
	 * Starts as an empty Event so initViews can store the requested id before any response exists;
	 * updateViews later replaces it with the model it receives.
	 */
	private Event event = new Event();
	/**
	 * When true, a "don't see again" button is added that asks the server to stop showing this
	 * event and closes the pop-up once it answers.
	 */
	private boolean isAutoPopUp;

	public EventPopUp(Context context, View anchor, long id, boolean isAutoPopUp){
		super(anchor);
		this.context = context;
		this.isAutoPopUp = isAutoPopUp;
		// initViews ends by sending the network request, so constructing the pop-up already starts
		// loading, and the window appears only when the response arrives.
		initViews(id);
	}

	private void initViews(long id){
		event.setId(id);

		final int HALP_PADDING = UIUtil.getDpToPix(context, 8);
		scrollView = new ScrollView(context);
		scrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		scrollView.setBackgroundResource(R.color.black_alpha);
		scrollView.setPadding(HALP_PADDING, HALP_PADDING, HALP_PADDING, HALP_PADDING);

		mainView = new AbsEventView(context);
		// The view stays in its loading state until the success or error callback in
		// reqUpdateModel clears it.
		mainView.setLoading(true);
		scrollView.addView(mainView);

		setContentView(scrollView);

		mainView.setApplyTitleTVAttr(AppGlobalContainer.getLangSet("plz_sel_lang"));

		mainView.setCloseBtnAttr(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		if(isAutoPopUp){
			mainView.setDontSeeBtnsAttr(AppGlobalContainer.getLangSet("dont_see_again"), new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dontSeeEvent();
				}
			});
		}

		// The share button uses RelativeLayout params aligned to the right because addViewToDateRL
		// places it inside the view's date row.
		RelativeLayout.LayoutParams shareBtnParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		shareBtnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

		int padding = UIUtil.getDpToPix(context, 4);
		shareBtn = new LinearLayout(context);
		shareBtn.setOrientation(LinearLayout.HORIZONTAL);
		shareBtn.setLayoutParams(shareBtnParams);
		shareBtn.setGravity(Gravity.CENTER);
		shareBtn.setPadding(padding, padding, padding, padding);
		shareBtn.setBackgroundResource(R.drawable.btn_custom_gray_round_stoke);

		int shareImgSize = UIUtil.getDpToPix(context, 18);
		ImageView shareIV = new ImageView(context);
		shareIV.setLayoutParams(new LinearLayout.LayoutParams(shareImgSize, shareImgSize));
		shareIV.setImageResource(R.drawable.com_share_nor);

		TextView shareTV = new TextView(context);
		shareTV.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		shareTV.setPadding(UIUtil.getDpToPix(context, 4), 0, 0, 0);
		shareTV.setGravity(Gravity.CENTER);


		shareTV.setText(AppGlobalContainer.getLangSet("share"));
		shareTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_normal));
		shareTV.setTextColor(context.getResources().getColor(R.color.black_level4));
		shareBtn.addView(shareIV);
		shareBtn.addView(shareTV);

		shareBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				doShare(v);
			}
		});

		mainView.addViewToDateRL(shareBtn);

		reqUpdateModel();
	}

	@Override
	public void updateViews(Object model) {
		// Null or non-Event models are ignored, leaving the current event and button handlers as
		// they were.
		if(model == null || !(model instanceof Event)) return;

		event = (Event) model;

		// For read events, sharing and the points text are hidden; the register handler below also
		// branches on this flag.
		if(event.isReadEvent()){
			shareBtn.setVisibility(View.GONE);
			mainView.setVisiblePointTxt(false);
		}

		mainView.setApplyBtnAttr(AppGlobalContainer.getLangSet("register"), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Non-read events, or any event without language rows, go through applyEvent and
				// its checkbox selection. Read events instead require gender, age and agreement,
				// checked in that order, with a toast for the first one missing.
				if(!event.isReadEvent() || joinLangViews.size() <= 0){
					applyEvent();
					return;
				}

				String sexStr = mainView.getSelSex();
				if(sexStr == null){
					Toast.makeText(context, AppGlobalContainer.getLangSet("plz_sel_sex"), Toast.LENGTH_LONG).show();
					return;
				}

				String ageStr = mainView.getSelAge();
				if(ageStr == null){
					Toast.makeText(context, AppGlobalContainer.getLangSet("plz_sel_age"), Toast.LENGTH_LONG).show();
					return;
				}

				if(!mainView.agreed()){
					Toast.makeText(context, AppGlobalContainer.getLangSet("use_info"), Toast.LENGTH_LONG).show();
					return;
				}

				// Check lang
				joinLangViews.get(0).setChecked(true);
				// setChecked only sets the row's flag and does not tick the checkbox on screen, so
				// getJoinInfo returns the first pair's "fromId_toId" even if the user never ticked
				// it.
				Map<String, String> params = new HashMap<String, String>();
				params.put("lang_ids", joinLangViews.get(0).getJoinInfo());
				params.put("gender", sexStr);
				params.put("age_group", ageStr);

				joinEvent(params);
			}
		});

		// The first pair's source language code sets the language of the view's own texts; with no
		// pairs this step is skipped.
		if(event.getJoinLangItems().size() > 0){
			mainView.setLangSet(event.getJoinLangItems().get(0).getFromLangItem().getCode());
		}
	}

	@Override
	public void reqUpdateModel() {
		FLNetwork.ResponseListener<JSONObject> listener = new FLNetwork.ResponseListener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				// The window is shown only here, after a successful load; setDetail fills the
				// event before setEventAttrs builds the rows that updateViews and setBtnEnable
				// then read.
				show();
				mainView.setLoading(false);
				event.setDetail(response);
				setEventAttrs();
				updateViews(event);
				setBtnEnable();
			}
		};

		FLNetwork.ErrorListener mErrorListener = new FLNetwork.ErrorListener() {
			@Override
			public void onError(TorberexException exception) {
				// On failure only the loading state is cleared; show() is not called from this
				// callback.
				mainView.setLoading(false);
			}
		};

		EventController.getEventItem(context, listener, mErrorListener, event.getId());
	}

	private void initTopImage(){
		// A non-empty banner URL is taken to mean there is at least one image item; the first item
		// is cast to ImageItem and used as the top image.
		if(event.getBannerImgUrl().length() > 0){
			mainView.setTopImage((ImageItem) event.getImageItems().get(0));
		}
	}

	private void setEventAttrs(){
		mainView.setReadTrMode(event.isReadEvent());
		setStr();
		initTopImage();
		setYoutubeViews();
		initJoinLangViews();
		setBtnEnable();
	}

	private void setStr(){
		// Reads fixed positions 0, 2 and 5 as the period, the participation guide and the
		// precautions, so the list needs at least six entries or get() throws
		// IndexOutOfBoundsException.
		List<String> strList = event.getStrList();
		mainView.setPeriodTVAttr(strList.get(0));
		mainView.setGuideAttr(AppGlobalContainer.getLangSet("how_to_participate"), strList.get(2), null);
		mainView.setPrecautionTVAttr(strList.get(5));
	}

	private void setYoutubeViews(){
		// Video thumbnails are skipped entirely while the application's isChinaMode flag is set.
		if(!TorberexApplication.isChinaMode){
			List<String> youtubeIDList = event.getYoutubeIDList();
			for (int i = 0, ls = youtubeIDList.size(); i < ls; i++) {
				String youtubeID = youtubeIDList.get(i);
				YoutubeThumbView youtubeView = new YoutubeThumbView(context, null, youtubeID);
				youtubeView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				mainView.addViewToMid(youtubeView);
			}
		}
	}

	private void initJoinLangViews(){
		List<JoinLanguage> joinLanguages = event.getJoinLangItems();
		for(int i = 0, li = joinLanguages.size(); i < li; i++){
			JoinLanguage joinLanguage = joinLanguages.get(i);
			// Rows are created unlocked; setBtnEnable disables their checkboxes afterwards if the
			// event is already joined.
			JoinLanguageView view = new JoinLanguageView(context, joinLanguage, false);
			mainView.addJoinLangView(view);
			joinLangViews.add(view);
		}
	}

	private void setBtnEnable(){
		// Nothing changes until the user has joined. After that, read events hide the info panel,
		// and other events get a disabled register button labelled as joined plus checkboxes that
		// can no longer change.
		if(!event.isEventJoined()) return;
		if(event.isReadEvent()){
			mainView.setVisibleInfoPan(false);
		}else{
			mainView.setApplyBtnEnable(false, AppGlobalContainer.getLangSet("joined"));
			for(int i = 0, li=joinLangViews.size(); i < li; i++){
				JoinLanguageView view = joinLangViews.get(i);
				view.setClickable(false);
			}
		}
	}

	private void doShare(View view){
		// For example, event id 42 shares the header "[<app name> Event]", the banner title and
		// the link built from the API domain plus "/events/42".
		String header = "[" + getContext().getResources().getString(R.string.app_name) + " Event]";
		String text = event.getBannerTitle();

		String callbackUrl = APIController.getDomain() + "/events/" + event.getId();

		Util.shareWithText(getContext(), view, header, text, callbackUrl);
	}

	private void dontSeeEvent(){
		FLNetwork.ResponseListener<JSONObject> listener = new FLNetwork.ResponseListener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				dismiss();
			}
		};

		EventController.dontSeeEvent(context, listener, null, event.getId());
	}

	private void applyEvent(){
		// Joins each checked row's "fromId_toId" with commas; for example, checked rows 3_7 and
		// 3_9 give "3_7,3_9". Unchecked rows return an empty string and are skipped, so no stray
		// commas appear.
		String langParam = "";
		boolean isFirst = true, selected = false;
		for(JoinLanguageView joinLangItem : joinLangViews){
			String param = joinLangItem.getJoinInfo();
			if(param.length()>0){
				if(!isFirst){
					langParam += ",";
				}
				langParam += param;
				isFirst = false;
				selected = true;
			}
		}

		// With nothing checked, an alert asks for a language and no request is sent.
		if(!selected){
			AlertDialog.Builder builder = DialogFactory.makeAlertDialog(context, TAG, AppGlobalContainer.getLangSet("plz_sel_lang"), AppGlobalContainer.getLangSet("ok"), null);
			builder.show();
			return;
		}

		Map<String, String> params = new HashMap<String, String>();
		params.put("lang_ids", langParam);

		joinEvent(params);
	}

	private void joinEvent(Map<String, String> params){
		// The loading dialog is dismissed in both callbacks, so it is closed whether the join
		// succeeds or fails.
		final ProgressDialog loadingDialog = DialogFactory.makeLoadingDialog(context, AppGlobalContainer.getLangSet("msg_wait"));
		loadingDialog.show();

		FLNetwork.ResponseListener<JSONObject> listener = new FLNetwork.ResponseListener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				loadingDialog.dismiss();
				dismiss();
				// The local profile marks this event as joined ("Y") before any navigation
				// happens.
				UserProfileModel.updateEventJoinInfo(event.getId(), "Y");

				// Add Event Fragment, Move to Translate Tab
				if(UserProfileModel.eventList.size() > 0){
					// When the profile holds at least one event, the first one is cached in
					// DataCache, the translate tab is selected and EventFragment is added on top;
					// with an empty list the pop-up simply closes.
					DataCache.getInstance().put(UserProfileModel.eventList.get(0));
					NaviUtil.moveTab(context, CodeBook.MAIN_TAB_TRANSLATE.TRANSLATE.getSeqCode());
					NaviUtil.addFragment(context, new EventFragment());
				}
			}
		};

		FLNetwork.ErrorListener mErrorListener = new FLNetwork.ErrorListener() {
			@Override
			public void onError(TorberexException exception) {
				loadingDialog.dismiss();
				exception.printError(context, exception.getMessage());
			}
		};

		EventController.joinEvent(context, listener, mErrorListener, event.getId(), params);
	}

	@Override
	public void show() {
		// preShow from PopView runs before showAtLocation, which centres the pop-up on the
		// anchor's window with no offset; the screen view is then recorded as "Event".
		preShow();

		int[] location = new int[2];
		this.anchor.getLocationOnScreen(location);

		this.window.showAtLocation(this.anchor, Gravity.CENTER, 0, 0);
		Util.setGoogleTrakerScreen("Event");
	}
}
