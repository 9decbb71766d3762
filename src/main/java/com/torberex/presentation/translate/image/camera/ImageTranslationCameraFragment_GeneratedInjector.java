/*
 * Declares one method that receives an ImageTranslationCameraFragment to inject its members.
 */
package com.torberex.presentation.translate.image.camera;

public interface ImageTranslationCameraFragment_GeneratedInjector {
  void injectImageTranslationCameraFragment(
      ImageTranslationCameraFragment imageTranslationCameraFragment);
}
