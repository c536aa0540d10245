/*
 * Robolectric tests for the support helpers. They cover device checks that read build tags, system
 * properties, settings, telephony, connectivity and accessibility state; one-button device and
 * exit dialogs; device info, connectivity and the Wi-Fi MAC address; JSON results with a time
 * field, and made-up failure responses; tagged network logging; and the table of four-character
 * guesses. Each test sets host state through Robolectric shadows or reflection, then asserts what
 * the helper reads back.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.dialog.DialogBuilder;

import com.orhanobut.logger.LogStrategy;
import com.pelteto.ad.R;
import com.pelteto.ad.bean.GuessInfo;
import com.pelteto.ad.bean.Result;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SupportTest {
    /**
     * The application context from Robolectric. Its content resolver is where settings are written
     * for the checks to read.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = context.getContentResolver();

    @Test
    public void deviceChecksReadTheHost() {
        // Build.TAGS is a static final field, so reflection swaps it. release-keys must read as
        // not rooted, and a list containing test-keys as rooted.
        ReflectionHelpers.setStaticField(Build.class, "TAGS", "release-keys");
        assertFalse(DeviceChecks.isRooted());
        ReflectionHelpers.setStaticField(Build.class, "TAGS", "dev,test-keys");
        assertTrue(DeviceChecks.isRooted());

        assertEquals("", DeviceChecks.getSystemProperty("persist.sys.usb.config", "none"));
        assertFalse(DeviceChecks.isAdbEnabled(context));
        // Android moves this setting from Secure to Global by itself; Robolectric keeps it where it is put
        Settings.Secure.putInt(resolver, Settings.Global.ADB_ENABLED, 1);
        assertTrue(DeviceChecks.isAdbEnabled(context));
        Settings.Secure.putInt(resolver, Settings.Global.ADB_ENABLED, 0);
        // With the setting back at 0, overriding the USB config property to adb still makes the
        // check true, so either source turns it on.
        ShadowSystemProperties.override("persist.sys.usb.config", "adb");
        assertTrue(DeviceChecks.isAdbEnabled(context));

        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        assertFalse(DeviceChecks.hasSimCard(context));
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        assertTrue(DeviceChecks.hasSimCard(context));

        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no capabilities set for the active network the check is false. Adding the VPN
        // transport to that network's capabilities makes it true.
        assertFalse(DeviceChecks.isVpnConnected(context));
        NetworkCapabilities vpn = ShadowNetworkCapabilities.newInstance();
        shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), vpn);
        assertTrue(DeviceChecks.isVpnConnected(context));
    }

    @Test
    public void accessibilityNeedsASpokenFeedbackServiceSwitchedOn() {
        AccessibilityManager accessibility = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        shadowOf(accessibility).setEnabled(true);
        // The intent matches a query for accessibility services with spoken feedback, so the
        // package manager resolves the reader service for it.
        Intent intent = new Intent(AccessibilityService.SERVICE_INTERFACE)
                .addCategory("android.accessibilityservice.category.FEEDBACK_SPOKEN");
        ResolveInfo reader = new ResolveInfo();
        reader.serviceInfo = new ServiceInfo();
        reader.serviceInfo.packageName = "com.reader";
        reader.serviceInfo.name = "com.reader.Speaker";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(intent, reader);
        // Resolving the service is not enough on its own; it must also appear in the
        // enabled-services setting.
        assertFalse(DeviceChecks.isAccessibilityEnabled(context));
        // The entry is upper-cased in the package and follows another colon-separated entry, yet
        // the check passes, so the match does not depend on case or position in the list.
        Settings.Secure.putString(resolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "a/b:COM.READER/com.reader.Speaker");
        assertTrue(DeviceChecks.isAccessibilityEnabled(context));
        // Switching the accessibility manager off makes the check false even with the setting in
        // place.
        shadowOf(accessibility).setEnabled(false);
        assertFalse(DeviceChecks.isAccessibilityEnabled(context));
    }

    @Test
    public void deviceDialogsShowOneButton() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // With the show flag false, no dialog is shown.
        DeviceChecks.showDialog(activity, "知道了", false, "内容", null);
        assertNull(ShadowDialog.getLatestDialog());
        boolean[] clicked = {false};
        DeviceChecks.showDialog(activity, "知道了", true, "内容", new DialogBuilder.DialogClickListener() {
            @Override
            public void onNegative(DialogInterface dialog, int which) {
                clicked[0] = true;
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The message lands in J0 and f is hidden. k is the single button: clicking it calls
        // onNegative and dismisses the dialog.
        assertEquals("内容", ((TextView) dialog.findViewById(R.id.J0)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.f).getVisibility());
        dialog.findViewById(R.id.k).performClick();
        assertTrue(clicked[0]);
        assertFalse(dialog.isShowing());

        // The exit dialog puts its own fixed label on k, shows the given message and cannot be
        // cancelled.
        DeviceChecks.showExitDialog(activity, true, "请卸载调试工具");
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals("退出应用", ((TextView) exit.findViewById(R.id.k)).getText().toString());
        assertEquals("请卸载调试工具", ((TextView) exit.findViewById(R.id.J0)).getText().toString());
        assertFalse(shadowOf(exit).isCancelable());
    }

    @Test
    public void networkInfoAndDeviceValues() {
        // The device info map carries the app package and a device_brand that mirrors Build.BRAND.
        Map<?, ?> device = NetworkUtils.getDeviceInfo();
        assertEquals("com.pelteto.ad", device.get("package"));
        assertEquals(Build.BRAND, device.get("device_brand"));
        assertTrue(NetworkUtils.isNetworkConnected());
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info turns the connectivity check false.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(NetworkUtils.isNetworkConnected());

        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // This address is mapped to null, while another address comes back unchanged.
        shadowOf(info).setMacAddress("02:00:00:00:00:00");
        shadowOf(wifi).setConnectionInfo(info);
        assertNull(NetworkUtils.getWifiMacAddress(context));
        shadowOf(info).setMacAddress("12:34:56:78:9a:bc");
        assertEquals("12:34:56:78:9a:bc", NetworkUtils.getWifiMacAddress(context));
    }

    @Test
    public void resultsCarryTheirTimeAndFailuresTheirMessage() throws Exception {
        // The shared Gson reads the time in yyyy-MM-dd HH:mm:ss form into a LocalDateTime, and
        // toString writes it back as the same text. bizCode 1001 equals Result.LOGIN_EXPIRED.
        Result<?> result = GsonHolder.gson.fromJson("{\"code\":0,\"bizCode\":1001,\"time\":\"2026-12-12 10:20:30\"}", Result.class);
        assertEquals(LocalDateTime.of(2026, 12, 12, 10, 20, 30), result.getTime());
        assertEquals(Result.LOGIN_EXPIRED, result.getBizCode());
        assertTrue(result.toString().contains("\"time\":\"2026-12-12 10:20:30\""));
        // A null time stays null, and a success result with no data serialises to its code alone,
        // so null fields are left out.
        assertNull(GsonHolder.gson.fromJson("{\"time\":null}", Result.class).getTime());
        assertEquals("{\"code\":0}", Result.success(null).toString());

        // The failure is a plain 200 reply whose body parses as a Result with CODE_FAIL and the
        // given message.
        Response response = FailResponses.failResponse(new Request.Builder().url("http://127.0.0.1/").build(), "出错了");
        assertEquals(200, response.code());
        Result<?> fail = GsonHolder.gson.fromJson(response.body().string(), Result.class);
        assertEquals(Result.CODE_FAIL, fail.getCode());
        assertEquals("出错了", fail.getMsg());
    }

    @Test
    public void networkLogIsTaggedAndSilentByDefault() {
        List<String> logged = new ArrayList<>();
        LogStrategy capture = (priority, tag, message) -> logged.add(tag + ":" + message);
        // The strategy passes lines to the given LogStrategy under the tag NET, even when the
        // call's tag is null, and adds no thread line.
        NetworkSetup.createFormatStrategy(capture).log(Log.DEBUG, null, "hello");
        assertTrue(logged.stream().anyMatch(line -> line.startsWith("NET:") && line.contains("hello")));
        assertFalse(logged.stream().anyMatch(line -> line.contains("Thread:")));

        ShadowLog.clear();
        // No NET entry appears afterwards, so this logging stays off in the test setup.
        NetworkSetup.log("quiet");
        assertTrue(ShadowLog.getLogsForTag("NET").isEmpty());
    }

    @Test
    public void guessesComeFromTheTableAndSplitIntoTheirCharacters() {
        // Every name in the table has four characters, so three guesses split into twelve
        // one-character strings.
        for (GuessInfo info : GuessGenerator.guessInfoById.values()) {
            assertEquals(4, info.getName().length());
        }
        List<GuessInfo> guesses = GuessGenerator.randomGuesses(3);
        assertEquals(3, guesses.size());
        List<String> chars = GuessGenerator.splitIntoChars(guesses);
        assertEquals(12, chars.size());
        for (GuessInfo guess : guesses) {
            assertTrue(GuessGenerator.guessInfoById.containsValue(guess));
            for (char c : guess.getName().toCharArray()) {
                // Removing one string per character checks that the split keeps every character,
                // repeats included, and nothing else.
                assertTrue(chars.remove(String.valueOf(c)));
            }
        }
        try {
            // A negative count is rejected with IllegalArgumentException.
            GuessGenerator.randomGuesses(-1);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
