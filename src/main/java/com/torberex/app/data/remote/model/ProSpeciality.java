/*
 * A profile's list of Field entries mapped from "ones_fields". It passes 0 to StickyHeader.
 */
package com.torberex.app.data.remote.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProSpeciality extends StickyHeader {

    @SerializedName("ones_fields")
    private ArrayList<Field> fieldItems = new ArrayList<>();

    public ProSpeciality() {
        super(0);
    }

    /**
     * Returns the live list, so changes made by callers alter this object.
     */
    public ArrayList<Field> getFieldItems() {
        return fieldItems;
    }

    /**
     * Replaces the list instead of clearing it, so a list fetched earlier keeps its items. isInput
     * is unused.
     */
    @Override
    public void init(boolean isInput) {
        fieldItems = new ArrayList<>();
    }

    public void setFieldItems(ArrayList<Field> fieldItems) {
        this.fieldItems = fieldItems;
    }
}
