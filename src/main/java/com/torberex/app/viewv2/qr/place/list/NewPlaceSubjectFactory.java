/*
 * Zero-argument Kotlin function that returns a fresh PublishSubject of objects on each call, so a
 * lazy holder can create its subject when first read.
 */
package com.torberex.app.viewv2.qr.place.list;

import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NewPlaceSubjectFactory extends Lambda<PublishSubject<Object>> implements Function0<PublishSubject<Object>> {
    public static final NewPlaceSubjectFactory INSTANCE = new NewPlaceSubjectFactory();

    @Override
    public final PublishSubject<Object> invoke() {
        return PublishSubject.create();
    }

    NewPlaceSubjectFactory() {
        super(0);
    }
}
