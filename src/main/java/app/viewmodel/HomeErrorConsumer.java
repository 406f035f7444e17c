/*
 * An error callback for the home request that prints the throwable and, unless the presenter is
 * cleared, passes the generic network-error string to onFail.
 */
package app.viewmodel;

import io.reactivex.functions.Consumer;
import app.data.context.AppContextHolder;

import com.findtv.xmys.R;


import kotlin.jvm.functions.Function1;

public final class HomeErrorConsumer implements Consumer {

	public final MainViewModel presenter;

	public final Function1 onFail;

	public HomeErrorConsumer(
			MainViewModel presenter,
			Function1 onFail
	) {
		this.presenter = presenter;
		this.onFail = onFail;
	}

	@Override
	public final void accept(Object it) {
		Throwable error = (Throwable) it;
		if (error != null) {
			error.printStackTrace();
		}
		// This check keeps the failure from reaching a presenter that has already been cleared.
		if (!this.presenter.isCleared()) {
			this.onFail.invoke(AppContextHolder.appContext.getResources().getString(R.string.error_net));
		}
	}

}
