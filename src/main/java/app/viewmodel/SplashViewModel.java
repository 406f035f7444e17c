/*
 * Splash screen view model that adds nothing to BaseViewModel.
 */
package app.viewmodel;

public final class SplashViewModel extends BaseViewModel {
}
