/*
 * Declares one method that takes a DicImageCardFragment to inject its dependencies.
 */
package com.torberex.presentation.arcade.screen.play.image.dic;

public interface DicImageCardFragment_GeneratedInjector {
  void injectDicImageCardFragment(DicImageCardFragment dicImageCardFragment);
}
