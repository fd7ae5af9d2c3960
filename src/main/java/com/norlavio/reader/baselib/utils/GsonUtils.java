/*
 * Wraps one shared Gson instance for converting objects and JSON text in both directions. The
 * instance lives in a static field that the private constructor fills when the holder class first
 * creates the singleton, so getInstance must have run before any method uses it. Each conversion
 * catches errors, prints the stack trace and returns an empty or null result instead of throwing.
 */
package com.norlavio.reader.baselib.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * description：解析服务器返回的gson的工具类
 */
public class GsonUtils {
    /**
     * Static but assigned in the constructor; null until getInstance has been called once.
     */
    private static Gson gson = null;
    private static class GsonUtilsHolder{
        private static final GsonUtils sInstance = new GsonUtils();
    }
    public static GsonUtils getInstance(){
        return GsonUtilsHolder.sInstance;
    }

    private GsonUtils(){
        gson = new Gson();
    }

    /**
     * 将对象转成json格式
     * @param object Object
     * @return String
     */
    public String gsonString(Object object) {
        // Null input and serialization failures both give an empty string, never null.
        String gsonString = "";
        if (object == null)
            return gsonString;
        if (gson != null) {
            try{
                gsonString = gson.toJson(object);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return gsonString;
    }

    /**
     * 将json格式转成对象
     * @param gsonString String
     * @param cls Class<T>
     * @param <T> T
     * @return T
     */
    public <T> T gsonToBean(String gsonString, Class<T> cls) {
        T t = null;
        // Empty text or a null class gives null without parsing, the same as a parse failure.
        if (TextUtils.isEmpty(gsonString) || cls == null)
            return t;
        if (gson != null) {
            try{
                t = gson.fromJson(gsonString, cls);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return t;
    }

    /**
     * 将json格式转成集合
     * @param gsonString String
     * @param cls Class<T>
     * @param <T> T
     * @return List<T>
     */
    public <T> List<T> gsonToList(String gsonString, Class<T> cls) {
        List<T> list = null;
        if (TextUtils.isEmpty(gsonString) || cls == null)
            return list;
        if (gson != null) {
            try{
                // 逐个元素按cls解析，避免泛型擦除导致元素变成Map
                JsonArray array = gson.fromJson(gsonString, JsonArray.class);
                List<T> result = new ArrayList<>();
                for (JsonElement element : array) {
                    // E.g. [{"id":1},{"id":2}] gives a two-element list of cls objects, built in
                    // array order.
                    result.add(gson.fromJson(element, cls));
                }
                list = result;
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * 将list转成gson的JsonArray
     * @param list List<T>
     * @param <T> T
     * @return JsonArray
     */
    public  <T> JsonArray gsonToJsonArray(List<T> list) {
        JsonArray array = null;
        if (gson != null) {
            try{
                // T is erased here, so the token only says List; a null list becomes JsonNull,
                // getAsJsonArray throws, and null is returned.
                Type type = new TypeToken<List<T>>(){}.getType();
                JsonElement jsonElement = gson.toJsonTree(list, type);
                array = jsonElement.getAsJsonArray();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return array;
    }

    /**
     * 将json格式转成集合
     */
    public static <T> List<T> toObject(String json, Type type) {
        // Forces the singleton into existence so the static gson field is set before use.
        getInstance();
        if (gson != null) {
            try{
                // Empty or null json gives null; type should describe a List of the element type,
                // e.g. new TypeToken<List<Foo>>(){}.getType().
                return gson.fromJson(json, type);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 将json格式转成map的list
     * @param gsonString String
     * @param <T> T
     * @return List<Map<String, T>>
     */
    public <T> List<Map<String, T>> gsonToListMaps(String gsonString) {
        List<Map<String, T>> list = null;
        if (TextUtils.isEmpty(gsonString))
            return list;
        if (gson != null) {
            try{
                // The value type is erased to Object, so values come back as Gson's default types,
                // e.g. numbers as Double and nested objects as maps.
                list = gson.fromJson(gsonString, new TypeToken<List<Map<String, T>>>(){}.getType());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * 将json格式转成map
     * @param gsonString String
     * @param <T> T
     * @return Map<String, T>
     */
    public <T> Map<String, T> gsonToMaps(String gsonString) {
        Map<String, T> map = null;
        if (TextUtils.isEmpty(gsonString))
            return null;
        if (gson != null) {
            try{
                map = gson.fromJson(gsonString, new TypeToken<Map<String, T>>(){}.getType());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return map;
    }

}
