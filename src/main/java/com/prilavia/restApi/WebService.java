/*
 * Holds the fixed URLs the app calls. Most API endpoints are HOSTURL plus a name, while page,
 * media and a few login-related addresses are built on HOSTURL_PAGES. When the api.base property
 * is set, RestAPI's pointAt still rewrites the scheme, host and port of any of them.
 */
package com.prilavia.restApi;

public class WebService {

    public static final String HOSTURL = "https://newsdesk.example/api/";
    public static final String HOSTURL_PAGES = "https://newsdesk.example/";
    /**
     * Ends in a slash, so a file name can be appended directly.
     */
    public static final String Image_Vedio_URL = HOSTURL_PAGES + "uploads/new_posts/";
    public static final String SIGNUP_URL = HOSTURL + "signup";
    public static final String LOGIN_URL = HOSTURL + "signin";
    public static final String logout = HOSTURL_PAGES + "api/login/logout/";
    public static final String home_news = HOSTURL + "home_news";
    public static final String sidebar_category = HOSTURL + "sidebar_category";
    public static final String search_news = HOSTURL + "search_news";
    public static final String bookmark_news = HOSTURL + "bookmark_news";
    public static final String category_news = HOSTURL + "category_news";
    public static final String real_estate_list = HOSTURL + "real_estate_list";
    public static final String news_details = HOSTURL + "news_details";
    public static final String caribbean_city_news = HOSTURL + "caribbean_city_news";
    public static final String delete_real_estate = HOSTURL + "delete_real_estate";
    public static final String delete_obituary = HOSTURL + "delete_obituary";
    public static final String add_real_estate = HOSTURL + "add_real_estate";
    public static final String add_obituary = HOSTURL + "add_obituary";
    public static final String add_legal_notices = HOSTURL + "add_legal_notices";
    public static final String delete_legal_notice = HOSTURL + "delete_legal_notice";
    public static final String user_legal_notices_list = HOSTURL + "user_legal_notices_list";
    public static final String user_real_estate_list = HOSTURL + "user_real_estate_list";
    public static final String user_obituary_list = HOSTURL + "user_obituary_list";
    public static final String user_device_data = HOSTURL + "user_device_data";
    public static final String add_comment_on_news = HOSTURL + "add_comment_on_news";
    public static final String save_news = HOSTURL + "save_news";
    public static final String real_estate_filter = HOSTURL + "real_estate_filter";
    public static final String legal_notices_list = HOSTURL + "legal_notices_list";
    public static final String obituary_list = HOSTURL + "obituary_list";
    public static final String get_place = HOSTURL + "get_place";
    public static final String send_us_tips = HOSTURL + "send_us_tips";
    public static final String get_vi_videos = HOSTURL + "get_vi_videos";
    public static final String edit_profile = HOSTURL + "edit_profile";
    public static final String advertisement_action = HOSTURL + "advertisement_action";
    public static final String forgot_password = HOSTURL + "forgot_password";
    public static final String legal_notices_details = HOSTURL + "legal_notices_details";
    public static final String get_profile = HOSTURL + "get_profile";
    public static final String transaction_history = HOSTURL + "transaction_history";
    public static final String change_password = HOSTURL + "change_password";
    public static final String resendOTP = HOSTURL + "signup/resendverify";
    public static final String verifyToken = HOSTURL + "login/verifyToken";
    public static final String socail_login = HOSTURL + "socail_login";
    public static final String real_estate_details = HOSTURL + "real_estate_details";
    public static final String verifyPhoneNumber = HOSTURL + "signup/verifyPhoneNumber";
    public static final String setPassword = HOSTURL + "change_password";


    /**
     * The only entry outside both roots. It is a public IP geolocation service that returns JSON,
     * and pointAt would redirect it too when api.base is set.
     */
    public static final String get_county_name = "http://ip-api.com/json";
    /**
     * Ends in "?u=", so a value is appended directly. content_id starts with "&", so it fits only
     * after a URL that already has a query, such as this one.
     */
    public static final String get_news_detail = HOSTURL_PAGES + "home/test?u=";
    public static final String pueblo_new = HOSTURL_PAGES + "mobile-pueblo/5";
    public static final String pueblo = HOSTURL_PAGES + "mobile-pueblo/";
    public static final String mobile_plaza_extra_east = HOSTURL_PAGES + "mobile-plaza-extra-east/5";
    public static final String content_id = "&content_id=";
    public static final String contact_us = HOSTURL_PAGES + "mobile_pages/contact-us";
}
