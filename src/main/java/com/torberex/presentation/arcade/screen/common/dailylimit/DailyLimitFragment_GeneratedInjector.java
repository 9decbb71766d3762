/*
 * Declares the method Hilt calls to inject dependencies into a DailyLimitFragment.
 */
package com.torberex.presentation.arcade.screen.common.dailylimit;

public interface DailyLimitFragment_GeneratedInjector {
  void injectDailyLimitFragment(DailyLimitFragment dailyLimitFragment);
}
