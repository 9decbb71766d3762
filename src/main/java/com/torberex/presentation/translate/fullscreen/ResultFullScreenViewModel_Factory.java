/*
 * Builds ResultFullScreenViewModel instances. The factory keeps providers for a language lookup
 * use case and a clipboard. Each get() pulls one value from each provider and passes them,
 * language lookup first and clipboard second, to newInstance, which calls the view model
 * constructor.
 */
package com.torberex.presentation.translate.fullscreen;

import com.torberex.domain.usecase.language.GetLanguageByIdUseCase;
import com.torberex.presentation.common.util.Clipboard;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ResultFullScreenViewModel_Factory implements Factory<ResultFullScreenViewModel> {
  private final Provider<GetLanguageByIdUseCase> getLanguageByIdUseCaseProvider;

  private final Provider<Clipboard> clipboardProvider;

  public ResultFullScreenViewModel_Factory(
      Provider<GetLanguageByIdUseCase> getLanguageByIdUseCaseProvider,
      Provider<Clipboard> clipboardProvider) {
    this.getLanguageByIdUseCaseProvider = getLanguageByIdUseCaseProvider;
    this.clipboardProvider = clipboardProvider;
  }

  @Override
  public ResultFullScreenViewModel get() {
    // Both providers are queried on every call, so each get() constructs a new view model. Whether
    // the use case and clipboard objects are shared across view models depends on what those
    // providers return.
    return newInstance(getLanguageByIdUseCaseProvider.get(), clipboardProvider.get());
  }

  public static ResultFullScreenViewModel_Factory create(
      Provider<GetLanguageByIdUseCase> getLanguageByIdUseCaseProvider,
      Provider<Clipboard> clipboardProvider) {
    return new ResultFullScreenViewModel_Factory(getLanguageByIdUseCaseProvider, clipboardProvider);
  }

  // Can be called directly with ready-made dependencies, bypassing the providers entirely.
  public static ResultFullScreenViewModel newInstance(GetLanguageByIdUseCase getLanguageByIdUseCase,
      Clipboard clipboard) {
    return new ResultFullScreenViewModel(getLanguageByIdUseCase, clipboard);
  }
}
