/*
 * Builds ProTranslateChatViewModel instances for Dagger from five use-case providers. The
 * constructor and create only store the providers, and get pulls one object from each provider and
 * passes them to newInstance. newInstance calls the view model constructor with the same five
 * arguments in the same order, so this order and that constructor's parameter order have to match.
 */
package com.torberex.presentation.pro.chat.translation;

import com.torberex.domain.usecase.pro.GetProTranslateChatMessagesUseCase;
import com.torberex.domain.usecase.pro.GetProTranslationDetailUseCase;
import com.torberex.domain.usecase.pro.ReadProTranslateChatMessageUseCase;
import com.torberex.domain.usecase.pro.SendProTranslateChatMessageUseCase;
import com.torberex.domain.usecase.user.GetMeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProTranslateChatViewModel_Factory implements Factory<ProTranslateChatViewModel> {
  /**
   * Each provider field is final and set once in the constructor, and get asks every provider
   * again on each call rather than reusing an earlier result.
   */
  private final Provider<GetProTranslationDetailUseCase> getProTranslationDetailUseCaseProvider;

  private final Provider<GetMeUseCase> getMeUseCaseProvider;

  private final Provider<GetProTranslateChatMessagesUseCase> getProTranslateChatMessagesUseCaseProvider;

  private final Provider<ReadProTranslateChatMessageUseCase> readProTranslateChatMessageUseCaseProvider;

  private final Provider<SendProTranslateChatMessageUseCase> sendProTranslateChatMessageUseCaseProvider;

  public ProTranslateChatViewModel_Factory(
      Provider<GetProTranslationDetailUseCase> getProTranslationDetailUseCaseProvider,
      Provider<GetMeUseCase> getMeUseCaseProvider,
      Provider<GetProTranslateChatMessagesUseCase> getProTranslateChatMessagesUseCaseProvider,
      Provider<ReadProTranslateChatMessageUseCase> readProTranslateChatMessageUseCaseProvider,
      Provider<SendProTranslateChatMessageUseCase> sendProTranslateChatMessageUseCaseProvider) {
    this.getProTranslationDetailUseCaseProvider = getProTranslationDetailUseCaseProvider;
    this.getMeUseCaseProvider = getMeUseCaseProvider;
    this.getProTranslateChatMessagesUseCaseProvider = getProTranslateChatMessagesUseCaseProvider;
    this.readProTranslateChatMessageUseCaseProvider = readProTranslateChatMessageUseCaseProvider;
    this.sendProTranslateChatMessageUseCaseProvider = sendProTranslateChatMessageUseCaseProvider;
  }

  @Override
  public ProTranslateChatViewModel get() {
    // Providers are asked in parameter order: translation detail, GetMeUseCase, messages, read,
    // send. An exception from any of them ends the call before the view model exists.
    return newInstance(getProTranslationDetailUseCaseProvider.get(), getMeUseCaseProvider.get(), getProTranslateChatMessagesUseCaseProvider.get(), readProTranslateChatMessageUseCaseProvider.get(), sendProTranslateChatMessageUseCaseProvider.get());
  }

  public static ProTranslateChatViewModel_Factory create(
      Provider<GetProTranslationDetailUseCase> getProTranslationDetailUseCaseProvider,
      Provider<GetMeUseCase> getMeUseCaseProvider,
      Provider<GetProTranslateChatMessagesUseCase> getProTranslateChatMessagesUseCaseProvider,
      Provider<ReadProTranslateChatMessageUseCase> readProTranslateChatMessageUseCaseProvider,
      Provider<SendProTranslateChatMessageUseCase> sendProTranslateChatMessageUseCaseProvider) {
    // Only wraps the providers, so no dependency is resolved until get is first called.
    return new ProTranslateChatViewModel_Factory(getProTranslationDetailUseCaseProvider, getMeUseCaseProvider, getProTranslateChatMessagesUseCaseProvider, readProTranslateChatMessageUseCaseProvider, sendProTranslateChatMessageUseCaseProvider);
  }

  /**
   * Lets callers build the view model from use cases they already hold, skipping the providers.
   */
  public static ProTranslateChatViewModel newInstance(
      GetProTranslationDetailUseCase getProTranslationDetailUseCase, GetMeUseCase getMeUseCase,
      GetProTranslateChatMessagesUseCase getProTranslateChatMessagesUseCase,
      ReadProTranslateChatMessageUseCase readProTranslateChatMessageUseCase,
      SendProTranslateChatMessageUseCase sendProTranslateChatMessageUseCase) {
    return new ProTranslateChatViewModel(getProTranslationDetailUseCase, getMeUseCase, getProTranslateChatMessagesUseCase, readProTranslateChatMessageUseCase, sendProTranslateChatMessageUseCase);
  }
}
