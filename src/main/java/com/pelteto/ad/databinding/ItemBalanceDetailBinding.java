/*
 * Binds a layout whose root is a ConstraintLayout to three TextView fields. inflate builds the
 * tree and passes its root to bind, which resolves the three children by id in order and creates
 * the binding only when all are found; otherwise it throws, naming the first id it could not find.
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

public final class ItemBalanceDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBalanceNum;

  @NonNull
  public final TextView tvBalanceTime;

  @NonNull
  public final TextView tvBalanceType;

  /**
   * Called only from bind, so all three text views are non-null whenever an instance exists.
   */
  private ItemBalanceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBalanceNum, @NonNull TextView tvBalanceTime,
      @NonNull TextView tvBalanceType) {
    this.rootView = rootView;
    this.tvBalanceNum = tvBalanceNum;
    this.tvBalanceTime = tvBalanceTime;
    this.tvBalanceType = tvBalanceType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBalanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBalanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.g, parent, false);
    // A caller that passes true must supply a non-null parent; the root is added to it before bind
    // checks the children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBalanceDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A break leaves id at the failing value. If only tvBalanceType is missing, the first two
    // lookups pass and id ends as R.id.u0.
    missingId: {
      id = R.id.s0;
      TextView tvBalanceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceNum == null) {
        break missingId;
      }

      id = R.id.t0;
      TextView tvBalanceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTime == null) {
        break missingId;
      }

      id = R.id.u0;
      TextView tvBalanceType = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceType == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new ItemBalanceDetailBinding((ConstraintLayout) rootView, tvBalanceNum, tvBalanceTime,
          tvBalanceType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
