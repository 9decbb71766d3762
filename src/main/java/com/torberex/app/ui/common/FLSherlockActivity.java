/*
 * Drives the support action bar's title, Up button and menu items from the protected navigation
 * and tabView fields. refreshActionBar reads the current navigation view, which must implement
 * iActionBar, sets a white bold title and enables Up only away from the main tab. It then shows
 * the tab's menu items on the main tab or hides the notification and account items elsewhere. Menu
 * changes take effect only after initMenuItems has filled the MenuItem fields.
 */
package com.torberex.app.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import com.torberex.app.TorberexApplication;
import com.torberex.app.R;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.main.BaseActivity;
import com.torberex.app.main.BaseTabView;
import com.torberex.app.main.NaviController;
import com.torberex.app.util.RecycleUtils;

public class FLSherlockActivity extends ActionBarActivity {
	
	/**
	 * TAG
	 */
	private static final String TAG = FLSherlockActivity.class.getSimpleName();
	
	/**
	 * variables
	 */
	
	private MenuItem accountMenu;
	private MenuItem notiMenu;
	
	private MenuItem logMenu;
    private MenuItem voiceMenu;
	protected NaviController navigation;
	protected BaseTabView tabView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exists only from API 21, so it is added only on those
		// versions.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		}
	}
	
	/**
	 * @description start activity by class
	 * @param activity
	 */
	protected void startActivity(Class activity) {
		Intent intent = new Intent(this, activity);
		startActivity(intent);
	}
	
	/**
	 * @description bring BaseActivity to front and finish the given activity
	 */
	public static void backActivity(Activity activity, int flag) {
		// A positive flag is used as given; otherwise REORDER_TO_FRONT brings an existing
		// BaseActivity instance forward instead of stacking a new one.
		Intent intent = new Intent(activity, BaseActivity.class);
		if (flag > 0)
			intent.addFlags(flag);
		else
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

		activity.setResult(Activity.RESULT_OK, intent); 
		activity.startActivity(intent);
		activity.finish();
	}


	/**
	 * @description refresh action bar
	 */
	@SuppressWarnings("deprecation")
	public void refreshActionBar() 
	{
		// Does nothing until navigation exists and holds at least one child view.
		if(navigation != null && navigation.getChildCount() > 0) {
			ActionBar actionBar = getSupportActionBar();

			if(navigation.isMainTabView()) {
				actionBar.setDisplayHomeAsUpEnabled(false);
				actionBar.setHomeButtonEnabled(false);
			}
			else {
				actionBar.setDisplayHomeAsUpEnabled(true);
				actionBar.setHomeButtonEnabled(true);
			}

			// The current view must implement iActionBar, or the cast throws a ClassCastException.
			String pageName = ((iActionBar)navigation.getCurrentView()).getPageName();
			
			// The page name is placed inside HTML markup, so any tags in it are interpreted by
			// Html.fromHtml.
			actionBar.setTitle(Html.fromHtml("<font color=\"#ffffff\"><b>" + pageName + "</b></font>")); // set the top

			notifyToActionBar();
		}
	}

	
	/**
	 * @description notify to ActionBar
	 * if the main tab view is shown, then show menus; otherwise hide them
	 */
	private void notifyToActionBar() {
		if(tabView != null) {
			if(navigation.isMainTabView()) {
				showMenuItems(tabView.getTabPager().getCurrentItem());
			}
			else {
				hideMenuItems();
			}
		}
	}


	public void initMenuItems(Menu menu) {
		notiMenu = menu.findItem(R.id.menu_noti);
        voiceMenu = menu.findItem(R.id.menu_voice);
		accountMenu = menu.findItem(R.id.menu_account);
		
		logMenu = menu.findItem(R.id.save_log);
		// The log-saving item is visible only in debug mode.
		if(TorberexApplication.isDebugMode)
			logMenu.setVisible(true);
		else
			logMenu.setVisible(false);

		// Menus start in the state for the newsfeed tab.
		setMenuItemsByView(CodeBook.MAIN_TAB.NEWSFEED.getCode());
	}
	
	/**
	 * switch menu item by tab
	 * @param position 선택된 메인 탭
	 */
	public void setMenuItemsByView(int position) {
		// The notification item is always hidden and the account item always shown; the voice item
		// appears only on the newsfeed tab for entertainer users.
		if(notiMenu != null)
			notiMenu.setVisible(false);
		
		if(accountMenu != null)
			accountMenu.setVisible(true);

        if(voiceMenu != null) {
            if(position == CodeBook.MAIN_TAB.NEWSFEED.getCode() && UserProfileModel.isEntertainer) {
                voiceMenu.setVisible(true);
            } else {
                voiceMenu.setVisible(false);
            }
        }
	}

	private void setNotiMenu(boolean isShow) {
		try {
			notiMenu.setVisible(false);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A null item before initMenuItems throws a NullPointerException, which is caught and printed.
	 */
	private void setAccountMenu(boolean isShow) {
		try {
			accountMenu.setVisible(isShow);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * change account menu icon
	 */
	public void setAccountMenuIcon(boolean accounts) {
		if(accountMenu != null) {
			if(accounts) {
				accountMenu.setIcon(R.drawable.ic_menu_account_new);
			}
			else {
				accountMenu.setIcon(R.drawable.ic_menu_account);
			}
		}
	}
	
	/**
	 * change noti menu icon
	 */
	public void setNotiMenuIcon(boolean newNoti) {
		if(notiMenu != null) {
			if(newNoti) {
				notiMenu.setIcon(R.drawable.ic_menu_noti_new);
			}
			else {
				notiMenu.setIcon(R.drawable.ic_menu_noti);
			}
		}
	}
	

	/**
	 * @description show menu items
	 */
	private void showMenuItems(int position) {
		setMenuItemsByView(position);
	}
	

	/**
	 * @description hide menu items 
	 */
	private void hideMenuItems() {
		// Only the notification and account items are hidden; the voice item keeps its current
		// visibility.
		setNotiMenu(false);
		setAccountMenu(false);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The decor view's tree is passed to RecycleUtils.recursiveRecycle after the superclass
		// teardown, and a garbage collection is then requested.
		RecycleUtils.recursiveRecycle(this.getWindow().getDecorView());
		System.gc();
	}
}
