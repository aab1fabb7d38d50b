/*
 * Second step of setting a pattern: the user redraws it and it is compared with the one passed in
 * the "pattern" extra. On a match the lock is marked active in the "pattern_pref" store, the
 * pattern is saved under "lock_pattern" in the "pattern_lock" store, and Settings opens. On a
 * mismatch the view only shows the wrong state, so the user can try again.
 */
package com.cyvetix.whatzscannerprime;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.amnix.materiallockview.MaterialLockView;

import java.util.List;

public class ConfirmPattern extends AppCompatActivity {

    MaterialLockView materialLockView;
    SharedPreferences patternPrefs,patternLockPrefs;
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_pattern);
        // Both stores are opened through MainActivity.mainActivity, so that static must already be
        // set when this screen is created.
        patternPrefs=MainActivity.mainActivity.getSharedPreferences("pattern_pref",MODE_PRIVATE);
        patternLockPrefs=MainActivity.mainActivity.getSharedPreferences("pattern_lock",MODE_PRIVATE);
        final SharedPreferences.Editor prefsEditor = patternPrefs.edit();
        final SharedPreferences.Editor lockEditor = patternLockPrefs.edit();
        intent=getIntent();
        materialLockView=findViewById(R.id.pattern);
        materialLockView.setOnPatternListener(new MaterialLockView.OnPatternListener() {
            @Override
            public void onPatternDetected(List<MaterialLockView.Cell> pattern, String SimplePattern) {
                // The extra holds the first drawing from EnableDisablePattern, and equals needs
                // the exact same string, so only an identical pattern counts as confirmed.
                if(intent.getStringExtra("pattern").equals(SimplePattern)){
                    prefsEditor.putString("pattern","active");
                    prefsEditor.putString("locked","true");
                    lockEditor.putString("lock_pattern",SimplePattern);
                    // Both commits finish before Settings starts, so its onCreate reads "active"
                    // and shows the switch turned on.
                    prefsEditor.commit();
                    lockEditor.commit();
                    materialLockView.setDisplayMode(MaterialLockView.DisplayMode.Correct);
                    Toast.makeText(ConfirmPattern.this, "Pattern is set Successfully.", Toast.LENGTH_LONG).show();
                    startActivity(new Intent(ConfirmPattern.this,Settings.class));
                    finish();
                }else{
                    materialLockView.setDisplayMode(MaterialLockView.DisplayMode.Wrong);
                }
                super.onPatternDetected(pattern, SimplePattern);
            }


        });
    }
}
