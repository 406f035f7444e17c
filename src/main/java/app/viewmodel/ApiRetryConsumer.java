/*
 * An error callback in the home-loading chain. It prints the throwable, then continues by calling
 * the presenter's home navigation request with the same limit, model, appId, appKey, timestamp and
 * callbacks it was built with, so the failure of an earlier step does not stop the home data from
 * loading. Nothing is requested after the presenter has been cleared.
 */
package app.viewmodel;

import io.reactivex.functions.Consumer;
import com.video.common.db.entity.LimitModelV2;
import com.video.common.db.entity.MainModel;


import kotlin.jvm.functions.Function1;

import l.o.b.r;

public final class ApiRetryConsumer implements Consumer {

	public final MainViewModel presenter;

	public final LimitModelV2 limit;

	public final MainModel mainModel;

	public final String appId;

	public final String appKey;

	public final long timestamp;

	public final Function1 onFail;

	public final r onSuccess;

	public ApiRetryConsumer(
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
		// A null throwable is tolerated and only skips the stack trace.
		Throwable error = (Throwable) it;
		if (error != null) {
			error.printStackTrace();
		}
		// A failed upgrade check still continues with the home request
		if (!this.presenter.isCleared()) {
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
