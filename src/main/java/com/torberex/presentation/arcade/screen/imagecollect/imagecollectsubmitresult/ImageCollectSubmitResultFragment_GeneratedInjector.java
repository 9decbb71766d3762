/*
 * Declares the method through which Hilt injects dependencies into an
 * ImageCollectSubmitResultFragment instance.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectsubmitresult;

public interface ImageCollectSubmitResultFragment_GeneratedInjector {
  void injectImageCollectSubmitResultFragment(
      ImageCollectSubmitResultFragment imageCollectSubmitResultFragment);
}
