/*
 * Sends profile edits and loads extra profile data through OkGo posts, and reports successes to an
 * IEditInfoView. It also builds province and city lists from a bundled JSON file for a two-level
 * picker. Each request is tagged with the presenter. Failures are only logged, so the view hears
 * nothing on error. initJsonData fills options1Items and options2Items in matching order, so index
 * i of both describes the same province.
 */
package com.jaldaro.app.ui.home.presenters;

import android.content.Context;

import com.jaldaro.app.bean.base.CommonBean;
import com.jaldaro.app.bean.home.EditUserOtherBean;
import com.jaldaro.app.bean.me.JsonBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.ui.home.IView.IEditInfoView;
import com.jaldaro.app.utils.Utils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class UserEditInfoPresenter {

  private Context mContext;
  private IEditInfoView mView;
  /**
   * Province beans; initJsonData replaces the whole list.
   */
  public List<JsonBean> options1Items = new ArrayList<>();
  /**
   * City names per province, aligned by index with options1Items; initJsonData appends to it
   * rather than replacing it.
   */
  public ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

  public UserEditInfoPresenter(Context context, IEditInfoView iView) {
    this.mView = iView;
    this.mContext = context;
  }

  /**
   * Posts one form field named by key with the given value; on success it passes the key back to
   * the view.
   */
  public void updateUserInfo(final String key, String value) {
    
    OkGo.<LzyResponse<CommonBean>>post("https://api.app.example/user/profile/modify")
        .params(key, value)
        .cacheMode(CacheMode.NO_CACHE)
        .tag(this)
        .execute(new JsonCallback<LzyResponse<CommonBean>>() {
          @Override
          public void onSuccess(Response<LzyResponse<CommonBean>> response) {
            KLog.d("updateUserInfo --->> ", "onSuccess");
            if (mView != null) {
              mView.undateOnsuccess(key);
            }
          }

          @Override
          public void onError(Response<LzyResponse<CommonBean>> response) {
            super.onError(response);
            KLog.d("updateUserInfo --->> ", "onError");
          }
        });
  }

  /**
   * Sends every map entry as a form parameter in one request and, on success, hands the same map
   * object back to the view.
   */
  public void updateUserExtraInfo(final HashMap<String, String> map) {

    OkGo.<LzyResponse<CommonBean>>post("https://api.app.example/user/v1_1_4/profile_extra/modify")
        .params(map)
        .cacheMode(CacheMode.NO_CACHE)
        .tag(this)
        .execute(new JsonCallback<LzyResponse<CommonBean>>() {
          @Override
          public void onSuccess(Response<LzyResponse<CommonBean>> response) {
            KLog.d("updateUserInfo --->> ", "onSuccess");
            if (mView != null) {
              mView.undateExtraOnsuccess(map);
            }
          }

          @Override
          public void onError(Response<LzyResponse<CommonBean>> response) {
            super.onError(response);
            KLog.d("updateUserInfo --->> ", "onError");
          }
        });
  }

  /**
   * Requests extra profile data with userId sent as profile_user_id. A success whose body has no
   * data returns without notifying the view.
   */
  public void getOtherInfo(String userId) {
    
    OkGo.<LzyResponse<EditUserOtherBean>>post("https://api.app.example/user/v1_1_4/my_profile_extra")
        .params("profile_user_id", userId)
        .cacheMode(CacheMode.NO_CACHE)
        .tag(this)
        .execute(new JsonCallback<LzyResponse<EditUserOtherBean>>() {
          @Override
          public void onSuccess(Response<LzyResponse<EditUserOtherBean>> response) {
            KLog.d(" getOtherInfo -->> onSuccess ");
            if (response == null
                || response.body().data == null) {
              return;
            }

            if (mView != null) {
              mView.getOtherInfo(response.body().data);
            }
          }

          @Override
          public void onError(Response<LzyResponse<EditUserOtherBean>> response) {
            super.onError(response);
            KLog.d(" getOtherInfo -->> onError ");
          }
        });
  }

  /**
   * Reads province.json through Utils.getJson, parses it and fills both option lists. Example: two
   * provinces with 3 and 1 cities give an options1Items of size 2, and options2Items gains two
   * lists of sizes 3 and 1.
   */
  public void initJsonData() {
    String JsonData = Utils.getJson(mContext, "province.json");//获取json文件数据

    List<JsonBean> provinceBeans = parseData(JsonData);//用Gson 转成实体

    /**
     * 添加省份数据
     */
    options1Items = provinceBeans;

    for (int i = 0; i < provinceBeans.size(); i++) {//遍历省份
      ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
      ArrayList<ArrayList<String>> provinceAreaList = new ArrayList<>();//该省的所有地区列表（第三极）

      for (int j = 0; j < provinceBeans.get(i).getCityList().size(); j++) {//遍历该省份的所有城市
        String cityName = provinceBeans.get(i).getCityList().get(j).getName();
        cityList.add(cityName);//添加城市
        ArrayList<String> area = new ArrayList<>();
        area.addAll(provinceBeans.get(i).getCityList().get(j).getArea());
        provinceAreaList.add(area);//添加该城市所有地区数据
      }
      /**
       * 添加城市数据
       */
      options2Items.add(cityList);

    }

  }

  /**
   * Parses a JSON array into JsonBean objects one element at a time with Gson. Any exception is
   * printed, and the beans parsed before it are returned, so bad or missing input yields a shorter
   * or empty list instead of an error.
   */
  private ArrayList<JsonBean> parseData(String result) {//Gson 解析
    ArrayList<JsonBean> detail = new ArrayList<>();
    try {
      JSONArray data = new JSONArray(result);
      Gson gson = new Gson();
      for (int i = 0; i < data.length(); i++) {
        JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
        detail.add(entity);
      }
    } catch (Exception exception) {
      exception.printStackTrace();
    }
    return detail;
  }
}
