/*
 * Unlock screen: each drawing is compared with the saved "lock_pattern". On a match, the "locked"
 * flag in "pattern_pref" is set to "false" and the screen closes; on a miss, the flag is set to
 * "true".
 */
package com.cyvetix.whatzscannerprime;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.amnix.materiallockview.MaterialLockView;

import java.util.List;

public class PatternLock extends Activity{

    MaterialLockView materialLockView;
    SharedPreferences patternPrefs,lockPrefs;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pattern_lock);
        materialLockView=findViewById(R.id.pattern);
        materialLockView.setOnPatternListener(new MaterialLockView.OnPatternListener() {
            @Override
            public void onPatternDetected(List<MaterialLockView.Cell> pattern, String SimplePattern) {
                // Both stores are fetched on every drawing, so the comparison uses whatever
                // pattern is saved at that moment, not the one saved when the screen was created.
                lockPrefs=MainActivity.mainActivity.getSharedPreferences("pattern_lock",MODE_PRIVATE);
                patternPrefs=MainActivity.mainActivity.getSharedPreferences("pattern_pref",MODE_PRIVATE);

                String lock=lockPrefs.getString("lock_pattern","");
                if(lock.equals(SimplePattern)){
                    materialLockView.setDisplayMode(MaterialLockView.DisplayMode.Correct);
                    patternPrefs.edit().putString("locked","false").commit();
                    finish();
                }else{
                    materialLockView.setDisplayMode(MaterialLockView.DisplayMode.Wrong);
                    // Every miss writes "true" again, so the flag stays locked until a correct
                    // drawing.
                    patternPrefs.edit().putString("locked","true").commit();
                }

                super.onPatternDetected(pattern, SimplePattern);
            }
        });
    }
}
