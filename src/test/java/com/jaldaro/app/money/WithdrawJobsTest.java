/*
 * Drives a host's withdrawal from the Me tab through the running app against the shared test
 * backend. It checks the balance and rank, a refused withdrawal with no payout account, binding
 * and unbinding an Alipay account, binding a bank card, and finally an accepted withdrawal.
 * Activities that the app starts are built with Rows.launch where the test later needs to bring
 * them back to the front with Rows.backTo. The other screens are built with AppRunner.launchNext.
 * Static state that the app or its libraries keep is reset around the test by Rows.freshProcess.
 */
package com.jaldaro.app.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.AppRunner;
import com.jaldaro.app.R;
import com.jaldaro.app.ui.account.activity.MyNewAccountActivity;
import com.jaldaro.app.ui.acountCard.Fragment.AcountAddFragment;
import com.jaldaro.app.ui.acountCard.Fragment.AcountUnbindFragment;
import com.jaldaro.app.ui.acountCard.activity.AccountCardActivity;
import com.jaldaro.app.ui.acountCard.activity.AcountAddAliPayActivity;
import com.jaldaro.app.ui.acountCard.activity.AcountAddUnionPayActivity;
import com.jaldaro.app.ui.main.MainActivity;
import com.jaldaro.app.ui.me.activity.WithDrawCashActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stub.backend.Money;

/**
 * Native graphics mode lets Robolectric render real pixels, so the screens saved by the shot calls
 * are actually drawn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WithdrawJobsTest {

    /**
     * Touching the backend once per class makes sure it is running before any sign-in below.
     */
    @BeforeClass
    public static void backend() {
        AppRunner.backend();
    }

    /**
     * This runs both before and after each test, so each test starts clean and leaves no
     * subscribed screens or click-gate state to the next test class in the same JVM.
     */
    @Before
    @After
    public void fresh() {
        Rows.freshProcess();
    }

    /**
     * A host: Me tab -> 我的账户 -> 提现: the balance shows, an application without a payout account
     * is refused; an Alipay account is added, unbound, and a bank card added instead; the
     * withdrawal then goes through.
     */
    @Test
    public void hostBindsPayoutAccountAndWithdraws() {
        // The backend marks this account as a host and credits it 8000 coins, then the test signs
        // in again after those changes before the main screen starts.
        String phone = "13800003301";
        int me = AppRunner.signIn(phone);
        Money.approveHost(AppRunner.backend(), me);
        Money.earn(AppRunner.backend(), me, 8000);
        AppRunner.signIn(phone);
        MainActivity main = AppRunner.start(MainActivity.class);
        AppRunner.tapSeen(main.findViewById(R.id.ll_me));
        // The label is waited for before the tap because the Me tab's icon row fills in after the
        // tab opens. Rows.child then finds the icon that holds the label.
        ViewGroup icons = main.findViewById(R.id.ll_normal);
        AppRunner.waitFor(() -> AppRunner.texts(icons).contains("我的账户"));
        AppRunner.settle(100);
        Rows.tap(Rows.child(icons, "我的账户"));
        MyNewAccountActivity account = AppRunner.launchNext(MyNewAccountActivity.class);
        AppRunner.waitFor(() -> "8000".equals(((TextView) account.findViewById(R.id.tv_int_account)).getText().toString()));
        RecyclerView day = account.findViewById(R.id.rv_day_list);
        // The day list holds three rows, and the third row, position 2, carries the 8000 earned.
        Rows.await(day, 3);
        assertEquals(List.of("8000", "收益(金币)"), AppRunner.texts(Rows.seen(day, 2)));
        TextView mine = account.findViewById(R.id.tv_your_name);
        AppRunner.waitFor(() -> ("user" + me).contentEquals(mine.getText()));
        // Reveal scrolls the user's own rank line into view, so both it and the first-place name
        // can be checked as on screen.
        AppRunner.reveal(mine);
        assertTrue(AppRunner.onScreen(mine) && AppRunner.onScreen(account.findViewById(R.id.tv_rank_name_one)));
        assertEquals(List.of("user" + me, "收益8000金币", "第1名"), AppRunner.texts(account.findViewById(R.id.ll_your_rank)));
        Rows.shot("my_account", account.getWindow().getDecorView());
        Rows.tap(account.findViewById(R.id.tv_withdraw));
        // The controller is kept so that, after the account screens close, the cash screen can be
        // brought back to the front and can refresh.
        ActivityController<WithDrawCashActivity> cashScreen = Rows.launch(WithDrawCashActivity.class);
        WithDrawCashActivity cash = cashScreen.get();
        TextView balance = cash.findViewById(R.id.tv_current_money);
        AppRunner.waitFor(() -> balance.getText().toString().startsWith("8000"));
        RecyclerView amounts = cash.findViewById(R.id.rv_choice);
        // There are three amount options. The second one is chosen and the agreement box is ticked
        // before submitting.
        Rows.await(amounts, 3);
        AppRunner.tapSeen(Rows.seen(amounts, 1).findViewById(R.id.ll_main));
        AppRunner.tapSeen(cash.findViewById(R.id.cb_check));
        Rows.shot("withdraw_cash", cash.getWindow().getDecorView());
        Rows.tap(cash.findViewById(R.id.tv_sub));
        // With no payout account bound, submitting only raises the bind-first toast.
        AppRunner.waitFor(() -> "请先绑定提现账户".equals(ShadowToast.getTextOfLatestToast()));

        Rows.tap(cash.findViewById(R.id.layout_info));
        ActivityController<AccountCardActivity> cards = Rows.launch(AccountCardActivity.class);
        // The add page and the bound page are separate fragments of the card screen, so each is
        // found by its class.
        View add = fragment(cards, AcountAddFragment.class);
        AppRunner.waitFor(() -> add.findViewById(R.id.ll_add_zhifb).isShown());
        AppRunner.settle(100);
        Rows.shot("payout_accounts", add);
        Rows.tap(add.findViewById(R.id.ll_add_zhifb));
        AcountAddAliPayActivity alipay = AppRunner.launchNext(AcountAddAliPayActivity.class);
        ((EditText) alipay.findViewById(R.id.ed_acount)).setText("alice@example.com");
        Rows.shot("add_alipay", alipay.getWindow().getDecorView());
        Rows.tap(alipay.findViewById(R.id.tv_save));
        AppRunner.waitFor(alipay::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // Pausing and resuming the card screen stands in for coming back from the Alipay screen.
        // The bound page is expected to show the account only after this.
        Rows.backTo(cards);
        View bound = fragment(cards, AcountUnbindFragment.class);
        AppRunner.waitFor(() -> AppRunner.texts(bound).contains("账号：alice@example.com") && bound.isShown());
        assertTrue(AppRunner.texts(bound).contains("收款方式 (支付宝)"));
        AppRunner.settle(100);
        Rows.shot("payout_bound", bound);

        Rows.tap(bound.findViewById(R.id.tv_unbind));
        // Unbinding asks for confirmation in a dialog, and the confirm button of the latest dialog
        // is tapped.
        Rows.tap(AppRunner.latestDialog().findViewById(R.id.tv_sure));
        AppRunner.waitFor(() -> ShadowToast.showedToast("解绑成功"));
        assertNull(Money.payoutAccount(me));

        // After the unbind, the pager must be back on page 0, the add page, before the bank card
        // option can be tapped.
        AppRunner.waitFor(() -> ((androidx.viewpager.widget.ViewPager) cards.get().findViewById(R.id.vp_main)).getCurrentItem() == 0);
        Rows.shot("payout_unbound", add);
        Rows.tap(add.findViewById(R.id.ll_add_yinlian));
        AcountAddUnionPayActivity bank = AppRunner.launchNext(AcountAddUnionPayActivity.class);
        ((EditText) bank.findViewById(R.id.ed_acount)).setText("6222020200112233");
        Rows.tap(bank.findViewById(R.id.tv_save));
        AppRunner.waitFor(bank::isFinishing);
        Rows.backTo(cards);
        AppRunner.waitFor(() -> AppRunner.texts(bound).contains("收款方式 (银联)"));
        assertEquals("6222020200112233", Money.payoutAccount(me).get("account"));

        Rows.tap(cards.get().findViewById(R.id.iv_back));
        // The cash screen is resumed so that it reloads the payout method and now shows the bank
        // card.
        Rows.backTo(cashScreen);
        AppRunner.waitFor(() -> AppRunner.texts(cash.findViewById(R.id.layout_info)).contains("收款方式（银联）"));
        AppRunner.tapSeen(Rows.seen(amounts, 1).findViewById(R.id.ll_main));
        Rows.tap(cash.findViewById(R.id.tv_sub));
        AppRunner.waitFor(() -> "提现申请已提交，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // Of the 8000 earned, 3000 remain, so the second amount option took 5000 off the balance.
        assertEquals(3000, AppRunner.backend().user(phone).get("income_coin"));
    }

    /**
     * Returns the view of the first attached fragment of the given class, and fails the test if
     * the card screen holds none.
     */
    private static View fragment(ActivityController<AccountCardActivity> cards, Class<? extends Fragment> cls) {
        for (Fragment f : cards.get().getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }
}
