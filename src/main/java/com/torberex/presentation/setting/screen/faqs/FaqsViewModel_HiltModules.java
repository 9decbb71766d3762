/*
 * Registers the FAQ view model with Hilt. BindsModule binds it into a ViewModel map keyed by its
 * class name, and KeyModule contributes that same name to a string set.
 */
package com.torberex.presentation.setting.screen.faqs;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FaqsViewModel_HiltModules {
  private FaqsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match the KeyModule string exactly.
     */
    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.setting.screen.faqs.FaqsViewModel")
    public abstract ViewModel binds(FaqsViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.setting.screen.faqs.FaqsViewModel";
    }
  }
}
