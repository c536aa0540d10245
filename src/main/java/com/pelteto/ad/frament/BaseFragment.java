/*
 * Gives subclasses helpers to start activities, either by class or by action, with optional
 * extras, and logs each lifecycle callback. EventBus registration is paired with the view
 * lifecycle: the fragment registers in onCreateView and unregisters in onDestroyView. showMessage
 * and the dialog listeners it installs share the flag mIsShow. showMessage sets the flag once it
 * has shown a dialog, and the listeners clear it when that dialog closes. While the flag is set,
 * later messages go to the toast branch.
 */
package com.pelteto.ad.frament;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.pelteto.ad.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Base fragment that logs each lifecycle callback under the subclass's simple name, keeps the
 * instance registered with EventBus only while its view exists, and shows messages either as a
 * one-at-a-time dialog or as a toast.
 */
public class BaseFragment extends Fragment {
    /**
     * True from the moment showMessage shows a dialog until one of that dialog's click or dismiss
     * listeners resets it.
     */
    private boolean mIsShow;
    /**
     * This is computed per instance from the runtime class, so a subclass named HomeFragment logs
     * under "HomeFragment" and not under the base class name.
     */
    protected final String TAG = getClass().getSimpleName();

    public void openActivity(Class<?> cls) {
        this.openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle extra) {
        // An explicit intent built from the host activity. Call this only while the fragment is
        // attached, since startActivity on a detached fragment throws IllegalStateException.
        Intent intent = new Intent(this.getActivity(), cls);
        if (extra != null) {
            intent.putExtras(extra);
        }

        this.startActivity(intent);
    }

    public void openActivity(String action) {
        this.openActivity(action, null);
    }

    public void openActivity(String action, Bundle extra) {
        // An implicit intent resolved by its action alone; startActivity throws
        // ActivityNotFoundException when nothing can handle it.
        Intent intent = new Intent(action);
        if (extra != null) {
            intent.putExtras(extra);
        }

        this.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(this.TAG, "onCreate: ");
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registering here and unregistering in onDestroyView keeps calls balanced when the view
        // is destroyed and recreated while the fragment lives on. Each onCreateView is then
        // matched by exactly one unregister, and the instance is never registered twice.
        EventBus.getDefault().register(this);
        View result = super.onCreateView(inflater, container, savedInstanceState);
        Log.d(this.TAG, "onCreateView: ");
        return result;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(this.TAG, "onDestroy: ");
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        Log.d(this.TAG, "onDestroyView: ");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(this.TAG, "onPause: ");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(this.TAG, "onResume: ");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(this.TAG, "onStart: ");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(this.TAG, "onStop: ");
    }

    public void showMessage(String message, boolean showDialog) {
        // Nothing at all is shown when the fragment has no context or activity, because both the
        // dialog builder and the toast need them.
        if (this.getContext() != null && this.getActivity() != null) {
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(this.getContext());
            // Any one of these sends the message to a toast: a dialog already shown, showDialog
            // false, or the activity finishing.
            if (!this.mIsShow && showDialog && !this.getActivity().isFinishing()) {
                // Messages containing the substring "40000" get a positive and a negative button.
                // Any other message gets a dialog with no buttons that closes only by being
                // dismissed. message must be non-null on this path.
                if (message.contains("40000")) {
                    // The positive and negative listeners and the dismiss listener each reset
                    // mIsShow, so the flag is cleared however the dialog closes.
                    mBuilder.setIcon(android.R.drawable.ic_dialog_alert).setTitle(android.R.string.dialog_alert_title).setMessage(message).setPositiveButton(this.getString(R.string.b), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mIsShow = false;
                        }
                    }).setNegativeButton(this.getString(R.string.a), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            mIsShow = false;
                        }
                    }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            mIsShow = false;
                        }
                    }).create().show();
                    // The flag is set after show; the listeners run only when the dialog later
                    // closes, so they cannot clear it before this assignment.
                    this.mIsShow = true;
                } else {
                    mBuilder.setIcon(android.R.drawable.ic_dialog_alert).setTitle(android.R.string.dialog_alert_title).setMessage(message).setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            mIsShow = false;
                        }
                    }).create().show();
                    this.mIsShow = true;
                }
            } else {
                Toast.makeText(this.getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        }

    }
}
