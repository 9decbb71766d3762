/*
 * Sets the eventBus field of an EditExperienceFragment. The injector keeps a Provider, and each
 * injectMembers call asks it for an EventBus and passes the result to the static injectEventBus,
 * which writes the field directly.
 */
package com.torberex.presentation.profile.edit.experience;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditExperienceFragment_MembersInjector implements MembersInjector<EditExperienceFragment> {
  private final Provider<EventBus> eventBusProvider;

  public EditExperienceFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<EditExperienceFragment> create(
      Provider<EventBus> eventBusProvider) {
    return new EditExperienceFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(EditExperienceFragment instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Static, so a caller that already holds an EventBus can set the field without a Provider; the
   * field must be reachable from this package.
   */
  public static void injectEventBus(EditExperienceFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
