/*
 * An error callback for the upgrade step that prints the throwable and, if the presenter is not
 * cleared, passes the generic network-error string to onFail without going on to the home request.
 */
package app.viewmodel;

import io.reactivex.functions.Consumer;
import app.data.context.AppContextHolder;

import com.findtv.xmys.R;


import kotlin.jvm.functions.Function1;

public final class UpgradeErrorConsumer implements Consumer {

	public final MainViewModel presenter;

	public final Function1 onFail;

	public UpgradeErrorConsumer(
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
		if (!this.presenter.isCleared()) {
			this.onFail.invoke(AppContextHolder.appContext.getResources().getString(R.string.error_net));
		}
	}

}
