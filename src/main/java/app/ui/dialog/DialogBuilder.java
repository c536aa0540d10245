/*
 * Wraps a non-cancelable AlertDialog built on an inflated custom layout, with fluent setters for
 * its title, message and buttons. The builder listens to both buttons: a click cancels the dialog
 * and then reports to the optional DialogClickListener as positive or negative. show() opens the
 * dialog only while showEnabled is set.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pelteto.ad.R;

public class DialogBuilder implements View.OnClickListener {
    public AlertDialog dialog;

    public Button positiveButton;
    public Button negativeButton;

    public TextView titleView;
    public TextView messageView;

    public View view;

    public DialogClickListener listener;

    public boolean showEnabled = true;

    public DialogBuilder(Context context) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);

        this.view = View.inflate(context, R.layout.k, null);

        dialog.setView(this.view);

        this.titleView = view.findViewById(R.id.R0);
        this.messageView = view.findViewById(R.id.J0);

        this.positiveButton = view.findViewById(R.id.f);
        this.negativeButton = view.findViewById(R.id.k);

        this.positiveButton.setOnClickListener(this);
        this.negativeButton.setOnClickListener(this);

        // Back presses and outside taps do not close it, so it closes only through its buttons or
        // code.
        dialog.setCancelable(false);

        this.dialog = dialog.create();
    }

    public static DialogBuilder create(Context context) {
        return new DialogBuilder(context);
    }

    public DialogBuilder setListener(DialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    public DialogBuilder hidePositiveButton() {
        this.positiveButton.setVisibility(View.GONE);
        return this;
    }

    public DialogBuilder setMessage(String message) {
        // A null message is shown as empty text.
        if (message == null)
            message = "";

        this.messageView.setText(message);
        return this;
    }

    public DialogBuilder setNegativeText(String text) {
        if (text == null)
            text = "";

        this.negativeButton.setText(text);
        return this;
    }

    public void show() {
        if (this.showEnabled)
            this.dialog.show();
    }

    /**
     * Turning the flag off only blocks later show calls; a dialog already on screen stays open.
     */
    public void setShowIfEnabled(boolean show) {
        this.showEnabled = show;
        this.show();
    }

    public DialogBuilder hideTitle() {
        this.titleView.setVisibility(View.GONE);
        return this;
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by view id, and a click from any other view does nothing.
        if (this.positiveButton.getId() == v.getId()) {
            // Cancel is requested before the listener runs.
            this.dialog.cancel();

            if (this.listener != null)
                this.listener.onPositive(this.dialog, DialogInterface.BUTTON_POSITIVE);
        } else if (this.negativeButton.getId() == v.getId()) {
            this.dialog.cancel();

            if (this.listener != null)
                this.listener.onNegative(this.dialog, DialogInterface.BUTTON_NEGATIVE);
        }
    }

    /**
     * Both callbacks default to doing nothing, so a listener implements only what it needs. which
     * is BUTTON_POSITIVE or BUTTON_NEGATIVE.
     */
    public interface DialogClickListener {
        default void onPositive(DialogInterface dialog, int which) {}
        default void onNegative(DialogInterface dialog, int which) {}
    }
}
