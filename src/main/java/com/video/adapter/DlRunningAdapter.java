/*
 * Binds in-progress downloads into rows with a name, size, status line, progress bar, cover and
 * checkbox. The status text in tvDlSpeed is chosen first by showStatus and AppFlags.available, and
 * then by the entity's state. For states 1, 2, 3, 5 and the wait case, checkDownloadAllowed() can
 * replace the text with a red warning. The percent text uses a DecimalFormat that PercentFormatter
 * builds lazily on first use and later rows reuse.
 */
package com.video.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.findtv.xmys.R;
import com.video.common.db.entity.DownloadEntity;

import app.callbacks.AppFlags;
import app.callbacks.ImageLoader;

import app.download.DownloadConfig;

import app.listeners.ResourceStringUtils;

import app.data.context.AppContextHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Lazy;
import kotlin.LazyKt;

import util.ViewUtil;

public final class DlRunningAdapter extends BaseQuickAdapter {
    /**
     * When true, every row shows the dl_error_no_net text whatever its state.
     */
    public boolean showStatus;
    /**
     * True shows the selection checkbox on every row; false hides it.
     */
    public boolean editable;
    /**
     * A Kotlin Lazy around PercentFormatter; getValue() builds the "0.00%" DecimalFormat once per
     * adapter.
     */
    public final Lazy percentFormat;

    public DlRunningAdapter(ArrayList<DownloadEntity> arrayList) {
        super(R.layout.item_dl_running, arrayList);
        this.percentFormat = LazyKt.lazy(PercentFormatter.INSTANCE);
    }

    /**
     * Returns true when AppFlags.available is false, when AppFlags.usingWifi is set, or when
     * DownloadConfig reports net play. Otherwise it writes dl_no_mobile_download in #E00000 into
     * the status line and returns false, and callers then skip their own text. Inside convert it
     * is reached only with available true, so there it fails only when there is neither wifi nor
     * net play.
     */
    public final boolean checkDownloadAllowed(BaseViewHolder holder) {
        if ((!AppFlags.available || AppFlags.usingWifi) || DownloadConfig.getInstance().isNetPlay()) {
            return true;
        }
        Context context = AppContextHolder.appContext;
        String text = context.getResources().getString(R.string.dl_no_mobile_download);
        holder.setText(R.id.tvDlSpeed, text).setTextColor(R.id.tvDlSpeed, Color.parseColor("#E00000"));
        return false;
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        String str;
        DownloadEntity downloadEntity = (DownloadEntity) item;
        Integer category = downloadEntity.getCategory();
        // Any category other than 1, including null, formats dl_item_episode with the name and
        // episodeIndex + 1. Category 1 uses the bare name, with a null name shown as "".
        if (category == null || category != 1) {
            Context context = AppContextHolder.appContext;
            String stringRes = ResourceStringUtils.getStringRes(context, R.string.dl_item_episode, "CommonContextUtils.appCo\u2026esources.getString(strID)");
            Object[] objArr = {downloadEntity.getVideoName(), Integer.valueOf(downloadEntity.getEpisodeIndex() + 1)};
            str = String.format(stringRes, Arrays.copyOf(objArr, objArr.length));
        } else {
            String videoName = downloadEntity.getVideoName();
            if (videoName == null) {
                videoName = "";
            }
            str = videoName;
        }
        holder.setText(R.id.tvDlName, str).setText(R.id.tvDlSize, ViewUtil.formatSize(downloadEntity.getContentLength()));
        String stringRes2;
        // This branch wins over every state, so a row in state 3 still shows the no-net text while
        // showStatus is set.
        if (this.showStatus || !AppFlags.available) {
            Context context = AppContextHolder.appContext;
            stringRes2 = context.getResources().getString(R.string.dl_error_no_net);
            holder.setText(R.id.tvDlSpeed, stringRes2).setTextColor(R.id.tvDlSpeed, Color.parseColor("#E00000"));
        } else {
            int state = downloadEntity.getState();
            // State 1 shows dl_pause in c61C3E6, unless the mobile-download warning took the line.
            if (state == 1) {
                if (checkDownloadAllowed(holder)) {
                    Context context2 = AppContextHolder.appContext;
                    stringRes2 = context2.getResources().getString(R.string.dl_pause);
                    holder.setText(R.id.tvDlSpeed, stringRes2).setTextColorRes(R.id.tvDlSpeed, R.color.c61C3E6);
                }
            } else if (state != 2) {
                if (state != 3) {
                    if (state != 5) {
                        if (checkDownloadAllowed(holder)) {
                            Context context3 = AppContextHolder.appContext;
                            String waitText = ResourceStringUtils.getStringRes(context3, R.string.dl_wait_for, "CommonContextUtils.appCo\u2026esources.getString(strID)");
                            int parseColor = Color.parseColor("#4a4a4a");
                            SpannableString spannableString = null;
                            if (!TextUtils.isEmpty(waitText)) {
                                spannableString = new SpannableString(waitText);
                                // Only the first four characters are coloured #4a4a4a, so the
                                // string needs at least four characters or setSpan throws. Flag 17
                                // is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
                                spannableString.setSpan(new ForegroundColorSpan(parseColor), 0, 4, 17);
                            }

                            // When the wait string is empty the span step is skipped and null is
                            // passed, which leaves the TextView showing no text.
                            holder.setText(R.id.tvDlSpeed, spannableString);
                        }
                    } else if (checkDownloadAllowed(holder)) {
                        Context context4 = AppContextHolder.appContext;
                        String r2 = context4.getResources().getString(R.string.dl_error_detail);
                        holder.setText(R.id.tvDlSpeed, r2).setTextColorRes(R.id.tvDlSpeed, R.color.cD0021B);
                    }
                } else if (checkDownloadAllowed(holder)) {
                    holder.setTextColorRes(R.id.tvDlSpeed, R.color.cFF6D2F);
                    // The stored percent is treated as a 0–100 value, while DecimalFormat's
                    // percent pattern multiplies by 100, so it is divided first: 42.5 becomes
                    // 0.425, then "42.50%". Negative values clamp to "0.00%".
                    float percentDownloaded = downloadEntity.getPercentDownloaded() / 100.0f;
                    if (percentDownloaded < 0.0f) {
                        percentDownloaded = 0.0f;
                    }
                    String format = ((DecimalFormat) this.percentFormat.getValue()).format(Float.valueOf(percentDownloaded));
                    if (format == null) {
                        format = "";
                    }
                    // A negative speed clamps to 0, and 0 shows dl_connecting instead of a rate. A
                    // positive speed renders as the formatted size, "/s", three spaces, then the
                    // percent, for example "…/s   42.50%".
                    long speed = downloadEntity.getSpeed() < 0 ? 0 : downloadEntity.getSpeed();
                    if (speed <= 0) {
                        Context context5 = AppContextHolder.appContext;
                        stringRes2 = ResourceStringUtils.getStringRes(context5, R.string.dl_connecting, "CommonContextUtils.appCo\u2026esources.getString(strID)");
                    } else {
                        String formatSize = ViewUtil.formatSize(speed);
                        stringRes2 = String.format("%s/s   %s", Arrays.copyOf(new Object[]{formatSize, format}, 2));
                    }
                    holder.setText(R.id.tvDlSpeed, stringRes2);
                }
            } else if (checkDownloadAllowed(holder)) {
                Context context6 = AppContextHolder.appContext;
                String r2 = context6.getResources().getString(R.string.dl_connecting);
                holder.setText(R.id.tvDlSpeed, r2).setTextColorRes(R.id.tvDlSpeed, R.color.cFF6D2F);
            }
        }
        Object progressBar = holder.getView(R.id.progressBar);
        ProgressBar progressBar2 = (ProgressBar) progressBar;
        // A max of 100000 with progress = percent × 1000 keeps three decimal places: 42.5 gives
        // 42500 of 100000, and negative values clamp to 0.
        progressBar2.setMax(100000);
        progressBar2.setProgress(downloadEntity.getPercentDownloaded() < 0.0f ? 0 : (int) (downloadEntity.getPercentDownloaded() * 1000));

        Object imageView = holder.getView(R.id.iv_dl);
        ImageView imageView2 = (ImageView) imageView;
        // Same image rule as the finished album list: only a source of "vimeo" uses getImage().
        if ("vimeo".equals(downloadEntity.getSourceWebUrl())) {
            ImageLoader.loadImage(imageView2, downloadEntity.getImage());
        } else {
            ImageLoader.loadImage(imageView2, downloadEntity.getAlbumImage());
        }
        holder.setBackgroundResource(R.id.viewCheck, downloadEntity.isSelected() ? R.drawable.xmys_icon_checked : R.drawable.xmys_icon_check_normal).setGone(R.id.viewCheck, !this.editable);
    }
}
