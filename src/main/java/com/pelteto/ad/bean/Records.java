/*
 * Gson holder for the "records" key, the level between LResult.data and the list payload.
 */
package com.pelteto.ad.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class Records<T extends BaseListData> implements Serializable {
    private static final long serialVersionUID = -3416209803900590648L;

    @SerializedName("records")
    private T records;
}
