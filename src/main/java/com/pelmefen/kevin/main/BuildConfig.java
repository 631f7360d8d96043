package com.pelmefen.kevin.main;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
