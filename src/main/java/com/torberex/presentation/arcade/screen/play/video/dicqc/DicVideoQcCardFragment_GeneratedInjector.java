/*
 * Declares one method that takes a DicVideoQcCardFragment to inject its dependencies.
 */
package com.torberex.presentation.arcade.screen.play.video.dicqc;

public interface DicVideoQcCardFragment_GeneratedInjector {
  void injectDicVideoQcCardFragment(DicVideoQcCardFragment dicVideoQcCardFragment);
}
