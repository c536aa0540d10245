/*
 * Callbacks for an update check's outcome: an available strategy, already current, or a failure
 * code with message.
 */
package app.upgrade;

import com.tencent.upgrade.bean.UpgradeStrategy;

/**
 * 检查更新监听器
 */
public interface UpgradeListener {
    //业务自行处理弹框逻辑
    void onUpgradeAvailable(UpgradeStrategy upgradeInfo);

    void onUpToDate();

    void onFail(int errCode, String message);
}
