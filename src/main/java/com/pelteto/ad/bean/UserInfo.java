package com.pelteto.ad.bean;

import g0.c_2;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class UserInfo extends BaseData {

    public static final Integer TYPE_LOGIN = 1;
    public static final Integer TYPE_FETCH_INFO = 2;

    @c_2("id")
    private Integer id;

    @c_2("token")
    private String token;

    @c_2("nickname")
    private String nickname;

    @c_2("avatar")
    private String avatar;

    @c_2("is_real")
    private Integer isReal;

    /**
     * Unlike the other fields, this has no key annotation. It is meant to hold TYPE_LOGIN or
     * TYPE_FETCH_INFO.
     */
    private Integer type;

}
