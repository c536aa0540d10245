/*
 * Base for presenters: holds the view weakly, ties EventBus registration to a lifecycle owner, and
 * sends work to the view through the pipeline overloads. Each pipeline call does nothing until
 * attachView has run, after detachView, or once the view has been garbage collected. The data
 * overloads check the response's logout flag first, then its success flag, and otherwise show its
 * message. Subclass @Subscribe methods get events only between onCreate and onDestroy of the owner
 * this observer is added to.
 */
package com.pelteto.ad.presenter;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.view.contract.BaseView;

import com.pelteto.ad.bean.BaseData;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class BasePresenter<V extends BaseView> implements DefaultLifecycleObserver {

  private final String TAG = getClass().getSimpleName();

  /**
   * Weak, so the presenter does not keep a destroyed view alive; null before attachView and after
   * detachView.
   */
  public WeakReference<V> view;

  public void attachView(V view) {
    this.view = new WeakReference<>(view);
  }

  /**
   * Clearing and nulling both make later pipeline calls return early instead of reaching the old
   * view.
   */
  public void detachView() {
    if (this.view != null) {
      this.view.clear();
      this.view = null;
    }
  }

  @Override
  public void onCreate(@NonNull LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onCreate(owner);
    Log.i(TAG, "onCreate");
    // EventBus looks up @Subscribe methods on the runtime class and throws if there are none, so
    // each registered subclass needs at least one.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onDestroy(@NonNull LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onDestroy(owner);
    Log.i(TAG, "onDestroy");
    // Paired with the register in onCreate so the bus stops holding and calling this presenter.
    EventBus.getDefault().unregister(this);
  }

  public interface ViewAction {

    void apply(Object view);

  }

  public interface DataViewAction {

    void apply(Object view, BaseData data);

  }

  public void pipeline(ViewAction action) {
    if (view == null) {
      return;
    }
    BaseView v = view.get();
    if (v == null) {
      return;
    }
    action.apply(v);
  }

  /**
   * Same status routing as the overload below, but the action gets only the view, not the data.
   */
  public <D extends BaseData> void pipeline(D data, ViewAction action) {
    if (view == null) {
      return;
    }
    BaseView v = view.get();
    if (v == null) {
      return;
    }
    // Logout wins over success: data flagged as both logs the user out and never reaches the
    // action.
    if (data.isLogout()) {
      v.logout();
    } else if (data.isSuccess()) {
      action.apply(v);
    } else {
      v.showMsg(data.getMsg());
    }
  }

  public <D extends BaseData> void pipeline(D data, DataViewAction action) {
    if (view == null) {
      return;
    }
    BaseView v = view.get();
    if (v == null) {
      return;
    }
    if (data.isLogout()) {
      v.logout();
    } else if (data.isSuccess()) {
      action.apply(v, data);
    } else {
      v.showMsg(data.getMsg());
    }
  }

}
