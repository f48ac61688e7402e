/*
 * Six String values for one media tile, each null until set and passed through its getter and
 * setter unchanged; no field depends on another, so they can be filled in any order.
 */
package com.prilavia.bean;

/**
 * One of the front page's four media tiles (one slot of DataShowBean).
 */
public class DataOneBean {

    String url;
    String image;
    /**
     * file_type and file_type_em are two separate fields; setting one leaves the other untouched.
     */
    String file_type;
    String embed_url;
    String status;
    String file_type_em;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public String getEmbed_url() {
        return embed_url;
    }

    public void setEmbed_url(String embed_url) {
        this.embed_url = embed_url;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFile_type_em() {
        return file_type_em;
    }

    public void setFile_type_em(String file_type_em) {
        this.file_type_em = file_type_em;
    }
}
