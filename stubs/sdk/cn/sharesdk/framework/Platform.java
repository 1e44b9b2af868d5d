/*
 * Stand-in for ShareSDK's Platform (cn.sharesdk.framework.Platform), which no registry serves.
 * A share target with its parameters; no platform is reached.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {

    public static class ShareParams extends HashMap<String, Object> {
    }
}
