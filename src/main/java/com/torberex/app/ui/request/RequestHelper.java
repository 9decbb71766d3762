/*
 * Callback pair: one receives a response, the other the failure.
 */
package com.torberex.app.ui.request;

import com.torberex.app.util.TorberexException;

public interface RequestHelper {

    void completeCallBack(final Object response);
    void errorCallBack(final TorberexException e);
}
