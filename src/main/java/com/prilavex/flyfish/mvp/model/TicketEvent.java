/*
 * Empty class with no fields or methods; it carries no data of its own.
 */
package com.prilavex.flyfish.mvp.model;

public class TicketEvent {

}
