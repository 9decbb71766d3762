/*
 * Supplies GetRegionsUseCase to Dagger from three providers: a VoiceEventRepository, a
 * UserRepository and a CoroutineDispatcher. The constructor and create only store them. get()
 * resolves all three in that fixed order and passes them to newInstance, which calls the use case
 * constructor. Each get() call builds a new use case, so any sharing of the repositories comes
 * from how their bindings are scoped, not from this class.
 */
package com.torberex.domain.usecase.event;

import com.torberex.domain.repository.UserRepository;
import com.torberex.domain.repository.VoiceEventRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetRegionsUseCase_Factory implements Factory<GetRegionsUseCase> {
  private final Provider<VoiceEventRepository> voiceEventRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetRegionsUseCase_Factory(Provider<VoiceEventRepository> voiceEventRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.voiceEventRepositoryProvider = voiceEventRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetRegionsUseCase get() {
    // Arguments are evaluated left to right: voice event repository, then user repository, then
    // dispatcher. Any provider side effects happen in that order.
    return newInstance(voiceEventRepositoryProvider.get(), userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetRegionsUseCase_Factory create(
      Provider<VoiceEventRepository> voiceEventRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetRegionsUseCase_Factory(voiceEventRepositoryProvider, userRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * The two repositories have different types, so swapping them here would fail to compile instead
   * of silently miswiring.
   */
  public static GetRegionsUseCase newInstance(VoiceEventRepository voiceEventRepository,
      UserRepository userRepository, CoroutineDispatcher ioDispatcher) {
    return new GetRegionsUseCase(voiceEventRepository, userRepository, ioDispatcher);
  }
}
