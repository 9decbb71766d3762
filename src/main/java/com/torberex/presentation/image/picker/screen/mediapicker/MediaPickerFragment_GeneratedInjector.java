/*
 * Declares the one method through which a MediaPickerFragment receives its injected members.
 */
package com.torberex.presentation.image.picker.screen.mediapicker;

public interface MediaPickerFragment_GeneratedInjector {
  void injectMediaPickerFragment(MediaPickerFragment mediaPickerFragment);
}
