/*
 * Serializable record of one news type: its id, display name, URL and icon value, all kept as
 * strings. The accessors store and return values unchanged, with no checks, so unset fields read
 * as null.
 */
package com.prilavia.bean;

import java.io.Serializable;

public class CaribbeanCategoryBean implements Serializable {
    String news_type_id;
    String news_type;
    String news_type_url;
    String icons;

    public String getNews_type_id() {
        return news_type_id;
    }

    public void setNews_type_id(String news_type_id) {
        this.news_type_id = news_type_id;
    }

    public String getNews_type() {
        return news_type;
    }

    public void setNews_type(String news_type) {
        this.news_type = news_type;
    }

    public String getNews_type_url() {
        return news_type_url;
    }

    public void setNews_type_url(String news_type_url) {
        this.news_type_url = news_type_url;
    }

    public String getIcons() {
        return icons;
    }

    public void setIcons(String icons) {
        this.icons = icons;
    }
}
