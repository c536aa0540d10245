/*
 * Wraps one API response: a status code, optional business code, message, a BaseData payload, a
 * timestamp and an extra object. The success and fail factories set code to 0 or -1. isSuccess
 * tests the code. transfer moves the status fields onto the payload so callers can keep just the
 * payload.
 */
package com.pelteto.ad.bean;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;
import app.support.GsonHolder;

@Data
public class Result<T extends BaseData> implements Serializable {
    private static final long serialVersionUID = -6343345844601211285L;
    public static final String MSG_ERROR = "请求失败，请重试";
    public static final Integer CODE_SUCCESS = 0;
    public static final Integer CODE_FAIL = -1;
    public static final Integer LOGIN_EXPIRED = 1001;

    private Integer code;
    private Integer bizCode;
    private String msg;
    private T data;
    private LocalDateTime time;
    private Object ext;

    public static <T extends BaseData> Result<T> success(T data) {
        Result<T> result = new Result<T>();
        result.setCode(CODE_SUCCESS);
        result.setData(data);
        return result;
    }

    public static <T extends BaseData> Result<T> fail(String msg) {
        Result<T> result = new Result<T>();
        result.setCode(CODE_FAIL);
        result.setMsg(msg);
        return result;
    }

    /**
     * A null code, as when the response omits it, counts as failure. equals compares values, so
     * boxing does not matter.
     */
    public boolean isSuccess() {
        return code != null && code.equals(CODE_SUCCESS);
    }

    /**
     * Copies code, bizCode and msg into the data object.
     *
     * @return data
     */
    public T transfer() {
        // With null data nothing is copied and null is returned, so the status fields are dropped.
        if (data != null) {
            data.setCode(code);
            data.setBizCode(bizCode);
            data.setMsg(msg);
        }
        return data;
    }

    @NonNull
    @Override
    public String toString() {
        return GsonHolder.gson.toJson(this);
    }

}
