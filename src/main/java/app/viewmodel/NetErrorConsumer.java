/*
 * An error callback that prints the throwable and reports the generic network-error string through
 * onFail; unlike the presenter-bound consumers, it has no cleared check.
 */
package app.viewmodel;

import io.reactivex.functions.Consumer;
import app.data.context.AppContextHolder;

import com.findtv.xmys.R;


import kotlin.jvm.functions.Function1;

public final class NetErrorConsumer implements Consumer {

	public final Function1 onFail;

	public NetErrorConsumer(Function1 onFail) {
		this.onFail = onFail;
	}

	@Override
	public final void accept(Object it) {
		Throwable error = (Throwable) it;
		if (error != null) {
			error.printStackTrace();
		}
		this.onFail.invoke(AppContextHolder.appContext.getResources().getString(R.string.error_net));
	}

}
