/*
 * Holds display labels for group-buy status, read by index 0 to 3.
 */
package com.prilavex.flyfish.util;

public class ConstantValue {

    // Group-buy status by index: 0 未拼团, 1 等待开团中, 2 等待成团中, 3 已成团
    public static String[] GroupStatus = {"未拼团", "等待开团中", "等待成团中", "已成团"};
}
