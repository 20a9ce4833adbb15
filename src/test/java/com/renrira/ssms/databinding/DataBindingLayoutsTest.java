package com.renrira.ssms.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import org.robolectric.RuntimeEnvironment;
import androidx.viewbinding.ViewBinding;

import com.renrira.ssms.BR;
import com.renrira.ssms.DataBinderMapperImpl;
import com.renrira.ssms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Objects;

/** The binding classes and their layouts: the mapper's tables, the BR names, and every layout's views. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Default));

    /**
     * A layout is known to the mapper by its tag exactly when a *BindingImpl exists for it; each such
     * layout carries the root tag and binds to its Impl through DataBindingUtil, by inflating its
     * layout id and by binding an inflated root; the BR names read back through the mapper.
     */
    @Test
    public void mapperTablesAgreeForEveryLayout() throws Exception {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int bound = 0;
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            int id = field.getInt(null);
            String tag = "layout/" + name + "_0";
            Class<?> impl = bindingClass(name, "BindingImpl");
            assertEquals(name, impl == null ? 0 : id, mapper.getLayoutId(tag));
            if (impl == null) {
                continue;
            }
            ViewDataBinding inflated = DataBindingUtil.inflate(inflater, id, null, false);
            assertSame(name, impl, inflated.getClass());
            View root = inflater.inflate(id, null, false);
            assertEquals(tag, root.getTag());
            assertSame(name, impl, Objects.requireNonNull(DataBindingUtil.bind(root)).getClass());
            bound++;
        }
        assertEquals(37, bound);
        for (Field field : BR.class.getFields()) {
            assertEquals(field.getName(), DataBindingUtil.convertBrIdToString(field.getInt(null)));
        }
    }

    /** Every app layout that has a binding class inflates through it: its views have the ids and types it casts to. */
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        int count = 0;
        for (String file : Objects.requireNonNull(new File("src/main/res/layout").list())) {
            Class<?> binding = bindingClass(file.replace(".xml", ""), "Binding");
            if (binding == null) {
                continue;
            }
            Object result = binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            View root = result instanceof ViewBinding ? ((ViewBinding) result).getRoot() : ((ViewDataBinding) result).getRoot();
            assertNotNull(file, root);
            count++;
        }
        assertEquals(128, count);
    }

    private static Class<?> bindingClass(String layout, String suffix) {
        StringBuilder name = new StringBuilder();
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        try {
            return Class.forName("com.renrira.ssms.databinding." + name + suffix);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
