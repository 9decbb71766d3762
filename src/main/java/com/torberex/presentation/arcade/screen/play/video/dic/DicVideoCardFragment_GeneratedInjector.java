/*
 * Declares one method that takes a DicVideoCardFragment to inject its dependencies.
 */
package com.torberex.presentation.arcade.screen.play.video.dic;

public interface DicVideoCardFragment_GeneratedInjector {
  void injectDicVideoCardFragment(DicVideoCardFragment dicVideoCardFragment);
}
