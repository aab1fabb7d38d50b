/*
 * Checks the current pattern before it can be changed. When the drawing matches "lock_pattern",
 * the lock is cleared in both stores and the user goes to EnableDisablePattern to draw a new one.
 * A wrong drawing only shows the wrong state.
 */
package com.cyvetix.whatzscannerprime;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.amnix.materiallockview.MaterialLockView;

import java.util.List;

public class OldPattern extends AppCompatActivity {

    MaterialLockView materialLockView;
    SharedPreferences patternPrefs,patternLockPrefs;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_pattern);
        patternPrefs=MainActivity.mainActivity.getSharedPreferences("pattern_pref",MODE_PRIVATE);
        patternLockPrefs=MainActivity.mainActivity.getSharedPreferences("pattern_lock",MODE_PRIVATE);
        final SharedPreferences.Editor prefsEditor = patternPrefs.edit();
        final SharedPreferences.Editor lockEditor = patternLockPrefs.edit();
        // The pattern is read once in onCreate, so the comparison always uses the pattern that was
        // stored when this screen opened.
        final String lockPattern=patternLockPrefs.getString("lock_pattern","");
        materialLockView=findViewById(R.id.pattern);
        materialLockView.setOnPatternListener(new MaterialLockView.OnPatternListener() {
            @Override
            public void onPatternDetected(List<MaterialLockView.Cell> pattern, String SimplePattern) {
                if(lockPattern.equals(SimplePattern)){
                    materialLockView.setDisplayMode(MaterialLockView.DisplayMode.Correct);
                    // Emptying "pattern" is what lets EnableDisablePattern accept the next
                    // drawing, since it only forwards when that status is empty. If the user
                    // leaves before confirming, the lock stays off.
                    prefsEditor.putString("pattern","");
                    prefsEditor.putString("locked","");
                    lockEditor.putString("lock_pattern","");
                    prefsEditor.commit();
                    // These commits are synchronous and finish before the next screen starts, so
                    // that screen reads the cleared status.
                    lockEditor.commit();
                    startActivity(new Intent(OldPattern.this,EnableDisablePattern.class));
                    finish();
                }else{
                    materialLockView.setDisplayMode(MaterialLockView.DisplayMode.Wrong);
                }
                super.onPatternDetected(pattern, SimplePattern);
            }
        });


    }
}
