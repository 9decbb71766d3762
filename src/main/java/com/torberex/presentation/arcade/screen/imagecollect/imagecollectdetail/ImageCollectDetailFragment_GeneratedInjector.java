/*
 * Declares the one method a dependency component implements to inject members into an
 * ImageCollectDetailFragment instance.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail;

public interface ImageCollectDetailFragment_GeneratedInjector {
  void injectImageCollectDetailFragment(ImageCollectDetailFragment imageCollectDetailFragment);
}
