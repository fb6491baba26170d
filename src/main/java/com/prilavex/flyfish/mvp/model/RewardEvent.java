/*
 * Declares no fields or methods; an instance carries no data beyond its type.
 */
package com.prilavex.flyfish.mvp.model;

public class RewardEvent {
}
