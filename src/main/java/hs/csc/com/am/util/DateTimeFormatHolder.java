/*
 * Supplies each thread a separate yyyy-MM-dd HH:mm:ss SimpleDateFormat, since that class holds
 * mutable state.
 */
package hs.csc.com.am.util;

import java.text.SimpleDateFormat;

/**
 * Type DateTime    ThreadLocal
 */
final class DateTimeFormatHolder extends ThreadLocal {
    @Override
    protected final Object initialValue() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }
}
