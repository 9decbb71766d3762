/*
 * Supplies the EventsViewModel key string to Dagger through one shared factory object. Both get
 * and provide delegate to KeyModule.provide and reject a null result.
 */
package com.torberex.presentation.event.screen.events;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EventsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module returns null. Here the module returns a constant, so the check always
    // passes.
    return Preconditions.checkNotNullFromProvides(EventsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder on first access, so INSTANCE is created once, when create is
   * first called.
   */
  private static final class InstanceHolder {
    private static final EventsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
