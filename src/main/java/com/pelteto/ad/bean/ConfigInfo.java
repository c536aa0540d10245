/*
 * Gson-mapped configuration response: status fields from BaseData plus a nested ConfigsDTO holding
 * contact numbers, ad throttle values and a notice switch with its text.
 */
package com.pelteto.ad.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@EqualsAndHashCode(callSuper = true)
@Data
public class ConfigInfo extends BaseData implements Serializable {
    /**
     * String value of noticeOn that marks the notice as on; NOTICE_ON.equals(noticeOn) gives false
     * when the field is null.
     */
    public static final String NOTICE_ON = "1";
    private static final long serialVersionUID = -80254773924485698L;

    @SerializedName("configs")
    private ConfigsDTO configs;

    @NoArgsConstructor
    @Data
    public static class ConfigsDTO {
        @SerializedName("qq_num")
        private String qqNum;
        @SerializedName("qq_desc")
        private String qqDesc;
        @SerializedName("qq_group_num")
        private String qqGroupNum;
        @SerializedName("ad_throttle_before")
        private Integer adThrottleBefore;
        @SerializedName("ad_throttle_after")
        private Integer adThrottleAfter;
        @SerializedName("notice_on")
        private String noticeOn;
        @SerializedName("notice_text")
        private String noticeText;
    }
}
