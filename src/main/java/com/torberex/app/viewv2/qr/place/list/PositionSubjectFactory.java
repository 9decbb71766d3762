/*
 * Zero-argument Kotlin function that creates a new PublishSubject of integers per call; it serves
 * as the initializer for a lazily built subject of list positions.
 */
package com.torberex.app.viewv2.qr.place.list;

import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PositionSubjectFactory extends Lambda<PublishSubject<Integer>> implements Function0<PublishSubject<Integer>> {
    public static final PositionSubjectFactory INSTANCE = new PositionSubjectFactory();

    @Override
    public final PublishSubject<Integer> invoke() {
        return PublishSubject.create();
    }

    PositionSubjectFactory() {
        super(0);
    }
}
