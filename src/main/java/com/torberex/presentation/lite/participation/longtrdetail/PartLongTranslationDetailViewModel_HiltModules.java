/*
 * Registers the long translation detail view model with the dependency graph in two ways.
 * BindsModule puts the instance into a map of ViewModel keyed by the class's full name, and
 * KeyModule adds that same name to a set of strings. The two strings must match exactly, or a name
 * in the set would find no entry in the map.
 */
package com.torberex.presentation.lite.participation.longtrdetail;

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
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class PartLongTranslationDetailViewModel_HiltModules {
  private PartLongTranslationDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.lite.participation.longtrdetail.PartLongTranslationDetailViewModel")
    public abstract ViewModel binds(
        PartLongTranslationDetailViewModel partLongTranslationDetailViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.lite.participation.longtrdetail.PartLongTranslationDetailViewModel";
    }
  }
}
