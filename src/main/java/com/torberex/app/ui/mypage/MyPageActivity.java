/*
 * Hosts MyPageFragment for the user passed in the launch Intent, and closes right away if that
 * user is missing or has no positive ID. When the page belongs to the logged-in user, it adds a
 * notifications item and a "more" item. On Honeycomb and newer these are added in code; on older
 * versions they come from the `mypage` menu resource. "More" opens an OverflowMenuPopup whose item
 * numbers 0–6 open settings-style pages, the store, or logout. onActivityResult passes push and
 * language setting results back to this activity's own caller.
 */
package com.torberex.app.ui.mypage;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.SimpleUser;
import com.torberex.app.ui.common.AbsActionBarFragmentActivity;
import com.torberex.app.util.Util;

public class MyPageActivity extends AbsActionBarFragmentActivity {
	@SuppressWarnings("unused")
	private static final String TAG = MyPageActivity.class.getSimpleName();
	
	/**
	 * Used both as the menu item ID and as the position passed to menu.getItem in setNotiMenuIcon.
	 */
	private static final int NOTIFICATION = 0;
	/**
	 * Serves as both the group ID and the ID of the "more" item, so hiding the group hides both
	 * items.
	 */
	private static final int MY_MENU = 1;

	public static final String SIMPLE_USER_ITEM = "simple_user_item";

	private SimpleUser simpleUserItem;
	
	private boolean isShowMyMenu;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_in_fragment);
		
		// The launching Intent must carry extras; getExtras() is dereferenced directly.
		simpleUserItem = (SimpleUser) getIntent().getExtras().getParcelable(SIMPLE_USER_ITEM);
		if (simpleUserItem == null || simpleUserItem.getId() <= 0) {
			finish();
			return;
		}
		
        initFragment(MyPageFragment.newInstance(simpleUserItem.getId(), simpleUserItem));
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// For another user's page no items are added and `menu` is not stored, so setNotiMenuIcon
		// and setMyMenuVisible do nothing.
		if(UserProfileModel.userID == simpleUserItem.getId()) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				// The icon reflects the global `isNew` flag at the time the menu is built.
				menu.add(MY_MENU, NOTIFICATION, 0, AppGlobalContainer.getLangSet("notifications"))
						.setIcon(UserProfileModel.isNew ? R.drawable.ic_menu_noti_new : R.drawable.ic_menu_noti)
						.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

				menu.add(MY_MENU, MY_MENU, 0, AppGlobalContainer.getLangSet("more"))
						.setIcon(R.drawable.ic_menu_overflow)
						.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
			} else {
				MenuInflater inflater = getMenuInflater();
				// The resource items use R.id.menu_noti and R.id.menu_more, which
				// onOptionsItemSelected handles alongside the code-added IDs.
				inflater.inflate(R.menu.mypage, menu);
			}

			isShowMyMenu = true;
			menu.setGroupVisible(MY_MENU, isShowMyMenu);
			// Stored in the inherited field so later icon and visibility updates can reach the
			// built menu.
			this.menu = menu;
		}

        return true;
	}
	
	@Override
	public void setNotiMenuIcon(boolean isNew){
		if(menu!=null){
			if(isNew){
				// Looks the item up by position 0, which is the notifications item when items are
				// added in the order above.
				menu.getItem(NOTIFICATION).setIcon(R.drawable.ic_menu_noti_new);
			} else {
				menu.getItem(NOTIFICATION).setIcon(R.drawable.ic_menu_noti);
			}
		}
	}

	@Override
	public void setMyMenuVisible(boolean visible) {
		if(menu!=null) {
			menu.setGroupVisible(MY_MENU, visible);
			// The flag only changes when a menu exists, so it stays false on other users' pages.
			isShowMyMenu = visible;
		}
	}

	private OverflowMenuPopup.OnMenuItemClickListener getSubMenuClickListener() {
		return new OverflowMenuPopup.OnMenuItemClickListener() {
			@Override
			public void OnClick(int id) {
				// The item numbers are positions in the popup, not menu IDs.
				switch (id) {
					case 0:
						Util.startPageActivityForResult(MyPageActivity.this, CodeBook.ACTIVITY_REQUEST_CODE.ACCOUNT.getCode());
						break;
					case 1:
						Util.startPageActivityForResult(MyPageActivity.this, CodeBook.ACTIVITY_REQUEST_CODE.MY_ORDER.getCode());
						break;
					case 2:
						Util.startPageActivityForResult(MyPageActivity.this, CodeBook.ACTIVITY_REQUEST_CODE.PUSH_SETTING.getCode());
						break;
					case 3:
						Util.startPageActivityForResult(MyPageActivity.this, CodeBook.ACTIVITY_REQUEST_CODE.NOTICE.getCode());
						break;
					case 4:
						Util.startPageActivityForResult(MyPageActivity.this, CodeBook.ACTIVITY_REQUEST_CODE.FAQ.getCode());
						break;
					case 5:
						// Opens the store only when `latest_ver` is newer than the installed
						// version; otherwise the tap does nothing.
						if(Util.isNewVersion(UserProfileModel.latest_ver)) {
							Util.openPlayStore(MyPageActivity.this);
						}
						break;
					case 6:
						MyPageActivity.this.logout();
						break;
				}
			}
		};
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case NOTIFICATION:
			case R.id.menu_noti:
				// Clears the "new" icon before opening notifications, because the user is about to
				// see them.
				setNotiMenuIcon(false);
				Util.startPageActivityForResult(this, CodeBook.ACTIVITY_REQUEST_CODE.NOTIFICATION.getCode());
				break;
			case MY_MENU:
			case R.id.menu_more:
				OverflowMenuPopup dialog = new OverflowMenuPopup(this);
				dialog.setOnMenuItemClickListener(getSubMenuClickListener());
				dialog.show();
				break;
			case android.R.id.home:
				onBackPressed();
				break;
		}
		// The base class's return value is used for every item, including those handled here.
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// A changed push setting is passed up as PUSH_SETTINGS while this page stays open. A
		// language change is passed up with its data and this page finishes. Any other result goes
		// to the base class.
		if(requestCode == CodeBook.ACTIVITY_REQUEST_CODE.PUSH_SETTING.getCode() && resultCode == CodeBook.UPDATE_CODE.PUSH_SETTING.getCode()){
			setResult(CodeBook.ACCOUNT_MENU.PUSH_SETTINGS.getCode());
		} else if(requestCode == CodeBook.ACTIVITY_REQUEST_CODE.LANGUAGE_SETTING.getCode() && resultCode == CodeBook.ACCOUNT_MENU.LANGUAGE.getCode()){
			setResult(CodeBook.ACCOUNT_MENU.LANGUAGE.getCode(), data);
			finish();
		}else{
			super.onActivityResult(requestCode, resultCode, data);
		}
	}	
}
