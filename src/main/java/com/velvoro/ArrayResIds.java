/*
 * Gathers integer ids for array resources as mutable static fields, one per named array.
 */
package com.velvoro;

public abstract class ArrayResIds {

    /**
     * The fifteen values run contiguously from 2130903040 to 2130903054 in field order, one step
     * per field.
     */
    public static int all_activity_type = 2130903040;
    public static int assignedPs = 2130903041;
    public static int courts = 2130903042;
    public static int district = 2130903043;
    public static int fragments = 2130903044;
    public static int otherPs = 2130903045;
    /**
     * The l1 to l8 variants follow users_profile_frag_static directly, taking the next eight
     * consecutive values.
     */
    public static int users_profile_frag_static = 2130903046;
    public static int users_profile_frag_static_l1 = 2130903047;
    public static int users_profile_frag_static_l2 = 2130903048;
    public static int users_profile_frag_static_l3 = 2130903049;
    public static int users_profile_frag_static_l4 = 2130903050;
    public static int users_profile_frag_static_l5 = 2130903051;
    public static int users_profile_frag_static_l6 = 2130903052;
    public static int users_profile_frag_static_l7 = 2130903053;
    public static int users_profile_frag_static_l8 = 2130903054;
}
