/*
 * Serializable weather snapshot with the current temperature text and two fishing remarks.
 */
package com.prilavex.flyfish.mvp.model;

import java.io.Serializable;

public class WeatherEntity implements Serializable {

    public String tempture; //当前的温度
    public String remark1;//钓鱼适宜
    public String remark2;//钓鱼指数
}
