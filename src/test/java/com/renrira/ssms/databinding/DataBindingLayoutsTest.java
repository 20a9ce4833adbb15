package com.renrira.ssms.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import com.renrira.ssms.DataBinderMapperImpl;
import com.renrira.ssms.R;
import com.renrira.ssms.testing.AppTest;

import org.junit.Test;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Objects;

/** The binding classes and their layouts: every layout the mapper names, and every layout's views. */
public class DataBindingLayoutsTest extends AppTest {
    private final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app(), R.style.Theme_Default));

    /**
     * Each layout the mapper names by its tag carries that tag on its root and binds to one binding
     * class through DataBindingUtil, by inflating its layout id and by binding an inflated root.
     */
    @Test
    public void everyLayoutTheMapperNamesInflatesAndBinds() throws Exception {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        for (Field field : R.layout.class.getFields()) {
            String tag = "layout/" + field.getName() + "_0";
            int id = field.getInt(null), named = mapper.getLayoutId(tag);
            if (named == 0) {
                continue;
            }
            assertEquals(tag, id, named);
            ViewDataBinding inflated = DataBindingUtil.inflate(inflater, id, null, false);
            assertNotNull(tag, inflated);
            View root = inflater.inflate(id, null, false);
            assertEquals(tag, root.getTag());
            assertSame(tag, inflated.getClass(), Objects.requireNonNull(DataBindingUtil.bind(root)).getClass());
        }
    }

    /** Every app layout that has a binding class inflates through it: its views have the ids and types it casts to. */
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        for (String file : Objects.requireNonNull(new File("src/main/res/layout").list())) {
            Class<?> binding = bindingClass(file.replace(".xml", ""));
            if (binding == null) {
                continue;
            }
            Object result = binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            View root = result instanceof ViewBinding ? ((ViewBinding) result).getRoot() : ((ViewDataBinding) result).getRoot();
            assertNotNull(file, root);
        }
    }

    private static Class<?> bindingClass(String layout) {
        StringBuilder name = new StringBuilder();
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        try {
            return Class.forName("com.renrira.ssms.databinding." + name + "Binding");
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
