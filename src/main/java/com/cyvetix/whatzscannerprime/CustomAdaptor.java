/*
 * Shows a list of native ads in an AdapterView, one ad_item row per ad with the ad's bitmap and
 * title. The list is kept as passed, not copied, so the count and items follow whatever the caller
 * later puts in it.
 */
package com.cyvetix.whatzscannerprime;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.startapp.android.publish.ads.nativead.NativeAdDetails;

import java.util.ArrayList;

public class CustomAdaptor extends BaseAdapter {

    Context context;
    ArrayList<NativeAdDetails> nativeAds;

    public CustomAdaptor(Context context, ArrayList<NativeAdDetails> nativeAds) {
        this.context=context;
        this.nativeAds=nativeAds;
    }

    @Override
    public int getCount() {
        return nativeAds.size();
    }

    @Override
    public Object getItem(int position) {
        return nativeAds.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable if the list is reordered or
        // changed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already holds the inflated layout, so only a null convertView costs an
        // inflate; passing false lets the AdapterView attach the row itself.
        if(convertView==null){
            convertView=LayoutInflater.from(context).inflate(R.layout.ad_item,parent,false);
        }
        // Image and title are set on every call, so a recycled row never keeps the previous ad's
        // content.
        NativeAdDetails ad=nativeAds.get(position);
        ((ImageView)convertView.findViewById(R.id.adImage)).setImageBitmap(ad.getImageBitmap());
        ((TextView)convertView.findViewById(R.id.adTitle)).setText(ad.getTitle());
        return convertView;
    }
}
