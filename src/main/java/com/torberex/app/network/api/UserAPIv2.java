package com.torberex.app.network.api;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = {"\u0000D\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\t\n\u0000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010$\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\bf\u0018\u00002\u00020\u0001J\u0012\u0010\u0002\u001a\u00020\u00032\b\b\u0001\u0010\u0004\u001a\u00020\u0005H\'J\u000e\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\b0\u0007H\'J\"\u0010\t\u001a\b\u0012\u0004\u0012\u00020\n0\u00072\b\b\u0001\u0010\u000b\u001a\u00020\u00052\b\b\u0001\u0010\f\u001a\u00020\rH\'J\u0018\u0010\u000e\u001a\b\u0012\u0004\u0012\u00020\u000f0\u00072\b\b\u0001\u0010\u000b\u001a\u00020\u0005H\'J$\u0010\u0010\u001a\b\u0012\u0004\u0012\u00020\u000f0\u00072\u0014\b\u0001\u0010\u0011\u001a\u000e\u0012\u0004\u0012\u00020\r\u0012\u0004\u0012\u00020\r0\u0012H\'J\u0018\u0010\u0013\u001a\b\u0012\u0004\u0012\u00020\b0\u00072\b\b\u0001\u0010\u0014\u001a\u00020\u0015H\'\u00a8\u0006\u0016"}, d2 = {"Lcom/torberex/app/network/api/UserAPIv2;", "", "deleteLangPair", "Lio/reactivex/Completable;", "langId", "", "deleteProfilePhoto", "Lio/reactivex/Single;", "Lcom/torberex/app/network/model/ProfilePhotoUrlEntity;", "getTranslationHistory", "Lcom/torberex/app/network/model/entity/ReqListEntity;", "userId", "beforeIds", "", "getUserProfile", "Lcom/torberex/app/network/model/Profile;", "updateProfile", "params", "", "updateProfilePhoto", "imageFile", "Lokhttp3/MultipartBody$Part;", "torberex-android_chinaRelease"})
public abstract interface UserAPIv2 {
    
    @retrofit2.http.GET(value = "users/{user_id}/trs/req_tr")
    @org.jetbrains.annotations.NotNull()
    public abstract io.reactivex.Single<com.torberex.app.network.model.entity.ReqListEntity> getTranslationHistory(@retrofit2.http.Path(value = "user_id")
    long userId, @retrofit2.http.Query(value = "before_ids", encoded = false)
    @org.jetbrains.annotations.NotNull()
    java.lang.String beforeIds);
    
    @retrofit2.http.DELETE(value = "users/me/crowd/lang_pair/{lang_pair}")
    @org.jetbrains.annotations.NotNull()
    public abstract io.reactivex.Completable deleteLangPair(@retrofit2.http.Path(value = "lang_pair")
    long langId);
    
    @retrofit2.http.GET(value = "users/{user_id}/profile")
    @org.jetbrains.annotations.NotNull()
    public abstract io.reactivex.Single<com.torberex.app.network.model.Profile> getUserProfile(@retrofit2.http.Path(value = "user_id")
    long userId);
    
    @retrofit2.http.FormUrlEncoded()
    @retrofit2.http.PUT(value = "users/me/profile")
    @org.jetbrains.annotations.NotNull()
    public abstract io.reactivex.Single<com.torberex.app.network.model.Profile> updateProfile(@retrofit2.http.FieldMap()
    @org.jetbrains.annotations.NotNull()
    java.util.Map<java.lang.String, java.lang.String> params);
    
    @retrofit2.http.Multipart()
    @retrofit2.http.POST(value = "users/me/profile/photo/set")
    @org.jetbrains.annotations.NotNull()
    public abstract io.reactivex.Single<com.torberex.app.network.model.ProfilePhotoUrlEntity> updateProfilePhoto(@retrofit2.http.Part()
    @org.jetbrains.annotations.NotNull()
    okhttp3.MultipartBody.Part imageFile);
    
    @retrofit2.http.DELETE(value = "users/me/profile/photo")
    @org.jetbrains.annotations.NotNull()
    public abstract io.reactivex.Single<com.torberex.app.network.model.ProfilePhotoUrlEntity> deleteProfilePhoto();
}
