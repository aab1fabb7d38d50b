// Stand-in for the StartApp ad SDK: no server is called; only the members this app uses.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd extends Ad {

    public StartAppAd(Context context) {
    }
}
