// Stand-in for the upgrade SDK's bean (not served here): app.upgrade.UpgradeListener only names the type.
package com.tencent.upgrade.bean;

public class UpgradeStrategy {
}
