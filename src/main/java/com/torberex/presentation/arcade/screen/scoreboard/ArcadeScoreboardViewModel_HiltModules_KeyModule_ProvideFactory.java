/*
 * Supplies the scoreboard view model's key string to the injection graph. get and the static
 * provide both call KeyModule.provide and check that the result is not null. create always returns
 * one shared instance, which the InstanceHolder class builds on first access.
 */
package com.torberex.presentation.arcade.screen.scoreboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArcadeScoreboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ArcadeScoreboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ArcadeScoreboardViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ArcadeScoreboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArcadeScoreboardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
