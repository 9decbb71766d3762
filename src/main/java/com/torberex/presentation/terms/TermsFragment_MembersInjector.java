/*
 * Fills TermsFragment's getCurrentDomainUseCase field. injectMembers reads one value from the
 * stored provider and hands it to the static injectGetCurrentDomainUseCase, which assigns the
 * field directly.
 */
package com.torberex.presentation.terms;

import com.torberex.domain.usecase.settings.GetCurrentDomainUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TermsFragment_MembersInjector implements MembersInjector<TermsFragment> {
  private final Provider<GetCurrentDomainUseCase> getCurrentDomainUseCaseProvider;

  public TermsFragment_MembersInjector(
      Provider<GetCurrentDomainUseCase> getCurrentDomainUseCaseProvider) {
    this.getCurrentDomainUseCaseProvider = getCurrentDomainUseCaseProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<TermsFragment> create(
      Provider<GetCurrentDomainUseCase> getCurrentDomainUseCaseProvider) {
    return new TermsFragment_MembersInjector(getCurrentDomainUseCaseProvider);
  }

  @Override
  public void injectMembers(TermsFragment instance) {
    // The provider is read once per injection. Injecting the same fragment twice replaces the
    // field with whatever the provider returns the second time.
    injectGetCurrentDomainUseCase(instance, getCurrentDomainUseCaseProvider.get());
  }

  /**
   * The field is written directly, so it must stay non-private and visible in this package. Until
   * injection runs, the fragment holds no use case in this field.
   */
  public static void injectGetCurrentDomainUseCase(TermsFragment instance,
      GetCurrentDomainUseCase getCurrentDomainUseCase) {
    instance.getCurrentDomainUseCase = getCurrentDomainUseCase;
  }
}
