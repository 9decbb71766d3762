/*
 * Declares one method that receives an ImageTranslationFragment to inject its members.
 */
package com.torberex.presentation.translate.image;

public interface ImageTranslationFragment_GeneratedInjector {
  void injectImageTranslationFragment(ImageTranslationFragment imageTranslationFragment);
}
