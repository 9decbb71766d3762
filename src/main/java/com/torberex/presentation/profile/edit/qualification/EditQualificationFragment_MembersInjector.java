/*
 * Sets the eventBus field of an EditQualificationFragment. The injector stores one Provider; each
 * injectMembers call asks it for an EventBus and passes the result to the static injectEventBus,
 * which assigns the field directly.
 */
package com.torberex.presentation.profile.edit.qualification;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditQualificationFragment_MembersInjector implements MembersInjector<EditQualificationFragment> {
  private final Provider<EventBus> eventBusProvider;

  public EditQualificationFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<EditQualificationFragment> create(
      Provider<EventBus> eventBusProvider) {
    return new EditQualificationFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(EditQualificationFragment instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Static, so code that already holds an EventBus can set the field without a Provider; the field
   * must be visible from this package.
   */
  public static void injectEventBus(EditQualificationFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
