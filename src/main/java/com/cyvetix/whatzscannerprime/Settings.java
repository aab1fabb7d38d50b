/*
 * Settings screen for the pattern lock. A switch shows whether "pattern" is "active": turning it
 * on starts the setup flow in EnableDisablePattern, and turning it off clears both stores. The
 * change label leads to OldPattern only while a lock is active. The native-ad client is built in
 * onCreate and asked for ads in each onStart, and its listener fills the grid when ads arrive.
 */
package com.cyvetix.whatzscannerprime;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

public class Settings extends AppCompatActivity {

    TextView changePatten;
    SharedPreferences patternPrefs,patternLockPrefs;
    String patternStatus;
    Switch aSwitch;
    GridView adgrid;
    CustomAdaptor customAdaptor;

    private StartAppAd startAppAd;
    private StartAppNativeAd startAppNativeAd;
    private NativeAdDetails nativeAd = null;
    /**
     * Called after loadAd finishes. The grid adapter is replaced only when at least one ad came
     * back; a failed load leaves the grid as it was.
     */
    private AdEventListener nativeAdListener = new AdEventListener() {

        @Override
        public void onReceiveAd(Ad ad) {
            ArrayList<NativeAdDetails> nativeAdsList = startAppNativeAd.getNativeAds();
            if(nativeAdsList.size()>0){

                customAdaptor=new CustomAdaptor(Settings.this,nativeAdsList);
                adgrid.setAdapter(customAdaptor);

            }
            if (nativeAd !=null) {
                nativeAd.sendImpression(Settings.this);
            }
        }

        @Override
        public void onFailedToReceiveAd(Ad ad) {
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The client is created here because onStart, which runs after onCreate, calls loadAd on
        // it.
        startAppNativeAd = new StartAppNativeAd(this);

        patternPrefs=MainActivity.mainActivity.getSharedPreferences("pattern_pref",MODE_PRIVATE);
        patternLockPrefs=MainActivity.mainActivity.getSharedPreferences("pattern_lock",MODE_PRIVATE);
        patternStatus=patternPrefs.getString("pattern","");
        changePatten=findViewById(R.id.changePatten);
        aSwitch=findViewById(R.id.pw_on);
        final SharedPreferences.Editor prefsEditor = patternPrefs.edit();
        final SharedPreferences.Editor lockEditor = patternLockPrefs.edit();

        adgrid=findViewById(R.id.gridView);

        // Any status other than "active", including the empty value the clear paths write, shows
        // the switch off.
        if(patternStatus.equals("active")){
            aSwitch.setChecked(true);
        }else{
            aSwitch.setChecked(false);
        }

        // A click listener is used rather than a checked-change one, so the setChecked call above
        // does not start the flow. isChecked already holds the new state when onClick runs.
        aSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(aSwitch.isChecked()){
                    // Settings stays open underneath; a successful ConfirmPattern starts a new
                    // Settings on top of it.
                    startActivity(new Intent(Settings.this,EnableDisablePattern.class));
                }else {
                    prefsEditor.putString("pattern","");
                    prefsEditor.putString("locked","");
                    lockEditor.putString("lock_pattern","");
                    prefsEditor.commit();
                    lockEditor.commit();
                }
            }
        });
        changePatten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is read again on each click because it may have changed since
                // onCreate, for example after the switch cleared it.
                patternStatus=patternPrefs.getString("pattern","");

                if(patternStatus.equals("active")){

                    startActivity(new Intent(Settings.this,OldPattern.class));
                    finish();
                }else{
                    Toast.makeText(Settings.this, "Pattern lock not set.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    @Override
    protected void onStart() {
        super.onStart();
        startAppAd = new StartAppAd(this);
        // This runs every time the screen becomes visible again, so ads are reloaded each time.
        // Nine ads are requested, with their bitmaps downloaded automatically.
        startAppNativeAd.loadAd(new NativeAdPreferences()
                .setAdsNumber(9)
                .setAutoBitmapDownload(true)
                .setPrimaryImageSize(2) , nativeAdListener);

    }
}
