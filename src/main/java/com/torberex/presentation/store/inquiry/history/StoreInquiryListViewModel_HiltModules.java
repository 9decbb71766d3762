/*
 * Holds two modules that register StoreInquiryListViewModel under its fully qualified class name.
 * BindsModule adds the view model to a ViewModel map keyed by that string, and KeyModule adds the
 * same string to a set of keys. Both literals name the history package, so moving the class
 * requires changing both.
 */
package com.torberex.presentation.store.inquiry.history;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StoreInquiryListViewModel_HiltModules {
  private StoreInquiryListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the injected list view model as a ViewModel map entry without extra construction
     * code.
     */
    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.store.inquiry.history.StoreInquiryListViewModel")
    public abstract ViewModel binds(StoreInquiryListViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.store.inquiry.history.StoreInquiryListViewModel";
    }
  }
}
