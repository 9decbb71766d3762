/*
 * Registers PartProTranslationDetailViewModel for Hilt: BindsModule puts the instance into a
 * String-keyed ViewModel map, and KeyModule adds the same key string to a String set.
 */
package com.torberex.presentation.pro.participation.trdetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PartProTranslationDetailViewModel_HiltModules {
  private PartProTranslationDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string in KeyModule are written identically and must change together, since
     * both name the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.pro.participation.trdetail.PartProTranslationDetailViewModel")
    public abstract ViewModel binds(PartProTranslationDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.pro.participation.trdetail.PartProTranslationDetailViewModel";
    }
  }
}
