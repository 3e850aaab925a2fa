/*
 * Declares an empty, deprecated marker interface that adds no methods for implementers to provide.
 */
package app.example;

@Deprecated
public interface AdListenerMarker {

}
