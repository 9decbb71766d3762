/*
 * Declares the one method through which a CameraFragment receives its injected members.
 */
package com.torberex.presentation.image.picker.screen.camera;

public interface CameraFragment_GeneratedInjector {
  void injectCameraFragment(CameraFragment cameraFragment);
}
