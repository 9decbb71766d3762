/*
 * Dagger factory for NotificationListViewModel, which needs four use cases: a notification list,
 * marking one notification read, marking all read, and fetching the current user. The constructor
 * stores one provider per dependency. get asks each provider for an instance and forwards all four
 * to newInstance, which calls the view model constructor. create takes the same four providers so
 * component code can build the factory.
 */
package com.torberex.presentation.notification;

import com.torberex.domain.usecase.notification.GetNotificationListUseCase;
import com.torberex.domain.usecase.notification.ReadAllNotificationUseCase;
import com.torberex.domain.usecase.notification.ReadNotificationUseCase;
import com.torberex.domain.usecase.user.GetMeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationListViewModel_Factory implements Factory<NotificationListViewModel> {
  /**
   * Providers are stored rather than resolved instances, so each get call receives whatever
   * instance the component's scoping supplies.
   */
  private final Provider<GetNotificationListUseCase> getNotificationListUseCaseProvider;

  private final Provider<ReadNotificationUseCase> readNotificationUseCaseProvider;

  private final Provider<ReadAllNotificationUseCase> readAllNotificationUseCaseProvider;

  private final Provider<GetMeUseCase> getMeUseCaseProvider;

  public NotificationListViewModel_Factory(
      Provider<GetNotificationListUseCase> getNotificationListUseCaseProvider,
      Provider<ReadNotificationUseCase> readNotificationUseCaseProvider,
      Provider<ReadAllNotificationUseCase> readAllNotificationUseCaseProvider,
      Provider<GetMeUseCase> getMeUseCaseProvider) {
    this.getNotificationListUseCaseProvider = getNotificationListUseCaseProvider;
    this.readNotificationUseCaseProvider = readNotificationUseCaseProvider;
    this.readAllNotificationUseCaseProvider = readAllNotificationUseCaseProvider;
    this.getMeUseCaseProvider = getMeUseCaseProvider;
  }

  @Override
  public NotificationListViewModel get() {
    // Arguments follow the constructor's parameter order. Because all four types differ, a
    // mismatched order fails to compile.
    return newInstance(getNotificationListUseCaseProvider.get(), readNotificationUseCaseProvider.get(), readAllNotificationUseCaseProvider.get(), getMeUseCaseProvider.get());
  }

  public static NotificationListViewModel_Factory create(
      Provider<GetNotificationListUseCase> getNotificationListUseCaseProvider,
      Provider<ReadNotificationUseCase> readNotificationUseCaseProvider,
      Provider<ReadAllNotificationUseCase> readAllNotificationUseCaseProvider,
      Provider<GetMeUseCase> getMeUseCaseProvider) {
    return new NotificationListViewModel_Factory(getNotificationListUseCaseProvider, readNotificationUseCaseProvider, readAllNotificationUseCaseProvider, getMeUseCaseProvider);
  }

  /**
   * Static helper that builds the view model from already-resolved use cases, with no providers
   * involved. get routes through it.
   */
  public static NotificationListViewModel newInstance(
      GetNotificationListUseCase getNotificationListUseCase,
      ReadNotificationUseCase readNotificationUseCase,
      ReadAllNotificationUseCase readAllNotificationUseCase, GetMeUseCase getMeUseCase) {
    return new NotificationListViewModel(getNotificationListUseCase, readNotificationUseCase, readAllNotificationUseCase, getMeUseCase);
  }
}
