/*
 * Carries one of several payload shapes between parts of the app, selected by the int type code.
 * Each constructor sets type plus one group of fields, leaving the others null or zero. Receivers
 * read the public fields directly.
 */
package com.ixvera.haidao.model;

import com.tencent.bugly.crashreport.biz.UserInfoBean;

import java.util.ArrayList;

public class MessageEvent {
    /**
     * Starts as an empty list, so it is non-null unless the list-taking constructor is given null.
     */
    public ArrayList<String> listChoose = new ArrayList<>();
    public String tvChoose;

    public String photoPath;

    public String areaId;
    public String address;
    public String lat;
    public String lng;

    public String time;
    public String day;

    public int type;

    public int position;

    /**
     * The only accessor; every other field is read directly.
     */
    public int getType() {
        return type;
    }

    public String label;

    public UserInfoBean userInfoBean;

    public static int REFRESHVIDEO = 10;
    public String logoPath;
    public String zhengPath;
    public String fanPath;
    public String picPath;
    public int status;

    public MessageEvent(int type) {
        this.type = type;
    }

    public MessageEvent(int type, UserInfoBean userInfoBean) {
        this.type = type;
        this.userInfoBean = userInfoBean;
    }

    public MessageEvent(int type, String label) {
        this.type = type;
        this.label = label;
    }

    public MessageEvent(int type, String time, String day) {
        this.type = type;
        this.time = time;
        this.day = day;
    }

    /**
     * Coordinates stay as strings, exactly as passed in.
     */
    public MessageEvent(int type,String areaId, String address,String lat,String lng) {
        this.type = type;
        this.areaId = areaId;
        this.address = address;
        this.lat = lat;
        this.lng = lng;
    }

    /**
     * Combines the location group with the time and day group.
     */
    public MessageEvent(int type,String areaId, String address,String lat,String lng,String time,String day) {
        this.type = type;
        this.areaId = areaId;
        this.address = address;
        this.lat = lat;
        this.lng = lng;
        this.time = time;
        this.day = day;
    }

    public MessageEvent(int type, ArrayList<String> listChoose, String tvChoose) {
        this.type = type;
        // Stores the caller's list reference, replacing the default list, so later changes by
        // either side are shared.
        this.listChoose = listChoose;
        this.tvChoose = tvChoose;
    }
}
