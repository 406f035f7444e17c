/*
 * Failure callback for a home-feed page request: unless the activity is finishing or destroyed, it
 * marks the load-more footer as failed, and it ignores the error string.
 */
package app.listeners;

import com.video.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HomeLoadMoreFailHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final MainActivity self;

    public HomeLoadMoreFailHandler(MainActivity self) {
        super(1);
        this.self = self;
    }

    @Override
    public Unit invoke(String it) {
        if (!self.isFinishingOrDestroyed()) {
            self.getAdapter().getLoadMoreModule().loadMoreFail();
        }
        return Unit.INSTANCE;
    }
}
