/*
 * Turns a downloaded ad configuration into AdGroup lists, replaces the stored ad table with them
 * and reports the result to callback. onSuccess first empties the DAO and drops the adGroup held
 * by each of the eleven slot singletons. It then builds one AdGroup per advertising entry that has
 * ads, copies the response-wide fields into every group and stores the groups with insertAll. An
 * empty result is reported as the error_net message instead of success. Both outcomes, and
 * onError, are dropped while viewModel reports itself offline.
 */
package app.viewmodel;

import android.content.Context;

import ad.cache.AdDao;
import app.ad.model.AdGroup;
import app.ad.model.AdInfo;
import app.data.context.AppContextHolder;
import app.net.MessageCallback;
import ads.slot.AdSlot1100000000;
import ads.slot.AdSlot1100000001;
import ads.slot.AdSlot1100000003;
import ads.slot.AdSlot1100000004;
import ads.slot.AdSlot1100000005;
import ads.slot.AdSlot1100000006;
import ads.slot.AdSlot1100000007;
import ads.slot.AdSlot1100000009;
import ads.slot.AdSlot1100000011;
import ads.slot.BannerAdSlot1100000002;
import ads.slot.BannerAdSlot1100000008;
import com.findtv.xmys.R;
import com.video.common.bean.AdModel;
import com.obleza.adutils.db.AdRoomUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class AdListCallback implements MessageCallback<AdModel> {
    /**
     * Its isOffline answer gates every delivery to callback; the database and slot resets happen
     * regardless of it.
     */
    public final AdViewModel viewModel;
    public final MessageCallback<List<AdGroup>> callback;

    @Override
    public void onError(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (viewModel.isOffline()) {
            return;
        }
        callback.onError(msg);
    }

    @Override
    public void onSuccess(AdModel obj) {
        AdModel adModel = (AdModel) obj;
        Intrinsics.checkNotNullParameter(adModel, "t");

        List<AdGroup> list;
        // Stored ads are wiped before the response is examined, so a response with no usable
        // entries also leaves the table empty.
        AdRoomUtils.Companion.getInstance().getAdDao().deleteAll();

        // Nulling each slot's adGroup means no slot still holds a group from the previous
        // configuration.
        AdSlot1100000011.INSTANCE.adGroup = null;
        BannerAdSlot1100000008.INSTANCE.adGroup = null;
        AdSlot1100000006.INSTANCE.adGroup = null;
        AdSlot1100000007.INSTANCE.adGroup = null;
        AdSlot1100000004.INSTANCE.adGroup = null;
        AdSlot1100000009.INSTANCE.adGroup = null;
        AdSlot1100000001.INSTANCE.adGroup = null;
        BannerAdSlot1100000002.INSTANCE.adGroup = null;
        AdSlot1100000000.INSTANCE.adGroup = null;
        AdSlot1100000005.INSTANCE.adGroup = null;
        AdSlot1100000003.INSTANCE.adGroup = null;

        // A null or empty advertising list goes straight to the error path below with an empty
        // list.
        if (adModel.advertising == null || adModel.advertising.isEmpty()) {
            list = new ArrayList<AdGroup>();
        } else {
            List<AdGroup> result = new ArrayList<AdGroup>();

            for (AdModel.AdvertisingResponse entity : adModel.advertising) {

                // Entries without ads produce no group; e.g. two entries that both have empty
                // advertises give zero groups, and the empty result is then reported as an error.
                if (entity.advertises == null || entity.advertises.isEmpty()) {
                    continue;
                }
                
                AdGroup group = new AdGroup();
                group.id = entity.ad_id;
                group.priority = entity.template;
                // These four values come from the top-level response, so every group built from
                // one response carries the same ones.
                group.retryCount = adModel.adInterval;
                group.requestCount = adModel.countDown;
                group.loadedCount = adModel.interval;
                group.index = adModel.plan;
                
                group.ads = new ArrayList<AdInfo>();

                
                // Each ad takes its type and ad id from the enclosing entry, so all AdInfo objects
                // in one group share adType and adId.
                for (AdModel.AdvertisingResponse.AdvertisesResponse ad : entity.advertises)  {

                    AdInfo adInfo = new AdInfo();
                    adInfo.advertiser = ad.advertisers;
                    adInfo.adType = entity.template;
                    adInfo.adPosition = ad.advertising_id;
                    adInfo.timeout = ad.req_timeout;
                    adInfo.adDuration = ad.auto_close;
                    adInfo.adId = entity.ad_id;
                     group.ads.add(adInfo);
                }    
                
                
                result.add(group);
            }
            
            final AdDao adDao = AdRoomUtils.Companion.getInstance().getAdDao();
            List<AdGroup> ads = result;
            
            // The table and the slots are reset once more right before insertAll, so insertAll
            // starts from an empty table.
            adDao.deleteAll();
            AdSlot1100000011.INSTANCE.adGroup = null;
            BannerAdSlot1100000008.INSTANCE.adGroup = null;
            AdSlot1100000006.INSTANCE.adGroup = null;
            AdSlot1100000007.INSTANCE.adGroup = null;
            AdSlot1100000004.INSTANCE.adGroup = null;
            AdSlot1100000009.INSTANCE.adGroup = null;
            AdSlot1100000001.INSTANCE.adGroup = null;
            BannerAdSlot1100000002.INSTANCE.adGroup = null;
            AdSlot1100000000.INSTANCE.adGroup = null;
            AdSlot1100000005.INSTANCE.adGroup = null;
            AdSlot1100000003.INSTANCE.adGroup = null;
            // insertAll receives the same list object that is later handed to callback.
            adDao.insertAll(ads);

            list = ads;
        }

        // Here an empty list means the response had no usable entries, and the user sees the app's
        // error_net string rather than an empty success.
        if (list.isEmpty() ) {
            if (viewModel.isOffline()) {
                return;
            }

            MessageCallback<List<AdGroup>> target = this.callback;
            Context appContext = AppContextHolder.appContext;
            // If the shared app context was never set, the Kotlin runtime throws
            // UninitializedPropertyAccessException here, so the throw after it is never reached.
            if (appContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            }
            int strID = R.string.error_net;
            String str = appContext.getResources().getString(strID);
            Intrinsics.checkNotNullExpressionValue(str, "CommonContextUtils.appCo…esources.getString(strID)");
            target.onError(str);
        } else {
            if (viewModel.isOffline()) {
                return;
            }

            ((MessageCallback)this.callback).onSuccess(list);
        }
    }

    public AdListCallback(AdViewModel viewModel, MessageCallback<List<AdGroup>> callback) {
        super();
        this.viewModel = viewModel;
        this.callback = callback;
    }
}
