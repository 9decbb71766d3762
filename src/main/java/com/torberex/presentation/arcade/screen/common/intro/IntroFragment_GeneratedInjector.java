/*
 * Declares the method Hilt calls to inject dependencies into an IntroFragment.
 */
package com.torberex.presentation.arcade.screen.common.intro;

public interface IntroFragment_GeneratedInjector {
  void injectIntroFragment(IntroFragment introFragment);
}
