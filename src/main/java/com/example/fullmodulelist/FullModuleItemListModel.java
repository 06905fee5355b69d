/*
 * Serializable item shown by the adapter, holding a name, an id, an image address, a code and a
 * list of info strings. Id starts empty rather than null. The long overload of setCode stores the
 * number as its decimal string, so codes are compared as strings.
 */
package com.example.fullmodulelist;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class FullModuleItemListModel implements Serializable {
   /**
    * Field names are what listFilter matches its search words against, through getFieldValue.
    */
   private String Name;
   private String Id = "";
   private String ImgAddress;
   private String Code;
   private List<String> Info;

   public String getCode() {
      return Code;
   }

   public String getId() {
      return Id;
   }

   public String getImgAddress() {
      return ImgAddress;
   }

   public List<String> getInfo() {
      return Info;
   }

   public String getName() {
      return Name;
   }

   public void setCode(long code) {
      Code = String.valueOf(code);
   }

   public void setCode(String code) {
      Code = code;
   }

   public void setId(String id) {
      Id = id;
   }

   public void setImgAddress(String imgAddress) {
      ImgAddress = imgAddress;
   }

   public void setInfo(List<String> info) {
      Info = info;
   }

   public void setName(String name) {
      Name = name;
   }
}
