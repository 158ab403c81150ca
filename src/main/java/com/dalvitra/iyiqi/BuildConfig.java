package com.dalvitra.iyiqi;

/**
 * Build flags. Request bodies are logged only in a debug build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
