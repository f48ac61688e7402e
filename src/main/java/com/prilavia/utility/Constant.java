/*
 * Holds app-wide constants: preference file and key names, fixed request values, and integer
 * section codes from 1 to 9 that pick which screen to show.
 */
package com.prilavia.utility;

public class Constant {

    public static final String DEVELOPER_KEY = "YOUR_DEVELOPER_KEY";

    public static final String YOUTUBE_VIDEO_CODE = "db-X8QxoCew";

    public static final String CUR_APP_VERSION="1";

    public static final String Source="Direct";
    public static final String UserTypeID="2";
    public static final String Mobile = "Mobile";
    public static final String FullName = "FullName";
    public static final String Email = "Email";


    public static final String PayPalClientID="YOUR_PAYPAL_CLIENT_ID";


    /**
     * Name of the one private preferences file that every SessionManager method opens; renaming it
     * leaves values saved under the old name unread.
     */
    public static final String APP_PREF_NAME = "APP_PREF";
    /**
     * Key under which the user id string is stored; its text must match what is already saved on
     * devices.
     */
    public static final String USER_ID = "UserID";

    public static final String device_token = "device_token";
    public static final String type = "type";
    public static final String language = "en";
    public static final String android = "android";
    public static final String user_lat = "user_lat";
    public static final String user_long = "user_long";




    /*Home = 1 Real Esate = 2 Legal Notices = 3 Obituaries = 4 Contact us = 5 Send us a Tip = 6 GroceryStore Deals = 7
     * More = 8 VIC Regional = 9
     * */
    public static final int HOME = 1;
    /**
     * Section codes run 1 to 9 with no gaps; each must stay distinct so a code maps to exactly one
     * section.
     */
    public static final int RealEsate = 2;
    public static final int LegalNotices = 3;
    public static final int Obituaries = 4;
    public static final int ContactUs = 5;
    public static final int SendUsTips = 6;
    public static final int GroceryStoreDeals = 7;
    public static final int More = 8;
    public static final int VICRegional = 9;



}
