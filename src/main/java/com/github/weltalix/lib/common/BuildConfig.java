package com.github.weltalix.lib.common;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.github.weltalix.lib.common";
    public static final String BUILD_TYPE = "release";
}
