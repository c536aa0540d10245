/*
 * Makes a view visible and shows a seconds countdown in a TextView, updating it once a second and
 * setting the view to GONE at the end. Both are held weakly, and the owner must call start().
 */
package app.ui.dialog;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class CountdownTextTimer extends CountDownTimer {
    public WeakReference<View> viewRef;
    public WeakReference<TextView> textRef;

    public CountdownTextTimer(int seconds, View view, TextView text) {
        super(seconds * 1000L, 1000);

        text.setText(String.valueOf(seconds));
        view.setVisibility(View.VISIBLE);

        this.viewRef = new WeakReference<>(view);
        this.textRef = new WeakReference<>(text);
    }

    @Override
    public void onFinish() {
        View view = this.viewRef.get();

        if (view == null)
            return;

        view.setVisibility(View.GONE);
    }

    @Override
    public void onTick(long tick) {
        TextView text = this.textRef.get();

        if (text == null)
            return;

        // Rounds like the button timer: 1600 ms left shows 2, and 1400 ms shows 1.
        long seconds = tick / 1000;

        if (tick % 1000 > 500)
            seconds++;

        text.setText(String.valueOf(seconds));
    }
}
