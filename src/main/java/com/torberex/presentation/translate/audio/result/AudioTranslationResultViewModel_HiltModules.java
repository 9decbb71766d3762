/*
 * Registers AudioTranslationResultViewModel with Hilt under its fully qualified class name.
 * KeyModule adds that name to a set of strings, and BindsModule maps the same name to the view
 * model in a ViewModel map.
 */
package com.torberex.presentation.translate.audio.result;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AudioTranslationResultViewModel_HiltModules {
  private AudioTranslationResultViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.translate.audio.result.AudioTranslationResultViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match KeyModule's string exactly, so the name in the set and the map entry
     * refer to the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.translate.audio.result.AudioTranslationResultViewModel")
    public abstract ViewModel binds(AudioTranslationResultViewModel vm);
  }
}
