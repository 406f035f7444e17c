/*
 * Checker implementation whose check returns true on every call, using no state.
 */
package app.rules.v1;

public class AlwaysTrueChecker implements Checker {

    @Override
    public boolean check() {
        return true;
    }

}
