/*
 * Declares one method that takes a TrImageQcCardFragment to inject its dependencies.
 */
package com.torberex.presentation.arcade.screen.play.image.trqc;

public interface TrImageQcCardFragment_GeneratedInjector {
  void injectTrImageQcCardFragment(TrImageQcCardFragment trImageQcCardFragment);
}
