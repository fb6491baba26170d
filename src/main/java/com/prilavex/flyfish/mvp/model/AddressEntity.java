/*
 * Holds one delivery address record whose address text uses '-' as a separator, and splits that
 * text into an area part and a detail part at the last '-'.
 */
package com.prilavex.flyfish.mvp.model;

import java.io.Serializable;

public class AddressEntity implements Serializable {
    public String address;
    public int isdefault;
    public int uid;
    public int id;
    public String name;
    public String mobile;

    /**
     * Returns the text after the last '-', e.g. 'A-B-C' gives 'C'; with no '-' the whole address
     * comes back; address must not be null.
     */
    public String getDetail() {
        if (address.contains("-")){
            return address.substring(address.lastIndexOf("-")+1);
        }
        return address;
    }

    /**
     * replaceAll treats '-' as a regex, which matches the plain dash, so every dash is removed,
     * e.g. 'A-B-C' gives 'ABC'.
     */
    public String getFormatAddress() {
        return address.replaceAll("-","");
    }

    /**
     * Returns the text before the last '-', e.g. 'A-B-C' gives 'A-B'; with no '-' it returns an
     * empty string, not the whole address.
     */
    public String getArea() {
        if (address.contains("-")){
            return address.substring(0,address.lastIndexOf("-"));
        }
        return "";
    }

}
