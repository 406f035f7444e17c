/*
 * Renders a feedback conversation whose rows pick one of three layouts from the item's role id,
 * through FeedbackTypeDelegate: 1 is a user message, 2 a system reply and 3 an empty row that
 * convert leaves unbound. For roles 1 and 2, convert fills the message text and a timestamp. The
 * timestamp reads actionDate as seconds, formats it on a 12-hour clock and inserts a morning or
 * afternoon marker before the time.
 */
package com.video.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.findtv.xmys.R;
import com.video.common.bean.FeedbackInfo;
import com.video.widget.HttpTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class FeedbackAdapter extends BaseDelegateMultiAdapter<FeedbackInfo, BaseViewHolder> {
    public FeedbackAdapter(ArrayList<FeedbackInfo> data) {
        super(data);
        // The delegate must be set before getMultiTypeDelegate is read, or the type registrations
        // below would be skipped.
        setMultiTypeDelegate(new FeedbackTypeDelegate());
        BaseMultiTypeDelegate<FeedbackInfo> delegate = getMultiTypeDelegate();
        if (delegate != null) {
            delegate.addItemType(1, R.layout.item_feedback_me);
            delegate.addItemType(2, R.layout.item_feedback_sys);
            delegate.addItemType(3, R.layout.item_feedback_empty);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, FeedbackInfo item) {
        // A null actionDate becomes 0, which shows the epoch instant in the default time zone.
        long millis = item.getActionDate() == null ? 0 : item.getActionDate();
        int roleId = item.getRoleId();
        if(roleId==1){
            helper.setText(R.id.user_content_tv, item.getMsg());
            // actionDate is in seconds, so it is scaled to milliseconds for Date and Calendar; for
            // example, 1000 seconds becomes 1000000 ms.
            millis = millis*1000;
            String tmp =  new SimpleDateFormat("yyyy-MM-dd hh:mm",Locale.getDefault()).format(new Date(millis));
            Calendar cal = Calendar.getInstance();//使用日历类
            cal.setTimeInMillis(millis);//设置起时间
            int hour = cal.get(Calendar.HOUR_OF_DAY);//取得小时
            String s = "下午";
            // The marker comes from the 24-hour HOUR_OF_DAY, because the formatted text uses hh
            // and loses the distinction; 20:30 formats as 08:30 and gets the afternoon marker.
            if (hour<12) {
                s = "上午";
            }
            String time = "";
            if (!TextUtils.isEmpty(tmp) && tmp.length() >= 10) {
                // The formatted text always has the form yyyy-MM-dd hh:mm, 16 characters. Cutting
                // after character 11 (the date plus its space) places the marker between the date
                // and the time.
                time = tmp.substring(0, 11) + s + tmp.substring(11);
            }
            helper.setText(R.id.user_time_tv,time);
        }else if(item.getRoleId()==2){
            // getViewOrNull returns null instead of throwing if the system layout lacks this view;
            // in that case the message text is not set.
            HttpTextView tv = helper.getViewOrNull(R.id.user_content1_tv);
             if (tv != null){
                 tv.setOpenRegionUrl(true);
             }
            if (tv != null) {
                tv.setUrlText(item.getMsg());
            }
            // This is the same seconds-to-text conversion as the user branch, written to the
            // system row's time view.
            millis = millis*1000;
            String tmp =  new SimpleDateFormat("yyyy-MM-dd hh:mm",Locale.getDefault()).format(new Date(millis));
            Calendar cal = Calendar.getInstance();//使用日历类
            cal.setTimeInMillis(millis);//设置起时间
            int hour = cal.get(Calendar.HOUR_OF_DAY);//取得小时

            String s = "下午";
            if (hour<12) {
                s = "上午";
            }

            String time = "";
            if (!TextUtils.isEmpty(tmp) && tmp.length() >= 10) {
                time = tmp.substring(0, 11) + s + tmp.substring(11);
            }
            helper.setText(R.id.sys_time_tv,time);
        }
    }

}
