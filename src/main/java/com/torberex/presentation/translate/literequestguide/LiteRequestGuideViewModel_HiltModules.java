/*
 * Registers LiteRequestGuideViewModel for Hilt's view model lookup. KeyModule adds the class's
 * full name to a set of strings, and BindsModule maps the same string to the view model as a
 * ViewModel.
 */
package com.torberex.presentation.translate.literequestguide;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LiteRequestGuideViewModel_HiltModules {
  private LiteRequestGuideViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey in BindsModule exactly, or the key and the map entry will not
      // line up.
      return "com.torberex.presentation.translate.literequestguide.LiteRequestGuideViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the concrete view model as a ViewModel map entry, so Dagger constructs it through
     * its own factory.
     */
    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.translate.literequestguide.LiteRequestGuideViewModel")
    public abstract ViewModel binds(LiteRequestGuideViewModel vm);
  }
}
