/*
 * Gson-mapped page of balance changes, with one BalanceDetail per entry under the "data" key;
 * paging and status fields come from BaseListData.
 */
package com.pelteto.ad.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
@Data
public class BalanceList extends BaseListData implements Serializable {
    private static final long serialVersionUID = -3800697768156317723L;
    @SerializedName("data")
    private List<BalanceDetail> data;

    @Data
    public static class BalanceDetail implements Serializable {
        private static final long serialVersionUID = 4990209356418614784L;

        /**
         * Reward code for bizType; both are Integer, so TYPE_REWARD.equals(bizType) gives false
         * rather than failing when bizType is null.
         */
        public final static Integer TYPE_REWARD = 1;

        @SerializedName("amount")
        private Integer amount;
        @SerializedName("after")
        private Integer after;
        @SerializedName("biz_type")
        private Integer bizType;
        @SerializedName("created_at")
        private String createdAt;
        @SerializedName("biz_desc")
        private String bizDesc;
    }
}
