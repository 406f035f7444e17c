// Stand-in for com.facebook.ads.CacheFlag (Facebook Audience Network).
package com.facebook.ads;

import java.util.EnumSet;

public enum CacheFlag {
    NONE, ICON, IMAGE, VIDEO;

    public static final EnumSet<CacheFlag> ALL = EnumSet.allOf(CacheFlag.class);
}
