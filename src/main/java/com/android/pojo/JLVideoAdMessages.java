package com.android.pojo;

/**
 * A saved image ad for the lesson screens: its image, the page tag it is meant for, how many days
 * it runs, its link and how many days have passed since it arrived.
 */
public class JLVideoAdMessages {
    /**
     * A plain holder. Setters store values as given, with no checks. Strings stay null and numbers
     * 0 until set.
     */
    private String imageurl;
    private String diplayAd;
    private int numberofDays;
    private String linkUrl;
    /**
     * Day counts are an int here and a long there, so a comparison between them widens
     * numberofDays to long.
     */
    private long daypassed;

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getDiplayAd() {
        return diplayAd;
    }

    public void setDiplayAd(String diplayAd) {
        this.diplayAd = diplayAd;
    }

    public int getNumberofDays() {
        return numberofDays;
    }

    public void setNumberofDays(int numberofDays) {
        this.numberofDays = numberofDays;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public long getDaypassed() {
        return daypassed;
    }

    public void setDaypassed(long daypassed) {
        this.daypassed = daypassed;
    }
}
