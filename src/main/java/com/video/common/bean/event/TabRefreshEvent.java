/*
 * Empty final class with no state; an instance carries only its type.
 */
package com.video.common.bean.event;

public final class TabRefreshEvent {
}
