/*
 * Supplies the main tab pages and their titles and icons to a ViewPager, choosing between two tab
 * sets by whether the current user is a requester. getItem builds a new fragment on each call for
 * the tab code at that position. getCount and getPageIconResId make the same requester check, so
 * the role has to stay fixed while the pager is shown. Fragments the pager actually attaches are
 * kept by position until they are destroyed, and the most recently built discovery fragment is
 * kept separately for callers.
 */
package com.torberex.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.torberex.app.R;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.ui.common.iActionBar;
import com.torberex.app.ui.direct.translator.FindTranslatorFragment;
import com.torberex.app.ui.discovery.DiscoveryListFragment;
import com.torberex.app.ui.request.RequestListFragment;
import com.torberex.app.ui.request.TrRequestType;
import com.torberex.app.ui.request.TranslateListFragment;
import com.torberex.app.ui.store.StoreListFragment;
import com.torberex.app.util.LogUtil;
import com.torberex.app.widgets.SlidingTabLayout;

/**
 * Tab Viewpager의 Adapter로서 Tab 이름과 Tab icon 이미지를 display함
 * Tab 이름은 iActionBar를 구현한 각 Tab의 Fragment에서 가져옴
 *
 *
 * <p> 요청하는자/ 번역하는자의 초기 메인 탭 화면을 담당하는 Adapter임
 * <ul>
 * <li> Tab1 : Translate / Request, Tab2 : Discovery(번역하는자/요청하는자가 모두 동일)
 * Store(번역하는자), Find Translator(요청하는자)
 * </ul>
 */
public class BaseTabPagerAdapter extends FragmentStatePagerAdapter implements SlidingTabLayout.TabIconProvider {
	private static final String TAG = BaseTabPagerAdapter.class.getSimpleName();
	/**
	 * Holds only fragments the pager has attached: entries are added in instantiateItem and
	 * removed in destroyItem.
	 */
	private SparseArray<Fragment> registeredFragments = new SparseArray<>();
	private DiscoveryListFragment discoveryListFragment;
	
	public BaseTabPagerAdapter(FragmentManager fm) {
		super(fm);
		registeredFragments.clear();
	}

	@Override
	public Fragment getItem(int position) {
		// MainTab 을 요청하는자, 번역하는자 로 구분해서 로딩함
		Fragment fragment = null;
		// A position that matches no code of the active tab set leaves fragment null.
		if(UserProfileModel.isRequester()){
			if (position == CodeBook.MAIN_TAB_REQUEST.REQUEST.getCode()) {
				fragment = RequestListFragment.newInstance(position);
			} else if (position == CodeBook.MAIN_TAB_REQUEST.DISCOVERY.getCode()) {
				// Remembered so that getDiscoveryListFragment can reach the discovery page.
				discoveryListFragment = DiscoveryListFragment.newInstance(position);
				fragment = (Fragment) discoveryListFragment;
			} else if (position == CodeBook.MAIN_TAB_REQUEST.FIND_TRANLATOR.getCode()) {
				fragment = new FindTranslatorFragment();
			}
		}else{
			// 각 탭의 상세 Resource 정보 지정
			if (position == CodeBook.MAIN_TAB_TRANSLATE.TRANSLATE.getCode()) {
				fragment = TranslateListFragment.newInstance(position,  TrRequestType.TAB.TRANSLATE.getCode(), TrRequestType.FILTER.NEW.getCode());
			} else if (position == CodeBook.MAIN_TAB_TRANSLATE.DISCOVERY.getCode()) {
				discoveryListFragment = DiscoveryListFragment.newInstance(position);
				fragment = (Fragment) discoveryListFragment;
			} else if (position == CodeBook.MAIN_TAB_TRANSLATE.STORE.getCode()) {
				fragment = new StoreListFragment();
			}
		}

		return fragment;
	}
	
	@Override
	public int getCount() {
		// The page count uses the same requester check as getItem, so the two always describe the
		// same tab set.
		return UserProfileModel.isRequester() ? CodeBook.MAIN_TAB_REQUEST.values().length : CodeBook.MAIN_TAB_TRANSLATE.values().length;
	}

	// 생성된 Fragment를 position별로 보관함
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// super.instantiateItem can return a fragment it already holds instead of calling getItem,
		// so registering here records the fragment that is actually shown.
		Fragment fragment = (Fragment) super.instantiateItem(container, position);
		registeredFragments.put(position, fragment);
		return fragment;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Any error from removal is logged and swallowed so that paging goes on.
		try {
			registeredFragments.remove(position);
			super.destroyItem(container, position, object);
		}catch (Exception e){
			LogUtil.e(TAG, e);
		}
	}

	public Fragment getRegisteredFragment(int position) {
		return registeredFragments.get(position);
	}

	public DiscoveryListFragment getDiscoveryListFragment() {
		return discoveryListFragment;
	}

	public CharSequence getPageTitle(int position) {
		// getItem builds a throwaway fragment just so its title can be read, and on the discovery
		// tab it would overwrite discoveryListFragment; the saved reference is put back
		// afterwards.
		DiscoveryListFragment current = discoveryListFragment;
		iActionBar iActionbar = (iActionBar) getItem(position);
		discoveryListFragment = current;
		return iActionbar.getTitle();
	}

	@Override
	public int getPageIconResId(int position) {
		// Positions that match no tab fall back to the translator discovery icon.
		int icon = R.drawable.tab_tr_discovery;

		if(UserProfileModel.isRequester()){
			if (position == CodeBook.MAIN_TAB_REQUEST.REQUEST.getCode()) {
				icon = R.drawable.tab_request;
			} else if (position == CodeBook.MAIN_TAB_REQUEST.DISCOVERY.getCode()) {
				icon = R.drawable.tab_tq_discovery;
			} else if (position == CodeBook.MAIN_TAB_REQUEST.FIND_TRANLATOR.getCode()) {
				icon = R.drawable.tab_find_translator;
			}
		}else{
			if (position == CodeBook.MAIN_TAB_TRANSLATE.TRANSLATE.getCode()) {
				icon = R.drawable.tab_translate;
			} else if (position == CodeBook.MAIN_TAB_TRANSLATE.DISCOVERY.getCode()) {
				icon = R.drawable.tab_tr_discovery;
			} else if (position == CodeBook.MAIN_TAB_TRANSLATE.STORE.getCode()) {
				icon = R.drawable.tab_store;
			}
		}

		return icon;
	}
}
