/*
 * Registers TranslateHomeViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule contributes the view model to a map of ViewModel keyed by its fully qualified class
 * name. KeyModule contributes that same name to a set of strings.
 */
package com.torberex.presentation.translate.home;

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
public final class TranslateHomeViewModel_HiltModules {
  // Never instantiated; it only groups the two modules.
  private TranslateHomeViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava"
  })
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.translate.home.TranslateHomeViewModel")
    public abstract ViewModel binds(TranslateHomeViewModel vm);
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
      return "com.torberex.presentation.translate.home.TranslateHomeViewModel";
    }
  }
}
