/*
 * Declares one method that takes a DicImageQcCardFragment to inject its dependencies.
 */
package com.torberex.presentation.arcade.screen.play.image.dicqc;

public interface DicImageQcCardFragment_GeneratedInjector {
  void injectDicImageQcCardFragment(DicImageQcCardFragment dicImageQcCardFragment);
}
