/*
 * An empty event type that carries no data; its class alone is the message.
 */
package com.prilavex.flyfish.mvp.model;

public class FocusEvent {
}
