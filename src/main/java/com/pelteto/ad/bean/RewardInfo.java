package com.pelteto.ad.bean;

import g0.c_2;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RewardInfo extends BaseData implements Serializable {

    /**
     * Changing this value stops previously serialized instances from deserializing.
     */
    private static final long serialVersionUID = 3367306689708285305L;

    @c_2("coin")
    private Integer coin;

    @c_2("ecpm")
    private Integer ecpm;

}
