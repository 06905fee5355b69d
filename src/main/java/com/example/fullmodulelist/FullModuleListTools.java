/*
 * Shared helpers for the module list, reached through a lazily created singleton. They cover digit
 * conversion, dp-to-pixel scaling, sized menu titles, reflective field listing and filtering, and
 * copying objects between classes by a JSON round trip. The adapter uses the mapper to build its
 * display copies and uses getCustomTitle for popup entries. listFilter reads fields by name
 * through reflection, so search words must match the declared field names of the item's own class.
 */
package com.example.fullmodulelist;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;
import android.util.Log;

import androidx.annotation.Keep;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import json.JsonConverter;
import json.JsonConverterBuilder;

@Keep
class FullModuleListTools {
   private static FullModuleListTools sInstance = null;

   /**
    * Synchronized so two threads cannot each create an instance on first use.
    */
   public static synchronized FullModuleListTools inst() {
      if (sInstance == null) {
         sInstance = new FullModuleListTools();
      }

      return sInstance;
   }

   // Replaces Persian digits and the Arabic thousands separator with their Latin forms.
   public static String toNumberLatin(String string) {
      String persianDigits = "۰۱۲۳۴۵۶۷۸۹";
      String intyDigits = "0123456789";
      String[] digits = new String[]{persianDigits, intyDigits};
      char[][] charDigits = new char[digits.length][];

      int i;
      for (i = 0; i < digits.length; ++i) {
         charDigits[i] = digits[i].toCharArray();
      }

      String sorted = string;

      // Each of the ten digits in the first row is replaced by the character at the same index in
      // the second row.
      for (i = 0; i <= 9; ++i) {
         sorted = sorted.replace(charDigits[0][i], charDigits[1][i]);
      }

      sorted = sorted.replace("٬", ",");
      return sorted;
   }

   public int dpToPx(int dp) {
      // Rounds to the nearest pixel by adding 0.5 before truncating: 13 dp at density 1.5 gives
      // 19.5 + 0.5 = 20.
      return (int) ((float) dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
   }

   public SpannableString getCustomTitle(String title) {
      return getCustomTitle(title, 0);
   }

   public SpannableString getCustomTitle(String title, int textSize) {
      return getCustomTitle(title, textSize, 0);
   }

   public SpannableString getCustomTitle(String title, int textSize, int paddingBottom) {
      FullModuleListTools.CustomTitleSpan customTitleSpan = new FullModuleListTools.CustomTitleSpan(textSize, paddingBottom);
      SpannableString spannableString = new SpannableString(title);
      // The span covers the whole title.
      spannableString.setSpan(customTitleSpan, 0, spannableString.length(), 33);
      return spannableString;
   }

   public <T> ArrayList<Field> getDeclaredModel(Class<T> clazz) {
      ArrayList<Field> fields = new ArrayList<>();

      try {
         T model = clazz.newInstance();
         Field[] declaredFields = model.getClass().getDeclaredFields();

         // Collects the class's fields, then each superclass's, stopping at the first ancestor
         // that declares none. Each ancestor must be instantiable, because an exception ends the
         // walk and returns the fields gathered so far.
         while (declaredFields.length > 0) {
            Collections.addAll(fields, declaredFields);
            declaredFields = model.getClass().getSuperclass().getDeclaredFields();
            model = (T) model.getClass().getSuperclass().newInstance();
         }
      } catch (Exception e) {
      }

      return fields;
   }

   public <T> ArrayList<Field> getDeclaredModel(Object obj) {
      ArrayList<Field> fields = new ArrayList<>();

      try {
         Object model = obj.getClass().newInstance();
         Field[] declaredFields = model.getClass().getDeclaredFields();

         // Same walk as the Class overload, starting from the runtime class of obj, which needs a
         // no-argument constructor.
         while (declaredFields.length > 0) {
            Collections.addAll(fields, declaredFields);
            declaredFields = model.getClass().getSuperclass().getDeclaredFields();
            model = model.getClass().getSuperclass().newInstance();
         }
      } catch (Exception e) {
      }

      return fields;
   }

   public <T> List<T> listFilter(T object, String searchWord, String filter) {
      return listFilter(Collections.singletonList(object), Collections.singletonList(searchWord), filter);
   }

   public <T> List<T> listFilter(T object, List<String> searchWords, String filter) {
      return listFilter(Collections.singletonList(object), searchWords, filter);
   }

   public <T> List<T> listFilter(List<T> list, String searchWord, String filter) {
      return listFilter(list, Collections.singletonList(searchWord), filter);
   }

   // Keeps the items where one of the named fields contains every space-separated word of the filter.
   public <T> List<T> listFilter(List<T> list, List<String> searchWords, String filter) {
      // An empty filter returns the input list itself, not a copy.
      if (filter.isEmpty()) {
         return list;
      } else {
         List<T> result = new ArrayList<>();

         items:
         for (T object : list) {
            for (String searchWord : searchWords) {
               String fieldValue = getFieldValue(object, searchWord);
               if (fieldValue == null) {
                  continue;
               }

               boolean all_contains = true;
               // Every word must appear, ignoring case: the filter "ab cd" keeps the value "ABxCD"
               // but not "ABxC".
               for (String string : filter.split(" ")) {
                  if (!fieldValue.toLowerCase().contains(string.toLowerCase())) {
                     all_contains = false;
                     break;
                  }
               }

               if (all_contains) {
                  result.add(object);
                  // Moves to the next item once one field matches, so an item is added at most
                  // once.
                  continue items;
               }
            }
         }

         return result;
      }
   }

   public <T, G> List<T> listModelMapper(List<G> list, Class<T> tClass) {
      List<T> result = new ArrayList<>();

      // An exception stops the mapping and returns the items mapped so far; a null from
      // modelMapper is added as an entry.
      try {
         for (int i = 0; i < list.size(); ++i) {
            T object = modelMapper(list.get(i), tClass);
            result.add(object);
         }
      } catch (Exception e) {
      }

      return result;
   }

   // Converts an object to another class by serializing it to JSON and reading it back.
   public <T, G> T modelMapper(G origin, Class<T> outputClass) {
      // One converter writes the JSON and a builder-made one reads it back. The output stays null
      // if outputClass cannot be instantiated or parsing throws.
      JsonConverter jsonConverter = (new JsonConverterBuilder()).build();
      JsonConverter jsonConverterString = new JsonConverter();
      String jsonString = jsonConverterString.toJson(origin);
      T output = null;

      try {
         output = outputClass.newInstance();
         output = jsonConverter.fromJson(jsonString, outputClass);
      } catch (Exception e) {
      }

      return output;
   }

   private <T> String getFieldValue(T object, String fieldName) {
      // Only fields declared by the object's own class are searched, not inherited ones. A missing
      // field or a null value yields null, which listFilter skips.
      Field[] fields = object.getClass().getDeclaredFields();

      for (Field field : fields) {
         if (field.getName().equals(fieldName)) {
            field.setAccessible(true);

            try {
               Object value = field.get(object);
               if (value != null) {
                  return value.toString();
               }
            } catch (IllegalAccessException e) {
               e.printStackTrace();
               Log.d("ContentValues", "listSearch: " + e);
            }
         }
      }

      return null;
   }

   <G> List<FullModuleItemListModel> addUnselectedToList(List<G> items) {
      List<FullModuleItemListModel> out = new ArrayList<>();
      List<FullModuleItemListModel> listWithoutUnselected = this.listModelMapper(items, FullModuleItemListModel.class);
      FullModuleItemListModel unselected = new FullModuleItemListModel();
      unselected.setName("بدون انتخاب");
      unselected.setCode("-1");
      out.add(unselected);
      // The fixed entry with code -1 stays first; inserting at index 1 appends the mapped items
      // after it.
      out.addAll(1, listWithoutUnselected);
      return out;
   }

   class CustomTitleSpan extends TypefaceSpan {
      private int textSizeDp;
      private Typeface typeface;

      public CustomTitleSpan(int textSizeDp, int padding) {
         super("");
         // A size of 0 falls back to 13 dp.
         this.textSizeDp = 13;
         if (textSizeDp != 0) {
            this.textSizeDp = textSizeDp;
         }

      }

      private void applyToPaint(Paint paint) {
         if (this.typeface != null) {
            paint.setTypeface(this.typeface);
         }
         // The size is converted from dp on every draw and measure pass.
         paint.setTextSize((float) FullModuleListTools.inst().dpToPx(this.textSizeDp));
      }

      @Override
      public void updateDrawState(TextPaint textPaint) {
         this.applyToPaint(textPaint);
      }

      @Override
      public void updateMeasureState(TextPaint textPaint) {
         // Applying the same size while measuring keeps layout in step with drawing.
         this.applyToPaint(textPaint);
      }
   }
}
