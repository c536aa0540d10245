/*
 * Robolectric tests for the dialog helpers, run against a live AppCompatActivity. They cover a
 * text countdown that shows a panel and hides it when done, and a button countdown that disables
 * the button while counting and restores it afterwards. They also cover the dialog builder, whose
 * buttons dismiss the dialog and report to the listener.
 */
package app.ui.dialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelteto.ad.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogTest {
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void textTimerCountsDownAndHidesItsView() {
        View panel = new View(activity);
        panel.setVisibility(View.GONE);
        TextView text = new TextView(activity);
        // start shows the panel and writes the first value at once. After 1.1 s of main-looper
        // time the text reads 2, and by 4.1 s the count is over and the panel is hidden again.
        new CountdownTextTimer(3, panel, text).start();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("3", text.getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("2", text.getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void buttonTimerRoundsTicksAndRestoresTheButton() {
        Button button = new Button(activity);
        CountdownButtonTimer timer = new CountdownButtonTimer(3, button, activity, R.mipmap.ic_tips, R.mipmap.ic_tips_countdown);
        assertFalse(button.isClickable());
        // A tick gives milliseconds left, and the text rounds them to whole seconds: 2600 shows 3
        // and 2400 shows 2.
        timer.onTick(2600);
        assertEquals("3", button.getText().toString());
        timer.onTick(2400);
        assertEquals("2", button.getText().toString());
        // Finishing clears the text, makes the button clickable again and restores the ic_tips
        // background.
        timer.onFinish();
        assertEquals("", button.getText().toString());
        assertTrue(button.isClickable());
        assertEquals(R.mipmap.ic_tips, shadowOf(button.getBackground()).getCreatedFromResId());
    }

    @Test
    public void dialogButtonsCloseItAndCallTheListener() {
        List<String> calls = new ArrayList<>();
        DialogBuilder.DialogClickListener listener = new DialogBuilder.DialogClickListener() {
            @Override
            public void onPositive(DialogInterface dialog, int which) {
                calls.add("positive " + which);
            }

            @Override
            public void onNegative(DialogInterface dialog, int which) {
                calls.add("negative " + which);
            }
        };
        // With show-if-enabled set to false, the dialog is never shown.
        DialogBuilder.create(activity).setMessage("m").setListener(listener).setShowIfEnabled(false);
        assertNull(ShadowDialog.getLatestDialog());

        // A null message becomes empty text, and hideTitle hides the title view.
        DialogBuilder builder = DialogBuilder.create(activity).setMessage(null).setNegativeText("好").setListener(listener).hideTitle();
        builder.show();
        assertTrue(builder.dialog.isShowing());
        assertEquals("", builder.messageView.getText().toString());
        assertEquals(View.GONE, builder.titleView.getVisibility());
        // Each button dismisses the dialog and calls the matching listener method with the
        // standard DialogInterface button constant. show is called again to reopen the dialog for
        // the second click.
        builder.positiveButton.performClick();
        assertFalse(builder.dialog.isShowing());
        builder.show();
        builder.negativeButton.performClick();
        assertFalse(builder.dialog.isShowing());
        assertEquals("[positive " + DialogInterface.BUTTON_POSITIVE + ", negative " + DialogInterface.BUTTON_NEGATIVE + "]", calls.toString());
    }
}
