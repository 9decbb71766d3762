/*
 * Dagger factory for the class-name string that KeyModule.provide returns. get and the static
 * provide both delegate to KeyModule and null-check the result, and create hands out one shared
 * instance.
 */
package com.torberex.presentation.participate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParticipateRouterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ParticipateRouterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so null never reaches
    // the key set.
    return Preconditions.checkNotNullFromProvides(ParticipateRouterViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class creates the single instance the first time create touches it, through JVM
   * class initialization.
   */
  private static final class InstanceHolder {
    private static final ParticipateRouterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ParticipateRouterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
