package com.jaldaro.app.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.AppRunner;
import com.jaldaro.app.R;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.dialog.CommonDialog;
import com.jaldaro.app.dialog.PayDialog;
import com.jaldaro.app.ui.main.MainActivity;
import com.jaldaro.app.ui.me.activity.TopUpMoneyActivity;
import com.jaldaro.app.ui.vip.VipActivity;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;
import stub.backend.Money;

@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {

    @BeforeClass
    public static void backend() {
        AppRunner.backend();
    }

    @Before
    @After
    public void fresh() {
        Rows.freshProcess();
    }

    /** MyFragment's 充值中心 entry -> TopUpMoneyActivity lists the plans; a plan and a channel make an unpaid order. */
    @Test
    public void rechargeCentreOrderStaysUnpaid() {
        int me = AppRunner.signIn("13800003101");
        MainActivity main = AppRunner.start(MainActivity.class);
        main.findViewById(R.id.ll_me).performClick();
        ViewGroup normal = main.findViewById(R.id.ll_normal);
        View entry = Rows.child(normal, "充值中心");
        entry.performClick();
        TopUpMoneyActivity top = AppRunner.launchNext(TopUpMoneyActivity.class);
        RecyclerView plans = top.findViewById(R.id.rv_list);
        Rows.await(plans, 4);
        assertTrue(AppRunner.texts(Rows.row(plans, 1)).contains("¥30.0"));
        AppRunner.waitFor(() -> "0".equals(((TextView) top.findViewById(R.id.tv_money_value)).getText().toString()));

        Rows.row(plans, 1).findViewById(R.id.ll_money).performClick();
        RecyclerView channels = top.findViewById(R.id.rv_pay_type);
        Rows.await(channels, 2);
        Rows.row(channels, 1).performClick();
        AppRunner.waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        List<Map<String, Object>> orders = Money.orders(me);
        assertEquals(1, orders.size());
        assertEquals(2, orders.get(0).get("subject_id"));
        assertEquals("alipay", orders.get(0).get("pay_channel"));
        assertEquals(0, orders.get(0).get("status"));
    }

    /** A 100009 reply (short of coins) -> the app's notice -> 去充值 -> PayDialog lists the plans; its order stays unpaid. */
    @Test
    public void quickPayDialogFrom100009() {
        int me = AppRunner.signIn("13800003102");
        AppRunner.backend().on("/test/money/spend", c -> {
            throw new BackendServer.Refused(100009, "金币不足，请充值");
        });
        AppRunner.start(MainActivity.class);
        OkGo.<LzyResponse<Object>>post("https://api.app.example/test/money/spend").execute(new JsonCallback<LzyResponse<Object>>() {
            @Override
            public void onSuccess(Response<LzyResponse<Object>> response) {
            }
        });
        AppRunner.waitFor(() -> AppRunner.latestDialog() instanceof CommonDialog);
        Dialog notice = AppRunner.latestDialog();
        assertTrue(AppRunner.texts(notice.getWindow().getDecorView()).contains("金币不足，请充值"));
        notice.findViewById(R.id.tv_ok).performClick();
        AppRunner.waitFor(() -> AppRunner.latestDialog() instanceof PayDialog);
        Dialog pay = AppRunner.latestDialog();
        RecyclerView plans = pay.findViewById(R.id.rv_list);
        Rows.await(plans, 4);
        Rows.row(plans, 2).findViewById(R.id.ll_money).performClick();
        RecyclerView channels = pay.findViewById(R.id.rv_pay_type);
        Rows.await(channels, 2);
        Rows.tap(Rows.row(channels, 0));
        AppRunner.waitFor(() -> "拉起微信失败，请确认手机是否安装微信应用".equals(ShadowToast.getTextOfLatestToast()));
        List<Map<String, Object>> orders = Money.orders(me);
        assertEquals(1, orders.size());
        assertEquals(3, orders.get(0).get("subject_id"));
        assertEquals("wechat", orders.get(0).get("pay_channel"));
        assertEquals(0, orders.get(0).get("status"));
    }

    /** MyFragment's VIP card -> VipActivity lists the VIP plans; a plan and WeChat make an unpaid order, and WeChat can't be reached. */
    @Test
    public void vipPlansAndOrder() {
        int me = AppRunner.signIn("13800003103");
        MainActivity main = AppRunner.start(MainActivity.class);
        main.findViewById(R.id.ll_me).performClick();
        Rows.tap(main.findViewById(R.id.card_my_vip));
        VipActivity vip = AppRunner.launchNext(VipActivity.class);
        RecyclerView plans = vip.findViewById(R.id.rv_vip);
        Rows.await(plans, 3);
        assertTrue(AppRunner.texts(Rows.row(plans, 1)).contains("3个月"));
        Rows.row(plans, 1).performClick();
        RecyclerView channels = vip.findViewById(R.id.rv_pay_channel);
        Rows.await(channels, 2);
        Rows.row(channels, 0).performClick();
        AppRunner.waitFor(() -> "拉起微信失败，请确认手机是否安装微信应用".equals(ShadowToast.getTextOfLatestToast()));
        List<Map<String, Object>> orders = Money.orders(me);
        assertEquals(1, orders.size());
        assertEquals("vip", orders.get(0).get("kind"));
        assertEquals(12, orders.get(0).get("subject_id"));
        assertEquals(0, orders.get(0).get("status"));
    }
}
