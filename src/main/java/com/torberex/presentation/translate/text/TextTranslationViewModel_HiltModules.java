/*
 * Registers TextTranslationViewModel with the dependency graph in two ways. BindsModule maps its
 * fully qualified class name to it in a ViewModel map, and KeyModule adds the same name to a
 * string set, so both literals must match exactly.
 */
package com.torberex.presentation.translate.text;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TextTranslationViewModel_HiltModules {
  private TextTranslationViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.translate.text.TextTranslationViewModel")
    public abstract ViewModel binds(TextTranslationViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.translate.text.TextTranslationViewModel";
    }
  }
}
