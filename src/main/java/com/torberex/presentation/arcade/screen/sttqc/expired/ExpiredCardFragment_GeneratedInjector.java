/*
 * Declares the single hook that supplies dependencies into an ExpiredCardFragment.
 */
package com.torberex.presentation.arcade.screen.sttqc.expired;

public interface ExpiredCardFragment_GeneratedInjector {
  void injectExpiredCardFragment(ExpiredCardFragment expiredCardFragment);
}
