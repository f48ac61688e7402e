/*
 * Adds four advertisement fields to the article fields it inherits, so one list can hold both
 * kinds of row; each is a String, null until its setter runs, and the accessors pass values
 * through without checks.
 */
package com.prilavia.bean;

/**
 * One row of a category or classifieds list: an article, or an advertisement when is_ads is not "0".
 */
public class CategoryItemBean extends HomeItemBean {

    String is_ads;
    String advertisement_id;
    /**
     * Kept exactly as given; nothing here checks that it parses as a link.
     */
    String redirect_url;
    String advertisement_pic;

    public String getIs_ads() {
        return is_ads;
    }

    public void setIs_ads(String is_ads) {
        this.is_ads = is_ads;
    }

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
}
