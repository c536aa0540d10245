/*
 * BaseData subtype with no fields of its own, for empty payloads.
 */
package com.pelteto.ad.bean;

public class Temp extends BaseData {
}
