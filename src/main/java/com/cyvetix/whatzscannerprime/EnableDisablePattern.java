/*
 * First step of setting a pattern: the drawn pattern is passed to ConfirmPattern in the "pattern"
 * extra, and this screen closes.
 */
package com.cyvetix.whatzscannerprime;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.amnix.materiallockview.MaterialLockView;

import java.util.List;

public class EnableDisablePattern extends Activity {

    MaterialLockView materialLockView;
    SharedPreferences patternPrefs,patternLockPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enable_disable_pattern);
        patternPrefs=MainActivity.mainActivity.getSharedPreferences("pattern_pref",MODE_PRIVATE);
        patternLockPrefs=MainActivity.mainActivity.getSharedPreferences("pattern_lock",MODE_PRIVATE);
        // The status is read once, at creation. Only an empty status lets a drawing go on to
        // confirmation; that is the state before any lock is set, or after OldPattern or Settings
        // has cleared it. Otherwise drawings are ignored.
        final String patternStatus=patternPrefs.getString("pattern","");
        materialLockView=findViewById(R.id.pattern);
        materialLockView.setOnPatternListener(new MaterialLockView.OnPatternListener() {
            @Override
            public void onPatternDetected(List<MaterialLockView.Cell> pattern, String SimplePattern) {
                super.onPatternDetected(pattern, SimplePattern);
                if(patternStatus.equals("")){
                    Intent i=new Intent(EnableDisablePattern.this,ConfirmPattern.class);
                    i.putExtra("pattern",SimplePattern);
                    startActivity(i);
                    // Because this activity finishes, pressing back from ConfirmPattern skips this
                    // screen.
                    finish();
                }

            }
        });

    }
}
