/*
 * Singleton factory that builds a HeartbeatInfoImpl from the container's Context and the set of
 * every HeartbeatSource it holds.
 */
package app.heartbeat;

import android.content.Context;

import java.util.Set;

import registry.ComponentContainer;
import registry.ComponentFactory;
import registry.ViewModelScopeHelper;

public final class HeartbeatInfoFactory implements ComponentFactory {
    public static final HeartbeatInfoFactory INSTANCE;

    @Override
    public final Object create(final ComponentContainer container) {
        // The cast throws ClassCastException for any container that is not a ViewModelScopeHelper.
        final ViewModelScopeHelper scope = (ViewModelScopeHelper) container;
        return new HeartbeatInfoImpl((Context)scope.get(Context.class), (Set<HeartbeatSource>)scope.setOf(HeartbeatSource.class));
    }

    static {
        INSTANCE = new HeartbeatInfoFactory();
    }
}
