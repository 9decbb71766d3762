/*
 * A top bar holding the translate and request tabs, plus an event tab for only the first event
 * when UserProfileModel has any. A tab click either opens a filter popup menu or switches tabs;
 * changeTab is called both here and on TrRequestMainView so the tab styles and the list stay in
 * step. Each tab's click listener captures a tab code and a filter code, so choosing a filter
 * rebuilds that listener to reuse the new code. After clicks, the optional iEventListener is told
 * the event badge state.
 */
package com.torberex.app.ui.request;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import com.torberex.app.R;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.main.NaviController;
import com.torberex.app.ui.event.EventPopUp;
import com.torberex.app.ui.event.EventTranslateView;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;

public class TopTabView extends LinearLayout {
	private static final String TAG = "TopTabView";

	private TabView transTab;
	private TabView eventTab;
	private TabView reqTab;
	private iEventListener eventListener;
	private NaviController navigation;
	private ImageView newImg;
	
	public TopTabView(Context context, TrRequestMainView mainView, NaviController navigation) {
		super(context);
		this.navigation = navigation;
		setBackgroundColor(getResources().getColor(R.color.tab_bg));
		int OUTER_MARGIN = (int) getResources().getDimension(R.dimen.card_outer_margin);
		setPadding(OUTER_MARGIN, OUTER_MARGIN, OUTER_MARGIN, 0);
	    
		// On Gingerbread and lower, where the filter menu is never offered, the translate tab
		// starts on ALL; otherwise it starts on NEW. The same code is captured by its click
		// listener.
		transTab = new TabView(context, TrRequestType.TAB.TRANSLATE.getCode(), Util.isGingerbreadAndLower() ? TrRequestType.FILTER.ALL.getCode() : TrRequestType.FILTER.NEW.getCode());
		transTab.setOnClickListener(getTabOnClickListener(context, mainView, transTab, R.menu.popup_translate_filter,
				TrRequestType.TAB.TRANSLATE.getCode(), Util.isGingerbreadAndLower() ? TrRequestType.FILTER.ALL.getCode() : TrRequestType.FILTER.NEW.getCode()));
		addView(transTab);
		
		reqTab = new TabView(context, TrRequestType.TAB.REQUEST.getCode(), TrRequestType.FILTER.ALL.getCode());
		reqTab.setOnClickListener(getTabOnClickListener(context, mainView, reqTab, R.menu.popup_request_filter, 
				TrRequestType.TAB.REQUEST.getCode(), TrRequestType.FILTER.ALL.getCode()));
		addView(reqTab);
		
		// 이벤트가 있으면 이벤트 탭을 추가시킨다.
		if (UserProfileModel.eventList.size() > 0) {
			long eventId = UserProfileModel.eventList.get(0).getEventId(); // 보여주는 것은 1가지 이벤트
			makeEventTab(context, this.navigation, eventId);
		}
	}
	
	private void makeEventTab(Context context, final NaviController navigation, final long eventId) {
	    eventTab = new TabView(context, TrRequestType.TAB.EVENT.getCode());
	    ((LinearLayout.LayoutParams)eventTab.getLayoutParams()).setMargins(UIUtil.getDpToPix(context, -1), 0, 0, 0);
	    eventTab.setOnClickListener(getEventListener(this.navigation, eventId));
	    // The event tab is drawn in the disabled style, and changeTab never restyles it.
	    eventTab.disableTab();
	    
	    int size = UIUtil.getDpToPix(context, 14);
	    int INNER_PADDING = getResources().getDimensionPixelSize(R.dimen.standard_half_padding);
	    newImg = new ImageView(context);
	    LinearLayout.LayoutParams imgParam = new LinearLayout.LayoutParams(size, size);
	    imgParam.leftMargin = INNER_PADDING;
	    newImg.setLayoutParams(imgParam);
	    newImg.setBackgroundResource(R.drawable.notice_new);
	    eventTab.addTextRightView(newImg);
	    
	    // The badge shows only when eventNew is set and eventAlert is not; eventAlert takes
	    // precedence and hides it.
	    if(UserProfileModel.eventAlert) { // 나에 대한 이벤트 결과 발표 알림
	    	updateNewImg(false);
		} else if(UserProfileModel.eventNew) { // 새로운 이벤트가 등록됨 알림
			updateNewImg(true);
		} else {
			updateNewImg(false);
		}
	    
	    addView(eventTab);
	}
	
	public void setEventListener(iEventListener eventListener) {
		this.eventListener = eventListener;
	}
	
	private OnClickListener getEventListener(final NaviController navigation, final long eventId) {
	    return new OnClickListener(){
	    	@Override
	    	public void onClick(View v) {
	    		// Joined users go straight to the event translation view with the whole event
	    		// list; others get the event popup anchored on the event tab. Either way eventNew
	    		// is cleared and the listener is told nothing is new.
	    		if(UserProfileModel.isEventJoined(eventId)) {
	    			EventTranslateView eventView = new EventTranslateView(getContext(), navigation, UserProfileModel.eventList);
	    			navigation.push(eventView);
	    		}else{
	    			EventPopUp popUp = new EventPopUp(eventTab, navigation, eventId);
	    			popUp.show();
	    		}
	    		
	    		UserProfileModel.eventNew = false;
	    		if(eventListener != null)
	        		eventListener.OnChange(false, false);
	    	}
	    	
	    };
	}
	
	public void updateNewImg(boolean isNew) {
	    if(newImg != null) {
	    	if(isNew) {
	    		newImg.setVisibility(View.VISIBLE);
	    	}else{
	    		newImg.setVisibility(View.GONE);
	    	}
	    }
	}
	
	/**
	 * Enables one of the two filter tabs and disables the other; any other tab code leaves both as
	 * they are.
	 */
	public void changeTab(int curTabType, int curFilterType) {
		if (curTabType == TrRequestType.TAB.TRANSLATE.getCode()) {
			transTab.enableTab(curFilterType);
			reqTab.disableTab();
		} else if(curTabType == TrRequestType.TAB.REQUEST.getCode()) {
			reqTab.enableTab(curFilterType);
			transTab.disableTab();
		}
	}
	
	private OnClickListener getTabOnClickListener(final Context context, 
			final TrRequestMainView mainView, final LinearLayout anchor, final int layoutRes,
			final int tabType, final int filterType) {
		
		return new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Below or at Gingerbread, or when mainView says the clicked tab is not the same
				// tab, the click switches tabs using the filter code captured when this listener
				// was built.
				if (!Util.isGingerbreadAndLower() && mainView.isSameTab(tabType)) {
					PopupMenu requestMenu = new PopupMenu(context, anchor);
					requestMenu.inflate(layoutRes);
					
					Menu menu = requestMenu.getMenu();
					
					if (tabType == TrRequestType.TAB.TRANSLATE.getCode()) {
						setTitleMenItem(menu, R.id.filter_translate_all);
						setTitleMenItem(menu, R.id.filter_translate_new);
						setTitleMenItem(menu, R.id.filter_translate_waiting);
						setTitleMenItem(menu, R.id.filter_translate_done);
					} else {
						setTitleMenItem(menu, R.id.filter_request_all);
						setTitleMenItem(menu, R.id.filter_request_waiting);
						setTitleMenItem(menu, R.id.filter_request_done);
					}
					requestMenu.show();
					
					requestMenu.setOnMenuItemClickListener(getMenuItemClickListener(context, mainView, tabType));
				} else {
					changeTab(tabType, filterType);
					mainView.changeTab(tabType, filterType);
				}
				
				// Passes the current eventNew value, while an event-tab click always reports
				// false.
				if(eventListener != null)
	        		eventListener.OnChange(false, UserProfileModel.eventNew);
			}
		};
	}
	
	private void setTitleMenItem(Menu menu, int menuId) {
		MenuItem menuItem = menu.findItem(menuId);
		// The title comes from TrRequestType.filterTypeToString keyed by the menu item id rather
		// than by a filter code.
		menuItem.setTitle(TrRequestType.filterTypeToString(menuId));
	}
	
	private PopupMenu.OnMenuItemClickListener getMenuItemClickListener(final Context context, 
			final TrRequestMainView mainView, final int tabType) {
		
		return new PopupMenu.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem menuItem) {
				// Starts at ALL, so an item id not listed below leaves the filter at ALL.
				int changedFilterType = TrRequestType.FILTER.ALL.getCode();
				
				switch (menuItem.getItemId()) {
				case R.id.filter_translate_all:
				case R.id.filter_request_all:
					changedFilterType = TrRequestType.FILTER.ALL.getCode();
					break;
				case R.id.filter_translate_new:
					changedFilterType = TrRequestType.FILTER.NEW.getCode();
					break;
				case R.id.filter_translate_waiting:
				case R.id.filter_request_waiting:
					changedFilterType = TrRequestType.FILTER.WAITING.getCode();
					break;
				case R.id.filter_translate_done:
				case R.id.filter_request_done:
					changedFilterType = TrRequestType.FILTER.DONE.getCode();
					break;
				}
				
				if (tabType == TrRequestType.TAB.TRANSLATE.getCode()) {
					// The old listener captured the previous filter, so a new one is built from
					// the stored code. For example, picking the waiting item on translate makes a
					// later switch back to translate use WAITING.
					transTab.setFilterType(changedFilterType);
					transTab.setOnClickListener(getTabOnClickListener(context, mainView, transTab, R.menu.popup_translate_filter,
							transTab.getTabType(), transTab.getFilterType()));
					
				} else if (tabType == TrRequestType.TAB.REQUEST.getCode()) {
					reqTab.setFilterType(changedFilterType);
					reqTab.setOnClickListener(getTabOnClickListener(context, mainView, reqTab, R.menu.popup_request_filter,
							reqTab.getTabType(), reqTab.getFilterType()));
				}
				
				changeTab(tabType, changedFilterType);
				mainView.notifyFilterToListView(changedFilterType);
				// Returning false reports the click as not consumed to PopupMenu.
				return false;
			}
		};
	}
}
