/*
 * Wraps KeyModule.provide as a factory for the StoreInquiryListViewModel key string. The factory
 * carries no state, so create returns one shared instance held in a nested class, and get calls
 * the static provide.
 */
package com.torberex.presentation.store.inquiry.history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreInquiryListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StoreInquiryListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws instead of returning if the module method returns null.
    return Preconditions.checkNotNullFromProvides(StoreInquiryListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds the single instance, which is built on first access.
   */
  private static final class InstanceHolder {
    private static final StoreInquiryListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StoreInquiryListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
