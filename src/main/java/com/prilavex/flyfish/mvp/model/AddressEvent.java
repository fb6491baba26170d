/*
 * Pairs an address entity with a type string so both travel together as one event object.
 */
package com.prilavex.flyfish.mvp.model;

public class AddressEvent {
    public String type ;
    public AddressEntity entity;

    public AddressEvent(String type, AddressEntity entity) {
        this.entity = entity;
        this.type = type;
    }
}
