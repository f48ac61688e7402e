/*
 * Holds nine profile values as Strings, each null until its setter is called; the setters only
 * assign, with no trimming, format checks or conversion.
 */
package com.prilavia.bean;

/**
 * The signed-in user's profile as get_profile answers it.
 */
public class UserBean {
    /**
     * dob, zipcode and mobile_no are plain text too, so any date or number format is whatever the
     * caller passed in.
     */
    private String user_id, email, display_name, dob, gender, zipcode, location, mobile_no, profile_pic;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public void setProfile_pic(String profile_pic) {
        this.profile_pic = profile_pic;
    }
}
