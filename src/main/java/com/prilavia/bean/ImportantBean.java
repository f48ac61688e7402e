package com.prilavia.bean;

/**
 * The front page's important banner: an article, shown blinking when mark_as_massive is "1".
 */
public class ImportantBean extends HomeItemBean {

    String mark_as_live;
    String mark_as_massive;

    public String getMark_as_live() {
        return mark_as_live;
    }

    public void setMark_as_live(String mark_as_live) {
        this.mark_as_live = mark_as_live;
    }

    public String getMark_as_massive() {
        return mark_as_massive;
    }

    public void setMark_as_massive(String mark_as_massive) {
        this.mark_as_massive = mark_as_massive;
    }
}
