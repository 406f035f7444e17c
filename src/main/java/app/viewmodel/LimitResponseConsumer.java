/*
 * Handles an encrypted limit response for MainViewModel. The RSA-decrypted ticket serves as the
 * key that AES-decrypts the body, and the resulting JSON is parsed into LimitModelV2 and merged
 * into the model held in the shared dbLimit reference. When cc is 1, the held model is dropped, so
 * the new one is taken whole. The merged model is handed to LimitCacheWriter in the background and
 * delivered to successCallback only when it has both a non-empty av and a limit; the other paths
 * report through failCallback or only log. Callbacks are suppressed once the owner's scope is
 * cancelled.
 */
package app.viewmodel;

import com.orhanobut.logger.Logger;
import android.content.Context;

import com.findtv.xmys.R;
import com.google.gson.Gson;
import com.video.common.bean.CommonResponse;
import com.video.common.db.entity.LimitModelV2;

import java.util.Collection;

import app.data.context.AppContextHolder;
import app.misc.ErrorConsumer;
import app.misc.IgnoreErrorFunction;
import app.misc.SubscribeAction;
import app.misc.SuccessInvokeConsumer;
import app.misc.UnitFunction;
import app.crypto.CryptoUtilsKt;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import uc.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class LimitResponseConsumer implements Consumer<CommonResponse> {
    public final MainViewModel owner;
    public final Function1<String, Unit> failCallback;
    /**
     * Holds either null or an earlier LimitModelV2. It is both read and replaced here, so any
     * other holder of the same Ref sees the changes.
     */
    public final Ref.ObjectRef dbLimit;
    public final Function1<LimitModelV2, Unit> successCallback;

    public LimitResponseConsumer(MainViewModel owner, Function1<String, Unit> failCallback, Ref.ObjectRef dbLimit, Function1<LimitModelV2, Unit> successCallback) {
        this.owner = owner;
        this.failCallback = failCallback;
        this.dbLimit = dbLimit;
        this.successCallback = successCallback;
    }

    @Override
    public final void accept(CommonResponse response) {
        if (!this.owner.isScopeCancelled()) {
            boolean z = false;
            // Code 444 only logs a message and calls neither callback.
            if (response != null && response.code == 444) {
                z = true;
            }
            if (z) {
                Logger.e("秘钥过期，需要重新登录...");
            } else if ((response == null ? null : response.getBody()) == null || response.getTicket() == null) {
                Context context = AppContextHolder.appContext;
                if (context == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appContext");
                    throw null;
                }
                String strID = context.getResources().getString(R.string.error_net);
                this.failCallback.invoke(strID);
            } else {
                // The ticket decrypts to the key used for the body, so both steps must succeed;
                // either result being null leads to the error branch below.
                String json = CryptoUtilsKt.decryptRsa(response.getTicket());
                String limitJson = CryptoUtilsKt.decryptAes(response.getBody(), json);
                if (json == null || limitJson == null) {
                    if (!this.owner.isScopeCancelled()) {
                        Context context2 = AppContextHolder.appContext;
                        if (context2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appContext");
                            throw null;
                        }
                        String strID2 = context2.getResources().getString(R.string.error_net);
                        this.failCallback.invoke(strID2);
                    }
                    return;
                }
                Logger.e("limitJson -> " + limitJson);
                Object parsed = new Gson().fromJson(limitJson, LimitModelV2.class);
                LimitModelV2 model = (LimitModelV2) h.x.t.j2(LimitModelV2.class).cast(parsed);
                // A null parse result is tolerated only when dbLimit already holds a model; in
                // that case the merge below runs with model null.
                if (model == null && this.dbLimit.element == null) {
                    if (!this.owner.isScopeCancelled()) {
                        Context context3 = AppContextHolder.appContext;
                        if (context3 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appContext");
                            throw null;
                        }
                        String strID3 = context3.getResources().getString(R.string.error_net);
                        this.failCallback.invoke(strID3);
                    }
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(model == null ? null : model.success, "false")) {
                    if (!this.owner.isScopeCancelled()) {
                        String msg = model.msg;
                        if (msg == null) {
                            Context context4 = AppContextHolder.appContext;
                            if (context4 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appContext");
                                throw null;
                            }
                            String strID4 = context4.getResources().getString(R.string.error_net);
                            msg = strID4;
                        }
                        this.failCallback.invoke(msg);
                    }
                } else {
                    // ClearLimitAction runs on a background scheduler with its result observed on
                    // the main thread and its errors ignored. Clearing element makes the new model
                    // replace the held one instead of being merged into it.
                    if (model != null && model.cc == 1) {
                        this.dbLimit.element = null;
                        ClearLimitAction callback = ClearLimitAction.INSTANCE;
                        UnitFunction success = UnitFunction.INSTANCE;
                        IgnoreErrorFunction fail = IgnoreErrorFunction.INSTANCE;
                        Observable.create(new SubscribeAction(callback, fail)).subscribeOn(Schedulers.b).observeOn(AndroidSchedulers.mainThread()).subscribe(new SuccessInvokeConsumer(success), new ErrorConsumer(fail));
                    }
                    // For example, when nothing is held, the new model is adopted as it is,
                    // including a null model.
                    if (this.dbLimit.element == null) {
                        this.dbLimit.element = model;
                    } else {
                        // Merge the freshly received values into the cached model.
                        Collection<?> av;
                        // av and limit are copied only when present, so a new empty av list keeps
                        // the held one.
                        if (model != null && (av = model.av) != null && !av.isEmpty()) {
                            LimitModelV2 limitModelV2 = (LimitModelV2) this.dbLimit.element;
                            if (limitModelV2 != null) {
                                limitModelV2.av = model.av;
                            }
                        }
                        if ((model == null ? null : model.limit) != null) {
                            LimitModelV2 limitModelV22 = (LimitModelV2) this.dbLimit.element;
                            if (limitModelV22 != null) {
                                limitModelV22.limit = model.limit;
                            }
                        }
                        boolean z2 = false;
                        // An mv of -1 leaves the held mv unchanged; any other value overwrites it,
                        // and a null model writes 0.
                        if (model != null && model.mv == -1) {
                            z2 = true;
                        }
                        if (!z2) {
                            LimitModelV2 limitModelV23 = (LimitModelV2) this.dbLimit.element;
                            if (limitModelV23 != null) {
                                limitModelV23.mv = model == null ? 0 : model.mv;
                            }
                        }
                        // news and ip always overwrite the held values; with a null model they
                        // become -1 and false.
                        LimitModelV2 limitModelV24 = (LimitModelV2) this.dbLimit.element;
                        if (limitModelV24 != null) {
                            limitModelV24.news = model == null ? -1 : model.news;
                        }
                        if (limitModelV24 != null) {
                            limitModelV24.ip = model == null ? false : model.ip;
                        }
                    }
                    LimitModelV2 limitModelV25 = (LimitModelV2) this.dbLimit.element;
                    Collection<?> cachedAv;
                    // Success needs a non-empty av and a non-null limit on the merged model. For
                    // example, a new empty av with a held non-empty av and a limit still succeeds.
                    if (limitModelV25 != null && (cachedAv = limitModelV25.av) != null && !cachedAv.isEmpty()) {
                        LimitModelV2 limitModelV26 = (LimitModelV2) this.dbLimit.element;
                        if ((limitModelV26 == null ? null : limitModelV26.limit) != null) {
                            // The write-back is not awaited, so successCallback runs before it
                            // finishes, and its errors are ignored.
                            LimitCacheWriter callback2 = new LimitCacheWriter(this.dbLimit);
                            UnitFunction success2 = UnitFunction.INSTANCE;
                            IgnoreErrorFunction fail2 = IgnoreErrorFunction.INSTANCE;
                            Observable.create(new SubscribeAction(callback2, fail2)).subscribeOn(Schedulers.b).observeOn(AndroidSchedulers.mainThread()).subscribe(new SuccessInvokeConsumer(success2), new ErrorConsumer(fail2));
                            if (!this.owner.isScopeCancelled()) {
                                Object obj = this.dbLimit.element;
                                kotlin.jvm.internal.Intrinsics.checkNotNull(obj);
                                this.successCallback.invoke((LimitModelV2) obj);
                            }
                            return;
                        }
                    }
                    // Reached when av or limit is missing after the merge; if model or its msg is
                    // null, failCallback receives null.
                    if (!this.owner.isScopeCancelled()) {
                        this.failCallback.invoke(model != null ? model.msg : null);
                    }
                }
            }
        }
    }
}
