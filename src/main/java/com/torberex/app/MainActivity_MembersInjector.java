/*
 * Injects four fields into a MainActivity through Dagger's MembersInjector contract. The providers
 * are held from construction, through the constructor or create, and each injectMembers call reads
 * them and passes the results to the static inject methods. Those methods assign the activity's
 * fields directly and can also be called on their own. The event bus and both use cases are
 * obtained from their providers immediately during injection. The debug drawer is handed over as a
 * Lazy, so it is not obtained until the activity first asks for it.
 */
package com.torberex.app;

import com.torberex.domain.usecase.notification.GetNotificationByIdUseCase;
import com.torberex.domain.usecase.user.GetUserUseCase;
import com.torberex.presentation.common.eventbus.EventBus;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import io.palaima.debugdrawer.DebugDrawer;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DebugDrawer> debugDrawerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GetNotificationByIdUseCase> getNotificationByIdUseCaseProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  public MainActivity_MembersInjector(Provider<DebugDrawer> debugDrawerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GetNotificationByIdUseCase> getNotificationByIdUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider) {
    this.debugDrawerProvider = debugDrawerProvider;
    this.eventBusProvider = eventBusProvider;
    this.getNotificationByIdUseCaseProvider = getNotificationByIdUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<DebugDrawer> debugDrawerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GetNotificationByIdUseCase> getNotificationByIdUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider) {
    return new MainActivity_MembersInjector(debugDrawerProvider, eventBusProvider, getNotificationByIdUseCaseProvider, getUserUseCaseProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // DoubleCheck.lazy calls the provider at most once, on the first get, and returns that same
    // DebugDrawer on every later get.
    injectDebugDrawer(instance, DoubleCheck.lazy(debugDrawerProvider));
    injectEventBus(instance, eventBusProvider.get());
    injectGetNotificationByIdUseCase(instance, getNotificationByIdUseCaseProvider.get());
    injectGetUserUseCase(instance, getUserUseCaseProvider.get());
  }

  /**
   * Stores the Lazy itself, so this assignment never obtains the drawer.
   */
  public static void injectDebugDrawer(MainActivity instance, Lazy<DebugDrawer> debugDrawer) {
    instance.debugDrawer = debugDrawer;
  }

  public static void injectEventBus(MainActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectGetNotificationByIdUseCase(MainActivity instance,
      GetNotificationByIdUseCase getNotificationByIdUseCase) {
    instance.getNotificationByIdUseCase = getNotificationByIdUseCase;
  }

  public static void injectGetUserUseCase(MainActivity instance, GetUserUseCase getUserUseCase) {
    instance.getUserUseCase = getUserUseCase;
  }
}
