/*
 * Declares the single method through which a BadgeStatisticsFragment receives its injected
 * members.
 */
package com.torberex.presentation.mypage.screen.statistics.badge;

public interface BadgeStatisticsFragment_GeneratedInjector {
  void injectBadgeStatisticsFragment(BadgeStatisticsFragment badgeStatisticsFragment);
}
