/*
 * Registers the proofread detail view model with the dependency graph twice. BindsModule adds the
 * instance to a map of ViewModel keyed by the class's full name, and KeyModule adds the same name
 * to a set of strings. Both strings must stay identical, or a name in the set would find no entry
 * in the map.
 */
package com.torberex.presentation.lite.participation.pfdetail;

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
public final class PartProofreadDetailViewModel_HiltModules {
  private PartProofreadDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.lite.participation.pfdetail.PartProofreadDetailViewModel")
    public abstract ViewModel binds(PartProofreadDetailViewModel partProofreadDetailViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.lite.participation.pfdetail.PartProofreadDetailViewModel";
    }
  }
}
