/*
 * Declares the single hook that supplies dependencies into a SttQcHistoryFragment.
 */
package com.torberex.presentation.arcade.screen.sttqc.history;

public interface SttQcHistoryFragment_GeneratedInjector {
  void injectSttQcHistoryFragment(SttQcHistoryFragment sttQcHistoryFragment);
}
