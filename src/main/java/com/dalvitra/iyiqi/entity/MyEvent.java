/*
 * Holds one public, mutable int position, given at construction.
 */
package com.dalvitra.iyiqi.entity;

public class MyEvent {
	public int position;

    public MyEvent(int position) {
        this.position = position;
    }
}
