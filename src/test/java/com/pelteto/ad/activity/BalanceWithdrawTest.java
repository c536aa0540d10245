/*
 * Drives the balance and withdraw screens against Backend, using tokens from
 * Backend.userWithRewards. Backend.await waits for the asynchronous loads to finish before
 * anything about rows or header texts is asserted. setUp starts Backend before each test. Each
 * test stores the controller it builds in the controller field so that tearDown can hand it to
 * Backend.close. row forces a layout so the RecyclerView binds its view holders, and text reads a
 * TextView's text by id.
 */
package com.pelteto.ad.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.support.TokenStore;

import com.pelteto.ad.Backend;
import com.pelteto.ad.R;
import com.pelteto.ad.databinding.ItemBalanceDetailBinding;
import com.pelteto.ad.databinding.ItemWithdrawCoinBinding;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BalanceWithdrawTest {
    /**
     * Assigned by each test or by startWithdraw. It stays null if a test fails before building an
     * activity, and tearDown passes it on unchanged.
     */
    private ActivityController<?> controller;

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @After
    public void tearDown() {
        Backend.close(controller);
    }

    /** The row at the position, laid out as the list shows it. */
    private static View row(RecyclerView list, int position) {
        // Idling first lets adapter updates posted to the main looper arrive. A fixed 480 by 4000
        // measure and layout then makes the list create holders. findViewHolderForAdapterPosition
        // gives null for a position that was not laid out, and reading itemView then throws.
        shadowOf(getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void balanceShowsCoinsAndRecordsPageByPage() throws Exception {
        TokenStore.saveToken(Backend.userWithRewards("balance", 12));
        ActivityController<BalanceActivity> balance = Robolectric.buildActivity(BalanceActivity.class).setup();
        controller = balance;
        BalanceActivity activity = balance.get();
        RecyclerView list = activity.findViewById(R.id.g0);
        // 12 rewards at 500 coins each make the header show 6000. The first page shows 10 of the
        // 12 records, and both conditions must hold before the rows are read.
        Backend.await(() -> "6000".equals(text(activity.findViewById(R.id.z), R.id.r0)) && list.getAdapter().getItemCount() == 10);
        ItemBalanceDetailBinding first = ItemBalanceDetailBinding.bind(row(list, 0));
        assertEquals("+500", first.tvBalanceNum.getText().toString());
        assertEquals("观看视频奖励", first.tvBalanceType.getText().toString());

        com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = activity.findViewById(R.id.i0);
        // The first autoLoadMore call returns true and starts loading the second page. After a
        // second of looper time the list reaches 12 rows, and a further call returns false.
        assertTrue(refresh.autoLoadMore());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Backend.await(() -> list.getAdapter().getItemCount() == 12);
        assertFalse(refresh.autoLoadMore());

        // Robolectric only records the started intent here and does not launch it, so the balance
        // activity stays current for the toolbar click below.
        activity.findViewById(R.id.U0).performClick();
        assertEquals(WithdrawActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        android.view.ViewGroup toolbar = activity.findViewById(R.id.j0);
        // The navigation button is found by its type among the toolbar's children, not by id.
        // Clicking every ImageButton child must finish the activity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    /**
     * The token is saved before the activity is built, so the screen's first requests carry it.
     * The wait requires both three withdraw items and the L0 text matching the server's qq_desc
     * config value, so the withdraw info and the config have both answered.
     */
    private WithdrawActivity startWithdraw(String token) {
        TokenStore.saveToken(token);
        ActivityController<WithdrawActivity> withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup();
        controller = withdraw;
        WithdrawActivity activity = withdraw.get();
        RecyclerView items = activity.findViewById(R.id.h0);
        Backend.await(() -> items.getAdapter().getItemCount() == 3
                && Backend.server.config.get("qq_desc").equals(text(activity.findViewById(R.id.L0).getRootView(), R.id.L0)));
        return activity;
    }

    @Test
    public void withdrawOfAnAllowedItemLowersTheCoinsAndAddsARecord() throws Exception {
        WithdrawActivity activity = startWithdraw(Backend.userWithRewards("withdraw", 7));
        // 7 rewards at 500 coins make 3500 coins. The money line shows 0.35元, which is 3500
        // divided by 10000.
        assertEquals("3500", text(activity.findViewById(R.id.H), R.id.H0));
        assertEquals("0.35元", text(activity.findViewById(R.id.H), R.id.M0));
        RecyclerView items = activity.findViewById(R.id.h0);
        ItemWithdrawCoinBinding item = ItemWithdrawCoinBinding.bind(row(items, 0));
        assertEquals("0.3元", item.tvWithdrawCoin.getText().toString());
        assertEquals("剩余1次", item.tvWithdrawRemainTimes.getText().toString());

        // Row 1 is disabled at this balance. Clicking it must leave it unselected, while clicking
        // row 0 selects that row.
        View beyond = row(items, 1);
        assertFalse(beyond.isEnabled());
        beyond.performClick();
        assertFalse(row(items, 1).isSelected());
        row(items, 0).performClick();
        assertTrue(row(items, 0).isSelected());

        // Clicking p shows the loading view C at once. C turning GONE marks the end of the
        // withdraw request.
        activity.findViewById(R.id.p).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.C).getVisibility());
        Backend.await(() -> activity.findViewById(R.id.C).getVisibility() == View.GONE);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("提现申请已提交，请等待审核", ((TextView) alert.findViewById(R.id.J0)).getText().toString());
        RecyclerView records = activity.findViewById(R.id.g0);
        // Withdrawing 0.3元 costs 3000 coins, so 3500 becomes 500 and one record appears. Row 0 had
        // shown one withdrawal left and is disabled afterwards.
        Backend.await(() -> "500".equals(text(activity.findViewById(R.id.H), R.id.H0)) && records.getAdapter().getItemCount() == 1);
        assertEquals("0.30元", text(row(records, 0), R.id.s0));
        assertEquals("审核中", text(row(records, 0), R.id.u0));
        assertFalse(row(items, 0).isEnabled());
    }

    @Test
    public void refusedWithdrawShowsTheMessageAndEndsLoading() throws Exception {
        String token = Backend.userWithRewards("withdraw-refused", 6);
        WithdrawActivity activity = startWithdraw(token);
        row(activity.findViewById(R.id.h0), 0).performClick();
        // Placing the same 0.3 order directly with this token uses up the item's one remaining
        // withdrawal. The screen's own submit is then refused, and the server's message appears as
        // a toast.
        Backend.call("withdraw/order?money=0.3", token);
        activity.findViewById(R.id.p).performClick();
        Backend.await(() -> activity.findViewById(R.id.C).getVisibility() == View.GONE);
        assertEquals("该档位提现次数已用完", ShadowToast.getTextOfLatestToast());
    }
}
