/*
 * Binds the views of one activity layout to typed final fields so callers reach them without
 * repeated lookups. Both inflate overloads build the view tree from the layout resource and pass
 * its root to bind. bind looks up sixteen child views by id in a fixed order and hands them, with
 * the root cast to ConstraintLayout, to the private constructor. Because bind is the only path to
 * an instance, a binding never holds a null view. If any id is absent, bind throws instead of
 * returning a partial binding.
 */
package com.pelteto.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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

public final class ActivityWithdrawBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type matches the cast in bind, so the
   * layout's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout abl;

  @NonNull
  public final RelativeLayout bannerAdContainer;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final ConstraintLayout clListTitle;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final ConstraintLayout clWithdraw;

  @NonNull
  public final ImageView ivJoinBg;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvWithdrawItem;

  @NonNull
  public final SmartRefreshLayout srlList;

  @NonNull
  public final Toolbar tb;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCoinWithdraw;

  @NonNull
  public final TextView tvJoinTips;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvWithdrawRecordLable;

  /**
   * Private, so instances come only from bind after every argument has been checked non-null; it
   * only stores the references it is given.
   */
  private ActivityWithdrawBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout abl,
      @NonNull RelativeLayout bannerAdContainer, @NonNull Button btSubmit,
      @NonNull ConstraintLayout clListTitle, @NonNull ConstraintLayout clLoading,
      @NonNull ConstraintLayout clWithdraw, @NonNull ImageView ivJoinBg,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvWithdrawItem,
      @NonNull SmartRefreshLayout srlList, @NonNull Toolbar tb, @NonNull TextView tvCoin,
      @NonNull TextView tvCoinWithdraw, @NonNull TextView tvJoinTips, @NonNull TextView tvMoney,
      @NonNull TextView tvWithdrawRecordLable) {
    this.rootView = rootView;
    this.abl = abl;
    this.bannerAdContainer = bannerAdContainer;
    this.btSubmit = btSubmit;
    this.clListTitle = clListTitle;
    this.clLoading = clLoading;
    this.clWithdraw = clWithdraw;
    this.ivJoinBg = ivJoinBg;
    this.rvList = rvList;
    this.rvWithdrawItem = rvWithdrawItem;
    this.srlList = srlList;
    this.tb = tb;
    this.tvCoin = tvCoin;
    this.tvCoinWithdraw = tvCoinWithdraw;
    this.tvJoinTips = tvJoinTips;
    this.tvMoney = tvMoney;
    this.tvWithdrawRecordLable = tvWithdrawRecordLable;
  }

  /**
   * Returns the root handed to bind, which on the inflate path is the freshly inflated view,
   * attached to a parent or not depending on attachToParent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot forced to false lets LayoutInflater build the root's layout
    // parameters from parent, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.f, parent, false);
    // A caller that passes true must also pass a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child makes it throw only after root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.a;
      // findChildViewById returns null rather than throwing when the id is absent, which is what
      // lets each step test the result and break.
      AppBarLayout abl = ViewBindings.findChildViewById(rootView, id);
      if (abl == null) {
        break missingId;
      }

      id = R.id.c;
      RelativeLayout bannerAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdContainer == null) {
        break missingId;
      }

      id = R.id.p;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.B;
      ConstraintLayout clListTitle = ViewBindings.findChildViewById(rootView, id);
      if (clListTitle == null) {
        break missingId;
      }

      id = R.id.C;
      ConstraintLayout clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.H;
      ConstraintLayout clWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (clWithdraw == null) {
        break missingId;
      }

      id = R.id.Q;
      ImageView ivJoinBg = ViewBindings.findChildViewById(rootView, id);
      if (ivJoinBg == null) {
        break missingId;
      }

      id = R.id.g0;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.h0;
      RecyclerView rvWithdrawItem = ViewBindings.findChildViewById(rootView, id);
      if (rvWithdrawItem == null) {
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

      id = R.id.H0;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.I0;
      TextView tvCoinWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinWithdraw == null) {
        break missingId;
      }

      id = R.id.L0;
      TextView tvJoinTips = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinTips == null) {
        break missingId;
      }

      id = R.id.M0;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.W0;
      TextView tvWithdrawRecordLable = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawRecordLable == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast throws ClassCastException if the
      // root view is not a ConstraintLayout.
      return new ActivityWithdrawBinding((ConstraintLayout) rootView, abl, bannerAdContainer,
          btSubmit, clListTitle, clLoading, clWithdraw, ivJoinBg, rvList, rvWithdrawItem, srlList,
          tb, tvCoin, tvCoinWithdraw, tvJoinTips, tvMoney, tvWithdrawRecordLable);
    }
    // id still holds the value of the lookup that failed. For example, if the third lookup finds
    // nothing, id is R.id.p and no later lookups ran. getResourceName turns that number into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
