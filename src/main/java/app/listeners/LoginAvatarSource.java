/*
 * Emits the logged-in user's avatar into a stream. It reads the login row from the Room database,
 * emits the avatar when one is stored, and otherwise completes without emitting anything.
 */
package app.listeners;

import io.reactivex.Emitter;
import kotlin.jvm.internal.Lambda;
import com.video.common.db.RoomDatabaseUtils;
import com.video.common.db.entity.LoginModel;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import zb.StreamEmitter;

public final class LoginAvatarSource extends Lambda implements Function1 {
    /**
     * The class holds no state, so one shared instance serves every caller.
     */
    public static final LoginAvatarSource INSTANCE = new LoginAvatarSource();

    public LoginAvatarSource() {
        super(1);
    }

    @Override
    public Object invoke(Object p0) {
        Emitter emitter = (StreamEmitter) p0;
        LoginModel model = RoomDatabaseUtils.Companion.getInstance().getTagDao().getLogin();
        if (model == null || model.avatar == null) {
            emitter.onComplete();
        } else {
            // onNext is not followed by onComplete, so when an avatar is found the stream is not
            // ended here.
            emitter.onNext(model.avatar);
        }
        return Unit.INSTANCE;
    }
}
