/*
 * Registers AudioTranslationViewModel with Hilt through two Dagger modules. BindsModule puts the
 * view model into a ViewModel map under its fully qualified class name. KeyModule adds that same
 * name to a set of strings, so the two strings must stay identical for the key to match the map
 * entry.
 */
package com.torberex.presentation.translate.audio;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AudioTranslationViewModel_HiltModules {
  private AudioTranslationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.translate.audio.AudioTranslationViewModel")
    public abstract ViewModel binds(AudioTranslationViewModel vm);
  }

  @dagger.Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava"
  })
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.translate.audio.AudioTranslationViewModel";
    }
  }
}
