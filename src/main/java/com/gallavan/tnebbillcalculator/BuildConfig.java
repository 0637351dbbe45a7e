package com.gallavan.tnebbillcalculator;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
