/*
 * Registers PartTranslationDetailViewModel with Hilt through two Dagger modules. BindsModule adds
 * the view model to a ViewModel map under its full class name, and KeyModule adds that same name
 * to a set of strings.
 */
package com.torberex.presentation.lite.participation.trdetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PartTranslationDetailViewModel_HiltModules {
  /**
   * The private constructor means the outer class only groups the two modules.
   */
  private PartTranslationDetailViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string from KeyModule.provide are kept identical; changing one without
     * the other makes the map and the key set disagree.
     */
    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.lite.participation.trdetail.PartTranslationDetailViewModel")
    public abstract ViewModel binds(PartTranslationDetailViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.lite.participation.trdetail.PartTranslationDetailViewModel";
    }
  }
}
