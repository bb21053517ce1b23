/*
 * Two constant int arrays. attrIdsPrimary holds eight values and attrIdsSecondary holds six, three
 * of which also appear in the primary array.
 */
package app.theme;

public final class AttributeIds {

    public static final int[] attrIdsPrimary = {
            2130968996,
            2130968997,
            2130968998,
            2130968999,
            2130969000,
            2130969001,
            2130969002,
            2130969003
    };

    public static final int[] attrIdsSecondary = {
            2130968996,
            2130968997,
            2130969003,
            2130969004,
            2130969005,
            2130969006
    };

}
