/*
 * Declares one method that takes a TrVideoQcCardFragment to inject its dependencies.
 */
package com.torberex.presentation.arcade.screen.play.video.trqc;

public interface TrVideoQcCardFragment_GeneratedInjector {
  void injectTrVideoQcCardFragment(TrVideoQcCardFragment trVideoQcCardFragment);
}
