/*
 * Entry screen: it records itself in a static field, and on creation opens PatternLock when
 * pattern_pref holds "active" under "pattern"; its single menu entry opens Settings.
 */
package com.cyvetix.whatzscannerprime;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

public class MainActivity extends AppCompatActivity {

    /**
     * Only onCreate here sets it, so it refers to the newest instance and is null before the first
     * onCreate.
     */
    public static MainActivity mainActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity=this;
        // A missing key reads as empty and counts as no lock; the lock screen is started on top of
        // this activity, not in its place.
        if(getSharedPreferences("pattern_pref",MODE_PRIVATE).getString("pattern","").equals("active")){
            startActivity(new Intent(this,PatternLock.class));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.settings);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item opens Settings, since the menu holds only one.
        startActivity(new Intent(this,Settings.class));
        return true;
    }
}
