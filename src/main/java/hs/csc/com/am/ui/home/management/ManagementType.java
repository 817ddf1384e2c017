/*
 * Fixed set of seven tile kinds. ordinal() follows declaration order, so inserting a constant
 * shifts the ordinals of those after it.
 */
package hs.csc.com.am.ui.home.management;

/**
 * Kinds of tiles on the management grid.
 */
public enum ManagementType {
    MANAGEMENT_WAREHOUSE, MANAGEMENT_UNDER_SALE, MANAGEMENT_FOR_SALE, MANAGEMENT_AUDIT_LIST,
    MANAGEMENT_FOR_KILL, MANAGEMENT_FOR_COUPON, MANAGEMENT_FOR_LIVEPLAYER
}
