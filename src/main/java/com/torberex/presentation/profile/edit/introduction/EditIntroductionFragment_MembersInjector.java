/*
 * Sets the eventBus field of an EditIntroductionFragment. The injector keeps one Provider; each
 * injectMembers call asks it for an EventBus and passes the result to the static injectEventBus,
 * which assigns the field directly.
 */
package com.torberex.presentation.profile.edit.introduction;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditIntroductionFragment_MembersInjector implements MembersInjector<EditIntroductionFragment> {
  private final Provider<EventBus> eventBusProvider;

  public EditIntroductionFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<EditIntroductionFragment> create(
      Provider<EventBus> eventBusProvider) {
    return new EditIntroductionFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(EditIntroductionFragment instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Static, so code that already holds an EventBus can set the field without a Provider; the field
   * must be visible from this package.
   */
  public static void injectEventBus(EditIntroductionFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
