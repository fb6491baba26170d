/*
 * A serializable pairing of a count with one RaceEntity ticket.
 */
package com.prilavex.flyfish.mvp.model;

import java.io.Serializable;

public class LatestTicketEntity implements Serializable {
    public int num;
    public RaceEntity ticket;

}
