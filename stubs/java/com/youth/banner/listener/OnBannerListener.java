/** Stand-in for Youth Banner 1.x (served only as 2.x). */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
