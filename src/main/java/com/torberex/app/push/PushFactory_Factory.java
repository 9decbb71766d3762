/*
 * Creates PushFactory instances from a Context and an EventBus taken from their providers.
 * create() only stores the providers, and each get() resolves both again and builds a new
 * PushFactory.
 */
package com.torberex.app.push;

import android.content.Context;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushFactory_Factory implements Factory<PushFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  public PushFactory_Factory(Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider) {
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public PushFactory get() {
    // Both dependencies are fetched at call time, in constructor order: the Context first, then
    // the EventBus.
    return newInstance(contextProvider.get(), eventBusProvider.get());
  }

  public static PushFactory_Factory create(Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider) {
    return new PushFactory_Factory(contextProvider, eventBusProvider);
  }

  /**
   * Anyone already holding both objects can call this to bypass the providers; it just invokes the
   * PushFactory constructor.
   */
  public static PushFactory newInstance(Context context, EventBus eventBus) {
    return new PushFactory(context, eventBus);
  }
}
