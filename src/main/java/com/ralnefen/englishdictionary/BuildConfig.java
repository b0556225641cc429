package com.ralnefen.englishdictionary;

public final class BuildConfig {
}
