// Stand-in for the StartApp ad SDK: no server is called; only the members this app uses.
// loadAd makes the asked number of ads, each with its own title and a solid-colour image.
package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {

    private ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
    }

    public void loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        nativeAds = new ArrayList<>();
        for (int i = 0; i < preferences.adsNumber; i++) {
            Bitmap image = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            image.eraseColor(Color.HSVToColor(new float[]{i * 40, .6f, .8f}));
            nativeAds.add(new NativeAdDetails("Ad " + (i + 1), image));
        }
        // The listener is called at once, before loadAd returns, whereas the StartApp SDK reports
        // later, once its network load has finished.
        listener.onReceiveAd(this);
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }
}
