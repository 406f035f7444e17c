/*
 * Single-method contract: implementations answer check with a boolean, as AlwaysTrueChecker does.
 */
package app.rules.v1;

public interface Checker {

    boolean check();

}
