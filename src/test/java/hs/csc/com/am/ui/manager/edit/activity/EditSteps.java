/*
 * Shared steps that tap through the real goods-editor screens the way a user would, for the test
 * classes that extend it. find and click locate views by visible text and tap the nearest
 * clickable ancestor, waiting first because screens fill in after asynchronous replies. open
 * builds whichever activity the given one started last, and returnTo hands a child screen's result
 * back to its parent, so a test can chain list, picker, editor and sub-screens. goods reaches into
 * the backend's stored rows so tests can change what later replies carry.
 */
package hs.csc.com.am.ui.manager.edit.activity;

import static hs.csc.com.am.TestSupport.loginAs;
import static hs.csc.com.am.TestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import hs.csc.com.am.R;
import hs.csc.com.am.TestSupport;
import hs.csc.com.am.ui.home.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The backend and the steps through the real screens of the goods editor, as a user taps them. */
public abstract class EditSteps extends TestSupport {
    /**
     * Returns the backend's stored row for the pid; changing it changes what later replies about
     * that product contain.
     */
    JsonObject goods(String pid) {
        return backend.store().first("goods", g -> pid.equals(g.get("pid").getAsString()));
    }

    /** The first shown view with the text under root, or null. */
    static View find(View root, String text) {
        // An invisible view ends the search of its whole subtree, so hidden copies of a label
        // never match.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View f = find(((ViewGroup) root).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Taps the view with the text under root (or the nearest parent that takes taps). */
    static void click(View root, String text) {
        View[] v = new View[1];
        // The array lets the lambda hand the found view back out; waiting covers text that appears
        // only after a reply.
        waitUntil(() -> (v[0] = find(root, text)) != null);
        while (!v[0].hasOnClickListeners()) v[0] = (View) v[0].getParent();
        v[0].performClick();
    }

    static void click(Activity a, String text) {
        click(a.getWindow().getDecorView(), text);
    }

    /** Taps the button with the given text in the list row that shows rowText. */
    static void clickInRow(Activity a, String rowText, String button) {
        View[] row = new View[1];
        waitUntil(() -> (row[0] = find(a.getWindow().getDecorView(), rowText)) != null);
        while (find(row[0], button) == null) row[0] = (View) row[0].getParent();
        click(row[0], button);
    }

    /** Picks the entry with the text in the dropdown shown last. */
    static void pick(String text) {
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text);
    }

    /** Builds the screen the activity started last. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Activity from) {
        // getNextStartedActivity takes the intent off the queue, so each started screen can be
        // opened only once.
        Intent i = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup().get();
        } catch (ClassNotFoundException e) {
            // A missing class fails the test as an AssertionError instead of making callers
            // declare a checked exception.
            throw new AssertionError(e);
        }
    }

    /** Hands the screen's result back to the one that started it. */
    static void returnTo(Activity parent, Activity child) {
        // Passes the child's own intent, result code and result data to the parent; call it only
        // after the child has set its result, for example after its save was tapped.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Logs in as the shop and opens the list behind the tile. */
    static Activity list(String tile) {
        // Each call builds a new MainActivity after a fresh shop login, and open takes the screen
        // the tile started.
        Activity main = Robolectric.buildActivity(MainActivity.class, loginAs("shop", "shop123")).setup().get();
        click(main, tile);
        return open(main);
    }

    static void search(Activity list, String code) {
        ((EditText) list.findViewById(R.id.et_code_id)).setText(code);
        list.findViewById(R.id.iv_search_code).performClick();
    }

    /** Opens the editor from the list row of the product and waits for it to load. */
    static GoodsEditActivity editor(Activity list, String product) {
        clickInRow(list, product, "编辑");
        GoodsEditActivity edit = open(list);
        // A non-null productInfo is taken as the sign that the product's reply has been loaded.
        waitUntil(() -> edit.productInfo != null);
        return edit;
    }

    /** Taps preview or save, after forgetting the last tap (ClickGuard drops taps 1.5 s apart). */
    static void submit(Activity edit, String button) {
        hs.csc.com.am.TestSupport.forgetLastTap();
        click(edit, button);
    }
}
