/*
 * Supplies an ArcadeUserMetadataFragment with its EventBus. The constructor or create holds a
 * Provider of EventBus, and injectMembers pulls one EventBus from it. That value is written
 * straight into the fragment's eventBus field through the static injectEventBus helper, which
 * callers can also use directly when they already have an EventBus.
 */
package com.torberex.presentation.arcade.screen.usermetadata;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ArcadeUserMetadataFragment_MembersInjector implements MembersInjector<ArcadeUserMetadataFragment> {
  private final Provider<EventBus> eventBusProvider;

  public ArcadeUserMetadataFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<ArcadeUserMetadataFragment> create(Provider<EventBus> eventBusProvider) {
    return new ArcadeUserMetadataFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(ArcadeUserMetadataFragment instance) {
    // get() runs on every injection, so whether two fragments share one EventBus depends on what
    // the Provider returns for each call.
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(ArcadeUserMetadataFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
