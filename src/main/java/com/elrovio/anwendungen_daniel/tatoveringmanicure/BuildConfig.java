package com.elrovio.anwendungen_daniel.tatoveringmanicure;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
    public final static boolean DEBUG = false;
}
