package com.rensalix.reactive.source;

import com.rensalix.reactive.callback.Callback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each published value to every subscriber. A subscriber added after a publish gets the
 * last value at once; get() is null until the first publish.
 */
public final class ObservableSource<T> {
    private final List<Callback<? super T>> subscribers = new CopyOnWriteArrayList<>();
    private T value;

    public final T get() {
        return value;
    }

    public final void publish(T value) {
        this.value = value;
        for (Callback<? super T> subscriber : subscribers) {
            subscriber.accept(value);
        }
    }

    public final void subscribe(Callback<? super T> subscriber) {
        subscribers.add(subscriber);
        if (value != null) {
            subscriber.accept(value);
        }
    }
}
