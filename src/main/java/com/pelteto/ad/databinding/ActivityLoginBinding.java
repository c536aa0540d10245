/*
 * Gives typed access to the views of a second layout in the same way: inflate builds the tree from
 * R.layout.b and passes its root to bind, which resolves sixteen child views by ID in a fixed
 * order. The root must be a ConstraintLayout, since bind casts it and also exposes it as the
 * container field. If any child is missing, bind throws an exception naming the first absent ID,
 * so a returned binding holds all of its views.
 */
package com.pelteto.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteto.ad.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btAgree;

  @NonNull
  public final Button btDisagree;

  @NonNull
  public final Button btGuest;

  @NonNull
  public final Button btPermissionCancel;

  @NonNull
  public final Button btPermissionSetting;

  @NonNull
  public final Button btWx;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final ConstraintLayout clPermission;

  @NonNull
  public final ConstraintLayout clTips;

  /**
   * Not looked up by ID: bind assigns the root view itself, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final CheckBox rbAgree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserProtocol;

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is this layout's root, not the parent. When
    // attachToParent is true, parent must be non-null because it is attached by hand.
    View root = inflater.inflate(R.layout.b, parent, false);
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

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btAgree,
      @NonNull Button btDisagree, @NonNull Button btGuest, @NonNull Button btPermissionCancel,
      @NonNull Button btPermissionSetting, @NonNull Button btWx,
      @NonNull ConstraintLayout clLoading, @NonNull ConstraintLayout clPermission,
      @NonNull ConstraintLayout clTips, @NonNull ConstraintLayout container,
      @NonNull ProgressBar loading, @NonNull CheckBox rbAgree, @NonNull TextView tvContent,
      @NonNull TextView tvPermission, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvTitle, @NonNull TextView tvUserProtocol) {
    this.rootView = rootView;
    this.btAgree = btAgree;
    this.btDisagree = btDisagree;
    this.btGuest = btGuest;
    this.btPermissionCancel = btPermissionCancel;
    this.btPermissionSetting = btPermissionSetting;
    this.btWx = btWx;
    this.clLoading = clLoading;
    this.clPermission = clPermission;
    this.clTips = clTips;
    this.container = container;
    this.loading = loading;
    this.rbAgree = rbAgree;
    this.tvContent = tvContent;
    this.tvPermission = tvPermission;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTitle = tvTitle;
    this.tvUserProtocol = tvUserProtocol;
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // For example, if the lookup for R.id.e succeeds but the one for R.id.i returns null, id still
    // holds R.id.i at the break. The exception then names that ID, and no later view is searched.
    missingId: {
      id = R.id.e;
      Button btAgree = ViewBindings.findChildViewById(rootView, id);
      if (btAgree == null) {
        break missingId;
      }

      id = R.id.i;
      Button btDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btDisagree == null) {
        break missingId;
      }

      id = R.id.j;
      Button btGuest = ViewBindings.findChildViewById(rootView, id);
      if (btGuest == null) {
        break missingId;
      }

      id = R.id.m;
      Button btPermissionCancel = ViewBindings.findChildViewById(rootView, id);
      if (btPermissionCancel == null) {
        break missingId;
      }

      id = R.id.n;
      Button btPermissionSetting = ViewBindings.findChildViewById(rootView, id);
      if (btPermissionSetting == null) {
        break missingId;
      }

      id = R.id.r;
      Button btWx = ViewBindings.findChildViewById(rootView, id);
      if (btWx == null) {
        break missingId;
      }

      id = R.id.C;
      ConstraintLayout clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.E;
      ConstraintLayout clPermission = ViewBindings.findChildViewById(rootView, id);
      if (clPermission == null) {
        break missingId;
      }

      id = R.id.G;
      ConstraintLayout clTips = ViewBindings.findChildViewById(rootView, id);
      if (clTips == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing, but this cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout. Because the cast sits after the first nine
      // lookups, a missing view among those nine is reported before any cast failure.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.Z;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.f0;
      CheckBox rbAgree = ViewBindings.findChildViewById(rootView, id);
      if (rbAgree == null) {
        break missingId;
      }

      id = R.id.J0;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.N0;
      TextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.O0;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.R0;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.T0;
      TextView tvUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProtocol == null) {
        break missingId;
      }

      // container is passed twice, once as the stored root and once for the container field, so
      // both refer to the same view.
      return new ActivityLoginBinding(container, btAgree, btDisagree, btGuest,
          btPermissionCancel, btPermissionSetting, btWx, clLoading, clPermission, clTips,
          container, loading, rbAgree, tvContent, tvPermission, tvPrivacyPolicy,
          tvTitle, tvUserProtocol);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the message
    // shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
