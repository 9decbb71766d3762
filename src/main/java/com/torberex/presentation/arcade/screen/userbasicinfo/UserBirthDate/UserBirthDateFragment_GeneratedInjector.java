/*
 * Declares one method that injects dependencies into a UserBirthDateFragment.
 */
package com.torberex.presentation.arcade.screen.userbasicinfo.UserBirthDate;

public interface UserBirthDateFragment_GeneratedInjector {
  void injectUserBirthDateFragment(UserBirthDateFragment userBirthDateFragment);
}
