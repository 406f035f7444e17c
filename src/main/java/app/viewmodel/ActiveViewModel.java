/*
 * Thin public entry points to the inherited request launchers; each passes its arguments on
 * unchanged and returns the Job the launcher started.
 */
package app.viewmodel;

import app.net.MessageCallback;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;

/**
 * The unlock-more screen's view model: the cached list first and then the server's, or the
 * server's alone.
 */
public final class ActiveViewModel extends UnlockMoreViewModel {

    /**
     * Resolves to the three-argument launchRequest overload, not the two-argument one declared
     * below.
     */
    public final Job launchChainedRequest(Function1 cached, Function1 request, MessageCallback callback) {
        return launchRequest(cached, request, callback);
    }

    public final Job launchRequest(Function1 request, MessageCallback callback) {
        return launchApiRequest(request, callback);
    }
}
