/*
 * Declares one method that takes a TrTextQcCardFragment to inject its dependencies.
 */
package com.torberex.presentation.arcade.screen.play.text.trqc;

public interface TrTextQcCardFragment_GeneratedInjector {
  void injectTrTextQcCardFragment(TrTextQcCardFragment trTextQcCardFragment);
}
