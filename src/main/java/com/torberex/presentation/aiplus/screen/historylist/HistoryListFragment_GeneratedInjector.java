/*
 * Hilt entry point installed in the fragment component; its one method injects dependencies into a
 * HistoryListFragment.
 */
package com.torberex.presentation.aiplus.screen.historylist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HistoryListFragment_GeneratedInjector {
  void injectHistoryListFragment(HistoryListFragment historyListFragment);
}
