/*
 * Counts a button down in one-second ticks. The constructor makes it unclickable, sets the
 * disabled background and shows the starting count. Each tick shows the seconds left, and onFinish
 * clears the text, restores the normal background and makes it clickable again. The button and
 * context are held weakly, so updates stop once either is gone. The owner must call start().
 */
package app.ui.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.Button;

import androidx.appcompat.content.res.AppCompatResources;

import java.lang.ref.WeakReference;

public class CountdownButtonTimer extends CountDownTimer {
    public WeakReference<Button> buttonRef;
    public WeakReference<Context> contextRef;

    public int backgroundRes;

    public CountdownButtonTimer(int seconds, Button button, Context context,
            int backgroundRes, int disableBackgroundRes) {
        super(seconds * 1000L, 1000);

        button.setClickable(false);
        button.setBackground(AppCompatResources.getDrawable(context, disableBackgroundRes));
        button.setText(String.valueOf(seconds));

        this.backgroundRes = backgroundRes;

        this.buttonRef = new WeakReference<>(button);
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public void onFinish() {
        Button button = this.buttonRef.get();
        Context context = this.contextRef.get();

        if (button == null || context == null)
            return;

        button.setText("");
        button.setBackground(AppCompatResources.getDrawable(context, this.backgroundRes));
        button.setClickable(true);
    }

    @Override
    public void onTick(long tick) {
        Button button = this.buttonRef.get();

        if (button == null) {
            Log.e("Test", "null");
            return;
        }

        // Rounds to the nearest second, with ties going down: 2980 ms left shows 3, and 2500 ms
        // shows 2.
        long seconds = tick / 1000;

        if (tick % 1000 > 500)
            seconds++;

        button.setText(String.valueOf(seconds));
    }
}
