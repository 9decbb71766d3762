/*
 * Declares the one entry point a Dagger component implements to inject ActivityBadgeFragment.
 */
package com.torberex.presentation.mypage.screen.activity.badge;

public interface ActivityBadgeFragment_GeneratedInjector {
  void injectActivityBadgeFragment(ActivityBadgeFragment activityBadgeFragment);
}
