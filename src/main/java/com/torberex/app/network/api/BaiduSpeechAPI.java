package com.torberex.app.network.api;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = {"\u0000\u001a\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\bf\u0018\u00002\u00020\u0001J\u0018\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u00032\b\b\u0001\u0010\u0005\u001a\u00020\u0006H'\u00a8\u0006\u0007"}, d2 = {"Lcom/torberex/app/network/api/BaiduSpeechAPI;", "", "speechWithBaidu", "Lrx/Observable;", "Lcom/torberex/app/network/model/SpeechForBaidu;", "body", "Lcom/torberex/app/network/model/BaiduSpeechPayload;", "torberex-android_chinaRelease"})
public abstract interface BaiduSpeechAPI {
    
    @retrofit2.http.POST(value = "server_api")
    @retrofit2.http.Headers(value = {"Content-Type:application/json; charset=utf-8"})
    @org.jetbrains.annotations.NotNull()
    public abstract rx.Observable<com.torberex.app.network.model.SpeechForBaidu> speechWithBaidu(@retrofit2.http.Body()
    @org.jetbrains.annotations.NotNull()
    com.torberex.app.network.model.BaiduSpeechPayload body);
}
