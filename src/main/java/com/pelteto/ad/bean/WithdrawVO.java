/*
 * Withdrawal response payload saying whether to show an alert and what its text is. showAlert is
 * boxed, so it stays null when absent.
 */
package com.pelteto.ad.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class WithdrawVO extends BaseData implements Serializable {

    private static final long serialVersionUID = -1764656718872720602L;

    @SerializedName("show_alert")
    private Boolean showAlert;

    @SerializedName("alert")
    private String alert;

}
