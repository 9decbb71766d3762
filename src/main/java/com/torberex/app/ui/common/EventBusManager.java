/*
 * Interface that pairs a register call with an unregister call; neither takes arguments nor
 * returns anything.
 */
package com.torberex.app.ui.common;

public interface EventBusManager {
    void register();
    void unregister();
}
