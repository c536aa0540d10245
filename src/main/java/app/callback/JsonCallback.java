/*
 * Callback that receives one parsed org.json JSONObject through onJson.
 */
package app.callback;

import org.json.JSONObject;

/**
 * JSON回调接口
 */
public interface JsonCallback {
    void onJson(JSONObject jsonObject);
}
