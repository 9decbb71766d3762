/*
 * Declares one method that takes a TrTextCardFragment to inject its dependencies.
 */
package com.torberex.presentation.arcade.screen.play.text.tr;

public interface TrTextCardFragment_GeneratedInjector {
  void injectTrTextCardFragment(TrTextCardFragment trTextCardFragment);
}
