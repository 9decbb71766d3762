/*
 * Hands the ParticipateHomeViewModel key string to Dagger as a Factory of String, delegating to
 * KeyModule.provide.
 */
package com.torberex.presentation.arcade.screen.common.participatehome;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ParticipateHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ParticipateHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no fields, so one shared instance serves every caller, created by the
    // holder class on first access.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide returns null, which stops a null key
    // from reaching the multibound set.
    return Preconditions.checkNotNullFromProvides(ParticipateHomeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ParticipateHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ParticipateHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
