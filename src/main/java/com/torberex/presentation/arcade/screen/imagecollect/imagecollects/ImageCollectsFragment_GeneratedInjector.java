/*
 * Declares the method through which Hilt injects dependencies into ImageCollectsFragment.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollects;

public interface ImageCollectsFragment_GeneratedInjector {
  void injectImageCollectsFragment(ImageCollectsFragment imageCollectsFragment);
}
