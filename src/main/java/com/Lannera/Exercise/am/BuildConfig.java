package com.Lannera.Exercise.am;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
