/*
 * Runs the app end to end inside one Robolectric test and prints what each screen shows. It covers
 * the splash screen, the login screen when start-up leads there, and then each of the three main
 * tabs in turn. Robolectric only records started activities, so each started intent is read from
 * the previous screen's shadow and built by hand. The backend is started first and stopped in the
 * finally block, even when a step throws.
 */
package hs.csc.com.am;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;

import backend.Backend;
import hs.csc.com.am.ui.home.activity.MainActivity;
import hs.csc.com.am.ui.home.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the program: the backend stand-in, then the app from its launcher activity in Robolectric (its host here),
 * logging in with -Dlogin.name / -Dlogin.password (a seeded shop account by default) and printing each screen it
 * reaches with what it shows. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {
    /**
     * Prints a heading with the screen label and the activity class, then each visible non-empty
     * text under the view, indented.
     */
    private static void print(String screen, Activity activity, android.view.View view) {
        System.out.println("== " + screen + " (" + activity.getClass().getSimpleName() + ")");
        for (String text : TestSupport.texts(view)) System.out.println("   " + text);
    }

    @Test
    public void run() throws Exception {
        TestSupport.startBackend();
        try {
            Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
            // A condition that is already true makes waitUntil idle the main looper once, so
            // posted work runs.
            TestSupport.waitUntil(() -> true);
            print("splash", start, start.getWindow().getDecorView());
            Intent next;
            while ((next = shadowOf(start).getNextStartedActivity()) == null) TestSupport.waitUntil(() -> true);
            // Any class name not ending in LoginActivity is treated as the main screen.
            Class<? extends Activity> shown = next.getComponent().getClassName().endsWith("LoginActivity")
                    ? hs.csc.com.am.ui.home.activity.LoginActivity.class : MainActivity.class;
            Activity screen = Robolectric.buildActivity(shown, next).setup().get();
            if (!(screen instanceof MainActivity)) {
                print("login", screen, screen.getWindow().getDecorView());
                // A login.role of 0 checks rb_other before the name and password are filled in.
                if ("0".equals(System.getProperty("login.role"))) ((RadioGroup) screen.findViewById(R.id.rg_role)).check(R.id.rb_other);
                ((EditText) screen.findViewById(R.id.et_name)).setText(System.getProperty("login.name", "shop"));
                ((EditText) screen.findViewById(R.id.et_password)).setText(System.getProperty("login.password", "shop123"));
                screen.findViewById(R.id.btn_login).performClick();
                // screen is reassigned below, so the lambda needs this final copy.
                Activity login = screen;
                Intent[] main = new Intent[1];
                // The login reply arrives on another thread, so the looper is idled until login
                // starts the next screen.
                TestSupport.waitUntil(() -> (main[0] = shadowOf(login).getNextStartedActivity()) != null);
                screen = Robolectric.buildActivity(MainActivity.class, main[0]).setup().get();
            }
            int[] tabs = {R.id.rb_attention, R.id.rb_manager, R.id.rb_mine};
            String[] names = {"main: attention tab", "main: management tab", "main: mine tab"};
            for (int i = 0; i < tabs.length; i++) {
                ((RadioGroup) screen.findViewById(R.id.rg_main_tab)).check(tabs[i]);
                // Each tab gets 1.5 s of real time for its requests to answer before its texts are
                // printed.
                long until = System.currentTimeMillis() + 1500;
                TestSupport.waitUntil(() -> System.currentTimeMillis() > until);
                // Pager fragments are found by the tag FragmentPagerAdapter gives them:
                // android:switcher:, the pager id, a colon and the position.
                print(names[i], screen, ((MainActivity) screen).getSupportFragmentManager()
                        .findFragmentByTag("android:switcher:" + R.id.vp_main + ":" + i).getView());
            }
        } finally {
            // The backend is stopped whatever happened above, so a failed run leaves no server
            // running.
            Backend.stop();
        }
    }
}
