package com.solritor.boxboxcraft.survival19;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
}
