/*
 * Exposes KeyModule's ViewModel key string as a Factory. create always returns one shared
 * instance, which the nested holder class builds lazily on first access. provide wraps the module
 * call in a non-null check, so a null key fails immediately.
 */
package com.torberex.presentation.participate.timeline;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParticipateHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ParticipateHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ParticipateHomeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ParticipateHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ParticipateHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
