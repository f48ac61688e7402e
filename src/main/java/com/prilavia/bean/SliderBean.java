/*
 * Serializable record of one slider entry with seven string fields: GUID, name, id, status,
 * distance, media and rating. The fields start with capital letters while the setter parameters
 * are lowercase. Each setter can therefore assign without "this." and no parameter hides its
 * field. Values are stored and returned unchanged.
 */
package com.prilavia.bean;

import java.io.Serializable;

public class SliderBean implements Serializable {

    /**
     * Field names are capitalised, so renaming a field to lowercase would make the matching setter
     * parameter hide it, and the assignment would then need "this.".
     */
    String SliderGUID;
    String SliderName;
    String SliderID;
    String Status;
    String Distance;
    String Media;
    String Rating;

    public String getSliderGUID() {
        return SliderGUID;
    }

    public void setSliderGUID(String sliderGUID) {
        SliderGUID = sliderGUID;
    }

    public String getRating() {
        return Rating;
    }

    public void setRating(String rating) {
        Rating = rating;
    }

    public String getSliderName() {
        return SliderName;
    }

    public void setSliderName(String sliderName) {
        SliderName = sliderName;
    }

    public String getSliderID() {
        return SliderID;
    }

    public void setSliderID(String sliderID) {
        SliderID = sliderID;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getDistance() {
        return Distance;
    }

    public void setDistance(String distance) {
        Distance = distance;
    }

    public String getMedia() {
        return Media;
    }

    public void setMedia(String media) {
        Media = media;
    }
}
