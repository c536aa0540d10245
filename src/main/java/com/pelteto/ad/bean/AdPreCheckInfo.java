package com.pelteto.ad.bean;

/**
 * Answer of the reward pre-check; it carries only what BaseData holds.
 */
public class AdPreCheckInfo extends BaseData {
}
