/*
 * Follows the same decrypt, parse and dispatch flow as the plain home response, with one addition.
 * A home model with a non-empty genre list is written to the local database tagged with aoe, and
 * the version record held in navRef is stamped with the given version and saved as well. This
 * caching happens before the success flag is checked, so a model marked "false" that carries
 * genres is still stored. The callbacks, the error string and the cleared-presenter checks match
 * the uncached path.
 */
package app.viewmodel;

import com.orhanobut.logger.Logger;
import io.reactivex.functions.Consumer;
import app.crypto.CryptoUtilsKt;
import app.data.context.AppContextHolder;
import app.data.dao.HomeDao;
import app.data.dao.VersionDao;

import com.findtv.xmys.R;
import com.google.gson.Gson;
import com.video.common.bean.CommonResponse;
import com.video.common.db.entity.BaseModel;
import com.video.common.db.entity.HomeModel;
import com.video.common.db.entity.LimitModelV2;
import com.video.common.db.entity.MainModel;
import com.video.common.db.entity.VersionEntity;


import java.util.Collection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import l.o.b.r;

public final class HomeVersionResponseConsumer implements Consumer {

	public final MainViewModel presenter;

	public final Function1 onFail;

	public final MainModel mainModel;

	public final String aoe;

	public final HomeDao homeDao;

	public final Ref.ObjectRef navRef;

	public final long version;

	public final VersionDao versionDao;

	public final r onSuccess;

	public final LimitModelV2 limit;

	public HomeVersionResponseConsumer(
			MainViewModel presenter,
			Function1 onFail,
			MainModel mainModel,
			String aoe,
			HomeDao homeDao,
			Ref.ObjectRef navRef,
			long version,
			VersionDao versionDao,
			r onSuccess,
			LimitModelV2 limit
	) {
		this.presenter = presenter;
		this.onFail = onFail;
		this.mainModel = mainModel;
		this.aoe = aoe;
		this.homeDao = homeDao;
		this.navRef = navRef;
		this.version = version;
		this.versionDao = versionDao;
		this.onSuccess = onSuccess;
		this.limit = limit;
	}

	@Override
	public final void accept(Object it) {
		try {
			CommonResponse response = (CommonResponse) it;
			// A null response, body or ticket falls through to the generic network error.
			if ((response == null ? null : response.getBody()) != null && response.getTicket() != null) {
				String key = CryptoUtilsKt.decryptTicket(response.getTicket());
				String json = CryptoUtilsKt.decryptBody(response.getBody(), key);
				if (key != null && json != null) {
					// The assignment happens before the null test, so a null parse also replaces
					// any earlier home model with null.
					if ((this.mainModel.homeModel = new Gson().fromJson(json, HomeModel.class)) == null) {
						if (!this.presenter.isCleared()) {
							this.onFail.invoke(AppContextHolder.appContext.getResources().getString(R.string.error_net));
						}
					} else {
						Logger.e("homeResponse -> " + json);
						// Only cache the home data when it actually contains genres
						Collection genres = this.mainModel.homeModel.getGenres();
						if (genres != null && !genres.isEmpty()) {
							// Each cached row is tagged with aoe, and its id is forced to 0 before
							// every insert instead of keeping the parsed value.
							this.mainModel.homeModel.setAoe(this.aoe);
							this.mainModel.homeModel.set_id(0L);
							this.homeDao.insert(this.mainModel.homeModel);
							// navRef.element must already hold a VersionEntity at this point,
							// because it is cast and written without a null check.
							VersionEntity versionEntity = (VersionEntity) this.navRef.element;
							versionEntity.version = this.version;
							// The home row is inserted before the version row, so the version is
							// saved only after the data it describes.
							this.versionDao.insert(versionEntity);
						}
						BaseModel homeModel = this.mainModel.homeModel;
						// Only the exact string "false" fails. If msg is null, the error_net
						// string is used instead.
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
			// The original throwable is rethrown unchanged, even when it is checked.
			throw sneakyThrow(thrown);
		}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
