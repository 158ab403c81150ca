/*
 * Supplies a fresh Holder each time the banner builds a page.
 */
package com.dalvitra.iyiqi.bigkoo.convenientbanner.holder;

/**
 * Makes a new page holder for each banner page.
 */
public interface CBViewHolderCreator {
    Holder createHolder();
}
