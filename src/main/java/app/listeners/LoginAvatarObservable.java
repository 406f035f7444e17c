/*
 * Emitter body for an RxJava observable that reads the stored login record from the Room database
 * and emits its avatar URL once; with no record or no avatar it completes without emitting.
 */
package app.listeners;

import com.video.common.db.RoomDatabaseUtils;
import com.video.common.db.entity.LoginModel;

import io.reactivex.ObservableEmitter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginAvatarObservable extends Lambda<Unit> implements Function1<ObservableEmitter<String>, Unit> {
    public static final LoginAvatarObservable INSTANCE = new LoginAvatarObservable();

    public LoginAvatarObservable() {
        super(1);
    }

    @Override
    public Unit invoke(ObservableEmitter<String> it) {
        LoginModel model = RoomDatabaseUtils.Companion.getInstance().getTagDao().getLogin();
        if ((model == null ? null : model.avatar) == null) {
            it.onComplete();
        } else {
            // This branch emits the avatar but does not complete the stream.
            it.onNext(model.avatar);
        }
        return Unit.INSTANCE;
    }
}
