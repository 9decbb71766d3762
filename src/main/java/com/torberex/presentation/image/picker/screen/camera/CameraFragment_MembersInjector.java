/*
 * Fills a CameraFragment's applicationId field from a String Provider held since construction.
 * Each injectMembers call asks the provider for a value and passes it to the static
 * injectApplicationId, which writes the field directly.
 */
package com.torberex.presentation.image.picker.screen.camera;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraFragment_MembersInjector implements MembersInjector<CameraFragment> {
  private final Provider<String> applicationIdProvider;

  public CameraFragment_MembersInjector(Provider<String> applicationIdProvider) {
    this.applicationIdProvider = applicationIdProvider;
  }

  public static MembersInjector<CameraFragment> create(Provider<String> applicationIdProvider) {
    return new CameraFragment_MembersInjector(applicationIdProvider);
  }

  @Override
  public void injectMembers(CameraFragment instance) {
    injectApplicationId(instance, applicationIdProvider.get());
  }

  public static void injectApplicationId(CameraFragment instance, String applicationId) {
    // A direct field write, so applicationId cannot be private and must be visible from this
    // package.
    instance.applicationId = applicationId;
  }
}
