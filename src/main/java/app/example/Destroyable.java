/*
 * Deprecated interface for objects that release their resources through destroy().
 */
package app.example;

@Deprecated
public interface Destroyable {
    void destroy();
}
