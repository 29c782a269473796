package com.melrotec.chicken.brave.jump;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
