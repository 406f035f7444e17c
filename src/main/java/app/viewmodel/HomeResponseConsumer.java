/*
 * Handles the encrypted home response. The ticket is decrypted into a key, the body is decrypted
 * with that key, and the JSON is parsed into a HomeModel stored on the shared MainModel. A model
 * whose success flag is "false" goes to onFail with its own message. Any other parsed model goes
 * to onSuccess together with the MainModel's isLimited flag, the limit's news and the upgrade data
 * gathered earlier. Each failure path is skipped once the presenter is cleared.
 */
package app.viewmodel;

import com.orhanobut.logger.Logger;
import io.reactivex.functions.Consumer;
import app.crypto.CryptoUtilsKt;
import app.data.context.AppContextHolder;

import com.findtv.xmys.R;
import com.google.gson.Gson;
import com.video.common.bean.CommonResponse;
import com.video.common.db.entity.BaseModel;
import com.video.common.db.entity.HomeModel;
import com.video.common.db.entity.LimitModelV2;
import com.video.common.db.entity.MainModel;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import l.o.b.r;

public final class HomeResponseConsumer implements Consumer {

	public final MainViewModel presenter;

	public final Function1 onFail;

	public final MainModel mainModel;

	public final r onSuccess;

	public final LimitModelV2 limit;

	public HomeResponseConsumer(
			MainViewModel presenter,
			Function1 onFail,
			MainModel mainModel,
			r onSuccess,
			LimitModelV2 limit
	) {
		this.presenter = presenter;
		this.onFail = onFail;
		this.mainModel = mainModel;
		this.onSuccess = onSuccess;
		this.limit = limit;
	}

	@Override
	public final void accept(Object it) {
		try {
			CommonResponse response = (CommonResponse) it;
			// Both the body and the ticket must be present, and a null response falls through to
			// the generic network error.
			if ((response == null ? null : response.getBody()) != null && response.getTicket() != null) {
				String key = CryptoUtilsKt.decryptTicket(response.getTicket());
				String json = CryptoUtilsKt.decryptBody(response.getBody(), key);
				// Both decryption results are checked together, so a missing key and an unreadable
				// body end in the same generic error.
				if (key != null && json != null) {
					// The parse result is written to mainModel.homeModel before the null test, so
					// a null parse also replaces any earlier home model with null.
					if ((this.mainModel.homeModel = new Gson().fromJson(json, HomeModel.class)) == null) {
						if (!this.presenter.isCleared()) {
							this.onFail.invoke(AppContextHolder.appContext.getResources().getString(R.string.error_net));
						}
					} else {
						Logger.e("homeResponse -> " + json);
						BaseModel homeModel = this.mainModel.homeModel;
						// areEqual is null-safe, so only the exact string "false" fails; null,
						// "true" or any other value counts as success. For example, success
						// "false" with msg null reports the error_net string.
						if (Intrinsics.areEqual(homeModel == null ? null : homeModel.success, "false")) {
							if (!this.presenter.isCleared()) {
								String message = homeModel == null ? null : homeModel.msg;
								if (message == null) {
									message = AppContextHolder.appContext.getResources().getString(R.string.error_net);
								}
								this.onFail.invoke(message);
							}
						} else if (!this.presenter.isCleared()) {
							this.onSuccess.a(
									this.mainModel.isLimited,
									this.limit.news,
									this.mainModel.upgrade,
									this.mainModel.homeModel
							);
						}
					}
				} else if (!this.presenter.isCleared()) {
					this.onFail.invoke(AppContextHolder.appContext.getResources().getString(R.string.error_net));
				}
			} else if (!this.presenter.isCleared()) {
				this.onFail.invoke(AppContextHolder.appContext.getResources().getString(R.string.error_net));
			}
		} catch (Throwable thrown) {
			// Any throwable, checked or not, is rethrown unchanged, so the caller sees the
			// original error.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * The unchecked cast to T lets a checked throwable escape without a throws clause, and the
	 * declared return value is never produced.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
