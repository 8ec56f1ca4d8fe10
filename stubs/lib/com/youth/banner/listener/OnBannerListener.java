// Stand-in for Banner 1.4.x (not served by a registry): only the members this app calls.
package com.youth.banner.listener;

public interface OnBannerListener {

    /** position: index of the tapped image in the list given to setImages. */
    void OnBannerClick(int position);
}
