/*
 * Exposes KeyModule's ViewModel key string as a Factory. create always returns one shared
 * instance, which the nested holder class builds lazily on first use. provide wraps the module
 * call in a non-null check, so a null from KeyModule fails at once.
 */
package com.torberex.presentation.participate.intro;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParticipateIntroViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ParticipateIntroViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ParticipateIntroViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ParticipateIntroViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ParticipateIntroViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
