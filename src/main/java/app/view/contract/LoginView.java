/*
 * Extends BaseView with loading-state callbacks and a login-success callback carrying UserInfo.
 */
package app.view.contract;

import com.pelteto.ad.bean.UserInfo;

public interface LoginView extends BaseView {
    void showLoading();

    void successLoading();

    void loginSuccess(UserInfo info);
}
