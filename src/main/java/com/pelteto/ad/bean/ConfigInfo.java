package com.pelteto.ad.bean;

import g0.c_2;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@EqualsAndHashCode(callSuper = true)
@Data
public class ConfigInfo extends BaseData implements Serializable {
    /**
     * noticeOn is a String, so compare it with NOTICE_ON by equals, not as a number.
     */
    public static final String NOTICE_ON = "1";
    private static final long serialVersionUID = -80254773924485698L;

    @c_2("configs")
    private ConfigsDTO configs;

    /**
     * ConfigsDTO is not Serializable, so serializing a ConfigInfo with non-null configs fails.
     */
    @NoArgsConstructor
    @Data
    public static class ConfigsDTO {
        @c_2("qq_num")
        private String qqNum;
        @c_2("qq_desc")
        private String qqDesc;
        @c_2("qq_group_num")
        private String qqGroupNum;
        /**
         * Null when the server omits them; callers must handle that before unboxing.
         */
        @c_2("ad_throttle_before")
        private Integer adThrottleBefore;
        @c_2("ad_throttle_after")
        private Integer adThrottleAfter;
        @c_2("notice_on")
        private String noticeOn;
        @c_2("notice_text")
        private String noticeText;
    }
}
