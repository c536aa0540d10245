/*
 * User payload holding id, token, nickname, avatar and an is_real flag, each mapped from the JSON
 * key in its annotation. It also carries a type value.
 */
package com.pelteto.ad.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class UserInfo extends BaseData {

    public static final Integer TYPE_LOGIN = 1;
    public static final Integer TYPE_FETCH_INFO = 2;

    @SerializedName("id")
    private Integer id;

    @SerializedName("token")
    private String token;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("is_real")
    private Integer isReal;

    /**
     * type has no SerializedName, so Gson reads it under its field name.
     */
    private Integer type;

}
