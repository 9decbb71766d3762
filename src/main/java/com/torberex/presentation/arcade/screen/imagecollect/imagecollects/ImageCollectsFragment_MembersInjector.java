/*
 * Sets the event bus on an image collects fragment. injectMembers takes one EventBus from the
 * stored provider and passes it to the static injectEventBus, which writes the fragment's eventBus
 * field directly.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollects;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageCollectsFragment_MembersInjector implements MembersInjector<ImageCollectsFragment> {
  private final Provider<EventBus> eventBusProvider;

  public ImageCollectsFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<ImageCollectsFragment> create(Provider<EventBus> eventBusProvider) {
    return new ImageCollectsFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(ImageCollectsFragment instance) {
    // Every injection calls get() again, so whether fragments share one bus depends on how the
    // provider is scoped.
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(ImageCollectsFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
