/*
 * Serializable holder for one advertisement: its id, redirect URL, picture, script and location
 * type, all kept as strings with plain getters and setters. HomeBean keeps one of these for each
 * ad slot on the home screen. No field is checked or defaulted, so any field stays null until its
 * setter is called.
 */
package com.prilavia.bean;

import java.io.Serializable;

public class AdvertisementBean implements Serializable {

    String advertisement_id;
    String redirect_url;
    String advertisement_pic;
    /**
     * Script content is held only as text; nothing in this class parses or runs it.
     */
    String advertisement_script;
    String location_type;

    public String getAdvertisement_id() {
        return advertisement_id;
    }

    public void setAdvertisement_id(String advertisement_id) {
        this.advertisement_id = advertisement_id;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }

    public String getAdvertisement_pic() {
        return advertisement_pic;
    }

    public void setAdvertisement_pic(String advertisement_pic) {
        this.advertisement_pic = advertisement_pic;
    }

    public String getAdvertisement_script() {
        return advertisement_script;
    }

    public void setAdvertisement_script(String advertisement_script) {
        this.advertisement_script = advertisement_script;
    }

    public String getLocation_type() {
        return location_type;
    }

    public void setLocation_type(String location_type) {
        this.location_type = location_type;
    }
}
