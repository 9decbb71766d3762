/*
 * Declares the one method a dependency component implements to inject members into an
 * ImageCollectInfoFragment instance.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectinfo;

public interface ImageCollectInfoFragment_GeneratedInjector {
  void injectImageCollectInfoFragment(ImageCollectInfoFragment imageCollectInfoFragment);
}
