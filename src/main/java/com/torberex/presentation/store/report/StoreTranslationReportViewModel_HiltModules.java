/*
 * Registers StoreTranslationReportViewModel with the view model multibindings. KeyModule adds the
 * class name to a set of strings, and BindsModule maps that same string to the view model bound as
 * a ViewModel. The two string literals must stay identical, so that the set entry and the map
 * entry name the same view model.
 */
package com.torberex.presentation.store.report;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StoreTranslationReportViewModel_HiltModules {
  /**
   * The private constructor keeps this class as a holder for the two modules only.
   */
  private StoreTranslationReportViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.store.report.StoreTranslationReportViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.store.report.StoreTranslationReportViewModel")
    public abstract ViewModel binds(StoreTranslationReportViewModel vm);
  }
}
