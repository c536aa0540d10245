package com.pelteto.ad.bean;

import g0.c_2;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@EqualsAndHashCode(callSuper = true)
public class WithdrawInfo extends BaseData implements Serializable {

    private static final long serialVersionUID = -6520553320260547963L;

    @c_2("coin")
    private Integer coin;

    @c_2("money")
    private Integer money;

    @c_2("withdraw_items")
    private List<WithdrawItemsDTO> withdrawItems;

    @NoArgsConstructor
    @Data
    public static class WithdrawItemsDTO {
        @c_2("amount")
        private String amount;

        @c_2("times")
        private String times;

        /**
         * These flags have no key annotation and always start false.
         */
        private boolean check = false;
        private boolean checkAble = false;

        public Integer getCoin() {
            if (amount == null || amount.isEmpty()) {
                return 0;
            }
            // Scales the decimal string by 10000 and truncates toward zero, e.g. "1.5" gives
            // 15000. Text that is not a number throws NumberFormatException.
            return (int) (Float.parseFloat(amount) * 10000);
        }

        public Integer getTime() {
            if (times == null || times.isEmpty()) {
                return 0;
            }
            // A non-integer string such as "2.0" throws NumberFormatException; only null or empty
            // gives 0.
            return Integer.parseInt(times);
        }
    }
}
