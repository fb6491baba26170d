/*
 * Holds a city name with its letters and starting letter.
 */
package com.prilavex.flyfish.mvp.model;

import java.io.Serializable;

public class PlaceCityEntity implements Serializable {
    public String city;
    public String city_letters;
    public String start_letter;
}
