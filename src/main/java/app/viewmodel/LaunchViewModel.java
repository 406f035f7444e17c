/*
 * Declares an empty view model that only inherits BaseViewModel's behaviour.
 */
package app.viewmodel;

public final class LaunchViewModel extends BaseViewModel {
}
