/*
 * Stores one key/value string pair as a Realm object. The public getters and setters go through
 * the realmGet$ and realmSet$ methods rather than touching the fields directly, so a subclass that
 * overrides those accessors sees every read and write.
 */
package com.torberex.app.network.model;

import io.realm.RealmObject;
import io.realm.internal.n;
import io.realm.j0;

public class RealmLangSet extends RealmObject implements j0 {

    private String key;
    private String value;

    public RealmLangSet() {
        if (this instanceof n) {
            ((n) this).e();
        }
    }

    public String getKey() {
        return realmGet$key();
    }

    public String getValue() {
        return realmGet$value();
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    public void setValue(String value) {
        realmSet$value(value);
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public String realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }
}
