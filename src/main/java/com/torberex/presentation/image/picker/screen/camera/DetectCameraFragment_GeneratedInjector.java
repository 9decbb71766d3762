/*
 * Declares one method that takes a DetectCameraFragment and injects its members.
 */
package com.torberex.presentation.image.picker.screen.camera;

public interface DetectCameraFragment_GeneratedInjector {
  void injectDetectCameraFragment(DetectCameraFragment fragment);
}
