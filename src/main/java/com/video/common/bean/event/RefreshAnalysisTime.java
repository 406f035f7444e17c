package com.video.common.bean.event;

/**
 * isListClick starts true, so a sender on the detail side must clear it.
 */
public class RefreshAnalysisTime {
    /**
     * 来自列表还是详情   true 来自列表
     */
    public boolean isListClick = true;
}
