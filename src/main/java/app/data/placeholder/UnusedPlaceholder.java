/*
 * Declares an empty public class, not final, with no members.
 */
package app.data.placeholder;

public class UnusedPlaceholder {
}
