/*
 * Tests the notifications screen's paging by putting a counting proxy between the app and the
 * server. open starts the server, then swaps AdConfig.serverUrl for a local HttpServer that
 * increments requests before forwarding each call. Tests read rows through the RecyclerView's
 * layout manager and compare them with the data file through newest. The main looper only moves
 * when a test idles it, so page replies and the scroll delay happen only at those points. stop
 * shuts both servers after each test, and it expects server to have been set, which every test
 * does.
 */
package com.priratra.king.app;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.example.AdConfig;
import app.example.NetworkTypeHelper;

import com.priratra.king.app.activities.NotificationActivity;
import com.sun.net.httpserver.HttpServer;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import server.AppServer;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The notifications screen, against the stand-in server (12 notifications, 10 a page). */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    private AppServer server;
    private HttpServer proxy;
    /**
     * Atomic because the proxy's handler runs on the HttpServer's own thread, while the test
     * thread reads the count.
     */
    private final AtomicInteger requests = new AtomicInteger();
    private NotificationActivity activity;
    private RecyclerView list;

    /** Starts the server for the user, with a proxy that counts the app's requests, and opens the screen. */
    private void open(String userId) throws Exception {
        server = AppTestSupport.startServer(userId, "Alex");
        String target = AdConfig.serverUrl;
        proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        proxy.createContext("/", ex -> {
            requests.incrementAndGet();
            // target ends with a slash, so the request path is appended without its leading slash.
            // Only the path and body are passed on, not the query or headers, and setDoOutput
            // makes the forwarded request a POST.
            HttpURLConnection c = (HttpURLConnection) new URL(target + ex.getRequestURI().getRawPath().substring(1)).openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(ex.getRequestBody().readAllBytes());
            byte[] body = c.getInputStream().readAllBytes();
            // The client always sees status 200 with the target's body, whatever the target
            // returned.
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        proxy.start();
        // The proxy was bound to port 0, so the real port is read back from it. From here on, the
        // activity talks only to the proxy.
        AdConfig.serverUrl = "http://127.0.0.1:" + proxy.getAddress().getPort() + "/";
        activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        list = activity.findViewById(R.id.list);
    }

    @After
    public void stop() {
        if (proxy != null) {
            proxy.stop(0);
        }
        server.stop();
    }

    /** The i-th newest notification of the data file. */
    private static JSONObject newest(int i) throws Exception {
        // The resource is parsed again on each call. The array is read as oldest first, so
        // newest(0) is its last entry; with 12 entries, newest(11) is index 0.
        JSONArray all = new JSONObject(new String(AppServer.class.getResourceAsStream("server-data.json").readAllBytes(), UTF_8))
                .getJSONArray("notifications");
        return all.getJSONObject(all.length() - 1 - i);
    }

    private String shown(int position, int id) {
        // findViewByPosition gives null for a position that is not laid out, so shown returns null
        // and awaitPage keeps waiting.
        View row = list.getLayoutManager().findViewByPosition(position);
        return row == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Waits until the list holds count rows, row at showing newest(at). */
    private void awaitPage(int count, int at) throws Exception {
        String text = newest(at).getString("text");
        // Requiring both the exact count and the text at position at means a page has landed and
        // been bound, not just that the adapter grew.
        assertTrue(AppTestSupport.await(Duration.ofMillis(100), () -> list.getAdapter() != null
                && list.getAdapter().getItemCount() == count && text.equals(shown(at, R.id.tv_notification_text))));
    }

    private void scrollToEnd() {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Idles through the 3 s delay and gives any request sent then time to arrive. */
    private void idlePastDelay() throws Exception {
        // 3500 ms of looper time goes past the 3 s delay. The real 500 ms sleep lets any request
        // sent then reach the proxy, and the final idle runs whatever it posted back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void firstPageListsTenNewestRowsWithDividerAndBanner() throws Exception {
        open("1001");
        awaitPage(10, 0);
        for (int i = 0; i < 10; i++) {
            assertEquals(newest(i).getString("text"), shown(i, R.id.tv_notification_text));
            assertEquals(newest(i).getString("created_date"), shown(i, R.id.tv_notification_date));
        }
        assertEquals(1, list.getItemDecorationCount());
        assertTrue(list.getItemDecorationAt(0) instanceof HorizontalDividerItemDecoration);
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
    }

    @Test
    public void scrollingToTheEndPagesOnAfterThreeSecondsUntilAnEmptyPage() throws Exception {
        open("1001");
        awaitPage(10, 0);
        scrollToEnd();
        // 2800 ms stays short of the 3 s delay: only the first page has been requested, yet the
        // count is already 11, so a row is added before the next page is fetched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2800));
        Thread.sleep(300);
        assertEquals(1, requests.get());
        assertEquals(11, list.getAdapter().getItemCount());
        // After the second page there are 12 rows, and position 9 must still hold the tenth
        // newest, so the new page was appended rather than replacing the list.
        awaitPage(12, 9);
        assertEquals(2, requests.get());

        scrollToEnd();
        assertEquals(newest(11).getString("text"), shown(11, R.id.tv_notification_text));
        // The third request returns an empty page, which shows the toast once.
        assertTrue(AppTestSupport.await(Duration.ofMillis(500), () -> "No more Data Avilable".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(3, requests.get());
        scrollToEnd();
        idlePastDelay();
        // Once an empty page has come back, scrolling to the end again sends no request, shows no
        // second toast and leaves the 12 rows.
        assertEquals(3, requests.get());
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void statusZeroToastsItsMessage() throws Exception {
        // An empty user id makes the server answer with status 0 and a message, which the screen
        // shows as a toast.
        open("");
        assertTrue(AppTestSupport.await(Duration.ofMillis(100), () -> "user_id is required".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void emptyFirstPageShowsNoToast() throws Exception {
        server = AppTestSupport.startServer("1001", "Alex");
        AdConfig.serverUrl += "unserved/"; // page 0 is never served, so the empty reply below is the first page
        activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        // Feeds the reply straight into the activity's handler. An empty data list on the first
        // page shows no toast and sets no adapter.
        activity.handleResponse(5, "{\"status\":\"1\",\"data\":[]}");
        assertEquals(0, ShadowToast.shownToastCount());
        assertNull(((RecyclerView) activity.findViewById(R.id.list)).getAdapter());
    }

    @Test
    public void offlineScrollingSendsNoFurtherRequest() throws Exception {
        open("1001");
        awaitPage(10, 0);
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network makes resolveNetworkType return 0, and the scroll must then send
        // nothing past the first page.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(0, NetworkTypeHelper.resolveNetworkType(activity));
        scrollToEnd();
        idlePastDelay();
        assertEquals(1, requests.get());
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(newest(9).getString("text"), shown(9, R.id.tv_notification_text));
    }

    @Test
    public void backImageFinishes() throws Exception {
        open("1001");
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
