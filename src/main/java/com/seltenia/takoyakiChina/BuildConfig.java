package com.seltenia.takoyakiChina;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
