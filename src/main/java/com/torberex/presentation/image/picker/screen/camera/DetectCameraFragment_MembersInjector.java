/*
 * Fills the applicationId field of a DetectCameraFragment: create wraps a String provider, and
 * injectMembers pulls a value from it and passes it to the static setter.
 */
package com.torberex.presentation.image.picker.screen.camera;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetectCameraFragment_MembersInjector implements MembersInjector<DetectCameraFragment> {
  private final Provider<String> applicationIdProvider;

  public DetectCameraFragment_MembersInjector(Provider<String> applicationIdProvider) {
    this.applicationIdProvider = applicationIdProvider;
  }

  public static MembersInjector<DetectCameraFragment> create(
      Provider<String> applicationIdProvider) {
    return new DetectCameraFragment_MembersInjector(applicationIdProvider);
  }

  @Override
  public void injectMembers(DetectCameraFragment instance) {
    // Queries the provider on every call, so each injected fragment gets whatever value the
    // provider supplies at that moment.
    injectApplicationId(instance, applicationIdProvider.get());
  }

  public static void injectApplicationId(DetectCameraFragment instance, String applicationId) {
    instance.applicationId = applicationId;
  }
}
