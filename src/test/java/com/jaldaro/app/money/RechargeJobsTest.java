package com.jaldaro.app.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.AppRunner;
import com.jaldaro.app.R;
import com.jaldaro.app.ui.main.MainActivity;
import com.jaldaro.app.ui.me.activity.TopUpMoneyActivity;

import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.backend.Money;

@RunWith(RobolectricTestRunner.class)
public class RechargeJobsTest {

    @BeforeClass
    public static void backend() {
        AppRunner.backend();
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
}
