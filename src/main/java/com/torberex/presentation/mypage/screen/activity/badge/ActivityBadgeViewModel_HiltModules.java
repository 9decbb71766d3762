/*
 * Registers ActivityBadgeViewModel with Hilt's view model lookup in two parts. BindsModule adds
 * the view model to a map of ViewModel keyed by its fully qualified class name. KeyModule adds
 * that same name to a set of strings. Both strings must stay identical so the key set and the map
 * entry refer to one binding.
 */
package com.torberex.presentation.mypage.screen.activity.badge;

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
    "cast"
})
public final class ActivityBadgeViewModel_HiltModules {
  private ActivityBadgeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.mypage.screen.activity.badge.ActivityBadgeViewModel")
    public abstract ViewModel binds(ActivityBadgeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @SuppressWarnings("KotlinInternal")
    public static String provide() {
      return "com.torberex.presentation.mypage.screen.activity.badge.ActivityBadgeViewModel";
    }
  }
}
