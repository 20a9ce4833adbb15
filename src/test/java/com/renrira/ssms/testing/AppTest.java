package com.renrira.ssms.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.renrira.ssms.R;
import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.app.helper.CacheHelper;
import com.renrira.ssms.app.model.Institute;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.Util;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import stubs.server.StubServer;

/**
 * Base of the app's tests: a fresh stub server per test (the lookup address points at it), the
 * sign-in as the app does it, and waiting for the network's answers on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start(0);
        System.setProperty("ssms.lookup.url", server.baseUrl());
        // The app remembers its application context; each test has a new one.
        Util.getUser(app());
        // Each test has new app folders too; FileProvider keeps the first one's roots.
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void stopServer() {
        System.clearProperty("ssms.lookup.url");
        server.stop();
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Looks the demo institute up and signs in, storing institute and user as the app does. */
    protected User signIn(String username, String password) {
        boolean[] found = {false};
        Institute.fetch(app(), "DEMO", new Callback<Institute>() {
            @Override
            public void onSuccess(Institute result) {
                found[0] = true;
            }

            @Override
            public void onFailure(Throwable error) {
                throw new AssertionError(error);
            }
        });
        waitFor(() -> found[0]);
        try {
            ZResponse response = ServiceLoader.createService(AppService.class)
                    .login("mobile", username, password).execute().body();
            User user = Util.convert(response.getData(), User.class);
            user.setBase_url(server.baseUrl());
            CacheHelper.cacheUser(app(), user, true, true);
            return user;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    protected User signInStaff() {
        return signIn("staff", "staff123");
    }

    protected User signInStudent() {
        return signIn("student", "student123");
    }

    /** Runs the main looper until the server has answered every call the app sent and the app has read the answers. */
    protected static void waitForAnswers() {
        Dispatcher calls;
        try {
            Field client = ServiceLoader.class.getDeclaredField("CLIENT");
            client.setAccessible(true);
            calls = ((OkHttpClient) client.get(null)).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /**
     * On a student search screen: searches "a", asks for its second page (page counts the requests
     * sent) and, before that page's answer is read, searches again for text; waits for every answer.
     */
    protected static void searchAgainWhileTheSecondPageLoads(Activity activity, IntSupplier page, String text) {
        StickyListHeadersListView list = activity.findViewById(R.id.student_list);
        ((EditText) activity.findViewById(R.id.search_field)).setText("a");
        waitFor(() -> list.getAdapter().getCount() == 8);
        list.setSelection(7);
        // Laid out here, not on the looper, so no answer is read before the text changes.
        ListView rows = list.getWrappedList();
        rows.measure(View.MeasureSpec.makeMeasureSpec(rows.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rows.getHeight(), View.MeasureSpec.EXACTLY));
        rows.layout(rows.getLeft(), rows.getTop(), rows.getRight(), rows.getBottom());
        if (page.getAsInt() != 2) throw new AssertionError("the second page was not asked for");
        ((EditText) activity.findViewById(R.id.search_field)).setText(text);
        waitForAnswers();
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // The phone's clock moves on as the test waits: delayed posts (a snackbar's show, an animation) run.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected <A extends Activity> A launch(Class<A> activity) {
        return launch(activity, new Intent(app(), activity));
    }

    /** Opens the screen and waits for the answers to the calls it sends as it opens. */
    protected <A extends Activity> A launch(Class<A> activity, Intent intent) {
        A screen = Robolectric.buildActivity(activity, intent).setup().get();
        waitForAnswers();
        return screen;
    }

    /** The next activity the app started, or null. */
    protected Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Every text shown under the view, one per line. */
    protected static String texts(View view) {
        StringBuilder builder = new StringBuilder();
        collect(view, builder);
        return builder.toString();
    }

    private static void collect(View view, StringBuilder builder) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) builder.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), builder);
        }
    }

    protected static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
