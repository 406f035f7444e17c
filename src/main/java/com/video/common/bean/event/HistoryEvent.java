/*
 * Empty, non-final class with no state; instances carry only their type.
 */
package com.video.common.bean.event;

public class HistoryEvent {
}
