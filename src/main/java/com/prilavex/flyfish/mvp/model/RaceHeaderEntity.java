/*
 * Holds date and week strings plus a day number, with no validation.
 */
package com.prilavex.flyfish.mvp.model;

import java.io.Serializable;

public class RaceHeaderEntity implements Serializable {
    public String date;
    public String week;
    public int day;

}
