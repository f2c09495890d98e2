// Replaces MapView of the AMap 3D map SDK (com.amap.api.maps), served only with native map renderer libraries.
// A map renderer is not available here: a grey area that shows the camera's position as text.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;

public class MapView extends FrameLayout {
    private final TextView mLabel;
    private AMap mMap;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFDDDDDD);
        mLabel = new TextView(context);
        mLabel.setTextColor(0xFF666666);
        mLabel.setGravity(Gravity.CENTER);
        addView(mLabel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * These lifecycle hooks do nothing here. In the SDK they drive the map renderer.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public AMap getMap() {
        if (mMap == null) {
            mMap = new AMap(this);
        }
        return mMap;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    void showCamera(LatLng target, float zoom) {
        mLabel.setText(target == null ? "" : target.latitude + ", " + target.longitude);
    }
}
