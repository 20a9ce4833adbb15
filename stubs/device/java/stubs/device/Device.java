// Stand-in for the phone's user: starts the app's launcher activity under Robolectric against a
// running stub server, follows the activities and dialogs the app opens, and plays a short script.
package stubs.device;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;

import com.renrira.ssms.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.Deque;

import stubs.server.StubServer;

/**
 * Script steps, one a line or separated by ';' (-Ddevice.script=FILE or the steps themselves):
 * type ID TEXT | tap TEXT-or-@ID | menu TITLE | back | wait [MS] | waitfor TEXT | print | shot FILE.png
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Device {

    private final Deque<Activity> screens = new ArrayDeque<>();

    @Test
    public void run() throws Exception {
        int port = Integer.getInteger("ssms.stub.port", 8089);
        StubServer server = StubServer.start(port);
        System.setProperty("ssms.lookup.url", server.baseUrl());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        try {
            screens.push(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
            idle(1500);
            for (String step : script().split("[;\n]")) {
                step = step.trim();
                if (step.isEmpty() || step.startsWith("#")) continue;
                System.out.println("> " + step);
                play(step);
                idle(300);
            }
        } finally {
            server.stop();
        }
    }

    private String script() throws Exception {
        String script = System.getProperty("device.script", "print");
        Path file = Path.of(script);
        return Files.isRegularFile(file) ? Files.readString(file) : script;
    }

    private void play(String step) throws Exception {
        String[] words = step.split("\\s+", 2);
        String arg = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "type": {
                String[] parts = arg.split("\\s+", 2);
                ((EditText) find(root(), "@" + parts[0])).setText(parts.length > 1 ? parts[1] : "");
                break;
            }
            case "tap": {
                View view = find(root(), arg);
                if (view == null) throw new AssertionError("nothing to tap: " + arg);
                while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) view = (View) view.getParent();
                if (view.getParent() instanceof AdapterView<?> list && !view.isClickable()) {
                    int position = list.getPositionForView(view);
                    list.performItemClick(view, position, list.getItemIdAtPosition(position)); // a list row
                } else view.performClick();
                break;
            }
            case "menu": {
                Menu menu = shadowOf(current()).getOptionsMenu();
                View bar = current().findViewById(com.renrira.ssms.R.id.toolbar); // an AppCompat toolbar holds its own menu
                if ((menu == null || menu.size() == 0) && bar instanceof Toolbar) menu = ((Toolbar) bar).getMenu();
                for (int i = 0; menu != null && i < menu.size(); i++) {
                    MenuItem item = menu.getItem(i);
                    if (!arg.equalsIgnoreCase(String.valueOf(item.getTitle()))) continue;
                    if (item instanceof MenuItemImpl) ((MenuItemImpl) item).invoke();
                    else current().onOptionsItemSelected(item);
                }
                break;
            }
            case "back":
                current().onBackPressed();
                break;
            case "wait":
                idle(arg.isEmpty() ? 2000 : Long.parseLong(arg));
                break;
            case "waitfor": {
                long end = System.currentTimeMillis() + 15_000;
                while (!texts(root()).contains(arg) && System.currentTimeMillis() < end) idle(100);
                break;
            }
            case "print":
                System.out.println("[" + current().getClass().getSimpleName() + "] " + current().getTitle());
                System.out.println(texts(root()));
                if (ShadowToast.getTextOfLatestToast() != null) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
                break;
            case "shot": {
                View view = root();
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream(arg)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("saved " + arg);
                break;
            }
            default:
                throw new IllegalArgumentException("unknown step: " + step);
        }
    }

    /** Runs the main looper for the time given, following the screens the app opens and closes. */
    private void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null && !screens.isEmpty()) next = shadowOf(current()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) screens.clear();
                screens.push(Robolectric.buildActivity(activityClass(next), next).setup().get());
            }
            while (screens.size() > 1 && current().isFinishing()) screens.pop();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private Activity current() {
        return screens.peek();
    }

    /** The showing dialog's views, else the screen's. */
    private View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
        return current().getWindow().getDecorView();
    }

    private static View find(View view, String what) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (what.startsWith("@")) {
            int id = view.getResources().getIdentifier(what.substring(1).replace("id/", ""), "id", view.getContext().getPackageName());
            return id == 0 ? null : view.findViewById(id);
        }
        if (view instanceof TextView && what.equalsIgnoreCase(String.valueOf(((TextView) view).getText()).trim())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), what);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String texts(View view) {
        StringBuilder builder = new StringBuilder();
        collect(view, builder);
        return builder.toString();
    }

    private static void collect(View view, StringBuilder builder) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            builder.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), builder);
        }
    }
}
