/*
 * Forwards to ViewUtil.formatSize unchanged, so both names give the same text for the same count.
 */
package utils;

import util.ViewUtil;

/**
 * Byte counts as short text, under the name the download screen's storage line uses.
 */
public final class ViewBindings {
    private ViewBindings() {
    }

    public static String formatSize(long size) {
        return ViewUtil.formatSize(size);
    }
}
