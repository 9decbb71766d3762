/*
 * Base activity that hands permission and activity results to the fragment on top of the back
 * stack and to that fragment's child fragments, and tells subclasses when the back stack changes.
 * getCurFragment finds the top fragment by using the last back stack entry's short breadcrumb
 * title as a fragment tag, and falls back to mainFragment. The back stack listener is active only
 * between onResume and onPause. onDestroy clears media files, closes the database and recycles the
 * view tree.
 */
package com.torberex.app.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.torberex.app.util.DatabaseHelper;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.RecycleUtils;
import com.torberex.app.util.Util;

import java.util.List;

/**
 * 모든 요청 분배
 * 액티비티 라이프사이클
 */
public abstract class AbsAppCompatActivity extends AppCompatActivity {
	private static final String TAG = "AbsAppCompatActivity";
	/**
	 * 실제로 화면에 뿌려지는 fragment
	 */
	protected String curFragmentName;
	/**
	 * Fallback that getCurFragment returns when the top entry's tag matches no fragment;
	 * subclasses assign it.
	 */
	protected Fragment mainFragment;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		curFragmentName = "";
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Removed again in onPause, so each resume registers the listener once and changes made
		// while paused are not reported.
		getSupportFragmentManager().addOnBackStackChangedListener(mOnBackStackChangedListener);
	}

	@Override
	protected void onPause() {
		super.onPause();
		getSupportFragmentManager().removeOnBackStackChangedListener(mOnBackStackChangedListener);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// One try block covers all cleanup steps, so the first step that throws is logged and the
		// steps after it are skipped.
		try {
			Util.deleteMediaFile(this);
			DatabaseHelper.getInstance().closeDatabase();
			RecycleUtils.recursiveRecycle(getWindow().getDecorView());

			System.gc();
		} catch (Exception e) {
			LogUtil.e(TAG, e);
		}
	}

	public Fragment getCurFragment() {
		FragmentManager fm = getSupportFragmentManager();
		// With no entries the result is null; with three entries, the entry at index 2 is read.
		int ssize = fm.getBackStackEntryCount();
		Fragment f;
		if(ssize == 0) f = null;
		else {
			FragmentManager.BackStackEntry tt = fm.getBackStackEntryAt(ssize - 1);
			// The top entry's short breadcrumb title serves as the fragment tag, so transactions
			// need that title set to the fragment's tag; this also updates curFragmentName.
			curFragmentName = tt.getBreadCrumbShortTitle().toString();
			f = fm.findFragmentByTag(curFragmentName);
			if(f == null) f = mainFragment;
		}

		return f;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		Fragment curFragment = getCurFragment();
		if (curFragment == null) {
			return;
		}
		curFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
		FragmentManager fm = curFragment.getChildFragmentManager();
		if (fm == null) {
			return;
		}

		List<Fragment> lst = fm.getFragments();
		if (lst == null || lst.size() == 0) {
			return;
		}

		// Only direct children get the call; their own children are not reached.
		for (Fragment fg : lst) {
			if (fg != null && !fg.isDetached() && !fg.isRemoving()) {
				fg.onRequestPermissionsResult(requestCode, permissions, grantResults);
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The subclass hook runs before any fragment receives the result.
		onSuperActivityResult(requestCode, resultCode, data);

		// 현재 프래그먼트
		Fragment curFragment = getCurFragment();
		if (curFragment == null) return;
		curFragment.onActivityResult(requestCode, resultCode, data);
		FragmentManager fm = curFragment.getChildFragmentManager();
		if (fm == null) return;

		List<Fragment> lst = fm.getFragments();
		if (lst == null || lst.size() == 0) return;

		for (Fragment fg : lst) {
			if (fg != null && !fg.isDetached() && !fg.isRemoving()) {
				fg.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	/*
	* 아래는 서브 클래스에서 사용되는 메소드 들 ..
	 */
	public abstract void onSuperActivityResult(int requestCode, int resultCode, Intent data);

	protected abstract void onChangedFragment(Fragment curFragment, int backStackCount);
	private FragmentManager.OnBackStackChangedListener mOnBackStackChangedListener = new FragmentManager.OnBackStackChangedListener() {
		public void onBackStackChanged() {
			FragmentManager fm = getSupportFragmentManager();
			int ssize = fm.getBackStackEntryCount();
			// The fragment passed here is null when the stack is empty.
			onChangedFragment(getCurFragment(), ssize);
		}
	};
}
