/*
 * Declares one method that takes a TrVideoCardFragment to inject its dependencies.
 */
package com.torberex.presentation.arcade.screen.play.video.tr;

public interface TrVideoCardFragment_GeneratedInjector {
  void injectTrVideoCardFragment(TrVideoCardFragment trVideoCardFragment);
}
