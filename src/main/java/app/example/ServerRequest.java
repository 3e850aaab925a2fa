/*
 * Sends one POST with form parameters to AdConfig.serverUrl plus a path, optionally behind a
 * progress dialog the user cannot dismiss, and hands the reply text back to whoever made the
 * request. Each public constructor sets either the activity or the fragment and leaves the other
 * null. A reply goes to the activity's handleResponse, or to onServerResponse on a TaskFragment or
 * WalletFragment, together with the request id. A failure is only printed and reaches no receiver,
 * while onFinish closes the dialog in both cases.
 */
package app.example;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import static java.nio.charset.StandardCharsets.UTF_8;

import cz.msebera.android.httpclient.Header;

/**
 * One POST to the server. The reply body goes back to the caller that made the request, keyed by
 * its id: handleResponse on an activity, onServerResponse on a fragment.
 */
public class ServerRequest {

    /**
     * The id is passed back unchanged with the reply, so the receiver can tell which request it
     * answers.
     */
    private final int id;
    private final BaseActivity activity;
    private final Fragment fragment;
    private final boolean showProgress;

    public ServerRequest(int id, BaseActivity activity, boolean showProgress) {
        this(id, activity, null, showProgress);
    }

    public ServerRequest(int id, Fragment fragment, boolean showProgress) {
        this(id, null, fragment, showProgress);
    }

    private ServerRequest(int id, BaseActivity activity, Fragment fragment, boolean showProgress) {
        this.id = id;
        this.activity = activity;
        this.fragment = fragment;
        this.showProgress = showProgress;
    }

    /**
     * Sends to the address that the payload's text names, as it stands, under AdConfig.serverUrl.
     */
    public void execute(Context context, byte[] payload) {
        execute(context, payload, new RequestParams());
    }

    public void execute(Context context, byte[] payload, RequestParams params) {
        try {
            // The payload is decoded as UTF-8 and then form-encoded before it is appended to
            // serverUrl. As a result, '/' becomes %2F and '?' becomes %3F, and the text "a b" is
            // sent as "a+b".
            send(context, URLEncoder.encode(new String(payload, UTF_8), "UTF-8"), params);
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports "UTF-8", so this exception does not occur here; if it
            // did, nothing would be sent and no dialog would appear.
            e.printStackTrace();
        }
    }

    public void send(Context context, String url, RequestParams params) {
        // For a fragment request, the dialog is built from the hosting activity; if that is null,
        // the request goes out without a dialog.
        Context owner = activity != null ? activity : fragment.getActivity();
        final ProgressDialog progress = showProgress && owner != null ? new ProgressDialog(owner) : null;
        if (progress != null) {
            progress.setMessage("Loading...");
            // The dialog cannot be cancelled, so the user cannot back out of it; only onFinish
            // removes it.
            progress.setCancelable(false);
            progress.show();
        }
        // Each call uses a new client. loopj delivers the callbacks below on the thread that
        // created this handler when that thread has a Looper, which is the UI thread when a screen
        // makes the call.
        new AsyncHttpClient().post(context, AdConfig.serverUrl + url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                // A null body is passed on as an empty string, so receivers always get non-null
                // text.
                String response = body == null ? "" : new String(body, UTF_8);
                // The activity takes priority when it is set. A fragment of any type other than
                // the two below gets no reply, though the dialog still closes.
                if (activity != null) {
                    activity.handleResponse(id, response);
                } else if (fragment instanceof TaskFragment) {
                    ((TaskFragment) fragment).onServerResponse(id, response);
                } else if (fragment instanceof WalletFragment) {
                    ((WalletFragment) fragment).onServerResponse(id, response);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                // The error is only printed; no response method is called, so a screen waiting for
                // a reply receives nothing.
                error.printStackTrace();
            }

            @Override
            public void onFinish() {
                // onFinish runs after both success and failure, so the dialog closes in either
                // case; the isShowing check skips a dialog that is already gone.
                if (progress != null && progress.isShowing()) {
                    progress.dismiss();
                }
            }
        });
    }
}
