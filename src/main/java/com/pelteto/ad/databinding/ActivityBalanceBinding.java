/*
 * Gives typed access to the views of one inflated layout: inflate builds the view tree from
 * R.layout.a and hands its root to bind, which looks up each required child by ID and stores it in
 * a final field. If any lookup fails, bind throws an exception naming the first missing ID, so a
 * returned binding has every field set. The root must be a ConstraintLayout, because bind casts it
 * before constructing the binding.
 */
package com.pelteto.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pelteto.ad.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout abl;

  @NonNull
  public final RelativeLayout bannerAdContainer;

  @NonNull
  public final ConstraintLayout clBalance;

  @NonNull
  public final ConstraintLayout clListTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlList;

  @NonNull
  public final Toolbar tb;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCurBalanceLable;

  @NonNull
  public final TextView tvWithdraw;

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the call returns the layout's own root rather than the parent, which
    // bind needs. Attaching is then done by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ActivityBalanceBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout abl,
      @NonNull RelativeLayout bannerAdContainer, @NonNull ConstraintLayout clBalance,
      @NonNull ConstraintLayout clListTitle, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srlList, @NonNull Toolbar tb, @NonNull TextView tvBalance,
      @NonNull TextView tvCurBalanceLable, @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.abl = abl;
    this.bannerAdContainer = bannerAdContainer;
    this.clBalance = clBalance;
    this.clListTitle = clListTitle;
    this.rvList = rvList;
    this.srlList = srlList;
    this.tb = tb;
    this.tvBalance = tvBalance;
    this.tvCurBalanceLable = tvCurBalanceLable;
    this.tvWithdraw = tvWithdraw;
  }

  @NonNull
  public static ActivityBalanceBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before its lookup, so when a lookup returns null the break
    // leaves id holding that view's ID. Lookups run in field order, so only the first missing view
    // is reported and later ones are not searched.
    missingId: {
      id = R.id.a;
      AppBarLayout abl = ViewBindings.findChildViewById(rootView, id);
      if (abl == null) {
        break missingId;
      }

      id = R.id.c;
      RelativeLayout bannerAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdContainer == null) {
        break missingId;
      }

      id = R.id.z;
      ConstraintLayout clBalance = ViewBindings.findChildViewById(rootView, id);
      if (clBalance == null) {
        break missingId;
      }

      id = R.id.B;
      ConstraintLayout clListTitle = ViewBindings.findChildViewById(rootView, id);
      if (clListTitle == null) {
        break missingId;
      }

      id = R.id.g0;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.i0;
      SmartRefreshLayout srlList = ViewBindings.findChildViewById(rootView, id);
      if (srlList == null) {
        break missingId;
      }

      id = R.id.j0;
      Toolbar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.r0;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.K0;
      TextView tvCurBalanceLable = ViewBindings.findChildViewById(rootView, id);
      if (tvCurBalanceLable == null) {
        break missingId;
      }

      id = R.id.U0;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ActivityBalanceBinding((ConstraintLayout) rootView, abl, bannerAdContainer,
          clBalance, clListTitle, rvList, srlList, tb, tvBalance, tvCurBalanceLable, tvWithdraw);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
