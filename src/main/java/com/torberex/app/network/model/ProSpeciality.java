/*
 * Holds the Field list read from the ones_fields key; the constructor and init each replace it
 * with a new empty ArrayList, while setFieldItems keeps the caller's list itself, so later changes
 * to that list show through getFieldItems.
 */
package com.torberex.app.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProSpeciality extends StickyHeader {
    @SerializedName("ones_fields")
    private ArrayList<Field> fieldItems;

    public ProSpeciality() {
        super(0);
        this.fieldItems = new ArrayList<>();
    }

    public ArrayList<Field> getFieldItems() {
        return fieldItems;
    }

    public void setFieldItems(ArrayList<Field> fieldItems) {
        this.fieldItems = fieldItems;
    }

    @Override
    public void init(boolean input) {
        this.fieldItems = new ArrayList<>();
    }
}
