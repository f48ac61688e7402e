/*
 * Serializable holder for up to four media entries, numbered one to four. Each entry has the same
 * set of string fields: URL, image, file type, embed URL, status and an "_em" file type. Fields
 * are declared between their accessors, which has no effect in Java. Entries are independent and
 * nothing checks that a set is complete, so any of them can be partly or wholly null.
 */
package com.prilavia.bean;

import java.io.Serializable;

public class DataShowBean implements Serializable {

    /**
     * The id is the only field that belongs to the whole object rather than to one of the four
     * entries.
     */
    String id;
    String url_one;
    String image_one;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl_one() {
        return url_one;
    }

    public void setUrl_one(String url_one) {
        this.url_one = url_one;
    }

    public String getImage_one() {
        return image_one;
    }

    public void setImage_one(String image_one) {
        this.image_one = image_one;
    }

    /**
     * Type of the first entry's file, stored as received and never parsed here.
     */
    String file_type_one;

    public String getFile_type_one() {
        return file_type_one;
    }

    public void setFile_type_one(String file_type_one) {
        this.file_type_one = file_type_one;
    }

    public String getEmbed_url_one() {
        return embed_url_one;
    }

    public void setEmbed_url_one(String embed_url_one) {
        this.embed_url_one = embed_url_one;
    }

    /**
     * Embed address for the first entry, kept apart from url_one so a caller can hold both forms
     * of one entry.
     */
    String embed_url_one;

    /**
     * The second entry repeats the first entry's field set with a "_two" suffix.
     */
    String url_two;
    String image_two;

    public String getUrl_two() {
        return url_two;
    }

    public void setUrl_two(String url_two) {
        this.url_two = url_two;
    }

    public String getImage_two() {
        return image_two;
    }

    public void setImage_two(String image_two) {
        this.image_two = image_two;
    }

    public String getFile_type_two() {
        return file_type_two;
    }

    public void setFile_type_two(String file_type_two) {
        this.file_type_two = file_type_two;
    }

    public String getEmbed_url_two() {
        return embed_url_two;
    }

    public void setEmbed_url_two(String embed_url_two) {
        this.embed_url_two = embed_url_two;
    }

    String file_type_two;
    String embed_url_two;

    /**
     * The third entry follows the same pattern with a "_three" suffix.
     */
    String url_three;
    String image_three;

    public String getUrl_three() {
        return url_three;
    }

    public void setUrl_three(String url_three) {
        this.url_three = url_three;
    }

    public String getImage_three() {
        return image_three;
    }

    public void setImage_three(String image_three) {
        this.image_three = image_three;
    }

    public String getFile_type_three() {
        return file_type_three;
    }

    public void setFile_type_three(String file_type_three) {
        this.file_type_three = file_type_three;
    }

    public String getEmbed_url_three() {
        return embed_url_three;
    }

    public void setEmbed_url_three(String embed_url_three) {
        this.embed_url_three = embed_url_three;
    }

    String file_type_three;
    String embed_url_three;

    /**
     * The fourth and last entry; a fifth would need a new set of fields and accessors, since the
     * entries are not held in a list.
     */
    String url_four;
    String image_four;

    public String getUrl_four() {
        return url_four;
    }

    public void setUrl_four(String url_four) {
        this.url_four = url_four;
    }

    public String getImage_four() {
        return image_four;
    }

    public void setImage_four(String image_four) {
        this.image_four = image_four;
    }

    public String getFile_type_four() {
        return file_type_four;
    }

    public void setFile_type_four(String file_type_four) {
        this.file_type_four = file_type_four;
    }

    public String getEmbed_url_four() {
        return embed_url_four;
    }

    public void setEmbed_url_four(String embed_url_four) {
        this.embed_url_four = embed_url_four;
    }

    String file_type_four;
    String embed_url_four;


    /**
     * One status string per entry, grouped after all four entries rather than beside each one.
     */
    String status_one;
    String status_two;
    String status_three;
    String status_four;

    public String getStatus_one() {
        return status_one;
    }

    public void setStatus_one(String status_one) {
        this.status_one = status_one;
    }

    public String getStatus_two() {
        return status_two;
    }

    public void setStatus_two(String status_two) {
        this.status_two = status_two;
    }

    public String getStatus_three() {
        return status_three;
    }

    public void setStatus_three(String status_three) {
        this.status_three = status_three;
    }

    public String getStatus_four() {
        return status_four;
    }

    public void setStatus_four(String status_four) {
        this.status_four = status_four;
    }

    /**
     * A second file-type field for each entry, separate from file_type_*. Both are stored without
     * any link between them, so callers choose which one to read.
     */
    String file_type_one_em;
    String file_type_two_em;
    String file_type_three_em;
    String file_type_four_em;

    public String getFile_type_one_em() {
        return file_type_one_em;
    }

    public void setFile_type_one_em(String file_type_one_em) {
        this.file_type_one_em = file_type_one_em;
    }

    public String getFile_type_two_em() {
        return file_type_two_em;
    }

    public void setFile_type_two_em(String file_type_two_em) {
        this.file_type_two_em = file_type_two_em;
    }

    public String getFile_type_three_em() {
        return file_type_three_em;
    }

    public void setFile_type_three_em(String file_type_three_em) {
        this.file_type_three_em = file_type_three_em;
    }

    public String getFile_type_four_em() {
        return file_type_four_em;
    }

    public void setFile_type_four_em(String file_type_four_em) {
        this.file_type_four_em = file_type_four_em;
    }
}
