/*
 * Binds the three required children of a LinearLayout-rooted layout to typed fields through the
 * same inflate-then-bind path. inflate builds the layout without attaching it and optionally adds
 * it to a parent. bind then looks up each view and fails at once when one is missing.
 */
package com.pelteto.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pelteto.ad.R;

public final class ActivityProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abl;

  @NonNull
  public final Toolbar tb;

  @NonNull
  public final WebView wbProtocol;

  private ActivityProtocolBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout abl,
      @NonNull Toolbar tb, @NonNull WebView wbProtocol) {
    this.rootView = rootView;
    this.abl = abl;
    this.tb = tb;
    this.wbProtocol = wbProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout; the addView below does, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProtocolBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // Lookups run abl, tb, then wbProtocol and stop at the first absent view, whose id is then
    // reported.
    missingId: {
      id = R.id.a;
      AppBarLayout abl = ViewBindings.findChildViewById(rootView, id);
      if (abl == null) {
        break missingId;
      }

      id = R.id.j0;
      Toolbar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.a1;
      WebView wbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (wbProtocol == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast throws ClassCastException otherwise, and only
      // after all three lookups succeed.
      return new ActivityProtocolBinding((LinearLayout) rootView, abl, tb, wbProtocol);
    }
    // Reached only by a break, with id holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
