/*
 * On create the presenter tries a token login, and the screen offers WeChat login or guest entry.
 * The WeChat button sends an auth request. The code comes back as an AuthCodeEvent on the default
 * EventBus, which this screen subscribes to between create and destroy. The code goes to the
 * presenter, and a successful login ends in loginSuccess.
 */
package com.pelteto.ad.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.event.AuthCodeEvent;
import app.view.contract.LoginView;

import com.pelteto.ad.MyApplication;
import com.pelteto.ad.bean.UserInfo;
import com.pelteto.ad.databinding.ActivityLoginBinding;
import com.pelteto.ad.presenter.LoginPresenter;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The launcher: logs in by itself with a saved token, or through WeChat, or lets a guest in.
 */
public class LoginActivity extends BaseActivity<LoginPresenter, LoginView> implements LoginView {
    private ActivityLoginBinding binding;
    private IWXAPI api;

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // Registered before the auth request can be sent, so the relayed code is not missed;
        // onDestroy unregisters it before super.
        EventBus.getDefault().register(this);
        binding.btWx.setOnClickListener(v -> {
            SendAuth.Req req = new SendAuth.Req();
            // Asks WeChat for the scope that includes the user's profile.
            req.scope = "snsapi_userinfo";
            req.state = "login";
            api.sendReq(req);
        });
        // Guest entry clears any stored user and leaves this screen open beneath the main one.
        binding.btGuest.setOnClickListener(v -> {
            ((MyApplication) getApplication()).setUserInfo(null);
            openActivity(MainActivity.class);
        });
        presenter.fetchLogin();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The code WXEntryActivity relays from WeChat's auth response.
     */
    @Subscribe
    public void onAuthCode(AuthCodeEvent event) {
        // The code may be null and is passed on as it is.
        presenter.wechatLogin(event.getCode());
    }

    @Override
    public void showLoading() {
        binding.clLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void successLoading() {
        binding.clLoading.setVisibility(View.GONE);
    }

    @Override
    public void loginSuccess(UserInfo info) {
        successLoading();
        ((MyApplication) getApplication()).setUserInfo(info);
        openActivity(MainActivity.class);
        // Finishing keeps back navigation from returning to the login screen.
        finish();
    }
}
