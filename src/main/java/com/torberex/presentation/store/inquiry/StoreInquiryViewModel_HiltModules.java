/*
 * Holds two modules that register StoreInquiryViewModel under its fully qualified class name.
 * BindsModule adds the view model to a ViewModel map keyed by that string, and KeyModule
 * contributes the same string to a set; both literals must stay equal when the class moves or is
 * renamed.
 */
package com.torberex.presentation.store.inquiry;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StoreInquiryViewModel_HiltModules {
  private StoreInquiryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map value is the injected view model itself, exposed as ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.store.inquiry.StoreInquiryViewModel")
    public abstract ViewModel binds(StoreInquiryViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.store.inquiry.StoreInquiryViewModel";
    }
  }
}
