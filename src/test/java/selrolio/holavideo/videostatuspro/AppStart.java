package selrolio.holavideo.videostatuspro;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import videostatus.holavideo.videostatuspro.R;

/**
 * The start: plays the host under Robolectric. Launches the app from its launcher with storage
 * permission granted, lets the splash's 3 s pass, and prints the screen then showing and what it
 * lists (run by the README's start command; its name keeps it out of the test run).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        System.out.println("API stand-in on port " + TestSupport.setUp().port());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        final RecyclerView list = screen.findViewById(R.id.aVideoList_rvVideoList);
        TestSupport.waitFor(() -> list.getChildCount() > 0);
        TabLayout tabs = screen.findViewById(R.id.aMain_tabLayout);
        String tab = tabs == null ? "" : ", tab " + tabs.getTabAt(tabs.getSelectedTabPosition()).getText();
        System.out.println("Showing " + screen.getClass().getSimpleName() + tab + ", listing:");
        for (String row : TestSupport.rows(list)) {
            System.out.println("  " + row);
        }
    }
}
