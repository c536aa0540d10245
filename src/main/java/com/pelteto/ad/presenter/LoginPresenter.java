/*
 * Runs the login flow: fetchLogin and wechatLogin show a loading state and start a remote request,
 * and the UserInfo event that comes back lands in loginSuccess. On success, a non-empty token from
 * the response is stored in TokenStore before the view is told. fetchLogin asks the server only
 * when a token is already stored.
 */
package com.pelteto.ad.presenter;

import androidx.annotation.NonNull;

import remote.UserDataSource;
import remote.UserDataSourceProvider;
import app.support.TokenStore;
import app.view.contract.LoginView;

import com.pelteto.ad.bean.UserInfo;

import org.greenrobot.eventbus.Subscribe;

public class LoginPresenter extends BasePresenter<LoginView> {

    private final UserDataSource dataSource = UserDataSourceProvider.instance();

    @Subscribe
    public void loginSuccess(@NonNull UserInfo user) {
        // Branches on isSuccess itself rather than using the data pipeline, so a logout flag gets
        // no special handling here.
        if (user.isSuccess()) {
            if (user.getToken() != null && !user.getToken().isEmpty()) {
                TokenStore.saveToken(user.getToken());
            }
            pipeline((v) -> ((LoginView) v).loginSuccess(user));
        } else {
            pipeline((v) -> ((LoginView) v).showMsg(user.getMsg()));
            // On failure the loading state is ended after the message; on success, ending it is
            // left to the view's loginSuccess.
            pipeline((v) -> ((LoginView) v).successLoading());
        }
    }

    public void fetchLogin() {
        String token = TokenStore.getToken();
        // With no stored token, nothing happens: no loading is shown and no request is made.
        if (token == null || token.isEmpty()) {
            return;
        }
        pipeline((v) -> ((LoginView) v).showLoading());
        dataSource.fetchUser();
    }

    public void wechatLogin(String code) {
        pipeline((v) -> ((LoginView) v).showLoading());
        dataSource.login(code);
    }

}
