/*
 * Hands the LevelUpViewModel key string to Dagger as a Factory of String, delegating to
 * KeyModule.provide.
 */
package com.torberex.presentation.arcade.screen.common.levelup;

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
public final class LevelUpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LevelUpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory is stateless, so all callers share one instance, which the holder class creates
    // lazily when it is first touched.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method returns null, so a null key can never
    // enter the set.
    return Preconditions.checkNotNullFromProvides(LevelUpViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LevelUpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LevelUpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
