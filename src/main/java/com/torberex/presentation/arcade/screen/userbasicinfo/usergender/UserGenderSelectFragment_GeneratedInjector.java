/*
 * Declares one method that injects dependencies into a UserGenderSelectFragment.
 */
package com.torberex.presentation.arcade.screen.userbasicinfo.usergender;

public interface UserGenderSelectFragment_GeneratedInjector {
  void injectUserGenderSelectFragment(UserGenderSelectFragment userGenderSelectFragment);
}
