/*
 * Wrapper for list responses whose payload sits at data.records; transfer copies this wrapper's
 * code, bizCode and msg into that payload, so callers get one BaseListData that carries both the
 * items and the status.
 */
package com.pelteto.ad.bean;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.time.LocalDateTime;

import app.support.GsonHolder;
import lombok.Data;

@Data
public class LResult<T extends BaseListData> implements Serializable {

    private static final long serialVersionUID = -6343345844601211285L;

    private Integer code;
    private Integer bizCode;
    private String msg;
    private Records<T> data;
    private LocalDateTime time;
    private Object ext;

    public boolean isSuccess() {
        return code != null && code.equals(Result.CODE_SUCCESS);
    }

    @Override
    @NonNull
    public String toString() {
        return GsonHolder.gson.toJson(this);
    }

    public T transfer() {
        // A missing data or records gives null, so callers must check for null before reading
        // either status or items.
        if (null == data || null == data.getRecords()) {
            return null;
        }
        data.getRecords().setCode(code);
        data.getRecords().setBizCode(bizCode);
        data.getRecords().setMsg(msg);
        return data.getRecords();
    }
}
