/*
 * Drives the app end to end under Robolectric and prints the visible text of each screen to
 * standard output instead of asserting on it. The test launches the main activity and follows it
 * to the community page. It clicks the first community row, follows the activity that click
 * starts, and then switches through the tab host. It calls print after each step, and print walks
 * the window's view tree through collect.
 */
package com.dravotor.property.customer;

import android.app.Activity;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dravotor.property.customer.ui.MainActivity;
import com.dravotor.property.customer.ui.SimpleBackActivity;

import org.junit.Test;
import org.robolectric.Shadows;

/**
 * Starts the app in its host here, as Android starts the launcher, against the stub server, and
 * prints what each screen shows: the community page, then, after choosing the first community,
 * the four tabs. Run: mvn -B test -Dtest=LaunchApp
 */
public class LaunchApp extends AppTest {

    /**
     * Builds one block per screen, headed by its name. It starts from the decor view so that title
     * bars and content both appear.
     */
    private static void print(String screen, Activity activity) {
        StringBuilder out = new StringBuilder("== " + screen + " ==\n");
        collect(activity.getWindow().getDecorView(), out);
        System.out.println(out);
    }

    /**
     * Depth-first walk that returns at any view that is not VISIBLE, so INVISIBLE and GONE views
     * and their whole subtrees never print. A ListView is read through its adapter, building every
     * row, rather than through its children, so rows that are off screen or not yet laid out still
     * appear. Other ViewGroups are read child by child.
     */
    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                collect(list.getAdapter().getView(i, null, list), out);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void launch() {
        MainActivity main = launchMain();
        SimpleBackActivity community = followStarted(main);
        print("community page", community);
        // Clicks row 0 through the shadow, which fires the list's item-click listener; the tab
        // screen is then reached through followStarted.
        Shadows.shadowOf((ListView) community.findViewById(R.id.listView)).performItemClick(0);
        settle();
        MainActivity tabs = followStarted(community);
        FragmentTabHost host = (FragmentTabHost) tabs.findViewById(android.R.id.tabhost);
        // The names only label the printed blocks; tab i is chosen by its index in the host.
        String[] names = {"news", "property", "services", "profile"};
        for (int i = 0; i < names.length; i++) {
            host.setCurrentTab(i);
            settle();
            print(names[i] + " tab", tabs);
        }
    }
}
