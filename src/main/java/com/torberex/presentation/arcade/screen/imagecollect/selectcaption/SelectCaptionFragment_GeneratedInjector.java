/*
 * Declares the method through which Hilt injects dependencies into SelectCaptionFragment.
 */
package com.torberex.presentation.arcade.screen.imagecollect.selectcaption;

public interface SelectCaptionFragment_GeneratedInjector {
  void injectSelectCaptionFragment(SelectCaptionFragment selectCaptionFragment);
}
