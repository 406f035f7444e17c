/*
 * Ad view model with no state of its own; onCleared has nothing to release.
 */
package app.viewmodel;

public final class AdViewModel extends BaseViewModel {
    @Override
    public void onCleared() {
    
    }
}
