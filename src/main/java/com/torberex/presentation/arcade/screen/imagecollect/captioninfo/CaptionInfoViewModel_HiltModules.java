/*
 * Holds two Dagger modules for CaptionInfoViewModel, both under Hilt's ViewModel-map qualifiers.
 * BindsModule puts the ViewModel into the qualified String-keyed map, and KeyModule adds its
 * class-name string to the matching qualified key set.
 */
package com.torberex.presentation.arcade.screen.imagecollect.captioninfo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CaptionInfoViewModel_HiltModules {
  private CaptionInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.arcade.screen.imagecollect.captioninfo.CaptionInfoViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CaptionInfoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.torberex.presentation.arcade.screen.imagecollect.captioninfo.CaptionInfoViewModel";
    }
  }
}
