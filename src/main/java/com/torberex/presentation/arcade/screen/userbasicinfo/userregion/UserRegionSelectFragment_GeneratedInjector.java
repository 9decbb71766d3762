/*
 * Declares one method that injects dependencies into a UserRegionSelectFragment.
 */
package com.torberex.presentation.arcade.screen.userbasicinfo.userregion;

public interface UserRegionSelectFragment_GeneratedInjector {
  void injectUserRegionSelectFragment(UserRegionSelectFragment userRegionSelectFragment);
}
