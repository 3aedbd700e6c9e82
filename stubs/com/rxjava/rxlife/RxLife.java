// Stands in for com.rxjava.rxlife.RxLife (RxLife library, not served): only what the app calls.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.ObservableConverter;

public final class RxLife {
    private RxLife() {
    }

    /** Used as {@code observable.to(RxLife.to(owner))}: the subscription ends when the owner is destroyed. */
    public static <T> ObservableConverter<T, ObservableLife<T>> to(LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream, owner);
    }
}
