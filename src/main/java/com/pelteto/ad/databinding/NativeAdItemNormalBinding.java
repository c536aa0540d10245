/*
 * Binds the views of one layout, rooted in a FrameLayout, to nineteen typed final fields:
 * containers, buttons, images and two text views. Both inflate overloads build the tree and pass
 * its root to bind. bind resolves every child by id in a fixed order and passes them to the
 * private constructor. Every child is required, so a layout missing any one of them cannot be
 * bound; bind throws naming the first id it failed to find.
 */
package com.pelteto.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteto.ad.R;

public final class NativeAdItemNormalBinding implements ViewBinding {
  /**
   * The root is typed FrameLayout here, unlike the ConstraintLayout roots of the other bindings,
   * and bind's cast enforces that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout adInfoContainer;

  @NonNull
  public final Button btnCta;

  @NonNull
  public final Button btnPause;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final Button btnStop;

  @NonNull
  public final RelativeLayout channelAdChoice;

  @NonNull
  public final ImageView channelAdLogo;

  @NonNull
  public final FrameLayout customContainer;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgPoster;

  @NonNull
  public final ImageView ivDislike;

  @NonNull
  public final FrameLayout mediaLayout;

  @NonNull
  public final LinearLayout native3imgAdContainer;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final LinearLayout videoBtnContainer;

  /**
   * Private, so the only instances are those bind builds after checking all nineteen views. The
   * constructor stores the references and does nothing else with them.
   */
  private NativeAdItemNormalBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout adInfoContainer, @NonNull Button btnCta, @NonNull Button btnPause,
      @NonNull Button btnPlay, @NonNull Button btnStop, @NonNull RelativeLayout channelAdChoice,
      @NonNull ImageView channelAdLogo, @NonNull FrameLayout customContainer,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView img3,
      @NonNull ImageView imgLogo, @NonNull ImageView imgPoster, @NonNull ImageView ivDislike,
      @NonNull FrameLayout mediaLayout, @NonNull LinearLayout native3imgAdContainer,
      @NonNull TextView textDesc, @NonNull TextView textTitle,
      @NonNull LinearLayout videoBtnContainer) {
    this.rootView = rootView;
    this.adInfoContainer = adInfoContainer;
    this.btnCta = btnCta;
    this.btnPause = btnPause;
    this.btnPlay = btnPlay;
    this.btnStop = btnStop;
    this.channelAdChoice = channelAdChoice;
    this.channelAdLogo = channelAdLogo;
    this.customContainer = customContainer;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.imgLogo = imgLogo;
    this.imgPoster = imgPoster;
    this.ivDislike = ivDislike;
    this.mediaLayout = mediaLayout;
    this.native3imgAdContainer = native3imgAdContainer;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
    this.videoBtnContainer = videoBtnContainer;
  }

  /**
   * Returns the same FrameLayout that bind received, so callers add or attach this view to show
   * the content.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build layout parameters for the root, so the root's
    // own layout attributes wait until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters; attachToRoot is false, and
    // attachment happens in the separate addView call.
    View root = inflater.inflate(R.layout.i, parent, false);
    // When true, parent must not be null, and the root is attached before bind checks for the
    // nineteen children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdItemNormalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // The lookups run in the order of the constructor's parameters. The first null breaks out with
    // id pointing at that view, and the remaining lookups are skipped. For example, if btnPause is
    // absent, only adInfoContainer and btnCta were found and id is R.id.t.
    missingId: {
      id = R.id.b;
      RelativeLayout adInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (adInfoContainer == null) {
        break missingId;
      }

      id = R.id.s;
      Button btnCta = ViewBindings.findChildViewById(rootView, id);
      if (btnCta == null) {
        break missingId;
      }

      id = R.id.t;
      Button btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.u;
      Button btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.v;
      Button btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.w;
      RelativeLayout channelAdChoice = ViewBindings.findChildViewById(rootView, id);
      if (channelAdChoice == null) {
        break missingId;
      }

      id = R.id.x;
      ImageView channelAdLogo = ViewBindings.findChildViewById(rootView, id);
      if (channelAdLogo == null) {
        break missingId;
      }

      // Each of the nineteen lookups is unconditional, so removing any of these views from the
      // layout makes every bind call on that layout throw, even if a caller never touches that
      // field.
      id = R.id.I;
      FrameLayout customContainer = ViewBindings.findChildViewById(rootView, id);
      if (customContainer == null) {
        break missingId;
      }

      id = R.id.J;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.K;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.L;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.M;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.N;
      ImageView imgPoster = ViewBindings.findChildViewById(rootView, id);
      if (imgPoster == null) {
        break missingId;
      }

      id = R.id.P;
      ImageView ivDislike = ViewBindings.findChildViewById(rootView, id);
      if (ivDislike == null) {
        break missingId;
      }

      id = R.id.b0;
      FrameLayout mediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout == null) {
        break missingId;
      }

      id = R.id.c0;
      LinearLayout native3imgAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (native3imgAdContainer == null) {
        break missingId;
      }

      id = R.id.k0;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.l0;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.Z0;
      LinearLayout videoBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoBtnContainer == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view; the cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new NativeAdItemNormalBinding((FrameLayout) rootView, adInfoContainer, btnCta,
          btnPause, btnPlay, btnStop, channelAdChoice, channelAdLogo, customContainer, img1, img2,
          img3, imgLogo, imgPoster, ivDislike, mediaLayout, native3imgAdContainer, textDesc,
          textTitle, videoBtnContainer);
    }
    // getResourceName converts the failing numeric id into its package:type/entry name for the
    // message; it throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
