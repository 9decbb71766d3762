/*
 * Supplies the tutorial view model's key string as a Dagger Factory. get and provide both forward
 * to KeyModule.provide, and create returns one shared instance.
 */
package com.torberex.presentation.arcade.screen.sttqc.tutorial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TutorialViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TutorialViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The check throws only on a null result, which the literal returned by KeyModule.provide
    // never produces.
    return Preconditions.checkNotNullFromProvides(TutorialViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Java initializes this nested class on first access, so the shared factory is created on the
     * first create call.
     */
    private static final TutorialViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TutorialViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
