/*
 * Declares one method that takes a TrImageCardFragment to inject its dependencies.
 */
package com.torberex.presentation.arcade.screen.play.image.tr;

public interface TrImageCardFragment_GeneratedInjector {
  void injectTrImageCardFragment(TrImageCardFragment trImageCardFragment);
}
