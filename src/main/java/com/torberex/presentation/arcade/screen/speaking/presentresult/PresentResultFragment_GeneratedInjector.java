/*
 * Declares the hook Hilt uses to inject dependencies into a PresentResultFragment.
 */
package com.torberex.presentation.arcade.screen.speaking.presentresult;

public interface PresentResultFragment_GeneratedInjector {
  void injectPresentResultFragment(PresentResultFragment presentResultFragment);
}
