/*
 * Fills the proRepository field of a ProDetailRouterDialog from the held provider. injectMembers
 * reads the provider, then hands the result to the static injectProRepository, which does only the
 * field write.
 */
package com.torberex.presentation.pro.dialog;

import com.torberex.domain.repository.ProRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProDetailRouterDialog_MembersInjector implements MembersInjector<ProDetailRouterDialog> {
  private final Provider<ProRepository> proRepositoryProvider;

  public ProDetailRouterDialog_MembersInjector(Provider<ProRepository> proRepositoryProvider) {
    this.proRepositoryProvider = proRepositoryProvider;
  }

  public static MembersInjector<ProDetailRouterDialog> create(
      Provider<ProRepository> proRepositoryProvider) {
    return new ProDetailRouterDialog_MembersInjector(proRepositoryProvider);
  }

  @Override
  public void injectMembers(ProDetailRouterDialog instance) {
    // The provider is read at each injection, so a repeat call overwrites the field.
    injectProRepository(instance, proRepositoryProvider.get());
  }

  public static void injectProRepository(ProDetailRouterDialog instance,
      ProRepository proRepository) {
    instance.proRepository = proRepository;
  }
}
