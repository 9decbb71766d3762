/*
 * Declares the one entry point a Dagger component implements to inject ActivityCrowdFragment.
 */
package com.torberex.presentation.mypage.screen.activity.crowd;

public interface ActivityCrowdFragment_GeneratedInjector {
  void injectActivityCrowdFragment(ActivityCrowdFragment activityCrowdFragment);
}
