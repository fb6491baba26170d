/*
 * Carries a single city name as an event object.
 */
package com.prilavex.flyfish.mvp.model;

public class CityEvent {
    public String city;

    public CityEvent(String city) {
        this.city = city;
    }
}
