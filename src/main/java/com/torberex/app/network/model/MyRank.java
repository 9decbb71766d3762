/*
 * Plain holder pairing a Twitter profile and a language with a new and a current rank, both 0 by
 * default. toString reads the Twitter name and the language name directly, so both objects must be
 * set before it is called.
 */
package com.torberex.app.network.model;

public class MyRank {
    private Twitter twitterProfile;
    private Language language;
    private int newRank = 0;
    private int rank = 0;

    public Twitter getTwitterProfile() {
        return twitterProfile;
    }

    public void setTwitterProfile(Twitter twitterProfile) {
        this.twitterProfile = twitterProfile;
    }

    public Language getLanguage() {
        return language;
    }

    public void setLanguage(Language language) {
        this.language = language;
    }

    public int getNewRank() {
        return newRank;
    }

    public void setNewRank(int newRank) {
        this.newRank = newRank;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    @Override
    public String toString() {
        return "MyLank {" +
                "twitter_name=" + twitterProfile.getTwitterName() +
                ", language_name=" + language.getName() +
                ", newRank =" + newRank +
                ", rank=" + rank +
                '}';
    }
}
