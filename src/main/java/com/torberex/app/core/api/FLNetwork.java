package com.torberex.app.core.api;

import com.torberex.app.util.TorberexException;

/**
 * Callbacks for network results: a typed response on success, a TorberexException on failure.
 */
public interface FLNetwork {

    public interface ResponseListener<T> {
        public void onResponse(T response);
    }

    public interface ErrorListener {
        public void onError(TorberexException e);
    }

}
