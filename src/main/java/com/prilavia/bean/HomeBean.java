/*
 * Serializable aggregate of all content for the home screen. It holds thirteen AdvertisementBean
 * slots, thirteen lists of HomeItemBean, one lead HomeItemBean, a DataShowBean and an
 * ImportantBean. Every getter returns the stored reference itself, so a caller that edits a
 * returned list changes this bean's contents. No field is initialised, so a section that was never
 * set reads as null rather than as an empty list. Callers must check for null before iterating.
 */
package com.prilavia.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeBean implements Serializable {

    /**
     * Thirteen ad slots, one per fixed position on the home screen. Each is a separate field, so
     * adding a position means adding a field and its pair of accessors.
     */
    AdvertisementBean home_top_1,home_top_2,home_top_left,home_top_right,home_under_opinion_1,home_under_opinion_2
            ,home_entertainment_before,home_entertainment_1,home_entertainment_2,home_precious_pearls_before,home_precious_pearls_1
            ,home_precious_pearls_2,home_bussiness_1;

    /**
     * Section lists of news items, one per home-screen section; each may be null, empty or filled
     * independently of the others.
     */
    ArrayList<HomeItemBean> caribbeanMainList;
    ArrayList<HomeItemBean> topStoriesList;
    ArrayList<HomeItemBean> politicsList;
    ArrayList<HomeItemBean> centerOtherList;
    /**
     * A single lead item held apart from the lists, so it is not counted in any list's size.
     */
    HomeItemBean firstNewsBean;
    ArrayList<HomeItemBean> leftMainList;
    ArrayList<HomeItemBean> leftOthersList;
    ArrayList<HomeItemBean> communityCenterList;
    ArrayList<HomeItemBean> opinionsList;
    ArrayList<HomeItemBean> videosList;
    ArrayList<HomeItemBean> entertainmentList;
    ArrayList<HomeItemBean> preciousPearlsList;
    /**
     * Named with an underscore, unlike the other lists; its accessors are getCenter_main and
     * setCenter_main, which match this field name.
     */
    ArrayList<HomeItemBean> center_main;
    ArrayList<HomeItemBean> usviPortList;
    /**
     * Media-entry block for the home screen; see DataShowBean for its four numbered entries.
     */
    DataShowBean dataShowBean;
    /**
     * Its type must also be serializable for this bean to serialize as a whole, because it is a
     * non-transient field.
     */
    ImportantBean importantBean;

    public DataShowBean getDataShowBean() {
        return dataShowBean;
    }

    public void setDataShowBean(DataShowBean dataShowBean) {
        this.dataShowBean = dataShowBean;
    }

    public ImportantBean getImportantBean() {
        return importantBean;
    }

    public void setImportantBean(ImportantBean importantBean) {
        this.importantBean = importantBean;
    }

    /**
     * Returns the stored list, not a copy.
     */
    public ArrayList<HomeItemBean> getCenter_main() {
        return center_main;
    }

    public void setCenter_main(ArrayList<HomeItemBean> center_main) {
        this.center_main = center_main;
    }

    public ArrayList<HomeItemBean> getUsviPortList() {
        return usviPortList;
    }

    public void setUsviPortList(ArrayList<HomeItemBean> usviPortList) {
        this.usviPortList = usviPortList;
    }


    /**
     * Ad accessors below store and return the slot unchanged; a null slot is passed through as is.
     */
    public AdvertisementBean getHome_top_1() {
        return home_top_1;
    }

    public void setHome_top_1(AdvertisementBean home_top_1) {
        this.home_top_1 = home_top_1;
    }

    public AdvertisementBean getHome_top_2() {
        return home_top_2;
    }

    public void setHome_top_2(AdvertisementBean home_top_2) {
        this.home_top_2 = home_top_2;
    }

    public AdvertisementBean getHome_top_left() {
        return home_top_left;
    }

    public void setHome_top_left(AdvertisementBean home_top_left) {
        this.home_top_left = home_top_left;
    }

    public AdvertisementBean getHome_top_right() {
        return home_top_right;
    }

    public void setHome_top_right(AdvertisementBean home_top_right) {
        this.home_top_right = home_top_right;
    }

    public AdvertisementBean getHome_under_opinion_1() {
        return home_under_opinion_1;
    }

    public void setHome_under_opinion_1(AdvertisementBean home_under_opinion_1) {
        this.home_under_opinion_1 = home_under_opinion_1;
    }

    public AdvertisementBean getHome_under_opinion_2() {
        return home_under_opinion_2;
    }

    public void setHome_under_opinion_2(AdvertisementBean home_under_opinion_2) {
        this.home_under_opinion_2 = home_under_opinion_2;
    }

    public AdvertisementBean getHome_entertainment_before() {
        return home_entertainment_before;
    }

    public void setHome_entertainment_before(AdvertisementBean home_entertainment_before) {
        this.home_entertainment_before = home_entertainment_before;
    }

    public AdvertisementBean getHome_entertainment_1() {
        return home_entertainment_1;
    }

    public void setHome_entertainment_1(AdvertisementBean home_entertainment_1) {
        this.home_entertainment_1 = home_entertainment_1;
    }

    public AdvertisementBean getHome_entertainment_2() {
        return home_entertainment_2;
    }

    public void setHome_entertainment_2(AdvertisementBean home_entertainment_2) {
        this.home_entertainment_2 = home_entertainment_2;
    }

    public AdvertisementBean getHome_precious_pearls_before() {
        return home_precious_pearls_before;
    }

    public void setHome_precious_pearls_before(AdvertisementBean home_precious_pearls_before) {
        this.home_precious_pearls_before = home_precious_pearls_before;
    }

    public AdvertisementBean getHome_precious_pearls_1() {
        return home_precious_pearls_1;
    }

    public void setHome_precious_pearls_1(AdvertisementBean home_precious_pearls_1) {
        this.home_precious_pearls_1 = home_precious_pearls_1;
    }

    public AdvertisementBean getHome_precious_pearls_2() {
        return home_precious_pearls_2;
    }

    public void setHome_precious_pearls_2(AdvertisementBean home_precious_pearls_2) {
        this.home_precious_pearls_2 = home_precious_pearls_2;
    }

    public AdvertisementBean getHome_bussiness_1() {
        return home_bussiness_1;
    }

    public void setHome_bussiness_1(AdvertisementBean home_bussiness_1) {
        this.home_bussiness_1 = home_bussiness_1;
    }

    /**
     * List accessors below also share the list object with the caller instead of copying it.
     */
    public ArrayList<HomeItemBean> getCaribbeanMainList() {
        return caribbeanMainList;
    }

    public void setCaribbeanMainList(ArrayList<HomeItemBean> caribbeanMainList) {
        this.caribbeanMainList = caribbeanMainList;
    }

    public ArrayList<HomeItemBean> getTopStoriesList() {
        return topStoriesList;
    }

    public void setTopStoriesList(ArrayList<HomeItemBean> topStoriesList) {
        this.topStoriesList = topStoriesList;
    }

    public ArrayList<HomeItemBean> getPoliticsList() {
        return politicsList;
    }

    public void setPoliticsList(ArrayList<HomeItemBean> politicsList) {
        this.politicsList = politicsList;
    }

    public ArrayList<HomeItemBean> getCenterOtherList() {
        return centerOtherList;
    }

    public void setCenterOtherList(ArrayList<HomeItemBean> centerOtherList) {
        this.centerOtherList = centerOtherList;
    }

    public ArrayList<HomeItemBean> getLeftOthersList() {
        return leftOthersList;
    }

    public void setLeftOthersList(ArrayList<HomeItemBean> leftOthersList) {
        this.leftOthersList = leftOthersList;
    }

    /**
     * Returns null until setFirstNewsBean has been called.
     */
    public HomeItemBean getFirstNewsBean() {
        return firstNewsBean;
    }

    public void setFirstNewsBean(HomeItemBean firstNewsBean) {
        this.firstNewsBean = firstNewsBean;
    }

    public ArrayList<HomeItemBean> getLeftMainList() {
        return leftMainList;
    }

    public void setLeftMainList(ArrayList<HomeItemBean> leftMainList) {
        this.leftMainList = leftMainList;
    }

    public ArrayList<HomeItemBean> getCommunityCenterList() {
        return communityCenterList;
    }

    public void setCommunityCenterList(ArrayList<HomeItemBean> communityCenterList) {
        this.communityCenterList = communityCenterList;
    }

    public ArrayList<HomeItemBean> getOpinionsList() {
        return opinionsList;
    }

    public void setOpinionsList(ArrayList<HomeItemBean> opinionsList) {
        this.opinionsList = opinionsList;
    }

    /**
     * The videos section, in the same form that VideosListAdapter takes as its backing list.
     */
    public ArrayList<HomeItemBean> getVideosList() {
        return videosList;
    }

    public void setVideosList(ArrayList<HomeItemBean> videosList) {
        this.videosList = videosList;
    }

    public ArrayList<HomeItemBean> getEntertainmentList() {
        return entertainmentList;
    }

    public void setEntertainmentList(ArrayList<HomeItemBean> entertainmentList) {
        this.entertainmentList = entertainmentList;
    }

    public ArrayList<HomeItemBean> getPreciousPearlsList() {
        return preciousPearlsList;
    }

    public void setPreciousPearlsList(ArrayList<HomeItemBean> preciousPearlsList) {
        this.preciousPearlsList = preciousPearlsList;
    }
}
