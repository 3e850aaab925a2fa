/*
 * Callback with a single no-argument method, invoked when some operation completes.
 */
package app.example;

public interface CompletionListener {
    public void onComplete();
}
