package com.pelteto.ad.bean;

import g0.c_2;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality and hash include BaseListData's paging fields and BaseData's result fields, not only
 * data.
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class BalanceList extends BaseListData implements Serializable {
    private static final long serialVersionUID = -3800697768156317723L;
    @c_2("data")
    private List<BalanceDetail> data;

    @Data
    public static class BalanceDetail implements Serializable {
        private static final long serialVersionUID = 4990209356418614784L;

        /**
         * Compare against bizType with equals, since both sides are boxed Integers.
         */
        public final static Integer TYPE_REWARD = 1;

        /**
         * Raw server value; amount and after are kept as whole Integers with no scaling applied
         * here.
         */
        @c_2("amount")
        private Integer amount;
        @c_2("after")
        private Integer after;
        @c_2("biz_type")
        private Integer bizType;
        @c_2("created_at")
        private String createdAt;
        @c_2("biz_desc")
        private String bizDesc;
    }
}
