/*
 * Base contract every view here extends: show a message, log out.
 */
package app.view.contract;

public interface BaseView {
    void showMsg(String msg);

    void logout();
}
