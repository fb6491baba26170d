/*
 * Wallet bean balances, both held as strings rather than numbers.
 */
package com.prilavex.flyfish.mvp.model;

public class WalletGiftEntity {

    public String silver_bean; //银鱼籽
    public String gold_bean;
}
