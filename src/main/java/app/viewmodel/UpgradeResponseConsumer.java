/*
 * The success callback for the upgrade check, which also starts the home request. It decrypts and
 * parses the upgrade reply, stores its data on the shared MainModel, and then calls
 * requestHomeNavigation with every value it was built with. Each outcome, whether a reply missing
 * its body or ticket, a failed decryption or a parsed reply, leads to the same home request, so
 * the upgrade data is optional for the rest of the chain.
 */
package app.viewmodel;

import io.reactivex.functions.Consumer;
import app.crypto.CryptoUtilsKt;

import com.google.gson.Gson;
import com.video.common.bean.CommonResponse;
import com.video.common.bean.UpgradeResponse;
import com.video.common.db.entity.LimitModelV2;
import com.video.common.db.entity.MainModel;


import kotlin.jvm.functions.Function1;

import l.o.b.r;

public final class UpgradeResponseConsumer implements Consumer {

	public final MainViewModel presenter;

	public final LimitModelV2 limit;

	public final MainModel mainModel;

	public final String appId;

	public final String appKey;

	public final long timestamp;

	public final Function1 onFail;

	public final r onSuccess;

	public UpgradeResponseConsumer(
			MainViewModel presenter,
			LimitModelV2 limit,
			MainModel mainModel,
			String appId,
			String appKey,
			long timestamp,
			Function1 onFail,
			r onSuccess
	) {
		this.presenter = presenter;
		this.limit = limit;
		this.mainModel = mainModel;
		this.appId = appId;
		this.appKey = appKey;
		this.timestamp = timestamp;
		this.onFail = onFail;
		this.onSuccess = onSuccess;
	}

	@Override
	public final void accept(Object it) throws Exception {
		CommonResponse response = (CommonResponse) it;
		// A missing body or ticket leaves mainModel.upgrade untouched.
		if ((response == null ? null : response.getBody()) != null && response.getTicket() != null) {
			String key = CryptoUtilsKt.decryptTicket(response.getTicket());
			String json = CryptoUtilsKt.decryptBody(response.getBody(), key);
			if (key != null && json != null) {
				// No exception is caught in this method, so a Gson parse exception propagates out
				// of accept and the home request is not made.
				UpgradeResponse upgradeResponse = new Gson().fromJson(json, UpgradeResponse.class);
				// A null parse stores null here, replacing any earlier upgrade data.
				this.mainModel.upgrade = upgradeResponse != null ? upgradeResponse.getData() : null;
				this.presenter.requestHomeNavigation(
						this.limit,
						this.mainModel,
						this.appId,
						this.appKey,
						this.timestamp,
						this.onFail,
						this.onSuccess
				);
			} else if (!this.presenter.isCleared()) {
				this.presenter.requestHomeNavigation(
						this.limit,
						this.mainModel,
						this.appId,
						this.appKey,
						this.timestamp,
						this.onFail,
						this.onSuccess
				);
			}
		} else if (!this.presenter.isCleared()) {
			this.presenter.requestHomeNavigation(
					this.limit,
					this.mainModel,
					this.appId,
					this.appKey,
					this.timestamp,
					this.onFail,
					this.onSuccess
			);
		}
	}
}
