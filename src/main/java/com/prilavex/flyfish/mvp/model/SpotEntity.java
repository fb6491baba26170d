/*
 * Holds one place's details, coordinates, pictures and tags, and formats its distance for display.
 */
package com.prilavex.flyfish.mvp.model;

import java.io.Serializable;
import java.util.ArrayList;

public class SpotEntity implements Serializable {
    public String id;
    public String place_name;
    public String intro;
    public String popularity;
    public String area;
    public String address;
    public String city;
    public String price;
    public int distance;
    public double longitude;
    public double latitude;
    public String pic_route;
    public String pic_overall;
    public ArrayList<String> pics;
    public ArrayList<String> tags;
    public String mobile;

    /**
     * Same thresholds as RaceEntity.getDistanceStr: metres below 1000, kilometres with one decimal
     * below 5,000,000, and the unknown label beyond that.
     */
    public String getDistanceStr() {
        if (distance < 1000)
            return distance + "m";
        else if(distance<5000000)
            return String.format("%.1f", distance * 1.0 / 1000) + "km";
        else
            return "未知";
    }
}
