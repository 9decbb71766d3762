/*
 * Fills three members of an ImageTranslationCameraFragment: an application id through
 * CameraFragment_MembersInjector, then the eventBus, then this class's own applicationId field.
 * Every injectMembers call asks each provider for a value, in that fixed order, and nothing is
 * cached between calls.
 */
package com.torberex.presentation.translate.image.camera;

import com.torberex.presentation.common.eventbus.EventBus;
import com.torberex.presentation.image.picker.screen.camera.CameraFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageTranslationCameraFragment_MembersInjector implements MembersInjector<ImageTranslationCameraFragment> {
  private final Provider<String> applicationIdProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Feeds the field set by this class's own injectApplicationId, while applicationIdProvider feeds
   * the one set by CameraFragment_MembersInjector; the two are kept separate even though both
   * supply a String.
   */
  private final Provider<String> applicationIdProvider2;

  public ImageTranslationCameraFragment_MembersInjector(Provider<String> applicationIdProvider,
      Provider<EventBus> eventBusProvider, Provider<String> applicationIdProvider2) {
    this.applicationIdProvider = applicationIdProvider;
    this.eventBusProvider = eventBusProvider;
    this.applicationIdProvider2 = applicationIdProvider2;
  }

  public static MembersInjector<ImageTranslationCameraFragment> create(
      Provider<String> applicationIdProvider, Provider<EventBus> eventBusProvider,
      Provider<String> applicationIdProvider2) {
    return new ImageTranslationCameraFragment_MembersInjector(applicationIdProvider, eventBusProvider, applicationIdProvider2);
  }

  @Override
  public void injectMembers(ImageTranslationCameraFragment instance) {
    // The CameraFragment step runs first, before either field this class writes itself.
    CameraFragment_MembersInjector.injectApplicationId(instance, applicationIdProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectApplicationId(instance, applicationIdProvider2.get());
  }

  public static void injectEventBus(ImageTranslationCameraFragment instance, EventBus eventBus) {
    // Direct field write, so eventBus must stay non-private within this package.
    instance.eventBus = eventBus;
  }

  public static void injectApplicationId(ImageTranslationCameraFragment instance,
      String applicationId) {
    // Same rule for applicationId: it is assigned directly, so it cannot be made private.
    instance.applicationId = applicationId;
  }
}
