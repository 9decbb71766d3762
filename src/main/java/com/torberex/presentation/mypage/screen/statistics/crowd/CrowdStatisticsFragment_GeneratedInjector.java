/*
 * Declares the single method through which a CrowdStatisticsFragment receives its injected
 * members.
 */
package com.torberex.presentation.mypage.screen.statistics.crowd;

public interface CrowdStatisticsFragment_GeneratedInjector {
  void injectCrowdStatisticsFragment(CrowdStatisticsFragment crowdStatisticsFragment);
}
