/*
 * Builds ProProofreadChatViewModel instances for Dagger from six use-case providers. The
 * constructor and create only store the providers, and nothing is fetched until get, which pulls
 * one object from each provider and passes them to newInstance. newInstance calls the view model
 * constructor with the same six arguments in the same order, so this order and the order of that
 * constructor's parameters have to match.
 */
package com.torberex.presentation.pro.chat.proofread;

import com.torberex.domain.usecase.pro.CloseProofreadChatUseCase;
import com.torberex.domain.usecase.pro.GetNextProofreadChatMessagesUseCase;
import com.torberex.domain.usecase.pro.GetProProofreadDetailUseCase;
import com.torberex.domain.usecase.pro.OpenProofreadChatUseCase;
import com.torberex.domain.usecase.pro.SendProofreadChatMessageUseCase;
import com.torberex.domain.usecase.pro.SendProofreadChatTypingUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProProofreadChatViewModel_Factory implements Factory<ProProofreadChatViewModel> {
  /**
   * Each provider field is final and set once in the constructor, and get asks every provider for
   * an object on each call instead of keeping one.
   */
  private final Provider<GetProProofreadDetailUseCase> getProProofreadDetailUseCaseProvider;

  private final Provider<OpenProofreadChatUseCase> openProofreadChatUseCaseProvider;

  private final Provider<CloseProofreadChatUseCase> closeProofreadChatRoomUseCaseProvider;

  private final Provider<GetNextProofreadChatMessagesUseCase> getNextProofreadChatMessagesUseCaseProvider;

  private final Provider<SendProofreadChatTypingUseCase> sendProofreadChatTypingUseCaseProvider;

  private final Provider<SendProofreadChatMessageUseCase> sendProofreadChatMessageUseCaseProvider;

  public ProProofreadChatViewModel_Factory(
      Provider<GetProProofreadDetailUseCase> getProProofreadDetailUseCaseProvider,
      Provider<OpenProofreadChatUseCase> openProofreadChatUseCaseProvider,
      Provider<CloseProofreadChatUseCase> closeProofreadChatRoomUseCaseProvider,
      Provider<GetNextProofreadChatMessagesUseCase> getNextProofreadChatMessagesUseCaseProvider,
      Provider<SendProofreadChatTypingUseCase> sendProofreadChatTypingUseCaseProvider,
      Provider<SendProofreadChatMessageUseCase> sendProofreadChatMessageUseCaseProvider) {
    this.getProProofreadDetailUseCaseProvider = getProProofreadDetailUseCaseProvider;
    this.openProofreadChatUseCaseProvider = openProofreadChatUseCaseProvider;
    this.closeProofreadChatRoomUseCaseProvider = closeProofreadChatRoomUseCaseProvider;
    this.getNextProofreadChatMessagesUseCaseProvider = getNextProofreadChatMessagesUseCaseProvider;
    this.sendProofreadChatTypingUseCaseProvider = sendProofreadChatTypingUseCaseProvider;
    this.sendProofreadChatMessageUseCaseProvider = sendProofreadChatMessageUseCaseProvider;
  }

  @Override
  public ProProofreadChatViewModel get() {
    // Providers are asked left to right in parameter order: detail, open, close, next messages,
    // typing, send. If any provider throws, the call ends before the view model is built.
    return newInstance(getProProofreadDetailUseCaseProvider.get(), openProofreadChatUseCaseProvider.get(), closeProofreadChatRoomUseCaseProvider.get(), getNextProofreadChatMessagesUseCaseProvider.get(), sendProofreadChatTypingUseCaseProvider.get(), sendProofreadChatMessageUseCaseProvider.get());
  }

  public static ProProofreadChatViewModel_Factory create(
      Provider<GetProProofreadDetailUseCase> getProProofreadDetailUseCaseProvider,
      Provider<OpenProofreadChatUseCase> openProofreadChatUseCaseProvider,
      Provider<CloseProofreadChatUseCase> closeProofreadChatRoomUseCaseProvider,
      Provider<GetNextProofreadChatMessagesUseCase> getNextProofreadChatMessagesUseCaseProvider,
      Provider<SendProofreadChatTypingUseCase> sendProofreadChatTypingUseCaseProvider,
      Provider<SendProofreadChatMessageUseCase> sendProofreadChatMessageUseCaseProvider) {
    // Only wraps the providers; no provider is touched here, so no dependency is resolved until
    // get is first called.
    return new ProProofreadChatViewModel_Factory(getProProofreadDetailUseCaseProvider, openProofreadChatUseCaseProvider, closeProofreadChatRoomUseCaseProvider, getNextProofreadChatMessagesUseCaseProvider, sendProofreadChatTypingUseCaseProvider, sendProofreadChatMessageUseCaseProvider);
  }

  /**
   * Lets callers build the view model from use cases they already hold, skipping the providers
   * entirely.
   */
  public static ProProofreadChatViewModel newInstance(
      GetProProofreadDetailUseCase getProProofreadDetailUseCase,
      OpenProofreadChatUseCase openProofreadChatUseCase,
      CloseProofreadChatUseCase closeProofreadChatRoomUseCase,
      GetNextProofreadChatMessagesUseCase getNextProofreadChatMessagesUseCase,
      SendProofreadChatTypingUseCase sendProofreadChatTypingUseCase,
      SendProofreadChatMessageUseCase sendProofreadChatMessageUseCase) {
    // The six parameter types all differ, so passing arguments in the wrong slots fails to compile
    // rather than silently mixing up use cases.
    return new ProProofreadChatViewModel(getProProofreadDetailUseCase, openProofreadChatUseCase, closeProofreadChatRoomUseCase, getNextProofreadChatMessagesUseCase, sendProofreadChatTypingUseCase, sendProofreadChatMessageUseCase);
  }
}
