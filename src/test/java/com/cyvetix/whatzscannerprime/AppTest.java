/*
 * Robolectric tests that drive the screens end to end: they follow the intent each screen starts,
 * draw patterns on the lock view by sending touch events, and check the two preference files the
 * screens share. These are pattern_pref, holding "pattern" ("active" when the lock is on) and
 * "locked", and pattern_lock, holding the stored dot string. The field initialisers run again for
 * each test, and Robolectric resets app state between tests, so every test begins with no lock
 * stored.
 */
package com.cyvetix.whatzscannerprime;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Created before any lock is stored, so this instance starts no PatternLock; tests that need
     * the lock store it first and then build a new MainActivity.
     */
    MainActivity main = Robolectric.setupActivity(MainActivity.class);
    SharedPreferences prefs = main.getSharedPreferences("pattern_pref", Context.MODE_PRIVATE);
    SharedPreferences lockPrefs = main.getSharedPreferences("pattern_lock", Context.MODE_PRIVATE);

    Intent next(Activity activity) {
        // Each call consumes the intent it returns, giving the next unread started intent, or null
        // when there is none.
        return shadowOf(activity).getNextStartedActivity();
    }

    <T extends Activity> T open(Class<T> type, Activity from) {
        Intent intent = next(from);
        // The test fails when the screen launched some other activity or nothing at all, since a
        // null intent throws here.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building with the captured intent passes along its extras, such as the "pattern" string,
        // to the new activity.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    Settings openSettings() {
        RoboMenu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        // The title comes from R.string.settings, the only item MainActivity adds.
        assertEquals("Settings", menu.getItem(0).getTitle());
        main.onOptionsItemSelected(menu.getItem(0));
        return open(Settings.class, main);
    }

    void setLock() {
        // commit writes synchronously, so the next activity reads both values at once; "active"
        // makes MainActivity start PatternLock, and "1235" is the pattern a draw must match.
        prefs.edit().putString("pattern", "active").commit();
        lockPrefs.edit().putString("lock_pattern", "1235").commit();
    }

    // a finger down on the first dot, through the others, then up
    static void draw(Activity activity, String dots) {
        View view = activity.findViewById(R.id.pattern);
        // Dots are numbered 1 to 9 row by row, and each sits at the centre of a third of the
        // view's width and height. For example, '6' gives index 5, column 5 % 3 = 2 and row 5 / 3
        // = 1, so x = 2.5w and y = 1.5h.
        float w = view.getWidth() / 3f, h = view.getHeight() / 3f, x = 0, y = 0;
        int action = MotionEvent.ACTION_DOWN;
        for (char dot : dots.toCharArray()) {
            x = ((dot - '1') % 3 + .5f) * w;
            y = ((dot - '1') / 3 + .5f) * h;
            // The first dot gets ACTION_DOWN and every later dot gets ACTION_MOVE, so the view
            // sees one continuous stroke.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
            action = MotionEvent.ACTION_MOVE;
        }
        // Up is sent at the last dot's point, so it adds no new dot; with an empty string it lands
        // at (0, 0).
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void startsOnSettingsMenuWithoutLock() {
        // With no lock stored, MainActivity starts nothing on creation.
        assertNull(next(main));
        Settings settings = openSettings();
        assertFalse(((Switch) settings.findViewById(R.id.pw_on)).isChecked());
        assertEquals(MainActivity.class.getName(),
                settings.getSupportParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void startsOnLockScreenWhenLockSet() {
        setLock();
        // The activity is rebuilt because the field instance was created before setLock stored the
        // lock.
        main = Robolectric.setupActivity(MainActivity.class);
        PatternLock lock = open(PatternLock.class, main);
        // "1236" differs from the stored "1235" only in its last dot, which is enough to set
        // locked to "true" and keep the screen open.
        draw(lock, "1236");
        assertEquals("true", prefs.getString("locked", ""));
        assertFalse(lock.isFinishing());
        draw(lock, "1235");
        assertEquals("false", prefs.getString("locked", ""));
        assertTrue(lock.isFinishing());
    }

    @Test
    public void setsLock() {
        Settings settings = openSettings();
        // Turning the switch on opens the first pattern screen, and the pattern drawn there must
        // be repeated on ConfirmPattern.
        settings.findViewById(R.id.pw_on).performClick();
        EnableDisablePattern first = open(EnableDisablePattern.class, settings);
        draw(first, "1235");
        ConfirmPattern confirm = open(ConfirmPattern.class, first);
        // On a mismatch nothing is started and nothing is saved.
        draw(confirm, "1236");
        assertNull(next(confirm));
        assertEquals("", prefs.getString("pattern", ""));
        draw(confirm, "1235");
        assertEquals("Pattern is set Successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals("active", prefs.getString("pattern", ""));
        assertEquals("1235", lockPrefs.getString("lock_pattern", ""));
        assertTrue(((Switch) open(Settings.class, confirm).findViewById(R.id.pw_on)).isChecked());
    }

    @Test
    public void changesPattern() {
        // Without a lock, the change button only shows a toast.
        openSettings().findViewById(R.id.changePatten).performClick();
        assertEquals("Pattern lock not set.", ShadowToast.getTextOfLatestToast());
        setLock();
        Settings settings = openSettings();
        settings.findViewById(R.id.changePatten).performClick();
        OldPattern old = open(OldPattern.class, settings);
        draw(old, "1236");
        assertNull(next(old));
        assertEquals("1235", lockPrefs.getString("lock_pattern", ""));
        // The correct old pattern clears both stored values, so the lock is off until a new
        // pattern is confirmed.
        draw(old, "1235");
        assertEquals("", prefs.getString("pattern", ""));
        assertEquals("", lockPrefs.getString("lock_pattern", ""));
        EnableDisablePattern again = open(EnableDisablePattern.class, old);
        draw(again, "159");
        // The new pattern, the diagonal 1-5-9, goes to the next screen as the "pattern" extra.
        assertEquals("159", next(again).getStringExtra("pattern"));
    }

    @Test
    public void turnsLockOff() {
        setLock();
        Settings settings = openSettings();
        Switch lockSwitch = settings.findViewById(R.id.pw_on);
        assertTrue(lockSwitch.isChecked());
        // Clicking the checked switch turns the lock off by clearing "pattern".
        lockSwitch.performClick();
        assertEquals("", prefs.getString("pattern", ""));
        settings.findViewById(R.id.changePatten).performClick();
        // With the lock off, the change button starts no screen, and a new MainActivity no longer
        // opens the lock screen.
        assertNull(next(settings));
        assertNull(next(Robolectric.setupActivity(MainActivity.class)));
    }

    @Test
    public void settingsShowsNineAds() {
        GridView grid = openSettings().findViewById(R.id.gridView);
        // StartAppNativeAd titles its ads "Ad 1", "Ad 2" and so on in order, so the grid must hold
        // nine of them in that order.
        assertEquals(9, grid.getAdapter().getCount());
        for (int i = 0; i < 9; i++) {
            // A null convertView makes the adapter inflate a fresh row on each call.
            View cell = grid.getAdapter().getView(i, null, grid);
            assertEquals("Ad " + (i + 1), ((TextView) cell.findViewById(R.id.adTitle)).getText());
        }
    }
}
