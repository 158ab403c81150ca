// Stand-in for the UMeng social SDK (no registry serves it): its global switches.
package com.umeng.socialize;

public class Config {
    public static boolean OpenEditor = false;
}
