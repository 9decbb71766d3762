/*
 * Supplies a new EventBusImpl on every get() call, while create() always returns the one shared
 * factory instance.
 */
package com.torberex.presentation.common.eventbus;

import dagger.internal.Factory;

public final class EventBusImpl_Factory implements Factory<EventBusImpl> {
  @Override
  public EventBusImpl get() {
    return newInstance();
  }

  public static EventBusImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventBusImpl newInstance() {
    return new EventBusImpl();
  }

  /**
   * The JVM initializes this nested holder on first access, so INSTANCE is built lazily when
   * create() first runs.
   */
  private static final class InstanceHolder {
    private static final EventBusImpl_Factory INSTANCE = new EventBusImpl_Factory();
  }
}
