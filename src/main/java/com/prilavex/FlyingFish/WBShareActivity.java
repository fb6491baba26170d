/*
 * Declares an empty class with no fields, methods or supertype.
 */
package com.prilavex.FlyingFish;

public class WBShareActivity {
}
