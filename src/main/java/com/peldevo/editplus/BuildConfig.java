package com.peldevo.editplus;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
