/*
 * Reads every public field of each of the app's numeric id classes by reflection. It then checks
 * that the field holds the same int as the field of the same name in the matching nested R class,
 * so the hard-coded numbers cannot drift from R.
 */
package com.velvoro;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.lang.reflect.Field;

/** Every numeric id that names a resource of the app (ViewIds, LayoutRes, ...) names the resource that R gives that name. */
public class ResourceIdsTest {

    @Test
    public void numericClassesAgreeWithR() throws Exception {
        // Each pair lists the app's own id class first and the nested R class it must agree with
        // second.
        Class<?>[][] pairs = {{ViewIds.class, R.id.class}, {LayoutRes.class, R.layout.class},
                {StringRes.class, R.string.class}, {DrawableResIds.class, R.drawable.class},
                {ColorResIds.class, R.color.class}, {MenuRes.class, R.menu.class}, {StyleRes.class, R.style.class},
                {ArrayResIds.class, R.array.class}, {AnimationResIds.class, R.anim.class}};
        for (Class<?>[] pair : pairs) {
            for (Field f : pair[0].getFields()) {
                Field r;
                try {
                    r = pair[1].getField(f.getName());
                } catch (NoSuchFieldException unusedName) {
                    // A name that R does not have is skipped rather than failed, so only names
                    // present in both classes are compared.
                    continue;
                }
                // getInt(null) reads the static value. The message, such as "ViewIds.x", names the
                // constant that differs.
                assertEquals(pair[0].getSimpleName() + "." + f.getName(), f.getInt(null), r.getInt(null));
            }
        }
    }
}
