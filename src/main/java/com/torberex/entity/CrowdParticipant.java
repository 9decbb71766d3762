/*
 * Represents a participant as a SimpleUser plus a system language id, a native language id, and
 * three UsingLanguage values. Gson maps these fields from JSON using the SerializedName keys. The
 * constructor passes id, name and both photo URLs to SimpleUser, and then checks that the three
 * strings are non-null. The language objects may be null. All fields are final and exposed only
 * through getters.
 */
package com.torberex.entity;

import com.torberex.core.data.remote.model.SimpleUser;
import com.torberex.entity.language.UsingLanguage;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public class CrowdParticipant extends SimpleUser {
   /**
    * Gson reads the JSON key "system_lang_id" into this field, not the field's own name; the other
    * fields follow the same pattern.
    */
   @SerializedName("system_lang_id")
   private final int systemLanguageId;
   @SerializedName("native_lang_id")
   private final int nativeLanguageId;
   @SerializedName("native_language")
   private final UsingLanguage nativeLanguage;
   @SerializedName("src_language")
   private final UsingLanguage srcLanguage;
   @SerializedName("dst_language")
   private final UsingLanguage dstLanguage;

   public final int getSystemLanguageId() {
      return this.systemLanguageId;
   }

   public final int getNativeLanguageId() {
      return this.nativeLanguageId;
   }

   public final UsingLanguage getNativeLanguage() {
      return this.nativeLanguage;
   }

   public final UsingLanguage getSrcLanguage() {
      return this.srcLanguage;
   }

   public final UsingLanguage getDstLanguage() {
      return this.dstLanguage;
   }

   public CrowdParticipant(long id, String name, String globalPhotoUrl, String chinaPhotoUrl, int systemLanguageId, int nativeLanguageId, UsingLanguage nativeLanguage, UsingLanguage srcLanguage, UsingLanguage dstLanguage) {
      super(id, name, globalPhotoUrl, chinaPhotoUrl);
      // The null checks come after the super call, so SimpleUser receives these values before they
      // are checked.
      Intrinsics.checkParameterIsNotNull(name, "name");
      Intrinsics.checkParameterIsNotNull(globalPhotoUrl, "globalPhotoUrl");
      Intrinsics.checkParameterIsNotNull(chinaPhotoUrl, "chinaPhotoUrl");
      this.systemLanguageId = systemLanguageId;
      this.nativeLanguageId = nativeLanguageId;
      this.nativeLanguage = nativeLanguage;
      this.srcLanguage = srcLanguage;
      this.dstLanguage = dstLanguage;
   }
}
