/*
 * Builds UnlockDormantViewModel instances for Dagger from three providers: a GetMeUseCase, an
 * UnlockDormantUseCase and a SignOutUseCase. create stores the providers, get resolves all three
 * and hands them to newInstance, and newInstance calls the view model's constructor. A caller that
 * already holds the use cases can call newInstance directly and skip the providers.
 */
package com.torberex.presentation.auth.dormant;

import com.torberex.domain.usecase.auth.SignOutUseCase;
import com.torberex.domain.usecase.auth.UnlockDormantUseCase;
import com.torberex.domain.usecase.user.GetMeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnlockDormantViewModel_Factory implements Factory<UnlockDormantViewModel> {
  private final Provider<GetMeUseCase> getMeUseCaseProvider;

  private final Provider<UnlockDormantUseCase> unlockDormantUseCaseProvider;

  private final Provider<SignOutUseCase> signOutUseCaseProvider;

  public UnlockDormantViewModel_Factory(Provider<GetMeUseCase> getMeUseCaseProvider,
      Provider<UnlockDormantUseCase> unlockDormantUseCaseProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider) {
    this.getMeUseCaseProvider = getMeUseCaseProvider;
    this.unlockDormantUseCaseProvider = unlockDormantUseCaseProvider;
    this.signOutUseCaseProvider = signOutUseCaseProvider;
  }

  @Override
  public UnlockDormantViewModel get() {
    // Providers are resolved in constructor-argument order on every call, and nothing is cached
    // here, so each get builds a new view model.
    return newInstance(getMeUseCaseProvider.get(), unlockDormantUseCaseProvider.get(), signOutUseCaseProvider.get());
  }

  public static UnlockDormantViewModel_Factory create(Provider<GetMeUseCase> getMeUseCaseProvider,
      Provider<UnlockDormantUseCase> unlockDormantUseCaseProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider) {
    return new UnlockDormantViewModel_Factory(getMeUseCaseProvider, unlockDormantUseCaseProvider, signOutUseCaseProvider);
  }

  public static UnlockDormantViewModel newInstance(GetMeUseCase getMeUseCase,
      UnlockDormantUseCase unlockDormantUseCase, SignOutUseCase signOutUseCase) {
    return new UnlockDormantViewModel(getMeUseCase, unlockDormantUseCase, signOutUseCase);
  }
}
