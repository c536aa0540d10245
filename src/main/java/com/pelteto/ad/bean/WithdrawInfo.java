/*
 * Withdrawal options payload holding a coin balance, a money amount and a list of selectable
 * items. Each item keeps amount and times as raw JSON strings and converts them on demand.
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
public class WithdrawInfo extends BaseData implements Serializable {

    private static final long serialVersionUID = -6520553320260547963L;

    @SerializedName("coin")
    private Integer coin;

    @SerializedName("money")
    private Integer money;

    @SerializedName("withdraw_items")
    private List<WithdrawItemsDTO> withdrawItems;

    @NoArgsConstructor
    @Data
    public static class WithdrawItemsDTO {
        @SerializedName("amount")
        private String amount;

        @SerializedName("times")
        private String times;

        /**
         * check and checkAble have no JSON key mapping and start false through the field
         * initialisers.
         */
        private boolean check = false;
        private boolean checkAble = false;

        public Integer getCoin() {
            if (amount == null || amount.isEmpty()) {
                return 0;
            }
            // Example: amount "1.5" gives 1.5 × 10000 = 15000. The int cast truncates toward zero,
            // and text that is not a number throws NumberFormatException.
            return (int) (Float.parseFloat(amount) * 10000);
        }

        public Integer getTime() {
            if (times == null || times.isEmpty()) {
                return 0;
            }
            // A string that is not an integer, such as "2.0", throws NumberFormatException.
            return Integer.parseInt(times);
        }
    }
}
