/*
 * Adds isDestroyed, which becomes true once the inherited scope has been cancelled.
 */
package app.viewmodel;

public class UnlockMoreViewModel extends UnlockViewModel {
    public final boolean isDestroyed() {
        return isScopeCancelled();
    }
}
