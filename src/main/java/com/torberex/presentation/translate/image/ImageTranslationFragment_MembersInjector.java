/*
 * Fills the eventBus field of an ImageTranslationFragment: the constructor or create keeps a
 * Provider<EventBus>, and injectMembers asks it for an EventBus on every call and assigns it
 * through the static injectEventBus.
 */
package com.torberex.presentation.translate.image;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageTranslationFragment_MembersInjector implements MembersInjector<ImageTranslationFragment> {
  private final Provider<EventBus> eventBusProvider;

  public ImageTranslationFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<ImageTranslationFragment> create(
      Provider<EventBus> eventBusProvider) {
    return new ImageTranslationFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(ImageTranslationFragment instance) {
    // A fresh get() per call means whether fragments share one bus depends on how the provider is
    // scoped.
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(ImageTranslationFragment instance, EventBus eventBus) {
    // Writes straight into the field, so eventBus must stay non-private and visible within this
    // package.
    instance.eventBus = eventBus;
  }
}
