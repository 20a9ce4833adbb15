package com.renrira.ssms.service;

import com.google.gson.JsonArray;
import com.renrira.ssms.Interfaces.OnSuccessListener;
import com.renrira.ssms.util.CollectionsUtil;
import com.renrira.ssms.util.Util;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Turns a call's JSON array into a list of the given type for the listener; a null array gives an
 * empty list.
 */
public class JsonArrayToListConverter<T> implements OnSuccessListener<JsonArray> {

    private final OnSuccessListener<List<T>> listener;
    private final Type type;

    public JsonArrayToListConverter(OnSuccessListener<List<T>> listener, Type type) {
        this.listener = listener;
        this.type = type;
    }

    @Override
    public void onSuccess(JsonArray array) {
        List<T> list = array == null ? null : Util.convert(array.toString(), type);
        listener.onSuccess(CollectionsUtil.emptyOrList(list));
    }
}
