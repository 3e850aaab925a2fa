/*
 * Gives every screen a response hook that does nothing, so ServerRequest can call it on any
 * BaseActivity.
 */
package app.example;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's screens. A screen that sends ServerRequests overrides handleResponse to get
 * the replies, keyed by request id.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * A screen that does not override this drops the reply without notice.
     */
    public void handleResponse(int reqId, String response) {
    }
}
