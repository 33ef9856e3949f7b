/*
 * Holds the PDD app key, secret and pid that PddServiceImpl imports statically.
 */
package com.vellelin.ztjf.pdd.config;

public class PddConfig {
    public static final String APP_KEY = "YOUR_PDD_APP_KEY";

    public static final String APP_SECRET = "YOUR_PDD_APP_SECRET";

    public static final String PID = "YOUR_PDD_PID";
}
