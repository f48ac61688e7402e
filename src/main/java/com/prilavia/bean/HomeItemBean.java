/*
 * Carries one article's values between the parsing code and the screens: each field is a String
 * held exactly as set, null until then, with a plain getter and setter and no validation. It
 * implements Serializable, so a whole item can travel in an Intent or Bundle, and the category-row
 * and banner beans inherit every field and accessor.
 */
package com.prilavia.bean;

import java.io.Serializable;

/**
 * One article as the server lists it, every value a String and null until set.
 */
public class HomeItemBean implements Serializable {

    /**
     * Every field is a String, so the counts, flags and timestamps below arrive and stay as text;
     * a caller that needs a number or a date must parse it itself.
     */
    String file_url;
    String content_id;
    String category_id;
    String category_name;
    String journalist;
    String title;
    String slug;
    String content;
    String created_at;
    /**
     * A count kept as text, for example "12"; it stays null until set, so any parsing must allow
     * for that.
     */
    String total_comment;
    String tags;
    /**
     * Both flags are Strings, so their on value is whatever text the setter received; nothing here
     * turns them into booleans.
     */
    String is_featured;
    String is_breaking_news;
    String type;
    String category_title_name;
    /**
     * A second comment count beside total_comment; the two are independent and neither is derived
     * from the other.
     */
    String total_disqus_counter;

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getJournalist() {
        return journalist;
    }

    public void setJournalist(String journalist) {
        this.journalist = journalist;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getTotal_comment() {
        return total_comment;
    }

    public void setTotal_comment(String total_comment) {
        this.total_comment = total_comment;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getIs_featured() {
        return is_featured;
    }

    public void setIs_featured(String is_featured) {
        this.is_featured = is_featured;
    }

    public String getIs_breaking_news() {
        return is_breaking_news;
    }

    public void setIs_breaking_news(String is_breaking_news) {
        this.is_breaking_news = is_breaking_news;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategory_title_name() {
        return category_title_name;
    }

    public void setCategory_title_name(String category_title_name) {
        this.category_title_name = category_title_name;
    }

    public String getTotal_disqus_counter() {
        return total_disqus_counter;
    }

    public void setTotal_disqus_counter(String total_disqus_counter) {
        this.total_disqus_counter = total_disqus_counter;
    }
}
