package com.torberex.app.network.api;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = {"\u0000\"\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0000\bf\u0018\u00002\u00020\u0001J@\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u00032\b\b\u0001\u0010\u0005\u001a\u00020\u00062\b\b\u0001\u0010\u0007\u001a\u00020\u00062\b\b\u0001\u0010\b\u001a\u00020\u00062\b\b\u0001\u0010\t\u001a\u00020\u00062\b\b\u0001\u0010\n\u001a\u00020\u000bH\'\u00a8\u0006\f"}, d2 = {"Lcom/torberex/app/network/api/GoogleSpeechAPI;", "", "speech", "Lrx/Observable;", "Lcom/torberex/app/network/model/SpeechForGoogle;", "contentType", "", "cert", "androidPackage", "key", "body", "Lcom/torberex/app/network/model/GoogleSpeechPayload;", "torberex-android_chinaRelease"})
public abstract interface GoogleSpeechAPI {
    
    @retrofit2.http.POST(value = "./speech:recognize")
    @org.jetbrains.annotations.NotNull()
    public abstract rx.Observable<com.torberex.app.network.model.SpeechForGoogle> speech(@retrofit2.http.Header(value = "Content-Type")
    @org.jetbrains.annotations.NotNull()
    java.lang.String contentType, @retrofit2.http.Header(value = "X-Android-Cert")
    @org.jetbrains.annotations.NotNull()
    java.lang.String cert, @retrofit2.http.Header(value = "X-Android-Package")
    @org.jetbrains.annotations.NotNull()
    java.lang.String androidPackage, @retrofit2.http.Query(value = "key")
    @org.jetbrains.annotations.NotNull()
    java.lang.String key, @retrofit2.http.Body()
    @org.jetbrains.annotations.NotNull()
    com.torberex.app.network.model.GoogleSpeechPayload body);
}
