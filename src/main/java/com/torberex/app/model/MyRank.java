/*
 * Holds a ranking entry pairing a Twitter profile and a language with a current and a new rank;
 * the values are only stored and returned.
 */
package com.torberex.app.model;

public class MyRank {

    private Twitter twitterProfile ;
    private Language language;
    private int newRank ;
    private int rank;

    public Twitter getTwitterProfile() {
        return this.twitterProfile;
    }

    public void setTwitterProfile(Twitter profile){
        this.twitterProfile = profile;
    }

    public Language getLanguage() {
        return this.language;
    }

    public void setLanguage(Language language){
        this.language = language;
    }

    public int getNewRank(){
        return this.newRank;
    }

    public void setNewRank(int newRank){
        this.newRank= newRank;
    }

    public int getRank(){
        return this.rank;
    }

    public void setRank(int rank){
        this.rank = rank;
    }

    @Override
    public String toString(){
        return "MyLank {" +
                "twitter_name=" + twitterProfile.getTwitterName() +
                ", language_name=" + language.getName() +
                ", newRank =" + newRank + ", rank=" + rank + "}";
    }

}
