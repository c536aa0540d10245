package com.pelteto.ad.bean;

import g0.c_2;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@EqualsAndHashCode(callSuper = true)
public class WithdrawList extends BaseListData implements Serializable {

    private static final long serialVersionUID = 8277414544732132428L;

    /**
     * Each entry's amount is an Integer here, while WithdrawInfo items hold amount as a String.
     */
    @c_2("data")
    private List<DataDTO> data;

    @NoArgsConstructor
    @Data
    public static class DataDTO {
        @c_2("id")
        private Integer id;

        @c_2("amount")
        private Integer amount;

        @c_2("coin")
        private Integer coin;

        @c_2("state")
        private Integer state;

        /**
         * Kept as the raw string; no date parsing happens in this class.
         */
        @c_2("created_at")
        private String createdAt;

        @c_2("state_desc")
        private String stateDesc;

        @c_2("desc")
        private String desc;
    }

}
