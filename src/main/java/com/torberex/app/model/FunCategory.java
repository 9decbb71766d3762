/*
 * Holds one category's id, name and follow state. setModel writes all three fields at once, and
 * setFollowing changes only the follow state.
 */
package com.torberex.app.model;

public class FunCategory {
    private long categoryID;    //id
    private String categoryName;    //name
    private boolean isFollowing;    //following

    /**
     * Overwrites every field. The arguments are stored as given, with no checks.
     */
    public void setModel(long _categoryID, String _categoryName, boolean _isFollowing){
        categoryID = _categoryID;
        categoryName = _categoryName;
        isFollowing = _isFollowing;
    }

    public void setFollowing(boolean _isFollowing){ isFollowing = _isFollowing; }

    public long getCategoryID(){ return categoryID; }

    public String getCategoryName(){ return categoryName; }

    public boolean isFollowing(){ return isFollowing; }
}
