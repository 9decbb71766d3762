/*
 * Serializable base for feed entries, with abstract id, sub-id and code accessors.
 */
package com.torberex.app.network.model;

import com.torberex.app.t.BaseModel;

import java.io.Serializable;

public abstract class BaseFeedItem extends BaseModel implements Serializable {
    public int CODE;

    abstract public long getId();
    abstract public long getSubId();
    abstract public String getCode();

    @Override
    public boolean equals(Object o) {
        // Equal only to the same concrete class with the same getId; any other object falls back
        // to BaseModel's equals.
        if(o instanceof BaseFeedItem) {
            return (((BaseFeedItem)o).getId() == this.getId()) && o.getClass() == this.getClass();
        }
        return super.equals(o);
    }
}
