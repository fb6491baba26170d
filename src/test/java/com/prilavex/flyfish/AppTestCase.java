/*
 * Base class for app tests under Robolectric. Before each test it clears singletons left by the
 * previous one, starts a StubServer, passes its address to the app through a system property and
 * runs the app's init. After each test it waits for outstanding calls and stops the server.
 * Subclasses use signUp for a logged-in session, launch to start activities, waitUntil to wait for
 * replies arriving on OkHttp threads, and texts to read what the screen shows.
 */
package com.prilavex.flyfish;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.prilavex.flyfish.mvp.model.LoginEntity;
import com.prilavex.flyfish.server.StubServer;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.UserSp;

import butterknife.internal.DebouncingOnClickListener;
import de.greenrobot.event.EventBus;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app against a fresh stand-in server on a free loopback port, as the start does after consent. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected StubServer server;

    @Before
    public void startApp() throws Exception {
        // Nulling these statics makes UserSp and EventBus build fresh instances, so no login or
        // subscribers carry over between tests.
        resetStatic(UserSp.class, "userSp");
        resetStatic(EventBus.class, "defaultInstance");
        MyApplication.topActivity = null;
        // A click's re-enable is posted to the looper; a test that ends before it runs would leave clicks off.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
        server = StubServer.start(0);
        // The property carries the server's address to the app and is set before initApp.
        System.setProperty("flyfish.base.url", server.baseUrl());
        MyApplication.getInstance().initApp();
    }

    @After
    public void stopServer() throws Exception {
        // Replies still on their way are handled within this test, not in the next one's looper.
        settle();
        server.stop();
    }

    /** Waits until no call to the server is in flight, handling the replies on the main looper. */
    protected static void settle() throws Exception {
        // The service is a dynamic proxy whose handler is an inner class of Retrofit. Its this$0
        // field is the Retrofit instance, whose callFactory is the OkHttpClient, whose dispatcher
        // counts the calls.
        Field outer = Proxy.getInvocationHandler(CommonUtil.getService()).getClass().getDeclaredField("this$0");
        outer.setAccessible(true);
        Field factory = Retrofit.class.getDeclaredField("callFactory");
        factory.setAccessible(true);
        Dispatcher d = ((OkHttpClient) factory.get(outer.get(Proxy.getInvocationHandler(CommonUtil.getService())))).dispatcher();
        waitUntil("replies in flight", () -> d.runningCallsCount() + d.queuedCallsCount() == 0);
        // Callbacks for the finished calls were posted to the main looper, and idling runs them
        // now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void resetStatic(Class<?> cls, String name) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        // Meant for static fields only, where the null target is ignored.
        f.set(null, null);
    }

    /** Registers a user through the app's own API calls and keeps the session, as RegisterActivity does. */
    protected LoginEntity signUp(String mobile) throws Exception {
        Map<String, String> p = new HashMap<>();
        p.put("mobile", mobile);
        p.put("type", "1");
        // execute runs each call on the test thread, so the SMS code exists on the server before
        // lastSmsCode reads it.
        CommonUtil.getService().sendVCode(p).execute();
        p.put("passwd", "secret1");
        p.put("code", server.lastSmsCode(mobile));
        p.put("client_os", "1");
        p.put("reg_type", "2");
        String body = CommonUtil.getService().register(p).execute().body();
        // The reply's resultCode field holds the login data as a JSON string, so it is parsed a
        // second time into LoginEntity. saveLogin then keeps the session for later calls.
        LoginEntity login = JSON.parseObject(JSON.parseObject(body).getString("resultCode"), LoginEntity.class);
        login.saveLogin();
        return login;
    }

    /** Lets the main looper run the replies that come back from the server until the condition holds. */
    protected static void waitUntil(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Advancing the looper 20 ms and then sleeping 20 ms of real time lets network threads
            // finish and their posted callbacks run, within a total budget of 10 seconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) return;
            // An interrupt ends the wait early and falls through to the failure.
            try { Thread.sleep(20); } catch (InterruptedException e) { break; }
        }
        fail("timed out waiting for " + what);
    }

    protected static <A extends Activity> A launch(Class<A> cls, Intent intent) {
        if (intent == null) intent = new Intent(MyApplication.getInstance(), cls);
        // setup drives the activity through create, start and resume to visible; idling then runs
        // work posted during start-up.
        A a = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    protected static Intent nextStarted(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** Every shown text under the view, joined by new lines. */
    protected static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // A view that is not VISIBLE hides its whole subtree, and empty texts are skipped.
        // Children are read depth first, in child order.
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }
}
