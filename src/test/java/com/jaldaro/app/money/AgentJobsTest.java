/*
 * Robolectric tests for the agent back office, driven through the app's screens against the
 * backend that AppRunner returns. office() signs a user in, marks them as an agent through
 * Money.agent, signs in again, and follows the Me tab's seventh row to the AgentIncomeActivity
 * menu. open() taps a menu row by position and returns the activity that tap starts. Each test
 * then checks on-screen text, toast messages and the records Money reads from the backend.
 * Rows.freshProcess runs both before and after every test, so no test inherits another's app
 * state.
 */
package com.jaldaro.app.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.AppRunner;
import com.jaldaro.app.R;
import com.jaldaro.app.ui.agent.AgentIncomeActivity;
import com.jaldaro.app.ui.agent.HostIncomeActivity;
import com.jaldaro.app.ui.agent.InviteRewardActivity;
import com.jaldaro.app.ui.agent.PaymentAccountActivity;
import com.jaldaro.app.ui.agent.SettlementDailyActivity;
import com.jaldaro.app.ui.agent.UserManageActivity;
import com.jaldaro.app.ui.agent.WithdrawManageActivity;
import com.jaldaro.app.ui.main.MainActivity;

import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stub.backend.Money;

/** The agent back office, reached from the Me tab's 代理收益 entry (agent_flag 1). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AgentJobsTest {

    /**
     * Runs once per class so the backend exists before any test; the same call serves later as a
     * plain getter.
     */
    @BeforeClass
    public static void backend() {
        AppRunner.backend();
    }

    /**
     * The same method is bound to both hooks, so a failed test still leaves a fresh process for
     * the next one.
     */
    @Before
    @After
    public void fresh() {
        Rows.freshProcess();
    }

    /** Me tab -> 代理收益 -> the office menu; its settlement, host income, user and invite reward lists show the agent's rows. */
    @Test
    public void agentMenuAndItsLists() {
        // Each test signs in with its own number, so one test's agent rows never show up in
        // another's lists.
        RecyclerView menu = office("13800003401");
        Money.earn(AppRunner.backend(), 10001, 5000);

        // The menu positions used in this class are 0 settlement, 1 host income, 2 users, 3 invite
        // rewards, 4 withdraw records and 5 payment accounts.
        SettlementDailyActivity days = open(menu, 0, SettlementDailyActivity.class);
        RecyclerView dayList = days.findViewById(R.id.rv_settlement_list);
        // Waits for three rows before reading the first, so the assertion never sees a list that
        // is still loading.
        Rows.await(dayList, 3);
        Rows.shot("agent_settlement", days.getWindow().getDecorView());
        assertTrue(AppRunner.texts(Rows.seen(dayList, 0)).contains("未提现"));
        // The header total is polled with waitFor rather than read once, because it can be filled
        // in after the rows appear.
        AppRunner.waitFor(() -> "864.00".equals(((TextView) days.findViewById(R.id.tv_available_income)).getText().toString()));

        HostIncomeActivity hosts = open(menu, 1, HostIncomeActivity.class);
        RecyclerView hostList = hosts.findViewById(R.id.recycler_view);
        Rows.await(hostList, 3);
        Rows.shot("agent_host_income", hosts.getWindow().getDecorView());
        assertTrue(AppRunner.texts(Rows.seen(hostList, 0)).containsAll(List.of("Lina", "¥50.00", "¥20.00")));
        ((EditText) hosts.findViewById(R.id.et_nick_name)).setText("Mei");
        AppRunner.tapSeen(hosts.findViewById(R.id.btn_query));
        Rows.await(hostList, 1);
        assertTrue(AppRunner.texts(Rows.seen(hostList, 0)).contains("Mei"));

        UserManageActivity users = open(menu, 2, UserManageActivity.class);
        RecyclerView userList = users.findViewById(R.id.rv_user_list);
        Rows.await(userList, 3);
        Rows.shot("agent_users", users.getWindow().getDecorView());
        // Row index 2 is the third user, whose row also shows the signed status.
        assertTrue(AppRunner.texts(Rows.seen(userList, 2)).containsAll(List.of("Yue", "签约中")));
        // The total of 3 agrees with the three rows awaited above.
        AppRunner.waitFor(() -> "3".equals(((TextView) users.findViewById(R.id.tv_total_users)).getText().toString()));

        InviteRewardActivity rewards = open(menu, 3, InviteRewardActivity.class);
        RecyclerView rewardList = rewards.findViewById(R.id.rv_invite_list);
        Rows.await(rewardList, 1);
        Rows.shot("agent_invite_rewards", rewards.getWindow().getDecorView());
        assertTrue(AppRunner.texts(Rows.seen(rewardList, 0)).contains("Hao"));
        AppRunner.waitFor(() -> "6.00".equals(((TextView) rewards.findViewById(R.id.tv_total_rewards)).getText().toString()));
    }

    /**
     * A payout account is added (a short ID number refused first); withdrawing is refused while it
     * waits for review; once approved, the withdrawal goes through and shows in the records.
     */
    @Test
    public void addPayoutAccountAndWithdraw() {
        RecyclerView menu = office("13800003402");
        // The numeric user id is read from the backend's user map so that Money can look up this
        // agent's withdrawals later.
        int me = (Integer) AppRunner.backend().user("13800003402").get("user_id");
        // Position 5 opens the payout accounts screen; its add button shows the form as an
        // AlertDialog.
        PaymentAccountActivity accounts = open(menu, 5, PaymentAccountActivity.class);
        AppRunner.tapSeen(accounts.findViewById(R.id.tv_add));
        AlertDialog form = (AlertDialog) AppRunner.latestDialog();
        ((EditText) form.findViewById(R.id.et_real_name)).setText("王芳");
        ((EditText) form.findViewById(R.id.et_id_card)).setText("11010119900101123");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800003402");
        ((EditText) form.findViewById(R.id.et_account_number)).setText("wangfang@example.com");
        Rows.shot("agent_add_account", form.getWindow().getDecorView());
        // The ID number here has 17 characters, and the toast is read straight after the tap, so
        // the refusal comes from the form before any request is made.
        AppRunner.tapSeen(form.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("身份证号必须为18位", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_id_card)).setText("110101199001011234");
        AppRunner.tapSeen(form.getButton(AlertDialog.BUTTON_POSITIVE));
        AppRunner.waitFor(() -> "收款账号添加成功，等待审核".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView accountList = accounts.findViewById(R.id.rv_account_list);
        Rows.await(accountList, 1);
        Rows.shot("agent_payment_accounts", accounts.getWindow().getDecorView());
        // The new account is listed with its channel and its pending-review status.
        assertTrue(AppRunner.texts(Rows.seen(accountList, 0)).containsAll(List.of("支付宝", "待审核")));

        SettlementDailyActivity days = open(menu, 0, SettlementDailyActivity.class);
        AppRunner.waitFor(() -> "864.00".equals(((TextView) days.findViewById(R.id.tv_available_income)).getText().toString()));
        // While the only account is still pending, applying is refused with the same text shown
        // when no account exists.
        AppRunner.tapSeen(days.findViewById(R.id.btn_withdraw_apply));
        assertEquals("请先配置收款账号", ShadowToast.getTextOfLatestToast());

        // Approval is written straight to the backend, and a new settlement screen is opened so
        // the check runs against the approved state.
        Money.approveAccounts(AppRunner.backend(), me);
        SettlementDailyActivity again = open(menu, 0, SettlementDailyActivity.class);
        AppRunner.waitFor(() -> "864.00".equals(((TextView) again.findViewById(R.id.tv_available_income)).getText().toString()));
        // Lets queued work run before the tap, so the screen has finished loading when the apply
        // button is pressed.
        AppRunner.settle(200);
        AppRunner.tapSeen(again.findViewById(R.id.btn_withdraw_apply));
        Dialog apply = AppRunner.latestDialog();
        Rows.shot("agent_withdraw_apply", apply.getWindow().getDecorView());
        // The spinner label joins channel, real name and a masked account number, keeping the
        // first three characters and the ending.
        assertEquals("支付宝 - 王芳 - wan****.com", ((Spinner) apply.findViewById(R.id.spinner_payment_account)).getSelectedItem());
        AppRunner.tapSeen(apply.findViewById(R.id.btn_submit));
        // startsWith is used because the toast continues with more lines after the amount.
        AppRunner.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("提现申请已提交\n提现金额: 864.00元"));
        // Withdrawing the whole 864.00 leaves 0.00 available, and the backend holds exactly one
        // withdrawal for this agent.
        AppRunner.waitFor(() -> "0.00".equals(((TextView) again.findViewById(R.id.tv_available_income)).getText().toString()));
        assertEquals(1, Money.agentWithdrawals(me).size());

        // Position 4 lists withdraw records; the new one shows its amount, its pending status and
        // its channel.
        WithdrawManageActivity records = open(menu, 4, WithdrawManageActivity.class);
        RecyclerView recordList = records.findViewById(R.id.rv_withdraw_list);
        Rows.await(recordList, 1);
        Rows.shot("agent_withdraw_records", records.getWindow().getDecorView());
        assertTrue(AppRunner.texts(Rows.seen(recordList, 0)).containsAll(List.of("¥864.00", "待审核", "支付宝")));

        // on a phone set to Arabic, today picked as the start date still finds today's record
        Locale language = Locale.getDefault();
        // Under ar-EG, locale-sensitive formatting can produce Arabic-Indic digits. The finally
        // block restores the previous default even if an assertion fails, so later tests keep
        // their locale.
        Locale.setDefault(new Locale("ar", "EG"));
        try {
            WithdrawManageActivity arabic = open(menu, 4, WithdrawManageActivity.class);
            RecyclerView arabicList = arabic.findViewById(R.id.rv_withdraw_list);
            Rows.await(arabicList, 1);
            // The hit count is taken before picking a date, so the wait below sees a new request
            // rather than the first load.
            int asked = AppRunner.backend().hits("/agentmanage/getwithdrawrecords");
            AppRunner.tapSeen(arabic.findViewById(R.id.tv_start_date));
            // Accepting the picker without changing it submits its preset date as the start date.
            AppRunner.tapSeen(((DatePickerDialog) AppRunner.latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
            AppRunner.waitFor(() -> AppRunner.backend().hits("/agentmanage/getwithdrawrecords") > asked);
            // Lets the reply reach the adapter before the row count is checked.
            AppRunner.settle(1000);
            Rows.shot("agent_withdraw_records_from_today", arabic.getWindow().getDecorView());
            // Exactly one row is expected: the withdrawal made earlier in this test.
            assertEquals(1, arabicList.getAdapter().getItemCount());
        } finally {
            Locale.setDefault(language);
        }
    }

    /** Signs in as a new agent and opens the back office from the Me tab: its menu. */
    private static RecyclerView office(String phone) {
        // The second sign-in follows the agent change on the backend, so the app's session carries
        // the new flag.
        int me = AppRunner.signIn(phone);
        Money.agent(AppRunner.backend(), me);
        AppRunner.signIn(phone);
        MainActivity main = AppRunner.start(MainActivity.class);
        AppRunner.tapSeen(main.findViewById(R.id.ll_me));
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // The Me tab list has eight rows, and index 6 holds the agent entry only once the flag is
        // set.
        Rows.await(list, 8);
        assertTrue(AppRunner.texts(Rows.seen(list, 6)).contains("代理收益"));
        Rows.tap(Rows.seen(list, 6));
        AgentIncomeActivity office = AppRunner.launchNext(AgentIncomeActivity.class);
        RecyclerView menu = office.findViewById(R.id.rv_menu);
        // Six menu rows are awaited, covering every position that open() is called with.
        Rows.await(menu, 6);
        Rows.shot("agent_office", office.getWindow().getDecorView());
        return menu;
    }

    /**
     * Taps the menu row at position and returns the activity of type cls that the tap launches.
     */
    private static <T extends Activity> T open(RecyclerView menu, int position, Class<T> cls) {
        AppRunner.tapSeen(Rows.seen(menu, position));
        return AppRunner.launchNext(cls);
    }
}
