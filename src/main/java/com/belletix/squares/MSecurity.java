package com.belletix.squares;

/**
 * Held by MSharedPreferences; the preferences are stored in plain form, so it has nothing to do.
 */
public class MSecurity {
}
