package com.pelteto.ad.bean;

import g0.c_2;

import java.io.Serializable;

import lombok.Data;

@Data
public class Records<T extends BaseListData> implements Serializable {
    private static final long serialVersionUID = -3416209803900590648L;

    /**
     * Nested under "records" inside the envelope's data field; LResult.transfer unwraps it.
     */
    @c_2("records")
    private T records;
}
