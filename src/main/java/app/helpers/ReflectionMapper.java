/*
 * Moves data between model objects in three ways: listing the fields of a class and its ancestors,
 * converting an object into another class through a JSON string, and copying same-named fields
 * with skip rules for nulls and zeros. copyFields relies on the field walk, which builds throwaway
 * instances, so the classes involved need an accessible no-argument constructor.
 */
package app.helpers;

import android.util.Log;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import json.JsonConverter;
import json.JsonConverterBuilder;

/*
* this class copy all fields of source object and set it on target object.
* */
public class ReflectionMapper {
    static ReflectionMapper instance;

    public static ReflectionMapper getInstance() {
        if (instance == null)
            instance = new ReflectionMapper();

        return instance;
    }

    /**
     * Walks up the hierarchy by instantiating each level and stops at the first level that
     * declares no fields, so if C extends B extends A and B declares none, A's fields are left
     * out. A level whose instantiation throws is also left out, and the exception is swallowed, so
     * the fields collected so far are returned.
     */
    public <T> ArrayList<Field> getAllFields(Class<T> tClass) {
        ArrayList<Field> list = new ArrayList<>();
        try {
            T d = tClass.newInstance();
            Field[] fields = d.getClass().getDeclaredFields();
            while (fields.length > 0) {
                Collections.addAll(list, fields);
                fields = d.getClass().getSuperclass().getDeclaredFields();
                d = (T) d.getClass().getSuperclass().newInstance();
            }
        } catch (Exception e) {
        }
        return list;
    }

    public <T> ArrayList<Field> getAllFieldsOfObject(Object object) {
        ArrayList<Field> list = new ArrayList<>();
        try {
            // Only the runtime class matters here; the fresh instance, not the given object,
            // drives the walk.
            Object d = object.getClass().newInstance();
            Field[] fields = d.getClass().getDeclaredFields();
            while (fields.length > 0) {
                Collections.addAll(list, fields);
                fields = d.getClass().getSuperclass().getDeclaredFields();
                d = d.getClass().getSuperclass().newInstance();
            }
        } catch (Exception e) {
            Log.d("ContentValues", "getDeclaredModel Error");
        }
        return list;
    }

    public <T, G> List<T> convertList(List<G> objectList, Class<T> toModel) {
        List<T> newObjectList = new ArrayList<>();
        try {
            // A failure caught inside convertObject leaves a null in the list, while an exception
            // escaping it ends the loop and the elements converted so far are returned.
            for (int x = 0; x < objectList.size(); x++) {
                T newObject = convertObject(objectList.get(x), toModel);
                newObjectList.add(newObject);
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
        return newObjectList;
    }

    public <T> T convertObject(Object fromObject, Class<T> toModel) {
        T result = null;
        JsonConverter c = new JsonConverterBuilder().build();
        String jsonString = new JsonConverter().toJson(fromObject);
        try {
            // If toModel has no accessible no-argument constructor this throws and null is
            // returned; otherwise the instance is replaced by the parsed result.
            result = toModel.newInstance();
            result = c.fromJson(jsonString, toModel);
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
        return result;
    }

    public Object copyFields(Object from, Object to) {
        ArrayList<Field> sourceList = getAllFieldsOfObject(from);
        ArrayList<Field> targetList = getAllFieldsOfObject(to);
        for (Field source : sourceList) {
            for (Field target : targetList) {
                if (source.getName().equals(target.getName()))
                {
                    // Types must be identical, so int to long or Integer to int is skipped.
                    if (source.getType() == target.getType()) {
                        target.setAccessible(true);
                        source.setAccessible(true);
                        try {
                            if (source.getType() == Long.class || source.getType() == Integer.class) {
                                if (source.get(from) != null) {
                                    target.set(to, source.get(from));
                                }
                            } else if (source.getType() == long.class || source.getType() == int.class) {
                                if (!source.get(from).toString().equals("0"))
                                    target.set(to, source.get(from));
                            } else {
                                if (source.get(from) != null)
                                    target.set(to, source.get(from));
                            }

                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }
        return to;
    }
}
