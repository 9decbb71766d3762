/*
 * Supplies a PushFactory by handing a Context and an EventBus, both taken from providers, to
 * AppModule.INSTANCE.providePushFactory. Both providers are read on each get, in that order, and a
 * null result throws. Because nothing is cached here, repeated get calls can return separate
 * PushFactory objects unless the surrounding graph scopes this binding.
 */
package com.torberex.app.di;

import android.content.Context;

import com.torberex.app.push.PushFactory;
import com.torberex.presentation.common.eventbus.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePushFactoryFactory implements Factory<PushFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  public AppModule_ProvidePushFactoryFactory(Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider) {
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public PushFactory get() {
    // The Context is resolved before the EventBus, matching the parameter order of
    // providePushFactory.
    return providePushFactory(contextProvider.get(), eventBusProvider.get());
  }

  public static AppModule_ProvidePushFactoryFactory create(Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider) {
    return new AppModule_ProvidePushFactoryFactory(contextProvider, eventBusProvider);
  }

  /**
   * Static so that callers that already hold both dependencies can build a PushFactory directly,
   * with the same null check.
   */
  public static PushFactory providePushFactory(Context context, EventBus eventBus) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePushFactory(context, eventBus));
  }
}
