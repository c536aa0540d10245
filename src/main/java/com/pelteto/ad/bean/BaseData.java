/*
 * Common status carried by response beans: a code, a bizCode and a message, copied from a Result
 * or LResult, or set to the failure code and error message when none is given. isSuccess and
 * isLogout only read these fields, so a bean must be filled by setResult or initError before they
 * give a meaningful answer.
 */
package com.pelteto.ad.bean;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class BaseData implements Serializable {
    private static final long serialVersionUID = 6455182216480804473L;

    private Integer bizCode;
    private Integer code;
    private String msg;

    public void setResult(Result result) {
        if (result != null) {
            code = result.getCode();
            bizCode = result.getBizCode();
            msg = result.getMsg();
        } else {
            code = Result.CODE_FAIL;
            msg = Result.MSG_ERROR;
        }
    }

    public void setResult(LResult result) {
        if (result != null) {
            code = result.getCode();
            bizCode = result.getBizCode();
            msg = result.getMsg();
        } else {
            code = Result.CODE_FAIL;
            msg = Result.MSG_ERROR;
        }
    }

    public boolean isLogout() {
        return bizCode != null && bizCode.equals(Result.LOGIN_EXPIRED);
    }

    public boolean isSuccess() {
        return code != null && code.equals(Result.CODE_SUCCESS);
    }

    public void initError() {
        this.code = Result.CODE_FAIL;
        this.msg = Result.MSG_ERROR;
    }
}
