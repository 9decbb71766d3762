/*
 * Supplies the view model key string from KeyModule to the dependency graph, with every create
 * call sharing one factory instance.
 */
package com.torberex.presentation.event.screen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EventHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class loads, and so creates the single instance, only on the first call.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module ever returns null.
    return Preconditions.checkNotNullFromProvides(EventHomeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EventHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
