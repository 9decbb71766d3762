/*
 * Supplies KeyModule's class-name string to Dagger through a Factory, sharing one lazily created
 * instance.
 */
package com.torberex.presentation.translate.audio.result;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioTranslationResultViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AudioTranslationResultViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The null check always passes here, since KeyModule.provide returns a string literal.
    return Preconditions.checkNotNullFromProvides(AudioTranslationResultViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized on the first create call, which the JVM performs only once,
   * even under concurrent access.
   */
  private static final class InstanceHolder {
    private static final AudioTranslationResultViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AudioTranslationResultViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
