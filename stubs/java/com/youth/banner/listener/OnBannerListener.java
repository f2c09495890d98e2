// Replaces OnBannerListener of the youth Banner 1.4 library (com.youth.banner), which Maven does not serve.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
