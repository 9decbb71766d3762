/*
 * Declares the one entry point a Dagger component implements to inject ActivityProFragment.
 */
package com.torberex.presentation.mypage.screen.activity.pro;

public interface ActivityProFragment_GeneratedInjector {
  void injectActivityProFragment(ActivityProFragment activityProFragment);
}
