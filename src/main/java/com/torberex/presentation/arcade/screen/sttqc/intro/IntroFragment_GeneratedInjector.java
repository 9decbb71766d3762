/*
 * Declares the single method a component calls to inject dependencies into an IntroFragment.
 */
package com.torberex.presentation.arcade.screen.sttqc.intro;

public interface IntroFragment_GeneratedInjector {
  void injectIntroFragment(IntroFragment introFragment);
}
