/*
 * Supplies the play view model's key string as a Dagger Factory. get and provide both forward to
 * KeyModule.provide, and create returns one shared instance held in a nested class.
 */
package com.torberex.presentation.arcade.screen.sttqc.play;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SttQcPlayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SttQcPlayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The null check throws only if the @Provides method returns null, and the literal returned
    // there never is.
    return Preconditions.checkNotNullFromProvides(SttQcPlayViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Java initializes this nested class on first use, so the shared instance appears when create
     * is first called.
     */
    private static final SttQcPlayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SttQcPlayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
