// Stand-in for the StartApp ad SDK: no server is called; only the members this app uses.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
