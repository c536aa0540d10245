/*
 * Turns Retrofit calls into EventBus events. enqueue and enqueueList run the call asynchronously
 * and route each callback to a dispatch method that knows the expected result class. On success
 * the body's transfer() result is posted. On a failed call or an unsuccessful body, a fresh
 * instance of that class is created by reflection, marked with initError or setResult, and posted
 * instead. Callers therefore learn outcomes only through the bus.
 */
package remote;

import android.util.Log;

import com.pelteto.ad.bean.BaseData;
import com.pelteto.ad.bean.BaseListData;
import com.pelteto.ad.bean.LResult;
import com.pelteto.ad.bean.Result;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseRequester {

    /**
     * Simple name of the concrete subclass, e.g. UserDataSourceProvider, used as the log tag.
     */
    public final String tag = getClass().getSimpleName();

    /**
     * clazz needs an accessible no-argument constructor and must extend BaseData; otherwise the
     * error path can only log.
     */
    public void enqueue(Call call,Class clazz){
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                dispatchFailure(call,t,clazz);
            }

            @Override
            public void onResponse(Call call, Response response) {
                dispatchResponse(call,response,clazz);
            }
        });
    }

    //响应体为 LResult 的列表请求
    public void enqueueList(Call call,Class clazz){
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                dispatchListFailure(call,t,clazz);
            }

            @Override
            public void onResponse(Call call, Response response) {
                dispatchListResponse(call,response,clazz);
            }
        });
    }

    /**
     * A clazz that is not a BaseListData makes the cast throw inside the try, so nothing is posted
     * and only the log line appears.
     */
    private void dispatchListFailure(Call call, Throwable t,Class clazz){
        Log.d(tag,"onFailure:"+t.getMessage());
        BaseData listData = null;
        try {
            listData = (BaseListData) clazz.newInstance();
        }catch (Exception e){
            Log.e(tag,"clazz:"+clazz+" 实例化异常");
        }
        if (listData != null){
            listData.initError();
            EventBus.getDefault().post(listData);
        }
    }

    private void dispatchListResponse(Call call, Response response,Class clazz){
        LResult result = (LResult) response.body();
        if (result != null && result.isSuccess()) {
            EventBus.getDefault().post(result.transfer());
        } else {
            BaseData listData = null;
            try {
                listData = (BaseListData) clazz.newInstance();
            }catch (Exception e){
                Log.e(tag,"clazz:"+clazz+" 实例化异常");
            }
            if (listData != null){
                // result may be null here and is passed on as is.
                listData.setResult(result);
                EventBus.getDefault().post(listData);
            }
        }
    }

    private void dispatchFailure(Call call, Throwable t,Class clazz){
        Log.d(tag,"onFailure:"+t.getMessage());
        BaseData data = null;
        try {
            data = (BaseData) clazz.newInstance();
        }catch (Exception e){
            Log.e(tag,"clazz:"+clazz+" 实例化异常");
        }
        if (data != null){
            data.initError();
            EventBus.getDefault().post(data);
        }
    }

    private void dispatchResponse(Call call, Response response, Class clazz){
        Result result = (Result) response.body();
        // A null body, as Retrofit gives for a non-success HTTP status, skips transfer and leads
        // to the error event.
        if (result != null && result.isSuccess()) {
            EventBus.getDefault().post(result.transfer());
        } else {
            BaseData data = null;
            try {
                data = (BaseData) clazz.newInstance();
            }catch (Exception e){
                Log.e(tag,"clazz:"+clazz+" 实例化异常");
            }
            if (data != null){
                data.setResult(result);
                EventBus.getDefault().post(data);
            }
        }
    }
}
