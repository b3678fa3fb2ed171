/*
 * Tests the paying paths: the recharge centre, the notice raised by a 100009 reply leading to
 * PayDialog, and the VIP page. Each pay attempt ends with a failure or cancel toast, and
 * Money.orders must then show one order per attempt, in the order made, all with status 0.
 * rechargeCentre() is shared by the first and third tests to reach TopUpMoneyActivity from the Me
 * tab.
 */
package com.jaldaro.app.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;
import stub.backend.Money;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

    /**
     * MyFragment's 充值中心 entry -> TopUpMoneyActivity lists the offers; one offer by Alipay (the
     * cashier) and another by WeChat each make an order that stays unpaid, and the app says so.
     */
    @Test
    public void rechargeCentreOrdersStayUnpaid() {
        int me = AppRunner.signIn("13800003101");
        MainActivity main = AppRunner.start(MainActivity.class);
        TopUpMoneyActivity top = rechargeCentre(main);
        RecyclerView plans = top.findViewById(R.id.rv_list);
        Rows.await(plans, 4);
        // Offer row 1 shows ¥30.0, and a new user's balance reads 0.
        assertTrue(AppRunner.texts(Rows.seen(plans, 1)).contains("¥30.0"));
        AppRunner.waitFor(() -> "0".equals(((TextView) top.findViewById(R.id.tv_money_value)).getText().toString()));

        // Tapping an offer's money area selects it; the two pay channels are then index 0 wechat
        // and index 1 alipay, as the orders' pay_channel values confirm.
        AppRunner.tapSeen(Rows.seen(plans, 1).findViewById(R.id.ll_money));
        RecyclerView channels = top.findViewById(R.id.rv_pay_type);
        Rows.await(channels, 2);
        Rows.shot("recharge_centre", top.getWindow().getDecorView());
        AppRunner.tapSeen(Rows.seen(channels, 1));
        // The alipay attempt ends with a toast saying the payment was not completed.
        AppRunner.waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        AppRunner.tapSeen(Rows.seen(plans, 2).findViewById(R.id.ll_money));
        Rows.tap(Rows.seen(channels, 0));
        AppRunner.waitFor(() -> "拉起微信失败，请确认手机是否安装微信应用".equals(ShadowToast.getTextOfLatestToast()));
        List<Map<String, Object>> orders = Money.orders(me);
        assertEquals(2, orders.size());
        // Offer row 1 became subject 2 and row 2 became subject 3; status 0 on both means neither
        // order was paid.
        assertEquals(List.of(2, "alipay", 0), List.of(orders.get(0).get("subject_id"), orders.get(0).get("pay_channel"), orders.get(0).get("status")));
        assertEquals(List.of(3, "wechat", 0), List.of(orders.get(1).get("subject_id"), orders.get(1).get("pay_channel"), orders.get(1).get("status")));
    }

    /**
     * Waits until the Me tab's normal section shows the recharge entry, settles, then taps the
     * child carrying that text.
     */
    private static TopUpMoneyActivity rechargeCentre(MainActivity main) {
        AppRunner.tapSeen(main.findViewById(R.id.ll_me));
        ViewGroup normal = main.findViewById(R.id.ll_normal);
        AppRunner.waitFor(() -> AppRunner.texts(normal).contains("充值中心"));
        AppRunner.settle(100);
        AppRunner.tapSeen(Rows.child(normal, "充值中心"));
        return AppRunner.launchNext(TopUpMoneyActivity.class);
    }

    /** A 100009 reply (short of coins) -> the app's notice -> 去充值 -> PayDialog lists the plans; its order stays unpaid. */
    @Test
    public void quickPayDialogFrom100009() {
        int me = AppRunner.signIn("13800003102");
        // The handler throws Refused, so this endpoint answers with code 100009 and its message.
        AppRunner.backend().on("/test/money/spend", c -> {
            throw new BackendServer.Refused(100009, "金币不足，请充值");
        });
        AppRunner.start(MainActivity.class);
        // The request goes out through the app's JsonCallback; onSuccess is empty because the test
        // waits for the CommonDialog that appears on the 100009 reply.
        OkGo.<LzyResponse<Object>>post("https://api.app.example/test/money/spend").execute(new JsonCallback<LzyResponse<Object>>() {
            @Override
            public void onSuccess(Response<LzyResponse<Object>> response) {
            }
        });
        AppRunner.waitFor(() -> AppRunner.latestDialog() instanceof CommonDialog);
        Dialog notice = AppRunner.latestDialog();
        assertTrue(AppRunner.texts(notice.getWindow().getDecorView()).contains("金币不足，请充值"));
        // tv_ok is the notice's go-to-recharge button, which opens PayDialog.
        AppRunner.tapSeen(notice.findViewById(R.id.tv_ok));
        AppRunner.waitFor(() -> AppRunner.latestDialog() instanceof PayDialog);
        Dialog pay = AppRunner.latestDialog();
        RecyclerView plans = pay.findViewById(R.id.rv_list);
        Rows.await(plans, 4);
        RecyclerView channels = pay.findViewById(R.id.rv_pay_type);
        Rows.await(channels, 2);
        // Plan row 2 becomes subject 3 here too, matching the recharge centre's numbering.
        AppRunner.tapSeen(Rows.seen(plans, 2).findViewById(R.id.ll_money));
        Rows.shot("quick_pay", pay.getWindow().getDecorView());
        Rows.tap(Rows.seen(channels, 0));
        AppRunner.waitFor(() -> "拉起微信失败，请确认手机是否安装微信应用".equals(ShadowToast.getTextOfLatestToast()));
        List<Map<String, Object>> orders = Money.orders(me);
        assertEquals(1, orders.size());
        assertEquals(3, orders.get(0).get("subject_id"));
        assertEquals("wechat", orders.get(0).get("pay_channel"));
        assertEquals(0, orders.get(0).get("status"));
    }

    /**
     * MyFragment's VIP card -> VipActivity lists the VIP plans; one plan by WeChat and another by
     * Alipay each make an order that stays unpaid, and the app says so. The recharge centre opened
     * next shows no VIP plan as a coin offer.
     */
    @Test
    public void vipPlansOrderedByEachChannel() {
        int me = AppRunner.signIn("13800003103");
        MainActivity main = AppRunner.start(MainActivity.class);
        AppRunner.tapSeen(main.findViewById(R.id.ll_me));
        AppRunner.settle(100);
        Rows.tap(main.findViewById(R.id.card_my_vip));
        VipActivity vip = AppRunner.launchNext(VipActivity.class);
        RecyclerView plans = vip.findViewById(R.id.rv_vip);
        Rows.await(plans, 3);
        RecyclerView channels = vip.findViewById(R.id.rv_pay_channel);
        Rows.await(channels, 2);
        // Plan row 1 is the three-month plan; channel 0 is wechat and channel 1 is alipay.
        assertTrue(AppRunner.texts(Rows.seen(plans, 1)).contains("3个月"));
        AppRunner.tapSeen(Rows.seen(plans, 1));
        Rows.shot("vip", vip.getWindow().getDecorView());
        AppRunner.tapSeen(Rows.seen(channels, 0));
        AppRunner.waitFor(() -> "拉起微信失败，请确认手机是否安装微信应用".equals(ShadowToast.getTextOfLatestToast()));
        AppRunner.tapSeen(Rows.seen(plans, 2));
        Rows.tap(Rows.seen(channels, 1));
        // The alipay attempt here ends with the cancelled-payment toast.
        AppRunner.waitFor(() -> "您已取消支付".equals(ShadowToast.getTextOfLatestToast()));
        List<Map<String, Object>> orders = Money.orders(me);
        assertEquals(2, orders.size());
        // VIP orders carry kind vip; plan row 1 became subject 12 and row 2 became subject 13.
        assertEquals(List.of("vip", 12, "wechat", 0), List.of(orders.get(0).get("kind"), orders.get(0).get("subject_id"), orders.get(0).get("pay_channel"), orders.get(0).get("status")));
        assertEquals(List.of("vip", 13, "alipay", 0), List.of(orders.get(1).get("kind"), orders.get(1).get("subject_id"), orders.get(1).get("pay_channel"), orders.get(1).get("status")));

        // the recharge centre first shows the offers kept under this key: no VIP plan may be there
        assertNull(OkGo.getInstance().readCache("coin_subjects"));
        // Back closes the VIP screen and returns to the Me tab that rechargeCentre() expects.
        AppRunner.tapSeen(vip.findViewById(R.id.iv_back));
        RecyclerView offers = rechargeCentre(main).findViewById(R.id.rv_list);
        Rows.await(offers, 4);
        // The first row is the ¥6.0 coin offer, not a VIP plan.
        assertTrue(AppRunner.texts(Rows.seen(offers, 0)).contains("¥6.0"));
    }
}
