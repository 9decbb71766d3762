/*
 * Hilt entry-point contract whose single method fills a ProStatisticsFragment's injected members.
 */
package com.torberex.presentation.mypage.screen.statistics.pro;

public interface ProStatisticsFragment_GeneratedInjector {
  void injectProStatisticsFragment(ProStatisticsFragment proStatisticsFragment);
}
