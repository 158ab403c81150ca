/*
 * Has no fields or methods, so an instance carries no data at all.
 */
package com.dalvitra.iyiqi.entity;

public class PassWordSeting {
}
