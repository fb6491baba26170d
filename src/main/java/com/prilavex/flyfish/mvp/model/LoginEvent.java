/*
 * Carries an int type; the no-argument constructor leaves it at 0.
 */
package com.prilavex.flyfish.mvp.model;

public class LoginEvent {
    public int type;

    public LoginEvent(){

    }
    public LoginEvent(int type) {
        this.type = type;
    }
}
