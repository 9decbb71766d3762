/*
 * Shows a page where the user translates request items, or records audio for read events, for the
 * event chosen in a banner pager, in a selected target language. Event details arrive one per
 * attended event through uiCallBack. The event at the pager's current position fills the counters,
 * picks a language and asks for the first batch of request items, which pass through
 * processEventReqTr into eventReqItems. The item at index 0 is the one shown. Submitting or
 * skipping removes it in nextEventTr, and refreshNextEventTr fetches more once the list is empty.
 * The last submitted item is kept so its translation can be edited in the history box.
 */
package com.torberex.app.ui.event;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.api.controller.EventController;
import com.torberex.app.api.controller.TRRequestController;
import com.torberex.app.api.network.APIRequestManager;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.main.BaseActivity;
import com.torberex.app.main.NaviController;
import com.torberex.app.main.UiHelper;
import com.torberex.app.model.Event;
import com.torberex.app.model.FlagData;
import com.torberex.app.model.JoinLanguage;
import com.torberex.app.model.Language;
import com.torberex.app.model.Practice;
import com.torberex.app.ui.common.iActionBar;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.AudioRecorderEventView;
import com.torberex.app.widgets.CustomDialog;
import com.torberex.app.widgets.SelectLanguageDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 이벤트 번역하기 화면
 */
public class EventTranslateView extends LinearLayout implements iActionBar, UiHelper {
	private static final String TAG = EventTranslateView.class.getSimpleName();
	
	private Context context;
	private NaviController naviController;
	
	/**
	 * Title returned by getPageName, set once in the constructor from the localized "event"
	 * string.
	 */
	private String pageName = "";
	
	/**
	 * 페이저 컨트롤 리스트 아이템
	 */
	private ArrayList<Event> attendedEventItems = new ArrayList<Event>();
	
	/**
	 * 이벤트 요청 리스트 아이템
	 */
	private ArrayList<Practice> eventReqItems = new ArrayList<Practice>();
	
	/**
	 * Null until the first Event callback for the current page picks it, or until the language
	 * dialog replaces it; its id goes into every request-item fetch.
	 */
	private Language selectedLangItem; 	// 현재 선택중인 언어 아이템 (변경 가능)
	
	private FrameLayout flagPan;
	private ImageView flagImg;
	private TextView flagTxt;
	
	private LinearLayout todayTrCountPan;
	private TextView todayTrCountTxt;
	private TextView todayTrCountLabel;
	
	private LinearLayout totalTrCountPan;
	
	private TextView totalTrCountTxt;
	private TextView totalTrCountLabel;
	
	private TextView availPointsTxt;
	private TextView availPointsLabel;
	
	private TextView curContentTxt;		// 1st 요청 컨텐츠
	private TextView passBtn;
	
	private LinearLayout contentPan;
	
	private EditText historyEdit;
	private ImageButton historyEditBtn;
	private Button historyOKBtn;
	
	private ViewPager pager;
	
	private EventPagerAdapter adapter;
	
	private TextView comfirmBtn;
	private EditText contentEdit;
	private TextView historyTxt;
	
	private ProgressBar loading;
	private ProgressBar flagLoading;
	private ProgressBar editLoading;
	
	/**
	 * The request most recently submitted; the history edit sends its rev id.
	 */
	private Practice latestPracticeItem;
	/**
	 * Text last sent for latestPracticeItem; it is restored into the history box when that box is
	 * empty, and replaced only after an edit succeeds.
	 */
	private String latestTrContent = "";
	
	/**
	 * True between enableHistoryEdit and disableHistoryEdit; it decides whether a history button
	 * tap unlocks the box or sends the edit.
	 */
	private boolean isEnableHistory = false;
	
	/**
	 * This view as a UiHelper, passed to EventController so fetched events and request lists come
	 * back through uiCallBack.
	 */
	private UiHelper uiHelper = this;
	
	// for recorder
	private AudioRecorderEventView audioRecorder;
	
	/**
	 * The given list is kept by reference and shared with the pager adapter; uiCallBack and
	 * updateEventItem overwrite its entries in place.
	 */
	public EventTranslateView(Context context, NaviController naviController, ArrayList<Event> attendedEventItems){
		super(context);
		
		this.context = context;
		this.naviController = naviController;
		this.attendedEventItems = attendedEventItems;
		
		pageName = AppGlobalContainer.getLangSet("event");
		
		setAttrsToView();
	}
	
	/**
	 * Inflates the layout into this view, binds the widgets, wires the listeners and builds the
	 * pager adapter, which starts one event fetch per attended event. The cast below requires
	 * context to be a BaseActivity.
	 */
	private void setAttrsToView() {
		setBackgroundResource(R.color.tab_bg);
		
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.event_tr_layout, this, true);
		
		flagPan = (FrameLayout)findViewById(R.id.event_flag_pan);				// 언어 변경 버튼
		flagImg = (ImageView)findViewById(R.id.event_flag_img);					// 변경 언어 이미지
		flagTxt = (TextView)findViewById(R.id.event_flag_txt);					// 변경 언어 텍스트
		todayTrCountPan = (LinearLayout)findViewById(R.id.event_today_pan);		// 오늘의 번역 수 레이아웃
		todayTrCountTxt = (TextView)findViewById(R.id.event_today_count_txt);	// 오늘의 번역 수
		todayTrCountLabel = (TextView)findViewById(R.id.event_today_count_label);
 		totalTrCountPan = (LinearLayout)findViewById(R.id.event_total_pan);		// 누적 번역 수 레이아웃
		totalTrCountTxt = (TextView)findViewById(R.id.event_total_count_txt);	// 누적 번역 수 텍스트
		totalTrCountLabel = (TextView)findViewById(R.id.event_total_count_label);
		availPointsTxt = (TextView)findViewById(R.id.event_avail_point_txt);	// 사용 가능한 포인트 수 표시
		availPointsLabel = (TextView)findViewById(R.id.event_avail_point_label);
		curContentTxt = (TextView)findViewById(R.id.event_1st_content);			// 1st 요청 컨텐츠 표시
		passBtn = (TextView)findViewById(R.id.event_pass_btn);						// 지나가기 버튼
		
		contentPan = (LinearLayout)findViewById(R.id.event_tr_pan);				// 번역창
		contentEdit = (EditText)findViewById(R.id.event_tr_edit);				// 입력 창
		comfirmBtn = (TextView)findViewById(R.id.event_comfirm_btn);			// 확인 버튼
		historyTxt = (TextView)findViewById(R.id.event_history_txt);			// 번역 히스토리 텍스트
		historyEdit = (EditText)findViewById(R.id.event_history_edit);			// 번역 히스토리 입력 창
		historyEditBtn = (ImageButton)findViewById(R.id.event_history_imgbtn);	// 번역 히스토리 버튼
		historyOKBtn = (Button)findViewById(R.id.event_history_btn);			// 번역 히스토리 버튼
		
		editLoading = (ProgressBar)findViewById(R.id.event_edit_loading);
		flagLoading = (ProgressBar)findViewById(R.id.event_flag_loading);
		loading = (ProgressBar)findViewById(R.id.event_loading);
		
		// Set Listeners
		flagPan.setOnClickListener(getChangeLangListener());
		
		contentPan.setOnClickListener(getContentPanListener());
		contentEdit.addTextChangedListener(getContentChangedListener());
		passBtn.setOnClickListener(getSkipListener());
		
		todayTrCountPan.setOnClickListener(getTodayHistoryListener());
		totalTrCountPan.setOnClickListener(getTotalHistoryListener());
		
		comfirmBtn.setOnClickListener(getComfirmListener());
		
		historyEditBtn.setOnClickListener(getHistoryBtnListener());
		historyOKBtn.setOnClickListener(getHistoryBtnListener());
		
		// Page Event
		pager = (ViewPager)findViewById(R.id.event_pager);
		// The pager's height is a third of the screen width, e.g. 1080 px wide gives 360 px.
		pager.getLayoutParams().height = UIUtil.getScreenWidth(context) / 3;
		
		adapter = new EventPagerAdapter(((BaseActivity) context).getSupportFragmentManager(), attendedEventItems);
		pager.setAdapter(adapter);
		
		// Set App Strings
		passBtn.setText(AppGlobalContainer.getLangSet("skip"));
		comfirmBtn.setText(AppGlobalContainer.getLangSet("ok"));
		contentEdit.setHint(AppGlobalContainer.getLangSet("input_text"));
		flagTxt.setText(AppGlobalContainer.getLangSet("language"));
		todayTrCountLabel.setText(AppGlobalContainer.getLangSet("today_tr"));
		totalTrCountLabel.setText(AppGlobalContainer.getLangSet("all_tr"));
		availPointsLabel.setText(AppGlobalContainer.getLangSet("my_points"));  // 남은 포인트
		// Available points are total minus used, e.g. 500 and 120 show 380.
		availPointsTxt.setText(String.valueOf(UserProfileModel.points - UserProfileModel.usedPoints));
		
		// Confirm stays disabled until the content watcher sees text.
		setEnabledComfirm(false);
		
		editLoading.setVisibility(View.INVISIBLE);
		flagLoading.setVisibility(View.INVISIBLE);
		loading.setVisibility(View.INVISIBLE);
		
		disableHistoryEdit();
	}
	
	/**
	 * Content의 변화를 모니터링
	 * 
	 * @return
	 */
	private TextWatcher getContentChangedListener() {
		TextWatcher watcher = new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Enables confirm for any non-empty text and disables it again when the box is
				// cleared.
				setEnabledComfirm((s.length() > 0)? true : false);
			}
		};

		return watcher;
	}
	
	/**
	 * 번역 확인 버튼 리스너
	 * 
	 * @return
	 */
	private OnClickListener getComfirmListener() {
		OnClickListener listener = new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// With no request item queued there is nothing to submit.
				if(eventReqItems == null || eventReqItems.size() == 0){
					return;
				}
				
				// Confirm is disabled while the request runs, so another tap cannot send the same
				// head item twice; the error listener turns it back on.
				loading.setVisibility(View.VISIBLE);
				setEnabledComfirm(false);
				
				Response.Listener<Object> listener = new Response.Listener<Object>() {

					@Override
					public void onResponse(Object response) {
						loading.setVisibility(View.INVISIBLE);
						
						// The counters are raised locally from their shown text instead of being
						// fetched again, e.g. "4" and "120" become 5 and 121.
						int todayCount = Integer.valueOf(todayTrCountTxt.getText().toString());
						int totalCount = Integer.valueOf(totalTrCountTxt.getText().toString());
						
						todayCount++;
						totalCount++;
						
						todayTrCountTxt.setText(String.valueOf(todayCount));
						totalTrCountTxt.setText(String.valueOf(totalCount));
						
						// The source and translation are copied into the history views before
						// nextEventTr replaces the shown item and clears the edit box.
						historyTxt.setText(curContentTxt.getText().toString());
						
						latestTrContent = contentEdit.getText().toString();
						historyEdit.setText(latestTrContent);
						
						nextEventTr(false);
						disableHistoryEdit();
					}
					
				};
				
				Response.ErrorListener errorListener = new Response.ErrorListener() {
					
					@Override
					public void onErrorResponse(VolleyError error) {
						TorberexException exception = new TorberexException(error);
						exception.printError(TAG);
						
						loading.setVisibility(View.INVISIBLE);
						setEnabledComfirm(true);
					}
				};
				
				
				// if audio event then post audio file
				if(attendedEventItems.get(pager.getCurrentItem()).isReadEvent()) {
					TRRequestController.submitTranslation(context, 
							listener, errorListener, 
							eventReqItems.get(0).getTweetId(), audioRecorder.getAudioFile());
					
				}else {
					TRRequestController.submitTranslation(context, 
							listener, errorListener,
							eventReqItems.get(0).getTweetId(), 
							contentEdit.getText().toString());
				}
				
				
			}
		};
		
		return listener;
	}
	
	/**
	 * Skip 버튼 리스너
	 * 
	 * @return
	 */
	private OnClickListener getSkipListener(){
		OnClickListener listener = new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A skip tap does nothing when no item is queued.
				if(eventReqItems.size() <= 0)
					return;
				
				// When a recorder exists and reports it is not prepared, the skip is confirmed
				// through a dialog first; otherwise it happens at once.
				if(audioRecorder != null && !audioRecorder.isPrepared()) {
					AlertDialog.Builder dialog = CustomDialog.makeAlertDialog(context, TAG, null, AppGlobalContainer.getLangSet("skip_tr"), AppGlobalContainer.getLangSet("ok"), AppGlobalContainer.getLangSet("no"), new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							skipCurEventReq();
						}
					}, null);
					dialog.show();
					
					return;
				}
				
				skipCurEventReq();
			}
		};
		
		return listener;
	}
	
	/**
	 * Skips the head item, then resets any recorder so its audio does not carry over to the next
	 * item.
	 */
	private void skipCurEventReq(){
		skipEventTr();
		
		if(audioRecorder != null)
			audioRecorder.resetAudio();
	}
	
	/**
	 * 언어 변경 버튼 리스너
	 * 
	 * @return
	 */
	private OnClickListener getChangeLangListener() {
		OnClickListener listener = new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Collects the current event's joined target languages whose id differs from the
				// selected one, e.g. joined A, B, C with B selected offers A and C. With none
				// left, no dialog opens.
				final List<Language> selectedLangItems = new ArrayList<Language>();
				
				int li = attendedEventItems.get(pager.getCurrentItem()).getJoinLangItems().size();
				for(int i=0;i<li;i++){
					Language langItem = attendedEventItems.get(pager.getCurrentItem()).getJoinLangItems().get(i).getToLangItem();
					if(selectedLangItem.getId() != langItem.getId() && attendedEventItems.get(pager.getCurrentItem()).getJoinLangItems().get(i).isJoined())
						selectedLangItems.add(langItem);
				}
				
				if(selectedLangItems.size() == 0)
					return;
				
				SelectLanguageDialog flagDialog = new SelectLanguageDialog(context, selectedLangItems, false, false);
				flagDialog.setNegativeButton(AppGlobalContainer.getLangSet("cancel"), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				flagDialog.setAdapter(flagDialog.getLanguageAdapter(), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int index) {
						
						flagLoading.setVisibility(View.VISIBLE);
						// The selection is replaced before the fetch, so the flag image and later
						// fetches use the new language.
						selectedLangItem = selectedLangItems.get(index);
						
						
						Response.Listener<String> getListener = new Response.Listener<String>() {
							
							@Override
							public void onResponse(String response) {
								
								// Items queued for the previous language are dropped.
								eventReqItems = new ArrayList<Practice>();
								
								int methodType = APIRequestManager.GET;
								
								try {
									JSONArray jsonArr = new JSONArray(response);
									
									// An empty first answer leads to a second fetch in
									// getEventReqItems; otherwise the parsed list is handed to
									// processEventReqTr.
									if(jsonArr.length() == 0 && methodType != APIRequestManager.POST){
										getEventReqItems();
									}else{
										flagLoading.setVisibility(View.INVISIBLE);
										
										processEventReqTr(EventController.makeEventReqItems(context, jsonArr));
									}	
									
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						};
							
						EventController.getEventReqItems(context, getListener, 
								attendedEventItems.get(pager.getCurrentItem()).getEventId(), 
								selectedLangItem.getId(), 
								false,
								flagLoading,
								attendedEventItems.get(pager.getCurrentItem()).isReadEvent());
					}
				});
				flagDialog.show();
			}
		};
		
		return listener;
	}
	
	/**
	 * Fetches request items for the current event and selected language with the flag set to true.
	 * The answer replaces the queue and is processed even when empty, which brings up the
	 * no-new-contents toast.
	 */
	private void getEventReqItems(){
		Response.Listener<String> postListener = new Response.Listener<String>() {
			
			@Override
			public void onResponse(String response) {
				try {
					eventReqItems = new ArrayList<Practice>();
					flagLoading.setVisibility(View.INVISIBLE);
					JSONArray jsonArr = new JSONArray(response);
					
					processEventReqTr(EventController.makeEventReqItems(context, jsonArr));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
			
		EventController.getEventReqItems(context, 
				postListener, 
				attendedEventItems.get(pager.getCurrentItem()).getEventId(), 
				selectedLangItem.getId(), 
				true, flagLoading,
				attendedEventItems.get(pager.getCurrentItem()).isReadEvent());
	}
	
	/**
	 * 오늘의 번역 목록 버튼 리스너
	 * 
	 * @return
	 */
	private OnClickListener getTodayHistoryListener() {
		OnClickListener listener = new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				UIUtil.closeKeyBoard(context, contentEdit);
				// Opens the history view for the current event, passing 0 for today's list; the
				// total listener passes 1.
				naviController.push(new EventHistoryView(
						context, 
						attendedEventItems.get(pager.getCurrentItem()).getEventId(), 
						0,
						attendedEventItems.get(pager.getCurrentItem()).isReadEvent()));
			}
		};
		
		return listener;
	}
	
	/**
	 * 전체 번역 목록 버튼 리스너
	 * 
	 * @return
	 */
	private OnClickListener getTotalHistoryListener() {
		OnClickListener listener = new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				UIUtil.closeKeyBoard(context, contentEdit);
				naviController.push(new EventHistoryView(
						context, 
						attendedEventItems.get(pager.getCurrentItem()).getEventId(), 
						1,
						attendedEventItems.get(pager.getCurrentItem()).isReadEvent()));
			}
		};
		
		return listener;
	}
	
	/**			
	 * 번역창 패널 클릭 시 리스너
	 */
	private OnClickListener getContentPanListener() {
		OnClickListener listener = new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				contentEdit.requestFocus();
				UIUtil.openKeyboard(context, contentEdit);
				
				// Refills an emptied history box with the last sent text, but only once something
				// has been submitted.
				if(historyEdit.getText().length() == 0){
					if(latestPracticeItem != null)
						historyEdit.setText(latestTrContent);
				}
			}
		};
		
		return listener;
	}
	
	private OnClickListener getHistoryBtnListener(){
		OnClickListener listener = new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// This handles three states. If nothing was submitted and the history box is
				// empty, focus goes to the main edit box. If the box is read-only, it is unlocked
				// for editing. If it is unlocked, its text is sent under latestPracticeItem's rev
				// id and locked again on success. Both history buttons share this listener.
				if(latestPracticeItem == null && 
						historyEdit.getText().length() == 0)
				{
					contentEdit.requestFocus();
					UIUtil.openKeyboard(context, contentEdit);
					return;
				}else{
					if(!isEnableHistory){
						enableHistoryEdit();
						historyEdit.requestFocus();
						UIUtil.openKeyboard(context, historyEdit);
					}else{
						editLoading.setVisibility(View.VISIBLE);
						
						Response.Listener<Object> listener = new Response.Listener<Object>() {
							@Override
							public void onResponse(Object response) {
								// The stored text changes only after the server accepts the edit.
								latestTrContent = historyEdit.getText().toString();
								disableHistoryEdit();
								
								editLoading.setVisibility(View.INVISIBLE);
							}
						};
						
						TRRequestController.editEventTr(
								context, 
								listener, 
								latestPracticeItem.getRevId(), 
								historyEdit.getText().toString(), 
								editLoading);
					}
				}
			}
		};
		
		return listener;
	}
	
	/**
	 * Text color follows the state, white when enabled and gray when disabled.
	 */
	public void setEnabledComfirm(boolean enabled){
		comfirmBtn.setEnabled(enabled);
		comfirmBtn.setTextColor(getResources().getColor(enabled? R.color.white : R.color.gray));
	}
	
	/**
	 * Unlocks the history box and swaps the image button for the OK button; disableHistoryEdit
	 * reverses both.
	 */
	private void enableHistoryEdit(){
		isEnableHistory = true;
		historyEdit.setEnabled(true);
		historyEditBtn.setVisibility(View.GONE);
		historyOKBtn.setVisibility(View.VISIBLE);
	}
	
	private void disableHistoryEdit(){
		isEnableHistory = false;
		historyEdit.setEnabled(false);
		historyEditBtn.setVisibility(View.VISIBLE);
		historyOKBtn.setVisibility(View.GONE);
	}
	
	/**
	 * 참여한 언어 아이템 중에서 활성화된 언어 아이템 조회
	 * 
	 * @return
	 */
	private Language getJoinedLangItem(){
		// Returns the first joined target language of the current event, in list order.
		int curIndex = pager.getCurrentItem();
		int li = attendedEventItems.get(curIndex).getJoinLangItems().size();
		for(int i=0;i<li;i++){
			Event eventItem = attendedEventItems.get(curIndex);
			if(eventItem.getJoinLangItems().get(i).isJoined())
				return eventItem.getJoinLangItems().get(i).getToLangItem();
		}	
		
		// if there is no joined language
		// fall back to the language item with id 17
		return AppGlobalContainer.getLangItemById(17);
	}
	
	/**
	 * 번역 스킵
	 */
	private void skipEventTr(){
		
		// FIXME aync 인지, 응답코드도 필요한지
		EventController.deleteEventReqItem(context, eventReqItems.get(0).getRevId(), attendedEventItems.get(pager.getCurrentItem()).isReadEvent());
		// The head item is deleted on the server by rev id, and the page moves on without waiting
		// for an answer; passing true leaves latestPracticeItem unchanged.
		nextEventTr(true);
	}
	
	/**
	 * 다음 번역 
	 */
	private void nextEventTr(boolean isSkip){
		// A submitted item is kept so the history edit can send its rev id later. The list must
		// not be empty here; both callers check this before calling.
		if(!isSkip)
			latestPracticeItem = eventReqItems.get(0);
		// Removes the head, shows the new head and clears the edit box. After a read event
		// submission, the recorder is reset, confirm is disabled and a toast appears. Last, more
		// items are fetched if the queue is now empty.
		eventReqItems.remove(0);
		
		refreshCurEventTr();
		contentEdit.setText("");
		
		if(!isSkip && attendedEventItems.get(pager.getCurrentItem()).isReadEvent()) {
			audioRecorder.resetAudio();
			
			setEnabledComfirm (false);
			
			Toast.makeText(context, AppGlobalContainer.getLangSet("registered"), Toast.LENGTH_SHORT).show();
		}
		
		refreshNextEventTr();
	}
	
	/**
	 * 현재 EventReqItem 갱신
	 */
	private void refreshCurEventTr(){
		if(eventReqItems.size() > 0){
			// Builds "[<points><unit>] <content>". The first pointStr.length()+3 characters get a
			// fixed color, bold style and medium size, e.g. 50 points styles five characters: "[",
			// "5", "0" and the next two.
			String pointStr = String.valueOf(eventReqItems.get(0).getPoints());
			
			SpannableStringBuilder sb = new SpannableStringBuilder("[" + pointStr + getResources().getString(R.string.points_unit) + "] " + eventReqItems.get(0).getContentTxt());
		    ForegroundColorSpan fcs = new ForegroundColorSpan(Color.rgb(44, 107, 180));
		    StyleSpan bss = new StyleSpan(android.graphics.Typeface.BOLD);
		    sb.setSpan(fcs, 0, pointStr.length() + 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		    sb.setSpan(bss, 0, pointStr.length() + 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		    
		    sb.setSpan(new AbsoluteSizeSpan((int)getResources().getDimension(R.dimen.font_medium)), 0, pointStr.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		    
		    curContentTxt.setText(sb);
		}else{
			// An empty queue clears the shown request text.
			curContentTxt.setText("");
		}
	}
	
	/**
	 * 다음 EventReqItem 갱신
	 */
	private void refreshNextEventTr(){
		// An empty queue triggers a fetch with the flag set to true; the list comes back through
		// uiCallBack and on to processEventReqTr.
		if(eventReqItems.size() <= 0){
			int curIndex = pager.getCurrentItem();
			
			EventController.getEventReqItems(context, uiHelper, 
					attendedEventItems.get(curIndex).getEventId(), 
					selectedLangItem.getId(),
					true,
					attendedEventItems.get(curIndex).isReadEvent());
		}
	}
	
	/**
	 * Builds one EventBannerView per attended event up front, and getItem returns the prebuilt
	 * fragment at that position. It shares the event list with the outer view.
	 */
	private class EventPagerAdapter extends FragmentStatePagerAdapter {
		private ArrayList<Event> eventItems;
	    private ArrayList<EventBannerView> eventFragItems;
	    
		public EventPagerAdapter(FragmentManager fm, ArrayList<Event> eventItems) {
			super(fm);
			
			this.eventItems = eventItems;
			eventFragItems = new ArrayList<EventBannerView>();
			initFragmetns();
		}

		@Override
		public Fragment getItem(int position) {
			return eventFragItems.get(position);
		}

		@Override
		public int getCount() {
			return eventItems.size();
		}
		
		/**
		 * Sends one event fetch per event. Each result reaches uiCallBack, which passes it back
		 * through updateEventItem.
		 */
		private void initFragmetns(){
			int li = eventItems.size();
			for(int i=0;i<li;i++){
				// get event info
				EventController.getEventItem(context, uiHelper, eventItems.get(i).getEventId());
				eventFragItems.add(new EventBannerView());
			}
		}
		
		/**
		 * Stores the fetched event and pushes it into the banner fragment at the same position.
		 */
		public void updateEventItem(int position, Event eventItem){
			eventItems.set(position, eventItem);
			eventFragItems.get(position).updateContent(eventItem);
		}
	}

	@Override
	public String getPageName() {
		return pageName;
	}

	@Override
	public void uiCallBack(Object result) {
		// Event results update the banner and page; any other result is treated as a list of
		// request items.
		if(result instanceof Event){
			Event eventItem = (Event)result;		
			// The event is stored at the index of the event with the same id; only the event at
			// the pager's current position refreshes the rest of the page.
			int position = pager.getCurrentItem();
			// Ids are compared as strings. With no match, the position stays at the pager's
			// current page, e.g. id 7 found at index 2 stores the event at 2.
			for(int i=0;i<attendedEventItems.size();i++){
				if(String.valueOf(attendedEventItems.get(i).getEventId()).equals(String.valueOf(eventItem.getEventId()))){
					position = i;
					break;
				}
			}
			attendedEventItems.set(position, eventItem);
			adapter.updateEventItem(position, eventItem);
			if(position != pager.getCurrentItem())
				return;
			
			// Counters are overwritten only when the server value differs from the shown text.
			if(!totalTrCountTxt.getText().equals(String.valueOf(eventItem.getTotalTrCount())))
				totalTrCountTxt.setText(String.valueOf(eventItem.getTotalTrCount()));
			
			if(!todayTrCountTxt.getText().equals(String.valueOf(eventItem.getTodayTrCount())))
				todayTrCountTxt.setText(String.valueOf(eventItem.getTodayTrCount()));
			
			// The language is picked only once; later event callbacks keep the current choice.
			if(selectedLangItem == null){
				selectedLangItem = getJoinedLangItem();
			}
			
			// First fetch for this event and language, with the flag set to false.
			EventController.getEventReqItems(context, uiHelper, 
					eventItem.getEventId(), 
					selectedLangItem.getId(), 
					false,
					eventItem.isReadEvent());
			
			// For read events, the text box is hidden, a recorder is added to the content panel
			// and the history panel is hidden.
			if(attendedEventItems.get(pager.getCurrentItem()).isReadEvent()) {
				
				contentEdit.setVisibility(View.INVISIBLE);

				// replace with recorder
				audioRecorder = new AudioRecorderEventView (context, null, this);
				
				contentPan.addView(audioRecorder);
				
				// For an event that is not valid, confirm, skip and the recorder are disabled and
				// an alert is shown.
				if(!attendedEventItems.get(pager.getCurrentItem()).isValid()) {
					
					// disable audio record
					comfirmBtn.setEnabled(false);
					passBtn.setEnabled(false);
					audioRecorder.setEnabled(false);
					
					AlertDialog.Builder dialog = CustomDialog.makeAlertDialog(
							context, TAG, 
							AppGlobalContainer.getLangSet("rec_not_permitted"), 
							AppGlobalContainer.getLangSet("ok"),
							null);
					dialog.show();
				}
			
				this.findViewById(R.id.event_history_pan).setVisibility(View.GONE);
			}
			
		}else{
			if(((ArrayList<Practice>) result).size() >= 0)
				processEventReqTr((ArrayList<Practice>)result);
		}
	}

	@Override
	public void uiCallBack(int viewID, int value) {	
	}

	@Override
	public void errorCallBack(Object result) {
		
	}
	
	/**
	 * Sets the flag image for the selected language. An empty result only shows a toast and leaves
	 * the queue as it is. Otherwise the result is appended to a non-empty queue or becomes the
	 * queue, e.g. an empty queue and three results makes a three-item queue, and then the shown
	 * item is refreshed.
	 */
	private void processEventReqTr(ArrayList<Practice> result){
		flagImg.setBackgroundResource(FlagData.getHighImageResource(context, selectedLangItem.getId()));
		
		if(result.size() == 0){
			Toast.makeText(context, AppGlobalContainer.getLangSet("no_new_contents"), Toast.LENGTH_LONG).show();
		} else {
			if(eventReqItems != null && eventReqItems.size() > 0){
				eventReqItems.addAll(result);
			} else {
				eventReqItems = result;	
			}
			
			refreshCurEventTr();
			refreshNextEventTr();
		}
	}
}
