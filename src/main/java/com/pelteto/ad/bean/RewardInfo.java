/*
 * Reward payload holding a coin count and an ecpm value, read from the JSON keys coin and ecpm,
 * plus BaseData's fields.
 */
package com.pelteto.ad.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RewardInfo extends BaseData implements Serializable {

    private static final long serialVersionUID = 3367306689708285305L;

    @SerializedName("coin")
    private Integer coin;

    @SerializedName("ecpm")
    private Integer ecpm;

}
