/*
 * Holds typed references to the views of one inflated layout so callers read fields instead of
 * searching the view tree. The inflate methods build the layout and pass its root to bind. bind
 * finds each required child by id in a fixed order and hands them all to the private constructor.
 * Every field is final and set once, so a binding reflects exactly the views present when bind
 * ran. If any required view is absent, bind throws instead of returning a partial binding.
 */
package com.pelteto.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteto.ad.R;
import com.pelteto.ad.widget.CircleImageView;

/**
 * Implements ViewBinding so generic code can obtain the root through getRoot without knowing the
 * concrete binding type.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout root; bind casts the passed view to ConstraintLayout, so a root of another type
   * fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is non-null after construction because bind rejects any absent view before
   * it calls the constructor.
   */
  @NonNull
  public final RelativeLayout bannerAdContainer;

  @NonNull
  public final Button btAcceptCoin;

  @NonNull
  public final Button btClear;

  @NonNull
  public final Button btCoinClose;

  @NonNull
  public final Button btPassClose;

  @NonNull
  public final Button btReceiveAward;

  @NonNull
  public final Button btTips;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final ConstraintLayout clCoin;

  @NonNull
  public final ConstraintLayout clPass;

  @NonNull
  public final ConstraintLayout clTiming;

  /**
   * Not looked up by id: bind assigns the root itself here, so this is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivCoinBg;

  @NonNull
  public final ImageView ivPassBg;

  @NonNull
  public final ImageView ivShow;

  @NonNull
  public final LinearLayout llAnswer;

  @NonNull
  public final LinearLayout llSelect1;

  @NonNull
  public final LinearLayout llSelect2;

  @NonNull
  public final LinearLayout llShow;

  @NonNull
  public final LinearLayout llUserCoin;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final RelativeLayout nativeAdContainer;

  @NonNull
  public final TextView tv1Timing;

  @NonNull
  public final TextView tvAnswer1;

  @NonNull
  public final TextView tvAnswer2;

  @NonNull
  public final TextView tvAnswer3;

  @NonNull
  public final TextView tvAnswer4;

  @NonNull
  public final TextView tvChoose1;

  /**
   * Fields, constructor parameters and lookups in bind are ordered by name as text, which puts
   * tvChoose10 to tvChoose12 between tvChoose1 and tvChoose2.
   */
  @NonNull
  public final TextView tvChoose10;

  @NonNull
  public final TextView tvChoose11;

  @NonNull
  public final TextView tvChoose12;

  @NonNull
  public final TextView tvChoose2;

  @NonNull
  public final TextView tvChoose3;

  @NonNull
  public final TextView tvChoose4;

  @NonNull
  public final TextView tvChoose5;

  @NonNull
  public final TextView tvChoose6;

  @NonNull
  public final TextView tvChoose7;

  @NonNull
  public final TextView tvChoose8;

  @NonNull
  public final TextView tvChoose9;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvRewardCoin;

  @NonNull
  public final TextView tvTiming;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only bind calls this, passing arguments by position. Many parameters share a type such as
   * TextView, so a reordering that no longer matches the call still compiles and silently binds
   * the wrong view to a field.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bannerAdContainer, @NonNull Button btAcceptCoin, @NonNull Button btClear,
      @NonNull Button btCoinClose, @NonNull Button btPassClose, @NonNull Button btReceiveAward,
      @NonNull Button btTips, @NonNull CircleImageView civAvatar, @NonNull ConstraintLayout clCoin,
      @NonNull ConstraintLayout clPass, @NonNull ConstraintLayout clTiming,
      @NonNull ConstraintLayout container, @NonNull ImageView ivCoinBg, @NonNull ImageView ivPassBg,
      @NonNull ImageView ivShow, @NonNull LinearLayout llAnswer, @NonNull LinearLayout llSelect1,
      @NonNull LinearLayout llSelect2, @NonNull LinearLayout llShow, @NonNull LinearLayout llUserCoin,
      @NonNull LinearLayout llUserInfo, @NonNull RelativeLayout nativeAdContainer,
      @NonNull TextView tv1Timing, @NonNull TextView tvAnswer1, @NonNull TextView tvAnswer2,
      @NonNull TextView tvAnswer3, @NonNull TextView tvAnswer4, @NonNull TextView tvChoose1,
      @NonNull TextView tvChoose10, @NonNull TextView tvChoose11, @NonNull TextView tvChoose12,
      @NonNull TextView tvChoose2, @NonNull TextView tvChoose3, @NonNull TextView tvChoose4,
      @NonNull TextView tvChoose5, @NonNull TextView tvChoose6, @NonNull TextView tvChoose7,
      @NonNull TextView tvChoose8, @NonNull TextView tvChoose9, @NonNull TextView tvCoin,
      @NonNull TextView tvRewardCoin, @NonNull TextView tvTiming, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.bannerAdContainer = bannerAdContainer;
    this.btAcceptCoin = btAcceptCoin;
    this.btClear = btClear;
    this.btCoinClose = btCoinClose;
    this.btPassClose = btPassClose;
    this.btReceiveAward = btReceiveAward;
    this.btTips = btTips;
    this.civAvatar = civAvatar;
    this.clCoin = clCoin;
    this.clPass = clPass;
    this.clTiming = clTiming;
    this.container = container;
    this.ivCoinBg = ivCoinBg;
    this.ivPassBg = ivPassBg;
    this.ivShow = ivShow;
    this.llAnswer = llAnswer;
    this.llSelect1 = llSelect1;
    this.llSelect2 = llSelect2;
    this.llShow = llShow;
    this.llUserCoin = llUserCoin;
    this.llUserInfo = llUserInfo;
    this.nativeAdContainer = nativeAdContainer;
    this.tv1Timing = tv1Timing;
    this.tvAnswer1 = tvAnswer1;
    this.tvAnswer2 = tvAnswer2;
    this.tvAnswer3 = tvAnswer3;
    this.tvAnswer4 = tvAnswer4;
    this.tvChoose1 = tvChoose1;
    this.tvChoose10 = tvChoose10;
    this.tvChoose11 = tvChoose11;
    this.tvChoose12 = tvChoose12;
    this.tvChoose2 = tvChoose2;
    this.tvChoose3 = tvChoose3;
    this.tvChoose4 = tvChoose4;
    this.tvChoose5 = tvChoose5;
    this.tvChoose6 = tvChoose6;
    this.tvChoose7 = tvChoose7;
    this.tvChoose8 = tvChoose8;
    this.tvChoose9 = tvChoose9;
    this.tvCoin = tvCoin;
    this.tvRewardCoin = tvRewardCoin;
    this.tvTiming = tvTiming;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that is also held in container.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place getRoot() into a window or
   * view group itself, and the root gets no layout parameters from a parent.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the addView branch never runs on
    // this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, which is what bind needs. A parent, when given, still supplies layout parameters
    // for that root.
    View root = inflater.inflate(R.layout.d, parent, false);
    // Attaching is done by hand after inflation, so passing true with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not the parent, so its lookups stay scoped to this layout
    // even after the root is added to parent.
    return bind(root);
  }

  /**
   * Finds each required view under rootView and returns a binding only when all of them are
   * present. Lookups run in the order below and stop at the first missing one, so the error names
   * that view alone. For example, if btAcceptCoin and btTips are both absent, only the id R.id.d
   * is reported.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // Any break leaves the block with id holding the value assigned just before the failed lookup;
    // reaching the return inside means every view was found.
    missingId: {
      id = R.id.c;
      // findChildViewById searches descendants only and skips rootView itself. It casts the result
      // to the declared variable type, so a view of another class under this id throws
      // ClassCastException here.
      RelativeLayout bannerAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdContainer == null) {
        break missingId;
      }

      id = R.id.d;
      Button btAcceptCoin = ViewBindings.findChildViewById(rootView, id);
      if (btAcceptCoin == null) {
        break missingId;
      }

      id = R.id.g;
      Button btClear = ViewBindings.findChildViewById(rootView, id);
      if (btClear == null) {
        break missingId;
      }

      id = R.id.h;
      Button btCoinClose = ViewBindings.findChildViewById(rootView, id);
      if (btCoinClose == null) {
        break missingId;
      }

      id = R.id.l;
      Button btPassClose = ViewBindings.findChildViewById(rootView, id);
      if (btPassClose == null) {
        break missingId;
      }

      id = R.id.o;
      Button btReceiveAward = ViewBindings.findChildViewById(rootView, id);
      if (btReceiveAward == null) {
        break missingId;
      }

      id = R.id.q;
      Button btTips = ViewBindings.findChildViewById(rootView, id);
      if (btTips == null) {
        break missingId;
      }

      id = R.id.y;
      // The view under this id must be a CircleImageView or a subclass; a plain ImageView would
      // fail the implicit cast.
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.A;
      ConstraintLayout clCoin = ViewBindings.findChildViewById(rootView, id);
      if (clCoin == null) {
        break missingId;
      }

      id = R.id.D;
      ConstraintLayout clPass = ViewBindings.findChildViewById(rootView, id);
      if (clPass == null) {
        break missingId;
      }

      id = R.id.F;
      ConstraintLayout clTiming = ViewBindings.findChildViewById(rootView, id);
      if (clTiming == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById would never return rootView itself.
      // This cast runs only after the earlier lookups succeed, so a missing view among them is
      // reported before a root of the wrong type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.O;
      ImageView ivCoinBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinBg == null) {
        break missingId;
      }

      id = R.id.R;
      ImageView ivPassBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPassBg == null) {
        break missingId;
      }

      id = R.id.S;
      ImageView ivShow = ViewBindings.findChildViewById(rootView, id);
      if (ivShow == null) {
        break missingId;
      }

      id = R.id.T;
      LinearLayout llAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llAnswer == null) {
        break missingId;
      }

      id = R.id.U;
      LinearLayout llSelect1 = ViewBindings.findChildViewById(rootView, id);
      if (llSelect1 == null) {
        break missingId;
      }

      id = R.id.V;
      LinearLayout llSelect2 = ViewBindings.findChildViewById(rootView, id);
      if (llSelect2 == null) {
        break missingId;
      }

      id = R.id.W;
      LinearLayout llShow = ViewBindings.findChildViewById(rootView, id);
      if (llShow == null) {
        break missingId;
      }

      id = R.id.X;
      LinearLayout llUserCoin = ViewBindings.findChildViewById(rootView, id);
      if (llUserCoin == null) {
        break missingId;
      }

      id = R.id.Y;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.d0;
      RelativeLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.m0;
      TextView tv1Timing = ViewBindings.findChildViewById(rootView, id);
      if (tv1Timing == null) {
        break missingId;
      }

      id = R.id.n0;
      TextView tvAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer1 == null) {
        break missingId;
      }

      id = R.id.o0;
      TextView tvAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer2 == null) {
        break missingId;
      }

      id = R.id.p0;
      TextView tvAnswer3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer3 == null) {
        break missingId;
      }

      id = R.id.q0;
      TextView tvAnswer4 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer4 == null) {
        break missingId;
      }

      // This and the following tvChoose lookups go 1, 10, 11, 12, then 2 to 9, matching the name
      // order of the fields.
      id = R.id.v0;
      TextView tvChoose1 = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose1 == null) {
        break missingId;
      }

      id = R.id.w0;
      TextView tvChoose10 = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose10 == null) {
        break missingId;
      }

      id = R.id.x0;
      TextView tvChoose11 = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose11 == null) {
        break missingId;
      }

      id = R.id.y0;
      TextView tvChoose12 = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose12 == null) {
        break missingId;
      }

      id = R.id.z0;
      TextView tvChoose2 = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose2 == null) {
        break missingId;
      }

      id = R.id.A0;
      TextView tvChoose3 = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose3 == null) {
        break missingId;
      }

      id = R.id.B0;
      TextView tvChoose4 = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose4 == null) {
        break missingId;
      }

      id = R.id.C0;
      TextView tvChoose5 = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose5 == null) {
        break missingId;
      }

      id = R.id.D0;
      TextView tvChoose6 = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose6 == null) {
        break missingId;
      }

      id = R.id.E0;
      TextView tvChoose7 = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose7 == null) {
        break missingId;
      }

      id = R.id.F0;
      TextView tvChoose8 = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose8 == null) {
        break missingId;
      }

      id = R.id.G0;
      TextView tvChoose9 = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose9 == null) {
        break missingId;
      }

      id = R.id.H0;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.P0;
      TextView tvRewardCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardCoin == null) {
        break missingId;
      }

      id = R.id.Q0;
      TextView tvTiming = ViewBindings.findChildViewById(rootView, id);
      if (tvTiming == null) {
        break missingId;
      }

      id = R.id.S0;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order; rootView and container are
      // passed as the same object.
      return new ActivityMainBinding((ConstraintLayout) rootView, bannerAdContainer, btAcceptCoin,
          btClear, btCoinClose, btPassClose, btReceiveAward, btTips, civAvatar, clCoin, clPass,
          clTiming, container, ivCoinBg, ivPassBg, ivShow, llAnswer, llSelect1, llSelect2, llShow,
          llUserCoin, llUserInfo, nativeAdContainer, tv1Timing, tvAnswer1, tvAnswer2, tvAnswer3,
          tvAnswer4, tvChoose1, tvChoose10, tvChoose11, tvChoose12, tvChoose2, tvChoose3, tvChoose4,
          tvChoose5, tvChoose6, tvChoose7, tvChoose8, tvChoose9, tvCoin, tvRewardCoin, tvTiming,
          tvUserName);
    }
    // Reached only by a break, so id is the missing view's id; getResourceName turns it into the
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resolved name appended, so no binding object is
    // ever created with a view missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
