/*
 * A process-wide singleton that runs a single AMap location request. When the fix carries a
 * non-empty city, it adds the coordinates and the city to OkGo's common request parameters.
 * startLocaltion builds a client on the application context, registers the listener, sets the
 * options and starts the request. stopLocaltion then stops and destroys that client. Nothing is
 * returned to callers: the only result is the common parameters that OkGo sends with its requests
 * from then on.
 */
package com.jaldaro.app.location;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.jaldaro.app.MyApplication;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.socks.library.KLog;

public class LocationHelper {

    /**
     * 声明AMapLocationClient类对象
     */
    private AMapLocationClient mLocationClient = null;

    /**
     * 声明mLocationOption对象
     */
    private AMapLocationClientOption mLocationOption = null;

    /**
     * volatile makes the double-checked locking in getInstance sound: a thread that sees a
     * non-null reference also sees a fully built object.
     */
    private static volatile LocationHelper instance = null;

    public static LocationHelper getInstance() {
        // Reading the volatile field once into a local keeps the fast path to a single volatile
        // read once the instance exists.
        LocationHelper inst = instance;
        if (inst == null) {
            synchronized (LocationHelper.class) {
                inst = instance;
                if (inst == null) {
                    inst = new LocationHelper();
                    instance = inst;
                }
            }
        }
        return inst;
    }


    public void startLocaltion() {
        // Built on the application context, so the client does not hold on to any Activity.
        mLocationClient = new AMapLocationClient(MyApplication.getInstance());
        //设置定位监听
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                KLog.d(" onLocationChanged -->> ");
                if (amapLocation != null) {
                    // Only error code 0 counts as a fix; any other code is just logged and the
                    // common parameters stay as they were.
                    if (amapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容
                        double lng = amapLocation.getLongitude();
                        double lat = amapLocation.getLatitude();
                        String city = amapLocation.getCity();
                        KLog.d(" city = " + city);
                        KLog.d("  纬度 = " + lat + "  经度 = " + lng);
                        // Coordinates are published only together with a non-empty city, so a fix
                        // without an address adds nothing.
                        if (!TextUtils.isEmpty(city)) {
                            HttpParams params = new HttpParams();
                            // Longitude comes first: a fix at longitude 116.4 and latitude 39.9 is
                            // sent as latlong "116.4,39.9".
                            params.put("latlong", lng + "," + lat);
                            params.put("locate_city", city);
                            // Common params go on OkGo requests made after this point; requests
                            // already sent are unaffected.
                            OkGo.getInstance().addCommonParams(params);
                        }
                    } else {
                        //定位失败,可通过ErrCode(错误码)信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                        KLog.d(" errorCode =  " + amapLocation.getErrorCode());
                    }
                }
            }
        });
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式，默认是高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
//设置是否只定位一次
        mLocationOption.setOnceLocation(true);
//设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
//设置是否使用缓存定位
        mLocationOption.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }


    /**
     * Safe to call before startLocaltion, because a null client is skipped; after onDestroy the
     * client is not reused by this method.
     */
    public void stopLocaltion() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

}
