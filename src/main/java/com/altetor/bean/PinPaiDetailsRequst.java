/*
 * An empty public class with no fields or methods, so its instances carry no data.
 */
package com.altetor.bean;

public class PinPaiDetailsRequst {
}
