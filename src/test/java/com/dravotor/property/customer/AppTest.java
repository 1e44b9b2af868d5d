/*
 * Base for app tests that run activities in-process and send the app's HTTP traffic to a local
 * stub server. The static block starts the stub, sets the JVM proxy properties to it, and swaps
 * the app HTTP client's thread pool for one that counts unfinished requests; settle() uses that
 * count to decide when to stop running the main looper. Before each test, the stub and several
 * fake SDK hooks are reset. Helpers log a user in through AppContext, launch activities or pages,
 * follow started activities, and hand results back using request codes recorded in followStarted.
 * Other helpers read toasts, texts and loaded web addresses.
 */
package com.dravotor.property.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dravotor.property.customer.bean.LoginUserBean;
import com.dravotor.property.customer.tools.ToolHTTP;
import com.dravotor.property.customer.tools.ToolJson;
import com.dravotor.property.customer.ui.MainActivity;
import com.dravotor.property.customer.ui.SimpleBackActivity;
import com.dravotor.property.customer.ui.fragment.SimpleBackPage;
import com.loopj.android.http.AsyncHttpClient;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs the app under Robolectric against the stub server, started in-process once; the device's
 * HTTP proxy setting points the app at it. Each test starts from the stub's seeded state.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final int OWNER = 5001;
    protected static final int COMMUNITY = 101;
    protected static StubServer stub;
    private static final AtomicInteger PENDING = new AtomicInteger();
    /**
     * The request code each activity opened by followStarted was started with, or -1.
     * deliverResult looks the finished page up here, so only pages opened through followStarted
     * can deliver results.
     */
    private final Map<Activity, Integer> requestCodes = new java.util.HashMap<>();

    static {
        try {
            // Started once, when the class loads, so every test in the JVM shares one stub;
            // reset() before each test restores its state.
            stub = StubServer.start(0, false);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        // The stub's port is known only after it starts, so the proxy port is read from
        // stub.port().
        System.setProperty("http.proxyPort", String.valueOf(stub.port()));
        // Runs before any test can send a request, so every request goes through the counting
        // pool.
        countRequests();
    }

    @Before
    public void resetStub() throws Exception {
        stub.reset();
        // Every test starts with the same default next payment result, no pending scan, an empty
        // sent list and no registered app id in WXAPIFactory, and no share or update prompt
        // recorded. This keeps one test's fake SDK state from leaking into the next.
        com.alipay.sdk.app.PayTask.setNextResultStatus("6001");
        com.dravotor.property.customer.ui.CaptureActivity.setNextScan(null);
        com.tencent.mm.sdk.openapi.WXAPIFactory.SENT.clear();
        com.tencent.mm.sdk.openapi.WXAPIFactory.registeredAppId = null;
        cn.sharesdk.onekeyshare.OnekeyShare.clearLastShown();
        com.umeng.update.UmengUpdateAgent.lastAsked = null;
        // Setting the app.log system property sends the app's log output to stdout.
        if (System.getProperty("app.log") != null) {
            ShadowLog.stream = System.out;
        }
    }

    /** Saves the login of a seeded resident, as a verified login leaves it. */
    protected LoginUserBean loginAs(int communityUserId) {
        return save(stub.login(communityUserId));
    }

    /** Saves the login of a new resident of the community (status 0). */
    protected LoginUserBean loginNew(int communityId) {
        return save(stub.newResident(communityId));
    }

    private LoginUserBean save(Map<String, Object> user) {
        // Turns the stub's field map into a LoginUserBean with the app's own JSON mapper, then
        // stores it with saveUserInfo so that activities launched afterwards find a logged-in
        // user.
        LoginUserBean bean = ToolJson.MAPPER.convertValue(user, LoginUserBean.class);
        AppContext.getInstance().saveUserInfo(bean);
        return bean;
    }

    protected MainActivity launchMain() {
        // setup() drives the activity through create, start and resume, and settle() then waits
        // for the requests those steps made.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    /** Launches the app and shows the tab at the given index (0 news ... 3 profile). */
    protected MainActivity openTab(int index) {
        MainActivity main = launchMain();
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(index);
        // Settled again because switching tabs may show a fragment that sends its own requests.
        settle();
        return main;
    }

    /** The SimpleBackPage value that a started intent opens. */
    protected static int page(Intent intent) {
        // Returns 0 when the intent carries no page value.
        return intent.getIntExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, 0);
    }

    /** Checks that the activity opened the verification page, asking for the given status. */
    protected static void assertAsksAuth(Activity from, int status) {
        // Takes the next started intent off the queue, so a later check sees the one after it.
        Intent auth = shadowOf(from).getNextStartedActivity();
        assertEquals(SimpleBackPage.AuthFragment.getValue(), page(auth));
        assertEquals(status, args(auth).getInt("BUNDLE_VALUE_2"));
    }

    /** The arguments that a started intent hands its page. */
    protected static Bundle args(Intent intent) {
        return intent.getBundleExtra(SimpleBackActivity.BUNDLE_KEY_ARGS);
    }

    protected SimpleBackActivity launchPage(SimpleBackPage page, Bundle args) {
        Intent intent = new Intent(AppContext.getInstance(), SimpleBackActivity.class)
                .putExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, page.getValue())
                .putExtra(SimpleBackActivity.BUNDLE_KEY_ARGS, args);
        return launch(SimpleBackActivity.class, intent);
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        return controller.get();
    }

    /** Starts the activity that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T followStarted(Activity from) {
        // Peeked first, because getNextStartedActivity takes the intent off the queue. The peek
        // supplies the request code, and null is recorded as -1.
        ShadowActivity.IntentForResult started = shadowOf(from).peekNextStartedActivityForResult();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", next != null);
        try {
            // The activity class comes from the intent's component, so the started intent must be
            // explicit.
            T activity = launch((Class<T>) Class.forName(next.getComponent().getClassName()), next);
            requestCodes.put(activity, started == null ? -1 : started.requestCode);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Hands a finished page's result back to the activity that started it for a result. */
    protected void deliverResult(Activity caller, Activity finished) {
        // The page must have called finish(), since its result code and intent are read from it
        // here.
        assertTrue("page still open", finished.isFinishing());
        shadowOf(caller).callOnActivityResult(requestCodes.get(finished), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        settle();
    }

    /** Runs the main looper until every HTTP request has been answered and its reply handled. */
    protected static void settle() {
        // The loop needs two quiet rounds in a row, because a reply handled in one idle may start
        // a new request that shows up in the next check. Example: while one request is in flight,
        // quiet stays at 0; once it finishes, two rounds with nothing pending end the loop about
        // 10 ms later. After 10 seconds the loop stops without failing.
        int quiet = 0;
        long end = System.currentTimeMillis() + 10000;
        while (quiet < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = PENDING.get() > 0 ? 0 : quiet + 1;
            // The short sleep gives the pool threads time to do their network work, since idle()
            // only runs the main looper.
            sleep(5);
        }
        // One last idle runs whatever the final round posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the given time pass on the main looper's clock, then settles. */
    protected static void pass(long millis) {
        // Advances the main looper's clock so that delayed messages due within that time, such as
        // countdown ticks, run before settling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    /**
     * Settles repeatedly for up to 10 seconds of real time, then fails the test if the condition
     * still does not hold.
     */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            settle();
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /**
     * Gives the app's HTTP client a thread pool that counts the requests it has not finished, so
     * that settle() knows when every reply has been handed to the main looper.
     */
    private static void countRequests() {
        try {
            // The client is a private static field of ToolHTTP and is reached by reflection, so
            // renaming that field makes set-up fail with IllegalStateException.
            Field clientField = ToolHTTP.class.getDeclaredField("client");
            // Core size 0, no upper bound and a SynchronousQueue mean each request gets a thread
            // at once and none waits in a queue, so a request counted as pending is already
            // running.
            clientField.setAccessible(true);
            ((AsyncHttpClient) clientField.get(null)).setThreadPool(new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                    60, TimeUnit.SECONDS, new SynchronousQueue<Runnable>()) {
                @Override
                public void execute(Runnable command) {
                    // Counted before the task is handed over, so there is no moment when a
                    // submitted request is invisible to settle().
                    PENDING.incrementAndGet();
                    super.execute(command);
                }

                @Override
                protected void afterExecute(Runnable r, Throwable t) {
                    // afterExecute runs in the worker thread after the task returns, even when the
                    // task threw, so every counted request is uncounted in the end.
                    PENDING.decrementAndGet();
                }
            });
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag rather than dropping it, so callers can still see the
            // interrupt.
            Thread.currentThread().interrupt();
        }
    }

    protected static String text(Activity activity, int id) {
        // The id must name a TextView in the activity, or the cast or the lookup fails.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The address a web page's WebView last loaded. */
    protected static String loadedUrl(Activity page) {
        // Reads the last address given to loadUrl on R.id.webView1, so the page must hold a
        // WebView under that id.
        return shadowOf((WebView) page.findViewById(R.id.webView1)).getLastLoadedUrl();
    }

    /** Checks that a web page's view has a size and stands at the page's bottom; returns it. */
    protected static View assertAtPageBottom(Activity page, int id) {
        View view = page.findViewById(id);
        assertTrue(view.getHeight() > 0);
        // Compares the view's bottom, which is measured within its parent, with root_layout's
        // height. The view must therefore sit in a parent whose top lines up with root_layout's
        // top.
        assertEquals(page.findViewById(R.id.root_layout).getHeight(), view.getBottom());
        return view;
    }

    /** Runs the given steps with the device off the network, then puts it back on. */
    protected static void offline(Runnable steps) {
        ConnectivityManager connectivity = (ConnectivityManager) AppContext.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With a null active network the device counts as offline; the earlier network info is put
        // back once the steps have run.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        steps.run();
        shadowOf(connectivity).setActiveNetworkInfo(online);
    }

    /** Follows a link inside a web page, as a tap on it would. */
    protected static void followLink(Activity page, String url) {
        WebView web = (WebView) page.findViewById(R.id.webView1);
        // Calls the app's WebViewClient decision directly, as a tap would, and ignores its return
        // value, which tells whether the WebView would load the link itself.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
