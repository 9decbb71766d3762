/*
 * Registers PartProProofreadDetailViewModel under its fully qualified class name in two
 * multibindings. BindsModule maps that name to the view model as a ViewModel, and KeyModule adds
 * the same name to a set of strings.
 */
package com.torberex.presentation.pro.participation.pfdetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PartProProofreadDetailViewModel_HiltModules {
  private PartProProofreadDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.pro.participation.pfdetail.PartProProofreadDetailViewModel")
    public abstract ViewModel binds(PartProProofreadDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same text as the StringKey on binds, so the set entry names the map entry.
      return "com.torberex.presentation.pro.participation.pfdetail.PartProProofreadDetailViewModel";
    }
  }
}
