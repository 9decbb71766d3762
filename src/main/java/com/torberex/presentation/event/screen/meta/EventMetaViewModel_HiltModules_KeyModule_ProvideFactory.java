/*
 * Exposes KeyModule.provide as a Factory of String. Both get and the static provide return the
 * class-name key after a non-null check. create always returns one shared instance held in a
 * nested holder class.
 */
package com.torberex.presentation.event.screen.meta;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventMetaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EventMetaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null key.
    return Preconditions.checkNotNullFromProvides(EventMetaViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialised only when create first reads INSTANCE, which gives lazy,
   * thread-safe creation through class loading.
   */
  private static final class InstanceHolder {
    private static final EventMetaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventMetaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
