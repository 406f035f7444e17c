/*
 * Gives each feedback row a view type equal to its role id, so role ids must match the types
 * FeedbackAdapter registers.
 */
package com.video.adapter;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.video.common.bean.FeedbackInfo;

import java.util.List;

public final class FeedbackTypeDelegate extends BaseMultiTypeDelegate<FeedbackInfo> {
    @Override
    public int getItemType(List<? extends FeedbackInfo> data, int position) {
         return data.get(position).getRoleId();
    }
}
