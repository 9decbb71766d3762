/*
 * Declares the hook through which Hilt injects dependencies into HistoryDetailFragment.
 */
package com.torberex.presentation.aiplus.screen.historydetail;

public interface HistoryDetailFragment_GeneratedInjector {
  void injectHistoryDetailFragment(HistoryDetailFragment historyDetailFragment);
}
