package com.pelteto.ad.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.view.contract.BaseView;

import com.pelteto.ad.presenter.BasePresenter;

/**
 * Creates the screen's presenter, attaches this screen to it as its view and lets it follow the
 * screen's lifecycle, so it is subscribed to results between create and destroy.
 */
public abstract class BaseActivity<P extends BasePresenter<V>, V extends BaseView> extends AppCompatActivity implements BaseView {

    protected final String TAG = getClass().getSimpleName();

    protected P presenter;

    public abstract P createPresenter();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is attached to its view before it starts following the lifecycle, so
        // lifecycle callbacks already have a view.
        presenter = createPresenter();
        // Unchecked: each subclass must implement V itself, or a later call through V fails with a
        // ClassCastException.
        presenter.attachView((V) this);
        getLifecycle().addObserver(presenter);
    }

    @Override
    protected void onDestroy() {
        // Detached before the activity is destroyed, ending the subscription that started in
        // onCreate.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The login has expired: back to the login screen, closing every screen above it.
     */
    @Override
    public void logout() {
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TASK with NEW_TASK ends every activity in the task, so back cannot reach a
        // logged-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}
