/*
 * Base fragment for pages hosted under the action bar, combining the iActionBar and iViewUpdate
 * contracts with one optional data-change listener.
 */
package com.torberex.app.ui.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public abstract class AbsActionBarFragment extends Fragment implements iActionBar ,iViewUpdate{
	private static final String TAG = AbsActionBarFragment.class.getSimpleName();

    protected OnDataChangeListener listener;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Replaces any earlier listener; the field stays null until this is called.
	 */
	public void setOnDataChangeListener(OnDataChangeListener listener) {
		this.listener = listener;
	}
	
	public interface OnDataChangeListener {
		public void OnChange(Object object);
	}
}
