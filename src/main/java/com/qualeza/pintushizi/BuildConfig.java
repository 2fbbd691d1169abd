package com.qualeza.pintushizi;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
