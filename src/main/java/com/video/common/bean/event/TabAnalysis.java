/*
 * Posts a TabAnalysis with isListClick false to the default EventBus; instances created directly
 * keep the value true.
 */
package com.video.common.bean.event;

import org.greenrobot.eventbus.EventBus;

public class TabAnalysis {
    public boolean isListClick = true;

    public static void sendEvent() {
        TabAnalysis eventEntity = new TabAnalysis();
        eventEntity.isListClick = false;
        EventBus.getDefault().post(eventEntity);
    }
}
