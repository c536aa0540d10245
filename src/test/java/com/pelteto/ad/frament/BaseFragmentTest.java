/*
 * Attaches a BaseFragment subclass to a plain AppCompatActivity and checks its EventBus
 * registration, how showMessage picks between dialogs and toasts, and openActivity. add commits
 * the fragment with commitNow, so its lifecycle callbacks, including bus registration, have run
 * before the test continues.
 */
package com.pelteto.ad.frament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.pelteto.ad.R;
import com.pelteto.ad.activity.BalanceActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    /** A screen's fragment: it subscribes to something, as BaseFragment registers it on the bus. */
    public static class ScreenFragment extends BaseFragment {
        @Subscribe
        public void on(String event) {
        }
    }

    private ScreenFragment add() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ScreenFragment fragment = new ScreenFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "screen").commitNow();
        return fragment;
    }

    @Test
    public void messagesShowOneDialogAtATimeThenToasts() {
        ScreenFragment fragment = add();
        assertTrue(EventBus.getDefault().isRegistered(fragment));
        fragment.showMessage("出错了", true);
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        // While the first dialog is showing, a second message falls back to a toast. After that
        // dialog is dismissed and the looper idles, the next message opens a new dialog.
        fragment.showMessage("又出错了", true);
        assertEquals("又出错了", ShadowToast.getTextOfLatestToast());
        first.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        fragment.showMessage("错误码 40000", true);
        AlertDialog withButtons = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(first, withButtons);
        assertTrue(withButtons.isShowing());
        assertEquals("错误码 40000", ((TextView) withButtons.findViewById(android.R.id.message)).getText().toString());
        // The positive and negative buttons carry the R.string.b and R.string.a labels.
        assertEquals(fragment.getString(R.string.b), withButtons.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(fragment.getString(R.string.a), withButtons.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The negative button dismisses the dialog. A message with the flag false gives only a
        // toast.
        withButtons.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(withButtons.isShowing());
        fragment.showMessage("只要提示", false);
        assertEquals("只要提示", ShadowToast.getTextOfLatestToast());

        // Removing the fragment must unregister it from the default bus.
        fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitNow();
        assertFalse(EventBus.getDefault().isRegistered(fragment));
    }

    @Test
    public void openActivityStartsTheScreen() {
        ScreenFragment fragment = add();
        fragment.openActivity(BalanceActivity.class);
        assertEquals(BalanceActivity.class.getName(),
                shadowOf(fragment.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }
}
