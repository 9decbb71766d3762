/*
 * Supplies the HistoryListViewModel key string through one shared factory; get() and the static
 * provide() both delegate to KeyModule.provide and pass its result through a non-null check.
 */
package com.torberex.presentation.aiplus.screen.historylist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HistoryListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HistoryListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class delays creating the shared instance until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final HistoryListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HistoryListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
