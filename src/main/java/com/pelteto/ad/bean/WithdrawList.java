/*
 * Paged list of withdrawal records built on BaseListData, with the records read from the JSON key
 * data. Each DataDTO is one record: id, amount, coin, state code, creation time, state text and
 * description.
 */
package com.pelteto.ad.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@EqualsAndHashCode(callSuper = true)
public class WithdrawList extends BaseListData implements Serializable {

    private static final long serialVersionUID = 8277414544732132428L;

    @SerializedName("data")
    private List<DataDTO> data;

    @NoArgsConstructor
    @Data
    public static class DataDTO {
        @SerializedName("id")
        private Integer id;

        @SerializedName("amount")
        private Integer amount;

        @SerializedName("coin")
        private Integer coin;

        /**
         * The state is kept as the raw integer. stateDesc carries its text, and nothing here maps
         * one to the other.
         */
        @SerializedName("state")
        private Integer state;

        @SerializedName("created_at")
        private String createdAt;

        @SerializedName("state_desc")
        private String stateDesc;

        @SerializedName("desc")
        private String desc;
    }

}
