/*
 * Builds ArcadeUserMetadataViewModel instances under Dagger's Factory contract. The constructor or
 * create captures two Providers, one for GetUserInfoOneShotUseCase and one for
 * RegisterArcadeUserInfoUseCase. Each get() draws one value from each provider and hands both to
 * newInstance, which calls the view model constructor with the user-info use case first and the
 * register use case second.
 */
package com.torberex.presentation.arcade.screen.usermetadata;

import com.torberex.domain.usecase.arcade.RegisterArcadeUserInfoUseCase;
import com.torberex.domain.usecase.user.GetUserInfoOneShotUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ArcadeUserMetadataViewModel_Factory implements Factory<ArcadeUserMetadataViewModel> {
  private final Provider<GetUserInfoOneShotUseCase> getUserInfoUseCaseProvider;

  private final Provider<RegisterArcadeUserInfoUseCase> registerArcadeUserInfoUseCaseProvider;

  public ArcadeUserMetadataViewModel_Factory(
      Provider<GetUserInfoOneShotUseCase> getUserInfoUseCaseProvider,
      Provider<RegisterArcadeUserInfoUseCase> registerArcadeUserInfoUseCaseProvider) {
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.registerArcadeUserInfoUseCaseProvider = registerArcadeUserInfoUseCaseProvider;
  }

  @Override
  public ArcadeUserMetadataViewModel get() {
    // The factory keeps no view model, so every call builds a new one from whatever the providers
    // return at that moment, asking them in declared order.
    return newInstance(getUserInfoUseCaseProvider.get(), registerArcadeUserInfoUseCaseProvider.get());
  }

  public static ArcadeUserMetadataViewModel_Factory create(
      Provider<GetUserInfoOneShotUseCase> getUserInfoUseCaseProvider,
      Provider<RegisterArcadeUserInfoUseCase> registerArcadeUserInfoUseCaseProvider) {
    return new ArcadeUserMetadataViewModel_Factory(getUserInfoUseCaseProvider, registerArcadeUserInfoUseCaseProvider);
  }

  // Static so a caller that already holds both use cases can build the view model without any
  // Provider.
  public static ArcadeUserMetadataViewModel newInstance(
      GetUserInfoOneShotUseCase getUserInfoUseCase,
      RegisterArcadeUserInfoUseCase registerArcadeUserInfoUseCase) {
    return new ArcadeUserMetadataViewModel(getUserInfoUseCase, registerArcadeUserInfoUseCase);
  }
}
