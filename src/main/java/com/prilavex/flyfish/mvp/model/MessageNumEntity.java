/*
 * Holds a total count, per-category message counts and the latest notification.
 */
package com.prilavex.flyfish.mvp.model;

public class MessageNumEntity {
    public int total_num;
    public MessageEntity latest_notify;
    public int comment_num;
    public int praise_num;
    public int follow_num;
    public int system_num;
    public int account_num;
}
