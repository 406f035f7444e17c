/*
 * Implements Model and declares no fields, constructors or methods of its own.
 */
package app.model;

public class DefaultModel implements Model {
}
