/*
 * Gives each thread its own yyyy-MM-dd SimpleDateFormat, because that class keeps mutable parsing
 * state.
 */
package hs.csc.com.am.util;

import java.text.SimpleDateFormat;

/**
 * Type Date    ThreadLocal
 */
final class DateFormatHolder extends ThreadLocal {
    @Override
    protected final Object initialValue() {
        return new SimpleDateFormat("yyyy-MM-dd");
    }
}
