package com.tordetec.cssk;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
