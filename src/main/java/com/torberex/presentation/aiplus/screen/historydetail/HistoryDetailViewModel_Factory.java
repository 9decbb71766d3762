/*
 * Builds HistoryDetailViewModel instances for Dagger from a SavedStateHandle and a Clipboard, each
 * held as a Provider and resolved only when get is called. create returns a new factory on every
 * call instead of a shared one, and newInstance takes already-resolved values.
 */
package com.torberex.presentation.aiplus.screen.historydetail;

import androidx.lifecycle.SavedStateHandle;

import com.torberex.presentation.common.util.Clipboard;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryDetailViewModel_Factory implements Factory<HistoryDetailViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Clipboard> clipboardProvider;

  public HistoryDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Clipboard> clipboardProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.clipboardProvider = clipboardProvider;
  }

  /**
   * Calls both providers on every get, handle first and clipboard second, so each view model
   * receives whatever handle the provider supplies at that moment.
   */
  @Override
  public HistoryDetailViewModel get() {
    return newInstance(savedStateHandleProvider.get(), clipboardProvider.get());
  }

  public static HistoryDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Clipboard> clipboardProvider) {
    return new HistoryDetailViewModel_Factory(savedStateHandleProvider, clipboardProvider);
  }

  public static HistoryDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      Clipboard clipboard) {
    return new HistoryDetailViewModel(savedStateHandle, clipboard);
  }
}
