// Stand-in for the phone and its user: starts the app's launcher activity under Robolectric against a
// running stub server, runs the screens it opens as a phone does (pause, results, return, permission
// prompts, a location fix, pickers, outside apps), and plays a short script of the user's steps.
package stubs.device;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Checkable;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputLayout;
import com.renrira.ssms.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import stubs.server.StubServer;

/**
 * Script steps, one a line or separated by ';' (-Ddevice.script=FILE or the steps themselves):
 * type FIELD TEXT | tap TEXT-or-@ID[#N] | pick TEXT | date yyyy-MM-dd [yyyy-MM-dd] | scroll | menu TITLE
 * | back | permissions allow|deny | location LAT LNG | relaunch [key=value,...] | wait [MS]
 * | waitfor TEXT | print | shot FILE.png
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Device {

    /** A screen on the back stack, with the request it was started for (-1: none). */
    private record Screen(ActivityController<? extends Activity> controller, Intent request, int requestCode) {
        Activity activity() {
            return controller.get();
        }
    }

    /** The system permission prompt's extras: the permissions asked, and the answers. */
    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

    private final Deque<Screen> screens = new ArrayDeque<>();
    private final List<String> toasts = new ArrayList<>();
    private int toastsSeen;
    private int toastsBefore; // toasts shown before the previous step began: print shows the newer ones
    private Bitmap frame; // the screen the top window is drawn on
    private Intent prompt; // the system's permission prompt showing, if any
    private Intent picker; // an outside app started for a result (a file or gallery picker), if any

    @Test
    public void run() throws Exception {
        int port = Integer.getInteger("ssms.stub.port", 8089);
        StubServer server = StubServer.start(port);
        System.setProperty("ssms.lookup.url", server.baseUrl());
        shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        try {
            open(launcher(), null, -1);
            idle(1500);
            int stepStart = 0;
            for (String step : script().split("[;\n]")) {
                step = step.trim();
                if (step.isEmpty() || step.startsWith("#")) continue;
                System.out.println("> " + step);
                if (screens.isEmpty() && !step.startsWith("relaunch")) {
                    System.out.println("the app is closed");
                    continue;
                }
                toastsBefore = stepStart;
                stepStart = toasts.size();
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
                // the field by its id, its TextInputLayout's id or its hint ("quoted" when it has spaces)
                String[] parts = arg.startsWith("\"") ? arg.substring(1).split("\"\\s*", 2) : arg.split("\\s+", 2);
                View field = parts[0].matches("\\w+") ? find(root(), "@" + parts[0]) : null;
                if (field == null) field = find(root(), parts[0]);
                if (field instanceof TextInputLayout) field = ((TextInputLayout) field).getEditText();
                if (!(field instanceof EditText)) throw new AssertionError("no field: " + parts[0]);
                ((EditText) field).setText(parts.length > 1 ? parts[1] : "");
                break;
            }
            case "tap":
                tap(arg);
                break;
            case "pick":
                pick(arg);
                break;
            case "date":
                date(arg.split("\\s+"));
                break;
            case "scroll":
                scroll();
                break;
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
            case "back": {
                // a popup or dialog on top takes the key (a dialog the app made not cancelable stays)
                View window = root();
                if (window == current().getWindow().getDecorView()) current().onBackPressed();
                else {
                    window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                }
                break;
            }
            case "permissions": {
                // the system prompt's answer, handed to the activity as the prompt's result
                if (prompt == null) throw new AssertionError("no permission prompt showing");
                String[] names = prompt.getStringArrayExtra(PERMISSION_NAMES);
                boolean allow = arg.equals("allow");
                if (allow) shadowOf(app()).grantPermissions(names);
                else shadowOf(app()).denyPermissions(names);
                int[] results = new int[names.length];
                Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
                shadowOf(current()).receiveResult(prompt, Activity.RESULT_OK, new Intent().putExtra(PERMISSION_NAMES, names).putExtra(PERMISSION_RESULTS, results));
                prompt = null;
                break;
            }
            case "file": {
                // the outside picker's answer: the file chosen, handed back as the picker's result
                if (picker == null) throw new AssertionError("no picker showing");
                shadowOf(current()).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(arg))));
                picker = null;
                break;
            }
            case "location": {
                // a GPS fix on the phone's LocationManager
                String[] latLng = arg.split("\\s+");
                Location fix = new Location(LocationManager.GPS_PROVIDER);
                fix.setLatitude(Double.parseDouble(latLng[0]));
                fix.setLongitude(Double.parseDouble(latLng[1]));
                fix.setAccuracy(5);
                fix.setTime(System.currentTimeMillis());
                fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                shadowOf(app().getSystemService(LocationManager.class)).simulateLocation(fix);
                break;
            }
            case "relaunch": {
                // as a notification tapped on a signed-in phone: the launcher again, with the extras given
                Intent intent = launcher();
                for (String pair : arg.split(",")) {
                    String[] keyValue = pair.split("=", 2);
                    if (keyValue.length == 2) intent.putExtra(keyValue[0].trim(), keyValue[1].trim());
                }
                for (boolean top = true; !screens.isEmpty(); top = false) close(screens.pop(), top);
                open(intent, null, -1);
                idle(1500);
                break;
            }
            case "wait":
                idle(arg.isEmpty() ? 2000 : Long.parseLong(arg));
                break;
            case "waitfor": {
                long end = System.currentTimeMillis() + 15_000;
                while (!screens.isEmpty() && !texts(root()).contains(arg) && System.currentTimeMillis() < end) idle(100);
                break;
            }
            case "print": {
                System.out.println("[" + current().getClass().getSimpleName() + "] " + current().getTitle());
                System.out.print(texts(root()));
                for (String toast : toasts.subList(toastsBefore, toasts.size())) System.out.println("toast: " + toast);
                if (prompt != null) System.out.println("asks for: " + String.join(", ", prompt.getStringArrayExtra(PERMISSION_NAMES)));
                break;
            }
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

    private void tap(String what) {
        View view = find(root(), what);
        if (view == null) throw new AssertionError("nothing to tap: " + what);
        if (view instanceof TextInputLayout) view = ((TextInputLayout) view).getEditText();
        while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) view = (View) view.getParent();
        if (view.getParent() instanceof AdapterView<?> list && !view.isClickable()) {
            int position = list.getPositionForView(view);
            if (!list.isEnabled() || list.getAdapter() instanceof ListAdapter rows && !rows.isEnabled(position)) System.out.println("disabled: " + what);
            else list.performItemClick(view, position, list.getItemIdAtPosition(position)); // a list row
        } else if (!view.isClickable()) System.out.println("nothing to click there: " + what);
        else if (!view.isEnabled()) System.out.println("disabled: " + what);
        else view.performClick();
    }

    /** Picks TEXT in the popup or dialog list on top, else opens the spinner or drop-down that holds it. */
    private void pick(String text) throws InterruptedException {
        if (root() != current().getWindow().getDecorView() && find(root(), text) != null) {
            tap(text);
            return;
        }
        View choices = first(root(), v -> (v instanceof Spinner || v instanceof AutoCompleteTextView) && holds(v, text));
        if (choices == null) throw new AssertionError("nothing to pick: " + text);
        if (choices instanceof AutoCompleteTextView) ((AutoCompleteTextView) choices).showDropDown();
        else choices.performClick();
        idle(300);
        tap(text);
    }

    private static boolean holds(View choices, String text) {
        Adapter adapter = choices instanceof Spinner ? ((Spinner) choices).getAdapter() : ((AutoCompleteTextView) choices).getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (find(adapter.getView(i, null, (ViewGroup) choices.getParent()), text) != null) return true;
        }
        return false;
    }

    /** A date (or a range: two dates) in the showing date picker, then its OK. */
    private void date(String[] days) throws InterruptedException {
        View window = root();
        View spinner = first(window, v -> v instanceof DatePicker); // android.app.DatePickerDialog
        if (spinner != null) {
            LocalDate day = LocalDate.parse(days[0]);
            ((DatePicker) spinner).updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
            window.findViewById(android.R.id.button1).performClick();
            return;
        }
        // MaterialDatePicker: its keyboard input, in the format its placeholder shows
        int[] ids = days.length > 1
                ? new int[]{com.google.android.material.R.id.mtrl_picker_text_input_range_start, com.google.android.material.R.id.mtrl_picker_text_input_range_end}
                : new int[]{com.google.android.material.R.id.mtrl_picker_text_input_date};
        if (window.findViewById(ids[0]) == null) window.findViewById(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick();
        idle(100);
        for (int i = 0; i < ids.length; i++) {
            TextInputLayout field = root().findViewById(ids[i]);
            String pattern = String.valueOf(field.getPlaceholderText()).replace('m', 'M');
            field.getEditText().setText(LocalDate.parse(days[i]).format(DateTimeFormatter.ofPattern(pattern)));
        }
        idle(100);
        root().findViewById(com.google.android.material.R.id.confirm_button).performClick();
    }

    /** Scrolls the first list on screen (else the first view) that can scroll down to its end, as a fling does. */
    private void scroll() {
        // A wrapper such as StickyListHeadersListView says it can scroll, but scrolling it moves its list away.
        View list = first(root(), v -> v instanceof AbsListView && v.canScrollVertically(1));
        if (list == null) list = first(root(), v -> v.canScrollVertically(1));
        if (list == null) System.out.println("nothing to scroll");
        for (int i = 0; list != null && i < 100 && list.canScrollVertically(1); i++) {
            if (list instanceof AbsListView) ((AbsListView) list).scrollListBy(list.getHeight());
            else list.scrollBy(0, list.getHeight());
            ShadowLooper.idleMainLooper();
        }
    }

    /** Lets the time given pass on the phone (its clock too), running the screens the app opens and closes. */
    private void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (ShadowToast.shownToastCount() > toastsSeen) {
                toastsSeen = ShadowToast.shownToastCount();
                toasts.add(ShadowToast.getTextOfLatestToast());
            }
            if (!screens.isEmpty()) {
                openStarted();
                closeFinished();
            }
            if (!screens.isEmpty()) drawFrame();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** Draws the top window when it changed, as the phone's screen does (scrolls that a Scroller drives move on). */
    private void drawFrame() {
        View window = root();
        if (!window.isDirty() || window.getWidth() == 0 || window.getHeight() == 0) return;
        if (frame == null || frame.getWidth() != window.getWidth() || frame.getHeight() != window.getHeight()) {
            frame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        }
        window.draw(new Canvas(frame));
    }

    /** Opens the screen the app started; an intent that no screen of the app takes is printed. */
    private void openStarted() {
        ShadowActivity shadow = shadowOf(current());
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        if (started == null) return;
        shadow.getNextStartedActivity(); // the same start, in the other list
        Intent intent = started.intent;
        if (intent.hasExtra(PERMISSION_NAMES)) {
            prompt = intent;
            return;
        }
        ComponentName target = intent.getComponent() != null ? intent.getComponent() : intent.resolveActivity(app().getPackageManager());
        if (target == null || !target.getPackageName().equals(app().getPackageName())) {
            Intent shown = Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class) : intent;
            Object stream = shown.getExtras() != null ? shown.getExtras().get(Intent.EXTRA_STREAM) : null; // a shared file
            System.out.println("outside the app: " + Stream.of(shown.getAction(), shown.getData(), shown.getType(), stream, shown.getStringExtra(Intent.EXTRA_TEXT))
                    .filter(Objects::nonNull).map(String::valueOf).collect(Collectors.joining(" ")));
            if (started.requestCode >= 0) picker = intent;
            return;
        }
        Screen under = screens.peek();
        under.controller().pause();
        open(new Intent(intent).setComponent(target), intent, started.requestCode);
        under.controller().stop();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            Screen top = screens.pop();
            while (!screens.isEmpty()) close(screens.pop(), false);
            screens.push(top);
        }
    }

    private void open(Intent intent, Intent request, int requestCode) {
        screens.push(new Screen(Robolectric.buildActivity(activityClass(intent), intent).setup(), request, requestCode));
    }

    /** Screens that finished go; the one under a finished top gets its result and resumes. */
    private void closeFinished() {
        Screen top = screens.peek();
        for (Screen screen : new ArrayList<>(screens)) {
            if (screen != top && screen.activity().isFinishing()) {
                screens.remove(screen);
                close(screen, false);
            }
        }
        if (!top.activity().isFinishing()) return;
        screens.pop();
        top.controller().pause();
        Screen under = screens.peek();
        if (under != null) {
            under.controller().restart();
            if (top.requestCode() >= 0) {
                ShadowActivity finished = shadowOf(top.activity());
                shadowOf(under.activity()).receiveResult(top.request(), finished.getResultCode(), finished.getResultIntent());
            }
            under.controller().resume();
        } else {
            System.out.println("the app closed");
        }
        top.controller().stop().destroy();
    }

    private static void close(Screen screen, boolean top) {
        if (top) screen.controller().pause().stop();
        screen.controller().destroy();
    }

    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app(), SplashScreenActivity.class);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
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
        return screens.peek().activity();
    }

    /** The top window of the current screen: a popup, else the top showing dialog, else the screen. */
    private View root() {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View window = windows.get(i);
            if (window.isShown() && activityOf(window.getContext()) == current()) return window;
        }
        return current().getWindow().getDecorView();
    }

    private static Activity activityOf(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * The view by @ID, by its text (any one line of it) or by a field's hint; WHAT#N takes the Nth
     * such view.
     */
    private static View find(View root, String what) {
        View view = nth(root, what, 1);
        Matcher numbered = Pattern.compile("(.+)#(\\d+)").matcher(what);
        if (view == null && numbered.matches()) view = nth(root, numbered.group(1), Integer.parseInt(numbered.group(2)));
        return view;
    }

    private static View nth(View root, String what, int n) {
        int id = what.startsWith("@") ? root.getResources().getIdentifier(what.substring(1).replace("id/", ""), "id", root.getContext().getPackageName()) : 0;
        if (what.startsWith("@") && id == 0) return null;
        for (View view : seen(root)) {
            boolean match = id != 0 ? view.getId() == id
                    : view instanceof TextView && says(((TextView) view).getText(), what)
                    || view instanceof TextInputLayout && says(((TextInputLayout) view).getHint(), what)
                    || view instanceof EditText && says(((EditText) view).getHint(), what);
            if (match && --n == 0) return view instanceof TextInputLayout && id == 0 ? ((TextInputLayout) view).getEditText() : view;
        }
        return null;
    }

    private static boolean says(CharSequence text, String what) {
        if (text == null) return false;
        for (String line : text.toString().split("\n")) if (what.equalsIgnoreCase(line.trim())) return true;
        return what.equalsIgnoreCase(text.toString().trim());
    }

    private static View first(View root, Predicate<View> test) {
        for (View view : seen(root)) if (test.test(view)) return view;
        return null;
    }

    /** The views a user can see, in drawing order: shown, and not beside their parent (a ViewPager's other pages). */
    private static List<View> seen(View root) {
        List<View> views = new ArrayList<>();
        addSeen(root, views);
        return views;
    }

    private static void addSeen(View view, List<View> views) {
        if (view.getVisibility() != View.VISIBLE) return;
        views.add(view);
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                int left = group.getScrollX(), right = left + group.getWidth();
                boolean beside = group.getWidth() > 0 && child.getWidth() > 0 && (child.getLeft() >= right || child.getRight() <= left);
                if (!beside) addSeen(child, views);
            }
        }
    }

    /** The texts on screen, with check marks, the fields' hints (labels) in brackets and field errors. */
    private static String texts(View root) {
        StringBuilder builder = new StringBuilder();
        for (View view : seen(root)) {
            if (!(view instanceof TextView)) continue;
            TextView text = (TextView) view;
            boolean checkable = view instanceof CompoundButton && !(view instanceof Chip && !((Chip) view).isCheckable()) || view instanceof CheckedTextView;
            String mark = !checkable ? "" : ((Checkable) view).isChecked() ? "[x] " : "[ ] ";
            if (view.getId() == com.google.android.material.R.id.textinput_error) mark = "error: ";
            if (view instanceof EditText && text.getHint() != null) mark = "(" + text.getHint() + ") "; // its label
            if (text.length() > 0 || !mark.isEmpty()) builder.append("  ").append(mark).append(text.getText()).append('\n');
            if (text.getError() != null) builder.append("  error: ").append(text.getError()).append('\n');
        }
        return builder.toString();
    }
}
