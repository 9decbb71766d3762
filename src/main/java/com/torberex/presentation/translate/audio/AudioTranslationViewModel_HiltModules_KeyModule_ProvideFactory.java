/*
 * Supplies KeyModule's key string to Dagger as a Factory. create returns one shared instance from
 * a holder class that is initialised lazily. get and provide both call KeyModule.provide every
 * time and check through Preconditions that the result is not null.
 */
package com.torberex.presentation.translate.audio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AudioTranslationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AudioTranslationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AudioTranslationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AudioTranslationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AudioTranslationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
