/*
 * Turns a JSON response string into an FLVCDModel and reports the result through UrlCallback. It
 * calls onSuccess with the u value of the first entry in the model's v list, and onFailure
 * otherwise. A null input, a null model, a null or empty list, a null u and any exception while
 * parsing all end in onFailure.
 */
package app.parse.flvcd;

import com.orhanobut.logger.Logger;
import kotlin.collections.CollectionsKt;
import com.google.gson.Gson;
import com.video.common.bean.FLVCDModel;

import io.reactivex.functions.Consumer;

import java.util.List;

// 最后一次url解析结果
public final class FinalParseConsumer implements Consumer<String> {
    public final VideoParser.UrlCallback $callback;

    public FinalParseConsumer(VideoParser.UrlCallback urlCallback) {
        $callback = urlCallback;
    }

    @Override
    public final void accept(String result) {
        if (result == null) {
            $callback.onFailure();
            return;
        }

        try {
            FLVCDModel model = (FLVCDModel) new Gson().fromJson(result, FLVCDModel.class);

            Logger.d("parse -> finalPostRequest -> " + model);
            String url = null;
            if (model != null) {
                List<FLVCDModel.vdto> videos = model.v;
                if (videos != null) {
                    // firstOrNull yields null for an empty list, so an empty v takes the failure
                    // branch instead of throwing.
                    FLVCDModel.vdto videoSegment = CollectionsKt.firstOrNull(videos);
                    if (videoSegment != null) {
                        url = videoSegment.u;
                    }
                }
            }
            if (url == null) {
                $callback.onFailure();
            } else {
                $callback.onSuccess(url);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            $callback.onFailure();
        }
    }
}
