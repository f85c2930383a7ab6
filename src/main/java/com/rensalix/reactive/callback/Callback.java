package com.rensalix.reactive.callback;

/**
 * Receives the values of a source it is subscribed to.
 */
public interface Callback<T> {
    void accept(T value);
}
