package app.viewmodel;

import app.data.context.AppContextHolder;

import com.findtv.xmys.R;

import j.a.z.f_2;

import kotlin.jvm.functions.Function1;

public final class NetErrorConsumer implements f_2 {

	public final Function1 onFail;

	public NetErrorConsumer(Function1 onFail) {
		this.onFail = onFail;
	}

	@Override
	public final void a(Object it) {
		Throwable error = (Throwable) it;
		if (error != null) {
			error.printStackTrace();
		}
		// onFail always gets the generic network-error text; there is no cleared check in this
		// handler.
		this.onFail.invoke(AppContextHolder.appContext.getResources().getString(R.string.error_net));
	}

}
