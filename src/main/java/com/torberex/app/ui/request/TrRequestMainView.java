/*
 * Builds a full-screen layout with a top tab bar and two list views, one per tab, and tracks the
 * current tab and filter. The constructor picks the starting tab from how many language items
 * exist, puts the top bar in a vertical container, may lay an event alert label over it, then
 * shows the list for that tab. Tab changes swap which list is visible and sync the top bar from
 * that list's own tab and filter. Filter changes go to the visible list and then refresh the host
 * activity's action bar. The top bar and both lists report alert changes through one shared
 * callback.
 */
package com.torberex.app.ui.request;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.main.BaseActivity;
import com.torberex.app.main.NaviController;
import com.torberex.app.main.iMainEvent;
import com.torberex.app.main.iTabObserver;
import com.torberex.app.ui.common.iActionBar;
import com.torberex.app.util.UIUtil;

public class TrRequestMainView extends RelativeLayout implements iActionBar, iTabObserver, iMainEvent.OnScrollToTopListener {

    private static final String TAG = TrRequestMainView.class.getSimpleName();
    private Context context;
    private NaviController navigation;
    private TopTabView topTabView;

    private AbsTabListView requestListView;
    private AbsTabListView translateListView;

    private LinearLayout containerPan;
    private TextView eventAlertTxt;
    private int curTab;
    private int curFilter;

    public TrRequestMainView(Context context, NaviController navigation) {
        super(context);
        // With no navigation controller the view stays an empty layout: none of the fields or
        // children below are set, and every other method relies on them.
        if(navigation == null) {
            return;
        }
        this.context = context;
        this.navigation = navigation;

        // With one language item or none, start on the request tab with the ALL filter; otherwise
        // start on the translate tab, with NEW, or ALL below API level 11.
        if(UserProfileModel.languageItems.size() <= 1) {
            curTab = TrRequestType.TAB.REQUEST.getCode();
            curFilter = TrRequestType.FILTER.ALL.getCode();
        } else {
            curTab = TrRequestType.TAB.TRANSLATE.getCode();

            if(Build.VERSION.SDK_INT < 11) {
                curFilter = TrRequestType.FILTER.ALL.getCode();
            } else {
                curFilter = TrRequestType.FILTER.NEW.getCode();
            }
        }

        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundResource(R.color.tab_bg);

        // The top bar gets this view and the navigation controller, and its listener sends alert
        // changes to updateEventAlert, as the lists' listeners do.
        topTabView = new TopTabView(context, this, this.navigation);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(ALIGN_PARENT_TOP);
        topTabView.setLayoutParams(layoutParams);
        topTabView.setEventListener(new iEventListener() {
            @Override
            public void OnChange(boolean eventAlert, boolean newFeedFlg) {
                updateEventAlert(eventAlert, newFeedFlg);
            }
        });

        // containerPan stacks the top bar and then each list vertically. Its id is the target of
        // the alert label's ALIGN_RIGHT rule, so setId must run before that rule is added.
        containerPan = UIUtil.makeLinearLayout(context);
        containerPan.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        containerPan.setId(R.id.top_view);

        containerPan.addView(topTabView);
        addView(containerPan);

        //EVENT ALERT TEXT
        if(UserProfileModel.eventList.size() > 0) {
            // The label exists only when the event list is non-empty; otherwise eventAlertTxt
            // stays null and updateEventAlert changes nothing, not even the top bar's new image.
            eventAlertTxt = new TextView(context);
            LayoutParams eventLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // The top margin of default_height places the label below the top bar, and the right
            // margin insets it from the container's right edge.
            eventLayoutParams.setMargins(0, (int)getResources().getDimensionPixelSize(R.dimen.default_height), (int)getResources().getDimensionPixelSize(R.dimen.card_outer_margin), 0);
            eventLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, containerPan.getId());
            eventAlertTxt.setLayoutParams(eventLayoutParams);
            eventAlertTxt.setBackgroundResource(R.drawable.event_alarm);
            eventAlertTxt.setMaxWidth(UIUtil.getDpToPix(context, 150.0));
            eventAlertTxt.setGravity(Gravity.CENTER);
            eventAlertTxt.setTextColor(Color.WHITE);
            eventAlertTxt.setText(AppGlobalContainer.getLangSet("event_popup"));
            addView(eventAlertTxt);

            // The label is visible and tappable only while the shared eventAlert flag is set; a
            // tap clears the flag through hideEventAlert.
            if(UserProfileModel.eventAlert) {
                eventAlertTxt.setVisibility(View.VISIBLE);
                eventAlertTxt.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hideEventAlert();
                    }
                });
            } else {
                eventAlertTxt.setVisibility(View.GONE);
            }
        }

        // Creating the first list here also pushes that list's tab and filter into the top bar.
        showListViewByType(curTab);
    }

    private void hideEventAlert() {
        if(UserProfileModel.eventAlert) {
            // A tap passes true as the new-feed flag to the top bar's new image.
            updateEventAlert(false, true);
        }
    }

    /**
     * The label is hidden and loses its click handler whatever state is passed; only the shared
     * flag keeps the value, and nothing in this class shows the label again.
     */
    private void updateEventAlert(boolean state, boolean newFeedFlg) {
        if(eventAlertTxt == null) {
            return;
        }
        UserProfileModel.eventAlert = state;
        eventAlertTxt.setVisibility(View.GONE);
        eventAlertTxt.setOnClickListener(null);
        topTabView.updateNewImg(newFeedFlg);
    }

    /**
     * Only the list of the current tab gets the filter. Refreshing the action bar redraws the
     * title built in getPageName, and the cast requires context to be a BaseActivity.
     */
    public void notifyFilterToListView(int filterType) {
        curFilter = filterType;
        if(curTab == TrRequestType.TAB.TRANSLATE.getCode()) {
            translateListView.changeState(curTab, curFilter);
        } else {
            requestListView.changeState(curTab, curFilter);
        }
        ((BaseActivity)context).refreshActionBar();
    }

    public void notifyFilterToTopView(int filterType){
        // The filter goes only to the top bar here; curFilter is left unchanged.
        topTabView.changeTab(curTab, filterType);
    }

    /**
     * Stores the target tab and filter, but the top bar is then synced from the shown list's own
     * tab and filter, which can differ from targetFilter.
     */
    public void changeTab(int targetTab, int targetFilter) {
        curTab = targetTab;
        curFilter = targetFilter;
        showListViewByType(curTab);
        ((BaseActivity)context).refreshActionBar();
    }

    public int getCurTab() {
        return curTab;
    }

    /**
     * Each list is created on its first visit with a fixed starting filter (NEW for translate, ALL
     * for the other) and added below the top bar; later visits reuse the same instance and only
     * toggle visibility. Any code other than TRANSLATE, EVENT included, shows the request list.
     */
    private void showListViewByType(int tabType) {
        if(tabType == TrRequestType.TAB.TRANSLATE.getCode()) {
            if(requestListView != null) {
                requestListView.setVisibility(View.GONE);
            }
            if(translateListView == null) {
                translateListView = new ReceiveListVIew(context, navigation, this, tabType, TrRequestType.FILTER.NEW.getCode());
                translateListView.setEventListener(new iEventListener() {
                    @Override
                    public void OnChange(boolean eventAlert, boolean newFeedFlg) {
                        updateEventAlert(eventAlert, newFeedFlg);
                    }
                });
                containerPan.addView(translateListView);
            }
            translateListView.setVisibility(View.VISIBLE);
            topTabView.changeTab(translateListView.getCurTab(), translateListView.getCurFilter());
        } else {
            if(translateListView != null) {
                translateListView.setVisibility(View.GONE);
            }
            if(requestListView == null) {
                requestListView = new RequestListView(context, navigation, this, tabType, TrRequestType.FILTER.ALL.getCode());
                requestListView.setEventListener(new iEventListener() {
                    @Override
                    public void OnChange(boolean eventAlert, boolean newFeedFlg) {
                        updateEventAlert(eventAlert, newFeedFlg);
                    }
                });
                containerPan.addView(requestListView);
            }
            requestListView.setVisibility(View.VISIBLE);
            topTabView.changeTab(requestListView.getCurTab(), requestListView.getCurFilter());
        }
    }

    public boolean isSameTab(int targetTab) {
        if(curTab == targetTab) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String getPageName() {
        // The EVENT tab uses the localized "event" text; other tabs join the tab name and filter
        // name with " / ".
        return curTab == TrRequestType.TAB.EVENT.getCode()?
                AppGlobalContainer.getLangSet("event") :
                TrRequestType.tabTypeToString(curTab) + " / " + TrRequestType.filterTypeToString(curTab, curFilter);
    }

    @Override
    public void update(int tabCode, int updateCode, int targetId) {
        // tabCode and targetId are ignored; only the current tab's list is refreshed. For the
        // request tab, an EMAIL code first calls onSuccessVerify, and the cast holds because only
        // RequestListView is ever stored in requestListView.
        if(curTab == TrRequestType.TAB.REQUEST.getCode()) {
            if(updateCode == CodeBook.UPDATE_CODE.EMAIL.getCode()){
                ((RequestListView)requestListView).onSuccessVerify();
            }
            requestListView.refreshTab();
        } else if(curTab == TrRequestType.TAB.TRANSLATE.getCode()) {
            // A TRAINING code turns off the training guide in the translate list's adapter before
            // the refresh.
            if(updateCode == CodeBook.UPDATE_CODE.TRAINING.getCode()){
                translateListView.adapter.setIsTrainingGuide(false);
            }
            translateListView.refreshTab();
        }
    }

    @Override
    public void scrollToTop() {
        // Does nothing on tabs other than REQUEST and TRANSLATE.
        if(curTab == TrRequestType.TAB.REQUEST.getCode()) {
            requestListView.getRefreshableView().smoothScrollToPosition(0);
        }else if(curTab == TrRequestType.TAB.TRANSLATE.getCode()) {
            translateListView.getRefreshableView().smoothScrollToPosition(0);
        }
    }

    public void showTop() {
        topTabView.setVisibility(View.VISIBLE);
    }

    public void hideTop() {
        // GONE, not INVISIBLE, so the top bar gives up its space in the container.
        topTabView.setVisibility(View.GONE);
    }

    public TopTabView getTopTabView() {
        return topTabView;
    }
}
