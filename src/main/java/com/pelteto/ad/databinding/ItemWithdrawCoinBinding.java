/*
 * Binds a layout rooted in a ConstraintLayout to two TextView fields. inflate builds the view tree
 * and passes its root to bind, which looks up both children by id and creates the binding only if
 * both exist; otherwise it throws with the missing id's resource name.
 */
package com.pelteto.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteto.ad.R;

public final class ItemWithdrawCoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvWithdrawCoin;

  @NonNull
  public final TextView tvWithdrawRemainTimes;

  /**
   * Reached only through bind, so both text views are always non-null.
   */
  private ItemWithdrawCoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvWithdrawCoin, @NonNull TextView tvWithdrawRemainTimes) {
    this.rootView = rootView;
    this.tvWithdrawCoin = tvWithdrawCoin;
    this.tvWithdrawRemainTimes = tvWithdrawRemainTimes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.h, parent, false);
    // Passing true requires a non-null parent, and the root is attached before bind validates its
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawCoinBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // If tvWithdrawCoin is missing, id stays R.id.V0 and the second lookup never runs, so the
    // message names only the first missing view.
    missingId: {
      id = R.id.V0;
      TextView tvWithdrawCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawCoin == null) {
        break missingId;
      }

      id = R.id.X0;
      TextView tvWithdrawRemainTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawRemainTimes == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemWithdrawCoinBinding((ConstraintLayout) rootView, tvWithdrawCoin,
          tvWithdrawRemainTimes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
