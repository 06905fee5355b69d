/*
 * Narrows a list to the items that have some named field whose value, read by reflection and
 * turned into text, contains every space-separated keyword regardless of case, keeping the
 * original order.
 */
package app.helpers;

import android.util.Log;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ListFilter {
    static ListFilter instance;
    public static ListFilter getInstance() {
        if (instance == null)
            instance = new ListFilter();
        return instance;
    }

    /**
     * Only fields declared by the item's own class are searched, not inherited ones; returns null
     * for a missing field, a null value or a failed read.
     */
    private <T> String getFieldValueAsString(T search, String field) {
        for (Field f : search.getClass().getDeclaredFields()) {
            if (f.getName().equals(field)) {
                f.setAccessible(true);
                try {
                    Object value = f.get(search);
                    if (value != null)
                        return value.toString();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    Log.d("ContentValues", "listSearch: " + e);
                }
            }
        }
        return null;
    }

    /**
     * An empty keyword string returns the given list object itself, not a copy; an empty fields
     * list matches nothing.
     */
    public <T> List<T> filterByKeywords(List<T> currentList, List<String> fields, String keywords) {
        if (keywords.isEmpty())
            return currentList;
        List<T> finalList = new ArrayList<>();
        for (T item : currentList) {
            for (String field : fields) {
                String value = getFieldValueAsString(item, field);
                if (value == null)
                    continue;
                // an item matches when one of its fields contains every keyword
                boolean filter = true;
                // Every keyword must occur within the same field, e.g. "ali rez" matches a field
                // holding "Alireza" but not two fields holding "Ali" and "Reza".
                for (String str : keywords.split(" ")) {
                    if (!value.toLowerCase().contains(str.toLowerCase())) {
                        filter = false;
                        break;
                    }
                }
                if (filter) {
                    finalList.add(item);
                    // Skips the remaining fields so an item is added at most once.
                    break;
                }
            }
        }
        return finalList;
    }
}
