/*
 * Holds app-wide settings as plain in-memory fields on an Application subclass, which Android
 * creates once per process before any activity when it is registered as the app's Application.
 * onCreate copies eleven string resources into their fields, and every other field stays null, or
 * 0 for the ints, until a caller uses its setter. The getters and setters read and write the
 * fields directly with no checks, and nothing is saved, so values set at run time are lost when
 * the process restarts.
 */
package com.elvirel.android.app.newgames.free.water.pipe.plumber.power.util;

import android.app.Application;

import com.elvirel.android.app.newgames.free.water.pipe.plumber.power.R;

public class GlobalClass extends Application {

    /**
     * Of the fields from ubshow to aishow, all but vbshow and vishow are filled from resources in
     * onCreate.
     */
    private String ubshow;
    private String uishow;
    private String gbshow;
    private String gishow;
    /**
     * vbshow and vishow are never loaded in onCreate, so they read as null until setVbshow or
     * setVishow runs.
     */
    private String vbshow;
    private String vishow;
    private String ibshow;
    private String iishow;
    private String abshow;
    private String aishow;
    private String gameurl;
    /**
     * Starts at 0 and changes only through setAdscnt; nothing here increments it, so a caller
     * counts by reading getAdscnt and writing back the new total.
     */
    private int adscnt = 0;
    private String gamebanneradshow;
    private String gamebanneradposition;
    private String firstlayout;
    private int Details_rate = 0;
    private int vn = 0;
    /**
     * c_imageurl and gadsshow are not loaded in onCreate and stay null until set.
     */
    private String c_imageurl;
    private String gadsshow;
    private String bannerstr;
    /**
     * randombanner and the three main fields after it likewise start as null.
     */
    private String randombanner;
    private String maingbads;
    private String maingiads;
    private String mainuads;

    /**
     * Puts in the settings shipped in res/values/settings.xml.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // getString resolves each id against the resources for the current configuration, so a
        // locale-specific values folder could supply different text.
        setGameurl(getString(R.string.gameurl));
        setUbshow(getString(R.string.ubshow));
        setUishow(getString(R.string.uishow));
        setGbshow(getString(R.string.gbshow));
        setGishow(getString(R.string.gishow));
        setAbshow(getString(R.string.abshow));
        setAishow(getString(R.string.aishow));
        setIbshow(getString(R.string.ibshow));
        setIishow(getString(R.string.iishow));
        setBannerstr(getString(R.string.bannerstr));
        // gamebanneradposition is not loaded alongside gamebanneradshow, so it stays null here.
        setGamebanneradshow(getString(R.string.gamebanneradshow));
    }

    public String getUbshow() {
        return ubshow;
    }

    public void setUbshow(String ubshow) {
        this.ubshow = ubshow;
    }

    public String getUishow() {
        return uishow;
    }

    public void setUishow(String uishow) {
        this.uishow = uishow;
    }

    public String getGbshow() {
        return gbshow;
    }

    public void setGbshow(String gbshow) {
        this.gbshow = gbshow;
    }

    public String getGishow() {
        return gishow;
    }

    public void setGishow(String gishow) {
        this.gishow = gishow;
    }

    public String getVbshow() {
        return vbshow;
    }

    public void setVbshow(String vbshow) {
        this.vbshow = vbshow;
    }

    public String getVishow() {
        return vishow;
    }

    public void setVishow(String vishow) {
        this.vishow = vishow;
    }

    public String getIbshow() {
        return ibshow;
    }

    public void setIbshow(String ibshow) {
        this.ibshow = ibshow;
    }

    public String getIishow() {
        return iishow;
    }

    public void setIishow(String iishow) {
        this.iishow = iishow;
    }

    public String getAbshow() {
        return abshow;
    }

    public void setAbshow(String abshow) {
        this.abshow = abshow;
    }

    public String getAishow() {
        return aishow;
    }

    public void setAishow(String aishow) {
        this.aishow = aishow;
    }
    public String getGameurl() {
        return gameurl;
    }

    public void setGameurl(String gameurl) {
        this.gameurl = gameurl;
    }

    public int getAdscnt() {
        return adscnt;
    }

    /**
     * Stores the value as given, with no range check, so negative counts are accepted.
     */
    public void setAdscnt(int adscnt) {
        this.adscnt = adscnt;
    }

    public String getGamebanneradshow() {
        return gamebanneradshow;
    }

    public void setGamebanneradshow(String gamebanneradshow) {
        this.gamebanneradshow = gamebanneradshow;
    }

    public String getGamebanneradposition() {
        return gamebanneradposition;
    }

    public void setGamebanneradposition(String gamebanneradposition) {
        this.gamebanneradposition = gamebanneradposition;
    }

    public String getFirstlayout() {
        return firstlayout;
    }

    public void setFirstlayout(String firstlayout) {
        this.firstlayout = firstlayout;
    }

    public int getDetails_rate() {
        return Details_rate;
    }

    public void setDetails_rate(int details_rate) {
        Details_rate = details_rate;
    }

    public int getVn() {
        return vn;
    }

    public void setVn(int vn) {
        this.vn = vn;
    }

    public String getC_imageurl() {
        return c_imageurl;
    }

    public void setC_imageurl(String c_imageurl) {
        this.c_imageurl = c_imageurl;
    }

    public String getGadsshow() {
        return gadsshow;
    }

    public void setGadsshow(String gadsshow) {
        this.gadsshow = gadsshow;
    }

    public String getBannerstr() {
        return bannerstr;
    }

    public void setBannerstr(String bannerstr) {
        // Replaces the value loaded in onCreate only for the life of this process; the string
        // resource itself is unchanged.
        this.bannerstr = bannerstr;
    }

    public String getRandombanner() {
        return randombanner;
    }

    public void setRandombanner(String randombanner) {
        this.randombanner = randombanner;
    }

    public String getMaingbads() {
        return maingbads;
    }

    public void setMaingbads(String maingbads) {
        this.maingbads = maingbads;
    }

    public String getMaingiads() {
        return maingiads;
    }

    public void setMaingiads(String maingiads) {
        this.maingiads = maingiads;
    }

    public String getMainuads() {
        return mainuads;
    }

    public void setMainuads(String mainuads) {
        this.mainuads = mainuads;
    }

}
